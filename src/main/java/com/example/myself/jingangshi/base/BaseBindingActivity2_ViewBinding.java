/*
 * Generated ButterKnife binding for BaseBindingActivity2 that resolves the colorToolBarTitle
 * resource into the activity's color field.
 */
package com.example.myself.jingangshi.base;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.example.myself.jingangshi.R;

public class BaseBindingActivity2_ViewBinding implements Unbinder {
    @UiThread
    public BaseBindingActivity2_ViewBinding(BaseBindingActivity2 target) {
        // The activity is passed as a Context, so this chains to the Context overload, not the
        // View one.
        this(target, target);
    }

    @Deprecated
    @UiThread
    public BaseBindingActivity2_ViewBinding(BaseBindingActivity2 target, View source) {
        // Only the view's Context is used, to resolve the color.
        this(target, source.getContext());
    }

    @UiThread
    public BaseBindingActivity2_ViewBinding(BaseBindingActivity2 target, Context context) {
        target.color = ContextCompat.getColor(context, R.color.colorToolBarTitle);
    }

    /**
     * Empty because only a resource value was bound and no view references are held.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
