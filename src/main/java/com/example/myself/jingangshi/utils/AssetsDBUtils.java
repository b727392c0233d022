package com.example.myself.jingangshi.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands out paths to files bundled in assets. A file is copied out of assets the first time its
 * path is asked for, so SQLiteDatabase and FileReader can open it.
 */
public class AssetsDBUtils {
    /** City, board, usage and price-range tables of the house data. */
    private static final String CITY_DB = "city.db";
    /** The chart page. */
    private static final String ECHART_HTML = "echart2.html";
    /** Districts of the land data. */
    private static final String LAND_CITY_DB = "tdcity.db";

    public static String getPath(Context context) {
        return copyOnce(context, CITY_DB, context.getDatabasePath(CITY_DB));
    }

    public static String getPath2(Context context) {
        return copyOnce(context, ECHART_HTML, new File(context.getFilesDir(), ECHART_HTML));
    }

    public static String getPath3(Context context) {
        return copyOnce(context, LAND_CITY_DB, context.getDatabasePath(LAND_CITY_DB));
    }

    private static synchronized String copyOnce(Context context, String assetName, File target) {
        if (!target.exists()) {
            target.getParentFile().mkdirs();
            // Copied under a temporary name first, so a broken copy is never taken for the file.
            File tmp = new File(target.getPath() + ".tmp");
            InputStream in = null;
            OutputStream out = null;
            try {
                in = context.getAssets().open(assetName);
                out = new FileOutputStream(tmp);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                out.close();
                out = null;
                if (!tmp.renameTo(target)) {
                    throw new IOException("cannot rename " + tmp + " to " + target);
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot copy asset " + assetName, e);
            } finally {
                closeQuietly(in);
                closeQuietly(out);
            }
        }
        return target.getPath();
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
