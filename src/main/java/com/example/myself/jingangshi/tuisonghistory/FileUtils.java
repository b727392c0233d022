package com.example.myself.jingangshi.tuisonghistory;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the push history file. Each entry is one line: the HistoryBean1 JSON followed by
 * END_MARK. The readers strip the last "\n" and the END_MARK of the last line before splitting.
 */
public class FileUtils {
    public static final String TS_HISTORY_PATH = "/sdcard/Gyt/tshistoryn.txt";
    /**
     * Two characters, the ones the readers cut off the last line.
     */
    private static final String END_MARK = ";;";

    /**
     * Splits the file content into its JSON entries. Single-line JSON never holds a raw line
     * break, so END_MARK followed by one only occurs between entries.
     */
    public static List<String> gettsHistoryString(String content) {
        List<String> entries = new ArrayList<>();
        for (String entry : content.split(END_MARK + "\n")) {
            if (entry.trim().length() > 0) {
                entries.add(entry.trim());
            }
        }
        return entries;
    }

    /**
     * Appends one entry (single-line JSON) to the history file, creating its folder if needed.
     */
    public static void addtsHistoryString(String entryJson) {
        File file = new File(TS_HISTORY_PATH);
        file.getParentFile().mkdirs();
        try {
            Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
            writer.write(entryJson + END_MARK + "\n");
            writer.close();
        } catch (IOException e) {
            Log.e("tshistory", "" + e.getMessage());
        }
    }
}
