/*
 * Builds an adapter object from whatever the uD source yields on each call. Kind 0 pairs a z_2
 * with the Pd value Qd.a in a cj, and any other kind wraps a Bl in a y_2.
 */
package app.ads;

import com.google.android.gms.internal.ads.Bl;
import com.google.android.gms.internal.ads.Pd;
import com.google.android.gms.internal.ads.Qd;
import com.google.android.gms.internal.ads.cj;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.uD;
import com.google.android.gms.internal.ads.vD;

import app.ads.y_2;
import app.ads.z_2;

public final class AdapterSupplier implements vD {
    public final int kind;
    public final uD source;

    public AdapterSupplier(uD source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object e() {
        switch (this.kind) {
            case 0: {
                // For kind 0 the source must yield a z_2, or the cast throws ClassCastException.
                z_2 component = (z_2) this.source.e();
                Pd pd = Qd.a;
                qt.F(pd);
                return new cj(component, pd);
            }
            default:
                // source.e() is called again on every call to e(), so each result gets whatever
                // the source yields at that moment.
                return new y_2((Bl) this.source.e());
        }
    }
}
