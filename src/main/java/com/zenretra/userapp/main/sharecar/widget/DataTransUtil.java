/*
 * Builds a DriverWayBean from one passenger order record, mostly copying fields one for one. The
 * amount paid is derived from the total and the thank fee, and the no-share price reuses the thank
 * fee text.
 */
package com.zenretra.userapp.main.sharecar.widget;

import com.zenretra.userapp.main.sharecar.bean.DriverWayBean;
import com.zenretra.userapp.main.sharecar.bean.PassengerOrderInfoBean;
import com.zenretra.userapp.utils.BigDecimalUtil;

public class DataTransUtil {

    /**
     * No null check, so a null mData throws a NullPointerException on the first getter.
     */
    public static DriverWayBean getDriverWayBean(PassengerOrderInfoBean.DataBean mData) {
        DriverWayBean driverWayBean = new DriverWayBean();
        driverWayBean.driverPhone = mData.getDriverTelephone();
        driverWayBean.orderId = mData.getOrderId();
        driverWayBean.passengerTravelId = mData.getPassengerTravelId();
        driverWayBean.driverTravelId = mData.getDriverTravelId();
        driverWayBean.img = mData.getDriverAvatar();
        driverWayBean.name = mData.getDriverName();
        driverWayBean.carType = mData.getCardTypeCorlor();
        driverWayBean.driverStar = mData.getDriverStarLevel();
        driverWayBean.startTime = mData.getStartTime();
        driverWayBean.startName = mData.getStartName();
        driverWayBean.endName = mData.getEndName();
        driverWayBean.startPoint = mData.getStartingPoint();
        driverWayBean.endPoint = mData.getEndPoint();

        // The amount paid is computed through BigDecimalUtil.sub from the total and the thank fee
        // rather than copied, while price below keeps the unchanged total.
        driverWayBean.payMoney = BigDecimalUtil.sub(mData.getTotal(), mData.getThankFee(), 2);

        driverWayBean.price = mData.getTotal();
        driverWayBean.thankFee = String.valueOf(mData.getThankFee());

        // Gets the same thank-fee string as thankFee, not the total or the amount paid.
        driverWayBean.noSharePrice = driverWayBean.thankFee;


        driverWayBean.carNum = mData.getPlateNumber();
        driverWayBean.driverlId = mData.getDriverId();

        driverWayBean.driverSex = mData.getDriverSex();
        driverWayBean.travelCount = mData.getDriverTravelCount();

        return driverWayBean;
    }

}
