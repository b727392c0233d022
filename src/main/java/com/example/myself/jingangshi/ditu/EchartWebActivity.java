/*
 * Shows an HTML page, read from a file path, in a WebView with JavaScript, DOM storage and
 * wide-viewport scaling turned on. init first sets up the view and starts loading a fixed URL. It
 * then reads the file line by line and replaces the page with that HTML, passed as text.
 */
package com.example.myself.jingangshi.ditu;

import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity;
import com.example.myself.jingangshi.utils.AssetsDBUtils;
import com.selnenia.widget.toolbar.WidgetBar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class EchartWebActivity extends BaseBindingActivity {

    @BindView(R.id.web)
    WebView myweb;

    @Override
    public WidgetBar createToolBar() {
        return mWidgetBar.setWidgetBarTitle("");
    }

    @Override
    public int createView() {
        return R.layout.activity_echart_web;
    }

    @Override
    public void init() {
        WebSettings setting = myweb.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setAllowFileAccess(true); // 允许访问文件
        setting.setBuiltInZoomControls(true); // 支持缩放
        // This load is replaced by the loadDataWithBaseURL call at the end of init.
        myweb.loadUrl("http://vpay.example");

        myweb.getSettings().setJavaScriptEnabled(true);//是否执行js
        myweb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//是否缓存
        myweb.getSettings().setDomStorageEnabled(true);//是否启用DOM存储
        myweb.getSettings().setUseWideViewPort(true);//使用特定窗口
        myweb.getSettings().setLoadWithOverviewMode(true);//设置使用 web 所使用缩放
        myweb.getSettings().setBuiltInZoomControls(true);//设置显示缩放按钮
        myweb.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        myweb.setVerticalScrollBarEnabled(false);//垂直不显示滚动条

        myweb.setWebViewClient(new WebViewClient());//必须要有。避免直接跳转系统网页
        BufferedReader in = null;
        // If the file at AssetsDBUtils.getPath2 can't be opened, in stays null. The readLine below
        // then throws, the catch only logs it, and an empty string is loaded as the page.
        try {
            in = new BufferedReader(new FileReader(new File(AssetsDBUtils.getPath2(EchartWebActivity.this))));
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        String read;
        StringBuffer result = new StringBuffer();
        try {
            // readLine drops line breaks, so the lines are joined with nothing between them.
            read = in.readLine();
            while (read != null) {
                result.append(read);
                read = in.readLine();
            }
        } catch (Exception e) {
            Log.e("读取htmlZ", "" + e.getMessage());
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //获取字符串数据
        String html = result.toString();

        // With a null base URL the page is treated as about:blank, so relative links in the HTML
        // don't resolve against the file's folder.
        myweb.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
