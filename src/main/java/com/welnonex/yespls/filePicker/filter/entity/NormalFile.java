/*
 * Parcelable holder for one file path, so lists of picked files can travel in Intent extras.
 */
package com.welnonex.yespls.filePicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file chosen in NormalFilePickActivity, passed back in its result.
 */
public class NormalFile implements Parcelable {

    private String path;

    public NormalFile() {
    }

    /**
     * Reads values back in the same order writeToParcel wrote them; a null path round-trips as
     * null.
     */
    protected NormalFile(Parcel in) {
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcel to rebuild instances, for example when the receiver reads the result list.
     */
    public static final Creator<NormalFile> CREATOR = new Creator<NormalFile>() {
        @Override
        public NormalFile createFromParcel(Parcel in) {
            return new NormalFile(in);
        }

        @Override
        public NormalFile[] newArray(int size) {
            return new NormalFile[size];
        }
    };
}
