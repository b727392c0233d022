package com.example.myself.jingangshi.model;

/**
 * City id whose boards are used by the statistics screen.
 */
public class BankuaixzBean {

    private int cityId;

    public BankuaixzBean(int cityId) {
        this.cityId = cityId;
    }

    public int getCityId() {
        return cityId;
    }
}
