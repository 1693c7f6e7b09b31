// Stand-in for a renamed androidx.core internal class (compile only).
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    ContentPayload build();
    void setExtras(Bundle bundle);
    void setLinkUri(Uri uri);
    void setFlags(int value);
}
