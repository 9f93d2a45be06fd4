/*
 * Maps the quick-reply tag response: code, msg and a list of DataBean tags, each holding text, a
 * status code and an id.
 */
package com.zenretra.driverapp.main.sharecar.bean;

import java.io.Serializable;
import java.util.List;

public class ChatTagBean {
    /**
     * code : 0
     * data : [{"content":"我已经到上车点，请尽快上车~","status":1,"tagId":1533778427944955904},{"content":"我正赶往上车地，请稍后~","status":1,"tagId":1533778427944955905},{"content":"路上堵车了，还要一会儿到，请稍后~","status":1,"tagId":1533778427944955906},{"content":"我在开车，不方便实时回复留言","status":1,"tagId":1533778427944955907}]
     * msg : success
     */

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * Only this nested tag implements Serializable, so a single tag can go through Java
     * serialization while the outer response type cannot.
     */
    public static class DataBean implements Serializable {
        /**
         * content : 我已经到上车点，请尽快上车~
         * status : 1
         * tagId : 1533778427944955904
         */

        public String content;
        public int status;
        /**
         * Typed long because sample tag ids are larger than an int can hold.
         */
        public long tagId;

    }
}
