/*
 * Wraps ApiService in RxJava pipelines that set which scheduler does the network work. For the
 * member calls, these pipelines also encrypt the phone number before sending and decrypt personal
 * fields after receiving. One lazily built instance, holding the application context, configures
 * the base URL, two interceptors and the converters once. The generic methods and getServerInfo
 * only move subscription to the io scheduler, while the others also deliver on the Android main
 * thread. Methods composed with RxHttpUtils.convert emit the bare payload; getCaptcha,
 * setPersonInfo and setAvatar emit the whole BaseBean.
 */
package com.zenretra.userapp.http;

import android.content.Context;
import android.text.TextUtils;

import com.zenretra.http.HttpBuilder;
import com.zenretra.http.RxHttpUtils;
import com.zenretra.http.bean.BaseBean;
import com.zenretra.http.exception.BaseException;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.EnvInfo;
import com.zenretra.userapp.bean.ServerInfo;
import com.zenretra.userapp.bean.UpdateBean;
import com.zenretra.userapp.http.intercepter.HttpRequestInterceptor;
import com.zenretra.userapp.http.intercepter.HttpRequestParamsInterceptor;
import com.zenretra.utils.AppUtils;
import com.zenretra.utils.CipherUtils;
import com.zenretra.utils.SystemUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Every method returns a cold Observable, so no request is sent until something subscribes.
 */
public class HttpManager {
    /**
     * 需要用到网络请求时的使用的 Context
     */
    private Context mContext;
    /**
     * 单例，持有引用
     */
    private static volatile HttpManager sHttpManager;

    /**
     * 请求接口
     */
    private ApiService mApiService;


    /**
     * 单例
     *
     * @param context
     * @return
     */
    public static HttpManager getInstance(Context context) {
        if (sHttpManager == null) {
            synchronized (HttpManager.class) {
                if (sHttpManager == null) {
                    // The application context is stored so the singleton keeps no Activity alive;
                    // volatile and the second null check stop two threads from each building an
                    // instance.
                    sHttpManager = new HttpManager(context.getApplicationContext());
                }
            }
        }
        return sHttpManager;
    }

    /**
     * Builds the client once; every fixed ApiService path is resolved against the base URL given
     * here.
     */
    private HttpManager(Context context) {
        mContext = context;

        HttpBuilder builder = new HttpBuilder();
        builder.baseUrl("http://203.0.113.16:8100");
        builder.addInterceptor(new HttpRequestParamsInterceptor(context));
        builder.addInterceptor(new HttpRequestInterceptor());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // Scalars is added before Gson, so String and primitive types would be matched by Scalars
        // first and everything else, including BaseBean, falls through to Gson.
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create());
        mApiService = builder.build().create(ApiService.class);
    }

    /**
     * 封装
     *
     * @param url
     * @return
     */
    public Observable<Void> head(String url) {
        // Like the other generic wrappers below, only subscribeOn is set, so emissions arrive on
        // an io thread and a subscriber touching views must switch threads itself.
        return mApiService.head(url)
            .subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> get(String url) {
        return mApiService.get(url)
            .subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> download(String url) {
        return mApiService.download(url)
            .subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> get(String url, Map<String, Object> maps) {
        return mApiService.get(url, maps)
            .subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> postFormBody(String url, Map<String, RequestBody> maps) {
        return mApiService.postFormBody(url, maps)
            .subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> postJson(String url, Object object) {
        return mApiService.postJson(url, object)
            .subscribeOn(Schedulers.io());
    }

    /**
     * 升级接口
     *
     * @return
     */
    public Observable<UpdateBean> update() {
        // The signature is computed inside Observable.create, so the MD5 step runs only on
        // subscription and on the io scheduler; any exception there becomes a BaseException with
        // code 10000 and never reaches flatMap.
        return Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) throws Exception {
                    try {
                        // Lower-casing keeps the hex digest in one case whatever MD5Encode
                        // returns.
                        String appSign = CipherUtils.MD5Encode(AppUtils.getAppSign(mContext)).toLowerCase();
                        e.onNext(appSign);
                        e.onComplete();
                    } catch (Exception ex) {
                        e.onError(new BaseException(10000, "加密出错"));
                    }
                }
            }).flatMap(new Function<String, ObservableSource<UpdateBean>>() {
                @Override
                public ObservableSource<UpdateBean> apply(String sign) throws Exception {
                    // The absolute address overrides the base URL for this call only; retryWhen
                    // sits inside flatMap, so a retry resubscribes to the request alone, not to
                    // the signing step.
                    return mApiService.update("https://upgrade.example/v1/csec/version_check", sign)
                        .compose(RxHttpUtils.convert())
                        .retryWhen(RxHttpUtils.retryWhen());
                }
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取服务器列表
     *
     * @return
     */
    public Observable<ServerInfo> getServerInfo() {
        // Unlike the member calls, there is no observeOn here, so the ServerInfo is delivered on
        // an io thread.
        return mApiService.getServerInfo()
            .compose(RxHttpUtils.convert())
            .subscribeOn(Schedulers.io());
    }

    /**
     * 上传环境数据
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @param envSeq    环境标识
     * @param check     校验码
     * @return
     */
    public Observable<EnvInfo> uploadEnvironment(double longitude, double latitude, String envSeq, String check) {

        // These identifiers are read on the calling thread when the method is invoked, not later
        // on the io scheduler when the Observable is subscribed.
        String imei = SystemUtils.getImei(mContext);
        String imsi = SystemUtils.getImsi(mContext);
        String mac = SystemUtils.getMac(mContext);
        // String.valueOf gives Java's double text, e.g. 39.9 becomes "39.9" but 0.0001 becomes
        // "1.0E-4". Latitude is passed before longitude to match the ApiService order, although
        // this method takes longitude first.
        String lat = String.valueOf(latitude);
        String lng = String.valueOf(longitude);

        return mApiService.uploadEnvironment(imsi, mac, imei, lat, lng, envSeq, check)
            .compose(RxHttpUtils.convert())
            .retryWhen(RxHttpUtils.retryWhen())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public Observable<BaseBean<String>> getCaptcha(String phone) {
        // Phone encryption is deferred to subscription on the io scheduler. The response skips
        // convert, so the subscriber receives the BaseBean and has to inspect it itself.
        return Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) throws Exception {
                    try {
                        String en = CipherUtils.encrypt(phone);
                        e.onNext(en);
                        e.onComplete();
                    } catch (Exception ex) {
                        e.onError(new BaseException(10000, "加密出错"));
                    }
                }
            }).flatMap(new Function<String, ObservableSource<BaseBean<String>>>() {
                @Override
                public ObservableSource<BaseBean<String>> apply(String encrypt) throws Exception {
                    return mApiService.getCaptcha(encrypt);
                }
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 登录
     *
     * @param phone
     * @param code
     * @param envSeq
     * @return
     */
    public Observable<BaseInfo> login(String phone, String code, String envSeq) {
        // Only the phone is encrypted; code and envSeq are sent as given.
        return Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) throws Exception {
                    try {
                        String en = CipherUtils.encrypt(phone);
                        e.onNext(en);
                        e.onComplete();
                    } catch (Exception ex) {
                        e.onError(new BaseException(10000, "加密出错"));
                    }
                }
            }).flatMap(new Function<String, ObservableSource<BaseInfo>>() {
                @Override
                public ObservableSource<BaseInfo> apply(String encrypt) throws Exception {
                    return mApiService.login(encrypt, code, envSeq)
                        .compose(RxHttpUtils.convert());
                }
            }).map(new Function<BaseInfo, BaseInfo>() {
                @Override
                public BaseInfo apply(BaseInfo baseInfo) throws Exception {
                    // memberId, nickName and phone are decrypted unconditionally, while
                    // criticalPhone is decrypted only when non-empty, so a null or empty value
                    // stays as returned. Any failure is rethrown as BaseException code 10000,
                    // ending the stream with onError.
                    try {
                        baseInfo.setMemberId(CipherUtils.decrypt(baseInfo.getMemberId()));
                        baseInfo.setNickName(CipherUtils.decrypt(baseInfo.getNickName()));
                        baseInfo.setPhone(CipherUtils.decrypt(baseInfo.getPhone()));
                        String criticalPhone = baseInfo.getCriticalPhone();
                        if (!TextUtils.isEmpty(criticalPhone))
                            baseInfo.setCriticalPhone(CipherUtils.decrypt(criticalPhone));
                    } catch (Exception e) {
                        throw new BaseException(10000, "解密出错");
                    }
                    return baseInfo;
                }
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 设置个人信息
     *
     * @param fields
     * @return
     */
    public Observable<BaseBean<Object>> setPersonInfo(Map<String, String> fields) {
        // Fields are sent as given, with no encryption or convert step, so the BaseBean is emitted
        // whole.
        return mApiService.setPersonInfo(fields)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 设置头像
     *
     * @param memberId
     * @param avatar
     * @return
     */
    public Observable<BaseBean<Object>> setAvatar(String memberId, String avatar) {
        return mApiService.setAvatar(memberId, avatar)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取基本信息
     *
     * @param envSeq
     * @param memberSeq
     * @return
     */
    public Observable<BaseInfo> getBaseInfo(String envSeq, String memberSeq) {
        // Neither argument is encrypted before sending.
        return mApiService.getBaseInfo(envSeq, memberSeq)
            .compose(RxHttpUtils.convert())
            .map(new Function<BaseInfo, BaseInfo>() {
                @Override
                public BaseInfo apply(BaseInfo baseInfo) throws Exception {
                    // Same decryption as login but without a try/catch, so a decrypt failure
                    // reaches the subscriber as its original exception rather than BaseException
                    // 10000.
                    baseInfo.setMemberId(CipherUtils.decrypt(baseInfo.getMemberId()));
                    baseInfo.setNickName(CipherUtils.decrypt(baseInfo.getNickName()));
                    baseInfo.setPhone(CipherUtils.decrypt(baseInfo.getPhone()));
                    String criticalPhone = baseInfo.getCriticalPhone();
                    if (!TextUtils.isEmpty(criticalPhone))
                        baseInfo.setCriticalPhone(CipherUtils.decrypt(criticalPhone));
                    return baseInfo;
                }
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}
