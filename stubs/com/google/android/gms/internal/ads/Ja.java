// Stand-in for the Google Mobile Ads mediation adapter creator (no ads are served).
package com.google.android.gms.internal.ads;

public class Ja {
}
