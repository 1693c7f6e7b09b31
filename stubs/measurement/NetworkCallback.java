// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package measurement;

import java.io.IOException;
import java.util.Map;

public interface NetworkCallback {
    void onNetworkResult(String text, int i, IOException iOException, byte[] b, Map map);
}
