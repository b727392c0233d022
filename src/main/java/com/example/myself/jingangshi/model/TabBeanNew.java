package com.example.myself.jingangshi.model;

/**
 * City in the change-city list, with its province as the sticky group header.
 */
public class TabBeanNew {

    private String name;
    private String province;

    public TabBeanNew(String name, String province) {
        this.name = name;
        this.province = province;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }
}
