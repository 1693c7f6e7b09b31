/*
 * Runnable that calls a on an ml target: modes 0 and 1 call it at once, while any other mode
 * schedules a mode-1 copy on the target's c executor.
 */
package com.google.android.gms.internal.ads;

public final class ll implements Runnable {

    public final ml s;
    public final int r;

    public ll(ml target, int mode) {
        this.r = mode;
        this.s = target;
    }

    @Override
    public final void run() {
        switch (this.r) {
            case 0:
                this.s.a();
                return;
            case 1:
                this.s.a();
                return;
            default:
                // hand the work over to the target's executor
                ml target = this.s;
                target.c.execute(new ll(target, 1));
        }
    }
}
