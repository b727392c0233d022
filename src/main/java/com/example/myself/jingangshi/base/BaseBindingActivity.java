/*
 * Base for every activity: onCreate registers the activity with AppManager, puts the subclass
 * layout under the toolbar of activity_base, attaches Slidr, binds ButterKnife and styles the
 * toolbar, then calls init(). The three abstract hooks run in a fixed order: createView(), then
 * createToolBar(), then init(). Because mWidgetBar is assigned before createToolBar() runs, a
 * subclass can return it, as AlterPwdActivity does. showLP() and dismissLP() drive one shared
 * loading dialog, and onDestroy() dismisses it.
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

import com.example.myself.jingangshi.R;
import com.r0adkll.slidr.Slidr;
import com.selnenia.common.utils.AppManager;
import com.selnenia.widget.dialog.loaddialog.LoadDialog;
import com.selnenia.widget.toolbar.WidgetBar;

/**
 * 所有 aty 的基类: the subclass layout sits under the toolbar of activity_base.
 */
public abstract class BaseBindingActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind, which runs before initToolBar reads this field; a toolbar styled
     * before binding would get colour 0.
     */
    @BindColor(R.color.colorToolBarTitle)
    int color;
    protected WidgetBar mWidgetBar;

    private Unbinder unbinder;
    private LoadDialog mLoadDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppManager.getAppManager().addActivity(this);

        // createView() runs first: a subclass may shape the window there (ChangeCityActivity).
        int layout = createView();
        setContentView(R.layout.activity_base);
        ViewGroup container = (ViewGroup) findViewById(R.id.base_container);
        // Passing true adds the inflated subclass layout as a child of base_container, so the
        // inflate call needs no return value.
        LayoutInflater.from(this).inflate(layout, container, true);

        Slidr.attach(this);
        //绑定butterknife, against the window that now holds the subclass layout
        unbinder = ButterKnife.bind(this);

        // This has to be assigned before createToolBar() runs, because subclasses return
        // mWidgetBar from that hook.
        mWidgetBar = (WidgetBar) findViewById(R.id.toolbar);
        mLoadDialog = new LoadDialog(this, true, "", R.color.colorPrimary);
        initToolBar(createToolBar());

        init();
    }

    //创建视图
    public abstract int createView();

    public abstract WidgetBar createToolBar();

    //初始化
    public abstract void init();

    public void initToolBar(WidgetBar initToolbar) {
        // A subclass with no toolbar returns null from createToolBar(), which skips all the
        // styling.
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

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void showLP() {
        mLoadDialog.show();
    }

    protected void dismissLP() {
        mLoadDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // The dialog is dismissed here so that it does not outlive the activity's window.
        mLoadDialog.dismiss();
    }
}
