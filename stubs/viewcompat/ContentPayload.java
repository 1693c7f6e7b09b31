// Stand-in for a renamed androidx.core internal class (compile only).
package viewcompat;

import contentinfo.PlatformContent;

public class ContentPayload {
    public ContentPayload(PlatformContent platformContent) {
    }
}
