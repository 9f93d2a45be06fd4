package com.quatetra.login.bean;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * 用户基本信息实体类 (the driver bean, with the service AES key and the two transport certificate states)
 */
public class BaseInfo extends com.zenretra.driverapp.bean.BaseInfo {
    @SerializedName("serviceAesKey")
    private String mServiceAesKey;//服务端AES密钥
    @SerializedName("transportation_warrant")
    private int mTransportationWarrant;//道路运输证的认证状态
    @SerializedName("trip_certificate_isauth")
    private int mTripCertificateIsauth;//网约车资格证的认证状态

    protected BaseInfo(Parcel in) {
        super(in);
        mServiceAesKey = in.readString();
        mTransportationWarrant = in.readInt();
        mTripCertificateIsauth = in.readInt();
    }

    public static final Creator<BaseInfo> CREATOR = new Creator<BaseInfo>() {
        @Override
        public BaseInfo createFromParcel(Parcel in) {
            return new BaseInfo(in);
        }

        @Override
        public BaseInfo[] newArray(int size) {
            return new BaseInfo[size];
        }
    };

    public String getServiceAesKey() {
        return mServiceAesKey;
    }

    public void setServiceAesKey(String serviceAesKey) {
        mServiceAesKey = serviceAesKey;
    }

    public int getTransportation_warrant() {
        return mTransportationWarrant;
    }

    public void setTransportation_warrant(int transportationWarrant) {
        mTransportationWarrant = transportationWarrant;
    }

    public int getTrip_certificate_isauth() {
        return mTripCertificateIsauth;
    }

    public void setTrip_certificate_isauth(int tripCertificateIsauth) {
        mTripCertificateIsauth = tripCertificateIsauth;
    }

    /**
     * Writes the driver bean's fields first, then these three, in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mServiceAesKey);
        dest.writeInt(mTransportationWarrant);
        dest.writeInt(mTripCertificateIsauth);
    }
}
