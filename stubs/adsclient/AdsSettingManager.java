// Stand-in for the Google Mobile Ads settings manager behind MobileAds.initialize (no ads are served).
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Ja;

import java.util.ArrayList;

public class AdsSettingManager {
    private static final AdsSettingManager INSTANCE = new AdsSettingManager();

    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public final ArrayList<InitializationListener> listeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public Manager manager;

    public static AdsSettingManager getInstance() {
        return INSTANCE;
    }

    public void createManager(Context context) throws RemoteException {
        if (manager == null) {
            manager = new Manager();
        }
    }

    public InitializationStatus getInitializationStatus() {
        // Each call builds a new status with no adapter entries, unlike the Google Mobile Ads
        // status, which maps each ad adapter to its state.
        return new InitializationStatus();
    }

    /** Initialisation completes at once; every listener waiting for it hears so. */
    public void initialize(Context context) {
        ArrayList<InitializationListener> waiting;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitializationListener listener : waiting) {
            listener.onInitializationComplete(getInitializationStatus());
        }
    }

    public static class Manager {
        public void setInitializationListener(InitializationCallback callback) throws RemoteException {
        }

        public void setAdapterCreator(Ja adapterCreator) throws RemoteException {
        }
    }
}
