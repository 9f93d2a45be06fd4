package com.quatetra.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户基本信息实体类 (the login module's copy of the driver bean, with the service AES key and the
 * two transport certificate states)
 */
public class BaseInfo implements Serializable, Parcelable {
    /**
     * The SerializedName values must match the JSON keys. The Java field names can be renamed
     * freely as long as Parcel order and toString follow.
     */
    @SerializedName("memberId")
    private String mMemberId;//用户id
    @SerializedName("memberLoginName")
    private String mNickName;//用户昵称
    @SerializedName("memberPhone")
    private String mPhone;//用户电话号码
    @SerializedName("memberSeq")
    private String mMemberSeq;//用户编号
    @SerializedName("memberAvatar")
    private String mHeaderId;//用户头像ID
    @SerializedName("memberGrade")
    private int mMemberGrade;//用户会员等级
    @SerializedName("memberCertificatesIsauth")
    private int mAttestation;//用户认证状态
    @SerializedName("memberCriticalName")
    private String mCriticalName;//关键人姓名
    @SerializedName("memberCriticalPhone")
    private String mCriticalPhone;//关键人电话号码
    @SerializedName("memberCriticalIsauth")
    private int mFillOut;//关键人认证状态
    @SerializedName("driverCarInfoIsauth")
    private int mCarAuth;//车辆认证状态
    @SerializedName("driverCertificatesinfoIsauth")
    private int mPapersAuth;//车辆证件的认证状态
    @SerializedName("cardNumber")
    private String mCarNumber;//车牌号码
    @SerializedName("cardTypeCorlor")
    private String mCardTypeColor;//车牌颜色
    @SerializedName("driverGrade")
    private int mDriverGrade;//用户驾驶等级
    @SerializedName("personName")
    private String mPersonName;//个人姓名
    @SerializedName("memberSex")
    private String mSex;//个人性别
    @SerializedName("personBankcardIsauth")
    private int mPersonBankcardIsauth;//个人银行卡的绑定状态
    @SerializedName("serviceAesKey")
    private String mServiceAesKey;//服务端AES密钥
    @SerializedName("transportation_warrant")
    private int mTransportationWarrant;//道路运输证的认证状态
    @SerializedName("trip_certificate_isauth")
    private int mTripCertificateIsauth;//网约车资格证的认证状态

    /**
     * Read order must match writeToParcel exactly. Reordering or adding a field in one place
     * without the other shifts every later value.
     */
    protected BaseInfo(Parcel in) {
        mMemberId = in.readString();
        mNickName = in.readString();
        mPhone = in.readString();
        mMemberSeq = in.readString();
        mHeaderId = in.readString();
        mMemberGrade = in.readInt();
        mAttestation = in.readInt();
        mCriticalName = in.readString();
        mCriticalPhone = in.readString();
        mFillOut = in.readInt();
        mCarAuth = in.readInt();
        mPapersAuth = in.readInt();
        mCarNumber = in.readString();
        mCardTypeColor = in.readString();
        mDriverGrade = in.readInt();
        mPersonName = in.readString();
        mSex = in.readString();
        mPersonBankcardIsauth = in.readInt();
        mServiceAesKey = in.readString();
        mTransportationWarrant = in.readInt();
        mTripCertificateIsauth = in.readInt();
    }

    /**
     * This is the only way the Parcelable path builds an instance, because the constructor is
     * protected.
     */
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

    public String getMemberId() {
        return mMemberId;
    }

    public void setMemberId(String mMemberId) {
        this.mMemberId = mMemberId;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getMemberSeq() {
        return mMemberSeq;
    }

    public void setMemberSeq(String memberSeq) {
        mMemberSeq = memberSeq;
    }

    public String getHeaderId() {
        return mHeaderId;
    }

    public void setHeaderId(String headerId) {
        mHeaderId = headerId;
    }

    public int getMemberGrade() {
        return mMemberGrade;
    }

    public void setMemberGrade(int memberGrade) {
        mMemberGrade = memberGrade;
    }

    public int getAttestation() {
        return mAttestation;
    }

    public void setAttestation(int attestation) {
        mAttestation = attestation;
    }

    public String getCriticalName() {
        return mCriticalName;
    }

    public void setCriticalName(String criticalName) {
        mCriticalName = criticalName;
    }

    public String getCriticalPhone() {
        return mCriticalPhone;
    }

    public void setCriticalPhone(String criticalPhone) {
        mCriticalPhone = criticalPhone;
    }

    public int getFillOut() {
        return mFillOut;
    }

    public void setFillOut(int fillOut) {
        mFillOut = fillOut;
    }

    public int getCarAuth() {
        return mCarAuth;
    }

    public void setCarAuth(int carAuth) {
        mCarAuth = carAuth;
    }

    public int getPapersAuth() {
        return mPapersAuth;
    }

    public void setPapersAuth(int papersAuth) {
        mPapersAuth = papersAuth;
    }

    public String getCarNumber() {
        return mCarNumber;
    }

    public void setCarNumber(String carNumber) {
        this.mCarNumber = carNumber;
    }

    public String getCardTypeColor() {
        return mCardTypeColor;
    }

    public void setCardTypeColor(String cardTypeColor) {
        this.mCardTypeColor = cardTypeColor;
    }

    public int getDriverGrade() {
        return mDriverGrade;
    }

    public void setDriverGrade(int driverGrade) {
        this.mDriverGrade = driverGrade;
    }

    public String getPersonName() {
        return mPersonName;
    }

    public void setPersonName(String personName) {
        mPersonName = personName;
    }

    public String getSex() {
        return mSex;
    }

    public void setSex(String sex) {
        mSex = sex;
    }

    public int getPersonBankcardIsauth() {
        return mPersonBankcardIsauth;
    }

    public void setPersonBankcardIsauth(int personBankcardIsauth) {
        mPersonBankcardIsauth = personBankcardIsauth;
    }

    public String getServiceAesKey() {
        return mServiceAesKey;
    }

    public void setServiceAesKey(String serviceAesKey) {
        mServiceAesKey = serviceAesKey;
    }

    public int getTransportation_warrant() {
        return mTransportationWarrant;
    }

    public int getTrip_certificate_isauth() {
        return mTripCertificateIsauth;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor field for field, strings as strings and ints
     * as ints. Null strings survive, while int status fields default to 0 when JSON omits them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMemberId);
        dest.writeString(mNickName);
        dest.writeString(mPhone);
        dest.writeString(mMemberSeq);
        dest.writeString(mHeaderId);
        dest.writeInt(mMemberGrade);
        dest.writeInt(mAttestation);
        dest.writeString(mCriticalName);
        dest.writeString(mCriticalPhone);
        dest.writeInt(mFillOut);
        dest.writeInt(mCarAuth);
        dest.writeInt(mPapersAuth);
        dest.writeString(mCarNumber);
        dest.writeString(mCardTypeColor);
        dest.writeInt(mDriverGrade);
        dest.writeString(mPersonName);
        dest.writeString(mSex);
        dest.writeInt(mPersonBankcardIsauth);
        dest.writeString(mServiceAesKey);
        dest.writeInt(mTransportationWarrant);
        dest.writeInt(mTripCertificateIsauth);
    }

    /**
     * Prints every field, including names and phone numbers, whenever it is logged.
     */
    @Override
    public String toString() {
        return "BaseInfo{" +
                "mMemberId='" + mMemberId + '\'' +
                ", mNickName='" + mNickName + '\'' +
                ", mPhone='" + mPhone + '\'' +
                ", mMemberSeq='" + mMemberSeq + '\'' +
                ", mHeaderId='" + mHeaderId + '\'' +
                ", mMemberGrade=" + mMemberGrade +
                ", mAttestation=" + mAttestation +
                ", mCriticalName='" + mCriticalName + '\'' +
                ", mCriticalPhone='" + mCriticalPhone + '\'' +
                ", mFillOut=" + mFillOut +
                ", mCarAuth=" + mCarAuth +
                ", mPapersAuth=" + mPapersAuth +
                ", mCarNumber='" + mCarNumber + '\'' +
                ", mCardTypeColor='" + mCardTypeColor + '\'' +
                ", mDriverGrade=" + mDriverGrade +
                ", mPersonName='" + mPersonName + '\'' +
                ", mSex='" + mSex + '\'' +
                ", mPersonBankcardIsauth=" + mPersonBankcardIsauth +
                ", mTransportationWarrant=" + mTransportationWarrant +
                ", mTripCertificateIsauth=" + mTripCertificateIsauth +
                '}';
    }
}
