/*
 * Keeps a reference to a ConnectedTActivity while implementing the rating bar's nested
 * HrRatingBar.a interface, and adds no behaviour of its own.
 */
package app.vpn.connected;

import com.akin.cleaner.hrratingstar.HrRatingBar;
import com.torsabex.vpn.thunder.module.connected.ConnectedTActivity;

public final class ConnectedRatingListener implements HrRatingBar.a {

    public final ConnectedTActivity activity;

    public ConnectedRatingListener(ConnectedTActivity connectedTActivity) {
        activity = connectedTActivity;
    }
}
