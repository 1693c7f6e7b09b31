// Stand-in for a Volley class as bundled in Google Mobile Ads (compile only).
package com.google.android.gms.internal.ads;

public class F3 {
    public void h(G3_2 g3) {
    }
}
