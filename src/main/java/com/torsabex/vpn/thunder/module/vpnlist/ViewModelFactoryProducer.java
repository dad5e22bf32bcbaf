/*
 * Keeps only the activity and reads its default factory on each invoke, so an instance can be made
 * early as long as invoke runs after the activity is attached to its application.
 */
package com.torsabex.vpn.thunder.module.vpnlist;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/** The activity's default view model factory, for a ViewModelLazy. */
public final class ViewModelFactoryProducer implements Function0<ViewModelProvider.Factory> {
    private final ComponentActivity activity;

    public ViewModelFactoryProducer(int id, ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
