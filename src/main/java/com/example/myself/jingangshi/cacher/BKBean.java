package com.example.myself.jingangshi.cacher;

/**
 * 板块 cached by CityCacher.
 */
public class BKBean {

    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
