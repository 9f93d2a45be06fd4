/*
 * Keeps one shared instance of this class, which holds the OkGoWrapper instance and is built on
 * the first getIns call through the static holder.
 */
package com.zenretra.driverapp.main.quickcar;

import cn.dlc.commonlibrary.okgo.OkGoWrapper;

public class QuickCarHttp {
    private final OkGoWrapper mOkGoWrapper = OkGoWrapper.instance();

    public static QuickCarHttp getIns(){
        return InstanceHolder.qInstance;
    }

    private static class InstanceHolder{
        private static final QuickCarHttp qInstance = new QuickCarHttp();
    }


}
