package com.example.myself.jingangshi.response;

/**
 * Answer whose JSON key isSuccess is read as text; callers compare it with "true"
 * (appQuitSys.do, message/commitFeedback.do).
 */
public class BaseResponsenew<T> {

    private String isSuccess;

    public String getIsSuccess() {
        return isSuccess;
    }
}
