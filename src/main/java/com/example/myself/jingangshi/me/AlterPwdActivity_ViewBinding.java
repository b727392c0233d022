/*
 * Binds AlterPwdActivity's views and click handlers from a source view, and undoes that in unbind.
 * The constructor finds each required view by id, stores the two EditTexts and two Buttons on the
 * target, keeps the three clickable views for later listener removal, and fills target.title from
 * a string resource. Clicks pass through DebouncingOnClickListener to actionSendVerifyCode,
 * action_zhuzhuangtu and action_submit on the target. unbind may run only once, because a second
 * call throws IllegalStateException.
 */
package com.example.myself.jingangshi.me;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity_ViewBinding;

public class AlterPwdActivity_ViewBinding extends BaseBindingActivity_ViewBinding {
  private AlterPwdActivity target;

  private View actionSendVerifyCodeView;

  private View zhuzhuangtuView;

  private View actionSubmitView;

  /**
   * Uses the window's decor view as the source, so any view in the activity's content can be found
   * by id.
   */
  @UiThread public AlterPwdActivity_ViewBinding(AlterPwdActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread public AlterPwdActivity_ViewBinding(final AlterPwdActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    target.et_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", EditText.class);
    target.et_old_pwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'et_old_pwd'", EditText.class);
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.action_send_verify_code, "field 'actionSendverifycode' and method 'actionSendVerifyCode'");
    target.actionSendverifycode = Utils.castView(view, R.id.action_send_verify_code, "field 'actionSendverifycode'", Button.class);
    // The view is kept so unbind can remove its listener without looking it up again.
    actionSendVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.actionSendVerifyCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuzhuangtu, "field 'zhuzhuangtu' and method 'action_zhuzhuangtu'");
    target.zhuzhuangtu = Utils.castView(view, R.id.zhuzhuangtu, "field 'zhuzhuangtu'", Button.class);
    zhuzhuangtuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.action_zhuzhuangtu(p0);
      }
    });
    // Only the click method is bound here, and no field on the target holds this button.
    view = Utils.findRequiredView(source, R.id.action_submit, "method 'action_submit'");
    actionSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.action_submit(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The title is read from resources once, at bind time.
    target.title = res.getString(R.string.tysl_alter_password);
  }

  @Override public void unbind() {
    AlterPwdActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_new_pwd = null;
    target.et_old_pwd = null;
    target.actionSendverifycode = null;
    target.zhuzhuangtu = null;

    // Listeners are cleared so the views stop referring to the anonymous handlers, which capture
    // the target.
    actionSendVerifyCodeView.setOnClickListener(null);
    actionSendVerifyCodeView = null;
    zhuzhuangtuView.setOnClickListener(null);
    zhuzhuangtuView = null;
    actionSubmitView.setOnClickListener(null);
    actionSubmitView = null;

    // The base class is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
