package com.zenretra.driverapp.utils;

import com.zenretra.driverapp.main.sharecar.bean.AddressBean;

/**
 * Holds the driver's last located address, set by the share-car home and read by the route lists.
 */
public class LocationHelper {
    private static final LocationHelper sInstance = new LocationHelper();
    private AddressBean addressBean;

    public static LocationHelper getInstance() {
        return sInstance;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AddressBean addressBean) {
        this.addressBean = addressBean;
    }
}
