// Stand-in for a Google Mobile Ads internal class (compile only).
package adsbridge;

public class AdListenerHolder {
    public Object listener;
}
