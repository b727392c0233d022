package com.example.myself.jingangshi.response;

/**
 * Answer whose JSON key isSuccess is a boolean (app/updatePass.do, appLogin.do with the user as data).
 */
public class BaseResponseall<T> {

    private boolean isSuccess;
    private T data;

    public boolean isSuccess() {
        return isSuccess;
    }

    public T getData() {
        return data;
    }
}
