/*
 * Finds the rili_web WebView in source and stores it in RiliActivity, then nulls it on unbind. The
 * single-argument constructor binds against the window's decor view. findRequiredViewAsType fails
 * at bind time if the id is missing or is not a WebView.
 */
package com.example.myself.jingangshi.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity_ViewBinding;

public class RiliActivity_ViewBinding extends BaseBindingActivity_ViewBinding {
  private RiliActivity target;

  @UiThread
  public RiliActivity_ViewBinding(RiliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiliActivity_ViewBinding(RiliActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.rili_web = Utils.findRequiredViewAsType(source, R.id.rili_web, "field 'rili_web'", WebView.class);
  }

  @Override
  public void unbind() {
    RiliActivity target = this.target;
    // Guards against a second unbind, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rili_web = null;

    super.unbind();
  }
}
