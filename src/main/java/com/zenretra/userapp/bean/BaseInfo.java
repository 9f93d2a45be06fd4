/*
 * Holds a member's account data as a Serializable bean. Gson fills each field from the JSON key
 * named in its @SerializedName, so a field's Java name can change freely while its annotation
 * keeps the key. The two deposit amounts are doubles, the grade and two status flags are ints, and
 * the rest are strings. Accessors are plain get/set pairs with no checks.
 */
package com.zenretra.userapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding or
 * changing fields makes previously serialized copies fail to deserialize.
 */
public class BaseInfo implements Serializable {
    @SerializedName("memberId")
    private String mMemberId;//对应memberId 会员账户id
    @SerializedName("memberLoginName")
    private String mNickName;//对应memberLoginName  登录名即昵称
    @SerializedName("memberPhone")
    private String mPhone;//对应memberPhone  手机号
    @SerializedName("memberSeq")
    private String mMemberSeq;//对应memberSeq
    @SerializedName("memberAvatar")
    private String mHeaderId;//对应memberAvatar 头像存储地址
    @SerializedName("memberGrade")
    private int mMemberGrade;//对应memberGrade 会员级别
    private double mValidDeposit;//可用保证金
    private double mFreezeDeposit;//冻结保证金
    @SerializedName("memberCriticalName")
    private String mCriticalName;//对应memberCriticalName 紧急联系人
    @SerializedName("memberCriticalPhone")
    private String mCriticalPhone;//对应memberCriticalPhone 紧急联系人手机号
    /**
     * Stored as the raw int from JSON; nothing in this class limits it to particular values.
     */
    @SerializedName("memberCertificatesIsauth")
    private int mAttestation;//对应memberCertificatesIsauth  证件是否认证
    @SerializedName("memberCriticalIsauth")
    private int mFillOut;//对应memberCriticalIsauth 紧急联系人是否填写

    public String getMemberId() {
        return mMemberId;
    }

    public void setMemberId(String memberId) {
        mMemberId = memberId;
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

    public double getValidDeposit() {
        return mValidDeposit;
    }

    public void setValidDeposit(double validDeposit) {
        mValidDeposit = validDeposit;
    }

    public double getFreezeDeposit() {
        return mFreezeDeposit;
    }

    public void setFreezeDeposit(double freezeDeposit) {
        mFreezeDeposit = freezeDeposit;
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
}
