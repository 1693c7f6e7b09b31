// Stand-in for a Google Mobile Ads internal class (compile only).
package overlay;

import java.util.Map;

public class OverlayState {
    public String token;
    public Object details;
    public boolean open;

    public void dispatch(String text, Map map) {
    }
}
