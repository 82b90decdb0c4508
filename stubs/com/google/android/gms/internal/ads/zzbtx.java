// Stand-in for the ad query generator; hands what it holds to the listener.
package com.google.android.gms.internal.ads;

import adconfig.AdSize;
import adloading.AdEventListener;
import adrequest.ImageSource;
import android.content.Context;

public class zzbtx {
    private final Context context;
    private final AdSize format;
    private final ImageSource request;

    public zzbtx(Context context, AdSize format, ImageSource request, Object extra) {
        this.context = context;
        this.format = format;
        this.request = request;
    }

    public void zzb(AdEventListener listener) {
        listener.onRequest(context, format, request);
    }
}
