/*
 * Supplies one of three components from a context provider and a second provider, chosen by kind.
 * Kind 0 builds a b_2 from the context, a list read from W1.r_2.d.a and the Af's a() result. Kind
 * 1 builds a jG from the e() results of both providers. Any other kind builds a t_2 from the
 * context, a Bl and Qd.a. Because the second provider is cast per kind, the object passed in must
 * match the kind it will be used with.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.Af;
import com.google.android.gms.internal.ads.B7;
import com.google.android.gms.internal.ads.Bl;
import com.google.android.gms.internal.ads.G7;
import com.google.android.gms.internal.ads.Pd;
import com.google.android.gms.internal.ads.Qd;
import com.google.android.gms.internal.ads.jG;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.uD;
import com.google.android.gms.internal.ads.vD;
import com.google.android.gms.internal.ads.vf;
import com.google.android.gms.internal.ads.zD;

import app.ads.b_2;
import app.ads.t_2;

import java.util.ArrayList;

public final class ComponentSupplier implements vD {
    public final int kind;
    public final vf contextProvider;
    public final zD serviceProvider;

    public ComponentSupplier(vf contextProvider, zD serviceProvider, int i) {
        this.kind = i;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object e() {
        zD serviceProvider = this.serviceProvider;
        vf contextProvider = this.contextProvider;
        switch (this.kind) {
            case 0: {
                Context context = contextProvider.a();
                B7 flag = G7.a;
                ArrayList list = W1.r_2.d.a.a();
                // For kinds 0 and 1 serviceProvider must be an Af, and for every other kind a uD;
                // a mismatch throws ClassCastException.
                a2.a_2 service = ((Af) serviceProvider).a();
                return new b_2(context, list, service);
            }
            case 1: {
                // Only kind 1 takes the context through e() with a cast. Kind 0 and the default
                // use a() instead.
                Context context = (Context) contextProvider.e();
                a2.a_2 service = (a2.a_2) ((Af) serviceProvider).e();
                return new jG(context, service);
            }
            default: {
                Context context = contextProvider.a();
                Bl bl = (Bl) ((uD) serviceProvider).e();
                Pd pd = Qd.a;
                qt.F(pd);
                return new t_2(context, bl, pd);
            }
        }
    }
}
