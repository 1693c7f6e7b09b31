// Stand-in for a Volley class as bundled in Google Mobile Ads (compile only).
package com.google.android.gms.internal.ads;

public class G3_2 {
}
