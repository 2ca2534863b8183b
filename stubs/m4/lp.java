// Stand-in for the ad SDK's remote ad manager (obfuscated name m4.lp); the SDK is not in the tree.
package m4;

import android.os.RemoteException;

/** Records pause and resume. */
public class lp {
    private boolean paused;

    /** Pause. */
    public void J() throws RemoteException {
        paused = true;
    }

    /** Resume. */
    public void A() throws RemoteException {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }
}
