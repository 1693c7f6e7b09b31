// Stand-in for a renamed androidx.core internal class (compile only).
package contentcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Methods do nothing or return null here, while androidx builds and configures a real
 * ContentInfo.Builder.
 */
public class ContentInfoApi31 {
    public static Object createBuilder(ClipData clipData, int i) {
        return null;
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
    }

    public static void setFlags(ContentInfo.Builder builder, int i) {
    }
}
