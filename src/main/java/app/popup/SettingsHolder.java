/*
 * A process-wide LiveData slot; it has no value until one is set or posted, so observers receive
 * nothing before then.
 */
package app.popup;

import androidx.lifecycle.MutableLiveData;

public final class SettingsHolder {
    /** The user timeout in seconds from the ad config; the main screen hands it to the VPN service. */
    public static final MutableLiveData<Integer> userTimeout = new MutableLiveData<>();

    private SettingsHolder() {}
}
