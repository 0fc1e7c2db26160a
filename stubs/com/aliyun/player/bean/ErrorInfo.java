package com.aliyun.player.bean;

/**
 * Stand-in for the Aliyun player error: a code and a message.
 */
public class ErrorInfo {
    public enum ErrorCode {
        ERROR_UNKNOWN
    }

    private ErrorCode code = ErrorCode.ERROR_UNKNOWN;
    private String msg;

    public ErrorCode getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
