/*
 * Holds one Retrofit client for the login service and exposes its endpoints as RxJava streams,
 * reached through getInstance. The plain calls pass straight to ApiService and only set the IO
 * scheduler. The account calls first build their request on the IO thread, by hashing the app
 * signature or encrypting a JSON map with CipherUtils, and then flatMap into the request. They
 * unwrap the BaseBean with RxHttpUtils.convert and decrypt response fields with keys held by
 * UserHelper. Some methods deliver results on the main thread and others on an IO thread, and any
 * encryption or decryption failure surfaces as a BaseException with code 10000.
 */
package com.quatetra.login.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.EnvInfo;
import com.quatetra.login.bean.ServerInfo;
import com.quatetra.login.bean.UpdateBean;
import com.quatetra.login.http.intercepter.HttpRequestInterceptor;
import com.quatetra.login.http.intercepter.HttpRequestParamsInterceptor;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.http.HttpBuilder;
import com.zenretra.http.RxHttpUtils;
import com.zenretra.http.bean.BaseBean;
import com.zenretra.http.exception.BaseException;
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * @ClassName: HttpManager
 * @Description: 一般网络请求的接口管理者
 */
public class HttpManager {
    /**
     * This code is shared by encryption and decryption failures alike, so the code alone does not
     * tell which step failed.
     */
    private static final int CODE_ENCODE_ERROR = 10000;
    /**
     * The field is volatile so the double-checked lock in getInstance never hands out a reference
     * to a partly built instance.
     */
    private static volatile HttpManager sHttpManager;
    /**
     * Holds the application context from the first getInstance call; it is used to read device
     * identifiers and the app signature.
     */
    private Context mContext;
    private ApiService mApiService;

    private HttpManager(Context context) {
        this.mContext = context;
        HttpBuilder builder = new HttpBuilder();
        builder.baseUrl("https://user.login-api.example:25002");
        builder.addInterceptor(new HttpRequestParamsInterceptor(context));
        builder.addInterceptor(new HttpRequestInterceptor());
        //添加RxJava2CallAdapterFactory使接口可以返回Observable,
        //添加ScalarsConverterFactory可以处理字符串等基本类型,
        //添加GsonConverterFactory可以将json字符串转化为指定的bean类实体
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // Retrofit asks converter factories in the order they were added, so scalars must come
        // before Gson, which would otherwise claim String and primitive types too.
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create());
        // Retrofit creates the ApiService implementation once here, and every method below reuses
        // it.
        mApiService = builder.build().create(ApiService.class);
    }


    /**
     * Only the first caller's context is kept; later calls return the same instance and ignore
     * their argument.
     */
    public static HttpManager getInstance(Context context) {
        if (sHttpManager == null) {
            synchronized (HttpManager.class) {
                // This second null check, inside the lock, stops two threads that both passed the
                // first check from each building an instance.
                if (sHttpManager == null) {
                    //防止context强制引用  使用了applicationContext
                    sHttpManager = new HttpManager(context.getApplicationContext());
                }
            }
        }
        return sHttpManager;
    }

    /**
     * HEAD 请求
     * @return
     */
    public Observable<Void> head(String url) {
        // These plain wrappers only set subscribeOn, so their subscribers receive results on an IO
        // thread, not the main thread.
        return mApiService.head(url)
                .subscribeOn(Schedulers.io());
    }

    /**
     * get 请求
     * @param url
     * @return
     */
    public Observable<ResponseBody> get(String url){
        return mApiService.get(url)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 文件下载
     * @param url
     * @return
     */
    public Observable<ResponseBody> download(String url){
        // The streaming annotation leaves the body unread, so the subscriber must read and close
        // the ResponseBody itself.
        return mApiService.download(url)
                .subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> get(String url, Map<String,Object>params){
        return mApiService.get(url,params)
                .subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> postFormBody(String url, Map<String,RequestBody>params){
        return mApiService.postFormBody(url,params)
                .subscribeOn(Schedulers.io());

    }

    public Observable<ResponseBody> postJson(String url, Object o){
        return mApiService.postJson(url,o)
                .subscribeOn(Schedulers.io());

    }

    /**
     * Emits the server's UpdateBean on the main thread.
     */
    public Observable<UpdateBean> update() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The app signature from AppUtils is hashed with CipherUtils.MD5Encode and
                    // lowercased, so the server always gets lowercase letters whatever case the
                    // hash returns.
                    emitter.onNext(CipherUtils
                            .MD5Encode(AppUtils.getAppSign(mContext))
                            .toLowerCase());
                    emitter.onComplete();
                } catch (Exception e) {
                    // Any hashing failure becomes a BaseException with code 10000, and the
                    // original exception is not attached.
                    emitter.onError(new BaseException(CODE_ENCODE_ERROR, "加密出错"));
                }
            }
        }).flatMap(new Function<String, ObservableSource<UpdateBean>>() {
            @Override
            public ObservableSource<UpdateBean> apply(String app_sign) throws Exception {
                // The full URL overrides the base URL for this request only. retryWhen wraps only
                // this inner request, so a retry resends the same app_sign without hashing again.
                return mApiService
                        .update("https://up.login-api.example/v1/csec/version_check", app_sign)
                        .compose(RxHttpUtils.convert())//通过转换过滤掉后台返回的code对应的错误
                        .retryWhen(RxHttpUtils.retryWhen());//网络请求失败时重连
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取综合网络服务器信息
     */
    public Observable<ServerInfo> getServerInfo() {
        // convert turns BaseBean<ServerInfo> into ServerInfo, so subscribers get only the payload.
        return mApiService.getServerInfo()
                .compose(RxHttpUtils.convert())//通过转换过滤掉后台返回的code对应的错误
                .subscribeOn(Schedulers.io());
    }

    public Observable<EnvInfo> uploadEnvironment(double latitude,
                                                 double longitude,
                                                 String envSeq,
                                                 String key) {
        // SystemUtils is queried on every call, and this class keeps no copy of the identifiers.
        String imei = SystemUtils.getImei(mContext);
        String imsi = SystemUtils.getImsi(mContext);
        String mac = SystemUtils.getMac(mContext);
        // String.valueOf gives the shortest decimal that round-trips the double: for example, 31.2
        // becomes "31.2", while 0.00001 becomes "1.0E-5".
        String lat = String.valueOf(latitude);
        String lon = String.valueOf(longitude);
        // The key argument is sent as the check field. Unlike getServerInfo, results arrive on the
        // main thread and failed requests are retried as RxHttpUtils.retryWhen decides.
        return mApiService.uploadEnvironment(imsi, mac, imei, lat, lon, envSeq, key)
                .compose(RxHttpUtils.convert())
                .retryWhen(RxHttpUtils.retryWhen())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as the overload above, adding the phone field between longitude and envSeq.
     */
    public Observable<EnvInfo> uploadEnvironment(double latitude,
                                                 double longitude,
                                                 String phone,
                                                 String envSeq,
                                                 String key) {

        String imei = SystemUtils.getImei(mContext);
        String imsi = SystemUtils.getImsi(mContext);
        String mac = SystemUtils.getMac(mContext);
        String lat = String.valueOf(latitude);
        String lon = String.valueOf(longitude);
        return mApiService.uploadEnvironment(imsi, mac, imei, lat, lon, phone, envSeq, key)
                .compose(RxHttpUtils.convert())
                .retryWhen(RxHttpUtils.retryWhen())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * convert is not applied, so the response keeps its BaseBean wrapper and the caller reads the
     * code and message itself.
     */
    public Observable<BaseBean<String>> getCaptcha(String phone) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // Encryption runs inside the stream, so it happens on the IO thread at
                    // subscription time and a failure reaches onError instead of throwing when
                    // login code calls this method.
                    emitter.onNext(CipherUtils.AppRsaEncrypt(phone));
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(new BaseException(CODE_ENCODE_ERROR, "加密出错"));
                }
            }
        }).flatMap(new Function<String, ObservableSource<BaseBean<String>>>() {
            @Override
            public ObservableSource<BaseBean<String>> apply(String rsa) throws Exception {
                return mApiService.getCaptcha(rsa);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns ObservableSource rather than Observable, so a caller needs Observable.wrap or a
     * flatMap to chain operators.
     */
    public ObservableSource<BaseInfo> login(String phone,
                                            String code, String envSeq) {
        Log.d("login", "envSeq=" + envSeq);
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // A new 64-length key is made on each login attempt and saved through
                    // UserHelper before the request. The map step below reads it back from
                    // UserHelper, so saving it first is what lets the response be decrypted.
                    String key = CipherUtils.keyGenerator(64);
                    UserHelper.get().saveAppAesKey(key);
                    Log.d("login", "appAesKey generated");
                    // The phone, code, envSeq and key go into one map. Gson serialises it to a
                    // JSON object, which is encrypted as a whole and sent as the single value
                    // field.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phone", phone);
                    map.put("code", code);
                    map.put("envSeq", envSeq);
                    map.put("key", key);
                    emitter.onNext(CipherUtils.AppRsaEncrypt(new Gson().toJson(map)));
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(new BaseException(CODE_ENCODE_ERROR, "加密出错"));
                }
            }
        }).flatMap(new Function<String, ObservableSource<BaseInfo>>() {
            @Override
            public ObservableSource<BaseInfo> apply(String rsa) throws Exception {
                // convert strips the BaseBean, so the map below receives a BaseInfo directly.
                return mApiService.login(rsa).compose(RxHttpUtils.convert());
            }
        })
                .map(new Function<BaseInfo, BaseInfo>() {
                    @Override
                    public BaseInfo apply(BaseInfo baseInfo) throws Exception {

                        //用本地生成的appAesKey解密登录返回的信息
                        try {
                            // serviceAesKey, nickName and phone are decrypted unconditionally with
                            // the app key, and any one that fails to decrypt fails the whole login
                            // with code 10000.
                            baseInfo.setServiceAesKey(CipherUtils.AppRsaAesDecrypt(baseInfo.getServiceAesKey(),
                                    UserHelper.get().getAppAesKey()));
                            baseInfo.setNickName(CipherUtils.AppRsaAesDecrypt(baseInfo.getNickName(),
                                    UserHelper.get().getAppAesKey()));
                            baseInfo.setPhone(CipherUtils.AppRsaAesDecrypt(baseInfo.getPhone(),
                                    UserHelper.get().getAppAesKey()));
                            String criticalPhone = baseInfo.getCriticalPhone();
                            // criticalPhone is decrypted only when it is non-empty; a null or
                            // empty value passes through unchanged.
                            if (!TextUtils.isEmpty(criticalPhone)) {
                                baseInfo.setCriticalPhone(CipherUtils.AppRsaAesDecrypt(criticalPhone
                                        , UserHelper.get().getAppAesKey()));
                            }
                            return baseInfo;
                        } catch (Exception e) {
                            // Throwing inside map ends the stream with this error, and the partly
                            // decrypted BaseInfo is not emitted.
                            throw new BaseException(CODE_ENCODE_ERROR, "解密出错");
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Returns the raw BaseBean without convert, on the main thread; this method sends params as
     * given, with no encryption step of its own.
     */
    public Observable<BaseBean<Object>> setPersonInfo(Map<String, String> params) {
        return mApiService.setPersonInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<Object>> setAvatar(String memberSeq,String avatar){
        return mApiService.setAvatar(memberSeq, avatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Decrypts with the service key held by UserHelper, not the app key used in login. This class
     * reads that key but never stores it, so it must already be in UserHelper when the response
     * arrives.
     */
    public Observable<BaseInfo> getBaseInfo(String envSeq, String memberSeq){
        return mApiService.getBaseInfo(envSeq, memberSeq)
                .compose(RxHttpUtils.convert())
                .map(new Function<BaseInfo, BaseInfo>() {
                    @Override
                    public BaseInfo apply(BaseInfo baseInfo) throws Exception {

                        //用serviceAesKey解密个人信息
                        try {
                            Log.d("getBaseInfo", "decrypt base info");
                            // As in login, nickName and phone are always decrypted and
                            // criticalPhone only when it is non-empty.
                            baseInfo.setNickName(CipherUtils.AppRsaAesDecrypt(baseInfo.getNickName(),
                                    UserHelper.get().getServiceAesKey()));
                            baseInfo.setPhone(CipherUtils.AppRsaAesDecrypt(baseInfo.getPhone(),
                                    UserHelper.get().getServiceAesKey()));
                            String criticalPhone = baseInfo.getCriticalPhone();
                            if (!TextUtils.isEmpty(criticalPhone)) {
                                baseInfo.setCriticalPhone(CipherUtils.AppRsaAesDecrypt(criticalPhone
                                        , UserHelper.get().getServiceAesKey()));
                            }
                            return baseInfo;
                        } catch (Exception e) {
                            throw new BaseException(CODE_ENCODE_ERROR, "解密出错");
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The parameters map to different JSON keys: menberSeq goes under key, time under value and
     * evSeq under ev.
     */
    public ObservableSource<EnvInfo> uploadEnvSeq(String menberSeq,
                                                            String time,
                                                            String evSeq) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("key", menberSeq);
                    map.put("value", time);
                    map.put("ev", evSeq);
                    // The JSON is encrypted and sent as the single value field, as in login.
                    emitter.onNext(CipherUtils.AppRsaEncrypt( new Gson().toJson(map)));
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(new BaseException(CODE_ENCODE_ERROR, "加密出错"));
                }
            }
        }).flatMap(new Function<String, ObservableSource<EnvInfo>>() {
            @Override
            public ObservableSource<EnvInfo> apply(String rsa) throws Exception {
                return mApiService.uploadEnvSeq(rsa)
                        .compose(RxHttpUtils.convert());
            }
        }).map(new Function<EnvInfo, EnvInfo>() {
            @Override
            public EnvInfo apply(EnvInfo envInfo) throws Exception {

                try {
                   // Only envSeq is decrypted, with the service key from UserHelper; the other
                   // EnvInfo fields pass through as received.
                   envInfo.setEnvSeq(CipherUtils.AppRsaAesDecrypt(envInfo.getEnvSeq(),
                            UserHelper.get().getServiceAesKey()));
                   return envInfo;
                } catch (Exception e) {
                    throw new BaseException(CODE_ENCODE_ERROR, "解密出错");
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
