/*
 * Looks up the views of JrtpHistoryActivity's layout by id, stores them in the activity's fields
 * and clears those fields again in unbind. The one-argument constructor binds against the window's
 * decor view, so it must run after the activity's content view is set.
 */
package com.example.myself.jingangshi.tuisonghistory;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity_ViewBinding;

public class JrtpHistoryActivity_ViewBinding extends BaseBindingActivity_ViewBinding {
  private JrtpHistoryActivity target;

  @UiThread
  public JrtpHistoryActivity_ViewBinding(JrtpHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JrtpHistoryActivity_ViewBinding(JrtpHistoryActivity target, View source) {
    // The parent binding receives only the context of source, not the view.
    super(target, source.getContext());

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // text names the field in that error.
    target.mMapViewHT = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapViewHT'", MapView.class);
    // tvHT holds a ScrollView with id my_yaoqinma, so its declared type in the activity must be
    // ScrollView.
    target.tvHT = Utils.findRequiredViewAsType(source, R.id.my_yaoqinma, "field 'tvHT'", ScrollView.class);
    target.ts_placeHT = Utils.findRequiredViewAsType(source, R.id.ts_place, "field 'ts_placeHT'", TextView.class);
    target.map_picHT = Utils.findRequiredViewAsType(source, R.id.map_pic, "field 'map_picHT'", ImageView.class);
    target.tz_timeHT = Utils.findRequiredViewAsType(source, R.id.tz_time, "field 'tz_timeHT'", TextView.class);
    target.qipai_loumianHT = Utils.findRequiredViewAsType(source, R.id.qipai_loumian, "field 'qipai_loumianHT'", TextView.class);
    target.tz_crmjHT = Utils.findRequiredViewAsType(source, R.id.tz_crmj, "field 'tz_crmjHT'", TextView.class);
    target.zcmjHT = Utils.findRequiredViewAsType(source, R.id.zcmj, "field 'zcmjHT'", TextView.class);
    target.tz_rjlHT = Utils.findRequiredViewAsType(source, R.id.tz_rjl, "field 'tz_rjlHT'", TextView.class);
    target.tz_cjlmdjHT = Utils.findRequiredViewAsType(source, R.id.tz_cjlmdj, "field 'tz_cjlmdjHT'", TextView.class);
    // This field has no HT suffix, unlike the others; the binding uses the name exactly as it
    // stands.
    target.tz_tg_details = Utils.findRequiredViewAsType(source, R.id.tz_tg_details, "field 'tz_tg_details'", TextView.class);
    target.tz_tgmHT = Utils.findRequiredViewAsType(source, R.id.tz_tgm, "field 'tz_tgmHT'", TextView.class);
    target.tz_tdbhHT = Utils.findRequiredViewAsType(source, R.id.tz_tdbh, "field 'tz_tdbhHT'", TextView.class);
    target.tz_cjjgHT = Utils.findRequiredViewAsType(source, R.id.tz_cjjg, "field 'tz_cjjgHT'", TextView.class);
    target.tz_ydxzHT = Utils.findRequiredViewAsType(source, R.id.tz_ydxz, "field 'tz_ydxzHT'", TextView.class);
    target.tz_yjlHT = Utils.findRequiredViewAsType(source, R.id.tz_yjl, "field 'tz_yjlHT'", TextView.class);
    target.details_showHT = Utils.findRequiredViewAsType(source, R.id.details_show, "field 'details_showHT'", TextView.class);
  }

  @Override
  public void unbind() {
    JrtpHistoryActivity target = this.target;
    // A second unbind throws, because the first one sets target to null; callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views held by the activity; any later use fails with a null
    // reference instead of reaching a stale view.
    target.mMapViewHT = null;
    target.tvHT = null;
    target.ts_placeHT = null;
    target.map_picHT = null;
    target.tz_timeHT = null;
    target.qipai_loumianHT = null;
    target.tz_crmjHT = null;
    target.zcmjHT = null;
    target.tz_rjlHT = null;
    target.tz_cjlmdjHT = null;
    target.tz_tg_details = null;
    target.tz_tgmHT = null;
    target.tz_tdbhHT = null;
    target.tz_cjjgHT = null;
    target.tz_ydxzHT = null;
    target.tz_yjlHT = null;
    target.details_showHT = null;

    // The parent's unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
