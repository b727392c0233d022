/*
 * Keeps the activities passed to addActivity in a stack so they can be finished together. The
 * first addActivity call registers one lifecycle callback on the application. That callback's only
 * work is dropping each destroyed activity from the stack, so entries do not outlive their
 * activities. Later calls only push.
 */
package com.selnenia.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * Keeps the activities that registered in onCreate, so they can all be finished at once.
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();
    /**
     * Set after the first registration, so the callback is added to the application once rather
     * than once per activity.
     */
    private boolean callbacksRegistered;

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!callbacksRegistered) {
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    // Removes by equality; Stack.remove ignores an activity that was never added.
                    activityStack.remove(a);
                }
            });
            callbacksRegistered = true;
        }
        activityStack.add(activity);
    }

    /**
     * Finishes every registered activity that is not finishing yet, then forgets them all.
     */
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once because finish() only requests destruction; the later
        // onActivityDestroyed removals then find nothing to remove.
        activityStack.clear();
    }
}
