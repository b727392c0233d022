/*
 * Binds nine TextViews of a LopanDetailstwo layout, with ids ending in _tw, into the activity's
 * mTextViews array, and clears the array on unbind. A missing or wrongly typed view makes the
 * lookup throw.
 */
package com.example.myself.jingangshi.ditu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity_ViewBinding;

public class LopanDetailstwo_ViewBinding extends BaseBindingActivity_ViewBinding {
  private LopanDetailstwo target;

  @UiThread
  public LopanDetailstwo_ViewBinding(LopanDetailstwo target) {
    // Looks up views in the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LopanDetailstwo_ViewBinding(LopanDetailstwo target, View source) {
    super(target, source.getContext());

    this.target = target;

    // The array index follows the listed order, from x_tuiguang_tw at 0 to x_gongsi_tw at 8.
    target.mTextViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.x_tuiguang_tw, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_xiangmu_tw, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_suoshuqy_tw, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_bankuai_tw, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_place_tw, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_phone_tw, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_firstkaipan_tw, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_newkaipan_tw, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_gongsi_tw, "field 'mTextViews'", TextView.class));
  }

  @Override
  public void unbind() {
    LopanDetailstwo target = this.target;
    // Throws on a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViews = null;

    super.unbind();
  }
}
