package com.zenretra.http.exception;

/**
 * A failed request as the app shows it: a code and a message for the user.
 */
public class BaseException extends Exception {

    private int code;

    private String message;

    public BaseException() {
    }

    public BaseException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
