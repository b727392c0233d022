/*
 * Loads the land-auction calendar for the current city into a WebView. The URL is CALENDAR_URL
 * plus landCalendar.do?cityId= and the id looked up in AppCache.APP_SUPPORT_CITYID by the current
 * city name. init configures the settings and scales the page so its 610-pixel layout fills the
 * screen width. It cancels loading on SSL errors and shows the dengdai progress bar until progress
 * reaches 100.
 */
package com.example.myself.jingangshi.me;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity;
import com.selnenia.widget.toolbar.WidgetBar;

public class RiliWebActivity extends BaseBindingActivity {
    /** The land calendar host; ProjectApp may set another. */
    public static String CALENDAR_URL = "http://www.landdata.example/";
    @BindView(R.id.web)
    WebView mWebView;

    @BindView(R.id.dengdai)
    ProgressBar dengdai;
    public static void open(Context context) {
        Intent intent = new Intent(context, RiliWebActivity.class);
        context.startActivity(intent);
    }

    @Override
    public WidgetBar createToolBar() {
        return mWidgetBar.setWidgetBarTitle("土拍日历");
    }

    /**
     * Built in init and read later by the Runnable that calls loadUrl.
     */
    String url ;
    @Override
    public void init() {
        String currentCityName = AppCache.getCurrentCityName();
        // If the current city name is not a key in the map, get returns null and string
        // concatenation produces "cityId=null".
        url = CALENDAR_URL + "landCalendar.do?cityId=" + AppCache.APP_SUPPORT_CITYID.get(currentCityName);
        Log.e("viewUrl", url + "");
        WebSettings settings = mWebView.getSettings();
        // 设置与Js交互的权限
        settings.setJavaScriptEnabled(true);


        //设置自适应屏幕，两者合用
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //HTML自适应屏幕 这一行代码一定要加
        mWebView.getSettings().setLoadWithOverviewMode(true);   //图片自适应屏幕


        //获取屏幕分辨率，根据不同分辨率设置网页保持大小不变
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Integer math gives the zoom percent needed for a 610-pixel page to span the screen. For
        // example, a width of 1080 gives 1080*100/610 = 177.
        int percent = width * 100 / 610;
        Log.e("viewUrl22", width + "//" + percent);
        mWebView.setInitialScale(percent); //610 是页面的固定宽度

        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        // Network images are blocked here and unblocked again after the mixed-content step, so in
        // the end images do load.
        settings.setBlockNetworkImage(true);
        //设置可以访问文件
        settings.setAllowFileAccess(true);
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true);

        //设置是否开启 Dom storage API 功能
        settings.setDomStorageEnabled(true);
        //设置是否打开webview里面的new window()函数
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The second call overrides this one, so the layout algorithm ends up as SINGLE_COLUMN.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //允许混合内容，解决图片加载不出来
        if (android.os.Build.VERSION.SDK_INT > 21) {
            // Applied only when SDK_INT is above 21, so API 21 itself keeps the default
            // mixed-content mode.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //加载网络图片
        mWebView.getSettings().setBlockNetworkImage(false);
        //创建webview客户端
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }
        });
        //创建webview加载器
        mWebView.setWebChromeClient(new WebChromeClient() {

            //加载进度百分比
            @Override
            public void onProgressChanged(WebView view, int newProgress) {


                // Any value below 100 keeps the bar shown; only exactly 100 hides it.
                if (newProgress == 100) {
                    //加载完成 隐藏进度条
                    onProgress(false);
                    //设置支持js
                    mWebView.getSettings().setJavaScriptEnabled(true);
                } else {

                    onProgress(true);
                }
            }


        });

        //加载url
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.loadUrl(url);
            }
        });
    }
    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    public void onProgress(boolean isLoad) {

        dengdai.setVisibility(isLoad ? View.VISIBLE : View.GONE);
    }

    @Override
    public int createView() {
        return R.layout.activtity_ziliaoweb;
    }
}
