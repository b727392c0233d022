/*
 * Connects nineteen view fields of ListFragment to the views with matching ids under a root view,
 * and sets all nineteen back to null on unbind. The binder keeps its own reference to the fragment
 * until unbind. That reference is what lets unbind detect a repeated call.
 */
package com.example.myself.jingangshi.mainFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.myself.jingangshi.R;
import com.itheima.loopviewpager.LoopViewPager;
import com.sunfusheng.marqueeview.MarqueeView;

public class ListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind. A null value here marks the bindings
   * as already cleared.
   */
  private ListFragment target;

  @UiThread
  public ListFragment_ViewBinding(ListFragment target, View source) {
    this.target = target;

    target.action_scbg = Utils.findRequiredViewAsType(source, R.id.action_scbg, "field 'action_scbg'", TextView.class);
    target.action_ydbd = Utils.findRequiredViewAsType(source, R.id.action_ydbd, "field 'action_ydbd'", TextView.class);
    target.home_health_more = Utils.findRequiredViewAsType(source, R.id.home_health_more, "field 'home_health_more'", TextView.class);
    target.home_tudi_more = Utils.findRequiredViewAsType(source, R.id.home_tudi_more, "field 'home_tudi_more'", TextView.class);
    target.yz_less = Utils.findRequiredViewAsType(source, R.id.yz_less, "field 'yz_less'", RelativeLayout.class);
    target.yz_more = Utils.findRequiredViewAsType(source, R.id.yz_more, "field 'yz_more'", RelativeLayout.class);
    target.action_bkgx = Utils.findRequiredViewAsType(source, R.id.action_bkgx, "field 'action_bkgx'", TextView.class);
    target.action_service_in = Utils.findRequiredViewAsType(source, R.id.action_service_in, "field 'action_service_in'", TextView.class);
    target.home_tp_more = Utils.findRequiredViewAsType(source, R.id.home_tp_more, "field 'home_tp_more'", TextView.class);
    // These two use widgets from the imported third-party libraries. The layout must declare
    // exactly LoopViewPager and MarqueeView for these ids, or the typed lookup fails.
    target.lvp_pager = Utils.findRequiredViewAsType(source, R.id.lvp_pager, "field 'lvp_pager'", LoopViewPager.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.recyclerView_xm = Utils.findRequiredViewAsType(source, R.id.recyclerView_xm, "field 'recyclerView_xm'", RecyclerView.class);
    target.recyclerView_cp = Utils.findRequiredViewAsType(source, R.id.recyclerView_cp, "field 'recyclerView_cp'", RecyclerView.class);
    target.recyclerView_td = Utils.findRequiredViewAsType(source, R.id.recyclerView_td, "field 'recyclerView_td'", RecyclerView.class);
    target.recyclerView_yz = Utils.findRequiredViewAsType(source, R.id.recyclerView_yz, "field 'recyclerView_yz'", RecyclerView.class);
    target.recyclerView_tp = Utils.findRequiredViewAsType(source, R.id.recyclerView_tp, "field 'recyclerView_tp'", RecyclerView.class);
    target.zhu_td_ln = Utils.findRequiredViewAsType(source, R.id.zhu_td_ln, "field 'zhu_td_ln'", LinearLayout.class);
    target.zhu_xm_ln = Utils.findRequiredViewAsType(source, R.id.zhu_xm_ln, "field 'zhu_xm_ln'", LinearLayout.class);
    target.zhu_cp_ln = Utils.findRequiredViewAsType(source, R.id.zhu_cp_ln, "field 'zhu_cp_ln'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.action_scbg = null;
    target.action_ydbd = null;
    target.home_health_more = null;
    target.home_tudi_more = null;
    target.yz_less = null;
    target.yz_more = null;
    target.action_bkgx = null;
    target.action_service_in = null;
    target.home_tp_more = null;
    target.lvp_pager = null;
    target.marqueeView = null;
    target.recyclerView_xm = null;
    target.recyclerView_cp = null;
    target.recyclerView_td = null;
    target.recyclerView_yz = null;
    target.recyclerView_tp = null;
    target.zhu_td_ln = null;
    target.zhu_xm_ln = null;
    target.zhu_cp_ln = null;
  }
}
