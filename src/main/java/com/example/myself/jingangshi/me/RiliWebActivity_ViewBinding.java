/*
 * Finds the WebView and the ProgressBar in source and stores them in RiliWebActivity, then nulls
 * both on unbind. The one-argument constructor uses the window's decor view. A missing id or wrong
 * view type fails at bind time. A second unbind throws.
 */
package com.example.myself.jingangshi.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity_ViewBinding;

public class RiliWebActivity_ViewBinding extends BaseBindingActivity_ViewBinding {
  private RiliWebActivity target;

  @UiThread
  public RiliWebActivity_ViewBinding(RiliWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiliWebActivity_ViewBinding(RiliWebActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    target.dengdai = Utils.findRequiredViewAsType(source, R.id.dengdai, "field 'dengdai'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RiliWebActivity target = this.target;
    // target is nulled on the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.dengdai = null;

    super.unbind();
  }
}
