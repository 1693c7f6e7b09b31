// Stand-in for a Google Mobile Ads internal class (compile only).
package binder;

import android.os.Parcel;

public class BinderProxy {
    public Parcel obtainParcel() {
        return null;
    }

    public void transact(Parcel parcel, int i) {
    }
}
