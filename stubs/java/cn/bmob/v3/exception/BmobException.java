/*
 * Stand-in for the Bmob SDK (a cloud service, not rebuilt): a failed cloud call.
 */
package cn.bmob.v3.exception;

/**
 * A cloud error with its code and message.
 */
public class BmobException extends Exception {

    private final int errorCode;

    public BmobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
