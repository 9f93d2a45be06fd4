/*
 * Holds a credit-score entry's title, time and points as public text fields.
 */
package com.zenretra.userapp.mine.bean;

public class CreditScoreBean {
     public String title;
     public String time;
     public String point;
}
