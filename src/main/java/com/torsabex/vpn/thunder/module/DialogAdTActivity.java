/*
 * Shows the change-server popup layout as its own screen with a transparent status bar. Tapping
 * the icon or frameLayout closes it, while tapping the title opens MainTActivity and
 * Splash2Activity, then closes.
 */
package com.torsabex.vpn.thunder.module;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.popup.CallbackActivity;
import app.view.binding.AbstractDialogBinding;

import com.torsabex.vpn.thunder.R;
import com.torsabex.vpn.thunder.module.main.MainTActivity;
import com.torsabex.vpn.thunder.module.splash.Splash2Activity;

import com.gyf.immersionbar.ImmersionBar;

public class DialogAdTActivity extends CallbackActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AbstractDialogBinding binding = DataBindingUtil.setContentView(this, R.layout.pop_change_server_layout_t);
        // Set up the system bars for this dialog screen
        ImmersionBar bar = ImmersionBar.with(this);
        bar.fitsSystemWindows(true);
        bar.transparentStatusBar();
        bar.init();
        binding.iconView.setOnClickListener(v -> {
            finish();
        });
        binding.titleView.setOnClickListener(v -> {
            startActivity(new Intent(this, MainTActivity.class));
            // Splash2Activity is started second, so it lands on top of MainTActivity and shows
            // first, with MainTActivity left beneath it.
            startActivity(new Intent(this, Splash2Activity.class));
            finish();
        });
        binding.frameLayout.setOnClickListener(v -> {
            finish();
        });
        // The empty listener makes rootLayout clickable, so taps on it are consumed there instead
        // of reaching views beneath it.
        binding.rootLayout.setOnClickListener(v -> {});
    }
}
