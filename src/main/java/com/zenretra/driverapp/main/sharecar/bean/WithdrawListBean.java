/*
 * Holds an int code and a ResultBean with a count and a list of RowsBean records; count is stored
 * separately, and nothing here keeps it equal to the list size.
 */
package com.zenretra.driverapp.main.sharecar.bean;

import java.util.List;

public class WithdrawListBean {


    public ResultBean result;
    public int code;

    public static class ResultBean {

        public int count;
        public List<RowsBean> rows;

        public static class RowsBean {

            public String deposit_card;
            public String deposit_name;
            public String deposit_platform;
            public String deposit_phone;
            public int deposit_state;
            /**
             * Start and end times are longs, while deposit_fee stays text.
             */
            public long deposit_start_time;
            public String deposit_fee;
            public int from_wallet_type;
            public int id;
            public long deposit_end_time;
        }
    }
}
