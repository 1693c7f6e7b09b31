// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package analytics;

import android.os.Bundle;
import android.os.RemoteException;

public interface MeasurementService {
    String getAppInstanceId(AppMetadata appMetadata) throws RemoteException;
    void setDefaultEventParameters(AppMetadata appMetadata, Bundle bundle) throws RemoteException;
}
