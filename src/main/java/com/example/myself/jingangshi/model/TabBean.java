package com.example.myself.jingangshi.model;

/**
 * Tab of a filter bar or the province picker: a label and its selected state.
 */
public class TabBean {

    private String name;
    private boolean isclick;

    public TabBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isIsclick() {
        return isclick;
    }

    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }
}
