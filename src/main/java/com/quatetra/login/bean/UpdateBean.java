/*
 * Carries the details of an app update so they can be passed between Android components as a
 * Parcelable. writeToParcel writes the six fields in a fixed order, and the Parcel constructor
 * reads them back in that same order. CREATOR is how the platform reaches that constructor when
 * unparceling. Adding or reordering a field means changing both methods together.
 */
package com.quatetra.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateBean implements Parcelable {
    private String path;
    private int forceUpdate;
    private int updateType;
    private String versionContent;
    private String appMd5;
    private boolean appSign;

    public UpdateBean() {
    }

    /**
     * Each read must match writeToParcel field for field. Swapping two reads of the same type
     * would silently exchange their values, and a mismatched type shifts every later read.
     */
    protected UpdateBean(Parcel in) {
        path = in.readString();
        forceUpdate = in.readInt();
        updateType = in.readInt();
        versionContent = in.readString();
        appMd5 = in.readString();
        // The boolean travels as a byte written as 1 or 0, so any nonzero byte reads back as true.
        appSign = in.readByte() != 0;
    }

    public static final Creator<UpdateBean> CREATOR = new Creator<UpdateBean>() {
        @Override
        public UpdateBean createFromParcel(Parcel in) {
            return new UpdateBean(in);
        }

        @Override
        public UpdateBean[] newArray(int size) {
            return new UpdateBean[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public String getVersionContent() {
        return versionContent;
    }

    public void setVersionContent(String versionContent) {
        this.versionContent = versionContent;
    }

    public String getAppMd5() {
        return appMd5;
    }

    public void setAppMd5(String appMd5) {
        this.appMd5 = appMd5;
    }

    public boolean isAppSign() {
        return appSign;
    }

    public void setAppSign(boolean appSign) {
        this.appSign = appSign;
    }

    @Override
    public int describeContents() {
        // Returns zero because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeInt(this.forceUpdate);
        dest.writeInt(this.updateType);
        dest.writeString(this.versionContent);
        dest.writeString(this.appMd5);
        dest.writeByte((byte) (appSign ? 1 : 0));
    }

    @Override
    public String toString() {
        // Includes every field for logging, and a string field that was never set prints as null.
        return "UpdateBean{" +
                "path='" + path + '\'' +
                ", forceUpdate=" + forceUpdate +
                ", updateType=" + updateType +
                ", versionContent='" + versionContent + '\'' +
                ", appMd5='" + appMd5 + '\'' +
                ", appSign=" + appSign +
                '}';
    }
}
