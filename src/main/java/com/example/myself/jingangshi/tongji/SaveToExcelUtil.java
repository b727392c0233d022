package com.example.myself.jingangshi.tongji;

import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Writes the statistics rows as an .xls workbook: a header row, then one row per writeToExcel call.
 * The callers never close it, so every call writes the whole file again.
 */
public class SaveToExcelUtil {
    private static final String[] TITLES = {"名称", "供应面积", "成交面积", "供应套数", "成交套数",
            "供应均价", "成交均价", "供应总额", "成交总额"};
    private final File file;
    private final List<String[]> rows = new ArrayList<>();

    public SaveToExcelUtil(Activity activity, String path) {
        this.file = new File(path);
        write();
    }

    /**
     * Adds one row in the column order of TITLES; numbers are stored as number cells.
     */
    public void writeToExcel(String name, String gymj, String cjmj, String gyts, String cjts,
                             String gyjj, String cjjj, String gyze, String cjze) {
        rows.add(new String[]{name, gymj, cjmj, gyts, cjts, gyjj, cjjj, gyze, cjze});
        write();
    }

    private void write() {
        try {
            WritableWorkbook workbook = Workbook.createWorkbook(file);
            WritableSheet sheet = workbook.createSheet("统计", 0);
            for (int c = 0; c < TITLES.length; c++) {
                sheet.addCell(new Label(c, 0, TITLES[c]));
            }
            for (int r = 0; r < rows.size(); r++) {
                String[] row = rows.get(r);
                for (int c = 0; c < row.length; c++) {
                    try {
                        sheet.addCell(new Number(c, r + 1, Double.parseDouble(row[c])));
                    } catch (NumberFormatException e) {
                        sheet.addCell(new Label(c, r + 1, row[c]));
                    }
                }
            }
            workbook.write();
            workbook.close();
        } catch (IOException | WriteException e) {
            Log.e("SaveToExcelUtil", "" + e.getMessage());
        }
    }
}
