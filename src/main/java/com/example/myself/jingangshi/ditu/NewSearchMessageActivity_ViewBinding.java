/*
 * Binds the four views of NewSearchMessageActivity by id and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as root. Each lookup fails at once if an
 * id is missing or has the wrong view type. unbind sets the fields to null, which is why
 * onProgress checks dengdai before using it.
 */
package com.example.myself.jingangshi.ditu;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity_ViewBinding;

public class NewSearchMessageActivity_ViewBinding extends BaseBindingActivity_ViewBinding {
    private NewSearchMessageActivity target;

    @UiThread
    public NewSearchMessageActivity_ViewBinding(NewSearchMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewSearchMessageActivity_ViewBinding(NewSearchMessageActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        target.img_fanhui = Utils.findRequiredViewAsType(source, R.id.img_fanhui, "field 'img_fanhui'", ImageView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.dengdai = Utils.findRequiredViewAsType(source, R.id.dengdai, "field 'dengdai'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        NewSearchMessageActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_fanhui = null;
        target.tv_search = null;
        target.recyclerView = null;
        target.dengdai = null;

        super.unbind();
    }
}
