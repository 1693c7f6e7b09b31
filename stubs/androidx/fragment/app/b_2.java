// Stand-in for a renamed androidx.activity internal class (compile only).
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

public class b_2 implements Parcelable.Creator {
    public b_2(int value) {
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
