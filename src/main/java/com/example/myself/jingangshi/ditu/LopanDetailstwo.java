/*
 * Shows a property's details screen. The header fields come from the XiangmuBean.RowsBean passed
 * in the launching Intent, and the sections below are filled from a detail request keyed by that
 * row's tgm value. init binds the views and sends message 1 to pHandler, which calls initDetails.
 * Its success callback stores the response in body, builds the land rows (each with its own
 * follow-up request), hands chart series to a WebView page and then sends message 2. Message 2
 * runs the render methods that read body, so they depend on body being set first. A 6-second timer
 * shows a network hint if no non-null response has arrived by then.
 */
package com.example.myself.jingangshi.ditu;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindViews;

import com.example.myself.jingangshi.AddActivityUtils;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.adapter.LopanhuxingDetailsAdapter;
import com.example.myself.jingangshi.adapter.LopankaipanDetailsAdapter;
import com.example.myself.jingangshi.adapter.LopanqiyeDetailsAdapter;
import com.example.myself.jingangshi.adapter.LopanyuzhenAdapter;
import com.example.myself.jingangshi.base.BaseBindingActivity;
import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.level.PermitTextView;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.LopanDetailsBean;
import com.example.myself.jingangshi.model.TudiDetailsBean;
import com.example.myself.jingangshi.model.XiangmuBean;
import com.example.myself.jingangshi.tudi.TudiDetailsActivity;
import com.example.myself.jingangshi.utils.DoubleUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selnenia.common.utils.AppManager;
import com.selnenia.widget.toast.RxToast;
import com.selnenia.widget.toolbar.WidgetBar;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Detail screen built on BaseBindingActivity. It supplies the layout through createView and the
 * title through createToolBar, and does its setup in init.
 */
public class LopanDetailstwo extends BaseBindingActivity {

    /**
     * Set to true only inside onSuccess, after a non-null body arrives, and reset to false in
     * onError. The 6000 ms runnable posted in init reads it to decide whether to dismiss the
     * loader and show the network toast.
     */
    private boolean isSucessful = false;

    /**
     * Array order follows this id list: 0 promo name, 1 project name, 2 district, 3 block, 4 sales
     * address, 5 sales phone, 6 earliest opening, 7 latest opening, 8 project company. init writes
     * to the array by these indexes.
     */
    @BindViews({R.id.x_tuiguang_tw, R.id.x_xiangmu_tw, R.id.x_suoshuqy_tw, R.id.x_bankuai_tw, R.id.x_place_tw,
        R.id.x_phone_tw, R.id.x_firstkaipan_tw, R.id.x_newkaipan_tw, R.id.x_gongsi_tw})
    TextView[] mTextViews; //控件


    /**
     * Hosts the chart page. Each webset call reloads the page, then calls its draw function once
     * loading finishes.
     */
    WebView myweb_tw;
    TextView xs_gongyin_tw, qiye_fangshi_tw, txt_huxing_tw, txt_xianchang_tw, gymy_quhuazhouqi_tw, tsqh_zhouqi_tw, gymy_quhuazhouqi2_tw, tsqh_zhouqi2_tw, gymy_quhuazhouqi3_tw, tsqh_zhouqi3_tw;
    /**
     * These fields are PermitTextView rather than TextView and receive two-argument setText(value,
     * unit) calls from initloupan and the overview rows.
     */
    PermitTextView xs_chengjiao_tw, xs_mianjixiaoshou_tw, xs_taoshuxiaoshou_tw, xs_chengjiaotaoshu_tw, xs_guangyi_tw, xs_xiayi_tw;
    TextView xs_gongyintaoshu_tw, pjqh_mianji_tw, mianji_qhzq_tw, pjqh_taoshu_tw, pjqh_mianji2_tw, mianji_qhzq2_tw, mj_biao_tw, ts_biao_tw, pjqh_taoshu2_tw, pjqh_mianji3_tw, mianji_qhzq3_tw;
    TextView pjqh_taoshu3_tw, jibenxingx_tw, wyfb_tab_tw, fxms_tab_tw, quhuan_tab_3_tw, quhuan_tab_6_tw, quhuan_tab_12_tw, show_biaoge_tw;
    LinearLayout txt_huxing_ln_tw, dt_xunhuan_tw, dt_xunhuan2_tw, dt_xunhuan3_tw, quhua_one_tw, quhua_one2_tw, quhua_one3_tw, quhuan_tab_lin_tw, show_tubiao_lin_tw, cpzl_lin_tw, dt_tdxx_tw;
    LinearLayout txt_xianchang_ln_tw; //下面的影藏布局
    View xian_xianchang_tw;

    RecyclerView recyclerView_yuzhen_tw, recyclerView_qiye_tw, recyclerView_huxing_tw, recyclerView_kaipan_tw;


    /**
     * Detail response saved in onSuccess. zhulihuxing, initloupan, the quhua methods, xianchang,
     * zonglan, zonglan2, yuzhen and qiyekongku all dereference it, so they are only called from
     * message 2 or from click listeners that message 2 installs.
     */
    private LopanDetailsBean body;
    private List<LopanDetailsBean.HxInfosBean> hxInfos;
    private List<LopanDetailsBean.XmmInfosBean> xmmInfos;
    private List<LopanDetailsBean.QysBean> qys;
    /**
     * Rounds to a whole number with grouping. For example, 1234567.8 formats as "1,234,568".
     */
    private DecimalFormat df = new DecimalFormat("#,##0"); //千分位取整
    /**
     * Keeps exactly one decimal place. For example, 45.67 formats as "45.7" and 7 formats as
     * "7.0".
     */
    private DecimalFormat df2 = new DecimalFormat("##0.0"); //保留小数点后1位
    private LopankaipanDetailsAdapter lopankaipanDetailsAdapter;
    private LopanqiyeDetailsAdapter  lopanqiyeDetailsAdapter;
    private LopanhuxingDetailsAdapter lopanhuxingDetailsAdapter;
    private LopanyuzhenAdapter lopanyuzhenAdapter;
    ProgressBar dengdai_tw;

    /**
     * Row passed from the previous screen under the key "RowsBean2". Its tgm value is the id sent
     * in the detail request.
     */
    XiangmuBean.RowsBean rowsBean; //楼盘对象

    @Override
    protected void showLP() {
        super.showLP();
    }

    @Override
    protected void dismissLP() {
        super.dismissLP();
    }

    @Override
    public WidgetBar createToolBar() {
        return mWidgetBar.setWidgetBarTitle("楼盘详情");
    }

    @Override
    public int createView() {
        return R.layout.activity_lopan_details2;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void init() {
        if (getIntent() != null) {
            myweb_tw = (WebView) findViewById(R.id.web_tw);
            xs_gongyin_tw = (TextView) findViewById(R.id.xs_gongyin2_tw);
            qiye_fangshi_tw = (TextView) findViewById(R.id.qiye_fangshi_tw);
            txt_huxing_tw = (TextView) findViewById(R.id.txt_huxing_tw);
            txt_huxing_ln_tw = (LinearLayout) findViewById(R.id.txt_huxing_ln_tw);
            txt_xianchang_tw = (TextView) findViewById(R.id.txt_xianchang_tw);//影藏
            txt_xianchang_ln_tw = (LinearLayout) findViewById(R.id.txt_xianchang_ln_tw);//影藏

            quhua_one_tw = (LinearLayout) findViewById(R.id.quhua_one_tw);
            quhua_one2_tw = (LinearLayout) findViewById(R.id.quhua_one2_tw);
            quhua_one3_tw = (LinearLayout) findViewById(R.id.quhua_one3_tw);

            dt_xunhuan_tw = (LinearLayout) findViewById(R.id.dt_xunhuan_tw);
            dt_xunhuan2_tw = (LinearLayout) findViewById(R.id.dt_xunhuan2_tw);
            dt_xunhuan3_tw = (LinearLayout) findViewById(R.id.dt_xunhuan3_tw);
            quhuan_tab_lin_tw = (LinearLayout) findViewById(R.id.quhuan_tab_lin_tw);

            dengdai_tw = (ProgressBar) findViewById(R.id.dengdai_tw);
            show_tubiao_lin_tw = (LinearLayout) findViewById(R.id.show_tubiao_lin_tw);//影藏在线图的布局
            cpzl_lin_tw = (LinearLayout) findViewById(R.id.cpzl_lin_tw);//产品总览
            dt_tdxx_tw = (LinearLayout) findViewById(R.id.dt_tdxx_tw);//土地信息替换
            xian_xianchang_tw = findViewById(R.id.xian_xianchang_tw);//影藏最上面的线

            xs_chengjiao_tw = (PermitTextView) findViewById(R.id.xs_chengjiao_tw);
            xs_xiayi_tw = (PermitTextView) findViewById(R.id.xs_xiayi_tw);
            xs_gongyintaoshu_tw = (TextView) findViewById(R.id.xs_gongyintaoshu_tw);
            xs_chengjiaotaoshu_tw = (PermitTextView) findViewById(R.id.xs_chengjiaotaoshu_tw);//成交套数
            xs_guangyi_tw = (PermitTextView) findViewById(R.id.xs_guangyi_tw);//差异值
            xs_taoshuxiaoshou_tw = (PermitTextView) findViewById(R.id.xs_taoshuxiaoshou_tw);

            xs_mianjixiaoshou_tw = (PermitTextView) findViewById(R.id.xs_mianjixiaoshou_tw);
            pjqh_mianji_tw = (TextView) findViewById(R.id.pjqh_mianji_tw);

            mianji_qhzq_tw = (TextView) findViewById(R.id.mianji_qhzq_tw);
            //求含周期面积*的
            gymy_quhuazhouqi_tw = (TextView) findViewById(R.id.gymy_quhuazhouqi_tw);
            pjqh_taoshu_tw = (TextView) findViewById(R.id.pjqh_taoshu_tw);

            tsqh_zhouqi_tw = (TextView) findViewById(R.id.tsqh_zhouqi_tw); // 套数去化周期
            pjqh_mianji2_tw = (TextView) findViewById(R.id.pjqh_mianji2_tw);
            mianji_qhzq2_tw = (TextView) findViewById(R.id.mianji_qhzq2_tw);
            gymy_quhuazhouqi2_tw = (TextView) findViewById(R.id.gymy_quhuazhouqi2_tw);
            pjqh_taoshu2_tw = (TextView) findViewById(R.id.pjqh_taoshu2_tw);

            tsqh_zhouqi2_tw = (TextView) findViewById(R.id.tsqh_zhouqi2_tw); // 6个月套数去化周期
            pjqh_mianji3_tw = (TextView) findViewById(R.id.pjqh_mianji3_tw);
            mianji_qhzq3_tw = (TextView) findViewById(R.id.mianji_qhzq3_tw);

            jibenxingx_tw = (TextView) findViewById(R.id.jibenxingx_tw);//查看基本信息
            fxms_tab_tw = (TextView) findViewById(R.id.fxms_tab_tw); //房型标签
            wyfb_tab_tw = (TextView) findViewById(R.id.wyfb_tab_tw); //物业标签

            ts_biao_tw = (TextView) findViewById(R.id.ts_biao_tw);
            quhuan_tab_3_tw = (TextView) findViewById(R.id.quhuan_tab_3_tw);
            quhuan_tab_6_tw = (TextView) findViewById(R.id.quhuan_tab_6_tw);
            quhuan_tab_12_tw = (TextView) findViewById(R.id.quhuan_tab_12_tw);
            show_biaoge_tw = (TextView) findViewById(R.id.show_biaoge_tw);

            mj_biao_tw = (TextView) findViewById(R.id.mj_biao_tw); //面积图表切换

            gymy_quhuazhouqi3_tw = (TextView) findViewById(R.id.gymy_quhuazhouqi3_tw);
            pjqh_taoshu3_tw = (TextView) findViewById(R.id.pjqh_taoshu3_tw);
            tsqh_zhouqi3_tw = (TextView) findViewById(R.id.tsqh_zhouqi3_tw);


            recyclerView_yuzhen_tw = (RecyclerView) findViewById(R.id.recyclerView_yuzhen_tw);
            recyclerView_qiye_tw = (RecyclerView) findViewById(R.id.recyclerView_qiye_tw);
            recyclerView_huxing_tw = (RecyclerView) findViewById(R.id.recyclerView_huxing_tw);
            recyclerView_kaipan_tw = (RecyclerView) findViewById(R.id.recyclerView_kaipan_tw);

            // The loader stays up until onSuccess dismisses it, or until the 6-second timer fires
            // without a successful response.
            showLP();

            // Assumes the Intent carries extras with a Serializable XiangmuBean.RowsBean under
            // "RowsBean2". getExtras() returning null would fail at this line.
            rowsBean = (XiangmuBean.RowsBean) getIntent().getExtras().getSerializable("RowsBean2");
            //处理首页传过来的楼盘数据
            Date date = new Date(rowsBean.getZzkp()); //首开时间
            // getZzkp and getZwkp go into Date(long), so they are epoch milliseconds. They are
            // formatted as yyyy-MM-dd in the device's default time zone before the comparisons
            // below.
            SimpleDateFormat formatBuilder = new SimpleDateFormat("yyyy-MM-dd");
            String zzkp = formatBuilder.format(date);
            Date zwkp1 = new Date(rowsBean.getZwkp());//尾开时间
            SimpleDateFormat formatBuilder1 = new SimpleDateFormat("yyyy-MM-dd");
            String zwkp = formatBuilder1.format(zwkp1);

            mTextViews[0].setText("推广名:     " + rowsBean.getTgm());
            mTextViews[1].setText("项目名称:     " + rowsBean.getXmm());
            mTextViews[2].setText("所属区域:     " + rowsBean.getQx());
            mTextViews[3].setText("板块:      " + rowsBean.getBk());
            // A missing phone or address shows "--" instead of the text "null".
            if (rowsBean.getXscdh() != null) {
                mTextViews[5].setText("销售处电话:     " + rowsBean.getXscdh());
            } else {
                mTextViews[5].setText("销售处电话:     --");
            }
            if (rowsBean.getXscdz() != null) {
                mTextViews[4].setText("售处地址:     " + rowsBean.getXscdz());
            } else {
                mTextViews[4].setText("售处地址:     --");
            }
            // A formatted date exactly equal to "1900-01-01" shows as "--". Any other date, for
            // example "2015-06-30", is shown as it is.
            if ("1900-01-01".equals(zzkp)) {
                mTextViews[6].setText("最早开盘:     --");
            } else {
                mTextViews[6].setText("最早开盘:     " + zzkp);
            }
            if ("1900-01-01".equals(zwkp)) {
                mTextViews[7].setText("最新开盘:     --");
            } else {
                mTextViews[7].setText("最新开盘:     " + zwkp);
            }
            mTextViews[8].setText("项目公司:     " + rowsBean.getKfs());
            // Message 1 makes pHandler call initDetails with rowsBean's tgm. The request therefore
            // starts from the handler rather than from inside init.
            pHandler.sendEmptyMessage(1);
            // Fires once after 6000 ms. If isSucessful is still false (error, null body or no
            // reply yet), it hides the loader and shows the network toast; otherwise it does
            // nothing.
            pHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isSucessful) {
                        dismissLP();
                        RxToast.showShort("请检查网络");
                    }
                }
            }, 6000);


            //首开未开
            recyclerView_kaipan_tw.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // The three adapters start with null data. xianchang, qiyekongku and zhulihuxing later
            // fill them through setNewData when message 2 arrives.
            lopankaipanDetailsAdapter = new LopankaipanDetailsAdapter(R.layout.item_kaipan, null);
            recyclerView_kaipan_tw.setAdapter(lopankaipanDetailsAdapter);


            //开发企业
            lopanqiyeDetailsAdapter = new  LopanqiyeDetailsAdapter(R.layout.item_loupanqiye, null);
            recyclerView_qiye_tw.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView_qiye_tw.setNestedScrollingEnabled(false); //止嵌套滚动的方法
            recyclerView_qiye_tw.setAdapter(lopanqiyeDetailsAdapter);


            //主力户型
            lopanhuxingDetailsAdapter = new LopanhuxingDetailsAdapter(R.layout.item_zhulihuxing, null);
            recyclerView_huxing_tw.setNestedScrollingEnabled(false); //止嵌套滚动的方法
            recyclerView_huxing_tw.setAdapter(lopanhuxingDetailsAdapter);
            // Main unit types are laid out two per row.
            recyclerView_huxing_tw.setLayoutManager(new GridLayoutManager(this, 2));

        }
        //查看基本信息
        jibenxingx_tw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes every activity tracked by AppManager. It also sets the refresh flag and
                // tab index 2 on the ProjectApp instance, for code elsewhere to read.
                AppManager.getAppManager().finishAllActivity();//销毁整个tab切换的所有Activity 然后跳到想要跳转的activity
                ProjectApp.getInstance().setRefreshShopCart(true);
                ProjectApp.getInstance().setTabPosition(2);//传入对应包含Fragment的下标
            }
        });
    }

    //加载本地图表页面, 加载完成后绘制图表
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void webset(final String flabe, final String flabe2, final String flabe3, final String flabe4, final String data, final String data2, final String text1, final String text2, final String data3) {
        // Takes nine chart arguments: three series names, the x-axis label literal, two data
        // literals, two unit texts and a third data literal. It passes all of them unchanged to
        // draw.
        WebSettings webSettings = myweb_tw.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        myweb_tw.getSettings().setJavaScriptEnabled(true);
        myweb_tw.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        myweb_tw.getSettings().setDomStorageEnabled(true);
        myweb_tw.getSettings().setUseWideViewPort(true);
        myweb_tw.getSettings().setLoadWithOverviewMode(true);
        myweb_tw.getSettings().setBuiltInZoomControls(false);
        myweb_tw.setHorizontalScrollBarEnabled(false);
        myweb_tw.setVerticalScrollBarEnabled(false);
        myweb_tw.setWebViewClient(new WebViewClient());
        // Every call reloads echart2.html from the app assets, so the chart from the previous call
        // is replaced.
        myweb_tw.loadUrl("file:///android_asset/echart2.html");
        // draw runs only in onPageFinished, which happens after the page, including its script,
        // has loaded. Calling it right after loadUrl could happen before draw exists.
        myweb_tw.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                // SDK 19 and above use evaluateJavascript. Older versions fall back to a
                // javascript: URL.
                if (Build.VERSION.SDK_INT >= 19) {
                    callEvaluateJavascript(myweb_tw, flabe, flabe2, flabe3, flabe4, data, data2, text1, text2, data3);
                } else {
                    callMethod(myweb_tw, flabe, flabe2, flabe3, flabe4, data, data2, text1, text2, data3);
                }
            }
        });
    }

    //API 19 及以上用 evaluateJavascript 调用页面的 draw 方法
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void callEvaluateJavascript(final WebView  webview2, final String flabe, final String flabe2, final String flabe3, final String flabe4, final String data, final String data2, final String text1, final String text2, final String data3) {
        // The first three arguments and the two unit texts are wrapped in single quotes, and the
        // other four are inserted as raw literals. For example:
        // draw('供应面积','成交面积','成交均价',['A','B'],[1, 2],[3, 4],'单位：m²','单位：元/m²',[5, 6]). The
        // callback ignores the returned value.
        webview2.evaluateJavascript("draw('" + flabe + "','" + flabe2 + "','" + flabe3 + "'," + flabe4 + "," + data + "," + data2 + ",'" + text1 + "','" + text2 + "'," + data3 + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    private void callMethod(WebView webview2, String flabe, String flabe2, String flabe3, String flabe4, String data, String data2, String text1, String text2, String data3) {
        // Builds the same draw(...) text as callEvaluateJavascript, loaded as a javascript: URL
        // for devices below SDK 19.
        webview2.loadUrl("javascript:draw('" + flabe + "','" + flabe2 + "','" + flabe3 + "'," + flabe4 + "," + data + "," + data2 + ",'" + text1 + "','" + text2 + "'," + data3 + ")");
    }

    //主力户型
    private void zhulihuxing() {

        //主力户型
        hxInfos = body.getHxInfos();
        // The unit-type section stays in its layout default visibility when hxInfos is null or
        // empty. It is made visible only when there is at least one entry.
        if (hxInfos != null && hxInfos.size() > 0) {
            if (txt_huxing_tw != null && txt_huxing_ln_tw != null) {
                txt_huxing_tw.setVisibility(View.VISIBLE);
                txt_huxing_ln_tw.setVisibility(View.VISIBLE);
            }
            if (recyclerView_huxing_tw != null) {
                lopanhuxingDetailsAdapter.setNewData(hxInfos);
            }
        }
    }

    //楼盘详情里上面的数据
    private void initloupan() {

        // Supply area uses %.0f with no grouping, unlike df. For example, 12345.6 shows as
        // "12346m²", and zero or negative values show as "--m²".
        if (body.getGymj() > 0) {//供应面积
            xs_gongyin_tw.setText(String.format("%.0f", body.getGymj()) + "m²");
        } else {
            xs_gongyin_tw.setText("--m²");
        }
        // Supply count goes through df, so 1200 shows as "1,200套". A count of zero or below shows
        // as "--套".
        if (body.getGyts() > 0) {//供应套数
            xs_gongyintaoshu_tw.setText(df.format(body.getGyts()) + "套");
        } else {
            xs_gongyintaoshu_tw.setText("--套");
        }

        // Sold area and sold count are passed boxed, with their unit, to PermitTextView's
        // two-argument setText.
        xs_chengjiao_tw.setText(Double.valueOf(body.getCjmj()), "m²");//成交面积

        xs_chengjiaotaoshu_tw.setText(Integer.valueOf(body.getCjts()), "套");//成交套数

        // Unsold area is supply minus sold, through DoubleUtils.sub, then rounded by df. For
        // example, 12000 and 3000 give "9,000".
        double xiayi = DoubleUtils.sub(body.getGymj(), body.getCjmj());//供应面积减成交面积
        String xiayi2 = df.format(xiayi);
        xs_xiayi_tw.setText(xiayi2, "m²");
        // Sell-through by area is guarded against division by zero: a supply of zero gives 0. For
        // example, 3000 / 12000 × 100 = 25, which df2 shows as "25.0".
        double mianji = body.getGymj() > 0 ? (body.getCjmj() / body.getGymj())*100 : 0;//成交面积除以供应面积
        String mianji2 = df2.format(mianji);

        xs_mianjixiaoshou_tw.setText(mianji2, "%");
        // The cast to double keeps the division fractional when both counts are whole numbers. For
        // example, 37 sold of 120 gives 30.8333, shown as "30.8".
        double taoshu = body.getGyts() > 0 ? ((double) body.getCjts() / body.getGyts())*100 : 0;//成交套数除以供应套数
        String taoshu2 = df2.format(taoshu);
        xs_taoshuxiaoshou_tw.setText(taoshu2, "%");

        // When land info exists, the value is land area minus sold area; for example, 50000 − 3000
        // gives "47,000". Without land info it shows "-m²", with a single dash.
        if (body.getLandInfo() != null) {
            double jdmj = body.getLandInfo().getJrzjm();
            double jdmj2 = new Double(jdmj);
            double gy = DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getCjmj());
            String guangyi = df.format(gy);
            xs_guangyi_tw.setText(guangyi, "m²");//拿地面积-成交面积
        } else {
            xs_guangyi_tw.setText("-m²");
        }
    }

    //去化十二个月的套数 面积
    private void quhua2() {
        // The 12-month version of quhua. It fills the third panel from the Month_12 fields and
        // makes the panel visible.
        double quhuazhouqi = body.getMonth_12_avgQHmj();
        // Nothing changes unless both the Month_12 average-area values are positive. In that case,
        // whatever the panel showed before stays as it was.
        if (quhuazhouqi > 0 && body.getMonth_12_avgQHmj_yd() > 0) {
            double quhuazhouqi2 = new Double(quhuazhouqi);
            quhuan_tab_lin_tw.setVisibility(View.VISIBLE);
            quhua_one3_tw.setVisibility(View.VISIBLE);
            pjqh_mianji3_tw.setText(df.format(body.getMonth_12_avgQHmj()) + "㎡(备案+预订口径)、\n" + df.format(body.getMonth_12_avgQHmj_yd()) + "㎡(备案口径)");//平均去化面积
            mianji_qhzq3_tw.setText(df2.format(body.getMonth_12_mjqh()) + "(备案+预订口径)、\n" + df2.format(body.getMonth_12_mjqh_yd()) + "(备案口径)");
            if (body.getLandInfo() != null) {
                double jdmj = body.getLandInfo().getJrzjm();
                double jdmj2 = new Double(jdmj);
                // Stock is land area minus supply area plus Month_12 clmj, built once with clmj
                // and once with clmj_yd. For example, 50000 − 30000 + 8000 = 28000.
                Double cunliang = DoubleUtils.add(DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getGymj()), body.getMonth_12_clmj());
                Double cunliang_yd = DoubleUtils.add(DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getGymj()), body.getMonth_12_clmj_yd());
                if (body.getMonth_12_avgQHmj() > 0 && body.getMonth_12_avgQHmj_yd() > 0) {
                // The cycle is stock divided by the matching average. For example, 28000 / 2000 =
                // 14, shown through df2 as "14.0". The two results are shown side by side.
                Double guanyu = DoubleUtils.divide(cunliang, Double.valueOf(body.getMonth_12_avgQHmj()));
                Double quhuazhouqi3 = DoubleUtils.divide(cunliang_yd, Double.valueOf(body.getMonth_12_avgQHmj_yd()));
                    gymy_quhuazhouqi3_tw.setText(df2.format(guanyu) + "(备案+预订口径)、\n" + df2.format(quhuazhouqi3) + "(备案口径)");//存量面积除以平均去化面积
                } else {
                    gymy_quhuazhouqi3_tw.setText("--");
                }
            } else {
                gymy_quhuazhouqi3_tw.setText("--");
            }

            // Average counts and count cycles are shown without a positivity check of their own.
            // They rely only on the area guard above.
            pjqh_taoshu3_tw.setText(df.format(body.getMonth_12_avgQHts()) + "套(备案+预订口径)、\n" + df.format(body.getMonth_12_avgQHts_yd()) + "套(备案口径)");//求平均去化套数
            tsqh_zhouqi3_tw.setText(df2.format(body.getMonth_12_tsqh()) + "(备案+预订口径)、\n" + df2.format(body.getMonth_12_tsqh_yd()) + "(备案口径)");
        }
    }

    //去化六个月的套数 面积
    private void quhua1() {
        // The 6-month version of quhua. It fills the second panel from the Month_6 fields when
        // both average-area values are positive.
        double quhuazhouqi = body.getMonth_6_avgQHmj();
        if (quhuazhouqi > 0 && body.getMonth_6_avgQHmj_yd() > 0) {
            double quhuazhouqi2 = new Double(quhuazhouqi);
            quhuan_tab_lin_tw.setVisibility(View.VISIBLE);
            quhua_one2_tw.setVisibility(View.VISIBLE);
            pjqh_mianji2_tw.setText(df.format(body.getMonth_6_avgQHmj()) + "㎡(备案+预订口径)、\n" + df.format(body.getMonth_6_avgQHmj_yd()) + "㎡(备案口径)");//平均去化面积
            mianji_qhzq2_tw.setText(df2.format(body.getMonth_6_mjqh()) + "(备案+预订口径)、\n" + df2.format(body.getMonth_6_mjqh_yd()) + "(备案口径)");
            if (body.getLandInfo() != null) {
                double jdmj = body.getLandInfo().getJrzjm();
                double jdmj2 = new Double(jdmj);
                // Same stock formula as the 12-month version, using Month_6 clmj and clmj_yd. Each
                // result is divided by the average that matches it.
                Double cunliang = DoubleUtils.add(DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getGymj()), body.getMonth_6_clmj());
                Double cunliang_yd = DoubleUtils.add(DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getGymj()), body.getMonth_6_clmj_yd());
                if (body.getMonth_6_avgQHmj_yd() > 0 && body.getMonth_6_avgQHmj() > 0) {
                Double guanyu = DoubleUtils.divide(cunliang, Double.valueOf(body.getMonth_6_avgQHmj()));
                Double quhuazhouqi3 = DoubleUtils.divide(cunliang_yd, Double.valueOf(body.getMonth_6_avgQHmj_yd()));
                    gymy_quhuazhouqi2_tw.setText(df2.format(guanyu) + "(备案+预订口径)、\n" + df2.format(quhuazhouqi3) + "(备案口径)");//存量面积除以平均去化面积
                } else {
                    gymy_quhuazhouqi2_tw.setText("--");
                }
            } else {
                gymy_quhuazhouqi2_tw.setText("--");
            }

            // The 6-month average counts go through df and the count cycles through df2.
            pjqh_taoshu2_tw.setText(df.format(body.getMonth_6_avgQHts()) + "套(备案+预订口径)、\n" + df.format(body.getMonth_6_avgQHts_yd()) + "套(备案口径)");//求平均去化套数
            tsqh_zhouqi2_tw.setText(df2.format(body.getMonth_6_tsqh()) + "(备案+预订口径)、\n" + df2.format(body.getMonth_6_tsqh_yd()) + "(备案口径)");
        }
    }

    //去化三个月的套数 面积
    private void quhua() {
        // The 3-month version. It runs once from message 2 as the default tab and again when the
        // 3-month tab is clicked.
        double quhuazhouqi = body.getMonth_3_avgQHmj();
        if (quhuazhouqi > 0 && body.getMonth_3_avgQHmj_yd() > 0) {
            double quhuazhouqi2 = new Double(quhuazhouqi);
            Log.e("去化情况的数值", quhuazhouqi + "|||" + quhuazhouqi2);
            quhuan_tab_lin_tw.setVisibility(View.VISIBLE);
            quhua_one_tw.setVisibility(View.VISIBLE);
            pjqh_mianji_tw.setText(df.format(body.getMonth_3_avgQHmj()) + "㎡(备案+预订口径)、\n" + df.format(body.getMonth_3_avgQHmj_yd()) + "㎡(备案口径)");//平均去化面积
            mianji_qhzq_tw.setText(df2.format(body.getMonth_3_mjqh()) + "(备案+预订口径)、\n" + df2.format(body.getMonth_3_mjqh_yd()) + "(备案口径)");
            if (body.getLandInfo() != null) {
                double jdmj = body.getLandInfo().getJrzjm();
                double jdmj2 = new Double(jdmj);
                Double cunliang = DoubleUtils.add(DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getGymj()), body.getMonth_3_clmj());
                // Unlike the 6- and 12-month versions, the area cycle here also shows "--" when
                // Month_3 clmj is not positive or the _yd average is not positive.
                if (body.getMonth_3_clmj() > 0 && body.getMonth_3_avgQHmj_yd() > 0) {
                    Double cunliang_yd = DoubleUtils.add(DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getGymj()), body.getMonth_3_clmj_yd());
                    if (body.getMonth_3_avgQHmj_yd() > 0 && body.getMonth_3_avgQHmj() > 0) {
                    Double guanyu = DoubleUtils.divide(cunliang, Double.valueOf(body.getMonth_3_avgQHmj()));
                    Double quhuazhouqi3 = DoubleUtils.divide(cunliang_yd, Double.valueOf(body.getMonth_3_avgQHmj_yd()));
                        gymy_quhuazhouqi_tw.setText(df2.format(guanyu) + "(备案+预订口径)、\n" + df2.format(quhuazhouqi3) + "(备案口径)");//存量面积除以平均去化面积
                    } else {
                        gymy_quhuazhouqi_tw.setText("--");
                    }
                } else {
                    gymy_quhuazhouqi_tw.setText("--");
                }

            } else {
                gymy_quhuazhouqi_tw.setText("--");
            }
            // The leading space before the count text appears only in the 3-month panel.
            pjqh_taoshu_tw.setText(" " + df.format(body.getMonth_3_avgQHts()) + "套(备案+预订口径)、\n" + df.format(body.getMonth_3_avgQHts_yd()) + "套(备案口径)");//求平均去化套数
            tsqh_zhouqi_tw.setText(df2.format(body.getMonth_3_tsqh()) + "(备案+预订口径)、\n" + df2.format(body.getMonth_3_tsqh_yd()) + "(备案口径)");
        }
    }

    /**
     * Fills the opening-records list whenever xmmInfos has at least one entry. The related headers
     * are shown only when the three views checked below were found.
     */
    private void xianchang() {
        xmmInfos = body.getXmmInfos();
        if (xmmInfos != null && xmmInfos.size() >= 1) {
            if (txt_huxing_tw != null && xian_xianchang_tw != null && recyclerView_kaipan_tw != null) {
                txt_xianchang_ln_tw.setVisibility(View.VISIBLE);
                txt_xianchang_tw.setVisibility(View.VISIBLE);
                xian_xianchang_tw.setVisibility(View.VISIBLE);
            }
            lopankaipanDetailsAdapter.setNewData(xmmInfos);
        }
    }

    /**
     * Runs on the thread that created the activity, which is the main thread, so the view updates
     * here are safe. Message 1 starts the request, and message 2 renders body once the request has
     * stored it.
     */
    private Handler pHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 1 comes only from init.
                case 1:
                    initDetails(rowsBean.getTgm());//请求楼盘详情
                    break;
                // Message 2 comes only from onSuccess, after body is known to be non-null.
                case 2:
                    qiyekongku();

                    xianchang();
                    zhulihuxing();
                    initloupan();
                    // The 3-month panel is the default. The 6- and 12-month panels are hidden
                    // right after it is filled.
                    quhua();

                    //求平均去化周期面积
                    quhua_one2_tw.setVisibility(View.GONE);
                    quhua_one3_tw.setVisibility(View.GONE);
                    // Each period tab refills its own panel, marks itself with credit_green and
                    // the other two tabs with credit_blue, and hides the other two panels.
                    quhuan_tab_6_tw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quhua1();
                            quhuan_tab_3_tw.setBackgroundResource(R.drawable.credit_blue);
                            quhuan_tab_6_tw.setBackgroundResource(R.drawable.credit_green);
                            quhuan_tab_12_tw.setBackgroundResource(R.drawable.credit_blue);
                            quhua_one_tw.setVisibility(View.GONE);
                            quhua_one3_tw.setVisibility(View.GONE);
                        }
                    });
                    quhuan_tab_3_tw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quhua();
                            quhuan_tab_3_tw.setBackgroundResource(R.drawable.credit_green);
                            quhuan_tab_6_tw.setBackgroundResource(R.drawable.credit_blue);
                            quhuan_tab_12_tw.setBackgroundResource(R.drawable.credit_blue);
                            quhua_one2_tw.setVisibility(View.GONE);
                            quhua_one3_tw.setVisibility(View.GONE);
                        }
                    });
                    quhuan_tab_12_tw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quhua2();
                            quhuan_tab_3_tw.setBackgroundResource(R.drawable.credit_blue);
                            quhuan_tab_6_tw.setBackgroundResource(R.drawable.credit_blue);
                            quhuan_tab_12_tw.setBackgroundResource(R.drawable.credit_green);
                            quhua_one_tw.setVisibility(View.GONE);
                            quhua_one2_tw.setVisibility(View.GONE);
                        }
                    });
                    //总览
                    zonglan();
                    // The property-type overview is shown first. The two tabs below switch between
                    // this list and the unit-type list built by zonglan2.
                    dt_xunhuan_tw.setVisibility(View.VISIBLE);
                    // Rebuilds the property-type rows each time it is clicked, because zonglan
                    // clears the container first.
                    wyfb_tab_tw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zonglan();
                            dt_xunhuan_tw.setVisibility(View.VISIBLE);
                            dt_xunhuan2_tw.setVisibility(View.GONE);
                            wyfb_tab_tw.setBackgroundResource(R.drawable.credit_green);
                            fxms_tab_tw.setBackgroundResource(R.drawable.credit_blue);
                        }
                    });
                    // Builds the unit-type rows on demand. They are not built until this tab is
                    // clicked.
                    fxms_tab_tw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zonglan2();
                            dt_xunhuan_tw.setVisibility(View.GONE);
                            dt_xunhuan2_tw.setVisibility(View.VISIBLE);
                            wyfb_tab_tw.setBackgroundResource(R.drawable.credit_blue);
                            fxms_tab_tw.setBackgroundResource(R.drawable.credit_green);
                        }
                    });
                    ////预售证
                    yuzhen();
                    break;
            }
        }
    };

    //预售证
    private void yuzhen() {
        // A null list leaves the permit section as it is. A non-null list, even an empty one, gets
        // a new adapter with a single-column grid.
        List<LopanDetailsBean.GysjStatsBean> gysjStats = body.getGysjStats();
        if (gysjStats != null) {
            lopanyuzhenAdapter = new LopanyuzhenAdapter(R.layout.fen_yuzhen, null);
            if (recyclerView_yuzhen_tw != null) {
                recyclerView_yuzhen_tw.setNestedScrollingEnabled(false); //止嵌套滚动的方法
                recyclerView_yuzhen_tw.setAdapter(lopanyuzhenAdapter);
                recyclerView_yuzhen_tw.setLayoutManager(new GridLayoutManager(this, 1));
                lopanyuzhenAdapter.setNewData(gysjStats);
            }
        }
    }

    //总览
    private void zonglan() {
        // Clearing first stops rows from piling up on repeated tab clicks.
        dt_xunhuan_tw.removeAllViews();
        List<List<String>> wyStats = body.getWyStats();//物业
        // Each row is a list of strings, read by index: 0 name, 1 supply count, 2 sold count, 3 a
        // null check only, 4 supply area, 5 sold area, 6 a null check only. A row needs at least
        // seven entries.
        if (wyStats != null) {
            for (int i = 0; i < wyStats.size(); i++) {
                List<String> WY = wyStats.get(i);
                View inflate = LayoutInflater.from(this).inflate(R.layout.dt_loupan_cp, null);
                TextView dt_wuye = (TextView) inflate.findViewById(R.id.dt_wuye);
                TextView dt_type = (TextView) inflate.findViewById(R.id.dt_type);
                TextView dt_gyts = (TextView) inflate.findViewById(R.id.dt_gyts);
                TextView dt_gymj = (TextView) inflate.findViewById(R.id.dt_gymj);
                PermitTextView dt_cjts = (PermitTextView) inflate.findViewById(R.id.dt_cjts);
                PermitTextView dt_tsxsl = (PermitTextView) inflate.findViewById(R.id.dt_tsxsl);
                PermitTextView dt_cjmj = (PermitTextView) inflate.findViewById(R.id.dt_cjmj);
                PermitTextView dt_xsmjl = (PermitTextView) inflate.findViewById(R.id.dt_xsmjl);
                // The "物业:" label is set only when the name is present. Otherwise the label keeps
                // its layout text and the value shows "--".
                if (WY.get(0) != null) {
                    dt_type.setText("物业:");
                    dt_wuye.setText("" + WY.get(0));//物业
                } else {
                    dt_wuye.setText("--");
                }
                if (WY.get(1) != null) {
                    dt_gyts.setText(WY.get(1) + "套");//供应套数
                } else {
                    dt_gyts.setText("0套");
                }
                // The sold count is passed as a string, which may be null, to PermitTextView.
                dt_cjts.setText(WY.get(2), "套");//成交套数
                //销售率 要乘100
                if (WY.get(3) != null && WY.get(1) != null && WY.get(2) != null) {
                    if (Double.parseDouble(WY.get(1)) > 0) {
                        dt_tsxsl.setText(String.format("%.1f", (Double.parseDouble(WY.get(2)) / Double.parseDouble(WY.get(1))) * 100) + "%");//成交套数销售率
                    } else {
                        dt_tsxsl.setText("0%");
                    }
                } else {
                    dt_tsxsl.setText("0%");
                }
                // Area text is parsed and then rounded by df. For example, "8456.3" shows as
                // "8,456".
                if (WY.get(4) != null) {
                    dt_gymj.setText("" + df.format(Double.parseDouble(WY.get(4))));//供应面积
                } else {
                    dt_gymj.setText("--");
                }
                if (WY.get(5) != null) {
                    dt_cjmj.setText(df.format(Double.parseDouble(WY.get(5))), "");//最新成交面积
                } else {
                    dt_cjmj.setText("--");
                }
                // Sell-through by area: for example, "3000" of "12000" gives "25.0%". Index 6 must
                // be non-null for the rate to appear at all.
                if (WY.get(6) != null && WY.get(4) != null && WY.get(5) != null) {
                    if (Double.parseDouble(WY.get(4)) > 0) {
                        dt_xsmjl.setText(String.format("%.1f", (Double.parseDouble(WY.get(5)) / Double.parseDouble(WY.get(4))) * 100) + "%");//成交面积销售率
                    } else {
                        dt_xsmjl.setText("0%");
                    }
                } else {
                    dt_xsmjl.setText("0%");
                }
                dt_xunhuan_tw.addView(inflate);
            }
        } else {
            // A null list hides the container. An empty list leaves it visible with no rows.
            dt_xunhuan_tw.setVisibility(View.GONE);
        }
    }

    //总览--分类名
    private void zonglan2() {

        // Same row layout and index layout as zonglan, built from hxStats, with a "房型:" label.
        dt_xunhuan2_tw.removeAllViews();
        List<List<String>> hxStats = body.getHxStats();//房型
        if (hxStats != null) {
            for (int i = 0; i < hxStats.size(); i++) {
                List<String> WY = hxStats.get(i);
                View inflate = LayoutInflater.from(this).inflate(R.layout.dt_loupan_cp, null);
                TextView dt_wuye = (TextView) inflate.findViewById(R.id.dt_wuye);
                TextView dt_type = (TextView) inflate.findViewById(R.id.dt_type);
                TextView dt_gyts = (TextView) inflate.findViewById(R.id.dt_gyts);
                PermitTextView dt_cjts = (PermitTextView) inflate.findViewById(R.id.dt_cjts);
                PermitTextView dt_tsxsl = (PermitTextView) inflate.findViewById(R.id.dt_tsxsl);
                TextView dt_gymj = (TextView) inflate.findViewById(R.id.dt_gymj);
                PermitTextView dt_cjmj = (PermitTextView) inflate.findViewById(R.id.dt_cjmj);
                PermitTextView dt_xsmjl = (PermitTextView) inflate.findViewById(R.id.dt_xsmjl);
                if (WY.get(0) != null) {
                    dt_type.setText("房型:");
                    dt_wuye.setText("" + WY.get(0));//房型
                } else {
                    dt_wuye.setText("--");
                }
                // A missing supply count shows "--套" here, where zonglan shows "0套".
                if (WY.get(1) != null) {
                    dt_gyts.setText(WY.get(1) + "套");//供应套数
                } else {
                    dt_gyts.setText("--套");
                }
                dt_cjts.setText(WY.get(2), "套");//成交套数
                // Index 4 is read once. When it is null, the supply-area view keeps its layout
                // text and the area rate shows "0%".
                String gymj = WY.get(4);//供应面积 为了判断去不去计算面积

                //销售率 要乘100
                if (WY.get(3) != null && WY.get(1) != null && WY.get(2) != null) {
                    if (Double.parseDouble(WY.get(1)) > 0) {
                        dt_tsxsl.setText(String.format("%.1f", Double.parseDouble(WY.get(2)) / Double.parseDouble(WY.get(1)) * 100) + "%");
                    } else {
                        dt_tsxsl.setText("0%");
                    }
                } else {
                    dt_tsxsl.setText("0%");
                }
                if (gymj != null) {
                    dt_gymj.setText("" + df.format(Double.parseDouble(WY.get(4))));//供应面积
                }
                if (WY.get(5) != null) {
                    dt_cjmj.setText(df.format(Double.parseDouble(WY.get(5))), "");//最新成交面积
                } else {
                    dt_cjmj.setText("--");
                }
                if (WY.get(6) != null && gymj != null && WY.get(5) != null) {
                    if (Double.parseDouble(WY.get(4)) > 0) {
                        dt_xsmjl.setText(String.format("%.1f", (Double.parseDouble(WY.get(5)) / Double.parseDouble(WY.get(4))) * 100) + "%");//成交面积销售率
                    } else {
                        dt_xsmjl.setText("0%");
                    }
                } else {
                    dt_xsmjl.setText("0%");
                }
                dt_xunhuan2_tw.addView(inflate);
            }
        } else {
            dt_xunhuan2_tw.setVisibility(View.GONE);
        }
    }


    /**
     * Sends a GET request to BASE_URL plus LOPAN_DETAILS, with tgm as the Id parameter and tagged
     * with this activity. The callback then builds the land rows and the chart, and triggers
     * message 2.
     */
    private void initDetails(final String tgm) {
        // The chart area is shown before the request starts. It is hidden again later if wy or tgm
        // is missing.
        show_tubiao_lin_tw.setVisibility(View.VISIBLE);
        //请求数据
        OkGo.<LopanDetailsBean>get(Constants.BASE_URL + Constants.LOPAN_DETAILS)
                .tag(this)
                .params("Id", tgm)
                .execute(new JsonCallback<LopanDetailsBean>() {
                    @Override
                    public void onSuccess(final Response<LopanDetailsBean> response) {
                        // The loader is dismissed even when the body turns out to be null. A null
                        // body returns early, which leaves isSucessful false and skips message 2.
                        dismissLP();
                        body = response.body();
                        if (body == null) {
                            return;
                        }
                        isSucessful = true;
                        Gongxiaotu gongxiaotu = Gongxiaotu.getInstance();//供销曲线图
                        ///动态添加土地信息
                        if (body.getLandInfos() != null) {
                            final List<LopanDetailsBean.LandInfosBean> landInfos = body.getLandInfos();
                            dt_tdxx_tw.removeAllViews();
                            for (int i = 0; i < landInfos.size(); i++) {
                                View inflate = LayoutInflater.from(LopanDetailstwo.this).inflate(R.layout.item_tdxx, null);
                                TextView dt_tdbh = (TextView) inflate.findViewById(R.id.dt_tdbh);//地标编号
                                dt_tdbh.setText("土地编号：" + landInfos.get(i).getTdbh());
                                final TextView dt_crmj = (TextView) inflate.findViewById(R.id.dt_crmj);//出让面积
                                final TextView dt_rjl = (TextView) inflate.findViewById(R.id.dt_rjl);//容积率
                                final TextView dt_gpjg = (TextView) inflate.findViewById(R.id.dt_gpjg);//挂牌价格
                                final TextView dt_ndqy = (TextView) inflate.findViewById(R.id.dt_ndqy);//拿地企业
                                final TextView dt_qplmj = (TextView) inflate.findViewById(R.id.dt_qplmj);//起拍单价
                                final TextView dt_lmj = (TextView) inflate.findViewById(R.id.dt_lmj);//楼面单价
                                final TextView dt_zcmj = (TextView) inflate.findViewById(R.id.dt_zcmj);//自持面积
                                // finalI and the final TextViews tie each click listener and
                                // follow-up response to the row it was created for.
                                final int finalI = i;
                                TextView chankantudi = (TextView) inflate.findViewById(R.id.chankantudi);
                                chankantudi.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //调到详情
                                        Intent intent = new Intent(LopanDetailstwo.this, TudiDetailsActivity.class);
                                        // The land id is sent as a string, so a null id becomes
                                        // the text "null".
                                        intent.putExtra("Tudi_id", landInfos.get(finalI).getId() + "");
                                        startActivity(intent);
                                        // After starting the land detail screen, every non-null
                                        // activity held in AddActivityUtils.activity is finished.
                                        for (int i = 0; i < AddActivityUtils.activity.size(); i++) {
                                            if (AddActivityUtils.activity.get(i) != null) {
                                                AddActivityUtils.activity.get(i).finish();
                                            }
                                        }
                                    }
                                });

                                // Entries with a null id keep only the land number and the link.
                                // Their other fields stay at the layout text.
                                if (landInfos.get(i).getId() != null) {
                                    OkGo.<TudiDetailsBean>get(Constants.BASE_URL + Constants.TUDI_DETAILS)
                                            .tag(this).params("id", landInfos.get(i).getId())
                                            .execute(new JsonCallback<TudiDetailsBean>() {
                                                @Override
                                                public void onSuccess(Response<TudiDetailsBean> response) {
                                                    TudiDetailsBean tudibody = response.body();
                                                    if (tudibody == null) {
                                                        return;
                                                    }
                                                    // The row's fields are filled only when
                                                    // getOtherLands is non-null.
                                                    if (tudibody.getOtherLands() != null) {
                                                        dt_crmj.setText("出让面积:   " + tudibody.getCrmj() + "m²");//出让面积
                                                        dt_rjl.setText("容积率:     " + tudibody.getRjl());//容积率
                                                        dt_gpjg.setText("挂牌价格:   " + tudibody.getGpjg() + "万元");//挂牌价格
                                                        if (!TextUtils.isEmpty(tudibody.getSjzpdw())) {
                                                            dt_ndqy.setText("拿地企业:  " + tudibody.getSjzpdw());//拿地企业
                                                        } else {
                                                            dt_ndqy.setText("拿地企业: --");
                                                        }
                                                        if (!TextUtils.isEmpty(tudibody.getLmdj())) {
                                                            // Floor prices are parsed with new Double(String)
                                                            // and truncated by intValue. For example, "3456.78"
                                                            // shows as "3456元/㎡". Empty text shows "--".
                                                            dt_lmj.setText("楼面价:  " + new Double(tudibody.getLmdj()).intValue() + "元/㎡");//楼面价
                                                        } else {
                                                            dt_lmj.setText("楼面价:  --元/㎡");//楼面价
                                                        }
                                                        if (!TextUtils.isEmpty(tudibody.getGplmdj())) {
                                                            dt_qplmj.setText("起拍楼面价:  " + new Double(tudibody.getGplmdj()).intValue() + "元/㎡");//起拍楼面单价
                                                        } else {
                                                            dt_qplmj.setText("起拍楼面价:  --元/㎡");//起拍楼面单价
                                                        }
                                                        // The self-held area is truncated in the same way.
                                                        // Zero or less shows "无".
                                                        if (tudibody.getZcmj() > 0) {//自持面积
                                                            dt_zcmj.setText("自持面积:  " + new Double(tudibody.getZcmj()).intValue() + "㎡");//自持面积
                                                        } else {
                                                            dt_zcmj.setText("自持面积:  无");//自持面积
                                                        }
                                                    }
                                                }
                                            });
                                }
                                // The row is added straight away. The land detail fields fill in
                                // whenever their own response arrives.
                                dt_tdxx_tw.addView(inflate);
                            }

                        }
                        // Chart data is requested only when both wy and tgm are present. Otherwise
                        // the chart area is hidden.
                        if (body.getWy() == null || body.getTgm() == null) {
                            show_tubiao_lin_tw.setVisibility(View.GONE);
                        } else {
                            //调用图表方法
                            gongxiaotu.tubiaoData(LopanDetailstwo.this, body.getWy(), body.getTgm(), "statDate");
                            // The result arrays are indexed as follows: 0 x labels, 1 supply area,
                            // 2 sold area, 3 average price, 4 supply count, 5 sold count. The
                            // click listeners below capture the same array.
                            gongxiaotu.setmData(new Gongxiaotu.MData() {
                                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                                @Override
                                public void getdata(final List<String>[] result) {
                                    String abla = String.valueOf(result[0]);
                                    // List.toString gives "[A, B]". The three replaces turn it
                                    // into "['A','B']", a quoted script array for the x axis.
                                    String flabe = abla.replace(", ", "','").replace("[", "['").replace("]", "']"); //X轴类名
                                    String data = String.valueOf(result[1]);//供应面积
                                    String data2 = String.valueOf(result[2]);//成交面积
                                    String data3 = String.valueOf(result[3]);//成交均价

                                    // The first draw shows the area series, with unit texts that
                                    // differ from the ones the toggles use.
                                    webset(
                                            "供应面积",
                                            "成交面积",
                                            "成交均价",
                                            flabe,
                                            data,
                                            data2,
                                            "单位：m²",
                                            "单位：元/m²",
                                            data3
                                    );

                                    // Highlights the area toggle with #40C4FF, greys the other
                                    // one, and redraws the area series.
                                    mj_biao_tw.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mj_biao_tw.setTextColor(Color.parseColor("#40C4FF"));
                                            ts_biao_tw.setTextColor(Color.parseColor("#666666"));
                                            String abla = String.valueOf(result[0]);
                                            String flabe = abla.replace(", ", "','").replace("[", "['").replace("]", "']");

                                            String data = String.valueOf(result[1]);//供应面积
                                            String data2 = String.valueOf(result[2]);
                                            String data3 = String.valueOf(result[3]);
                                            webset(
                                                    "供应面积",
                                                    "成交面积",
                                                    "成交均价",
                                                    flabe,
                                                    data,
                                                    data2,
                                                    "面积",
                                                    "均价",
                                                    data3
                                            );
                                        }
                                    });
                                    // Draws supply and sold counts from indexes 4 and 5, while
                                    // keeping index 3 as the price series.
                                    ts_biao_tw.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ts_biao_tw.setTextColor(Color.parseColor("#40C4FF"));
                                            mj_biao_tw.setTextColor(Color.parseColor("#666666"));
                                            String abla = String.valueOf(result[0]);
                                            String flabe = abla.replace(", ", "','").replace("[", "['").replace("]", "']");
                                            String data = String.valueOf(result[4]);//供应套数
                                            String data2 = String.valueOf(result[5]);//成交套数
                                            String data3 = String.valueOf(result[3]);//成交均价
                                            webset(
                                                    "供应套数",
                                                    "成交套数",
                                                    "成交均价",
                                                    flabe,
                                                    data,
                                                    data2,
                                                    "套数",
                                                    "均价",
                                                    data3
                                            );
                                        }
                                    });
                                }
                            });
                        }

                        // Sent only after body is stored. The render methods in case 2 run after
                        // the land rows and the chart setup.
                        pHandler.sendEmptyMessage(2);
                    }

                    @Override
                    public void onError(Response response) {
                        super.onError(response);
                        // An error leaves isSucessful false, so the 6-second timer still shows the
                        // toast if it has not yet fired. The refresh flag is cleared.
                        isSucessful = false;
                        Log.e("数据", "错误" + response.message() + response.getException().getMessage());
                        ProjectApp.getInstance().setRefreshShopCart(false);
                    }
                });
    }

    /**
     * Sets the development-mode text from the number of companies. One company shows " 独立开发" and
     * two or more show " 股权开发".
     */
    private void qiyekongku() {
        qys = body.getQys();
        if (qys != null && qys.size() > 0 && qiye_fangshi_tw != null) {
            Log.e("qys", "qys的大小" + qys.size());
            if (qys.size() == 1) {
                qiye_fangshi_tw.setText(" 独立开发"); //写死独立开发
            } else {
                qiye_fangshi_tw.setText(" 股权开发");
            }
            lopanqiyeDetailsAdapter.setNewData(qys);
        } else {
            // A null or empty company list shows "独立开发" without the leading space and leaves the
            // company adapter empty.
            if (qiye_fangshi_tw != null) {
                qiye_fangshi_tw.setText("独立开发"); //写死独立开发
            }
        }
    }
}
