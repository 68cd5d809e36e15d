/*
 * Parcelable creator for WaveView.SavedState. createFromParcel rebuilds a state through the
 * two-argument constructor with a null second argument, and newArray returns an array whose slots
 * all start null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kiwi.myapplication.core.widget.WaveView;

public final class WaveSavedStateCreator implements Parcelable.Creator<WaveView.SavedState> {
                /**
                 * The public helpers hold the actual logic; the interface methods only delegate to
                 * them.
                 */
                public WaveView.SavedState createSavedState(Parcel in) {
                    return new WaveView.SavedState(in, null);
                }

                public WaveView.SavedState[] newSavedStateArray(int size) {
                    return new WaveView.SavedState[size];
                }

                @Override
                public WaveView.SavedState createFromParcel(final Parcel source) {
                    return createSavedState(source);
                }

                @Override
                public WaveView.SavedState[] newArray(final int size) {
                    return newSavedStateArray(size);
                }
            }
