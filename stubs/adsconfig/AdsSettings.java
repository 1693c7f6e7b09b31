// Stand-in for a Google Mobile Ads internal class (compile only).
package adsconfig;

import java.util.Map;

public class AdsSettings {
    public static AdsSettings instance;
    public Map flags;
}
