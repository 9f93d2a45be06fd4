/*
 * Declares the Retrofit HTTP endpoints the driver app calls, each returning an RxJava Observable
 * of either a raw body or a parsed bean. DriverHttpManager builds one implementation of this
 * interface and wraps every call with thread scheduling and, for some, request preparation or
 * response unwrapping. Annotated paths resolve against the base URL given to the builder, while
 * methods taking @Url let the caller pass a full address that replaces it.
 */
package com.zenretra.driverapp.http;

import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.IncomeInfoBean;
import com.quatetra.login.bean.ServerInfo;
import com.quatetra.login.bean.UpdateBean;
import com.zenretra.driverapp.mine.bean.GetMemberIdBean;
import com.zenretra.http.bean.BaseBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DriverApiService {

    /**
     * The response is returned unparsed, so the caller reads and decodes the ResponseBody itself.
     */
    @GET
    Observable<ResponseBody> get(@Url String url);

    /**
     * Each map entry is appended to the URL as a query parameter named by its key.
     */
    @GET
    Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);

    /**
     * The manager passes a full URL here, and sends the lowercase MD5 hex of the app signature as
     * the app_sign field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<UpdateBean>> update(@Url String url, @Field("app_sign") String appSign);

    //access_server_get
    @FormUrlEncoded
    @POST("v1/sinfo/access_server_get")
    Observable<BaseBean<ServerInfo>> getServerInfo(@Field("server_type") int serverType);

    //v1/sms/send_auth_code
    @FormUrlEncoded
    @POST("v1/sms/send_auth_code")
    Observable<com.zenretra.driverapp.base.BaseBean> sendAuthCode(@Field("type") int type, @Field("memberSeq") String memberSeq);

    /**
     * Each map entry becomes one multipart part whose name is the map key.
     */
    @Multipart
    @POST
    Observable<ResponseBody> postFormBody( @Url String url , @PartMap Map<String, RequestBody> formBody);

    /**
     * The body is serialized by the first converter that accepts its type, so a String goes
     * through the scalars converter as-is and other objects are converted by Gson.
     */
    @POST
    Observable<ResponseBody> postJson(@Url String url , @Body Object object);

    /**
     * The fixed signature header is added to every upload. The manager builds the body from a
     * memberSeq part plus one image part per file.
     */
    @Headers({"signature:1"})
    @POST("v1/image/upload")
    Observable<BaseBean<HashMap<String,String>>> upload(@Body MultipartBody body);

    /**
     * Each map value is sent as a form-encoded field named by its key.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> postField( @Url String url , @FieldMap Map<String , Object> params);

    /**
     * The manager fills this map, with some values already encrypted before they reach this call.
     */
    @FormUrlEncoded
    @POST("v1/member/set_driver_info")
    Observable<BaseBean<Object>> setDriverInfo(@FieldMap Map<String , String> params);

  @FormUrlEncoded
    @POST("v1/member/set_avatar")
    Observable<BaseBean<Object>> setAvatar(@Field("memberSeq")String memberSeq,@Field("avatar")String avatar);

  /**
   * The envSeq field carries the envId argument and the memberSeq field carries memberId.
   */
  @FormUrlEncoded
    @POST("v1/member/get_baseinfo")
    Observable<BaseBean<BaseInfo>> getBaseInfo(@Field("envSeq")String envId,@Field("memberSeq")String memberId );

    /**
     * Here the token travels as a request header, not as a form field.
     */
    @GET
    Observable<BaseBean<Map<String, String>>> getConfig(@Url String url,@Header("token") String token);

    //v1/withdraw/authentication
    @FormUrlEncoded
    @POST("v1/withdraw/authentication")
    Observable<BaseBean<Object>> authentication(@Field("memberSeq") String memberSeq, @Field("name") String name,
                                                @Field("identityCard") String identityCard, @Field("code") String code);

    //v1/withdraw/setPassword
    @FormUrlEncoded
    @POST("v1/withdraw/setPassword")
    Observable<BaseBean<Object>> setPassword(@Field("memberSeq") String memberSeq, @Field("password1") String password1,
                                             @Field("password2") String password2);

    //v1/withdraw/addBankCard
    @FormUrlEncoded
    @POST("v1/withdraw/addBankCard")
    Observable<BaseBean<Object>> addBankCard(@Field("memberSeq") String memberSeq, @Field("bankName") String bankName
            , @Field("bankCode") String bankCode, @Field("personBankcard") String personBankcard
            , @Field("bankcardPhotoFront") String bankcardPhotoFront, @Field("bankcardPhotoBack") String bankcardPhotoBack
            , @Field("personBankname") String personBankname);

    //v1/member/income_info
    @FormUrlEncoded
    @POST("v1/member/income_info")
    Observable<IncomeInfoBean> incomeInfo(@Field("memberSeq") String memberSeq);

    /**
     * The response is parsed straight into GetMemberIdBean rather than a BaseBean wrapper.
     */
    @FormUrlEncoded
    @POST("v1/member/validate_env")
    Observable<GetMemberIdBean> getMemberId(@Field("memberSeq") String memberSeq,@Field("envSeq") String envSeq);
}
