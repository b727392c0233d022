package com.example.myself.jingangshi.utils;

import android.os.Build;
import android.os.Environment;

import java.io.File;

public class DownLoadFileUtils {

    /**
     * Returns a folder, relative to external storage, for DownloadManager's
     * setDestinationInExternalPublicDir, and creates it. From Android 10 only the standard public
     * folders are accepted there, so the name becomes a folder inside Download only before that.
     */
    public static String customLocalStoragePath(String name) {
        String dirType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? Environment.DIRECTORY_DOWNLOADS
                : Environment.DIRECTORY_DOWNLOADS + File.separator + name;
        Environment.getExternalStoragePublicDirectory(dirType).mkdirs();
        return dirType;
    }
}
