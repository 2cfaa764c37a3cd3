/*
 * Carries an image's type, gif flag and url, and can pass them between Android components as a
 * Parcelable.
 */
package com.pelvotor.lib.base.router.routerbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图像包装，包含类型、是否gif及url。
 */
public class PicWrapper implements Parcelable {

    private int type;
    private boolean isGif;
    private String url;

    public PicWrapper() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them (int, byte, string); changing
     * one order without the other would misread the data.
     */
    protected PicWrapper(Parcel in) {
        type = in.readInt();
        // The gif flag travels as a byte, with 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        isGif = in.readByte() != 0;
        url = in.readString();
    }

    public static final Creator<PicWrapper> CREATOR = new Creator<PicWrapper>() {
        @Override
        public PicWrapper createFromParcel(Parcel in) {
            return new PicWrapper(in);
        }

        @Override
        public PicWrapper[] newArray(int size) {
            return new PicWrapper[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getUrl() {
        // A null url is returned as "", so callers get an empty string instead of null.
        return url == null ? "" : url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "PicWrapper{" +
                "type=" + type +
                ", isGif=" + isGif +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeByte((byte) (isGif ? 1 : 0));
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // Returning 0 says the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public PicWrapper(int type, boolean isGif, String url) {
        this.type = type;
        this.isGif = isGif;
        this.url = url;
    }

    /**
     * Leaves isGif false and url null, so getUrl returns "" until setUrl is called.
     */
    public PicWrapper(int type) {
        this.type = type;
    }
}
