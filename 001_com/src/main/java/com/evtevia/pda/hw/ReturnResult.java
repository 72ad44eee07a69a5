package com.evtevia.pda.hw;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable result holding an int code and a string list; both are written and read in that same
 * order. T is the list's type as SecurityUnitManager2 names it (ReturnResult&lt;List&lt;String&gt;&gt;);
 * the code and the list are held by ReturnResultFields.
 */
public class ReturnResult<T extends List<String>> extends ReturnResultFields implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeStringList(this.datas);
    }

    public ReturnResult() {
    }

    /**
     * Reads must match the writeToParcel order, code first and then the list; a null list comes
     * back as null.
     */
    protected ReturnResult(Parcel in) {
        this.code = in.readInt();
        this.datas = in.createStringArrayList();
    }

    /**
     * Refills this instance in place, using the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel in){
        this.code = in.readInt();
        this.datas = in.createStringArrayList();
    }

    public static final Creator<ReturnResult> CREATOR = new Creator<ReturnResult>() {
        public ReturnResult createFromParcel(Parcel source) {
            return new ReturnResult(source);
        }

        public ReturnResult[] newArray(int size) {
            return new ReturnResult[size];
        }
    };
}
