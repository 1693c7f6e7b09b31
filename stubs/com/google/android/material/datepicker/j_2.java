// Stand-in for a renamed material-components internal class (compile only).
package com.google.android.material.datepicker;

public class j_2 {
    public int o0;

    public void L(int value) {
    }
}
