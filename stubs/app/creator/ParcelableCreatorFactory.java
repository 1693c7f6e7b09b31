// Stand-in for a Google Mobile Ads SafeParcel / ObjectWrapper internal class (compile only).
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableCreatorFactory implements Parcelable.Creator {
    public ParcelableCreatorFactory(int value) {
    }

    public Object createFromParcel(Parcel parcel) {
        return null;
    }

    /**
     * Gives null here, where a real Parcelable.Creator returns an array of the given size.
     */
    public Object[] newArray(int value) {
        return null;
    }
}
