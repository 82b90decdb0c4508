// Stand-in for the billing proxy activity; holds the receiver that gets the response code.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver I2;
}
