/*
 * Maps the complaint-label list response: code, msg and a list of DataBean labels, each carrying
 * text, a status code, an id and a type code.
 */
package com.zenretra.driverapp.main.sharecar.bean;

import java.util.List;

public class ComplainLabelBean {

    /**
     * msg : success
     * code : 0
     * data : [{"status":1,"content":"显示车主安全","complainId":1533777976541913088,"type":1},{"status":1,"content":"上门接机暴露车主安全","complainId":1533777976541913089,"type":1},{"status":1,"content":"隐藏车主电话号码有安全隐患","complainId":1533777976541913090,"type":1},{"status":1,"content":"显示车主头像创导车主安全","complainId":1533777976541913091,"type":1},{"status":1,"content":"推荐人民广场上车","complainId":1533777976541913092,"type":1}]
     */

    public String msg;
    public int code;
    public List<DataBean> data;

    /**
     * Unlike ChatTagBean.DataBean, this nested class does not implement Serializable.
     */
    public static class DataBean {
        /**
         * status : 1
         * content : 显示车主安全
         * complainId : 1533777976541913088
         * type : 1
         */

        public int status;
        public String content;
        /**
         * Typed long because the sample ids exceed the int range.
         */
        public long complainId;
        public int type;

    }
}
