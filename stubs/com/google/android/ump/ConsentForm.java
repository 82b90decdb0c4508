// Stand-in for the consent form: there is no consent service here, so showing it only keeps the dismiss listener.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    public OnConsentFormDismissedListener dismissListener;

    /**
     * The listener is never called here; UMP calls it when the form closes.
     */
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        dismissListener = listener;
    }
}
