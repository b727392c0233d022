/*
 * Only holds TSHistoryBean, a nested type with no fields.
 */
package com.example.myself.jingangshi.model;

/**
 * 推送历史.
 */
public class HistoryBean {

    public static class TSHistoryBean {
    }
}
