/*
 * Connects the tv_choose and fl_content views of source to two fields of a BuildNameFragment. A
 * missing view, or one of the wrong type, makes findRequiredViewAsType throw. unbind() nulls both
 * fields and throws if it is called a second time.
 */
package com.example.myself.jingangshi.mainFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.myself.jingangshi.R;

public class BuildNameFragment_ViewBinding implements Unbinder {
  private BuildNameFragment target;

  @UiThread
  public BuildNameFragment_ViewBinding(BuildNameFragment target, View source) {
    this.target = target;

    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildNameFragment target = this.target;
    // target was nulled by the first unbind(), which is what makes a repeated call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChoose = null;
    target.flContent = null;
  }
}
