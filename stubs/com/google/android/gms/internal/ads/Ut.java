// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class Ut {
    public IBinder a;
    public Object b;
    public Object f;
    public int c;
    public int e_3;
    public float d;
}
