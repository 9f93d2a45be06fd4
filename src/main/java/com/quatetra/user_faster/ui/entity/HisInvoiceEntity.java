package com.quatetra.user_faster.ui.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to payment/hisInvoice: the amount that can be invoiced and the buyer details last used
 * for a person ("private") and for a company.
 */
public class HisInvoiceEntity {

    private int code;
    private String alertMsg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getAlertMsg() {
        return alertMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double price;
        @SerializedName("private")
        private BuyerBean privateX;
        private BuyerBean company;

        public double getPrice() {
            return price;
        }

        public BuyerBean getPrivateX() {
            return privateX;
        }

        public BuyerBean getCompany() {
            return company;
        }
    }

    public static class BuyerBean {

        private String buyerName;
        private String buyerTaxNum;
        private String email;
        private String buyerAddress;

        public String getBuyerName() {
            return buyerName;
        }

        public String getBuyerTaxNum() {
            return buyerTaxNum;
        }

        public String getEmail() {
            return email;
        }

        public String getBuyerAddress() {
            return buyerAddress;
        }
    }
}
