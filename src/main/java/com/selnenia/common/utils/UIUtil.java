/*
 * Toast and colour helpers that need no context from the caller, because they use the one
 * RxAndroid holds.
 */
package com.selnenia.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.selnenia.common.RxAndroid;

public class UIUtil {

    /**
     * Short toast on the global context; from another thread it is posted to the main thread.
     */
    public static void toast(final String msg) {
        final Context context = RxAndroid.getInstance().getContext();
        // Comparing loopers tells whether this is the main thread. Toast needs a looper thread, so
        // calls from other threads are posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static int getColor(@ColorRes int colorRes) {
        // ContextCompat resolves the colour resource the same way across API levels.
        return ContextCompat.getColor(RxAndroid.getInstance().getContext(), colorRes);
    }
}
