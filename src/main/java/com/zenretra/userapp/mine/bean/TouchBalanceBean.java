/*
 * Mirrors a paged list of balance transactions. It holds a status code and a result with a total
 * count and rows of public fields named in snake_case, covering fees, coupon, pay type and
 * platform, display status, roles and creation time.
 */
package com.zenretra.userapp.mine.bean;

import java.util.List;

public class TouchBalanceBean {

    public ResultBean result;
    public int code;

    public static class ResultBean {

        public int count;
        public List<RowsBean> rows;

        public static class RowsBean {

            /**
             * Pay type, status, ids, sequence and roles are ints, while every fee amount is kept
             * as a String.
             */
            public int pay_type;
            public int show_status;
            public String show_status_desc;
            public String pay_platform;
            public String coupons_price;
            public String thank_fee;
            public String original_fee;
            public String from_fee;
            public String action_desc;
            public int id;
            public int coupons_id;
            public int tran_sequence;
            public int from_role_id;
            public int to_role_id;
            public String create_time;
        }
    }
}
