/*
 * Checks that the mobile and password fields are not empty, then posts the mobile, the MD5 of the
 * password, a login type and a terminal tag to the login URL. A reply that carries a User goes to
 * onLogin. onLogin stores the session in AppCache and SPUtil, then picks a city id. It switches to
 * that city on a background thread and only then opens MainActivity on the UI thread and finishes.
 * The three views are bound in onCreate, and every later method reads them.
 */
package com.example.myself.jingangshi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.QXBean;
import com.example.myself.jingangshi.model.User;
import com.example.myself.jingangshi.response.BaseResponseall;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selnenia.common.utils.JSONUtil;
import com.selnenia.common.utils.MD5Util;
import com.selnenia.common.utils.SPUtil;
import com.selnenia.widget.imageview.SelectorImageView;
import com.selnenia.widget.toast.RxToast;

import java.util.List;

/**
 * Login with mobile and password; on success the session, the role and the permitted cities are
 * stored, the last (or first) permitted city is switched to, and the main screen opens.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText etMobile;
    private EditText etPassword;
    private SelectorImageView ivShowPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etMobile = (EditText) findViewById(R.id.et_mobile);
        etPassword = (EditText) findViewById(R.id.et_password);
        ivShowPassword = (SelectorImageView) findViewById(R.id.iv_show_password);
        ivShowPassword.setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_show_password) {
            LoginMgr.getInstance().isShowPassword(etPassword, ivShowPassword);
        } else {
            // Only the eye icon and the login button get this listener, so any other click means
            // login. The mobile is trimmed but the password is sent as typed, so its spaces count.
            login(etMobile.getText().toString().trim(), etPassword.getText().toString());
        }
    }

    private void login(String mobile, String password) {
        // The checks run in order, so with both fields empty only the mobile message shows, and no
        // request is made.
        if (TextUtils.isEmpty(mobile)) {
            RxToast.showShort(Constants.NULL_MOBILE_MESSAGE);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            RxToast.showShort(Constants.NULL_PWD_MESSAGE);
            return;
        }
        // tag(this) links the request to this screen, so OkGo can cancel it by tag. The plain
        // password is never sent, only MD5Util.encrypt of it.
        OkGo.<BaseResponseall<User>>post(Constants.BASE_URL + Constants.CHECK_LOGIN_URL)
                .tag(this)
                .params(Constants.MOBILE, mobile)
                .params(Constants.PASSWORD, MD5Util.encrypt(password))
                .params(Constants.LOGIN_TYPE, Constants.ANDROID)
                .params("terminal", "android_0.1")
                .execute(new JsonCallback<BaseResponseall<User>>() {
                    @Override
                    public void onSuccess(Response<BaseResponseall<User>> response) {
                        BaseResponseall<User> result = response.body();
                        // A reply counts as a login only when the body parsed, reports success and
                        // carries a User. Every other reply shows the same failure toast as a
                        // network error in onError.
                        if (result == null || !result.isSuccess() || result.getData() == null) {
                            RxToast.showShort(Constants.LOGIN_FAILURE_MESSAGE);
                            return;
                        }
                        onLogin(result.getData());
                    }

                    @Override
                    public void onError(Response<BaseResponseall<User>> response) {
                        RxToast.showShort(Constants.LOGIN_FAILURE_MESSAGE);
                    }
                });
    }

    private void onLogin(User user) {
        AppCache.setUser(user);
        // The mobile is read again from the field, so what is stored is the field's text when the
        // reply arrives.
        SPUtil.getInstance().putString(Constants.MOBILE, etMobile.getText().toString().trim());
        ProjectApp.getInstance().setLogin(true);
        // A shenfen of 0 sets the YK login flag, and the raw value is also kept under "shenfen".
        AppCache.setYKLogin(user.getShenfen() == 0);
        SPUtil.getInstance().putInt("shenfen", user.getShenfen());
        List<QXBean> cities = AppCache.getLoinCity2(this, user.getCityIds());
        AppCache.savecanLoginCity(cities);
        SPUtil.getInstance().putString("load_logincity", JSONUtil.toJSON(cities));
        // The city of the last logout when it is still permitted, else the first permitted one.
        String last = SPUtil.getInstance().getString("lastLoginCityId");
        // chosen starts at 0, so the first id is taken, and a later id equal to last replaces it.
        // With ids [12, 30, 45] and last "30", chosen goes 12, then 30, and stays 30. With last
        // "99" it stays 12. With no ids it stays 0.
        int chosen = 0;
        for (Integer id : AppCache.getcanLoginCityId()) {
            if (chosen == 0 || String.valueOf(id).equals(last)) {
                chosen = id;
            }
        }
        final int cityId = chosen;
        // switchCity runs off the UI thread, and the screen change is posted back only after it
        // returns. When cityId is 0 no switch happens, but the main screen still opens.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (cityId != 0) {
                    AppCache.switchCity(getApplicationContext(), cityId);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // Finishing removes the login screen from the back stack, so back from the
                        // main screen does not return here.
                        finish();
                    }
                });
            }
        }).start();
    }
}
