/*
 * Shows the detail page for one property project: the name, district and block from the launching
 * Intent fill the header, a GET request loads the project's figures, and the figures fill sales
 * totals, land rows, absorption panels, breakdown tables, lists and a chart drawn in a WebView.
 * init() looks up the views and posts message 1 to pHandler, which sends the request with tgm as
 * its Id. The success callback stores the response in the shared body field, builds one row per
 * land record (each with its own land-detail request), wires the chart, then posts message 2.
 * Message 2 runs the fill methods, all of which read body, so they must not run before a
 * successful response. A 6-second timer shows a network toast if no non-null response has arrived.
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

import butterknife.BindView;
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
import com.example.myself.jingangshi.tudi.TudiDetailsActivity;
import com.example.myself.jingangshi.utils.DoubleUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selnenia.widget.toast.RxToast;
import com.selnenia.widget.toolbar.WidgetBar;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Overrides createView, createToolBar and init from BaseBindingActivity; most views are looked up
 * by hand in init rather than through the ButterKnife annotations.
 */
public class LopanDetailsAll extends BaseBindingActivity {

    /**
     * Block name from the Intent extra "bk"; used only in the header text.
     */
    String bk;
    /**
     * District name from the Intent extra "qx"; used only in the header text.
     */
    String qx;
    /**
     * Also reassigned by findViewById in init, so it holds the same view either way.
     */
    @BindView(R.id.ts_biao_all)
    TextView ts_biaoALL;
    /**
     * Loads the bundled echart2.html and receives draw(...) calls built in webset.
     */
    WebView mywebALL;
    TextView quhuan_tab_3ALL;
    TextView quhuan_tab_6ALL;
    /**
     * Lists opening records (xmmInfos) through lopankaipanDetailsAdapter, filled by xianchang().
     */
    RecyclerView recyclerView_kaipanALL;
    RecyclerView recyclerView_qiyeALL;
    RecyclerView recyclerView_huxingALL;
    /**
     * Three-month digestion-cycle text; the 2 and 3 variants below are the six- and twelve-month
     * panels filled by quhua1() and quhua2().
     */
    TextView gymy_quhuazhouqiALL;
    TextView gymy_quhuazhouqi2ALL;
    TextView gymy_quhuazhouqi3ALL;
    TextView quhuan_tab_12ALL;
    /**
     * Rebound to a new LopanyuzhenAdapter each time yuzhen() runs.
     */
    RecyclerView recyclerView_yuzhenALL;
    TextView pjqh_mianji3ALL;
    TextView mianji_qhzq3ALL;

    /**
     * Container for the inflated land rows; cleared at the start of every successful response so
     * rows are not appended twice.
     */
    @BindView(R.id.dt_tdxx_all)
    LinearLayout dt_tdxxALL;
    TextView qiye_fangshiALL;
    /**
     * Cached from body in xianchang(); null until message 2 is handled.
     */
    private List<LopanDetailsBean.XmmInfosBean> xmmInfos;
    private List<LopanDetailsBean.HxInfosBean> hxInfos;
    /**
     * PermitTextView fields are written through a two-argument setText(value, unit) in this class,
     * apart from the single-argument calls in the breakdown rows.
     */
    PermitTextView xs_chengjiaoALL,xs_xiayiALL,xs_chengjiaotaoshuALL;
    PermitTextView xs_guangyiALL;
    TextView xs_gongyinALL;
    TextView xs_gongyintaoshuALL;
    PermitTextView xs_taoshuxiaoshouALL;
    PermitTextView xs_mianjixiaoshouALL;
    TextView txt_huxingALL;
    TextView txt_xianchangALL;
    TextView fxms_tabALL;
    TextView wyfb_tabALL;
    TextView pjqh_mianjiALL;
    TextView mianji_qhzqALL;
    TextView pjqh_mianji2ALL;
    TextView mianji_qhzq2ALL;
    TextView pjqh_taoshuALL;

    /**
     * Row containers for the property-type breakdown (zonglan) and house-type breakdown
     * (zonglan2); only one is visible at a time.
     */
    LinearLayout dt_xunhuanALL;
    LinearLayout dt_xunhuan2ALL;
    LinearLayout dt_xunhuan3ALL;
    /**
     * Developer companies; their count picks the development-mode text in qiyekongku().
     */
    private List<LopanDetailsBean.QysBean> qys;
    /**
     * Set true only when a response with a non-null body arrives; the 6-second timer reads it to
     * decide whether to show the network toast.
     */
    private boolean isSucessful = false;
    /**
     * Grouped whole numbers, e.g. 12345.6 becomes "12,346".
     */
    private DecimalFormat df = new DecimalFormat("#,##0");
    /**
     * One decimal place without grouping, e.g. 45.678 becomes "45.7".
     */
    private DecimalFormat df2 = new DecimalFormat("##0.0");
    ProgressBar dengdaiALL;
    View xian_xianchangALL;
    LinearLayout txt_huxing_lnALL;
    LinearLayout txt_xianchang_lnALL;
    LinearLayout quhua_oneALL;
    LinearLayout quhua_one2ALL;
    LinearLayout quhua_one3ALL;
    /**
     * Tab strip for the 3/6/12-month panels; made visible by whichever quhua method finds positive
     * averages.
     */
    LinearLayout quhuan_tab_linALL;
    TextView pjqh_taoshu2ALL;
    TextView pjqh_taoshu3ALL;
    TextView tsqh_zhouqiALL;
    TextView tsqh_zhouqi2ALL;
    TextView tsqh_zhouqi3ALL;
    TextView mj_biaoALL;
    /**
     * Chart section; shown when the request starts and hidden again when the response lacks wy or
     * tgm.
     */
    LinearLayout show_tubiao_linALL;
    private LopanyuzhenAdapter lopanyuzhenAdapter;
    private LopankaipanDetailsAdapter lopankaipanDetailsAdapter;
    private LopanqiyeDetailsAdapter lopanqiyeDetailsAdapter;
    private LopanhuxingDetailsAdapter lopanhuxingDetailsAdapter;
    /**
     * Array order follows the id list: 0 promo name, 1 project name, 2 district, 3 block, 4
     * address, 5 phone, 6 first opening, 7 latest opening, 8 company; init indexes by these
     * positions.
     */
    @BindViews({R.id.x_tuiguang_all, R.id.x_xiangmu_all, R.id.x_suoshuqy_all, R.id.x_bankuai_all, R.id.x_place_all, R.id.x_phone_all
            , R.id.x_firstkaipan_all, R.id.x_newkaipan_all,R.id.x_gongsi_all})
    TextView[] mTextViews;
    /**
     * Project details from the last successful response; null before that, and every fill method
     * dereferences it without a check.
     */
    private LopanDetailsBean body;
    /**
     * Project key from the Intent extra "tgm"; sent as the "Id" request parameter and shown in the
     * header.
     */
    String tgm;
    /**
     * Created without a Looper argument, so it handles messages on the thread that built the
     * activity. Message 1 starts the request and message 2 fills the views from body.
     */
    private Handler pHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // With no tgm the request is never sent; the loading indicator then stays
                    // until the 6-second timer dismisses it.
                    if (!TextUtils.isEmpty(tgm) && !tgm.equals("")) {
                        initDetails(tgm);
                    }
                    break;

                // Posted by the success callback only after body is set, so every method below can
                // read it.
                case 2:
                    qiyekongku();
                    xianchang();
                    zhulihuxing();
                    initloupan();
                    // The three-month tab is the default: quhua() fills panel one and the other
                    // two panels start hidden.
                    quhua();
                    quhua_one2ALL.setVisibility(View.GONE);
                    quhua_one3ALL.setVisibility(View.GONE);
                    // Each period tab rebuilds its own panel, colours itself green and the other
                    // two blue, and hides the other two panels. If its averages are not positive,
                    // its panel is left as it was.
                    quhuan_tab_6ALL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quhua1();
                            quhuan_tab_3ALL.setBackgroundResource(R.drawable.credit_blue);
                            quhuan_tab_6ALL.setBackgroundResource(R.drawable.credit_green);
                            quhuan_tab_12ALL.setBackgroundResource(R.drawable.credit_blue);
                            quhua_oneALL.setVisibility(View.GONE);
                            quhua_one3ALL.setVisibility(View.GONE);
                        }
                    });
                    quhuan_tab_3ALL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quhua();
                            quhuan_tab_3ALL.setBackgroundResource(R.drawable.credit_green);
                            quhuan_tab_6ALL.setBackgroundResource(R.drawable.credit_blue);
                            quhuan_tab_12ALL.setBackgroundResource(R.drawable.credit_blue);
                            quhua_one2ALL.setVisibility(View.GONE);
                            quhua_one3ALL.setVisibility(View.GONE);
                        }
                    });
                    quhuan_tab_12ALL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quhua2();
                            quhuan_tab_3ALL.setBackgroundResource(R.drawable.credit_blue);
                            quhuan_tab_6ALL.setBackgroundResource(R.drawable.credit_blue);
                            quhuan_tab_12ALL.setBackgroundResource(R.drawable.credit_green);
                            quhua_oneALL.setVisibility(View.GONE);
                            quhua_one2ALL.setVisibility(View.GONE);

                        }
                    });

                    // The property-type breakdown is shown first; the two tabs below swap between
                    // it and the house-type breakdown, rebuilding rows on each click.
                    zonglan();
                    dt_xunhuanALL.setVisibility(View.VISIBLE);
                    wyfb_tabALL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zonglan();
                            dt_xunhuanALL.setVisibility(View.VISIBLE);
                            dt_xunhuan2ALL.setVisibility(View.GONE);
                            wyfb_tabALL.setBackgroundResource(R.drawable.credit_green);
                            fxms_tabALL.setBackgroundResource(R.drawable.credit_blue);

                        }
                    });
                    // House-type tab: zonglan2() refills dt_xunhuan2ALL, which replaces the
                    // property-type rows on screen.
                    fxms_tabALL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zonglan2();
                            dt_xunhuanALL.setVisibility(View.GONE);
                            dt_xunhuan2ALL.setVisibility(View.VISIBLE);
                            wyfb_tabALL.setBackgroundResource(R.drawable.credit_blue);
                            fxms_tabALL.setBackgroundResource(R.drawable.credit_green);
                        }
                    });
                    // Runs last in message 2, after the tab listeners are attached.
                    yuzhen();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the house-type header and feeds hxInfos to the grid adapter only when the list has
     * entries. With null or empty input the adapter keeps the empty data it was given in init.
     */
    private void zhulihuxing() {
        hxInfos = body.getHxInfos();
        if (hxInfos != null && hxInfos.size() > 0) {
            if (txt_huxingALL != null && txt_huxing_lnALL != null) {
                txt_huxingALL.setVisibility(View.VISIBLE);
                txt_huxing_lnALL.setVisibility(View.VISIBLE);
            }
            if (recyclerView_huxingALL == null) {
                return;
            }
            lopanhuxingDetailsAdapter.setNewData(hxInfos);
        }
    }

    /**
     * Toolbar title reads "楼盘详情".
     */
    @Override
    public WidgetBar createToolBar() {
        return mWidgetBar.setWidgetBarTitle("楼盘详情");
    }

    @Override
    protected void dismissLP() {
        super.dismissLP();
    }

    @Override
    protected void showLP() {
        super.showLP();
    }

    /**
     * Views are looked up before showLP() and message 1 because the handler and the network
     * callbacks write to them. A null Intent returns early, which leaves every view field and
     * adapter null.
     */
    @Override
    public void init() {
        if (getIntent() == null) {
            return;
        }
        mywebALL = findViewById(R.id.web_all);
        xs_gongyinALL = findViewById(R.id.xs_gongyin3_all);
        qiye_fangshiALL = findViewById(R.id.qiye_fangshi_all);
        txt_huxingALL = findViewById(R.id.txt_huxing_all);
        txt_huxing_lnALL = findViewById(R.id.txt_huxing_ln_all);
        txt_xianchangALL = findViewById(R.id.txt_xianchang_all);
        txt_xianchang_lnALL = findViewById(R.id.txt_xianchang_ln_all);
        quhua_oneALL = findViewById(R.id.quhua_one_all);
        quhua_one2ALL = findViewById(R.id.quhua_one2_all);
        quhua_one3ALL = findViewById(R.id.quhua_one3_all);
        dt_xunhuanALL = findViewById(R.id.dt_xunhuan_all);
        dt_xunhuan2ALL = findViewById(R.id.dt_xunhuan2_all);
        dt_xunhuan3ALL = findViewById(R.id.dt_xunhuan3_all);
        quhuan_tab_linALL = findViewById(R.id.quhuan_tab_lin_all);
        dengdaiALL = findViewById(R.id.dengdai_all);
        show_tubiao_linALL = findViewById(R.id.show_tubiao_lin_all);
        dt_tdxxALL = findViewById(R.id.dt_tdxx_all);
        xian_xianchangALL = findViewById(R.id.xian_xianchang_all);
        xs_chengjiaoALL = findViewById(R.id.xs_chengjiao3_all);
        xs_xiayiALL = findViewById(R.id.xs_xiayi3_all);
        xs_gongyintaoshuALL = findViewById(R.id.xs_gongyintaoshu3_all);
        xs_chengjiaotaoshuALL = findViewById(R.id.xs_chengjiaotaoshu3_all);
        xs_guangyiALL = findViewById(R.id.xs_guangyi3_all);
        xs_taoshuxiaoshouALL = findViewById(R.id.xs_taoshuxiaoshou3_all);
        xs_mianjixiaoshouALL = findViewById(R.id.xs_mianjixiaoshou3_all);
        pjqh_mianjiALL = findViewById(R.id.pjqh_mianji_all);
        mianji_qhzqALL = findViewById(R.id.mianji_qhzq_all);
        gymy_quhuazhouqiALL = findViewById(R.id.gymy_quhuazhouqi_all);
        pjqh_taoshuALL = findViewById(R.id.pjqh_taoshu_all);
        tsqh_zhouqiALL = findViewById(R.id.tsqh_zhouqi_all);
        pjqh_mianji2ALL = findViewById(R.id.pjqh_mianji2_all);
        mianji_qhzq2ALL = findViewById(R.id.mianji_qhzq2_all);
        gymy_quhuazhouqi2ALL = findViewById(R.id.gymy_quhuazhouqi2_all);
        pjqh_taoshu2ALL = findViewById(R.id.pjqh_taoshu2_all);
        tsqh_zhouqi2ALL = findViewById(R.id.tsqh_zhouqi2_all);
        pjqh_mianji3ALL = findViewById(R.id.pjqh_mianji3_all);
        mianji_qhzq3ALL = findViewById(R.id.mianji_qhzq3_all);
        fxms_tabALL = findViewById(R.id.fxms_tab_all);
        wyfb_tabALL = findViewById(R.id.wyfb_tab_all);
        ts_biaoALL = findViewById(R.id.ts_biao_all);
        quhuan_tab_3ALL = findViewById(R.id.quhuan_tab_3_all);
        quhuan_tab_6ALL = findViewById(R.id.quhuan_tab_6_all);
        quhuan_tab_12ALL = findViewById(R.id.quhuan_tab_12_all);
        mj_biaoALL = findViewById(R.id.mj_biao_all);
        gymy_quhuazhouqi3ALL = findViewById(R.id.gymy_quhuazhouqi3_all);
        pjqh_taoshu3ALL = findViewById(R.id.pjqh_taoshu3_all);
        tsqh_zhouqi3ALL = findViewById(R.id.tsqh_zhouqi3_all);
        recyclerView_yuzhenALL = findViewById(R.id.recyclerView_yuzhen_all);
        recyclerView_qiyeALL = findViewById(R.id.recyclerView_qiye_all);
        recyclerView_huxingALL = findViewById(R.id.recyclerView_huxing_all);
        recyclerView_kaipanALL = findViewById(R.id.recyclerView_kaipan_all);
        // Loading indicator; hidden by dismissLP() in onSuccess or by the timeout below.
        showLP();
        tgm = getIntent().getStringExtra("tgm");
        qx = getIntent().getStringExtra("qx");
        bk = getIntent().getStringExtra("bk");
        // Header rows take the three extras as given; the other rows get fixed placeholder text
        // here.
        mTextViews[0].setText("推广名:     " + tgm);
        mTextViews[1].setText("项目名称:     --");
        mTextViews[2].setText("所属区域:     " + qx);
        mTextViews[3].setText("板块:      " + bk);
        mTextViews[5].setText("销售处电话:     ");
        mTextViews[4].setText("售处地址:     --");
        mTextViews[6].setText("最早开盘:     --");
        mTextViews[7].setText("最新开盘:     --");
        mTextViews[8].setText("项目公司:     ");
        // Adapters start with null data and are filled later through setNewData once the response
        // is in.
        recyclerView_kaipanALL.setLayoutManager(new LinearLayoutManager(LopanDetailsAll.this, LinearLayoutManager.VERTICAL, false));
        lopankaipanDetailsAdapter = new LopankaipanDetailsAdapter(R.layout.item_kaipan, null);
        recyclerView_kaipanALL.setAdapter(lopankaipanDetailsAdapter);

        lopanqiyeDetailsAdapter = new LopanqiyeDetailsAdapter(R.layout.item_loupanqiye, null);
        recyclerView_qiyeALL.setLayoutManager(new LinearLayoutManager(LopanDetailsAll.this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so these lists scroll with the outer page rather than on
        // their own.
        recyclerView_qiyeALL.setNestedScrollingEnabled(false);
        recyclerView_qiyeALL.setAdapter(lopanqiyeDetailsAdapter);

        lopanhuxingDetailsAdapter = new LopanhuxingDetailsAdapter(R.layout.item_zhulihuxing, null);
        recyclerView_huxingALL.setNestedScrollingEnabled(false);
        recyclerView_huxingALL.setAdapter(lopanhuxingDetailsAdapter);
        // Two-column grid for house-type cards.
        recyclerView_huxingALL.setLayoutManager(new GridLayoutManager(LopanDetailsAll.this, 2));

        // Posting message 1, rather than calling initDetails directly, sends the request after
        // init returns, once the handler gets to the message.
        pHandler.sendEmptyMessage(1);
        // After 6000 ms, if no non-null response has arrived, the indicator is dismissed and a
        // network toast shown. onError does not dismiss the indicator itself, so this timer covers
        // the error case as well.
        pHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isSucessful) {
                    dismissLP();
                    RxToast.showShort("请检查网络");
                }
            }
        },6000);

    }

    /**
     * Fills the sales summary. Example: gymj 10000, cjmj 2500, gyts 200 and cjts 50 give remaining
     * area "7,500", area rate "25.0" and unit rate "25.0". Zero supply gives a rate of 0 instead
     * of dividing by zero.
     */
    private void initloupan() {
        if (body.getGymj() > 0) {

            // "%.0f" rounds to a whole number without the thousands grouping that df applies
            // elsewhere.
            xs_gongyinALL.setText(String.format("%.0f", body.getGymj()) + "m²");
        } else {
            xs_gongyinALL.setText("--m²");
        }
//供应套数
        if (body.getGyts() > 0) {
            xs_gongyintaoshuALL.setText(df.format(body.getGyts()) + "套");
        } else {
            xs_gongyintaoshuALL.setText("--套");
        }
//成交面积
        xs_chengjiaoALL.setText(body.getCjmj(), "m²");
//        成交套数
        xs_chengjiaotaoshuALL.setText(body.getCjts(), "套");
//        剩余面积
        double xiayimianji = DoubleUtils.sub(body.getGymj(), body.getCjmj());
        // DoubleUtils.sub(gymj, cjmj) gives the remaining area; df rounds it to a grouped whole
        // number.
        String xiayi_mj = df.format(xiayimianji);
        xs_xiayiALL.setText(xiayi_mj, "m²");
//        面积消化率
        double mjxsl = body.getGymj() > 0 ? (body.getCjmj()) / (body.getGymj()) * 100 : 0;
        String mianjixiaoshou = df2.format(mjxsl);
        xs_mianjixiaoshouALL.setText(mianjixiaoshou, "%");

        double cjts=body.getCjts();
        double gyts=body.getGyts();
        // Counts are widened to double so the division keeps its fraction, e.g. 50/200*100 = 25.0
        // rather than integer 0.
        double taoshuxiaoshou = gyts > 0 ? cjts / gyts * 100 : 0;
        String taoshu = df2.format(taoshuxiaoshou);
        xs_taoshuxiaoshouALL.setText(taoshu, "%");

        // Without landInfo the planned-area row shows "-m²"; with it, the row shows jrzjm minus
        // sold area cjmj.
        if (body.getLandInfo()!= null) {
            double jrjm1 = body.getLandInfo().getJrzjm();
            Double yiche = new Double(jrjm1);
            double mjsg = DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getCjmj());
            String guangyi = df.format(mjsg);
            xs_guangyiALL.setText(guangyi, "m²");
        } else {
            xs_guangyiALL.setText("-m²");

        }
    }

    /**
     * Twelve-month absorption panel. It is filled only when both average absorbed areas are
     * positive; otherwise the panel and tab strip keep their current visibility and text.
     */
    private void quhua2() {
        double d2 = body.getMonth_12_avgQHmj();
        if (d2 > 0 && body.getMonth_12_avgQHmj_yd()>0) {
            Double q3 = new Double(d2);
            quhuan_tab_linALL.setVisibility(View.VISIBLE);
            quhua_one3ALL.setVisibility(View.VISIBLE);
//        平均去化面积
            pjqh_mianji3ALL.setText(df.format(body.getMonth_12_avgQHmj())+"㎡(备案+预订口径)、\n"+df.format(body.getMonth_12_avgQHmj_yd())+"㎡(备案口径)");
//        面积去化率
            mianji_qhzq3ALL.setText(df2.format(body.getMonth_12_mjqh())+"(备案+预订口径)、\n"+df2.format(body.getMonth_12_mjqh_yd()) + "(备案口径)");
//        供应面积预售系消化周期
            if (body.getLandInfo() != null) {
                double jrjm1 = body.getLandInfo().getJrzjm();
                Double yiche = new Double(jrjm1);
                //待消化的面积
                double daixiaoa = DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getGymj());
                // To-digest area is jrzjm minus gymj, plus the period's clmj, then divided by the
                // average monthly absorbed area. Example: 50000 - 30000 + 4000 = 24000, and 24000
                // / 2000 gives a cycle of "12.0".
                double daixiaoa_yd = DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getGymj());
                double clm = body.getMonth_12_clmj();
                double clm_yd = body.getMonth_12_clmj_yd();
                Double aa = DoubleUtils.add(daixiaoa, clm);
                Double aa_yd = DoubleUtils.add(daixiaoa_yd, clm_yd);
               // Both divisors are positive here, so the digestion cycle is computed; otherwise
               // "--" is shown.
               if (body.getMonth_12_avgQHmj_yd() > 0 && body.getMonth_12_avgQHmj() > 0) {
                   Double yiche1 = DoubleUtils.divide(aa, Double.valueOf(body.getMonth_12_avgQHmj()));
                   Double yiche_yd1 = DoubleUtils.divide(aa_yd, Double.valueOf(body.getMonth_12_avgQHmj_yd()));
                   gymy_quhuazhouqi3ALL.setText(df2.format(yiche1)+"(备案+预订口径)、\n"+ df2.format(yiche_yd1) + "(备案口径)");

               }else {
                   gymy_quhuazhouqi3ALL.setText("--");
               }

            } else {
                gymy_quhuazhouqi3ALL.setText("--");
            }
//平均去化套数
            pjqh_taoshu3ALL.setText(df.format(body.getMonth_12_avgQHts()) + "套(备案+预订口径)、\n" + df.format(body.getMonth_12_avgQHts_yd()) + "套(备案口径)");
//套数去化率
            tsqh_zhouqi3ALL.setText(df2.format(body.getMonth_12_tsqh()) + "(备案+预订口径)、\n" + df2.format(body.getMonth_12_tsqh_yd()) + "(备案口径)");
        }

    }

    /**
     * Six-month panel, built the same way as quhua2() but from the Month_6 fields; its fallback
     * text when an average is not positive is "---".
     */
    private void quhua1() {
        double d2 = body.getMonth_6_avgQHmj();
        if (d2 > 0 && body.getMonth_6_avgQHmj_yd()>0) {
            Double q2 = new Double(d2);
            quhuan_tab_linALL.setVisibility(View.VISIBLE);
            quhua_one2ALL.setVisibility(View.VISIBLE);
//        平均去化面积
            pjqh_mianji2ALL.setText(df.format(body.getMonth_6_avgQHmj())+"㎡(备案+预订口径)、\n"+df.format(body.getMonth_6_avgQHmj_yd())+"㎡(备案口径)");
//        面积去化率
            mianji_qhzq2ALL.setText(df2.format(body.getMonth_6_mjqh())+"(备案+预订口径)、\n"+ df2.format(body.getMonth_6_mjqh_yd()) + "(备案口径)");
//        供应面积预售系消化周期
            if (body.getLandInfo() != null) {
                double jrjm1 = body.getLandInfo().getJrzjm();
                Double yiche = new Double(jrjm1);
                //待消化的面积
                double daixiaoa = DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getGymj());
                double daixiaoa_yd = DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getGymj());
                double clm = body.getMonth_6_clmj();
                double clm_yd = body.getMonth_6_clmj_yd();
                Double aa = DoubleUtils.add(daixiaoa, clm);
                Double aa_yd = DoubleUtils.add(daixiaoa_yd, clm_yd);
               // Both Month_6 averages are positive here, so each to-digest area is divided by its
               // average to give a cycle in months.
               if (body.getMonth_6_avgQHmj() > 0 && body.getMonth_6_avgQHmj_yd() > 0) {
                   Double yiche1 = DoubleUtils.divide(aa, Double.valueOf(body.getMonth_6_avgQHmj()));
                   Double yiche_yd1 = DoubleUtils.divide(aa_yd, Double.valueOf(body.getMonth_6_avgQHmj_yd()));
                   gymy_quhuazhouqi2ALL.setText(df2.format(yiche1) +  "(备案+预订口径)、\n"+df2.format(yiche_yd1) + "(备案口径)");

               }else {
                   gymy_quhuazhouqi2ALL.setText("---");
               }

            } else {
                gymy_quhuazhouqi2ALL.setText("--");
            }
            //平均去化套数
            pjqh_taoshu2ALL.setText(df.format(body.getMonth_6_avgQHts()) + "套(备案+预订口径)、\n" + df.format(body.getMonth_6_avgQHts_yd()) + "套(备案口径)");
//套数去化率
            tsqh_zhouqi2ALL.setText(df2.format(body.getMonth_6_tsqh()) + "(备案+预订口径)、\n" + df2.format(body.getMonth_6_tsqh_yd()) + "(备案口径)");
        }

    }

    /**
     * Three-month panel; runs by default from message 2 and again whenever the three-month tab is
     * clicked.
     */
    private void quhua() {
        double d = body.getMonth_3_avgQHmj();
        if (d > 0 && body.getMonth_3_avgQHmj_yd()>0) {
            Double q = new Double(d);
            quhuan_tab_linALL.setVisibility(View.VISIBLE);
            quhua_oneALL.setVisibility(View.VISIBLE);
            pjqh_mianjiALL.setText(df.format(body.getMonth_3_avgQHmj())+"㎡(备案+预订口径)、\n" + df.format(body.getMonth_3_avgQHmj_yd()) + "㎡(备案口径)");
            mianji_qhzqALL.setText(df2.format(body.getMonth_3_mjqh())+"(备案+预订口径)、\n" + df2.format(body.getMonth_3_mjqh_yd()) + "(备案口径)" );
            if (body.getLandInfo() != null) {
                double jrjm1 = body.getLandInfo().getJrzjm();
                Double yiche = new Double(jrjm1);
                //待消化的面积
                double daixiaoa = DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getGymj());
                double daixiaoa_yd = DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getGymj());
                double clm = body.getMonth_3_clmj();
                double clm_yd = body.getMonth_3_clmj_yd();
                Double aa = DoubleUtils.add(daixiaoa, clm);
                Double aa_yd = DoubleUtils.add(daixiaoa_yd, clm_yd);
               // Cycle = (jrzjm - gymj + Month_3 clmj) / Month_3 average, once for each reading.
               if (body.getMonth_3_avgQHmj() > 0 && body.getMonth_3_avgQHmj_yd() > 0) {
                   Double yiche1 = DoubleUtils.divide(aa, Double.valueOf(body.getMonth_3_avgQHmj()));
                   Double yiche_yd1 = DoubleUtils.divide(aa_yd, Double.valueOf(body.getMonth_3_avgQHmj_yd()));
                   gymy_quhuazhouqiALL.setText(df2.format(yiche1) + "(备案+预订口径)、\n"+ df2.format(yiche_yd1) + "(备案口径)");
               }else {
                   gymy_quhuazhouqiALL.setText("--");
               }

            } else {
                gymy_quhuazhouqiALL.setText("--");
            }
            // The unit row starts with a space, unlike its six- and twelve-month counterparts.
            pjqh_taoshuALL.setText(" " + df.format(body.getMonth_3_avgQHts()) + "套(备案+预订口径)、\n" + df.format(body.getMonth_3_avgQHts_yd()) + "套(备案口径)");
            tsqh_zhouqiALL.setText(df2.format(body.getMonth_3_tsqh()) + "(备案+预订口径)、\n" + df2.format(body.getMonth_3_tsqh_yd()) + "(备案口径)");
        }

    }

    /**
     * With at least one opening record it reveals the on-site heading, its divider and its layout,
     * then hands the list to the opening adapter. The visibility step is guarded by txt_huxingALL,
     * xian_xianchangALL and recyclerView_kaipanALL; the adapter call has no guard.
     */
    private void xianchang() {
        xmmInfos = body.getXmmInfos();
        if (xmmInfos != null && xmmInfos.size() >= 1) {

            if (txt_huxingALL != null && xian_xianchangALL != null && recyclerView_kaipanALL != null) {
                txt_xianchang_lnALL.setVisibility(View.VISIBLE);
                txt_xianchangALL.setVisibility(View.VISIBLE);
                xian_xianchangALL.setVisibility(View.VISIBLE);

            }
            lopankaipanDetailsAdapter.setNewData(xmmInfos);

        }
    }

    /**
     * A single company shows " 独立开发" (independent development), several show " 股权开发" (equity
     * development), and a null or empty list shows "独立开发" without the leading space. The adapter
     * receives the list only when it is non-empty.
     */
    private void qiyekongku() {
        qys = body.getQys();
        if (qys != null && qys.size() > 0) {

            if (qiye_fangshiALL == null) {
                return;
            }
            if (qys.size() == 1) {
                qiye_fangshiALL.setText(" 独立开发");
            } else {
                qiye_fangshiALL.setText(" 股权开发");
            }
            lopanqiyeDetailsAdapter.setNewData(qys);

        } else {
            if (qiye_fangshiALL != null) {
                qiye_fangshiALL.setText("独立开发");
            }

        }
    }

    /**
     * GETs Constants.BASE_URL + LOPAN_DETAILS with the "Id" parameter; tag(this) labels the
     * request with the activity so OkGo can cancel it by tag.
     */
    private void initDetails(String id) {
        show_tubiao_linALL.setVisibility(View.VISIBLE);
        OkGo.<LopanDetailsBean>get(Constants.BASE_URL + Constants.LOPAN_DETAILS)
                .tag(this)
                .params("Id", id)
                .execute(new JsonCallback<LopanDetailsBean>() {

                    @Override
                    public void onSuccess(Response<LopanDetailsBean> response) {
                        // The indicator is dismissed before the null check. A null body returns
                        // early with isSucessful still false, so the timer later shows the toast
                        // and message 2 is never sent.
                        dismissLP();
                        body = response.body();
                        if (body == null) {
                            return;
                        }
                isSucessful=true;
                        if (body.getLandInfos() != null) {
                            // Raw list; each element is cast to LandInfosBean when read.
                            final List landInfos = body.getLandInfos();
                            dt_tdxxALL.removeAllViews();
                            for (int i = 0; i < landInfos.size(); i++) {
                                // Inflated with a null parent, so the row gets default layout
                                // params when it is added to dt_tdxxALL.
                                View view2 = LayoutInflater.from(LopanDetailsAll.this).inflate(R.layout.item_tdxx, null);
                                TextView tdbh = view2.findViewById(R.id.dt_tdbh);
                                tdbh.setText("土地编号：" + ((LopanDetailsBean.LandInfosBean) landInfos.get(i)).getTdbh());
                                final TextView dt_crmj = view2.findViewById(R.id.dt_crmj);
                                final TextView dt_rjl = view2.findViewById(R.id.dt_rjl);
                                final TextView dt_gpjg = view2.findViewById(R.id.dt_gpjg);
                                final TextView dt_ndqy = view2.findViewById(R.id.dt_ndqy);
                                final TextView dt_qplmj = view2.findViewById(R.id.dt_qplmj);
                                final TextView dt_lmj = view2.findViewById(R.id.dt_lmj);
                                final TextView dt_zcmj = view2.findViewById(R.id.dt_zcmj);
                                TextView tudi = view2.findViewById(R.id.chankantudi);
                                // Copied to a final local so the click listener reads the index of
                                // its own row rather than the loop variable.
                                final int finalI = i;
                                tudi.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View view) {
                                        // Opens the land detail page with the row's id passed as a
                                        // string. It then finishes every non-null activity held in
                                        // AddActivityUtils.activity.
                                        Intent intent1 = new Intent(LopanDetailsAll.this, TudiDetailsActivity.class);
                                        intent1.putExtra("Tudi_id", "" + ((LopanDetailsBean.LandInfosBean) landInfos.get(finalI)).getId());
                                        startActivity(intent1);
                                        for (int i=0;i< AddActivityUtils.activity.size();i++){
                                            if (AddActivityUtils.activity.get(i)!=null){

                                                AddActivityUtils.activity.get(i).finish();
                                            }
                                        }
                                    }

                                });

                                // Rows whose land id is null make no second request and keep the
                                // layout's own text in their detail fields.
                                if (((LopanDetailsBean.LandInfosBean) landInfos.get(i)).getId() != null) {
                                    // One request per land row; responses may arrive in any order
                                    // and each writes only to the final TextViews captured from
                                    // its own row. The tag here is the enclosing JsonCallback
                                    // instance, not the activity.
                                    OkGo.<TudiDetailsBean>get(Constants.BASE_URL + Constants.TUDI_DETAILS)
                                            .tag(this)
                                            .params("id", ((LopanDetailsBean.LandInfosBean) landInfos.get(i)).getId())
                                            .execute(new JsonCallback<TudiDetailsBean>() {

                                                @Override
                                                public void onSuccess(Response<TudiDetailsBean> response) {
                                                    TudiDetailsBean body1 = response.body();
                                                    if (body1 == null) {
                                                        return;
                                                    }
                                                    // All detail fields are written only when
                                                    // getOtherLands() is non-null; otherwise the row
                                                    // keeps its default text.
                                                    if (body1.getOtherLands() != null) {
                                                        dt_crmj.setText("出让面积:   " + body1.getCrmj()+"m²");
                                                        dt_rjl.setText("容积率:     " + body1.getRjl());
                                                        dt_gpjg.setText("挂牌价格:   " + body1.getGpjg()+"万元");
                                                        if (!TextUtils.isEmpty(body1.getSjzpdw())){
                                                            dt_ndqy.setText("拿地企业:" + "  " + body1.getSjzpdw());
                                                        }else {
                                                            dt_ndqy.setText("拿地企业:" + " " + "--");
                                                        }

                                                    if (!TextUtils.isEmpty(body1.getLmdj())){
                                                        // The string is parsed to a Double and truncated by
                                                        // intValue, e.g. "1234.9" shows 1234. A non-numeric
                                                        // string throws NumberFormatException.
                                                        dt_lmj.setText("楼面价" + ":  " +new Double(body1.getLmdj()).intValue() + "元/㎡");
                                                    }else{
                                                        dt_lmj.setText("楼面价" + ":  " +"--"+ "元/㎡");

                                                    }
                                                    if (!TextUtils.isEmpty(body1.getGplmdj())){
                                                        dt_qplmj.setText("起拍楼面价" + ":  " +new Double(body1.getGplmdj()).intValue() + "元/㎡");
                                                    }else{
                                                        dt_qplmj.setText("起拍楼面价" + ":  " +"--"+ "元/㎡");

                                                    }
                                                        // Retained area is shown as whole square metres when
                                                        // positive, otherwise as "无" (none).
                                                        if (body1.getZcmj()>0){

                                                            dt_zcmj.setText("自持面积:" + "  " +new Double(body1.getZcmj()).intValue()  + "㎡");
                                                        }else{
                                                            dt_zcmj.setText("自持面积:" + "  " +"无" );
                                                        }
                                                    }
                                                }
                                            });

                                }
                                dt_tdxxALL.addView(view2);
                            }
                        }
                        // Chart series are requested only when both wy and tgm are present. The
                        // callback receives an array of string lists: index 0 x-axis labels, 1 and
                        // 2 area series, 3 average price, 4 and 5 unit-count series.
                        Gongxiaotu gongxiaotu=Gongxiaotu.getInstance();
                        if (body.getWy()!=null&&body.getTgm()!=null){
                            gongxiaotu.tubiaoData(LopanDetailsAll.this,body.getWy(),body.getTgm(),"statDate");
                            gongxiaotu.setmData(new Gongxiaotu.MData() {

                                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                                @Override
                                public void getdata(final List<String>[] result) {
                                    // List.toString gives "[a, b]"; the replaces turn it into the
                                    // JS string array "['a','b']". The numeric series stay as "[1,
                                    // 2]", which JS already reads as a number array.
                                    String data1 = result[0] + "";
                                    final String xData = data1.replace(", ", "','").replace("[", "['").replace("]", "']");
                                    data1 = result[1] + "";
                                    String data2 = result[2] + "";
                                    String data3 = result[3] + "";

                                    String mianji_title1 = "供应面积";
                                    String mianji_title2 = "成交面积";
                                    String mianji_title3 = "成交均价";
                                    String mianji_unit1 = "单位：m²";
                                    String mianji_unit2 = "单位：元/m²";

                                    // First draw uses the area series with full unit labels; the
                                    // two buttons below redraw with shorter unit labels.
                                    webset(mianji_title1,mianji_title2,mianji_title3,xData,data1,data2,mianji_unit1,mianji_unit2,data3);
                                    mj_biaoALL.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Selected button turns light blue and the other grey.
                                            mj_biaoALL.setTextColor(Color.parseColor("#40C4FF"));
                                            ts_biaoALL.setTextColor(Color.parseColor("#666666"));
                                            String data1 = result[0] + "";
                                            String xData = data1.replace(", ", "','").replace("[", "['").replace("]", "']");
                                            data1 = result[1] + "";
                                            String data2 = result[2] + "";
                                            String data3 = result[3] + "";

                                            String mianji_title1 = "供应面积";
                                            String mianji_title2 = "成交面积";
                                            String mianji_title3 = "成交均价";
                                            String mianji_unit1 = "面积";
                                            String mianji_unit2 = "均价";

                                            webset(mianji_title1,mianji_title2,mianji_title3,xData,data1,data2,mianji_unit1,mianji_unit2,data3);


                                        }
                                    });
                                    ts_biaoALL.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ts_biaoALL.setTextColor(Color.parseColor("#40C4FF"));
                                            mj_biaoALL.setTextColor(Color.parseColor("#666666"));
                                            String data1 = result[0] + "";
                                            String xData = data1.replace(", ", "','").replace("[", "['").replace("]", "']");
                                            // The unit-count view swaps in series 4 and 5 but
                                            // keeps series 3 as the price line.
                                            data1 = result[4] + "";
                                            String data2 = result[5] + "";
                                            String data3 = result[3] + "";
                                            String mianji_title1 = "供应套数";
                                            String mianji_title2 = "成交套数";
                                            String mianji_title3 = "成交均价";
                                            String mianji_unit1 = "套数";
                                            String mianji_unit2 = "均价";

                                            webset(mianji_title1,mianji_title2,mianji_title3,xData,data1,data2,mianji_unit1,mianji_unit2,data3);


                                        }
                                    });

                                }
                            });
                        }else {
                            // No chart data, so the chart section hidden at the top of
                            // initDetails' render stays hidden.
                            show_tubiao_linALL.setVisibility(View.GONE);
                        }
                        // Sent last, after body is stored and land rows are queued, so message 2
                        // fills the rest of the page from this response.
                        pHandler.sendEmptyMessage(2);

                    }

                    @Override
                    public void onError(Response response) {
                        super.onError(response);
                        isSucessful=false;
                        Log.e("数据","错误"+response.message()+response.getException().getMessage());
                        // 请求失败
                        ProjectApp.getInstance().setRefreshShopCart(false);

                    }

                });
    }

    /**
     * Every call reloads echart2.html and registers a client that calls draw(...) once the page
     * has finished. draw() lives in the page, so it cannot run before the load completes. Loading
     * is asynchronous, so the client set after loadUrl still receives this load's onPageFinished.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void webset(final String mianji_title1, final String mianji_title2, final String mianji_title3, final String xData, final String mianji_data1, final String mianji_data2, final String mianji_unit1, final String mianji_unit2, final String mianji_data3) {
        WebSettings settings = mywebALL.getSettings();
        settings.setJavaScriptEnabled(true);//支持JavaScript
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//JavaScript可以自动打开窗口
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);

        mywebALL.getSettings().setJavaScriptEnabled(true);//设置webview支持javascript脚本
        mywebALL.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存模式
        mywebALL.getSettings().setDomStorageEnabled(true);//开启本地DOM存储
        mywebALL.getSettings().setUseWideViewPort(true);//调整到适合webview大小
        mywebALL.getSettings().setLoadWithOverviewMode(true);//页面宽度利用
        //不显示webview缩放按钮
        mywebALL.getSettings().setBuiltInZoomControls(false);
        //去水平滚动条
        mywebALL.setHorizontalScrollBarEnabled(false);
        mywebALL.setVerticalScrollBarEnabled(false);
        mywebALL.setWebViewClient(new WebViewClient());
        mywebALL.loadUrl("file:///android_asset/echart2.html");

        //页面加载完成后调用html中的draw()绘制图表
        mywebALL.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // evaluateJavascript exists from API 19; older devices fall back to a javascript:
                // URL.
                if (Build.VERSION.SDK_INT >= 19) {
                    //4.4之后使用evaluateJavascript函数
                    callEvaluateJavascript(mywebALL, mianji_title1,mianji_title2,mianji_title3,xData,mianji_data1, mianji_data2,mianji_unit1,mianji_unit2,mianji_data3);
                } else {
                    //4.4之前使用loadUrl函数
                    callMethod(mywebALL, mianji_title1,mianji_title2,mianji_title3,xData,mianji_data1, mianji_data2,mianji_unit1,mianji_unit2,mianji_data3);
                }
            }
        });
    }    @TargetApi(19)
    private void callEvaluateJavascript(WebView mywebALL, String mianji_title1, String mianji_title2, String mianji_title3,String xData, String mianji_data1, String mianji_data2,String mianji_unit1, String mianji_unit2, String mianji_data3) {
        //java中调用js中有参的方法draw()
        mywebALL.evaluateJavascript("draw('"+mianji_title1+"','"+mianji_title2+"','"+mianji_title3+"',"+xData+","+mianji_data1+","+mianji_data2+",'"+mianji_unit1+"','"+mianji_unit2+"',"+mianji_data3+")", new ValueCallback<String>() {
            // draw's return value is not used; the call only renders the chart. Titles and units
            // are wrapped in quotes while the series are inserted as-is, e.g.
            // draw('A','B','C',['x','y'],[1, 2],[3, 4],'u1','u2',[5, 6]).
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }
    /**
     * Runs the same draw(...) expression as a javascript: URL for devices below API 19; no value
     * comes back.
     */
    private void callMethod(WebView mywebALL1, String mianji_title1, String mianji_title2, String mianji_title3,String xData, String mianji_data1, String mianji_data2,String mianji_unit1, String mianji_unit2, String mianji_data3) {
        //java中调用js中有参的无返回值的的方法draw()
        mywebALL1.loadUrl("javascript:draw('"+mianji_title1+"','"+mianji_title2+"','"+mianji_title3+"',"+xData+","+mianji_data1+","+mianji_data2+",'"+mianji_unit1+"','"+mianji_unit2+"',"+mianji_data3+")");
    }

    /**
     * A null stats list leaves the recycler untouched. Otherwise a new adapter is attached in a
     * one-column grid on each call.
     */
    private void yuzhen() {
        List<LopanDetailsBean.GysjStatsBean> gysjstatsList = body.getGysjStats();
        if (gysjstatsList != null) {
            lopanyuzhenAdapter = new LopanyuzhenAdapter(R.layout.fen_yuzhen, null);
            if (recyclerView_yuzhenALL != null) {
                recyclerView_yuzhenALL.setNestedScrollingEnabled(false);
                recyclerView_yuzhenALL.setAdapter(lopanyuzhenAdapter);
                recyclerView_yuzhenALL.setLayoutManager(new GridLayoutManager(this, 1));
                lopanyuzhenAdapter.setNewData(gysjstatsList);
            }
        }
    }

    /**
     * Rebuilds one row per property type, after removing old rows so repeated tab clicks do not
     * stack them. Each inner list is read by position: 0 name, 1 supplied units, 2 sold units, 4
     * supplied area, 5 sold area, with 3 and 6 only null-checked. Lists shorter than seven entries
     * throw IndexOutOfBoundsException.
     */
    private void zonglan() {
        dt_xunhuanALL.removeAllViews();
        List<List<String>> wyStats = body.getWyStats();
        if (wyStats != null) {
            for (int i = 0; i < wyStats.size(); i++) {
                List included = wyStats.get(i);
                View view1 = LayoutInflater.from(this).inflate(R.layout.dt_loupan_cp, null);
                TextView wuyea = view1.findViewById(R.id.dt_wuye);
                TextView yz = view1.findViewById(R.id.dt_gyts);
                PermitTextView yzmj = view1.findViewById(R.id.dt_cjts);
                PermitTextView xsl = view1.findViewById(R.id.dt_tsxsl);
                TextView dt_gymj = view1.findViewById(R.id.dt_gymj);
                PermitTextView dt_cjmj = view1.findViewById(R.id.dt_cjmj);
                PermitTextView dt_xsmjl = view1.findViewById(R.id.dt_xsmjl);
                TextView txt_type = view1.findViewById(R.id.dt_type);
                if (included.get(0) != null) {
                    txt_type.setText("物业" + ":");
                    wuyea.setText(included.get(0) + "");
                } else {
                    wuyea.setText("--");
                }
//            供应套数
                if (included.get(1) != null) {
                    yz.setText(included.get(1) + "套");
                } else {
                    yz.setText("0套");
                }

                yzmj.setText(included.get(2), "套");
                if (included.get(3)!=null && included.get(1)!=null && included.get(2)!=null){
                    // Rate = sold / supplied * 100 to one decimal, e.g. "50" of "200" shows
                    // "25.0%". Zero supply shows "0%", and a non-numeric entry throws
                    // NumberFormatException.
                    if (Double.parseDouble((String) included.get(1))>0){
                        xsl.setText(String.format("%.1f", (Double.parseDouble((String) included.get(2)) / Double.parseDouble((String) included.get(1))) * 100) + "%");
                    }else {
                        xsl.setText( "0" + "%");
                    }
                }else {
                    xsl.setText( "0" + "%");
                }
                if (included.get(4)!=null){
                    // Supplied area is parsed and grouped, e.g. "20000.4" shows "20,000".
                    dt_gymj.setText(""+df.format(Double.parseDouble((String) included.get(4))));

                }else {
                    dt_gymj.setText("--");
                }
                if (included.get(5)!=null){
                    dt_cjmj.setText(df.format(Double.parseDouble((String) included.get(5))),"");

                }else {
                    dt_cjmj.setText("--");
                }
                if (included.get(6)!=null && included.get(4)!=null && included.get(5)!=null){
                    if (Double.parseDouble((String)  included.get(4))>0){
                        // Area rate works like the unit rate above, e.g. 5000 of 20000 shows
                        // "25.0%".
                        dt_xsmjl.setText(String.format("%.1f", (Double.parseDouble((String) included.get(5)) / Double.parseDouble((String) included.get(4))) * 100) + "%");
                    }else {
                        dt_xsmjl.setText( "0" + "%");
                    }
                }else {
                    dt_xsmjl.setText( "0" + "%");
                }
                dt_xunhuanALL.addView(view1);
            }

        }
    }

    /**
     * House-type breakdown in the same row layout. It differs from zonglan() in two ways: a null
     * supplied count shows "--套", and a null supplied area leaves that field with its layout text.
     */
    private void zonglan2() {
        dt_xunhuan2ALL.removeAllViews();
        List<List<String>> hxStats = body.getHxStats();
        if (hxStats != null) {
            for (int i = 0; i < hxStats.size(); i++) {

                List included = hxStats.get(i);
                View view1 = LayoutInflater.from(this).inflate(R.layout.dt_loupan_cp, null);
                TextView wuyea = view1.findViewById(R.id.dt_wuye);
                TextView yz = view1.findViewById(R.id.dt_gyts);
                PermitTextView yzmj = view1.findViewById(R.id.dt_cjts);
                TextView txt_type = view1.findViewById(R.id.dt_type);
                PermitTextView xsl = view1.findViewById(R.id.dt_tsxsl);
                TextView dt_gymj = view1.findViewById(R.id.dt_gymj);
                PermitTextView dt_cjmj = view1.findViewById(R.id.dt_cjmj);
                PermitTextView dt_xsmjl = view1.findViewById(R.id.dt_xsmjl);
                if (included.get(0) != null) {
                    txt_type.setText("房型" + ":");
                    wuyea.setText(included.get(0) + "");
                } else {
                    wuyea.setText("--");
                }
//            供应套数
                if (included.get(1) != null) {
                    yz.setText(included.get(1) + "套");
                } else {
                    yz.setText("--" + "套");
                }

                yzmj.setText(included.get(2), "套");
//                    供应面积
                String gongyingmianji=(String) included.get(4);
                if (included.get(3)!=null && included.get(1)!=null && included.get(2)!=null){
                    if (Double.parseDouble((String) included.get(1))>0){
                        xsl.setText(String.format("%.1f", (Double.parseDouble((String) included.get(2)) / Double.parseDouble((String) included.get(1))) * 100) + "%");
                    }else {
                        xsl.setText( "0" + "%");
                    }
                }else {
                    xsl.setText( "0" + "%");
                }
                if (gongyingmianji != null) {
                    dt_gymj.setText(""+df.format(Double.parseDouble((String) included.get(4))));
                }

                //成交面积
                if (included.get(5)!=null){
                    dt_cjmj.setText(df.format(Double.parseDouble((String) included.get(5))),"");

                }else {
                    dt_cjmj.setText("--");
                }
//                    成交比例
                if (included.get(6)!=null && included.get(4)!=null && included.get(5)!=null){
                    if (Double.parseDouble((String)  included.get(4))>0){
                        dt_xsmjl.setText(String.format("%.1f", (Double.parseDouble((String) included.get(5)) / Double.parseDouble((String) included.get(4))) * 100) + "%");
                    }else {
                        dt_xsmjl.setText( "0" + "%");
                    }
                }else {
                    dt_xsmjl.setText( "0" + "%");
                }
                dt_xunhuan2ALL.addView(view1);
            }
        }
    }



    /**
     * Layout inflated for this screen; every id looked up in init must exist in it.
     */
    @Override
    public int createView() {
        return R.layout.activity_lopan_detailsall;
    }
}
