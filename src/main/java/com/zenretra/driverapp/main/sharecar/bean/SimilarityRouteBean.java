/*
 * Wraps an int code, a msg text and a list of RouteBean records under data.
 */
package com.zenretra.driverapp.main.sharecar.bean;

import java.util.List;

public class SimilarityRouteBean {


    public int code;
    public String msg;
    public List<RouteBean> data;
}
