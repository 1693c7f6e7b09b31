/*
 * Returns a value derived from the string field s of its i0_2 source, chosen by kind. Kind 0 maps
 * an ad format name to a y6 constant. Kind 1 returns the name lower-cased. Any other kind returns
 * a new HashSet that holds the lower-cased name.
 */
package app.ads;

import W1.i0_2;

import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.vD;
import com.google.android.gms.internal.ads.y6;

import java.util.HashSet;
import java.util.Locale;

public final class AdFormatSupplier implements vD {
    public final int kind;
    public final i0_2 source;

    public AdFormatSupplier(i0_2 source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object e() {
        switch (this.kind) {
            case 0: {
                String format = this.source.s;
                int index;
                // The name is first turned into an index and the index into a constant. Matching
                // is case-sensitive, so "banner" falls to the default. A null s makes the string
                // switch throw NullPointerException.
                switch (format) {
                    case "NATIVE":
                        index = 2;
                        break;
                    case "INTERSTITIAL":
                        index = 1;
                        break;
                    case "REWARDED":
                        index = 3;
                        break;
                    case "BANNER":
                        index = 0;
                        break;
                    default:
                        index = -1;
                        break;
                }
                if (index == 0) {
                    return y6.BANNER;
                }
                if (index == 1) {
                    return y6.INTERSTITIAL;
                }
                // Index 2 (NATIVE) gives AD_LOADER, index 3 (REWARDED) gives
                // REWARD_BASED_VIDEO_AD, and index -1 gives AD_INITIATER_UNSPECIFIED.
                return index != 2 ? index != 3 ? y6.AD_INITIATER_UNSPECIFIED : y6.REWARD_BASED_VIDEO_AD : y6.AD_LOADER;
            }
            case 1: {
                // Locale.ROOT keeps the result independent of the device locale, so "INTERSTITIAL"
                // becomes "interstitial" even where the default locale lower-cases "I"
                // differently.
                String lowerCase = this.source.s.toLowerCase(Locale.ROOT);
                qt.F(lowerCase);
                return lowerCase;
            }
            default: {
                i0_2 source = this.source;
                // Each call builds a fresh one-element set, so separate callers never share it.
                HashSet hashSet = new HashSet<>();
                hashSet.add(source.s.toLowerCase(Locale.ROOT));
                return hashSet;
            }
        }
    }
}
