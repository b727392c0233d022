/*
 * Looks up the views of a LopanDetailsAll layout and assigns a LinearLayout, a TextView and an
 * array of nine TextViews to the activity's fields. unbind sets them back to null.
 * findRequiredViewAsType throws if an id is missing from the layout or has another type.
 */
package com.example.myself.jingangshi.ditu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity_ViewBinding;

public class LopanDetailsAll_ViewBinding extends BaseBindingActivity_ViewBinding {
  private LopanDetailsAll target;

  @UiThread
  public LopanDetailsAll_ViewBinding(LopanDetailsAll target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LopanDetailsAll_ViewBinding(LopanDetailsAll target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.dt_tdxxALL = Utils.findRequiredViewAsType(source, R.id.dt_tdxx_all, "field 'dt_tdxxALL'", LinearLayout.class);
    target.ts_biaoALL = Utils.findRequiredViewAsType(source, R.id.ts_biao_all, "field 'ts_biaoALL'", TextView.class);
    // The order of the ids sets each view's array index: x_tuiguang_all is element 0 and
    // x_gongsi_all is element 8.
    target.mTextViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.x_tuiguang_all, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_xiangmu_all, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_suoshuqy_all, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_bankuai_all, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_place_all, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_phone_all, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_firstkaipan_all, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_newkaipan_all, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_gongsi_all, "field 'mTextViews'", TextView.class));
  }

  @Override
  public void unbind() {
    LopanDetailsAll target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dt_tdxxALL = null;
    target.ts_biaoALL = null;
    target.mTextViews = null;

    super.unbind();
  }
}
