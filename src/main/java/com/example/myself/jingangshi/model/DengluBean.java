package com.example.myself.jingangshi.model;

/**
 * Answer of main/switchCity.do: whether the server took the city switch.
 */
public class DengluBean {

    private boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }
}
