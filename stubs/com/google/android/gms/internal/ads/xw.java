// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

import w3.b_2;

public interface xw {
    b_2 a_4();
}
