/*
 * Client for the login and registration endpoints, kept as one lazily created instance. Each
 * method packs its arguments into an OkGo HttpParams and posts them through the shared
 * OkGoWrapper. It passes the expected response class along with the caller's callback, so the
 * result reaches the caller only through that callback. The methods do not depend on each other's
 * state; any order between them, such as sending the SMS code first, is up to the callers.
 */
package com.quatetra.login.login;

import cn.dlc.commonlibrary.okgo.OkGoWrapper;
import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;

import com.lzy.okgo.model.HttpParams;
import com.quatetra.login.bean.LoginBean;
import com.quatetra.login.login.bean.SMSEntity;
import com.quatetra.login.login.bean.UserTokenBean;
import com.zenretra.http.bean.BaseBean;

/**
 * 登录注册相关的http接口
 */

public class LoginHttp {

    private final OkGoWrapper mOkGoWrapper;

    /**
     * Holder class idiom: the instance is built the first time get() loads this class, and JVM
     * class initialisation makes that thread safe without locking.
     */
    private static class InstanceHolder {
        private static final LoginHttp sInstance = new LoginHttp();
    }

    private LoginHttp() {
        mOkGoWrapper = OkGoWrapper.instance();
    }

    public static LoginHttp get() {
        return InstanceHolder.sInstance;
    }

    /**
     * 发送验证码
     *
     * @param phone  手机号
     * @param param1 动态密码
     * @param param2 验证码有限期数值
     * @param param3 收费客服热线电话
     * @param param4 免费客服热线电话
     * @param callback 回调
     */
    public void sendSMS(String phone, String param1, String param2, String param3, String param4, Bean01Callback<SMSEntity> callback) {
        HttpParams params = new HttpParams();
        //模板ID
        params.put("templateId", "556986");
        //手机号码
        params.put("phone", phone);
        //动态密码
        params.put("paramOne", param1);
        //验证码有效期数值
        params.put("paramTwo", param2);
        //收费客服热线电话
        params.put("paramThree", param3);
        //免费客服热线电话
        params.put("paramFour", param4);

        mOkGoWrapper.post("https://sms.service.example/sms/sms/smsSend", null, params, SMSEntity.class, callback);
    }

    /**
     * 获取token
     *
     * @param envSeq 微信的union_id
     * @param memberSeq 用户的手机号-调用验证码接口时的手机号
     * @param callback 回调
     */
    public void getToken(String envSeq, String memberSeq, Bean01Callback<LoginBean> callback) {
        HttpParams params = new HttpParams();
        //微信的union_id
        params.put("envSeq", envSeq);
        //用户的手机号-调用验证码接口时的手机号
        params.put("memberSeq", memberSeq);
        //来源：android_app
        params.put("src", "android_app");
        mOkGoWrapper.post("https://api.service.example/token/passenger/generate", null, params, LoginBean.class, callback);
    }

    /**
     * 获取userToken
     */
    public void getUserToken(String envSeq, String memberSeq, Bean01Callback<UserTokenBean> callback){
        // Posts the same envSeq and memberSeq pair as getToken to a different endpoint and parses
        // the result as UserTokenBean.
        HttpParams params = new HttpParams();
        //微信的unionId openId
        params.put("envSeq", envSeq);
        //用户的手机号-调用验证码接口时的手机号
        params.put("memberSeq", memberSeq);

        mOkGoWrapper.post("https://api.service.example/token/generate", null, params,UserTokenBean.class, callback);
    }

    /**
     * 登录时微信信息和手机号绑定
     */
    public void wechartBind(String token, String memberPhone, String unionId, String openId,
            Bean01Callback<BaseBean> callback){
        // The method takes unionId before openId, so callers must mind the argument order; the
        // keys here map each value to its own field.
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("memberPhone", memberPhone); //用户的手机号码
        params.put("openId", openId); //微信的openid
        params.put("unionId", unionId); //微信的unionid
        mOkGoWrapper.post("https://api.service.example/api/comm/wechartBind", null, params,BaseBean.class, callback);
    }

}
