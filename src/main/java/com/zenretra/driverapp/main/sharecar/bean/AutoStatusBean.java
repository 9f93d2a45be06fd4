/*
 * Maps a response envelope whose data object carries the isOpend flag as a string, not a boolean.
 */
package com.zenretra.driverapp.main.sharecar.bean;

public class AutoStatusBean {
    /**
     * code : 0
     * data : {"isOpend":"1"}
     * msg : success
     */

    public int code;
    public DataBean data;
    public String msg;


    public static class DataBean {
        /**
         * isOpend : 1
         */

        public String isOpend;

    }
}
