/*
 * Parcelable creator that rebuilds EasyTransitionOptions.ViewAttrs from a parcel, so that lists of
 * them can travel in intent extras.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.notificationlibrary.EasyTransitionOptions;

public final class ViewAttrsCreator implements Parcelable.Creator {
    public EasyTransitionOptions.ViewAttrs createViewAttrs(Parcel in) {
        return new EasyTransitionOptions.ViewAttrs(in);
    }

    public EasyTransitionOptions.ViewAttrs[] createViewAttrsArray(int count) {
        return new EasyTransitionOptions.ViewAttrs[count];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createViewAttrs(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        // Returns an array of the requested length filled with nulls, for the parcel code to fill.
        return createViewAttrsArray(size);
    }
}
