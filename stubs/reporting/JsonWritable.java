// Stand-in for a Google Mobile Ads internal class (compile only).
package reporting;

import android.util.JsonWriter;
import java.io.IOException;

public interface JsonWritable {
    void writeTo(JsonWriter jsonWriter) throws IOException;
}
