package com.zenretra.driverapp.main.sharecar.bean;

/**
 * 取消行程规则
 */
public class CancelOrderRuleBean {
    /**
     * code : 0
     * data : 1、同城合乘用车一次行程的起点和终点之间的距离，低于2公里低于2公里
     * msg : success
     */
    public int code;
    /**
     * The rule text arrives as one plain string, not a list.
     */
    public String data;
    public String msg;
}
