/*
 * Carries update details (download path, force and type flags, notes, a checksum string and a sign
 * flag) across Android component boundaries as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order and with the same types, because a Parcel
 * stores no field names. CREATOR is the hook Android uses to rebuild instances.
 */
package com.zenretra.userapp.bean;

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


    protected UpdateBean(Parcel in) {
        path = in.readString();
        forceUpdate = in.readInt();
        updateType = in.readInt();
        versionContent = in.readString();
        appMd5 = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        appSign = in.readByte() != 0;
    }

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
    public void writeToParcel(Parcel dest, int flags) {
        // The order is path, forceUpdate, updateType, versionContent, appMd5, appSign, matching
        // the constructor; a new field must go at the same position in both.
        dest.writeString(path);
        dest.writeInt(forceUpdate);
        dest.writeInt(updateType);
        dest.writeString(versionContent);
        dest.writeString(appMd5);
        dest.writeByte((byte) (appSign ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<UpdateBean> CREATOR = new Creator<UpdateBean>() {
        @Override
        public UpdateBean createFromParcel(Parcel in) {
            return new UpdateBean(in);
        }

        @Override
        public UpdateBean[] newArray(int size) {
            // Returns an array of nulls sized for the caller to fill.
            return new UpdateBean[size];
        }
    };

    @Override
    public String toString() {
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
