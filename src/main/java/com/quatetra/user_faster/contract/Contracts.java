/*
 * Groups the MVP contracts of the ride module as nested interfaces in one holder class, so the
 * classes that implement them share one vocabulary. Each screen gets a presenter interface whose
 * methods start a request from plain arguments and return nothing, and a view interface extending
 * IView whose methods each receive one response entity. Results therefore come back through
 * separate calls rather than return values. Nothing here links a presenter to its view; the
 * pairing shows only in the names and in which entity each set method accepts.
 */
package com.quatetra.user_faster.contract;

import com.quatetra.commonbase.imvp.IView;
import com.quatetra.user_faster.ui.entity.CallPrice;
import com.quatetra.user_faster.ui.entity.CityEntity;
import com.quatetra.user_faster.ui.entity.CoinsEntity;
import com.quatetra.user_faster.ui.entity.CompailOrderEntity;
import com.quatetra.user_faster.ui.entity.CouponsListEnty;
import com.quatetra.user_faster.ui.entity.EnabledCouponsEntity;
import com.quatetra.user_faster.ui.entity.ExistOrderEntity;
import com.quatetra.user_faster.ui.entity.HisInvoiceEntity;
import com.quatetra.user_faster.ui.entity.InfoOrderEntity;
import com.quatetra.user_faster.ui.entity.InvoiceListEntity;
import com.quatetra.user_faster.ui.entity.OrderMemberInfoEntity;
import com.quatetra.user_faster.ui.entity.PassengerArriveEntity;
import com.quatetra.user_faster.ui.entity.PayEntity;
import com.quatetra.user_faster.ui.entity.PlaceOrderEntity;
import com.quatetra.user_faster.ui.entity.PriceInfoEntity;
import com.quatetra.user_faster.ui.entity.PrivateNumberEntity;
import com.quatetra.user_faster.ui.entity.QuXiaoDingDanEntity;
import com.quatetra.user_faster.ui.entity.RichNoticeEntity;
import com.quatetra.user_faster.ui.entity.SubmitInvoiceEntity;
import com.quatetra.user_faster.ui.entity.ValuationEntity;
import com.quatetra.user_faster.ui.entity.ValuationEntity2;

/**
 * 描述：契约类
 */

public class Contracts {


    /**
     * Generic two-way callback: successInfo carries the parsed entity of type T, and failInfo
     * carries only a message string, so failures reach the caller as text without an entity.
     */
    public interface DataListener<T> {

        void successInfo(T data);

        void failInfo(String msg);

    }


    /**
     * Request side of the main screen, covering pricing, ordering, payment, coupons, notices and
     * cancellation in one interface, so an implementation must provide every one of these.
     */
    public interface UfasterFmainPresenter {

        void getValuationData(String citiyId, String startAddress, String endAddress, String
                chooseCarPrice);

        void getValuation2Data(String nowPointId, String nowPointLongitude, String
                nowPointLatitude, String carModelId, String carPriceId);

        /**
         * Takes every order field as a string except carTypeId, which is a boolean here while
         * getCallPrice takes carTypeId as an int.
         */
        void getPlaceOrder(String midwayPointStr, String nowPrice, String couponsId, String
                carPriceId, String userDesc, String cityId, String startAddress, String
                startPoint, String endAddress, String endPoint, String carSeat, boolean carTypeId);

        void getCityIdData();//快享站，城市id

        void getExistOrderData(String userId);//查询用户是否有订单（未完成订单或者行程中可查询到该订单）

        /**
         * Four-argument payment request; StrokeProcessingActivityPresenter declares a six-argument
         * version that adds consumeBalance and invoiceStatus.
         */
        void getPayData(String orderId, String courseAmount, String payChannel, String couponId);//支付

        void getEnabledCouponsData(String memberId, String courseAmount);//可用优惠券

        void getNotificationData();//首页轮播文字

        void getCallPrice(String shipperLat, String shipperLng, String receiverLat, String
                receiverLng, int carTypeId);//计价

        /**
         * Declared with the same four parameters in WaitingOrderActivityPresenter and
         * WaitingPickUpActivityPresenter, so one implementation pattern fits all three screens.
         */
        void getQuXiaoDingDanData(String orderId, String cancelRole, String cancelType, String
                cancelReason);//取消订单
    }

    /**
     * Declares one setter per result type and no failure method of its own.
     */
    public interface UfasterFmainView extends IView {

        void setCityId(CityEntity data);

        void setPayData(PayEntity data);

        void setExistOrderData(ExistOrderEntity data);

        void setEnabledCouponsData(EnabledCouponsEntity data);

        void setViewFlipper(RichNoticeEntity data);

        void setSFCarValuationData(CallPrice data);

        void setValuationData(ValuationEntity data);

        void setValuation2Data(ValuationEntity2 data);

        void setQuXiaoDingDanData(QuXiaoDingDanEntity data);

        void setPlaceOrderData(PlaceOrderEntity data);
    }

    public interface SelectAddressPresenter {
        void getCityData();
    }

    public interface SelectAddressView extends IView {
        void setCityData(CityEntity data);
    }

    public interface WaitingOrderActivityPresenter {
        void getQuXiaoDingDanData(String orderId, String cancelRole, String cancelType, String
                cancelReason);//取消订单
    }

    public interface WaitingOrderActivityView extends IView {
        void setQuXiaoDingDanData(QuXiaoDingDanEntity data);
    }

    public interface WaitingPickUpActivityPresenter {
        /**
         * getPrivateNumber has this one-argument signature in three presenters, and each of their
         * views declares setPrivateNumberData to receive a PrivateNumberEntity.
         */
        void getPrivateNumber(String orderId);//请求虚拟号码
        void getOrderMemberInfoData(String orderId, String memberUserId);//获取已完善乘客信息
        void getQuXiaoDingDanData(String orderId, String cancelRole, String cancelType, String
                cancelReason);//取消订单
    }

    public interface WaitingPickUpActivityView extends IView {

        void setQuXiaoDingDanData(QuXiaoDingDanEntity data);

        void setOrderMemberInfoData(OrderMemberInfoEntity data);

        void setPrivateNumberData(PrivateNumberEntity data);
    }

    public interface StrokeProcessingActivityPresenter {

        void payByYue(String orderId);

        void getPrivateNumber(String orderId);//请求虚拟号码

        void getPassengerArriveData(String orderId);

        void getInfoOrderData(String orderId, String userId);

        void getCoupons(String memberId, String orderId);

        void getPayData(String orderId, String courseAmount, String payChannel, String couponId,
                        boolean consumeBalance, int invoiceStatus);

        /**
         * Takes the same parameters as getPayData, and the view has a separate setExpressPayData
         * for its result.
         */
        void getExpressPayData(String orderId, String courseAmount, String payChannel, String
                couponId, boolean consumeBalance, int invoiceStatus);

        void getMemberSaBi(String memberId);
    }

    /**
     * Unlike the other views, this one has explicit failure callbacks for coins, balance payment
     * and coupons, each taking a message string.
     */
    public interface StrokeProcessingView extends IView {

        void getCoinsSuccess(CoinsEntity data);

        void getCoinsFailed(String msg);

        void payByYueSuccess(PayEntity data);

        void payByYueFailed(String msg);

        void setPassengerArriveData(PassengerArriveEntity data);

        void setInfoOrderData(InfoOrderEntity data);

        void setCoupons(CouponsListEnty data);

        void setCouponsFailed(String msg);

        void setPayData(PayEntity data);

        void setExpressPayData(PayEntity data);

        void setPrivateNumberData(PrivateNumberEntity data);
    }

    public interface StrokeEndChargeDetailsActivityPresenter {
        void getPriceInfoData(String orderId);//行程完成，根据订单id查询计价信息
    }

    public interface StrokeEndChargeDetailsActivityView extends IView {

        void setPriceInfoData(PriceInfoEntity data);
    }


    /**
     * This presenter and its view declare no methods, so implementing them adds nothing beyond the
     * IView type on the view.
     */
    public interface ChargeDetailsActivityPresenter {

    }

    public interface ChargeDetailsActivityView extends IView {

    }

    public interface UFasterOrderDetailsActivityPresenter {

        void getInfoOrderData(String orderId, String userId);

    }

    public interface UFasterOrderDetailsActivityView extends IView {

        void setInfoOrderData(InfoOrderEntity data);

    }

    public interface InvoicingRecordActivityPresenter {
        void getInvoiceListData(String memberId, String bizId);//开票记录
    }

    public interface InvoicingRecordActivityView extends IView {

        void setInvoiceListData(InvoiceListEntity data);//开票记录
    }

    public interface InvoiceActivityPresenter {

        void getHisInvoiceData();

        /**
         * Every invoice field, including invoiceAmount, is passed as a string, so no numeric
         * format is enforced by this signature.
         */
        void getSubmitInvoiceData(String memberId, String courseId, String type, String
                headerTitle, String headerContent, String invoiceAmount, String senderAddress);
    }

    public interface InvoiceActivityView extends IView {

        void setHisInvoiceData(HisInvoiceEntity data);

        void setSubmitInvoiceData(SubmitInvoiceEntity data);
    }

    public interface StrokeEndActivityPresenter {
        void getCompailOrderData(String orderId, String userId, String phoneType, String
                brandNode, String language);//完成订单定时任务接口

        void getPrivateNumber(String orderId);//请求虚拟号码
    }

    public interface StrokeEndActivityView extends IView {

        void setCompailOrderData(CompailOrderEntity data);

        void setPrivateNumberData(PrivateNumberEntity data);
    }

    /**
     * Takes only the order and cancel role, unlike the four-argument getQuXiaoDingDanData
     * elsewhere, and its view receives the same QuXiaoDingDanEntity type.
     */
    public interface QuXiaoStrokeActivityPresenter {
        void getQuXiaoDingDanDataYuanYin(String orderId, String cancelRole);//取消订单
    }

    public interface QuXiaoStrokeActivityView extends IView {

        void setQuXiaoDingDanDataYuanYinData(QuXiaoDingDanEntity data);
    }
}
