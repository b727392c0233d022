package com.example.myself.jingangshi.tongji;

import com.selnenia.widget.toolbar.WidgetBar;

/**
 * A notice from the home page's marquee: its content (gonggaocontent) shown as a page.
 */
public class GonggaoWebActivity extends ZiliaoWebActivity {

    @Override
    public WidgetBar createToolBar() {
        return mWidgetBar.setWidgetBarTitle("公告" + getIntent().getStringExtra("gonggaoid"));
    }

    @Override
    protected void load() {
        mWebView.loadDataWithBaseURL(null, getIntent().getStringExtra("gonggaocontent"), "text/html", "utf-8", null);
    }
}
