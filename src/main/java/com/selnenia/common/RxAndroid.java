/*
 * Holds one process-wide Context for other classes to fetch, so init must run before getContext,
 * which returns null until then. The instance is created lazily under double-checked locking on
 * the volatile static field in the nested Holder.
 */
package com.selnenia.common;

import android.content.Context;

/**
 * @description RxAndroid 入口
 */

public class RxAndroid {
    private Holder mHolder = new Holder();

    private RxAndroid() {
    }

    public static RxAndroid getInstance() {
        if (Holder.rxAndroid == null) {
            synchronized (RxAndroid.class) {
                if (Holder.rxAndroid == null) {
                    Holder.rxAndroid = new RxAndroid();
                }
            }
        }
        return Holder.rxAndroid;
    }

    public void init(Context context) {
        mHolder.setContext(context);
    }

    public Context getContext() {
        return mHolder.getContext();
    }

    private static class Holder {
        /**
         * 上下文
         */
        private Context mContext;
        /**
         * Volatile so the double-checked read in getInstance sees a fully built instance.
         */
        private static volatile RxAndroid rxAndroid;

        public Context getContext() {
            return mContext;
        }

        public void setContext(Context mContext) {
            this.mContext = mContext;
        }
    }
}
