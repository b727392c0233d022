/*
 * Screen for changing the password, built on BaseBindingActivity with the activity_alter_pwd
 * layout and a titled toolbar. Its public (View) methods each start one action: sending a
 * verification code, opening ZhuzhuangtuActivity, or submitting the old and new passwords to
 * LoginMgr.
 */
package com.example.myself.jingangshi.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.myself.jingangshi.LoginMgr;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity;
import com.example.myself.jingangshi.model.Constants;
import com.selnenia.common.utils.SPUtil;
import com.selnenia.widget.toolbar.WidgetBar;

/**
 * Change password: the old and the new one go to LoginMgr.alterPassword.
 */
public class AlterPwdActivity extends BaseBindingActivity {
    EditText et_new_pwd;
    EditText et_old_pwd;
    Button actionSendverifycode;
    Button zhuzhuangtu;
    String title;

    public static void open(Context context) {
        context.startActivity(new Intent(context, AlterPwdActivity.class));
    }

    @Override
    public int createView() {
        return R.layout.activity_alter_pwd;
    }

    @Override
    public WidgetBar createToolBar() {
        // This works only because the base class has already assigned mWidgetBar before calling
        // this method.
        return mWidgetBar.setWidgetBarTitle(title);
    }

    @Override
    public void init() {
    }

    /**
     * The code is sent to the mobile number stored in SPUtil under Constants.MOBILE, not to a
     * number typed on this screen.
     */
    public void actionSendVerifyCode(View view) {
        LoginMgr.getInstance().sendVerifyCode(SPUtil.getInstance().getString(Constants.MOBILE));
    }

    public void action_zhuzhuangtu(View view) {
        startActivity(ZhuzhuangtuActivity.class);
    }

    /**
     * The old password is passed first and the new one second, matching the order of
     * alterPassword's parameters.
     */
    public void action_submit(View view) {
        LoginMgr.getInstance().alterPassword(this, et_old_pwd.getText().toString(), et_new_pwd.getText().toString());
    }
}
