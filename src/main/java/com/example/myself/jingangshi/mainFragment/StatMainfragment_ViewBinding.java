/*
 * Binds StatMainfragment's seven views. The constructor finds six menu rows and the data-version
 * text by id and stores them in the fragment's @BindView fields; unbind clears them.
 */
package com.example.myself.jingangshi.mainFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.myself.jingangshi.R;

public class StatMainfragment_ViewBinding implements Unbinder {
    private StatMainfragment target;

    @UiThread
    public StatMainfragment_ViewBinding(StatMainfragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the layout lacks the id or
        // holds another widget type there, so all seven ids must exist in the view passed as
        // source.
        target.tl_ln_qiye = Utils.findRequiredViewAsType(source, R.id.tl_ln_qiye, "field 'tl_ln_qiye'", LinearLayout.class);
        target.tl_ln_xm = Utils.findRequiredViewAsType(source, R.id.tl_ln_xm, "field 'tl_ln_xm'", LinearLayout.class);
        target.tl_ln_web = Utils.findRequiredViewAsType(source, R.id.tl_ln_web, "field 'tl_ln_web'", LinearLayout.class);
        target.tl_ln_ziyuan = Utils.findRequiredViewAsType(source, R.id.tl_ln_ziyuan, "field 'tl_ln_ziyuan'", LinearLayout.class);
        target.tl_ln_zhtg = Utils.findRequiredViewAsType(source, R.id.tl_ln_zhtg, "field 'tl_ln_zhtg'", LinearLayout.class);
        target.tl_ln_yuyin = Utils.findRequiredViewAsType(source, R.id.tl_ln_yuyin, "field 'tl_ln_yuyin'", LinearLayout.class);
        target.dataVersionTV = Utils.findRequiredViewAsType(source, R.id.tl_data_version, "field 'dataVersionTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatMainfragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated unbind throws instead of silently
        // passing.
        this.target = null;

        target.tl_ln_qiye = null;
        target.tl_ln_xm = null;
        target.tl_ln_web = null;
        target.tl_ln_ziyuan = null;
        target.tl_ln_zhtg = null;
        target.tl_ln_yuyin = null;
        target.dataVersionTV = null;
    }
}
