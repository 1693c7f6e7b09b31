// Stand-in for a renamed androidx.core internal class (compile only).
package contentinfo;

import android.view.ContentInfo;

public class PlatformContent {
    public PlatformContent(ContentInfo contentInfo) {
    }
}
