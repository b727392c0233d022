/*
 * Shows a web page in a WebView with a progress bar. init finds the views, enables JavaScript,
 * wires the clients and only then calls load, the hook that GonggaoWebActivity overrides to show
 * HTML text instead of a URL.
 */
package com.example.myself.jingangshi.tongji;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity;
import com.selnenia.widget.toolbar.WidgetBar;

/**
 * Reads a report online: loads the report's viewUrl.
 */
public class ZiliaoWebActivity extends BaseBindingActivity {
    protected WebView mWebView;
    protected ProgressBar dengdai;

    @Override
    public int createView() {
        return R.layout.activtity_ziliaoweb;
    }

    @Override
    public WidgetBar createToolBar() {
        return mWidgetBar.setWidgetBarTitle("资料详情");
    }

    @Override
    public void init() {
        mWebView = (WebView) findViewById(R.id.web);
        dengdai = (ProgressBar) findViewById(R.id.dengdai);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, link clicks stay in this WebView rather than going to a
        // browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hidden only at 100; any lower progress report shows the bar again.
                dengdai.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        // Called last, so an override can rely on mWebView being fully set up.
        load();
    }

    protected void load() {
        mWebView.loadUrl(getIntent().getStringExtra("viewUrl"));
    }
}
