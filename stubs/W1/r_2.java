// Stand-in for a Google Mobile Ads internal class (compile only).
package W1;

import com.google.android.gms.internal.ads.B7;
import java.util.ArrayList;

public class r_2 {
    public static r_2 d;
    public ListSource a;
    public FlagReader c;

    public static class ListSource {
        public ArrayList a() {
            return null;
        }
    }

    public static class FlagReader {
        public Object a(B7 b7) {
            return null;
        }
    }
}
