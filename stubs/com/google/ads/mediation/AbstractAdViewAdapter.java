// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.ads.mediation;

public class AbstractAdViewAdapter {
}
