/*
 * Shows the user's name on a profile screen and routes taps on its rows to login, logout,
 * feedback, about, support, password change, notification history and city change. The name is
 * read from the ProjectApp singleton in initViews and again in every onResume, which clears it
 * when not logged in. The password and city rows check PermissionCenter first; without the
 * permission they show a dialog and a toast instead. A separate network call, loadUserInfo, stores
 * the fetched profile in ProjectApp and marks the session logged in.
 */
package com.example.myself.jingangshi.mainFragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.myself.jingangshi.LoginActivity;
import com.example.myself.jingangshi.LoginMgr;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseFragment;
import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.level.PermissionCenter;
import com.example.myself.jingangshi.me.AboutActivity;
import com.example.myself.jingangshi.me.AlterPwdActivity;
import com.example.myself.jingangshi.me.KefuActivity;
import com.example.myself.jingangshi.me.NewChangePermissionCityActivity;
import com.example.myself.jingangshi.me.OpinionActivity;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.LoadcityBean;
import com.example.myself.jingangshi.model.QXBean;
import com.example.myself.jingangshi.model.User;
import com.example.myself.jingangshi.model.UserInfo;
import com.example.myself.jingangshi.response.BaseResponse;
import com.example.myself.jingangshi.tuisonghistory.AllTongzhiActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selnenia.widget.toast.RxToast;

import java.util.ArrayList;

public class MineFragment extends BaseFragment implements View.OnClickListener{


    @BindView(R.id.action_login)
    TextView action_login;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.ll_me_setting)
    LinearLayout setting;
    @BindView(R.id.ll_me_held)
    LinearLayout held;
    @BindView(R.id.ll_me_yj)
    LinearLayout yj;
    @BindView(R.id.ll_me_my)
    LinearLayout my;
    @BindView(R.id.ll_me_mykefu)
    LinearLayout mykefu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_me_forget_pwd)
    LinearLayout ll_me_forget_pwd;
    @BindView(R.id.ll_me_history)
    LinearLayout ll_me_history;
    @BindView(R.id.ll_me_changecity)
    LinearLayout ll_me_changecity;
    private UserInfo userInfo;//该信息从服务器端获取
    /**
     * Advanced only by mHandler, from 0 up to 101.
     */
    private int currentProgress = 0;
    private ArrayList<QXBean> bean_questions = new ArrayList<>();
    private User user;
    private ArrayList<LoadcityBean> load_logincity = new ArrayList<>();


    @Override
    public void initViews() {
        // Starts the mHandler chain one second after the views are set up.
        mHandler.sendEmptyMessageDelayed(1, 1000);
        initclick();
        // user can be null here, and then the name is left as laid out. onResume reads it again.
        user = ProjectApp.getInstance().getUser_2();
        if (user != null) {

            if (!TextUtils.isEmpty(user.getUserName())) {
                userName.setText("" + user.getUserName());
            } else {
                userName.setText("");
            }
        }
    }

    /**
     * A single listener, this fragment, serves all nine rows; onClick tells them apart by view id.
     */
    private void initclick() {
        setting.setOnClickListener(this);
        held.setOnClickListener(this);
        yj.setOnClickListener(this);
        my.setOnClickListener(this);
        mykefu.setOnClickListener(this);
        action_login.setOnClickListener(this);
        ll_me_forget_pwd.setOnClickListener(this);
        ll_me_history.setOnClickListener(this);
        ll_me_changecity.setOnClickListener(this);
    }

    @Override
    public int createView() {
        return R.layout.mine_fragment;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 13354 combined with result code 13390 clears the name; any other pair
        // leaves it unchanged.
        if (13354 == requestCode && resultCode == 13390) {
            clearUserInfo();
        }
    }

    private void clearUserInfo() {
        userName.setText("");
    }


    /**
     * Bound to the looper of the thread that constructs the fragment. Each message logs
     * currentProgress, increments it and reschedules itself 10 ms later while the value is at most
     * 100. Starting from 0, it logs 0 through 100 and leaves the counter at 101. The next message
     * then does nothing, which ends the chain.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (currentProgress <= 100) {
                Log.i("wx", currentProgress + "");
                currentProgress++;
                this.sendEmptyMessageDelayed(1, 10);
            }

        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged in, user is non-null; read again, as a later login may have replaced it.
        if (ProjectApp.getInstance().isLogin()) {
            // Sets ProjectApp's shop-cart refresh flag on every resume while logged in.
            ProjectApp.getInstance().setRefreshShopCart(true);
            user = ProjectApp.getInstance().getUser_2();
            if (!TextUtils.isEmpty(user.getUserName())) {
                userName.setText("" + user.getUserName());
            } else {
                userName.setText("");
            }
        } else {
            clearUserInfo();
        }
    }

    public void loadUserInfo() {
        // Posts to BASE_URL plus UCENTER_URL, tagged with this fragment so that OkGo can cancel
        // requests by this tag.
        PostRequest<BaseResponse<UserInfo>> postRequest = OkGo.<BaseResponse<UserInfo>>post(Constants.BASE_URL + Constants.UCENTER_URL)
                .tag(this);
        postRequest.execute(new JsonCallback<BaseResponse<UserInfo>>(2, Constants.UCENTER_URL) {

            @Override
            public void onSuccess(Response<BaseResponse<UserInfo>> response) {
                BaseResponse<UserInfo> body = response.body();
                // A null body or null data ends the callback without touching ProjectApp or the
                // view.
                if (null == body) {
                    return;
                }

                userInfo = body.getData();
                if (null == userInfo) {
                    return;
                }
                // Stores the profile and marks the session logged in before updating the view, so
                // the next onResume takes the logged-in branch.
                ProjectApp.getInstance().setUserInfo(userInfo);
                ProjectApp.getInstance().setLogin(true);
                // User types 0 and 1 both reach refreshUI, but refreshUI writes the name only for
                // type 0. For any other type, no view changes.
                if (userInfo.getUserType() == 0) {
                    refreshUI(userInfo);

                } else if (1 == userInfo.getUserType()) {
                    refreshUI(userInfo);
                }
            }

        });
    }

    private void refreshUI(UserInfo userInfo) {
        if (userInfo.getUserType() == 0) {
            userName.setText(userInfo.getUserName());

        }
    }


    @Override
    public void onClick(View v) {
        // Every branch that leaves this screen first records tab position 4 in ProjectApp. The two
        // permission-gated rows skip that when the permission is missing.
        switch (v.getId()) {
            case R.id.action_login:
                ProjectApp.getInstance().setTabPosition(4);
                Log.e("666", "进来了");
                Intent intent = new Intent();
                intent.setClass(getContext(), LoginActivity.class);
                // Opens login for a result with request code 13353 and passes a tab_position extra
                // of 3.
                intent.putExtra("tab_position", 3);
                startActivityForResult(intent, 13353);
                break;
            case R.id.ll_me_setting:
                ProjectApp.getInstance().setTabPosition(4);
                // This row logs the user out through LoginMgr with the host activity.
                LoginMgr.getInstance().logout(getActivity());
                break;
            case R.id.ll_me_yj:
                ProjectApp.getInstance().setTabPosition(4);
                OpinionActivity.open(getActivity());
                break;
            case R.id.ll_me_my:
                ProjectApp.getInstance().setTabPosition(4);
                AboutActivity.open(getActivity());
                break;
            case R.id.ll_me_mykefu:
                ProjectApp.getInstance().setTabPosition(4);
                KefuActivity.open(getActivity());
                break;
            case R.id.ll_me_forget_pwd:
                // Opens password change only when FUNC_ME_CHANGEPWD is held. Otherwise it shows
                // the dialog and a toast and leaves the tab position untouched.
                if (PermissionCenter.getInstance().hasPer(PermissionCenter.FUNC_ME_CHANGEPWD)) {
                    ProjectApp.getInstance().setTabPosition(4);
                    AlterPwdActivity.open(getActivity());
                } else {
                    showDialog();
                    RxToast.showShort(R.string.jgs_persiom);
                }
                break;
            case R.id.ll_me_history:
                ProjectApp.getInstance().setTabPosition(4);
                AllTongzhiActivity.open(getActivity());
                break;
            case R.id.ll_me_changecity:
                // The city change row checks the same FUNC_ME_CHANGEPWD permission. Without it,
                // the row shows the same dialog and toast.
                if (PermissionCenter.getInstance().hasPer(PermissionCenter.FUNC_ME_CHANGEPWD)) {
                    ProjectApp.getInstance().setTabPosition(4);
                    NewChangePermissionCityActivity.open(getActivity());
                } else {
                    showDialog();
                    RxToast.showShort(R.string.jgs_persiom);
                }
        }
    }
    private void showDialog() {
        final Dialog dialog = new AlertDialog.Builder(getContext()).create();
        View dialog_login = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ykpermissions, null);
        // The content view is set after show(), because AlertDialog installs its own layout when
        // first shown and would replace a view set earlier.
        dialog.show();
        dialog.setContentView(dialog_login);
        Button btn_diss = (Button) dialog_login.findViewById(R.id.btn_diss);
        // The dialog's only button dismisses it; the dialog is final so the listener can reach it.
        btn_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }



}
