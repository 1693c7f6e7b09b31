// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package analytics;

import java.util.Map;

public class ConfigStore {
    public Map eesConfigs;
    public Map eesRuntimes;
}
