/*
 * Shows a detail screen for one project record passed in through the launching Intent, filling
 * header fields from that record and then loading a fuller detail object from the server. init
 * finds the views, writes the header, sets up empty list adapters, and posts message 1 to
 * pHandler. That message calls initDetails. Its success callback stores the response in body,
 * builds the land rows and the chart, and posts message 2. The message 2 branch renders every
 * section that reads body and wires the tab clicks. A 6-second delayed check reads the isSucessful
 * flag that the network callbacks set.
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
import com.selnenia.widget.toast.RxToast;
import com.selnenia.widget.toolbar.WidgetBar;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Activity built on BaseBindingActivity, which takes the toolbar from createToolBar, the layout
 * from createView, and does setup in init; the view fields below are filled in init, not by
 * binding.
 */
public class LopanDetailsThree extends BaseBindingActivity {

    /**
     * Binding order sets the array indexes: 0 promo name, 1 project name, 2 area, 3 block, 4 place
     * (address), 5 phone, 6 first opening, 7 latest opening, 8 company; init writes each label by
     * these indexes.
     */
    @BindViews({R.id.x_tuiguang_th, R.id.x_xiangmu_th, R.id.x_suoshuqy_th, R.id.x_bankuai_th, R.id.x_place_th,
            R.id.x_phone_th, R.id.x_firstkaipan_th, R.id.x_newkaipan_th, R.id.x_gongsi_th})
    TextView[] mTextViews;




    /**
     * Reuses the WidgetBar held by the base class and only sets the title shown for this screen.
     */
    @Override
    public WidgetBar createToolBar() {
        return mWidgetBar.setWidgetBarTitle("楼盘详情");
    }

    /**
     * Delegates to the base class; called when the detail request succeeds and from the 6-second
     * timeout in init to hide the loading indicator that showLP displayed.
     */
    @Override
    protected void dismissLP() {
        super.dismissLP();
    }

    /**
     * Delegates to the base class; init calls it right before the detail request is queued.
     */
    @Override
    protected void showLP() {
        super.showLP();
    }

    @Override
    public int createView() {
        return R.layout.activity_lopan_details3;
    }

    /**
     * Created in init with null data and filled later with setNewData once body has arrived.
     */
    private LopankaipanDetailsAdapter lopankaipanDetailsAdapter;
    /**
     * Written by the detail request callbacks and read by the 6-second timeout; it stays false
     * when the response body is null, so the timeout still shows the network toast in that case.
     */
    private boolean isSucessful = false;
    private LopanqiyeDetailsAdapter lopanqiyeDetailsAdapter;
    private LopanhuxingDetailsAdapter lopanhuxingDetailsAdapter;
    private LopanyuzhenAdapter lopanyuzhenAdapter;
    /**
     * Lists copied out of body by the render methods; they are only set after message 2, so they
     * stay null until then.
     */
    private List<LopanDetailsBean.HxInfosBean> hxInfos;
    private List<LopanDetailsBean.XmmInfosBean> xmmInfos;
    private List<LopanDetailsBean.QysBean> qys;
    /**
     * Record read from the "RowsBean3" Intent extra; init dereferences it without a null check, so
     * the caller must always supply it.
     */
    private XiangmuBean.RowsBean rowsBean;
    /**
     * Detail response shared by all render methods; it is assigned in onSuccess before message 2
     * is sent, so code reached only through message 2 sees it as non-null.
     */
    private LopanDetailsBean body;
    /**
     * Found with findViewById in init; a view whose id is missing from the layout stays null,
     * which is why some render methods null-check the views before touching them.
     */
    WebView mywebTH;
    RecyclerView recyclerView_huxingTH;
    TextView xs_gongyinTH;
    TextView qiye_fangshiTH;
    TextView txt_huxingTH;
    LinearLayout txt_huxing_lnTH;
    TextView txt_xianchangTH;
    LinearLayout txt_xianchang_lnTH;
    LinearLayout quhua_oneTH;
    LinearLayout quhua_one2TH;
    LinearLayout quhua_one3TH;
    LinearLayout dt_xunhuanTH;
    LinearLayout dt_xunhuan2TH;
    LinearLayout dt_xunhuan3TH;
    LinearLayout quhuan_tab_linTH;
    ProgressBar dengdaiTH;
    LinearLayout show_tubiao_linTH;
    LinearLayout dt_tdxxTH;
    View xian_xianchangTH;

    /**
     * The kaipan, qiye and huxing lists get adapters in init; yuzhen gets its adapter only inside
     * yuzhen().
     */
    RecyclerView recyclerView_kaipanTH,recyclerView_qiyeTH,recyclerView_yuzhenTH;
    PermitTextView xs_chengjiaoTH;
    PermitTextView xs_xiayiTH;
    TextView xs_gongyintaoshuTH;
    PermitTextView xs_chengjiaotaoshuTH;
    PermitTextView xs_guangyiTH;
    PermitTextView xs_taoshuxiaoshouTH;
    PermitTextView xs_mianjixiaoshouTH;
    TextView pjqh_mianjiTH;
    TextView mianji_qhzqTH;
    TextView gymy_quhuazhouqiTH;
    TextView pjqh_taoshuTH;
    TextView tsqh_zhouqiTH;
    TextView pjqh_mianji2TH;
    TextView mianji_qhzq2TH;
    TextView gymy_quhuazhouqi2TH;
    TextView pjqh_taoshu2TH;
    TextView tsqh_zhouqi2TH;
    TextView pjqh_mianji3TH;
    TextView mianji_qhzq3TH;
    TextView fxms_tabTH;
    TextView wyfb_tabTH;
    TextView ts_biaoTH;
    TextView quhuan_tab_3TH;
    TextView quhuan_tab_6TH;
    TextView quhuan_tab_12TH;
    TextView mj_biaoTH;
    TextView gymy_quhuazhouqi3TH;
    TextView pjqh_taoshu3TH;
    TextView tsqh_zhouqi3TH;



    /**
     * Whole numbers with grouping, e.g. 12345.6 is shown as "12,346".
     */
    private DecimalFormat df = new DecimalFormat("#,##0");
    /**
     * At least one integer digit and exactly one decimal, e.g. 45.67 becomes "45.7" and 0.04
     * becomes "0.0".
     */
    private DecimalFormat df2 = new DecimalFormat("##0.0");

    /**
     * Runs the one-time setup: finds the views, writes the header from rowsBean, sets up the list
     * adapters, starts the detail load, and schedules the failure timeout.
     */
    @Override
    public void init() {

        if(getIntent() != null) {
            // A ClassCastException is thrown here if the extra holds another type; a missing extra
            // gives null, and the date lines below then fail.
            rowsBean = (XiangmuBean.RowsBean) getIntent().getSerializableExtra("RowsBean3");

            // Lookups must finish before message 1 is posted, because its handler and the
            // callbacks it starts touch these fields.
            mywebTH = (WebView) findViewById(R.id.web_th);
            xs_gongyinTH = (TextView) findViewById(R.id.xs_gongyin3_th);
            qiye_fangshiTH = (TextView) findViewById(R.id.qiye_fangshi_th);
            txt_huxingTH = (TextView) findViewById(R.id.txt_huxing_th);
            txt_huxing_lnTH = (LinearLayout) findViewById(R.id.txt_huxing_ln_th);
            txt_xianchangTH = (TextView) findViewById(R.id.txt_xianchang_th);
            txt_xianchang_lnTH = (LinearLayout) findViewById(R.id.txt_xianchang_ln_th);
            quhua_oneTH = (LinearLayout) findViewById(R.id.quhua_one_th);
            quhua_one2TH = (LinearLayout) findViewById(R.id.quhua_one2_th);
            quhua_one3TH = (LinearLayout) findViewById(R.id.quhua_one3_th);
            dt_xunhuanTH = (LinearLayout) findViewById(R.id.dt_xunhuan_th);
            dt_xunhuan2TH = (LinearLayout) findViewById(R.id.dt_xunhuan2_th);
            dt_xunhuan3TH = (LinearLayout) findViewById(R.id.dt_xunhuan3_th);
            quhuan_tab_linTH = (LinearLayout) findViewById(R.id.quhuan_tab_lin_th);
            dengdaiTH = (ProgressBar) findViewById(R.id.dengdai_th);
            show_tubiao_linTH = (LinearLayout) findViewById(R.id.show_tubiao_lin_th);
            dt_tdxxTH = (LinearLayout) findViewById(R.id.dt_tdxx_th);
            xian_xianchangTH = findViewById(R.id.xian_xianchang_th);
            xs_chengjiaoTH = (PermitTextView) findViewById(R.id.xs_chengjiao3_th);
            xs_xiayiTH = (PermitTextView) findViewById(R.id.xs_xiayi3_th);
            xs_gongyintaoshuTH = (TextView) findViewById(R.id.xs_gongyintaoshu3_th);
            xs_chengjiaotaoshuTH = (PermitTextView) findViewById(R.id.xs_chengjiaotaoshu3_th);
            xs_guangyiTH = (PermitTextView) findViewById(R.id.xs_guangyi3_th);
            xs_taoshuxiaoshouTH = (PermitTextView) findViewById(R.id.xs_taoshuxiaoshou3_th);
            xs_mianjixiaoshouTH = (PermitTextView) findViewById(R.id.xs_mianjixiaoshou3_th);
            pjqh_mianjiTH = (TextView) findViewById(R.id.pjqh_mianji_th);
            mianji_qhzqTH = (TextView) findViewById(R.id.mianji_qhzq_th);
            gymy_quhuazhouqiTH = (TextView) findViewById(R.id.gymy_quhuazhouqi_th);
            pjqh_taoshuTH = (TextView) findViewById(R.id.pjqh_taoshu_th);
            tsqh_zhouqiTH = (TextView) findViewById(R.id.tsqh_zhouqi_th);
            pjqh_mianji2TH = (TextView) findViewById(R.id.pjqh_mianji2_th);
            mianji_qhzq2TH = (TextView) findViewById(R.id.mianji_qhzq2_th);
            gymy_quhuazhouqi2TH = (TextView) findViewById(R.id.gymy_quhuazhouqi2_th);
            pjqh_taoshu2TH = (TextView) findViewById(R.id.pjqh_taoshu2_th);
            tsqh_zhouqi2TH = (TextView) findViewById(R.id.tsqh_zhouqi2_th);
            pjqh_mianji3TH = (TextView) findViewById(R.id.pjqh_mianji3_th);
            mianji_qhzq3TH = (TextView) findViewById(R.id.mianji_qhzq3_th);
            fxms_tabTH = (TextView) findViewById(R.id.fxms_tab_th);
            wyfb_tabTH = (TextView) findViewById(R.id.wyfb_tab_th);
            ts_biaoTH = (TextView) findViewById(R.id.ts_biao_th);
            quhuan_tab_3TH = (TextView) findViewById(R.id.quhuan_tab_3_th);
            quhuan_tab_6TH = (TextView) findViewById(R.id.quhuan_tab_6_th);
            quhuan_tab_12TH = (TextView) findViewById(R.id.quhuan_tab_12_th);
            mj_biaoTH = (TextView) findViewById(R.id.mj_biao_th);
            gymy_quhuazhouqi3TH = (TextView) findViewById(R.id.gymy_quhuazhouqi3_th);
            pjqh_taoshu3TH = (TextView) findViewById(R.id.pjqh_taoshu3_th);
            tsqh_zhouqi3TH = (TextView) findViewById(R.id.tsqh_zhouqi3_th);
            recyclerView_yuzhenTH = (RecyclerView) findViewById(R.id.recyclerView_yuzhen_th);
            recyclerView_qiyeTH = (RecyclerView) findViewById(R.id.recyclerView_qiye_th);
            recyclerView_huxingTH = (RecyclerView) findViewById(R.id.recyclerView_huxing_th);
            recyclerView_kaipanTH = (RecyclerView) findViewById(R.id.recyclerView_kaipan_th);


            // Shows the base-class loading indicator; it is hidden by dismissLP in onSuccess or by
            // the timeout below.
            showLP();

            // new Date(long) reads the value as milliseconds since the epoch, and SimpleDateFormat
            // formats it in the device's default time zone.
            Date date = new Date(rowsBean.getZzkp());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String dzzkp = sdf.format(date);
            Date date2 = new Date(rowsBean.getZwkp());
            String dzwkp = sdf.format(date2);
            // The label text and the value are joined with fixed spaces; getTgm also serves as the
            // Id for the detail request sent later.
            mTextViews[0].setText("推广名:     " + rowsBean.getTgm());
            mTextViews[1].setText("项目名称:     " + rowsBean.getXmm());
            mTextViews[2].setText("所属区域:     " + rowsBean.getQx());
            mTextViews[3].setText("板块:      " + rowsBean.getBk());
            // Phone falls back to "--" for null or an empty string; the address below only falls
            // back on null, so an empty address prints an empty value.
            if (rowsBean.getXscdh() != null && !TextUtils.isEmpty(rowsBean.getXscdh())) {
                mTextViews[5].setText("销售处电话:     " + rowsBean.getXscdh());

            } else {
                mTextViews[5].setText("销售处电话:     --");
            }
            if (rowsBean.getXscdz() != null) {
                mTextViews[4].setText("售处地址:     " + rowsBean.getXscdz());
            } else {
                mTextViews[4].setText("售处地址:     --");
            }
            // A formatted date equal to "1900-01-01" is shown as "--" instead of a date, and the
            // same rule applies to the latest-opening date below.
            if ("1900-01-01".equals(dzzkp)) {
                mTextViews[6].setText("最早开盘:     --");
            } else {
                mTextViews[6].setText("最早开盘:     " + dzzkp);
            }
            if ("1900-01-01".equals(dzwkp)) {
                mTextViews[7].setText("最新开盘:     --");
            } else {
                mTextViews[7].setText("最新开盘:     " + dzwkp);
            }
            // Company is written without a null check, so a null value prints as the text "null".
            mTextViews[8].setText("项目公司:     " + rowsBean.getKfs());

            //开盘信息
            recyclerView_kaipanTH.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // Passing null as the data starts the adapter empty; xianchang later calls setNewData
            // with the records.
            lopankaipanDetailsAdapter = new LopankaipanDetailsAdapter(R.layout.item_kaipan, null);
            recyclerView_kaipanTH.setAdapter(lopankaipanDetailsAdapter);
            //企业信息
            lopanqiyeDetailsAdapter = new LopanqiyeDetailsAdapter(R.layout.item_loupanqiye, null);
            // Vertical linear layout; nested scrolling is turned off so the list does not scroll
            // on its own inside the page.
            recyclerView_qiyeTH.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView_qiyeTH.setNestedScrollingEnabled(false);//禁止滑动
            recyclerView_qiyeTH.setAdapter(lopanqiyeDetailsAdapter);
            //主力户型
            lopanhuxingDetailsAdapter = new LopanhuxingDetailsAdapter(R.layout.item_zhulihuxing, null);
            // Two-column grid for the huxing items; the adapter is set before the layout manager,
            // and both are in place before any data arrives.
            recyclerView_huxingTH.setNestedScrollingEnabled(false);//禁止滑动
            recyclerView_huxingTH.setAdapter(lopanhuxingDetailsAdapter);
            recyclerView_huxingTH.setLayoutManager(new GridLayoutManager(this, 2));

            // Message 1 makes the handler call initDetails; going through the handler runs the
            // request start after init has returned.
            pHandler.sendEmptyMessage(1);
            // Runs 6 seconds later on the main thread; if no non-null response has set isSucessful
            // by then, it hides the loading indicator and shows a check-network toast. It does not
            // cancel the request.
            pHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isSucessful){
                        dismissLP();
                        RxToast.showShort("请检查网络");
                    }
                }
            },6000);
        }
    }

    /**
     * Created when the activity object is constructed, so it is bound to the main thread's Looper
     * and exists before init posts to it. Message 1 starts the load; message 2 renders from body.
     */
    private Handler pHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message codes other than 1 and 2 fall through and do nothing.
            switch (msg.what) {
                case 1:
                    // Sends the promo name from the Intent record as the request Id.
                    initDetails(rowsBean.getTgm());
                    break;
                // Sent only from onSuccess after body passed its null check, so every method
                // called in this branch can read body directly.
                case 2:
                    //企业孔库
                    qiyekongku();
                    // Each of these render calls fills its own section from body and does not
                    // depend on the others, so their order here only sets the order of UI work.
                    xianchang();
                    //主力户型
                    zhulihuxing();
                    //供货信息
                    initloupan();
                    // Starts on the three-month tab: its panel is filled, and the six- and
                    // twelve-month panels are hidden.
                    quhua();

                    // Hidden after quhua so that only the three-month panel can be visible at
                    // start.
                    quhua_one2TH.setVisibility(View.GONE);
                    quhua_one3TH.setVisibility(View.GONE);

                    // Each tab click refills its own panel, turns its own tab background
                    // credit_green and the other two credit_blue, and hides the other two panels,
                    // so at most one panel is visible.
                    quhuan_tab_6TH.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quhua1();
                            quhuan_tab_3TH.setBackgroundResource(R.drawable.credit_blue);
                            quhuan_tab_6TH.setBackgroundResource(R.drawable.credit_green);
                            quhuan_tab_12TH.setBackgroundResource(R.drawable.credit_blue);
                            quhua_oneTH.setVisibility(View.GONE);
                            quhua_one3TH.setVisibility(View.GONE);
                        }
                    });
                    // Switches back to the three-month panel; the same recompute, highlight and
                    // hide pattern as the six-month tab.
                    quhuan_tab_3TH.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quhua();
                            quhuan_tab_3TH.setBackgroundResource(R.drawable.credit_green);
                            quhuan_tab_6TH.setBackgroundResource(R.drawable.credit_blue);
                            quhuan_tab_12TH.setBackgroundResource(R.drawable.credit_blue);
                            quhua_one2TH.setVisibility(View.GONE);
                            quhua_one3TH.setVisibility(View.GONE);
                        }
                    });
                    // Twelve-month panel; if the twelve-month averages are not both positive,
                    // quhua2 leaves its panel as it was while the other two are still hidden.
                    quhuan_tab_12TH.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quhua2();
                            quhuan_tab_3TH.setBackgroundResource(R.drawable.credit_blue);
                            quhuan_tab_6TH.setBackgroundResource(R.drawable.credit_blue);
                            quhuan_tab_12TH.setBackgroundResource(R.drawable.credit_green);
                            quhua_oneTH.setVisibility(View.GONE);
                            quhua_one2TH.setVisibility(View.GONE);
                        }
                    });

                    // Starts on the wy grouping: zonglan builds rows into dt_xunhuanTH, which is
                    // then shown; dt_xunhuan2TH keeps its layout visibility until the second tab
                    // is used.
                    zonglan();
                    dt_xunhuanTH.setVisibility(View.VISIBLE);
                    //fen_tab
                    wyfb_tabTH.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zonglan();
                            dt_xunhuanTH.setVisibility(View.VISIBLE);
                            dt_xunhuan2TH.setVisibility(View.GONE);
                            wyfb_tabTH.setBackgroundResource(R.drawable.credit_green);
                            fxms_tabTH.setBackgroundResource(R.drawable.credit_blue);
                        }
                    });
                    // Switches to the hx grouping: rebuilds dt_xunhuan2TH with zonglan2, shows it,
                    // hides the first container, and swaps the tab backgrounds.
                    fxms_tabTH.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zonglan2();
                            dt_xunhuanTH.setVisibility(View.GONE);
                            dt_xunhuan2TH.setVisibility(View.VISIBLE);
                            wyfb_tabTH.setBackgroundResource(R.drawable.credit_blue);
                            fxms_tabTH.setBackgroundResource(R.drawable.credit_green);
                        }
                    });
                    //销售预针
                    yuzhen();
                    break;
            }
        }
    };


    /**
     * 主力户型
     */
    private void zhulihuxing() {
        // Header and list only change when the list has entries; for null or empty they keep their
        // layout visibility.
        hxInfos = body.getHxInfos();
        if (hxInfos != null && hxInfos.size() > 0) {
            if (txt_huxingTH != null && txt_huxing_lnTH != null) {
                txt_huxingTH.setVisibility(View.VISIBLE);
                txt_huxing_lnTH.setVisibility(View.VISIBLE);
            }
            // Guarded by the RecyclerView lookup, but the data goes to the adapter that init
            // attached to that view.
            if (recyclerView_huxingTH != null) {
                lopanhuxingDetailsAdapter.setNewData(hxInfos);
            }
        }
    }

    /**
     * 供应总销供货
     */
    private void initloupan() {
        // Non-positive values show "--" and the unit. "%.0f" rounds to a whole number with no
        // grouping, unlike df, e.g. 12345.6 becomes "12346m²".
        if (body.getGymj() > 0) {
            xs_gongyinTH.setText(String.format("%.0f", body.getGymj()) + "m\u00b2");
        } else {
            xs_gongyinTH.setText("--m\u00b2");
        }
        // A count of zero or less shows "--套"; otherwise it is formatted with df grouping.
        if (body.getGyts() > 0) {
            xs_gongyintaoshuTH.setText(df.format(body.getGyts()) + "套");
        } else {
            xs_gongyintaoshuTH.setText("--套");
        }
        // PermitTextView gets the value and the unit as separate arguments.
        xs_chengjiaoTH.setText(Double.valueOf(body.getCjmj()), "m\u00b2");
        xs_chengjiaotaoshuTH.setText(Integer.valueOf(body.getCjts()), "套");

        // Difference of getGymj and getCjmj from DoubleUtils.sub, formatted with df, e.g. 12000
        // and 3000 give "9,000"; it is not guarded, so a negative result shows with a minus sign.
        double dyxj = DoubleUtils.sub(body.getGymj(), body.getCjmj());
        String xs_xiayi = df.format(dyxj);
        xs_xiayiTH.setText(String.valueOf(xs_xiayi), "m\u00b2");
        //面积去化率
        double mianji_qhzq = body.getGymj() > 0 ? (body.getCjmj() / body.getGymj()) * 100 : 0;
        // Ratio cjmj / gymj * 100, or 0 when gymj is not positive, e.g. 3000 / 12000 gives 25.0
        // shown as "25.0%".
        String mj_qhz = df2.format(mianji_qhzq);
        xs_mianjixiaoshouTH.setText(String.valueOf(mj_qhz), "%");
        //套数去化率
        double ts_qhz = body.getGyts() > 0 ? ((double) body.getCjts() / body.getGyts()) * 100 : 0;
        // The cast on the line above forces floating division; with two integer operands 150 / 600
        // would be 0, while here it gives 25.0. A non-positive count gives 0.
        String tsxsl1 = df2.format(ts_qhz);
        xs_taoshuxiaoshouTH.setText(String.valueOf(tsxsl1), "%");
        // Without land info the field shows a placeholder and the unit, not a computed value.
        if (body.getLandInfo() != null) {
            double i = body.getLandInfo().getJrzjm();
            Double d = new Double(i);
            // getJrzjm from the land info minus the sold area via DoubleUtils.sub, e.g. 50000 and
            // 3000 give "47,000" with df.
            double guangyi = DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getCjmj());
            String xs_guangyi = df.format(guangyi);
            xs_guangyiTH.setText(String.valueOf(xs_guangyi), "m\u00b2");
        } else {
            xs_guangyiTH.setText("-m\u00b2");
        }


    }

    /**
     * 入市后一年去化
     */
    private void quhua2() {
        // The whole twelve-month panel is filled and shown only when both average values are
        // positive; otherwise nothing in this method changes the UI.
        if (body.getMonth_12_avgQHmj() > 0 && body.getMonth_12_avgQHmj_yd() > 0) {
            double i = body.getMonth_12_avgQHmj();
            Double d = new Double(i);
            quhuan_tab_linTH.setVisibility(View.VISIBLE);
            quhua_one3TH.setVisibility(View.VISIBLE);
            // Each text shows two values on two lines, first the 备案+预订 value and then the 备案
            // value, with df for areas and df2 for rates.
            pjqh_mianji3TH.setText(df.format(body.getMonth_12_avgQHmj()) + "㎡(备案+预订口径)、\n" + df.format(body.getMonth_12_avgQHmj_yd()) + "㎡(备案口径)");
            mianji_qhzq3TH.setText(df2.format(body.getMonth_12_mjqh()) + "(备案+预订口径)、\n" + df2.format(body.getMonth_12_mjqh_yd()) + "(备案口径)");
            // The period figure needs land info; without it the field shows "--".
            if (body.getLandInfo() != null) {
                double j = body.getLandInfo().getJrzjm();
                Double od = new Double(j);
                // ypg is getJrzjm minus getGymj; adding the period's clmj gives gymy, once for
                // each basis. E.g. 50000 - 30000 = 20000, plus 10000 gives 30000.
                Double ypg = DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getGymj());
                Double gymy = DoubleUtils.add(ypg, body.getMonth_12_clmj());
                Double gymy_yd = DoubleUtils.add(ypg, body.getMonth_12_clmj_yd());
                if (body.getMonth_12_avgQHmj_yd() > 0 && body.getMonth_12_avgQHmj() > 0) {
                    // gymy divided by the period's average, e.g. 30000 / 2500 = 12.0 shown through
                    // df2; the _yd pair uses the _yd clmj and average.
                    Double yrgzs = DoubleUtils.divide(gymy, body.getMonth_12_avgQHmj());
                    Double yrgzs_yd = DoubleUtils.divide(gymy_yd, body.getMonth_12_avgQHmj_yd());
                    gymy_quhuazhouqi3TH.setText(df2.format(yrgzs) + "(备案+预订口径)、\n" + df2.format(yrgzs_yd) + "(备案口径)");
                } else {
                    gymy_quhuazhouqi3TH.setText("--");
                }
            } else {
                gymy_quhuazhouqi3TH.setText("--");
            }
            // The unit counts and rates below are written whenever the outer test passed, whether
            // or not land info exists.
            pjqh_taoshu3TH.setText(df.format(body.getMonth_12_avgQHts()) + "套(备案+预订口径)、\n" + df.format(body.getMonth_12_avgQHts_yd()) + "套(备案口径)");
            tsqh_zhouqi3TH.setText(df2.format(body.getMonth_12_tsqh()) + "(备案+预订口径)、\n" + df2.format(body.getMonth_12_tsqh_yd()) + "(备案口径)");
        }
    }

    /**
     * 入市后六个月去化
     */
    private void quhua1() {
        // Same steps as quhua2 with the six-month fields and the second panel; the no-ratio
        // placeholder here is "---" while the no-land-info one is "--".
        if (body.getMonth_6_avgQHmj() > 0 && body.getMonth_6_avgQHmj_yd() > 0) {
            double i = body.getMonth_6_avgQHmj();
            Double d = new Double(i);
            quhuan_tab_linTH.setVisibility(View.VISIBLE);
            quhua_one2TH.setVisibility(View.VISIBLE);
            pjqh_mianji2TH.setText(df.format(body.getMonth_6_avgQHmj()) + "㎡(备案+预订口径)、\n" + df.format(body.getMonth_6_avgQHmj_yd()) + "㎡(备案口径)");
            mianji_qhzq2TH.setText(df2.format(body.getMonth_6_mjqh()) + "(备案+预订口径)、\n" + df2.format(body.getMonth_6_mjqh_yd()) + "(备案口径)");

            if (body.getLandInfo() != null) {
                double j = body.getLandInfo().getJrzjm();
                Double od = new Double(j);
                // Same derivation as the twelve-month case: land getJrzjm minus getGymj, plus the
                // six-month clmj, divided by the six-month average.
                Double ypg = DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getGymj());
                Double gymy = DoubleUtils.add(ypg, body.getMonth_6_clmj());
                Double gymy_yd = DoubleUtils.add(ypg, body.getMonth_6_clmj_yd());
                if (body.getMonth_6_avgQHmj() > 0 && body.getMonth_6_avgQHmj_yd() > 0) {
                    Double yrgzs = DoubleUtils.divide(gymy, body.getMonth_6_avgQHmj());
                    Double yrgzs_yd = DoubleUtils.divide(gymy_yd, body.getMonth_6_avgQHmj_yd());
                    gymy_quhuazhouqi2TH.setText(df2.format(yrgzs) + "(备案+预订口径)、\n" + df2.format(yrgzs_yd) + "(备案口径)");
                } else {
                    gymy_quhuazhouqi2TH.setText("---");
                }
            } else {
                gymy_quhuazhouqi2TH.setText("--");
            }
            pjqh_taoshu2TH.setText(df.format(body.getMonth_6_avgQHts()) + "套(备案+预订口径)、\n" + df.format(body.getMonth_6_avgQHts_yd()) + "套(备案口径)");
            tsqh_zhouqi2TH.setText(df2.format(body.getMonth_6_tsqh()) + "(备案+预订口径)、\n" + df2.format(body.getMonth_6_tsqh_yd()) + "(备案口径)");
        }
    }

    /**
     * 入市后三个月去化
     */
    private void quhua() {
        // Same steps as quhua2 with the three-month fields and the first panel, which is the one
        // shown when the data first loads.
        if (body.getMonth_3_avgQHmj() > 0 && body.getMonth_3_avgQHmj_yd() > 0) {
            double i = body.getMonth_3_avgQHmj();
            Double d = new Double(i);
            quhuan_tab_linTH.setVisibility(View.VISIBLE);
            quhua_oneTH.setVisibility(View.VISIBLE);
            pjqh_mianjiTH.setText(df.format(body.getMonth_3_avgQHmj()) + "㎡(备案+预订口径)、\n" + df.format(body.getMonth_3_avgQHmj_yd()) + "㎡(备案口径)");
            mianji_qhzqTH.setText(df2.format(body.getMonth_3_mjqh()) + "(备案+预订口径)、\n" + df2.format(body.getMonth_3_mjqh_yd()) + "(备案口径)");
            if (body.getLandInfo() != null) {
                double j = body.getLandInfo().getJrzjm();
                Double od = new Double(j);
                // Three-month ratio, e.g. (50000 - 30000 + 5000) / 2500 = 10.0.
                Double ypg = DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getGymj());
                Double gymy = DoubleUtils.add(ypg, body.getMonth_3_clmj());
                Double gymy_yd = DoubleUtils.add(ypg, body.getMonth_3_clmj_yd());
                if (body.getMonth_3_avgQHmj() > 0 && body.getMonth_3_avgQHmj_yd() > 0) {
                    Double yrgzs = DoubleUtils.divide(gymy, body.getMonth_3_avgQHmj());
                    Double yrgzs_yd = DoubleUtils.divide(gymy_yd, body.getMonth_3_avgQHmj_yd());
                    gymy_quhuazhouqiTH.setText(df2.format(yrgzs) + "(备案+预订口径)、\n" + df2.format(yrgzs_yd) + "(备案口径)");
                } else {
                    gymy_quhuazhouqiTH.setText("--");
                }
            } else {
                gymy_quhuazhouqiTH.setText("--");
            }
            // Unlike the six- and twelve-month panels, this text starts with a space.
            pjqh_taoshuTH.setText(" " + df.format(body.getMonth_3_avgQHts()) + "套(备案+预订口径)、\n" + df.format(body.getMonth_3_avgQHts_yd()) + "套(备案口径)");
            tsqh_zhouqiTH.setText(df2.format(body.getMonth_3_tsqh()) + "(备案+预订口径)、\n" + df2.format(body.getMonth_3_tsqh_yd()) + "(备案口径)");
        }
    }

    /**
     * 现场开盘
     */
    private void xianchang() {
        // size() >= 1 here is the same test as size() > 0 in the other list methods.
        xmmInfos = body.getXmmInfos();
        if (xmmInfos != null && xmmInfos.size() >= 1) {
            // The visibility change depends on these three lookups; the adapter update below runs
            // whatever they return.
            if (txt_huxingTH != null && xian_xianchangTH != null && recyclerView_kaipanTH != null) {
                txt_xianchang_lnTH.setVisibility(View.VISIBLE);
                txt_xianchangTH.setVisibility(View.VISIBLE);
                xian_xianchangTH.setVisibility(View.VISIBLE);
            }
            // Fills the adapter created in init, which is already attached to
            // recyclerView_kaipanTH.
            lopankaipanDetailsAdapter.setNewData(xmmInfos);
        }
    }

    /**
     * 企业控库
     */
    private void qiyekongku() {
        // The label depends on the count: exactly one entry gives " 独立开发", two or more give "
        // 股权开发", both with a leading space.
        qys = body.getQys();
        if (qys != null && qys.size() > 0 && qiye_fangshiTH != null) {
            if (qys.size() == 1) {
                qiye_fangshiTH.setText(" 独立开发");
            } else {
                qiye_fangshiTH.setText(" 股权开发");
            }
            // Only a non-empty list reaches the adapter; for null or empty it keeps no data.
            lopanqiyeDetailsAdapter.setNewData(qys);
        } else {
            // A null or empty list also shows 独立开发, here without the leading space.
            if (qiye_fangshiTH != null) {
                qiye_fangshiTH.setText("独立开发");
            }
        }

    }

    /**
     * 获取楼盘详情
     */
    private void initDetails(String id) {

        // The chart area is made visible before the request and hidden in onSuccess only when the
        // chart data is missing.
        show_tubiao_linTH.setVisibility(View.VISIBLE);
        // The request is tagged with the activity and sends the id as the "Id" query parameter;
        // the callbacks run on the main thread, so they can touch views directly.
        OkGo.<LopanDetailsBean>get(Constants.BASE_URL + Constants.LOPAN_DETAILS)
                .tag(this)
                .params("Id", id)
                .execute(new JsonCallback<LopanDetailsBean>() {

                    @Override
                    public void onSuccess(Response<LopanDetailsBean> response) {
                        // The loading indicator is hidden even when the body turns out to be null.
                        dismissLP();
                        // Assigned before the null check, so a null response also clears any
                        // earlier body; message 2 is then never sent.
                        body = response.body();
                        if (body == null) {
                            return;
                        }
                        // Set only for a non-null body, which keeps the 6-second timeout from
                        // showing the toast.
                        isSucessful = true;
                        if (body.getLandInfos() != null) {

                            List<LopanDetailsBean.LandInfosBean> landInfos = body.getLandInfos();
                            // Clears old rows first so that a second success does not duplicate
                            // the land rows.
                            dt_tdxxTH.removeAllViews();
                            for (int i = 0; i < landInfos.size(); i++) {
                                // One item_tdxx row per land entry; all fields except the number
                                // are filled later by that entry's own request.
                                View view1 = LayoutInflater.from(LopanDetailsThree.this).inflate(R.layout.item_tdxx, null);
                                ((TextView) view1.findViewById(R.id.dt_tdbh)).setText("土地编号：" + landInfos.get(i).getTdbh());
                                final TextView dt_crmj = (TextView) view1.findViewById(R.id.dt_crmj);
                                final TextView dt_rjl = (TextView) view1.findViewById(R.id.dt_rjl);
                                final TextView dt_gpjg = (TextView) view1.findViewById(R.id.dt_gpjg);
                                final TextView dt_ndqy = (TextView) view1.findViewById(R.id.dt_ndqy);
                                final TextView dt_qplmj = (TextView) view1.findViewById(R.id.dt_qplmj);
                                final TextView dt_lmj = (TextView) view1.findViewById(R.id.dt_lmj);
                                final TextView dt_zcmj = (TextView) view1.findViewById(R.id.dt_zcmj);
                                TextView chankantudi = (TextView) view1.findViewById(R.id.chankantudi);
                                // Copies the loop index into a final local so the click listener
                                // can read it after the loop moves on.
                                final int finalI = i;
                                // Opens TudiDetailsActivity with the land id converted to a
                                // String, then calls finish on every non-null activity held in
                                // AddActivityUtils.activity, which may include this one.
                                chankantudi.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(LopanDetailsThree.this, TudiDetailsActivity.class);
                                        intent.putExtra("Tudi_id", landInfos.get(finalI).getId() + "");
                                        startActivity(intent);
                                        //销毁当前所有Activity
                                        for (int i = 0; i < AddActivityUtils.activity.size(); i++) {
                                            // Null entries in the shared list are skipped; the
                                            // list itself is read without a copy while finish is
                                            // called.
                                            if (AddActivityUtils.activity.get(i) != null) {
                                                AddActivityUtils.activity.get(i).finish();
                                            }
                                        }
                                    }
                                });

                                // Entries with a null id get a row showing only the number; the
                                // inner this refers to the enclosing JsonCallback, so these
                                // requests carry that object as their tag, not the activity.
                                if (landInfos.get(i).getId() != null)
                                    OkGo.<TudiDetailsBean>get(Constants.BASE_URL + Constants.TUDI_DETAILS)
                                            .tag(this)
                                            .params("id", landInfos.get(i).getId())
                                            .execute(new JsonCallback<TudiDetailsBean>() {
                                                @Override
                                                public void onSuccess(Response<TudiDetailsBean> response) {
                                                    // Local that hides the activity's body field, so
                                                    // this callback never touches the project detail
                                                    // data.
                                                    TudiDetailsBean body = response.body();
                                                    if (body == null) {
                                                        return;
                                                    }
                                                    // All detail fields of a row are written only when
                                                    // getOtherLands is non-null; otherwise the row keeps
                                                    // its layout text.
                                                    if (body.getOtherLands() != null) {
                                                        dt_crmj.setText("出让面积:   " + body.getCrmj() + "m²");
                                                        dt_rjl.setText("容积率:     " + body.getRjl());
                                                        dt_gpjg.setText("挂牌价格:   " + body.getGpjg() + "万元");
                                                        if (!TextUtils.isEmpty(body.getSjzpdw())) {
                                                            dt_ndqy.setText("拿地企业:  " + body.getSjzpdw());
                                                        } else {
                                                            dt_ndqy.setText("拿地企业: --");
                                                        }
                                                        if (!TextUtils.isEmpty(body.getLmdj())) {
                                                            // Parses the string with new Double(String), which
                                                            // throws NumberFormatException on non-numeric text;
                                                            // intValue truncates, e.g. "5234.8" becomes 5234.
                                                            Double dzlmdj = new Double(body.getLmdj());
                                                            dt_lmj.setText("楼面价:  " + dzlmdj.intValue() + "元/㎡");
                                                        } else {
                                                            dt_lmj.setText("楼面价:  --元/㎡");
                                                        }
                                                        if (!TextUtils.isEmpty(body.getGplmdj())) {
                                                            Double dzgplmdj = new Double(body.getGplmdj());
                                                            dt_qplmj.setText("起拍楼面价:  " + dzgplmdj.intValue() + "元/㎡");
                                                        } else {
                                                            dt_qplmj.setText("起拍楼面价:  --元/㎡");
                                                        }
                                                        // Zero or less shows 无; a positive value is
                                                        // truncated to an int, e.g. 812.9 shows as 812.
                                                        if (body.getZcmj() > 0) {
                                                            Double d = new Double(body.getZcmj());
                                                            dt_zcmj.setText("自持面积:  " + d.intValue() + "㎡");
                                                        } else {
                                                            dt_zcmj.setText("自持面积:  无");
                                                        }

                                                    }
                                                }
                                            });
                                // The row is added right away, before its land request answers;
                                // the captured TextViews are filled when it does.
                                dt_tdxxTH.addView(view1);
                            }
                        }
                        // The same instance is returned by getInstance each time, so a new
                        // setmData call replaces the listener; the chart is only built when getWy
                        // and getTgm are both non-null.
                        Gongxiaotu gongxiaotu = Gongxiaotu.getInstance();
                        if (body.getWy() != null && body.getTgm() != null) {
                            // Passes this activity, the wy value, the promo name and the fixed key
                            // "statDate"; the result arrives through the MData callback set below.
                            gongxiaotu.tubiaoData(LopanDetailsThree.this, body.getWy(), body.getTgm(), "statDate");
                            gongxiaotu.setmData(new Gongxiaotu.MData() {
                                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                                @Override
                                public void getdata(final List<String>[] lists) {
                                    // Indexes 0 to 3 are read for the area chart and 4 and 5 for
                                    // the unit chart, so the callback needs at least six lists.
                                    final List<String> list1 = lists[0];
                                    final String list2 = lists[1] + "";
                                    final String list3 = lists[2] + "";
                                    final String list4 = lists[3] + "";
                                    // Turns the category list into a JavaScript array of strings,
                                    // e.g. [A, B] becomes "[A, B]", then "[A','B]", then
                                    // "['A','B']". Values 1 to 3 go through toString unchanged,
                                    // such as "[1.0, 2.0]", and are used as JavaScript literals.
                                    String ss = list1 + "";
                                    String s1 = ss.replace(", ", "','");
                                    String s2 = s1.replace("[", "['");
                                    String s3 = s2.replace("]", "']");
                                    // First draw uses the area series with axis labels carrying
                                    // units; the mj tab redraws the same series with the shorter
                                    // labels 面积 and 均价.
                                    webset("供应面积", "成交面积", "成交均价", s3, list2, list3, "单位：m²", "单位：元/m²", list4);

                                    // Highlights the chosen tab in the accent color, greys the
                                    // other, and reloads the chart page with the area series.
                                    mj_biaoTH.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mj_biaoTH.setTextColor(Color.parseColor("#40C4FF"));
                                            ts_biaoTH.setTextColor(Color.parseColor("#666666"));
                                            String ss = list1 + "";
                                            String s1 = ss.replace(", ", "','");
                                            String s2 = s1.replace("[", "['");
                                            String s3 = s2.replace("]", "']");
                                            String s5 = list2 + "";
                                            String s6 = list3 + "";
                                            String s7 = list4 + "";
                                            webset("供应面积", "成交面积", "成交均价", s3, s5, s6, "面积", "均价", s7);
                                        }
                                    });
                                    // Swaps to the unit-count series lists[4] and lists[5] while
                                    // keeping the same category array and the fourth list as the
                                    // price series.
                                    ts_biaoTH.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ts_biaoTH.setTextColor(Color.parseColor("#40C4FF"));
                                            mj_biaoTH.setTextColor(Color.parseColor("#666666"));
                                            String ss = list1 + "";
                                            String s1 = ss.replace(", ", "','");
                                            String s2 = s1.replace("[", "['");
                                            String s3 = s2.replace("]", "']");
                                            String s5 = lists[4] + "";
                                            String s6 = lists[5] + "";
                                            String s7 = list4 + "";
                                            webset("供应套数", "成交套数", "成交均价", s3, s5, s6, "套数", "均价", s7);
                                        }
                                    });
                                }
                            });
                        } else {
                            // Without wy or tgm no chart is requested, and the chart area is
                            // hidden.
                            show_tubiao_linTH.setVisibility(View.GONE);
                        }

                        // Posted last so the tabs and sections that message 2 builds read the body
                        // that was just stored.
                        pHandler.sendEmptyMessage(2);

                    }

                    // Marks the load as failed and clears the refresh flag on ProjectApp; the
                    // loading indicator stays until the 6-second timeout hides it and shows the
                    // toast.
                    @Override
                    public void onError(Response response) {
                        super.onError(response);
                        isSucessful = false;
                        // Log text is the response message joined with the exception message.
                        Log.e("数据", "错误" + response.message() + response.getException().getMessage());
                        ProjectApp.getInstance().setRefreshShopCart(false);
                    }
                });
    }

    /**
     * Reloads echart2.html from the app assets on each call and calls its draw function with the
     * nine strings once loading finishes.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void webset(final String s1, final String s2, final String s3, final String s4, final String s5, final String s6, final String s7, final String s8, final String s9) {

        // Turns on JavaScript, which draw needs, plus file access and DOM storage; the zoom
        // control is set to true here and to false below, and the later call is the one that
        // holds.
        WebSettings webSettings = mywebTH.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);//放大缩小功能，是true出现放大缩小button，false时，disable放大缩小

        mywebTH.getSettings().setJavaScriptEnabled(true);//支持js
        mywebTH.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//缓存
        mywebTH.getSettings().setDomStorageEnabled(true);//开启本地DOM存储
        mywebTH.getSettings().setUseWideViewPort(true);
        mywebTH.getSettings().setLoadWithOverviewMode(true);

        mywebTH.getSettings().setBuiltInZoomControls(false);//放大缩小功能，是true出现放大缩小button，false时，disable放大缩小
        //这是为了去掉底部的滚动条
        mywebTH.setHorizontalScrollBarEnabled(false);
        mywebTH.setVerticalScrollBarEnabled(false);
        // This client is replaced two statements later by the one that hooks onPageFinished,
        // before the page load started below can finish.
        mywebTH.setWebViewClient(new WebViewClient());
        // Loads the page first and installs the onPageFinished hook right after it; both calls run
        // on the main thread in the same step, so the hook is in place before the page can finish.
        mywebTH.loadUrl("file:///android_asset/echart2.html");
        // draw can only be called once the page has loaded and defined it, so the call is made
        // from onPageFinished.
        mywebTH.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // evaluateJavascript exists from API 19 (KitKat); older devices run the same
                // script through a javascript: URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    callEvaluateJavascript(mywebTH, s1, s2, s3, s4, s5, s6, s7, s8, s9);
                } else {
                    callMethod(mywebTH, s1, s2, s3, s4, s5, s6, s7, s8, s9);
                }
            }
        });
    }


    /**
     * Builds draw(title1, title2, title3, js1, js2, js3, title4, title5, js4): the title strings
     * are wrapped in single quotes, while the js strings are inserted raw as array literals, so
     * they must already be valid JavaScript.
     */
    @TargetApi(19)
    private void callEvaluateJavascript(WebView webView, String title1, String title2, String title3, String js1, String js2, String js3, String title4, String title5, String js4) {
        String call = "draw('" + title1 + "','" + title2 + "','" + title3 + "'," + js1 + "," + js2 + "," + js3 + ",'" + title4 + "','" + title5 + "'," + js4 + ")";
        // The result of draw is handed to the callback and not used.
        webView.evaluateJavascript(call, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                //此处为 js 返回的结果
            }
        });
    }

    /**
     * 调用js中的方法 低于Android 4.4
     */
    private void callMethod(WebView webView, String title1, String title2, String title3, String js1, String js2, String js3, String title4, String title5, String js4) {
        // Same draw call as callEvaluateJavascript, run by loading a javascript: URL for devices
        // below API 19, with no return value.
        webView.loadUrl("javascript:draw('" + title1 + "','" + title2 + "','" + title3 + "'," + js1 + "," + js2 + "," + js3 + ",'" + title4 + "','" + title5 + "'," + js4 + ")");
    }

    /**
     * 销售预针
     */
    private void yuzhen() {
        // A null list leaves the section as it is; an empty list still installs an adapter with no
        // items.
        List<LopanDetailsBean.GysjStatsBean> gysjStats = body.getGysjStats();

        if (gysjStats != null) {
            // A new adapter is made on each call, unlike the other lists, whose adapters are
            // created once in init.
            lopanyuzhenAdapter = new LopanyuzhenAdapter(R.layout.fen_yuzhen, null);
            if (recyclerView_yuzhenTH != null) {
                recyclerView_yuzhenTH.setNestedScrollingEnabled(false);//禁止滑动
                recyclerView_yuzhenTH.setAdapter(lopanyuzhenAdapter);
                // One-column grid, so items stack in a single column like a vertical list.
                recyclerView_yuzhenTH.setLayoutManager(new GridLayoutManager(this, 1));
                lopanyuzhenAdapter.setNewData(gysjStats);
            }
        }
    }

    /**
     * 项目总兰按物业分项目展示
     */
    private void zonglan() {
        // Clears earlier rows so that repeated tab clicks rebuild the list rather than append to
        // it.
        dt_xunhuanTH.removeAllViews();
        // Each row is a list of strings read by index 0 to 6, so every row needs at least seven
        // entries; fewer throw IndexOutOfBoundsException.
        List<List<String>> wyStats = body.getWyStats();

        if (wyStats != null) {
            // One dt_loupan_cp view per row, with the label 物业 set only when the name at index 0
            // is non-null.
            for (int i = 0; i < wyStats.size(); i++) {
                List<String> list = wyStats.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.dt_loupan_cp, null);
                final TextView dt_wuye = (TextView) view.findViewById(R.id.dt_wuye);
                final TextView dt_gyts = (TextView) view.findViewById(R.id.dt_gyts);
                final PermitTextView dt_cjts = (PermitTextView) view.findViewById(R.id.dt_cjts);
                final PermitTextView dt_tsxsl = (PermitTextView) view.findViewById(R.id.dt_tsxsl);
                final TextView dt_gymj = (TextView) view.findViewById(R.id.dt_gymj);
                final PermitTextView dt_cjmj = (PermitTextView) view.findViewById(R.id.dt_cjmj);
                final PermitTextView dt_xsmjl = (PermitTextView) view.findViewById(R.id.dt_xsmjl);
                final TextView dt_type = (TextView) view.findViewById(R.id.dt_type);

                if (list.get(0) != null) {
                    dt_type.setText("物业:");
                    dt_wuye.setText(list.get(0) + "");
                } else {
                    dt_wuye.setText("--");
                }
                // A null count shows "0套" here, while zonglan2 shows "--套" in the same case.
                if (list.get(1) != null) {
                    dt_gyts.setText(list.get(1) + "套");
                } else {
                    dt_gyts.setText("0套");
                }
                // The sold count at index 2 goes to PermitTextView unchecked, with the unit as a
                // separate argument.
                dt_cjts.setText(list.get(2), "套");
                // Index 3 only decides whether the rate is computed; the rate itself is index 2 /
                // index 1 * 100 and needs a positive index 1, e.g. "30" and "120" give "25.0%".
                if (list.get(3) != null) {
                    //套数销售率=成交套数/供应总套数
                    if (list.get(1) != null && list.get(2) != null && Double.parseDouble(list.get(1)) > 0) {
                        // Double.parseDouble throws NumberFormatException on non-numeric text;
                        // String.format uses the device locale, so the decimal separator can
                        // differ.
                        double dses = Double.parseDouble(list.get(2)) / Double.parseDouble(list.get(1)) * 100;
                        String format = String.format("%.1f", dses);
                        dt_tsxsl.setText(format + "%");
                    } else {
                        dt_tsxsl.setText("0%");
                    }
                } else {
                    dt_tsxsl.setText("0%");
                }
                // Index 4 is parsed and formatted with df, e.g. "12345.6" becomes "12,346"; null
                // shows "--".
                if (list.get(4) != null) {
                    dt_gymj.setText(df.format(Double.parseDouble(list.get(4))) + "");
                } else {
                    dt_gymj.setText("--");
                }
                if (list.get(5) != null) {
                    // Unit text is empty, so only the df-formatted number is shown.
                    dt_cjmj.setText(df.format(Double.parseDouble(list.get(5))), "");
                } else {
                    dt_cjmj.setText("--");
                }
                // Index 6 only decides whether the rate is computed; the rate is index 5 / index 4
                // * 100 with index 4 positive, e.g. "3000" and "12000" give "25.0%".
                if (list.get(6) != null) {
                    if (list.get(4) != null && list.get(5) != null && Double.parseDouble(list.get(4)) > 0) {
                        double dsse = Double.parseDouble(list.get(5)) / Double.parseDouble(list.get(4)) * 100;
                        String format = String.format("%.1f", dsse);
                        dt_xsmjl.setText(format + "%");
                    } else {
                        dt_xsmjl.setText("0%");
                    }
                } else {
                    dt_xsmjl.setText("0%");
                }
                // Rows are added in list order.
                dt_xunhuanTH.addView(view);
            }
        }
    }

    /**
     * 项目总兰按户型分项目展示
     */
    private void zonglan2() {
        //dt_xunhuan2
        dt_xunhuan2TH.removeAllViews();
        // Same row layout and index rules as zonglan, but read from getHxStats into the second
        // container and labelled 房型.
        List<List<String>> hxStats = body.getHxStats();

        if (hxStats != null) {
            for (int i = 0; i < hxStats.size(); i++) {
                List<String> list = hxStats.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.dt_loupan_cp, null);
                final TextView dt_wuye = (TextView) view.findViewById(R.id.dt_wuye);
                final TextView dt_gyts = (TextView) view.findViewById(R.id.dt_gyts);
                final PermitTextView dt_cjts = (PermitTextView) view.findViewById(R.id.dt_cjts);
                final TextView dt_type = (TextView) view.findViewById(R.id.dt_type);
                final PermitTextView dt_tsxsl = (PermitTextView) view.findViewById(R.id.dt_tsxsl);
                final TextView dt_gymj = (TextView) view.findViewById(R.id.dt_gymj);
                final PermitTextView dt_cjmj = (PermitTextView) view.findViewById(R.id.dt_cjmj);
                final PermitTextView dt_xsmjl = (PermitTextView) view.findViewById(R.id.dt_xsmjl);

                // The label is set only for a non-null name; a null name shows "--" next to the
                // layout's own label text.
                if (list.get(0) != null) {
                    dt_type.setText("房型:");
                    dt_wuye.setText(list.get(0) + "");
                } else {
                    dt_wuye.setText("--");
                }
                // A null count shows "--套" rather than the "0套" that zonglan uses.
                if (list.get(1) != null) {
                    dt_gyts.setText(list.get(1) + "套");
                } else {
                    dt_gyts.setText("--套");
                }
                // Unlike zonglan, a null area at index 4 leaves the area field unchanged instead
                // of showing "--"; the rate rules below are the same as in zonglan.
                dt_cjts.setText(list.get(2), "套");
                //套数销售率
                String dgymj = list.get(4);
                // Unit rate is index 2 / index 1 * 100 when index 3 is non-null and index 1 is
                // positive, e.g. "45" and "180" give "25.0%".
                if (list.get(3) != null) {
                    if (list.get(1) != null && list.get(2) != null && Double.parseDouble(list.get(1)) > 0) {
                        double ts = Double.parseDouble(list.get(2)) / Double.parseDouble(list.get(1)) * 100;
                        String format = String.format("%.1f", ts);
                        dt_tsxsl.setText(format + "%");
                    } else {
                        dt_tsxsl.setText("0%");
                    }
                } else {
                    dt_tsxsl.setText("0%");
                }
                // dgymj is the same entry as list.get(4), so this test guards the parse of index
                // 4.
                if (dgymj != null) {
                    dt_gymj.setText(df.format(Double.parseDouble(list.get(4))) + "");
                }

                if (list.get(5) != null) {
                    dt_cjmj.setText(df.format(Double.parseDouble(list.get(5))), "");
                } else {
                    dt_cjmj.setText("--");
                }
                if (list.get(6) != null) {
                    if (list.get(4) != null && list.get(5) != null && Double.parseDouble(list.get(4)) > 0) {
                        double mj = Double.parseDouble(list.get(5)) / Double.parseDouble(list.get(4)) * 100;
                        String format = String.format("%.1f", mj);
                        dt_xsmjl.setText(format + "%");
                    } else {
                        dt_xsmjl.setText("0%");
                    }
                } else {
                    dt_xsmjl.setText("0%");
                }

                // The rebuilt container is only seen after the fxms tab makes dt_xunhuan2TH
                // visible.
                dt_xunhuan2TH.addView(view);
            }
        }
    }



}
