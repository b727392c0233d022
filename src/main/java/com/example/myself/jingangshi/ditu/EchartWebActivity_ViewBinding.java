/*
 * Connects EchartWebActivity's myweb field to the WebView with id web, and sets it back to null on
 * unbind.
 */
package com.example.myself.jingangshi.ditu;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity_ViewBinding;

public class EchartWebActivity_ViewBinding extends BaseBindingActivity_ViewBinding {
  private EchartWebActivity target;

  @UiThread
  public EchartWebActivity_ViewBinding(EchartWebActivity target) {
    // Uses the window's decor view, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EchartWebActivity_ViewBinding(EchartWebActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.myweb = Utils.findRequiredViewAsType(source, R.id.web, "field 'myweb'", WebView.class);
  }

  @Override
  public void unbind() {
    EchartWebActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myweb = null;

    super.unbind();
  }
}
