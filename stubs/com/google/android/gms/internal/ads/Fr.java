// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class Fr {
    public void a(Runnable runnable, Executor executor) {
    }
}
