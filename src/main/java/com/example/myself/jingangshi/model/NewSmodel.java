/*
 * Gson fills rows by field name; getRows() returns null if the JSON has no rows key.
 */
package com.example.myself.jingangshi.model;

import java.util.List;

/**
 * 公告 (report/zcfgQuery.do): notice rows.
 */
public class NewSmodel {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private int id;
        private String title;
        private String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
