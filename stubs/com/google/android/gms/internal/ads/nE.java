// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

import adcallback.LoadCallback;
import adrequest.ResultWrapper;
import android.content.Context;

public class nE implements Runnable {
    public nE(Context context, ResultWrapper resultWrapper, LoadCallback loadCallback, int i) {
    }

    public void run() {
    }
}
