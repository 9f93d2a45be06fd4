package com.zenretra.http.bean;

/**
 * The common reply of the app's server: a return code (1 = success), its message and the data.
 */
public class BaseBean<T> {

    private int returnCode;

    private String returnMessage;

    private T data;

    public int getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public T getData() {
        return data;
    }

    public boolean success() {
        return returnCode == 1;
    }
}
