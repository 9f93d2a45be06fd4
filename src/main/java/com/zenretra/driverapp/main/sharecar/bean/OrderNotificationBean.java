/*
 * Holds a paged list under code, msg and data: DataBean carries the paging counters and a list of
 * ListBean rows. Any ListBean can be turned into a WaitAcceptOrderBean through
 * toWaitAcceptOrderBean, which copies part of its fields into a new object.
 */
package com.zenretra.driverapp.main.sharecar.bean;

import java.util.List;

public class OrderNotificationBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int totalPage;
        public int pageSize;
        public int totalCount;
        public int currPage;
        public List<ListBean> list;

        public static class ListBean {

            public int passengerTravelId;
            public int passengerId;
            public String passengerAvatar;
            public String passengerName;
            public String startingPoint;
            public String endPoint;
            public String startTime;
            public int status;
            public String startName;
            public String endName;
            public String levelRemark;
            public int payStatus;
            public String content;
            public String createTime;
            public int inviteId;
            public int orderStatus;
            public int driverTravelId;
            public int driverId;
            /**
             * Starts at -1 rather than null, so if nothing overwrites it, toWaitAcceptOrderBean
             * passes -1 on as the target's travelCount.
             */
            public Integer travelCount = -1;

            /**
             * Builds a new WaitAcceptOrderBean from thirteen fields, renaming passengerAvatar to
             * memberAvatar and passengerName to memberLoginName; content, createTime, inviteId,
             * orderStatus, driverTravelId and driverId are not copied, and target fields with no
             * source keep their Java defaults of null, 0 or 0.0.
             */
            public WaitAcceptOrderBean toWaitAcceptOrderBean() {
                WaitAcceptOrderBean waitAcceptOrderBean = new WaitAcceptOrderBean();
                waitAcceptOrderBean.passengerTravelId = passengerTravelId;
                waitAcceptOrderBean.passengerId = passengerId;
                waitAcceptOrderBean.startingPoint = startingPoint;
                waitAcceptOrderBean.endPoint = endPoint;
                waitAcceptOrderBean.startTime = startTime;
                waitAcceptOrderBean.status = status;
                waitAcceptOrderBean.startName = startName;
                waitAcceptOrderBean.endName = endName;
                waitAcceptOrderBean.payStatus = payStatus;
                waitAcceptOrderBean.memberAvatar = passengerAvatar;
                waitAcceptOrderBean.memberLoginName = passengerName;
                waitAcceptOrderBean.levelRemark = levelRemark;
                waitAcceptOrderBean.travelCount = travelCount;

                return waitAcceptOrderBean;
            }
        }
    }
}
