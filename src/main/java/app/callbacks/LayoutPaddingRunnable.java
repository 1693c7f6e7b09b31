/*
 * Sets 140 pixels of bottom padding on the stored FrameLayout, then passes a new P1.e_2, built
 * from an F0.l_2 made with 8, to the stored loader's a method. Both mode branches do the same.
 */
package app.callbacks;

import android.widget.FrameLayout;

/** @noinspection ALL*/
public final class LayoutPaddingRunnable implements Runnable {
    public final int mode;
    public final FrameLayout layout;
    public final P1.g_2 loader;
    public LayoutPaddingRunnable(FrameLayout frameLayout, P1.g_2 adView, int mode) {
        this.mode = mode;
        this.layout = frameLayout;
        this.loader = adView;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0 ->  {
                // setPadding replaces all four sides, so left, top and right padding become 0
                // along with the 140 at the bottom.
                layout.setPadding(0, 0, 0, 140);
                F0.l_2 _adSize = new F0.l_2(8);
                P1.e_2 adRequest = new P1.e_2(_adSize);
                loader.a(adRequest);
            }
            default -> {
                layout.setPadding(0, 0, 0, 140);
                F0.l_2 _adSize = new F0.l_2(8);
                P1.e_2 adRequest = new P1.e_2(_adSize);
                loader.a(adRequest);
            }
        }
    }
}
