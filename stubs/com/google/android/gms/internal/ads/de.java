// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

public class de {
    public void c(String text1, String text2, String text3, String text4, String text5) {
    }
}
