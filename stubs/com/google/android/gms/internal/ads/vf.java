// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class vf {
    public Context a() {
        return null;
    }

    public Object e() {
        return null;
    }
}
