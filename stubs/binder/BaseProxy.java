// Stand-in for a play-services-base (GoogleApiClient) internal class (compile only).
package binder;

import android.os.IBinder;

public class BaseProxy {
    public String descriptor;
    public IBinder remote;
}
