// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class Mn {
    public Gn b;
    public Object e;
    public Executor c;
}
