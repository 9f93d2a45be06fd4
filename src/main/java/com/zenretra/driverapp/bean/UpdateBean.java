/*
 * Carries an app-update description between Android components as a Parcelable: a download path,
 * force and type flags, release notes, an MD5 string and a signing flag. The Parcel constructor
 * must read the fields in the order writeToParcel writes them.
 */
package com.zenretra.driverapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * 版本更新实体类
 */
public class UpdateBean implements Parcelable {

    private String path;
    /**
     * forceUpdate and updateType are ints whose values this class does not interpret.
     */
    private int forceUpdate;
    private int updateType;
    private String versionContent;
    /**
     * The MD5 string is only held here; nothing here computes or compares a digest.
     */
    private String appMd5;
    private boolean appSign;

    /**
     * Reads string, int, int, string, string, byte in that order, mirroring writeToParcel.
     */
    protected UpdateBean(Parcel in) {
        path = in.readString();
        forceUpdate = in.readInt();
        updateType = in.readInt();
        versionContent = in.readString();
        appMd5 = in.readString();
        // The boolean travels as a byte: true is written as 1 and false as 0, and any nonzero byte
        // reads back as true.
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(forceUpdate);
        dest.writeInt(updateType);
        dest.writeString(versionContent);
        dest.writeString(appMd5);
        dest.writeByte((byte) (appSign ? 1 : 0));
    }
}
