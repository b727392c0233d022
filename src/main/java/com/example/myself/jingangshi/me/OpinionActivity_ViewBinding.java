/*
 * Looks up the submit button and the two text fields in source and stores them in
 * OpinionActivity's fields, then clears them again on unbind. The one-argument constructor uses
 * the window's decor view as the source. findRequiredViewAsType fails at bind time if an id is
 * missing or has the wrong view type.
 */
package com.example.myself.jingangshi.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity_ViewBinding;

public class OpinionActivity_ViewBinding extends BaseBindingActivity_ViewBinding {
  private OpinionActivity target;

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target) {
    // This convenience form binds against the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.bt_opinion_submit = Utils.findRequiredViewAsType(source, R.id.bt_opinion_submit, "field 'bt_opinion_submit'", Button.class);
    target.et_opinion_content = Utils.findRequiredViewAsType(source, R.id.et_opinion_content, "field 'et_opinion_content'", EditText.class);
    target.et_opinion_call = Utils.findRequiredViewAsType(source, R.id.et_opinion_call, "field 'et_opinion_call'", EditText.class);
  }

  @Override
  public void unbind() {
    OpinionActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_opinion_submit = null;
    target.et_opinion_content = null;
    target.et_opinion_call = null;

    super.unbind();
  }
}
