/*
 * Groups the model-view-presenter contracts for each screen. Each XPresenter lists the requests a
 * screen can start, and the matching XView, an IView, gets a success and a failure callback for
 * each of those requests. Many success callbacks take only the inner DataBean of a response
 * entity, while every failure callback takes just a message string. DataListener is a separate
 * generic pair for handing one result of type T back from a data source.
 */
package com.quatetra.driver_faster.contract;

import com.quatetra.commonbase.imvp.IView;
import com.quatetra.driver_faster.ui.main.entity.AccountEnty;
import com.quatetra.driver_faster.ui.main.entity.DailyDataEnty;
import com.quatetra.driver_faster.ui.main.entity.DriverInfoEnty;
import com.quatetra.driver_faster.ui.main.entity.ExsitOrderEnty;
import com.quatetra.driver_faster.ui.main.entity.FlowDetailEnty;
import com.quatetra.driver_faster.ui.main.entity.MonthlySumEnty;
import com.quatetra.driver_faster.ui.main.entity.OrderListenEnty;
import com.quatetra.driver_faster.ui.main.entity.OrderQuotaEnty;
import com.quatetra.driver_faster.ui.main.entity.OwnerEnty;
import com.quatetra.driver_faster.ui.main.entity.PassageInfoEnty;
import com.quatetra.driver_faster.ui.main.entity.TileLaLngEnty;
import com.quatetra.driver_faster.ui.main.entity.TravelFinishEnty;

public class Contracts {

    /**
     * Generic result callback: successInfo delivers a value of type T, and failInfo gives only
     * text, so the receiver gets no error code or exception object.
     */
    public interface DataListener<T> {

        void successInfo(T info);

        void failInfo(String message);
    }

    /**
     * The token is passed in explicitly on each owner-info request.
     */
    public interface OwnerPresenter {
        void loadOwnerInfo(String token);
    }

    public interface OwnerView extends IView {
        void onLoadOwnerInfoSuccess(OwnerEnty info);

        void onLoadOwnerInfoFailed(String message);
    }

    /**
     * Main-screen requests; changeListenState sends the on/off value and a duty flag along with
     * the driver's current latitude and longitude.
     */
    public interface DFasterMainPresenter {
        //听单状态切换
        void changeListenState(int listenOnoff, boolean isDutyDirt, double latitude, double longitude);

        void creatTopic();

        void getTravelingOrder();

        void updateDriverInfo(String token, String drivingId);

        void getDailyData(String startTime);

    }

    /**
     * onChangeListenSuccess receives the whole OrderListenEnty, while the order, driver-info and
     * daily-data callbacks receive only each entity's inner DataBean.
     */
    public interface DFasterMainView extends IView {

        void onChangeListenSuccess(OrderListenEnty driverValue);

        void onChangeListenFailed(String message);

        /**
         * Success delivers only the channel name string, not an entity.
         */
        void onCreatTopicSuccess(String channelName);

        void onCreatTopicFailed(String message);

        //订单状态查询成功
        void onGetOrderSuccess(ExsitOrderEnty.DataBean info);

        //订单状态查询失败
        void onGetOrderFailed(String msg);

        //查询司机信息成功
        void onUpdateInfoSuccess(DriverInfoEnty.DataBean info);

        //查询司机信息失败
        void onUpdateInfoFailed(String msg);

        //查询每日数据成功
        void onGetDailyDataSuccess(DailyDataEnty.DataBean info);

        //查询每日数据失败
        void onGetDailyDataFailed(String msg);
    }

    /**
     * Each request sends a token with a single latitude/longitude pair.
     */
    public interface TileRealTimePresenter {
        void getTileLaLng(String token, double latitude, double longitude);
    }

    public interface TileRealTimeView  extends IView{

        void onGetTileLaLngSuccess(TileLaLngEnty.DataBean dataBean);

        void onGetTileLaLngFailed(String msg);
    }

    /**
     * Both requests are keyed by driver id alone and take no token parameter.
     */
    public interface DataBoardPresenter {
        void getOrderQuota(String driverId);

        void getMonthlySum(String driverId);
    }

    public interface DataBoardView  extends IView{

        void onGetOrderQuotaSuccess(OrderQuotaEnty.DataBean dataBean);

        void onGetOrderQuotaFailed(String msg);

        void onGetMonthlySumSuccess(MonthlySumEnty.DataBean dataBean);

        void onGetMonthlySumFailed(String msg);
    }

    /**
     * Unlike getDriverInfo's sibling updateDriverInfo, the driver id comes before the token here.
     */
    public interface DriverInfoPresenter {
        void getDriverInfo(String driverId, String token);
    }

    public interface DriverInfoView extends IView {
        void onGetDriverInfoSuccess(DriverInfoEnty.DataBean dataBean);

        /**
         * Implementers must override this method under the exact name onFetDriverInfoFailed.
         */
        void onFetDriverInfoFailed(String msg);
    }

    /**
     * getFlowDetail is keyed by a date string, while warnSMS and payByaOffLine each act on one
     * order id.
     */
    public interface OrderFlowPresenter {
        void getFlowDetail(String date);

        void warnSMS(String orderId);

        void payByaOffLine(String orderId);

    }

    /**
     * Outcomes of the warn and offline-pay requests arrive as plain message strings, both on
     * success and on failure.
     */
    public interface OrderFlowView extends IView {
        void onGetFlowDetailSuccess(FlowDetailEnty.DataBean dataBean);

        void onGetFlowDetailFailed(String msg);

        void onWarnSuccess(String msg);

        void onWarnFailed(String msg);

        void onPayOffLineSuccess(String msg);

        void onPayOffLineFailed(String msg);
    }

    /**
     * Each trip step sends the order id with the current latitude and longitude, while
     * callPassager needs only a phone number.
     */
    public interface TravelControllerPresenter {
        void arrivalStartPosition(String orderId, double latitude, double longitude);

        void pickUpPassager(String orderId, double latitude, double longitude);

        void travelFinish(String orderId, double latitude, double longitude);

        void callPassager(String phone);
    }

    /**
     * Arrival and pick-up succeed with TravelFinishEnty.DataBean and finishing succeeds with
     * AccountEnty.DataBean. A call succeeds with the whole TravelFinishEnty rather than its
     * DataBean.
     */
    public interface TravelControllerView  extends IView{
        void onArrivalSuccess(TravelFinishEnty.DataBean dataBean);

        void onArrivalFailed(String msg);

        void onPickUpSuccess(TravelFinishEnty.DataBean dataBean);

        void onPickUpFailed(String msg);

        void onFinishSuccess(AccountEnty.DataBean dataBean);

        void onFinishFailed(String msg);

        void onCallSuccess( TravelFinishEnty phone);

        void onCallFailed(String msg);
    }

    /**
     * Repeats the trip steps of TravelControllerPresenter and adds cancelOrder, which takes a
     * cause plus free-text content, and getOrderInfo, which looks up an order by id.
     */
    public interface PickUpPresenter {
        void cancelOrder(String orderId, String cause, String content);

        void arrivalStartPosition(String orderId, double latitude, double longitude);

        void pickUpPassager(String orderId, double latitude, double longitude);

        void travelFinish(String orderId, double latitude, double longitude);

        void callPassager(String phoneNumber);

        void getOrderInfo(String orderId);

    }

    /**
     * Implementers must use the method names onArraiveSuccess and onArraiveFailed exactly as
     * spelled. Order details arrive as PassageInfoEnty.DataBean.
     */
    public interface PickUpView extends IView {
        //订单取消
        void onCancelSuccess(TravelFinishEnty.DataBean success);

        void onCancelFailed(String msg);

        //到达乘客位置
        void onArraiveSuccess(TravelFinishEnty.DataBean success);

        void onArraiveFailed(String msg);

        //接乘客
        void onPickUpSuccess(TravelFinishEnty.DataBean success);

        void onPickUpFailed(String msg);

        //出行完成，订单结束
        void onFinishSuccess(AccountEnty.DataBean success);

        void onFinishFailed(String msg);

        //获取乘客的呼叫权限
        void onCallSuccess(TravelFinishEnty phone);

        void onCallFailed(String msg);

        //订单详情
        void onOrderInfoSuccess(PassageInfoEnty.DataBean orderInfo);

        void onOrderInfoFailed(String msg);
    }

    /**
     * One call sends the order id, the current coordinates and a content string together.
     */
    public interface ReceiptPresenter {
        void postReceipt(String orderId, double latitude, double longitude, String content);
    }

    public interface ReceiptView  extends IView{
        void onReceiptSuccess(TravelFinishEnty.DataBean success);

        void onReceiptFailed(String msg);
    }
}
