// Stand-in for the VPN library's state service (com.freetech.vpn.logic.VpnStateService): a plain VPN device, no tunnel.
package com.freetech.vpn.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.freetech.vpn.data.VpnProfile;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStateService extends Service {
    public enum State { DISABLED, CONNECTING, CONNECTED, DISCONNECTING }

    public enum ErrorState { NO_ERROR, SERVICE_UNAVAILABLE, PROFILE_INCOMPLETE }

    public interface VpnStateListener {
        void stateChanged();
    }

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    private final LocalBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<VpnStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable timeoutEnd = this::stop;
    private volatile State state = State.DISABLED;
    private volatile ErrorState errorState = ErrorState.NO_ERROR;
    private volatile Integer userTimeout;
    /** Bumped by every start and stop; a posted step of an older session is dropped. Main looper only. */
    private int session;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public State getState() {
        return state;
    }

    public ErrorState getErrorState() {
        return errorState;
    }

    public void registerListener(VpnStateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(VpnStateListener listener) {
        listeners.remove(listener);
    }

    /** Connects to the VpnProfile under "profile"; it needs a non-blank gateway, user name and password. */
    public void connect(Bundle data, boolean fromScratch) {
        errorState = ErrorState.NO_ERROR;
        VpnProfile profile = (VpnProfile) data.getSerializable("profile");
        handler.post(() -> start(profile));
    }

    public void disconnect() {
        handler.post(this::stop);
    }

    /** Seconds a connected session may last; null or 0 or less means no limit. */
    public void setUserTimeout(Integer seconds) {
        userTimeout = seconds;
        if (getState() == State.CONNECTED) scheduleTimeout();
    }

    private void start(VpnProfile profile) {
        int current = ++session;
        handler.removeCallbacks(timeoutEnd);
        if (profile == null || isBlank(profile.getGateway()) || isBlank(profile.getUsername())
                || isBlank(profile.getPassword())) {
            errorState = ErrorState.PROFILE_INCOMPLETE;
            setState(State.DISABLED);
            return;
        }
        setState(State.CONNECTING);
        // In this stub, success needs only a non-blank gateway, user name and password: CONNECTED
        // follows on the next main-looper turn with no server contacted and no tunnel. The VPN
        // library instead reports CONNECTED only once its IKEv2 connection is up, and sets an
        // error state when that fails.
        handler.post(() -> {
            if (current != session) return;
            setState(State.CONNECTED);
            scheduleTimeout();
        });
    }

    private void stop() {
        int current = ++session;
        handler.removeCallbacks(timeoutEnd);
        setState(State.DISCONNECTING);
        handler.post(() -> {
            if (current == session) setState(State.DISABLED);
        });
    }

    private void scheduleTimeout() {
        handler.removeCallbacks(timeoutEnd);
        Integer seconds = userTimeout;
        if (seconds != null && seconds > 0) handler.postDelayed(timeoutEnd, seconds * 1000L);
    }

    private void setState(State newState) {
        state = newState;
        for (VpnStateListener listener : listeners) {
            listener.stateChanged();
        }
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
