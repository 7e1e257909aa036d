package androidx.activity.result;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel inputParcel) {
            return new ActivityResult(inputParcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ActivityResult[size];
        }
    };
    public final Intent data;
    public final int resultCode;

    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    /** The library's form, as its result contracts (ActivityResultContracts) make a result. */
    public ActivityResult(int resultCode, Intent data) {
        this(data, resultCode);
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }

    // Reads in the same order writeToParcel writes: the result code, then a 0/1 presence flag,
    // then the Intent only when the flag is 1.
    public ActivityResult(Parcel inputParcel) {
        this.resultCode = inputParcel.readInt();
        this.data = inputParcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(inputParcel);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        int i = this.resultCode;
        // -1 prints as RESULT_OK, 0 as RESULT_CANCELED, and any other code as its number, e.g. 1
        // prints "1".
        sb.append(i != -1 ? i != 0 ? String.valueOf(i) : "RESULT_CANCELED" : "RESULT_OK");
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.resultCode);
        Intent data = this.data;
        // The presence flag lets null data round-trip; the parcel constructor skips the Intent
        // when it reads 0.
        out.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(out, flags);
        }
    }
}
