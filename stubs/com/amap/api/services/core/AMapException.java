// Stand-in for AMap's search SDK (com.amap.api.services): the result code the search callbacks report on success.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
}
