/*
 * Combines several small callbacks in one class. It logs install result codes, reports the
 * device's language code, sets media data sources from a ByteBuffer or a ParcelFileDescriptor, and
 * logs JSON responses. The kind field is set once in the constructor and is read only by the two
 * media setters, where 3 picks the ByteBuffer path. The remaining interface methods are empty or
 * return constants.
 */
package app.profile;

import com.android.volley.Response;

import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import h1.F_2;
import h1.G_2;
import h1.q_2;

import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Locale;

import ui.popup.l_2;
import ui.popup.w_2;

import org.json.JSONObject;

import locale.LanguageProvider;

public class ProfileInstallCallback implements ResultListener, LanguageProvider, q_2, G_2, Response.Listener<JSONObject>, w_2, p0.c_2 {
    // Selects which variant of the shared callbacks this instance runs.
    public final int kind;

    public ProfileInstallCallback(int i) {
        this.kind = i;
    }

    private final void discard(Object obj) {
    }

    @Override
    public void a(int i, Serializable serializable) {
        // Codes without a case, such as 9, leave the message empty and are still logged at debug
        // level.
        String message = "";
        switch (i) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6 to 8 carry the failure cause in the payload.
        if (i == 6 || i == 7 || i == 8) {
            // The payload is cast to Throwable, so for these codes it must be a Throwable or null.
            // Any other type throws ClassCastException.
            Log.e("ProfileInstaller", message, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", message);
        }
    }

    @Override
    public void c(Bitmap bitmap, b1.a_2 imageHolder) {
    }

    public float ratio(float first, float second) {
        // Returns 1 for any pair of inputs.
        return 1.0f;
    }

    @Override
    public void f(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        switch (this.kind) {
            case 3:
                // Kind 3 expects a ByteBuffer, wrapped in F_2. Every other kind expects a
                // ParcelFileDescriptor and passes its file descriptor. A mismatched object throws
                // ClassCastException.
                mediaMetadataRetriever.setDataSource(new F_2((ByteBuffer) obj));
                return;
            default:
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                return;
        }
    }

    // Maps legacy language codes to their current form; Chinese keeps its country.
    @Override
    public String getLanguageCode() {
        String language = Locale.getDefault().getLanguage();
        // The getClass call acts as a null check on the language before the switch.
        language.getClass();
        return switch (language) {
            case "in" -> "id";
            case "iw" -> "he";
            case "ji" -> "yi";
            // For zh the country is appended, so zh with CN gives zh-CN. An empty country gives
            // zh- with nothing after the dash.
            case "zh" -> language + "-" + Locale.getDefault().getCountry();
            default -> language;
        };
    }

    @Override
    public void g(MediaExtractor mediaExtractor, Object obj) throws IOException {
        switch (this.kind) {
            case 3:
                // Makes the same kind choice as f, applied to the extractor.
                mediaExtractor.setDataSource(new F_2((ByteBuffer) obj));
                return;
            default:
                mediaExtractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                return;
        }
    }

    @Override
    public void j() {
    }

    @Override
    public boolean n(l_2 menuBuilder) {
        // Reports false for every menu.
        return false;
    }

    @Override
    public void b(l_2 menuBuilder, boolean flag) {
    }

    @Override
    public void o() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.d("MyTag", "Download Plus On: " + response);
    }
}
