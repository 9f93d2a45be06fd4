/*
 * Read-only reply holding a message, an int code and a nested result with member_id. It has
 * getters but no setters, so outside this class only reflection, such as a JSON parser, can fill
 * the fields.
 */
package com.zenretra.driverapp.mine.bean;

public class GetMemberIdBean {

    private String msg;
    private int code;
    private ResultBean result;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String member_id;

        public String getMember_id() {
            return member_id;
        }
    }
}
