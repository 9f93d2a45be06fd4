package com.zenretra.userapp.main.sharecar.bean;

import java.util.List;

/** Ready-made messages to the driver; isSelected is the local choice. */
public class LeaveWordsBean {
    private int code;
    private String msg;
    public List<DataBean> data;
    public static class DataBean {
        public String content;
        public boolean isSelected;
    }
}
