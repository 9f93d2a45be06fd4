/*
 * Sends the driver app's HTTP calls through one lazily created Retrofit service. The constructor
 * configures the client once: interceptors, Rx call adapter, converters and timeout. Most public
 * methods forward to DriverApiService, subscribe on the IO scheduler and usually deliver on the
 * Android main thread. Some first build the request inside Observable.create (signature hash,
 * multipart of compressed images, partly encrypted fields) and then flatMap into the network call.
 * Responses are either handed back raw, unwrapped with RxHttpUtils.convert, or decrypted field by
 * field.
 */
package com.zenretra.driverapp.http;

import android.content.Context;
import android.text.TextUtils;

import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.IncomeInfoBean;
import com.quatetra.login.bean.ServerInfo;
import com.quatetra.login.bean.UpdateBean;
import com.quatetra.login.utils.UserHelper;
import com.quatetra.login.http.intercepter.HttpRequestInterceptor;
import com.quatetra.login.http.intercepter.HttpRequestParamsInterceptor;
import com.zenretra.driverapp.story.AddStopBean;
import com.zenretra.driverapp.utils.GsonUtil;
import com.zenretra.http.HttpBuilder;
import com.zenretra.http.RxHttpUtils;
import com.zenretra.http.exception.BaseException;
import com.zenretra.utils.AppUtils;
import com.zenretra.utils.BitmapUtils;
import com.zenretra.utils.CipherUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class DriverHttpManager {

    /**
     * Holds the application context from getInstance; the params interceptor and the signature
     * lookup in update both use it.
     */
    private Context mContext;
    /**
     * volatile is required for double-checked locking, so a thread that sees a non-null value also
     * sees a fully constructed manager.
     */
    private static volatile DriverHttpManager sHttpManager;
    private DriverApiService mApiService;

    /**
     * Retrofit tries converter factories in the order added, so scalars handles String and
     * primitive bodies and responses before Gson gets the rest; swapping them would send Strings
     * through Gson.
     */
    private DriverHttpManager(Context context) {
        mContext = context;
        HttpBuilder builder = new HttpBuilder();
        builder.baseUrl("https://user.driver-api.example:25002");
        builder.addInterceptor(new HttpRequestParamsInterceptor(mContext));
        builder.addInterceptor(new HttpRequestInterceptor());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.connectTimeout(15, TimeUnit.SECONDS);
        mApiService = builder.build().create(DriverApiService.class);
    }

    /**
     * Only the first caller's context is used, and it is reduced to the application context so no
     * Activity is retained; contexts passed on later calls are ignored.
     */
    public static DriverHttpManager getInstance(Context context) {
        if (sHttpManager == null) {
            synchronized (DriverHttpManager.class) {
                if (sHttpManager == null) {
                    sHttpManager = new DriverHttpManager(context.getApplicationContext());
                }
            }
        }
        return sHttpManager;
    }

    //get
    public Observable<ResponseBody> get(String url) {
        // No observeOn is applied here, so results arrive on an IO thread and the caller must
        // switch threads before touching UI.
        return mApiService.get(url).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> get(String url, Map<String, Object> params) {
        return mApiService.get(url, params).subscribeOn(Schedulers.io());
    }


    /**
     * The streamed body is also read on the IO thread, which keeps large downloads off the main
     * thread as long as the caller does not reschedule.
     */
    public Observable<ResponseBody> download(String url) {
        return mApiService.download(url).subscribeOn(Schedulers.io());
    }


    public Observable<ResponseBody> postFormBody(String url, Map<String, RequestBody> params) {
        return mApiService.postFormBody(url, params).subscribeOn(Schedulers.io());
    }

    //post json
    public Observable<ResponseBody> postJson(String url, Object obj) {
        return mApiService.postJson(url, obj).subscribeOn(Schedulers.io());
    }

    //update
    public Observable<UpdateBean> update() {
        // Hashes the app signature before the request; any failure becomes a BaseException with
        // code 10000, so the network call is never made. retryWhen sits inside the flatMap, so
        // retries repeat only the version-check request, not the hashing.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    String sign = AppUtils.getAppSign(mContext);
                    String md5 = CipherUtils.MD5Encode(sign).toLowerCase();
                    emitter.onNext(md5);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(new BaseException(10000, "加密失败"));
                }
            }
        }).flatMap(new Function<String, ObservableSource<UpdateBean>>() {
            @Override
            public ObservableSource<UpdateBean> apply(String md5) throws Exception {
                return mApiService.update("https://up.driver-api.example/v1/csec/version_check", md5)
                        .compose(RxHttpUtils.<UpdateBean>convert())
                        .retryWhen(RxHttpUtils.retryWhen());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取服务器信息
    public Observable<ServerInfo> getServerInfo(int type) {
        // convert unwraps the BaseBean to its ServerInfo payload; no observeOn is set, so delivery
        // stays on the IO thread.
        return mApiService.getServerInfo(type)
                .compose(RxHttpUtils.<ServerInfo>convert())
                .subscribeOn(Schedulers.io());
    }

    //发送验证码
    public Observable<com.zenretra.driverapp.base.BaseBean> sendAuthCode(int type, String memberSeq) {
        // No convert step is applied, so the caller receives the wrapper bean and must check its
        // status itself.
        return mApiService.sendAuthCode(type, memberSeq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //上传图片
    public Observable<HashMap<String, String>> upload(final String memberSeq, final Map<String, Object> mulitFiles) {
        // Every map value must be a File, otherwise the cast throws. Each image is scaled and
        // recompressed by BitmapUtils with the arguments shown, then attached as image/jpeg under
        // its map key. Exceptions thrown here reach the subscriber through onError.
        return Observable.create(new ObservableOnSubscribe<MultipartBody>() {
            @Override
            public void subscribe(ObservableEmitter<MultipartBody> emitter) throws Exception {
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.addFormDataPart("memberSeq", memberSeq);
                for (Map.Entry<String, Object> temp : mulitFiles.entrySet()) {
                    String key = temp.getKey();
                    String picPath = ((File) temp.getValue()).getPath();
                    File file = BitmapUtils.compressQualityToFile(BitmapUtils.compressAdopt(picPath, 480, 640), 500);
                    RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    builder.addFormDataPart(key, file.getName(), imageBody);
                }
                // OkHttp's MultipartBody.Builder defaults to multipart/mixed, so the type must be
                // set to FORM for the server to receive multipart/form-data.
                builder.setType(MultipartBody.FORM);
                emitter.onNext(builder.build());
                emitter.onComplete();
            }
        }).flatMap(new Function<MultipartBody, ObservableSource<HashMap<String, String>>>() {
            @Override
            public ObservableSource<HashMap<String, String>> apply(MultipartBody body) throws Exception {
                // convert unwraps the response to the map returned by the server, which the caller
                // receives on the main thread.
                return mApiService.upload(body)
                        .compose(RxHttpUtils.<HashMap<String, String>>convert());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //设置司机信息
    public Observable<com.zenretra.http.bean.BaseBean<Object>> setDriverInfo(final Map<String, ?> map) {
        // Values are stringified with String.valueOf, so a null value is sent as the text "null".
        // The result is not passed through convert, so the caller checks the BaseBean status.
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                Map<String, String> params = new HashMap<String, String>();
                for (Map.Entry<String, ?> temp : map.entrySet()) {
                    String key = temp.getKey();
                    String value = String.valueOf(temp.getValue());
                    // Only these four keys are encrypted with the service AES key from UserHelper;
                    // every other key is sent as plain text.
                    if (key.equals("person_name") || key.equals("person_identity_card") || key.equals("member_critical_name")
                            || key.equals("member_critical_phone")) {
                        // If encryption throws, the exception ends this Observable through onError
                        // before any request is sent.
                        value = CipherUtils.AppAesRsaEncrypt(value, UserHelper.get().getServiceAesKey());
                    }
                    params.put(key, value);
                }
                emitter.onNext(params);
                emitter.onComplete();
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<com.zenretra.http.bean.BaseBean<Object>>>() {
            @Override
            public ObservableSource<com.zenretra.http.bean.BaseBean<Object>> apply(Map<String, String> stringStringMap) throws Exception {
                return mApiService.setDriverInfo(stringStringMap);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //设置用户头像
    public Observable<com.zenretra.http.bean.BaseBean<Object>> setAvatar(final String memberSeq, String url) {
        return mApiService.setAvatar(memberSeq, url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //获取用户信息
    public Observable<BaseInfo> getBaseInfo(String envId, String memberId) {
        // convert unwraps the payload, then the nickname and phone are always decrypted. The
        // critical phone is decrypted only when non-empty, since an empty value has nothing to
        // decrypt.
        return mApiService.getBaseInfo(envId, memberId)
                .compose(RxHttpUtils.<BaseInfo>convert())
                .map(new Function<BaseInfo, BaseInfo>() {
                    @Override
                    public BaseInfo apply(BaseInfo baseInfo) throws Exception {
                        try {
                            baseInfo.setNickName(CipherUtils.AppRsaAesDecrypt(baseInfo.getNickName(), UserHelper.get().getServiceAesKey()));
                            baseInfo.setPhone(CipherUtils.AppRsaAesDecrypt(baseInfo.getPhone(), UserHelper.get().getServiceAesKey()));
                            String crPhone = baseInfo.getCriticalPhone();
                            if (!TextUtils.isEmpty(crPhone)) {
                                baseInfo.setCriticalPhone(CipherUtils.AppRsaAesDecrypt(crPhone, UserHelper.get().getServiceAesKey()));
                            }
                            return baseInfo;
                        } catch (Exception e) {
                            // Any decryption failure is replaced by a BaseException with code
                            // 10000; the original exception is not kept.
                            throw new BaseException(10000, "解密出错");
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //v1/withdraw/authentication
    public Observable<com.zenretra.http.bean.BaseBean<Object>> authentication(String memberSeq, String name, String identityCard, String code) {
        return mApiService.authentication(memberSeq, name, identityCard, code)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    //setPassword
    public Observable<com.zenretra.http.bean.BaseBean<Object>> setPassword(String memberSeq, String password1, String password2) {
        return mApiService.setPassword(memberSeq, password1, password2)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<com.zenretra.http.bean.BaseBean<Object>> addBankCard(String memberSeq, String bankName
            , String bankCode, String personBankcard
            , String bankcardPhotoFront, String bankcardPhotoBack
            , String personBankname) {
        return mApiService.addBankCard(memberSeq, bankName, bankCode, personBankcard
                , bankcardPhotoFront, bankcardPhotoBack, personBankname)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<IncomeInfoBean> incomeInfo(String memberSeq) {
        return mApiService.incomeInfo(memberSeq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //添加途停点
    public Observable<com.zenretra.http.bean.BaseBean<Object>> addMutilStation(AddStopBean bean) {
        // The station list is serialized to one JSON string and sent as a single form field,
        // together with the travel id and the current token.
        Map<String, Object> parms = new HashMap<>();
        parms.put("stations", GsonUtil.getGson().toJson(bean.getStations()));
        parms.put("travelId", bean.getTravelId());
        parms.put("token",UserHelper.get().getToken());
        // The absolute URL replaces the configured base URL, so this request goes to a different
        // host than the annotated endpoints.
        return mApiService.postField("https://sapi.driver-api.example/api/v2/driver/addMutilStation", parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取配置
    public Observable<com.zenretra.http.bean.BaseBean<Map<String, String>>> fetchConfig() {
        // The token is read from UserHelper each time this is called, so the latest login token is
        // sent as the header.
        return mApiService.getConfig("https://sapi.driver-api.example/api/v2/driver/config/list",UserHelper.get().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
