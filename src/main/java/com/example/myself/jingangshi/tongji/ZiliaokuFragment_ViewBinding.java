/*
 * Connects a ZiliaokuFragment's view fields to views in its layout and releases them again. The
 * constructor looks up six views by id under the given root and assigns them to the fragment.
 * unbind sets the same six fields back to null, and it can do so only once.
 */
package com.example.myself.jingangshi.tongji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.myself.jingangshi.R;

public class ZiliaokuFragment_ViewBinding implements Unbinder {
  private ZiliaokuFragment target;

  @UiThread
  public ZiliaokuFragment_ViewBinding(ZiliaokuFragment target, View source) {
    // Kept so that unbind can reach the same fragment later; it is also the marker for whether
    // unbind has already run.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain all six views with these exact types.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.fanhui = Utils.findRequiredViewAsType(source, R.id.fanhui, "field 'fanhui'", LinearLayout.class);
    target.ph_time = Utils.findRequiredViewAsType(source, R.id.ph_time, "field 'ph_time'", LinearLayout.class);
    target.ph_baogaolx = Utils.findRequiredViewAsType(source, R.id.ph_baogaolx, "field 'ph_baogaolx'", LinearLayout.class);
    target.ph_wenjianlx = Utils.findRequiredViewAsType(source, R.id.ph_wenjianlx, "field 'ph_wenjianlx'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiliaokuFragment target = this.target;
    // The target is cleared before the fields, so a second call fails here instead of quietly
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.fanhui = null;
    target.ph_time = null;
    target.ph_baogaolx = null;
    target.ph_wenjianlx = null;
  }
}
