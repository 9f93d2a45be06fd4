/*
 * Base for request objects: toParams and bulitReqMap return their argument unchanged, so
 * subclasses add their own fields and then chain to these.
 */
package com.zenretra.driverapp.main.quickcar.net.base;

import com.lzy.okgo.model.HttpParams;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest implements Serializable {
    public HttpParams toParams(HttpParams params) {
        return params;
    }

    public Map<String, String> bulitReqMap(HashMap<String, String> map) {
        return map;
    }
}
