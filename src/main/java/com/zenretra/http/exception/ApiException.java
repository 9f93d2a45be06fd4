package com.zenretra.http.exception;

/**
 * The server answered, but with a failure code; code and message are the server's.
 */
public class ApiException extends BaseException {

    public ApiException(int code, String message) {
        super(code, message);
    }
}
