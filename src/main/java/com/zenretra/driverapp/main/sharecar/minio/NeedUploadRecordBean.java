package com.zenretra.driverapp.main.sharecar.minio;

/**
 * An order whose in-car recording is to be uploaded: the driver's name and the order number.
 */
public class NeedUploadRecordBean {
    public String driverName;
    public String orderNo;

    public NeedUploadRecordBean(String driverName, String orderNo) {
        this.driverName = driverName;
        this.orderNo = orderNo;
    }
}
