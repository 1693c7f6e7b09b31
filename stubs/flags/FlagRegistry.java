// Stand-in for a Google Mobile Ads internal class (compile only).
package flags;

import java.util.Map;

public class FlagRegistry {
    public static FlagRegistry instance;
    public Map reader;
}
