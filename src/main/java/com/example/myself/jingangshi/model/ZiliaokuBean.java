/*
 * Maps the report list answer: rows holds one RowsBean per report, and each RowsBean exposes its
 * fields through getters only.
 */
package com.example.myself.jingangshi.model;

import java.util.List;

/**
 * 资料库 (report/queryList.do): report rows.
 */
public class ZiliaokuBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        // Returns the list itself, not a copy, and null when rows was never set.
        return rows;
    }

    /**
     * Static, so a RowsBean can be created without an enclosing ZiliaokuBean.
     */
    public static class RowsBean {

        private int id;
        private String fileName;
        private String author;
        private String reportType;
        private String fileType;
        private long createTime;
        private String coverImg;
        /**
         * The page ZiliaoWebActivity loads when it gets this value as the "viewUrl" extra.
         */
        private String viewUrl;

        public int getId() {
            return id;
        }

        public String getFileName() {
            return fileName;
        }

        public String getAuthor() {
            return author;
        }

        public String getReportType() {
            return reportType;
        }

        public String getFileType() {
            return fileType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getViewUrl() {
            return viewUrl;
        }
    }
}
