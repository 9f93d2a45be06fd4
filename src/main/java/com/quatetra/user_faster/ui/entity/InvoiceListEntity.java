package com.quatetra.user_faster.ui.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to payment/invoiceList: one page of the passenger's invoice requests.
 */
public class InvoiceListEntity {

    private int code;
    private String alertMsg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getAlertMsg() {
        return alertMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One invoice request; status "0" not invoiced, "1" in progress, "2" invoiced, "3" failed.
     */
    public static class DataBean implements Serializable {

        private String status;
        private String buyerName;
        private String buyerTaxNum;
        private String goodsName;
        private double price;
        private String invoiceDate;
        private String email;
        private String buyerPhone;
        private String buyerAddress;

        public String getStatus() {
            return status;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public String getBuyerTaxNum() {
            return buyerTaxNum;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getPrice() {
            return price;
        }

        public String getInvoiceDate() {
            return invoiceDate;
        }

        public String getEmail() {
            return email;
        }

        public String getBuyerPhone() {
            return buyerPhone;
        }

        public String getBuyerAddress() {
            return buyerAddress;
        }
    }
}
