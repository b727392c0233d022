/*
 * Binds MineFragment's profile screen views. The constructor looks up eleven required views in the
 * inflated layout by id and stores each one, cast to its expected widget type, in the fragment's
 * fields. unbind later clears those fields. The binding is built on the UI thread after the layout
 * exists, and unbind may succeed only once per binding.
 */
package com.example.myself.jingangshi.mainFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.myself.jingangshi.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        // Kept so unbind can reach the same fragment; once set to null it also marks the binding
        // as already cleared.
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws IllegalStateException naming the field if
        // the id is absent or the view has another type. A layout change that drops or retypes any
        // of these ids therefore fails here at bind time, not later with a null field.
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.setting = Utils.findRequiredViewAsType(source, R.id.ll_me_setting, "field 'setting'", LinearLayout.class);
        target.held = Utils.findRequiredViewAsType(source, R.id.ll_me_held, "field 'held'", LinearLayout.class);
        target.mykefu = Utils.findRequiredViewAsType(source, R.id.ll_me_mykefu, "field 'mykefu'", LinearLayout.class);
        target.yj = Utils.findRequiredViewAsType(source, R.id.ll_me_yj, "field 'yj'", LinearLayout.class);
        target.my = Utils.findRequiredViewAsType(source, R.id.ll_me_my, "field 'my'", LinearLayout.class);
        target.action_login = Utils.findRequiredViewAsType(source, R.id.action_login, "field 'action_login'", TextView.class);
        target.ll_me_history = Utils.findRequiredViewAsType(source, R.id.ll_me_history, "field 'll_me_history'", LinearLayout.class);
        target.ll_me_changecity = Utils.findRequiredViewAsType(source, R.id.ll_me_changecity, "field 'll_me_changecity'", LinearLayout.class);
        target.ll_me_forget_pwd = Utils.findRequiredViewAsType(source, R.id.ll_me_forget_pwd, "field 'll_me_forget_pwd'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userName = null;
        target.setting = null;
        target.held = null;
        target.mykefu = null;
        target.yj = null;
        target.my = null;
        target.action_login = null;
        target.ll_me_history = null;
        target.ll_me_changecity = null;
        target.ll_me_forget_pwd = null;
        target.recyclerView = null;
    }
}
