/*
 * Carries each shared view's id, position and size between screens as a Parcelable, so that the
 * next screen can animate from where the view was.
 */
package com.android.notificationlibrary;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ViewAttrsCreator;

/**
 * What a launching screen hands to EasyTransition: where each shared view was and how big.
 */
public class EasyTransitionOptions {

    public static class ViewAttrs implements Parcelable {
        public static final Parcelable.Creator<ViewAttrs> CREATOR = new ViewAttrsCreator();
        public int id;
        public float startX;
        public float startY;
        public float width;
        public float height;

        public ViewAttrs(Parcel in) {
            // Fields are read in the same order writeToParcel writes them. Changing one order
            // without the other mixes up the values.
            id = in.readInt();
            startX = in.readFloat();
            startY = in.readFloat();
            width = in.readFloat();
            height = in.readFloat();
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeFloat(startX);
            dest.writeFloat(startY);
            dest.writeFloat(width);
            dest.writeFloat(height);
        }
    }
}
