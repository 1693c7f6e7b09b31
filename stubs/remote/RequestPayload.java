// Stand-in for a play-services-base (GoogleApiClient) internal class (compile only).
package remote;

import android.os.Parcel;

public class RequestPayload {
    public void writeToParcel(Parcel parcel, int i) {
    }
}
