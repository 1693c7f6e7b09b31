/*
 * Holds an activity's result code and optional Intent, writes both to a Parcel, and renders them
 * readably in toString.
 */
package app.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new androidx.fragment.app.b_2(10);
    public final Intent data;
    public final int resultCode;

    public ActivityResult(int resultCode, Intent intent) {
        this.resultCode = resultCode;
        this.data = intent;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        String label;
        StringBuilder sb = new StringBuilder();
        sb.append("ActivityResult{resultCode=");
        int code = this.resultCode;
        // A code of -1 prints as RESULT_OK and 0 as RESULT_CANCELED. Any other code prints as its
        // number, so 7 gives resultCode=7.
        if (code != -1) {
            if (code == 0) {
                label = "RESULT_CANCELED";
            } else {
                label = String.valueOf(code);
            }
        } else {
            label = "RESULT_OK";
        }
        sb.append(label);
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        A4.e_2.e(parcel, "dest");
        parcel.writeInt(this.resultCode);
        Intent intent = this.data;
        // A 0 or 1 marker written before the Intent records whether one follows, so a reader must
        // check it before reading an Intent.
        if (intent == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            intent.writeToParcel(parcel, flags);
        }
    }
}
