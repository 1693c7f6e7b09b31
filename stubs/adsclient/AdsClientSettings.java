// Stand-in for the Google Mobile Ads client flag store (no ads are served): every flag is off.
package adsclient;

import com.google.android.gms.internal.ads.B7;

public class AdsClientSettings {
    public static final AdsClientSettings instance = new AdsClientSettings();

    public final Flags flags = new Flags();

    public static class Flags {
        public Object read(B7 flag) {
            return Boolean.FALSE;
        }
    }
}
