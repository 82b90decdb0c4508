// Stand-in for the Play services task cancellation listener.
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
