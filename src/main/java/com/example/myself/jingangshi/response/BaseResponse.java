package com.example.myself.jingangshi.response;

/**
 * The {code, msg, data} envelope of the "v1/..." endpoints; data is parsed as T.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
