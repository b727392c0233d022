package com.example.myself.jingangshi.model;

import java.util.List;

/**
 * 开发商集团 (proSearch/appCityQY.do): group names of the current city.
 */
public class WuyejipanBean {

    private boolean isSuccess;
    private List<String> data;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public List<String> getData() {
        return data;
    }
}
