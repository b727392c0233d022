package com.example.myself.jingangshi.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Renders views into PNG files in the app's external Pictures folder.
 */
public class ImageUtils {

    /**
     * Measures and lays out a view that is not on screen at exactly width x height pixels.
     */
    public static void layoutView(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Draws the view at its laid-out size on white and saves it as name.png; returns the path.
     */
    public static String viewSaveToImage(View view, String name) {
        return save(view, view.getWidth(), view.getHeight(), name, view.getContext());
    }

    /**
     * Saves the whole page of the WebView, not only the visible part; returns the path.
     */
    public static String viewSaveToImage2(WebView webView, String name, Activity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        int height = Math.max(webView.getHeight(), (int) (webView.getContentHeight() * density));
        return save(webView, webView.getWidth(), height, name, activity);
    }

    private static String save(View view, int width, int height, String name, Context context) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot save " + file, e);
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return file.getAbsolutePath();
    }
}
