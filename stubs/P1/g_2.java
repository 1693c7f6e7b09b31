// Stand-in for Google Mobile Ads' BaseAdView (no ads are served): it stays empty.
package P1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import ads.AdSizes;

public class g_2 extends FrameLayout {
    public c_2 adListener;

    public g_2(Context context) {
        super(context);
    }

    /**
     * Ignored here; the real AdView throws when the size is set twice.
     */
    public void setAdSize(AdSizes adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** Ends as an SDK with no ad to serve would: the listener hears a no-fill error on the main thread. */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(j_2.noFill());
                }
            }
        });
    }
}
