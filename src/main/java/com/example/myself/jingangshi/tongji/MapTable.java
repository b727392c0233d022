package com.example.myself.jingangshi.tongji;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * MIME types by file extension, for opening saved files with another app.
 */
public class MapTable {
    private static final Map<String, String> MIME_MAP = new HashMap<>();

    static {
        MIME_MAP.put("xls", "application/vnd.ms-excel");
        MIME_MAP.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        MIME_MAP.put("doc", "application/msword");
        MIME_MAP.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        MIME_MAP.put("ppt", "application/vnd.ms-powerpoint");
        MIME_MAP.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        MIME_MAP.put("pdf", "application/pdf");
        MIME_MAP.put("txt", "text/plain");
        MIME_MAP.put("png", "image/png");
        MIME_MAP.put("jpg", "image/jpeg");
        MIME_MAP.put("jpeg", "image/jpeg");
        MIME_MAP.put("gif", "image/gif");
        MIME_MAP.put("bmp", "image/bmp");
    }

    /**
     * Returns the MIME type for the extension of filePath, or the wildcard type when it has none or an
     * unknown one.
     */
    public static String getMIMEType(String filePath) {
        int dot = filePath.lastIndexOf('.');
        if (dot < filePath.lastIndexOf('/') + 1) {
            return "*/*";
        }
        String type = MIME_MAP.get(filePath.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }
}
