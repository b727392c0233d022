/*
 * Abstract activity base that wraps a subclass's layout inside a shared frame holding a toolbar,
 * binds ButterKnife fields, and offers navigation helpers that may redirect to LoginActivity.
 * onCreate registers the activity with AppManager, builds the view tree, then calls the subclass
 * hooks in a fixed order. createView supplies the layout id, createToolBar supplies an optional
 * bar that initToolBar styles, and init runs last, once views, the bound color and the loading
 * dialog exist. The loading dialog and the unbinder are created in onCreate and released in
 * onDestroy, so showLP, dismissLP and onDestroy rely on onCreate having run.
 */
package com.example.myself.jingangshi.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindColor;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.myself.jingangshi.LoginActivity;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.User;
import com.r0adkll.slidr.Slidr;
import com.selnenia.common.utils.AppManager;
import com.selnenia.widget.dialog.loaddialog.LoadDialog;
import com.selnenia.widget.toast.RxToast;
import com.selnenia.widget.toolbar.WidgetBar;

/**
 * 所有 aty 的基类
 */

public abstract class BaseBindingActivity2 extends AppCompatActivity {

    /**
     * Holds the runtime subclass's simple name, not this base class's, because getClass is
     * resolved on the instance.
     */
    protected String TAG = this.getClass().getSimpleName();


    /**
     * Filled by the generated binding class when ButterKnife.bind runs in onCreate; initToolBar
     * reads it as the title color.
     */
    @BindColor(R.color.colorToolBarTitle)
    int color;
    protected WidgetBar mWidgetBar;

    static final int DELAY = 5000;
    final View.OnClickListener mRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RxToast.showShort("您点击了重试视图");
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppManager.getAppManager().addActivity(this);

        //绑定contentView
        View aty = LayoutInflater.from(this).inflate(R.layout.activity_base2, null);
        // Inflated against the base frame with attachToRoot false, so its layout params come from
        // the frame; it is added explicitly on the next line.
        View mRootView = LayoutInflater.from(this).inflate(createView(), (ViewGroup) aty, false);
        ((ViewGroup) aty).addView(mRootView);

        setContentView(aty);

        // Attaches Slidr's slide-to-close behaviour to this activity.
        Slidr.attach(this);
        //绑定butterknife
        unbinder = ButterKnife.bind(this, mRootView);

        // Binding must come before initToolBar below, since it fills color for the title; the
        // lookup searches the whole content tree, base frame and subclass layout alike.
        mWidgetBar = (WidgetBar) findViewById(R.id.toolbar);
        // Created before init, so subclass init code may already call showLP.
        mLoadDialog = new LoadDialog(this, true, "", R.color.colorPrimary);
        //添加初始化的工具栏
        WidgetBar initToolbar = createToolBar();
        // A null bar from createToolBar is accepted, and initToolBar then does nothing.
        initToolBar(initToolbar);

        init();
    }

    /**
     * Assigned by ButterKnife.bind in onCreate and released in onDestroy; null before onCreate.
     */
    private Unbinder unbinder;

    //创建视图
    public abstract int createView();

    public abstract WidgetBar createToolBar();

    //初始化
    public abstract void init();


    /**
     * Sets title size 18, the bound title color and a back icon whose click finishes this
     * activity; each chained setter returns a bar for the next call.
     */
    public void initToolBar(WidgetBar initToolbar) {
        if (initToolbar == null) {
            return;
        }
        initToolbar
                .setWidgetBarTitleTextSize(18.0F)
                .setWidgetBarTitleTextColor(color)
                .setWidgetBarNavigation(R.drawable.ic_back)
                .setOnNavigationClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
    }

    private LoadDialog mLoadDialog;

    /**
     * Starts cls as the root of a new task, clearing every activity already in that task, then
     * finishes this one.
     */
    public void jumpToActivityAndClearTask(Class cls) {
        Intent intent = new Intent(this, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an existing instance of cls in the back stack is brought
     * forward and the activities above it are removed; this activity is not finished here.
     */
    public void jumpToActivityAndClearTop(Class cls) {
        Intent intent = new Intent(this, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void startActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    /**
     * 带是否登录的界面跳转
     */
    public void startActivity(Intent intent, boolean isLogin) {
        // A login-required jump needs both a stored user and the isLogin flag; otherwise the same
        // intent, extras kept, is retargeted to LoginActivity and started for result with the
        // fixed request code 13353.
        if (isLogin) {// 该界面需要登录
            User user = ProjectApp.getInstance().getUser_2();
            boolean isLogin2 = ProjectApp.getInstance().isLogin();
            if (user == null || !isLogin2) {// 如果没有登录，则跳转到登录界面
                intent.setClass(this, LoginActivity.class);
                startActivityForResult(intent, 13353);
            } else {
                // 否则跳转到该界面
                startActivity(intent);
            }
        } else {
            startActivity(intent);
        }
    }

    public void startActivity(Class<?> cls, boolean isLogin) {
        // The same session check as the Intent overload: LoginActivity when it fails, else cls.
        startActivity(new Intent(this, cls), isLogin);
    }

    public void startActivityForResult(Intent intent, int requestCode, boolean isLogin) {
        // Only the isLogin flag is checked here, not the stored user; a failed check starts
        // LoginActivity with 13353 instead of the caller's requestCode, so onActivityResult then
        // sees 13353.
        if (isLogin) {// 该界面需要登录
            boolean isLogin2 = ProjectApp.getInstance().isLogin();
            if (!isLogin2) {// 如果没有登录，则跳转到登录界面
                intent.setClass(this, LoginActivity.class);
                startActivityForResult(intent, 13353);
            } else {
                // 否则跳转到该界面
                startActivityForResult(intent, requestCode);
            }
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    protected void showLP() {
        mLoadDialog.show();
    }

    protected void dismissLP() {
        mLoadDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife binding made in onCreate, then dismisses and drops the dialog,
        // so a later showLP cannot reuse it.
        super.onDestroy();
        unbinder.unbind();
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
            mLoadDialog = null;
        }
    }
}
