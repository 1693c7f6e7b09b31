/*
 * Bundles several unrelated small callbacks in one class. It updates a card's padding, writes a
 * drawable's buffer to a file, builds new objects from registry or fetch parameters, sets media
 * data sources from an AssetFileDescriptor, and logs JSON responses. The only state is kind, fixed
 * at construction, and only onResponse reads it. Many of the other interface methods are empty or
 * return constants.
 */
package app.profile;

import L2.d0_2;

import com.android.volley.Response;

import Y0.m_2;

import a1.w_2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import androidx.lifecycle.N_2;
import androidx.lifecycle.P_2;

import e1.h_2;
import e1.r_2;
import e1.s_2;
import e1.x_2;
import e1.z_2;

import h1.G_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;

import l1.g_2;

import org.json.JSONObject;

import r0.b0_2;

public final class GifResourceEncoder implements ReportListener, s_2, G_2, P_2, Response.Listener<JSONObject>, m_2, p0.c_2, u1.a_2, w0.a_2, K3.a_2 {
    // Selects which message the response callback logs.
    public final int kind;

    public GifResourceEncoder(int i) {
        this.kind = i;
    }

    // Stores the value and flags on the drawable, then recomputes the card's padding.
    public void applyPadding(b0_2 cardHolder, float value) {
        // Field r must hold the drawable and s the object whose flags are read. Both are cast
        // without checks, so other types throw ClassCastException.
        t.b_2 roundRectDrawable = (t.b_2) cardHolder.r;
        Object object = cardHolder.s;
        boolean useCompatPadding = ((t.a_2) object).getUseCompatPadding();
        boolean preventCornerOverlap = ((t.a_2) object).getPreventCornerOverlap();
        // The drawable is updated only when the value or either flag changed, so an unchanged call
        // skips b(null) and the redraw.
        if (value != roundRectDrawable.e || roundRectDrawable.f != useCompatPadding || roundRectDrawable.g != preventCornerOverlap) {
            roundRectDrawable.e = value;
            roundRectDrawable.f = useCompatPadding;
            roundRectDrawable.g = preventCornerOverlap;
            roundRectDrawable.b(null);
            roundRectDrawable.invalidateSelf();
        }
        // Without compat padding, all four sides are set to zero and the inset computation below
        // is skipped.
        if (!((t.a_2) object).getUseCompatPadding()) {
            cardHolder.k(0, 0, 0, 0);
            return;
        }
        // The drawable is read again so the insets use the value just stored.
        t.b_2 roundRectDrawable2 = (t.b_2) cardHolder.r;
        float first = roundRectDrawable2.e;
        float second = roundRectDrawable2.a;
        // Insets are rounded up to whole pixels, so 3.2 becomes 4. The horizontal inset is used
        // for left and right, and the vertical one for top and bottom.
        int horizontal = (int) Math.ceil(t.c_2.a(first, second, ((t.a_2) object).getPreventCornerOverlap()));
        int vertical = (int) Math.ceil(t.c_2.b(first, second, ((t.a_2) object).getPreventCornerOverlap()));
        cardHolder.k(horizontal, vertical, horizontal, vertical);
    }

    @Override
    public int j(Y0.j_2 encodeOptions) {
        return 1;
    }

    @Override
    public Object m() {
        return new ArrayList();
    }

    @Override
    public void a(int i, Serializable serializable) {
    }

    @Override
    public void o() {
    }

    @Override
    public r_2 c(x_2 registry) {
        // Wraps the registry lookup for h_2 and InputStream in a new z_2, making a fresh object on
        // each call.
        return new z_2(registry.b(h_2.class, InputStream.class), 1);
    }

    @Override
    public boolean n(Object obj, File file, Y0.j_2 encodeOptions) {
        // Unwraps the resource to its drawable and writes a read-only view of the backing buffer
        // to the file, so the buffer's own position is left unchanged.
        l1.b_2 gifDrawable = (l1.b_2) ((w_2) obj).get();
        try {
            t1.b_2.d(((g_2) gifDrawable.r.b).a.d.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    @Override
    public w0.b_2 e(d0_2 fetchParams) {
        // Copies the params' fields into a new x0.e_2, casting each one, so a field of the wrong
        // type throws ClassCastException.
        boolean flag = fetchParams.r_3;
        return new x0.e_2((Context) fetchParams.t, (String) fetchParams.s, (b0.a_2) fetchParams.u, flag);
    }

    @Override
    public void f(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // The object must be an AssetFileDescriptor. Its start offset and length limit reading to
        // the asset's slice of the shared file.
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public void g(MediaExtractor mediaExtractor, Object obj) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        // Applies the same offset and length limits to the extractor.
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public N_2 h(Class cls, h0.c_2 optionsHolder) {
        // Ignores the options and delegates to d, so any class requested gets a fresh i0.a_2.
        return d(cls);
    }

    @Override
    public N_2 d(Class cls) {
        return new i0.a_2();
    }

    @Override
    public void onResponse(JSONObject response) {
        // Kind 5 logs the insert or update message, and every other kind logs the download
        // message.
        switch (this.kind) {
            case 5:
                Log.d("MyTag", "Insert or Update contents downloaded: " + response);
                break;
            default:
                Log.d("MyTag", "Download Plus On: " + response);
                break;
        }
    }
}
