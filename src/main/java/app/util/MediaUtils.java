package app.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/** The avatar screens' picture helpers: the gallery picker and the upload's coded image. */
public final class MediaUtils {
    private MediaUtils() {
    }

    /** Opens the gallery; the picked image comes back to onActivityResult with request code 2. */
    public static void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request code 2 must match the code that onActivityResult checks for the picked image.
        activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
    }

    /** The bitmap as base64 JPEG text, as the upload sends it in coded_image. */
    public static String encodeImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90 on the 0–100 scale. JPEG has no alpha, so transparent pixels are not kept.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // DEFAULT adds line breaks every 76 characters and "=" padding, so the receiver must
        // accept both.
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
