// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

import android.webkit.ValueCallback;

public class hf {
    public void O(String text, ValueCallback valueCallback) {
    }
}
