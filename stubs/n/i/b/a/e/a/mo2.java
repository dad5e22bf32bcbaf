// Stand-in for the Google Mobile Ads SDK (shrunk names): the settings manager that runs initialization.
package n.i.b.a.e.a;

import android.os.RemoteException;

import n.i.b.a.c.c;

public final class mo2 {
    private qp2 listener;

    /** Sets the initialization listener. */
    public void M0(qp2 listener) throws RemoteException {
        this.listener = listener;
    }

    /** Sets the adapter creator. */
    public void G1(ha adapterCreator) throws RemoteException {}

    /** Finishes initialization on the main looper and tells the listener. */
    public void initialize() throws RemoteException {
        ij.a.post(listener::onInitializationFinished);
    }

    /** Takes the SDK's follow-up work; there is none to do here. */
    public void q4(String unused, c work) throws RemoteException {}
}
