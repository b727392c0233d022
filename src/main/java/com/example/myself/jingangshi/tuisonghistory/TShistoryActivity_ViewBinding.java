/*
 * Binds TShistoryActivity's recyclerView field to the recyclerView view and clears it on unbind.
 */
package com.example.myself.jingangshi.tuisonghistory;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity_ViewBinding;

public class TShistoryActivity_ViewBinding extends BaseBindingActivity_ViewBinding {
  private TShistoryActivity target;

  @UiThread
  public TShistoryActivity_ViewBinding(TShistoryActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TShistoryActivity_ViewBinding(TShistoryActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Throws if the recyclerView id is missing or not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TShistoryActivity target = this.target;
    // unbind may run once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
