/*
 * Connects a JrtpActivity's view fields to views in its layout, on top of the bindings set up by
 * its BaseBindingActivity_ViewBinding parent. The constructor assigns seventeen fields: text views
 * for the listing details, a map view, a scroll view and an image view. unbind clears these
 * seventeen first and then hands over to the parent's unbind.
 */
package com.example.myself.jingangshi.tuisong;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity_ViewBinding;

public class JrtpActivity_ViewBinding extends BaseBindingActivity_ViewBinding {
  private JrtpActivity target;

  @UiThread
  public JrtpActivity_ViewBinding(JrtpActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JrtpActivity_ViewBinding(JrtpActivity target, View source) {
    // The parent is given only the root view's Context, not the view itself.
    super(target, source.getContext());

    this.target = target;

    // Each lookup throws if its id is missing or has the wrong type, so a layout change that drops
    // or retypes any of these seventeen views fails at binding time.
    target.tz_time = Utils.findRequiredViewAsType(source, R.id.tz_time, "field 'tz_time'", TextView.class);
    target.tz_tgm = Utils.findRequiredViewAsType(source, R.id.tz_tgm, "field 'tz_tgm'", TextView.class);
    target.tz_cjjg = Utils.findRequiredViewAsType(source, R.id.tz_cjjg, "field 'tz_cjjg'", TextView.class);
    target.tz_tdbh = Utils.findRequiredViewAsType(source, R.id.tz_tdbh, "field 'tz_tdbh'", TextView.class);
    target.tz_ydxz = Utils.findRequiredViewAsType(source, R.id.tz_ydxz, "field 'tz_ydxz'", TextView.class);
    target.tz_crmj = Utils.findRequiredViewAsType(source, R.id.tz_crmj, "field 'tz_crmj'", TextView.class);
    target.tz_rjl = Utils.findRequiredViewAsType(source, R.id.tz_rjl, "field 'tz_rjl'", TextView.class);
    target.tz_cjlmdj = Utils.findRequiredViewAsType(source, R.id.tz_cjlmdj, "field 'tz_cjlmdj'", TextView.class);
    target.details_show = Utils.findRequiredViewAsType(source, R.id.details_show, "field 'details_show'", TextView.class);
    target.qipai_loumian = Utils.findRequiredViewAsType(source, R.id.qipai_loumian, "field 'qipai_loumian'", TextView.class);
    target.tz_tg_details = Utils.findRequiredViewAsType(source, R.id.tz_tg_details, "field 'tz_tg_details'", TextView.class);
    target.ts_place = Utils.findRequiredViewAsType(source, R.id.ts_place, "field 'ts_place'", TextView.class);
    target.tz_yjl = Utils.findRequiredViewAsType(source, R.id.tz_yjl, "field 'tz_yjl'", TextView.class);
    target.zcmj = Utils.findRequiredViewAsType(source, R.id.zcmj, "field 'zcmj'", TextView.class);
    // A Baidu map MapView, so the layout's map element must be of that class.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    // The field tv is bound to the view with id my_yaoqinma as a ScrollView, so that view must
    // really be a ScrollView.
    target.tv = Utils.findRequiredViewAsType(source, R.id.my_yaoqinma, "field 'tv'", ScrollView.class);
    target.map_pic = Utils.findRequiredViewAsType(source, R.id.map_pic, "field 'map_pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    JrtpActivity target = this.target;
    // A second call throws here, because target is nulled before anything else is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tz_time = null;
    target.tz_tgm = null;
    target.tz_cjjg = null;
    target.tz_tdbh = null;
    target.tz_ydxz = null;
    target.tz_crmj = null;
    target.tz_rjl = null;
    target.tz_cjlmdj = null;
    target.details_show = null;
    target.qipai_loumian = null;
    target.tz_tg_details = null;
    target.ts_place = null;
    target.tz_yjl = null;
    target.zcmj = null;
    target.mMapView = null;
    target.tv = null;
    target.map_pic = null;

    // The parent's bindings are released last, after this class's own fields.
    super.unbind();
  }
}
