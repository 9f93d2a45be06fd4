/*
 * Maps the cancellation-reason list response: an envelope whose data is a list of DataBean
 * entries, each with display text, an id and two integer codes.
 */
package com.zenretra.driverapp.main.sharecar.bean;

import java.util.List;

/**
 * 行程取消原因
 */
public class CancelReasonBean {
    /**
     * msg : 查询取消原因列表
     * data : [{"status":1,"content":"临时有事","cancleId":1534479139200229376,"type":2},{"status":1,"content":"行程时间更改","cancleId":1534479363432042496,"type":2}]
     * code : 0
     */

    public String msg;
    public int code;
    public List<DataBean> data;
    /**
     * Plain accessor that returns the field as stored, which may be null.
     */
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * status : 1车主是否显示 1显示；2不显示
         * content : 临时有事
         * cancleId : 1534479139200229376
         * type : 2130行程类型 1即时出行；2预约行程
         */

        public int status;
        public String content;
        /**
         * Typed long because sample ids such as the one above exceed the int range.
         */
        public long cancleId;
        public int type;
        public String getContent() { return content; }

    }
}
