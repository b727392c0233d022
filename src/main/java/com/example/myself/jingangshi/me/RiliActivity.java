/*
 * Screen titled 日历 that inflates activity_rili and adds itself to AddActivityUtils.activity. Its
 * rili_web view is bound, but init loads no page into it.
 */
package com.example.myself.jingangshi.me;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import com.example.myself.jingangshi.AddActivityUtils;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity;
import com.selnenia.widget.toolbar.WidgetBar;

/**
 * 日历
 */
public class RiliActivity extends BaseBindingActivity {
/**
 * Assigned by RiliActivity_ViewBinding and nulled on unbind; package-private for that access.
 */
@BindView(R.id.rili_web)
    WebView rili_web;

    public static void open(Context context) {
        Intent intent = new Intent(context, RiliActivity.class);
        context.startActivity(intent);
    }

    @Override
    public WidgetBar createToolBar() {
        return mWidgetBar.setWidgetBarTitle("日历");
    }

    @Override
    public void init() {
        AddActivityUtils.activity.add(RiliActivity.this);
    }

    @Override
    public int createView() {
        return R.layout.activity_rili;
    }
}
