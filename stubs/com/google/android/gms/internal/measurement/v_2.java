// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package com.google.android.gms.internal.measurement;

import com.google.android.gms.internal.ads.Yy;

public class v_2 {
    public Yy c;

    public boolean b(c_2 c) throws K_2 {
        return false;
    }
}
