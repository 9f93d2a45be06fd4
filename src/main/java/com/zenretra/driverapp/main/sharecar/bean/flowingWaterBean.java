package com.zenretra.driverapp.main.sharecar.bean;

/**
 * Reply of api/payment/flowingWater: code 200 carries the URL of the earnings statement page.
 */
public class flowingWaterBean {
    private int code;
    private Object alertMsg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getAlertMsg() {
        return alertMsg == null ? null : alertMsg.toString();
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String flowingWaterUrl;

        public String getFlowingWaterUrl() {
            return flowingWaterUrl;
        }
    }
}
