// Stand-in for a Google Mobile Ads flag key (no ads are served).
package com.google.android.gms.internal.ads;

public class B7 {
}
