/*
 * Declares the HTTP endpoints as a Retrofit interface, and HttpManager creates the implementation
 * and wraps each method with threading and response handling. Methods with an @Url parameter send
 * to a full address from the caller instead of the base URL and return the raw body. The other
 * methods post form fields to fixed paths and return a BaseBean envelope around the typed payload.
 * Each returned Observable is cold, so nothing is sent until it is subscribed.
 */
package com.quatetra.login.http;

import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.EnvInfo;
import com.quatetra.login.bean.ServerInfo;
import com.quatetra.login.bean.UpdateBean;
import com.zenretra.http.bean.BaseBean;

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
     * 文件下载
     * 使用@Streaming注解，说明这个请求不会将数据全部加载到内存中(适用于大文件)，
     * 系统默认是将请求到的数据都加载到内存中的
     * @param url
     * @return
     */
    @Streaming
    @Headers("signature:1")
    @GET
    Observable<ResponseBody> download(@Url String url);

    /**
     * get 请求
     */
    @GET
    Observable<ResponseBody> get(@Url String url);
    /**
     * Each map entry becomes one query parameter appended to url.
     */
    @GET
    Observable<ResponseBody>get(@Url String url ,@QueryMap Map<String,Object>params);

    /**
     * post 请求
     */
    @Multipart
    @POST
    Observable<ResponseBody> postFormBody(@Url String url,@PartMap Map<String, RequestBody> params);
    /**
     * The declared type is Object, so the scalars converter does not claim this body; Gson writes
     * it as JSON using the runtime type of the argument, which turns a String into a quoted JSON
     * string.
     */
    @POST
    Observable<ResponseBody> postJson(@Url String url, @Body Object body);

    /**
     * HEAD 请求
     */
    @HEAD
    Observable<Void> head(@Url String url);

    /**
     * 更新app
     * @param url
     * @param app_sign
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<UpdateBean>> update(@Url String url,
                                            @Field("app_sign") String app_sign);

    /**
     * 获取综合网络服务器信息
     */
    @POST("v1/sinfo/access_server_get")
    Observable<BaseBean<ServerInfo>> getServerInfo();

    /**
     * 上传周围环境信息
     */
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
     * This uses the same endpoint as the overload above but also sends a phone field; both send
     * envSeq as env_seq and the key as check.
     */
    @FormUrlEncoded
    @POST("v1/sinfo/real_server_get")
    Observable<BaseBean<EnvInfo>> uploadEnvironment(@Field("imsi") String imsi,
                                                    @Field("mac") String mac,
                                                    @Field("imei") String imei,
                                                    @Field("latitude") String latitude,
                                                    @Field("longitude") String longitude,
                                                    @Field("phone") String phone,
                                                    @Field("env_seq") String envSeq,
                                                    @Field("check") String check);

    /**
     * The parameter is named key, but its value goes out as the form field phone; HttpManager
     * passes the phone number after running it through CipherUtils.AppRsaEncrypt.
     */
    @FormUrlEncoded
    @POST("v1/sms/send_code")
    Observable<BaseBean<String>> getCaptcha(@Field("phone") String key);

    /**
     * The whole login payload travels as one encrypted string in the value field, built by
     * HttpManager from a JSON map.
     */
    @FormUrlEncoded
    @POST("v1/member/login")
    Observable<BaseBean<BaseInfo>> login(@Field("value") String value);

    /**
     * Each map entry becomes one form field named by its key.
     */
    @FormUrlEncoded
    @POST("v1/member/set_person_info")
    Observable<BaseBean<Object>> setPersonInfo(@FieldMap Map<String,String>map);

    @FormUrlEncoded
    @POST("v1/member/set_avatar")
    Observable<BaseBean<Object>> setAvatar(@Field("memberSeq") String memberSeq,
                                           @Field("avatar") String avatar);

    /**
     * These field names are camel case (envSeq, memberSeq), unlike env_seq in uploadEnvironment,
     * and must match the server's names exactly.
     */
    @FormUrlEncoded
    @POST("v1/member/get_baseinfo")
    Observable<BaseBean<BaseInfo>> getBaseInfo(@Field("envSeq") String envSeq,
                                               @Field("memberSeq") String memberSeq);

    /**
     * This sends the phone and three positional parameters as form fields under a path outside the
     * v1 group.
     */
    @FormUrlEncoded
    @POST("coupon/sms/sendToEmergency")
    Observable<BaseBean<Object>> sendToEmergency(@Field("phone") String phone,
                                           @Field("paramOne") String paramOne,
                                           @Field("paramTwo") String paramTwo,
                                           @Field("paramThree") String paramThree);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * of the base URL. It matches the other sinfo paths only because the base URL has no path.
     * HttpManager sends an encrypted JSON string in value.
     */
    @FormUrlEncoded
    @POST("/v1/sinfo/refresh_server_seq")
    Observable<BaseBean<EnvInfo>>uploadEnvSeq(@Field("value")String value);
}
