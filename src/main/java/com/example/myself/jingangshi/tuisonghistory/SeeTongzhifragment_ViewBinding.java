/*
 * Sets SeeTongzhifragment's mRecyclerView from the recyclerView id under source, and sets it back
 * to null when unbound.
 */
package com.example.myself.jingangshi.tuisonghistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.myself.jingangshi.R;

public class SeeTongzhifragment_ViewBinding implements Unbinder {
  private SeeTongzhifragment target;

  @UiThread
  public SeeTongzhifragment_ViewBinding(SeeTongzhifragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeTongzhifragment target = this.target;
    // target being null means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
