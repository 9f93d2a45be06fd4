/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable that performs
 * the request when subscribed. Fixed-path methods are resolved against the base URL set in
 * HttpManager and wrap their payload in BaseBean. The generic head, get, postFormBody, postJson
 * and download methods instead take their address through @Url and return the raw body.
 * HttpManager wraps these methods, adding threading, encryption and unwrapping.
 */
package com.zenretra.userapp.http;

import com.zenretra.http.bean.BaseBean;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.EnvInfo;
import com.zenretra.userapp.bean.ServerInfo;
import com.zenretra.userapp.bean.UpdateBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * POST with no parameters, so no body fields are declared for this request.
     */
    @POST("v1/sinfo/access_server_get")
    Observable<BaseBean<ServerInfo>> getServerInfo();

    @FormUrlEncoded
    @POST("v1/sinfo/real_server_get")
    Observable<BaseBean<EnvInfo>> uploadEnvironment(@Field("imsi") String imsi,
                                                    @Field("mac") String mac,
                                                    @Field("imei") String imei,
                                                    @Field("latitude") String latitude,
                                                    @Field("longitude") String longitude,
                                                    @Field("env_seq") String envSeq,
                                                    @Field("check") String check);

    /**
     * 发送验证码
     *
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("v1/sms/send_code")
    Observable<BaseBean<String>> getCaptcha(@Field("phone") String phone);

    /**
     * 登录
     *
     * @param phone
     * @param code
     * @param envSeq
     * @return
     */
    @FormUrlEncoded
    @POST("v1/member/login")
    Observable<BaseBean<BaseInfo>> login(@Field("phone") String phone,
                                         @Field("code") String code,
                                         @Field("envSeq") String envSeq);

    /**
     * 设置个人信息
     *
     * @param fields
     * @return
     */
    @FormUrlEncoded
    @POST("v1/member/set_person_info")
    Observable<BaseBean<Object>> setPersonInfo(@FieldMap Map<String, String> fields);

    /**
     * 设置头像
     *
     * @param memberId
     * @param avatar
     * @return
     */
    @FormUrlEncoded
    @POST("v1/member/set_avatar")
    Observable<BaseBean<Object>> setAvatar(@Field("memberId") String memberId, @Field("avatar") String avatar);

    /**
     * 获取基本信息
     *
     * @param envSeq
     * @param memberSeq
     * @return
     */
    @FormUrlEncoded
    @POST("v1/member/get_baseinfo")
    Observable<BaseBean<BaseInfo>> getBaseInfo(@Field("envSeq") String envSeq, @Field("memberSeq") String memberSeq);

    /**
     * 版本更新
     * @param url
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<UpdateBean>> update(@Url() String url, @Field("app_sign") String sign);

    /**
     * 一键呼救（一键警告）
     * @param phone
     * @param paramOne
     * @param paramTwo
     * @param paramThree
     * @return
     */
    @FormUrlEncoded
    @POST("coupon/sms/sendToEmergency")
    Observable<BaseBean<Object>> sendToEmergency(@Field("phone") String phone,
                                                 @Field("paramOne") String paramOne,
                                                 @Field("paramTwo") String paramTwo,
                                                 @Field("paramThree") String paramThree);

    /**
     * 封装
     *
     * @param url
     * @return
     */
    @HEAD
    Observable<Void> head(@Url String url);

    @GET
    Observable<ResponseBody> get(@Url String url);

    /**
     * Each map entry is appended as a query parameter, its value turned into a string by the
     * registered converters.
     */
    @GET
    Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Each map entry becomes one multipart part whose name is the map key and whose content is the
     * supplied RequestBody.
     */
    @Multipart
    @POST
    Observable<ResponseBody> postFormBody(@Url String url, @PartMap Map<String, RequestBody> request);

    /**
     * The body is serialized by the first registered converter that accepts its declared type; for
     * an Object parameter that is Gson in HttpManager's setup, since Scalars only takes String and
     * primitive types.
     */
    @POST
    Observable<ResponseBody> postJson(@Url String url, @Body Object object);

    @GET
    @Headers("signature:1")
    @Streaming
    Observable<ResponseBody> download(@Url String url);
}
