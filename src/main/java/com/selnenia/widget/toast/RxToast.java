/*
 * Both showShort overloads wrap their toast in a Runnable and hand it to runOnMain. runOnMain runs
 * it at once on the main thread and posts it there from any other thread.
 */
package com.selnenia.widget.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.selnenia.common.RxAndroid;

/**
 * Short toasts on the global context given to RxAndroid.init. Calls from other threads are
 * posted to the main thread.
 */
public class RxToast {

    public static void showShort(final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // context() is read inside run, so a posted toast uses whatever context RxAndroid
                // holds when it runs.
                Toast.makeText(context(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showShort(@StringRes final int resId) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context(), resId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static Context context() {
        return RxAndroid.getInstance().getContext();
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            // A fresh Handler on the main looper is enough to queue the work there; nothing is
            // kept between calls.
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
