// Stand-in for a Google Mobile Ads SafeParcel / ObjectWrapper internal class (compile only).
package app.parcel;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    public int describeContents() {
        return 0;
    }
}
