package com.zenretra.userapp.main.sharecar.bean;

import java.util.List;

/** A page of the member's coin records. */
public class CoinsDetailEntity {
    private int code;
    private ResultBean result;
    public ResultBean getResult() { return result; }
    public static class ResultBean {
        private List<RowsBean> rows;
        public List<RowsBean> getRows() { return rows; }
        public static class RowsBean {
            private String coins;
            public String getCoins() { return coins; }
            private String create_time;
            public String getCreate_time() { return create_time; }
            private String type_desc;
            public String getType_desc() { return type_desc; }
            private String travel_order;
            public String getTravel_order() { return travel_order; }
        }
    }
}
