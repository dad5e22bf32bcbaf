/*
 * Looks up the store on each invoke, not at construction; ComponentActivity throws if asked before
 * it is attached to its application, so invoke must come later.
 */
package com.torsabex.vpn.thunder.module.vpnlist;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/** The activity's view model store, for a ViewModelLazy. */
public final class ViewModelStoreProducer implements Function0<ViewModelStore> {
    private final ComponentActivity activity;

    public ViewModelStoreProducer(int id, ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
