/*
 * Parcelable holder for a single rectangle, with a copy method that clones the object by writing
 * it into a Parcel and reading it back. Only the rectangle goes into the parcel and comes back out
 * of it.
 */
package com.weldeza.stepcount.home.data;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class AiResult implements Parcelable {

    public RectF rect0;


    public AiResult(RectF rect) {
        this(rect, -1);
    }

    public AiResult(RectF rect, float score) {
        // Keeps its own RectF copy, so later changes to the caller's rectangle do not reach this
        // object.
        this.rect0 = new RectF(rect);
    }


    /**
     * Used by Parcel.readParcelable, including the call inside copy, to rebuild instances.
     */
    public static final Parcelable.Creator<AiResult> CREATOR = new Creator<AiResult>() {

        @Override
        public AiResult createFromParcel(Parcel source) {
            return new AiResult(source);
        }

        @Override
        public AiResult[] newArray(int size) {
            return new AiResult[size];
        }
    };

    /**
     * Reads the rectangle in the same one-field layout that writeToParcel writes.
     */
    public AiResult(Parcel parcel) {
        rect0 = parcel.readParcelable(RectF.class.getClassLoader());

    }

    /**
     * Returns a new instance with an equal rectangle, or null if any step of the parcel round trip
     * throws.
     */
    public AiResult copy() {
        try {
            Parcel parcel = Parcel.obtain();
            try {
                parcel.writeParcelable(this, 0);
                // Rewinds to the start so the read sees what was just written.
                parcel.setDataPosition(0);
                AiResult copy = parcel.readParcelable(getClass().getClassLoader());
                return copy;
            } finally {
                if (parcel != null) {
                    parcel.recycle();
                }
            }
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public RectF getRect() {
        return rect0;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(rect0, flags);
    }
}
