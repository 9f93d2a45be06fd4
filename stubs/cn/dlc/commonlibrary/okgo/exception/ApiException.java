// Stand-in for the dlc common library's server-refusal error (cn.dlc.commonlibrary.okgo.exception.ApiException).
package cn.dlc.commonlibrary.okgo.exception;

public class ApiException extends RuntimeException {

    private final int mCode;

    public ApiException(String message, int code) {
        super(message);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
