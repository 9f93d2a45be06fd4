// Stand-in for AMap's search SDK (com.amap.api.services): a district a route passes (name and admin code).
package com.amap.api.services.route;

public class District {

    private final String adcode;

    District(String adcode) {
        this.adcode = adcode;
    }

    public String getDistrictAdcode() { return adcode; }
}
