/*
 * Holds a coupon's display text (price, title, usage rule and expiry date), all set through the
 * constructor.
 */
package com.zenretra.userapp.mine.bean;

public class CouponBean {
    public String price;
    public String title;
    public String useRule;
    public String outDate;

    public CouponBean(String price, String title, String useRule, String outDate) {
        this.price = price;
        this.title = title;
        this.useRule = useRule;
        this.outDate = outDate;
    }
}
