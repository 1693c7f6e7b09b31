// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package com.google.android.gms.internal.measurement;

public class M0_2 {
    public int o() {
        return 0;
    }
}
