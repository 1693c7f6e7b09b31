/*
 * Builds a future for the GENERATE_SIGNALS stage from four providers. The Lr starts the stage. An
 * n_2 task made from Qd.a and a config-derived value is chained on. A timeout in seconds, read
 * from flag G7.l5, is applied. A Jw callback that wraps a kind 0 ResponseHandler around the lj
 * from signalProvider is then registered on the same Qd.a before the future is returned.
 */
package app.ads;

import Z1.D_2;

import com.google.android.gms.internal.ads.Fr;
import com.google.android.gms.internal.ads.G7;
import com.google.android.gms.internal.ads.Ir;
import com.google.android.gms.internal.ads.Jw;
import com.google.android.gms.internal.ads.Lr;
import com.google.android.gms.internal.ads.Mh;
import com.google.android.gms.internal.ads.Nh;
import com.google.android.gms.internal.ads.Pd;
import com.google.android.gms.internal.ads.Qd;
import com.google.android.gms.internal.ads.lj;
import com.google.android.gms.internal.ads.md;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.uD;
import com.google.android.gms.internal.ads.vD;

import app.ads.n_2;

import java.util.concurrent.TimeUnit;

public final class SignalsFutureSupplier implements vD {
    public final uD signalsProvider;
    public final D_2 configProvider;
    public final Nh clockProvider;
    public final uD signalProvider;

    public SignalsFutureSupplier(uD signalsProvider, D_2 configProvider, Nh clockProvider, uD signalProvider) {
        this.signalsProvider = signalsProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.signalProvider = signalProvider;
    }

    @Override
    public final Object e() {
        Lr lr = (Lr) this.signalsProvider.e();
        D_2 config = this.configProvider;
        Pd executor = Qd.a;
        qt.F(executor);
        // config.b must be an md; its a() result is given to the task together with the executor.
        n_2 task = new n_2(executor, ((md) config.b).a());
        Mh mh = this.clockProvider.a();
        lj listener = (lj) this.signalProvider.e();
        // The stage starts with mh.c(), adds the task, and sets a timeout whose value W1.r_2.d.c
        // must return as an Integer, or the cast throws. a() builds the future.
        Fr future = lr.b(Ir.GENERATE_SIGNALS, mh.c()).o(task).t(((Integer) W1.r_2.d.c.a(G7.l5)).intValue(), TimeUnit.SECONDS).a();
        // The callback is attached after the future is built and runs on the executor. The future
        // is returned at once, so e() never waits for signals.
        future.a(new Jw(future, 0, new ResponseHandler(listener, 0)), executor);
        return future;
    }
}
