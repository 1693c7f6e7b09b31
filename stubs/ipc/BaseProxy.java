// Stand-in for a Google Mobile Ads internal class (compile only).
package ipc;

import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy {
    public Parcel obtainData() {
        return null;
    }

    public void transactOneway(Parcel parcel, int i) throws RemoteException {
    }
}
