/*
 * Saves a bitmap to a given path as a full-quality JPEG.
 */
package com.selnenia.widget.multiplephotoselector.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Writes the bitmap to path as a JPEG at full quality.
     */
    public static void Bitmap2File(Bitmap bmp, String path) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // JPEG keeps no alpha channel, and even quality 100 is lossy.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            // Write failures become an unchecked exception naming the path, so callers need no try
            // block.
            throw new IllegalStateException("cannot write " + path, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
