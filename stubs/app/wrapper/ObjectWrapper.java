// Stand-in for a Google Mobile Ads SafeParcel / ObjectWrapper internal class (compile only).
package app.wrapper;

import android.os.Binder;
import android.os.IBinder;

public class ObjectWrapper extends Binder {
    public ObjectWrapper(Object value) {
    }

    public static Object b0(IBinder iBinder) {
        return null;
    }

    public static Object t1(Object value) {
        return null;
    }
}
