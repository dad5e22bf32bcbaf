package com.torsabex.vpn.thunder.module.splash;

import o.q.a.a;
import o.q.b.h;
import o.q.b.i;

/** Returns the flag and clears it, so only the first call sees {@code true}. */
public final class ReadAndClearFlag extends h implements a {
    /**
     * The flag is shared with showAd. Once cleared, nothing here sets it back to true.
     */
    public final i flag;

    public ReadAndClearFlag(i flag) {
        super(0);
        this.flag = flag;
    }

    @Override // o.q.a.a
    public Object a() {
        boolean value = this.flag.e;
        this.flag.e = false;
        return value;
    }
}
