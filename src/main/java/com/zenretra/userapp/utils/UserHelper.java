/*
 * Keeps the signed-in user's session fields in one in-memory UserInfo, mirrored to preferences as
 * a single Gson JSON string under "user_info". The singleton loads that string when the class is
 * set up. Every save method changes a field and rewrites the whole JSON. Every getter reloads from
 * preferences when its field is null, then returns "" instead of null. logout clears the
 * credentials, saves, resets the App-level session values and disconnects RongIM.
 */
package com.zenretra.userapp.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.zenretra.userapp.App;
import com.zenretra.userapp.bean.BaseInfo;

import io.rong.imkit.RongIM;

/**
 * 用户数据存储与解析
 *
 */

public class UserHelper {

    private static final String USER_INFO = "user_info";
    private UserInfo mUserInfo;
    /**
     * serializeNulls writes cleared fields as explicit JSON nulls instead of leaving them out.
     */
    private final Gson mGson;
    /**
     * Created eagerly, so preferences are read as soon as the class is first used.
     */
    private static UserHelper instance = new UserHelper();

    private UserHelper() {
        mGson = new GsonBuilder().serializeNulls().create();
        loadUserInfoFromFile();
        // An empty stored string parses to null and a parse error is caught, so a fresh object
        // keeps later field access from throwing.
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
    }

    public static UserHelper get() {
        return instance;
    }
    public void saveUserInfo(BaseInfo userInfo) {
        // Copies only id, phone, seq and nickname; the token, Rong token, cover, env and recording
        // flag stay as they were.
        mUserInfo.updateFrom(userInfo);
        saveUserInfoToFile();
    }
    /**
     * The whole object is written each time. apply() saves in the background, and the in-memory
     * copy is already up to date.
     */
    private void saveUserInfoToFile() {
        String json = mGson.toJson(mUserInfo);
        PrefUtil.getDefault().putString(USER_INFO, json).apply();
    }

    /**
     * On a syntax error, mUserInfo keeps its current value instead of being cleared.
     */
    private void loadUserInfoFromFile() {
        String json = PrefUtil.getDefault().getString(USER_INFO, "");
        try {
            UserInfo userInfo = mGson.fromJson(json, UserInfo.class);
            if (userInfo != null) {
                mUserInfo = userInfo;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    public void logout() {
        // The reset is saved before the App values are cleared, so a restart reads back the null
        // token. Phone, login name and other fields survive logout.
        mUserInfo.reset();
        saveUserInfoToFile();
        App.setEnvInfo(null);
        App.setBaseInfo(null);
        App.setToken(null);
        RongIM.getInstance().disconnect();
    }
    /**
     * A reload replaces the whole mUserInfo, not just the field checked. This is safe only because
     * every save writes through at once.
     */
    private void checkEmptyAndLoad(Object object) {
        if (object == null) {
            loadUserInfoFromFile();
        }
    }
    /**
     * Treats 0 as unset in the same way that the Object version treats null.
     */
    private void checkEmptyAndLoad(int i) {
        if (i == 0) {
            loadUserInfoFromFile();
        }
    }
    private void checkEmptyAndLoad(float f) {
        if (f == 0) {
            loadUserInfoFromFile();
        }
    }

    public void saveToken(String token) {
        mUserInfo.token = returnNotNull(token);
        saveUserInfoToFile();
    }

    /**
     * If the token is null in memory it is reloaded; if the stored value is still null, the getter
     * gives "".
     */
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

    public void saveRongToken(String rongToken){
        mUserInfo.rongToken = returnNotNull(rongToken);
        saveUserInfoToFile();
    }

    public String getRongToken(){
        checkEmptyAndLoad(mUserInfo.rongToken);
        return returnNotNull(mUserInfo.rongToken);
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

    public void saveRecordStatus(boolean isRecording){
        // The flag is stored as text so that it fits the all-String JSON object.
        String status = isRecording ? "true" : "false";
        mUserInfo.isRecording = returnNotNull(status);
        saveUserInfoToFile();
    }

    public boolean getRecordingStatus(){
        checkEmptyAndLoad(mUserInfo.isRecording);
        String status = returnNotNull(mUserInfo.isRecording);
        // Only "false" or empty reads as false, so any other stored text, not just "true", counts
        // as recording.
        if ("false".equals(status) || TextUtils.isEmpty(status)){
            return false;
        }else {
            return true;
        }
    }

    @NonNull
    private static String returnNotNull(String data) {
        // Lets every getter and save store "" rather than null, so callers never have to check for
        // null.
        return data == null ? "" : data;
    }

    /**
     * Gson uses these field names as JSON keys, so renaming a field stops its value being read
     * back from data already saved.
     */
    public static class UserInfo {

        private String memberSeq;
        private String memberId;
        private String memberPhone;
        private String memberLoginName;
        private String userCover;
        private String envSeq;
        private String token;
        private String rongToken;
        /**
         * This default gives "not recording" when no flag has been saved yet.
         */
        private String isRecording = "false";

        public void updateFrom(BaseInfo userInfo) {
            if (userInfo != null) {
                memberId = userInfo.getMemberId();
                memberPhone = userInfo.getPhone();
                memberSeq = userInfo.getMemberSeq();
                memberLoginName = userInfo.getNickName();
            }
        }

        /**
         * Clears only the login credentials. The phone, seq, login name, cover, env and recording
         * flag are kept.
         */
        public void reset() {
            token = null;
            memberId = null;
            rongToken = null;
        }
    }
}
