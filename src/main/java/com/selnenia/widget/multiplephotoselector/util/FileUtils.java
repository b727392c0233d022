/*
 * Writes a bitmap to a named file in a fixed folder under external storage and returns that file's
 * absolute path. An existing file with the same name is reused instead of being rewritten.
 */
package com.selnenia.widget.multiplephotoselector.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    public static String saveBitToSD(Bitmap bmp, String bitmapName) {
        // A null or recycled bitmap gives an empty string rather than a path.
        if (bmp == null || bmp.isRecycled()) {
            return "";
        }
        File root = new File(Environment.getExternalStorageDirectory(), "/gaorenzhilu");
        File f = new File(root.getAbsolutePath());
        if (!f.exists()) {
            f.mkdirs();
        }
        File fileDir = new File(f, bitmapName);

        // If the name already exists, that file's path is returned and the given bitmap is not
        // written.
        if (fileDir.exists()) {
            return fileDir.getAbsolutePath();
        }
        ImageUtils.Bitmap2File(bmp, fileDir.getAbsolutePath());

        return fileDir.getAbsolutePath();
    }
}
