// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class Xt {
    public Xt(int i, Bundle bundle) {
    }
}
