/*
 * Binds SeetupianActivity's mSeetupian field to the see_tupian ImageView and clears it again on
 * unbind.
 */
package com.example.myself.jingangshi.tuisonghistory;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity_ViewBinding;

public class SeetupianActivity_ViewBinding extends BaseBindingActivity_ViewBinding {
  private SeetupianActivity target;

  @UiThread
  public SeetupianActivity_ViewBinding(SeetupianActivity target) {
    // The one-argument form uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeetupianActivity_ViewBinding(SeetupianActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Throws if see_tupian is missing or is not an ImageView.
    target.mSeetupian = Utils.findRequiredViewAsType(source, R.id.see_tupian, "field 'mSeetupian'", ImageView.class);
  }

  @Override
  public void unbind() {
    SeetupianActivity target = this.target;
    // unbind may run once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeetupian = null;

    super.unbind();
  }
}
