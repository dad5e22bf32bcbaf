package com.torsabex.vpn.thunder.module.splash;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/** Returns the flag and clears it, so only the first call sees {@code true}. */
public final class ReadAndClearFlag extends Lambda<Boolean> implements Function0<Boolean> {
    /**
     * The flag is shared with showAd. Once cleared, nothing here sets it back to true.
     */
    public final Ref.BooleanRef flag;

    public ReadAndClearFlag(Ref.BooleanRef flag) {
        super(0);
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public Boolean invoke() {
        boolean value = this.flag.element;
        this.flag.element = false;
        return value;
    }
}
