package com.sm.appbase.net.exception;

/**
 * A failed request: errorType is the server's code (message from the server) or, for a request
 * that failed on the way, 0 parse error, 1 unknown host, 6 timeout, 7 connect failure, -99 other.
 */
public class NetErrorException extends RuntimeException {

    private final int errorType;

    public NetErrorException(String message, int code) {
        super(message);
        this.errorType = code;
    }

    public NetErrorException(Throwable cause, int errorType) {
        super(text(errorType, cause), cause);
        this.errorType = errorType;
    }

    private static String text(int errorType, Throwable cause) {
        switch (errorType) {
            case 0:
                return "数据解析错误";
            case 1:
                return "网络不可用";
            case 6:
                return "连接超时";
            case 7:
                return "连接服务器失败";
            default:
                return cause == null ? "未知错误" : cause.getMessage();
        }
    }

    public int getErrorType() {
        return errorType;
    }
}
