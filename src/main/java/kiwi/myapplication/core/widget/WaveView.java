package kiwi.myapplication.core.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import unnamed.WaveSavedStateCreator;

/**
 * A wave view; what it saves across a restart is its SavedState, read back by
 * WaveSavedStateCreator.
 */
public class WaveView extends View {

    public WaveView(Context context) {
        super(context);
    }

    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new WaveSavedStateCreator();

        /** The second argument is unused (the creator passes null). */
        public SavedState(Parcel in, Object unused) {
            super(in);
        }
    }
}
