/*
 * Gives every subclass one static handle to the shared QuickCarHttp instance, set once when the
 * class loads.
 */
package com.quatetra.commonbase.model;

import com.quatetra.commonbase.http.QuickCarHttp;
import com.quatetra.commonbase.imvp.IModel;

public class BaseModel implements IModel {
    
    /**
     * okgo get/post等封装
     */
    protected static QuickCarHttp sRxRestService;
    
    static{
        sRxRestService = QuickCarHttp.getIns();
    }
}
