/*
 * Keeps the logged-in user's session fields in one process-wide UserInfo object and mirrors the
 * whole object as a single JSON string under "user_info" in the default preferences. Each save
 * method sets one field, storing "" for null, and rewrites the full JSON. Each get method reloads
 * from preferences when its in-memory field is null, then returns the value with null turned into
 * "". The singleton is created when the class loads, so PrefUtil's default instance must already
 * be usable at that point. getUserInfo instead reads a separately stored BaseInfo through
 * GlobalPreferences and never touches UserInfo.
 */
package com.quatetra.login.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.global.GlobalPreferences;

import java.io.Serializable;

public class UserHelper {

    private static UserHelper instance = new UserHelper();

    public static UserHelper get() {
        return instance;
    }

    /**
     * serializeNulls makes fields cleared by reset appear in the saved JSON as explicit nulls
     * rather than being left out.
     */
    private final Gson mGson = new GsonBuilder().serializeNulls().create();

    /**
     * 保存用户登录信息
     */
    public void saveUserInfo(BaseInfo info) {
        // updateFrom copies only phone, nickname, memberSeq and serviceAesKey, so token, memberId
        // and the other fields keep their current values before everything is persisted.
        mUserInfo.updateFrom(info);
        saveUserInfoToFile();
    }

    /**
     * 获取用户登录信息
     */
    public BaseInfo getUserInfo(Context context) {
        // Reads the "login_info" entry and returns null when nothing is stored or the stored
        // object is not a BaseInfo.
        Serializable object = GlobalPreferences.getInstance(context).getPreferencesUtils().getObject("login_info");
        return object != null && object instanceof BaseInfo ? (BaseInfo) object : null;
    }


    private static final String USER_INFO = "user_info";

    private UserInfo mUserInfo;

    /**
     * If preferences are empty or hold malformed JSON, mUserInfo is still null after loading, and
     * a fresh UserInfo is used. That object has every field null except isRecording "false", so no
     * getter ever dereferences a null mUserInfo.
     */
    private UserHelper() {
        // 加载文件信息
        loadUserInfoFromFile();

        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
    }

    private void saveUserInfoToFile() {
        String json = mGson.toJson(mUserInfo);
        PrefUtil.getDefault().putString(USER_INFO, json).apply();
    }

    private void loadUserInfoFromFile() {
        // With no saved entry the empty string is parsed, for which Gson returns null, so
        // mUserInfo is left as it was.
        String userInfo = PrefUtil.getDefault().getString(USER_INFO, "");
        try {
            UserInfo userInfo1 = mGson.fromJson(userInfo, UserInfo.class);
            if (userInfo1 != null) {
                mUserInfo = userInfo1;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }


    public void logout() {
        // Only token, rongToken and serviceAesKey are cleared, so checkLogin then reports logged
        // out while the phone, login name, ids and app key survive.
        mUserInfo.reset();
        saveUserInfoToFile();
    }

    /**
     * Replaces the whole in-memory object with the persisted copy. Because every mutation is saved
     * immediately, the two match. Save methods store "" rather than null, so a reload happens only
     * for fields never saved or nulled by reset or updateFrom. For example, after logout getToken
     * reloads JSON whose token is null and still returns "".
     */
    private void checkEmptyAndLoad(Object o) {
        if (o == null) {
            loadUserInfoFromFile();
        }
    }

    private void checkEmptyAndLoad(int o) {
        if (o == 0) {
            loadUserInfoFromFile();
        }
    }

    private void checkEmptyAndLoad(float o) {
        if (o == 0) {
            loadUserInfoFromFile();
        }
    }

    public void saveToken(String token) {
        mUserInfo.token = returnNotNull(token);
        saveUserInfoToFile();
    }

    public String getToken() {
        checkEmptyAndLoad(mUserInfo.token);
        return returnNotNull(mUserInfo.token);
    }


    public void savePhone(String phone) {
        mUserInfo.memberPhone = returnNotNull(phone);
        saveUserInfoToFile();
    }

    public String getPhone() {
        checkEmptyAndLoad(mUserInfo.memberPhone);
        return returnNotNull(mUserInfo.memberPhone);
    }

    public void saveMemberLoginName(String memberLoginName) {
        mUserInfo.memberLoginName = returnNotNull(memberLoginName);
        saveUserInfoToFile();
    }

    public String getMemberLoginName() {
        checkEmptyAndLoad(mUserInfo.memberLoginName);
        return returnNotNull(mUserInfo.memberLoginName);
    }

    public void saveMemberId(String memberId) {
        mUserInfo.memberId = returnNotNull(memberId);
        saveUserInfoToFile();
    }

    public String getMemberId() {
        checkEmptyAndLoad(mUserInfo.memberId);
        return returnNotNull(mUserInfo.memberId);
    }

    public void saveMemberSeq(String memberSeq) {
        mUserInfo.memberSeq = returnNotNull(memberSeq);
        saveUserInfoToFile();
    }

    public String getMemberSeq() {
        checkEmptyAndLoad(mUserInfo.memberSeq);
        return returnNotNull(mUserInfo.memberSeq);
    }

    public void saveServiceAesKey(String serviceAesKey) {
        mUserInfo.serviceAesKey = returnNotNull(serviceAesKey);
        saveUserInfoToFile();
    }

    public String getServiceAesKey() {
        checkEmptyAndLoad(mUserInfo.serviceAesKey);
        return returnNotNull(mUserInfo.serviceAesKey);
    }

    public void saveAppAesKey(String appAesKey) {
        mUserInfo.appAesKey = returnNotNull(appAesKey);
        saveUserInfoToFile();
    }

    public String getAppAesKey() {
        checkEmptyAndLoad(mUserInfo.appAesKey);
        return returnNotNull(mUserInfo.appAesKey);
    }

    public void saveEnvSeq(String envSeq) {
        mUserInfo.envSeq = returnNotNull(envSeq);
        saveUserInfoToFile();
    }

    public String getEnvSeq() {
        checkEmptyAndLoad(mUserInfo.envSeq);
        return returnNotNull(mUserInfo.envSeq);
    }

    public void saveUserCover(String userCover) {
        mUserInfo.userCover = returnNotNull(userCover);
        saveUserInfoToFile();
    }

    public String getUserCover() {
        checkEmptyAndLoad(mUserInfo.userCover);
        return returnNotNull(mUserInfo.userCover);
    }

    public void saveRongToken(String rongToken) {
        mUserInfo.rongToken = returnNotNull(rongToken);
        saveUserInfoToFile();
    }

    public String getRongToken() {
        checkEmptyAndLoad(mUserInfo.rongToken);
        return returnNotNull(mUserInfo.rongToken);
    }
    //默认是false
    public void saveRecordStatus(boolean isRecording) {
        // The flag is stored as the string "true" or "false" so it fits the all-string JSON shape.
        String s = returnNotNull(isRecording?"true":"false");
        mUserInfo.isRecording = s;
        saveUserInfoToFile();
    }

    public boolean getRecordingStatus() {
        checkEmptyAndLoad(mUserInfo.isRecording);
        String s = returnNotNull(mUserInfo.isRecording);
        // Any non-empty value other than "false" counts as recording, while an empty value reads
        // as not recording, matching the field's default.
        return !"false".equals(s)&&!TextUtils.isEmpty(s);
    }

    /**
     * The shape written to and read from preferences by Gson, with field names as the JSON keys.
     */
    public static class UserInfo {

        private String  isRecording = "false";

        /**
         * 登录token
         */
        private String token;
        /**
         * 登录电话
         */
        private String memberPhone;

        private String memberLoginName;

        private String memberId;

        private String memberSeq;

        private String serviceAesKey;

        private String appAesKey;

        private String envSeq;

        private String userCover;

        private String rongToken;

        public void updateFrom(BaseInfo info) {
            if (info != null) {
                this.memberPhone = info.getPhone();
                this.memberLoginName = info.getNickName();
                this.memberSeq = info.getMemberSeq();
                this.serviceAesKey = info.getServiceAesKey();
            }
        }

        public void reset() {
            this.token = null;
            this.rongToken = null;
            this.serviceAesKey = null;
        }
    }

    /**
     * Callers of every getter rely on this to receive "" instead of null.
     */
    @NonNull
    private static String returnNotNull(String it) {
        String value = it;
        if (value == null)
            value = "";
        return value;
    }
}
