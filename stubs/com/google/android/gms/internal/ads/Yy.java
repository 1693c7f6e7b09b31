// Stand-in for a Google Mobile Ads / measurement internal holder (compile only).
package com.google.android.gms.internal.ads;

public class Yy {
    public Object s;
    public Object t;
    public Object u;
}
