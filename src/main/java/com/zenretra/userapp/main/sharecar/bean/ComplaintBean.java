/*
 * Response wrapper whose data is a list of complaints, each with a long id, text, and int status
 * and type codes.
 */
package com.zenretra.userapp.main.sharecar.bean;

import java.util.List;

public class ComplaintBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public long complainId;
        public String content;
        public int status;
        public int type;
    }
}
