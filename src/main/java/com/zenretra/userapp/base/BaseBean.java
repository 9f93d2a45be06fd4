/*
 * Plain holder for a response's status code and its message.
 */
package com.zenretra.userapp.base;

//Response code提示等
public class BaseBean {
    public int code;
    public String msg;
}
