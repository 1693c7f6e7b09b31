package com.google.android.gms.internal.ads;

import java.math.BigInteger;

public final class I1 implements Z_2 {

    public final J1_2 a;

    public I1(J1_2 seeker) {
        this.a = seeker;
    }

    @Override // com.google.android.gms.internal.ads.Z_2
    public final long a() {
        Q1_2 reader = this.a.u;
        // Total granules scaled to microseconds, e.g. 96000 at 48000 gives 2,000,000.
        return (this.a.w * 1000000L) / reader.i;
    }

    @Override // com.google.android.gms.internal.ads.Z_2
    public final boolean d() {
        return true;
    }

    // Interpolates a byte position for the requested time, backs off a little
    // and clamps the result to the payload range.
    @Override // com.google.android.gms.internal.ads.Z_2
    public final Y_2 f(long timeUs) {
        J1_2 seeker = this.a;
        // The time is turned into a granule count first: timeUs 2,000,000 at rate 48000 gives
        // 96000.
        BigInteger granule = BigInteger.valueOf((seeker.u.i * timeUs) / 1000000L);
        long end = seeker.t;
        long start = seeker.s;
        // BigInteger keeps granule times payload length from overflowing a long; the guess is
        // moved back 30000 bytes and capped at end - 1.
        long min = Math.min(granule.multiply(BigInteger.valueOf(end - start)).divide(BigInteger.valueOf(seeker.w)).longValue() + start + -30000L, end + -1L);
        // Raising to start stops a very early time from landing before the payload.
        long max = Math.max(start, min);
        a0_2 point = new a0_2(timeUs, max);
        return new Y_2(point, point);
    }
}
