// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package com.google.android.gms.internal.measurement;

public class P_2 {
}
