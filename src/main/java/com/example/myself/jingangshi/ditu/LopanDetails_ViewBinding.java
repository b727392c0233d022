/*
 * Binds nine TextViews of a LopanDetails layout, with unsuffixed ids, into the activity's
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

public class LopanDetails_ViewBinding extends BaseBindingActivity_ViewBinding {
  private LopanDetails target;

  @UiThread
  public LopanDetails_ViewBinding(LopanDetails target) {
    // Looks up views in the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LopanDetails_ViewBinding(LopanDetails target, View source) {
    super(target, source.getContext());

    this.target = target;

    // The array index follows the listed order, from x_tuiguang at 0 to x_gongsi at 8.
    target.mTextViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.x_tuiguang, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_xiangmu, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_suoshuqy, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_bankuai, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_place, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_phone, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_firstkaipan, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_newkaipan, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.x_gongsi, "field 'mTextViews'", TextView.class));
  }

  @Override
  public void unbind() {
    LopanDetails target = this.target;
    // Throws on a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViews = null;

    super.unbind();
  }
}
