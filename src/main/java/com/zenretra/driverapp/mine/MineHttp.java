/*
 * Singleton client for the driver's account screens: trip lists and trip details, the real-time
 * position switch, work status and sound settings, the service phone and feedback, bank card
 * checks and the platform fee. Each method builds a fresh HttpParams and usually adds the current
 * login token. It then passes the URL, the parameters, the bean class for the reply and the
 * caller's callback to the shared OkGoWrapper, and the outcome reaches the caller only through
 * that callback. The token is read from UserHelper on every call, so requests follow whichever
 * user is logged in at that moment.
 */
package com.zenretra.driverapp.mine;

import cn.dlc.commonlibrary.okgo.OkGoWrapper;
import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.okgo.callback.MyCallback;

import com.lzy.okgo.model.HttpParams;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.driverapp.base.BaseBean;
import com.zenretra.driverapp.mine.bean.BandNO;
import com.zenretra.driverapp.mine.bean.BandNO2;
import com.zenretra.driverapp.mine.bean.BankModel;
import com.zenretra.driverapp.mine.bean.DriverPlatformFeeBean;
import com.zenretra.driverapp.mine.bean.RealTimePositionInfoBean;
import com.zenretra.driverapp.mine.bean.SelectSettingBean;
import com.zenretra.driverapp.mine.bean.SelectTravelBean;
import com.zenretra.driverapp.main.sharecar.bean.ServicePhoneBean;
import com.zenretra.driverapp.mine.bean.TripListBean;
import com.zenretra.driverapp.mine.bean.TripListBean2;
import com.zenretra.utils.PreferencesUtils;

public class MineHttp {

    private final OkGoWrapper mOkGoWrapper;
    private static PreferencesUtils mPreferencesUtils;

    private MineHttp() {
        mOkGoWrapper = OkGoWrapper.instance();
    }

    /**
     * Holder class: the JVM creates sInstance only on the first get() and guarantees a single
     * instance even when threads race.
     */
    private static class InstanceHolder {
        private static final MineHttp sInstance = new MineHttp();
    }

    public static MineHttp get() {
        return InstanceHolder.sInstance;
    }

    /**
     * Read fresh for each request rather than cached.
     */
    private String getToken(){
        return UserHelper.get().getToken();
    }

    /**
     *
     * 行程列表
     * 当前登录的司机分页查询订单列表
     */
    public void getTripList(int page, int passWord, Bean01Callback<TripListBean> baseCallback) {
        // passWord is sent as the page size under "limit"; page goes out as given.
        String url= "https://sapi.rideapp.example/api/driver/trip/list";
        HttpParams params = new HttpParams();
        // An empty boolean array leaves HttpParams on its default of replacing any earlier value
        // for the same key; every put in this class uses the same pattern.
        params.put("token",getToken(),new boolean[0]);
        params.put("page",page,new boolean[0]);
        params.put("limit",passWord,new boolean[0]);
        // TripListBean is the type the reply is read into before it reaches baseCallback.
        mOkGoWrapper.post(url,null,params, TripListBean.class,baseCallback);
    }

    /**
     *
     * 行程列表
     *
     */
    public void getTripList2(int page, int passWord, MyCallback<TripListBean2> baseCallback) {
        // Differs from getTripList in host and path: the page size is named "size", a fixed target
        // of "0" is added and the reply goes to a MyCallback.
        String url= "https://kapi.rideapp.example/api/member/pageOrders";
        HttpParams params = new HttpParams();
        params.put("token",getToken(),new boolean[0]);
        params.put("page",page,new boolean[0]);
        params.put("size",passWord,new boolean[0]);
        params.put("target","0",new boolean[0]);
        mOkGoWrapper.post(url,null,params, TripListBean2.class,baseCallback);
    }

    /**
     * 查询行程信息接口
     */
    public void selectTravel(int OrderId,  Bean01Callback<SelectTravelBean> bean01Callback) {
        String url= "https://sapi.rideapp.example/api/driver/trip/selectTravel";
        HttpParams params = new HttpParams();
        params.put("token",getToken(),new boolean[0]);
        // The order id is sent as a number under "orderId".
        params.put("orderId",OrderId,new boolean[0]);
        mOkGoWrapper.post(url,null,params, SelectTravelBean.class,bean01Callback);

    }

    /**
     * 实时位置信息接口
     */
    public void realTimePositionInfo( Bean01Callback<RealTimePositionInfoBean> bean01Callback) {
        String url= "https://sapi.rideapp.example/api/driver/switch/realTimePosition/info";
        HttpParams params = new HttpParams();
        params.put("token",getToken(),new boolean[0]);
        // Both this query and realTimePositionSet read their replies as RealTimePositionInfoBean.
        mOkGoWrapper.post(url,null,params, RealTimePositionInfoBean.class,bean01Callback);

    }
    /**
     * 实时位置接口
     *
     */
    public void realTimePositionSet( int status,
                                     Bean01Callback<RealTimePositionInfoBean> bean01Callback) {
        String url= "https://sapi.rideapp.example/api/driver/switch/realTimePosition/set";
        HttpParams params = new HttpParams();
        params.put("token",getToken(),new boolean[0]);
        // status is sent as given, with no range check here.
        params.put("status",status,new boolean[0]);
        mOkGoWrapper.post(url,null,params, RealTimePositionInfoBean.class,bean01Callback);

    }

    /**
     * 查询设置接口
     */
    public void selectSetting( Bean01Callback<SelectSettingBean> bean01Callback) {
        String url= "https://sapi.rideapp.example/api/driver/switch/selectSetting";
        HttpParams params = new HttpParams();
        params.put("token",getToken(),new boolean[0]);
        // selectSetting, updateRealStatus and updateSoundPrompt all read their replies as
        // SelectSettingBean.
        mOkGoWrapper.post(url,null,params, SelectSettingBean.class,bean01Callback);

    }
    /**
     * 更新出工状态
     */
    public void updateRealStatus(int realStatus,
                                 Bean01Callback<SelectSettingBean> bean01Callback) {
        String url= "https://sapi.rideapp.example/api/driver/switch/updateRealStatus";
        HttpParams params = new HttpParams();
        params.put("token",getToken(),new boolean[0]);
        params.put("realStatus",realStatus,new boolean[0]);
        mOkGoWrapper.post(url,null,params, SelectSettingBean.class,bean01Callback);

    }
    /**
     * 更新订单声音提示
     */
    public void updateSoundPrompt( int soundPrompt,
                                   Bean01Callback<SelectSettingBean> bean01Callback) {
        String url= "https://sapi.rideapp.example/api/driver/switch/updateSoundPrompt";
        HttpParams params = new HttpParams();
        params.put("token",getToken(),new boolean[0]);
        params.put("soundPrompt",soundPrompt,new boolean[0]);
        mOkGoWrapper.post(url,null,params, SelectSettingBean.class,bean01Callback);

    }
    /**客服电话*/
    public void servicePhone( Bean01Callback<ServicePhoneBean> bean01Callback) {
        String url= "https://sapi.rideapp.example/api/service/phone";
        HttpParams params = new HttpParams();
        params.put("token",getToken(),new boolean[0]);
        mOkGoWrapper.post(url,null,params, ServicePhoneBean.class,bean01Callback);

    }
    /**提交意见反馈*/
    public void serviceFeedback( String content, Bean01Callback<ServicePhoneBean> bean01Callback) {
        String url= "https://sapi.rideapp.example/api/service/feedback";
        HttpParams params = new HttpParams();
        params.put("token",getToken(),new boolean[0]);
        // The content is sent as given, with no emptiness or length check here, and the reply is
        // read with the same ServicePhoneBean as servicePhone.
        params.put("content",content,new boolean[0]);
        mOkGoWrapper.post(url,null,params, ServicePhoneBean.class,bean01Callback);

    }
    /**校验银行卡是否绑定其他账户
     */
    public void vaildateCard(String cardNo, Bean01Callback<BaseBean> bean01Callback) {
        String url= "https://zf.rideapp.example/pay/deposit/vaildateCard";
        HttpParams params = new HttpParams();
        // Unlike the token-based calls, this one sends only the card number, under "deposit_card".
        params.put("deposit_card",cardNo,new boolean[0]);
        mOkGoWrapper.post(url,null,params, BaseBean.class,bean01Callback);

    }
    /**获取银行卡列表*/
    public void getBankCardList(MyCallback<BankModel> bean01Callback){
        String url= "http://ims.rideapp.example/api/common/banklist";
        HttpParams params = new HttpParams();
        // A GET with an empty parameter set and no token, over plain http.
        mOkGoWrapper.get(url,null,params, BankModel.class,bean01Callback);

    }

    /**根据银行卡试别出不同的银行卡号组合信息*/
    public void bankCardNo(String cardNo, Bean01Callback<BandNO> bean01Callback){
        String url= "https://sapi.rideapp.example/api/data/vali/bankCardNo";
        HttpParams params = new HttpParams();
        // Sends only the card number, without a token.
        params.put("bankCardNo",cardNo,new boolean[0]);
        mOkGoWrapper.post(url,null,params, BandNO.class,bean01Callback);

    }

    /**校验银行卡*/
    public void CheckBankCardNumber(String cardNo, MyCallback<BandNO2> bean01Callback){
        // Posts to an outside card-validation service rather than the app's own hosts;
        // cardBinCheck is sent as the string "true", and the URL already ends in "?".
        String url= "https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?";
        HttpParams params = new HttpParams();
        params.put("cardNo",cardNo,new boolean[0]);
        params.put("cardBinCheck","true",new boolean[0]);
        mOkGoWrapper.post(url,null,params, BandNO2.class,bean01Callback);

    }
    /**查询司机平台费信息*/
    public void QueryDriverPlatformFee(MyCallback<DriverPlatformFeeBean> myCallback){
        String url = "https://kapi.rideapp.example/api/payment/queryDriverPlatformFee";
        HttpParams params = new HttpParams();
        // Takes the token from UserHelper directly and uses the wrapper's post overload without
        // the null argument the other methods pass.
        params.put("token", UserHelper.get().getToken(),new boolean[0]);
        mOkGoWrapper.post(url,params,DriverPlatformFeeBean.class,myCallback);
    }
}
