/*
 * Generated ButterKnife binding for BaseBindingActivity that copies the colorToolBarTitle resource
 * into the target's color field.
 */
package com.example.myself.jingangshi.base;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.example.myself.jingangshi.R;

public class BaseBindingActivity_ViewBinding implements Unbinder {
  @UiThread
  public BaseBindingActivity_ViewBinding(BaseBindingActivity target) {
    // An activity is a Context, so this call resolves to the Context constructor.
    this(target, target);
  }

  @Deprecated
  @UiThread
  public BaseBindingActivity_ViewBinding(BaseBindingActivity target, View source) {
    // The source view serves only to supply a Context for the color lookup.
    this(target, source.getContext());
  }

  @UiThread
  public BaseBindingActivity_ViewBinding(BaseBindingActivity target, Context context) {
    target.color = ContextCompat.getColor(context, R.color.colorToolBarTitle);
  }

  /**
   * Nothing is released, as the binding keeps no views.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
