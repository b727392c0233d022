/*
 * Builds two alert dialogs that send the user to system settings, one for the location service and
 * one for this app's permission page. Both go through show(), whose confirm button starts the
 * settings intent it was given.
 */
package com.example.myself.jingangshi.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

/**
 * Dialogs that lead to the system settings needed for locating.
 */
public class DlgUtils {

    /**
     * The location service is off: offers the system location settings.
     */
    public static void showLocServiceDialog(final Context context) {
        show(context, "定位服务未开启", "请打开定位服务，以便获取您的位置",
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * The location permission was refused: offers this app's settings page.
     */
    public static void showLocIgnoredDialog(final Context context) {
        // A package: URI carrying this app's name opens the details screen for this app rather
        // than a list of apps.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        show(context, "定位权限未开启", "请在应用设置中允许定位权限，以便获取您的位置", intent);
    }

    private static void show(final Context context, String title, String message, final Intent settings) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // NEW_TASK lets startActivity work when context is not an Activity, such
                        // as the application context.
                        settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(settings);
                    }
                })
                .show();
    }
}
