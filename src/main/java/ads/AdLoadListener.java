package ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import P1.c_2;
import P1.j_2;

/**
 * A banner's listener on the file and post screens: the banner's frame and view show when an ad
 * has loaded and go away when none could be.
 */
public final class AdLoadListener extends c_2 {
    /**
     * activity and kind are kept as given; only frame and view are used in this class.
     */
    public final Activity activity;
    public final View frame, view;
    public final int kind;

    public AdLoadListener(Activity activity, View frame, View view, int kind) {
        this.activity = activity;
        this.frame = frame;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        // A later successful load shows both again, even after a failure hid them.
        frame.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(j_2 error) {
        Log.d("MyTag", "Banner failed to load: " + error);
        // GONE rather than INVISIBLE, so the empty banner takes no space in the layout.
        frame.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
    }
}
