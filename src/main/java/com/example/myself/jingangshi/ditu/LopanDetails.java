/*
 * Shows a housing project's detail screen: it takes a summary row passed in the starting Intent,
 * fills header fields from it, then fetches the full project record and renders land parcels,
 * sales totals, sell-through figures for 3, 6 and 12 month windows, per-property and per-room-type
 * tables and a chart drawn in a WebView. init binds views and adapters and posts message 1 to
 * pHandler. Message 1 starts the detail request, whose success callback stores the response in
 * body, builds the parcel rows and the chart, and posts message 2, which runs every other fill
 * method. Those methods all read the shared body field, so they may only run after a non-null
 * response. A six-second timer set in init checks isSucessful and shows a network hint when no
 * usable response has arrived.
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
import com.example.myself.jingangshi.model.ToatalwuBean;
import com.example.myself.jingangshi.model.TudiDetailsBean;
import com.example.myself.jingangshi.tudi.TudiDetailsActivity;
import com.example.myself.jingangshi.utils.DoubleUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.selnenia.widget.toast.RxToast;
import com.selnenia.widget.toolbar.WidgetBar;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Overrides createView, init and createToolBar from the base activity. Apart from mTextViews,
 * every view field below is looked up by hand in init, so a new view field needs a findViewById
 * there before the handler or a fill method touches it.
 */
public class LopanDetails extends BaseBindingActivity {

    /**
     * Hosts the chart page; webset reloads it with a fresh set of series every time it is called.
     */
    WebView myweb;
    /**
     * Header texts filled from the Intent row in init. Array order follows this id list: init
     * writes the address into index 4 and the phone into index 5, so reordering the ids means
     * changing those indexes too.
     */
    @BindViews({R.id.x_tuiguang,R.id.x_xiangmu,R.id.x_suoshuqy,R.id.x_bankuai,R.id.x_place,R.id.x_phone,R.id.x_firstkaipan,R.id.x_newkaipan,R.id.x_gongsi})
    TextView[] mTextViews;
    /**
     * These PermitTextView fields are mostly filled through a two-argument setText that takes the
     * value text and the unit text separately.
     */
    PermitTextView xs_taoshuxiaoshou;
    PermitTextView xs_mianjixiaoshou;
    PermitTextView xs_chengjiaotaoshu;
    PermitTextView xs_chengjiao;
    PermitTextView xs_xiayi;
    PermitTextView xs_guangyi;
    /**
     * Fields without a suffix belong to the 3-month window filled by quhua, suffix 2 to the
     * 6-month window filled by quhua1, and suffix 3 to the 12-month window filled by quhua2.
     */
    TextView pjqh_mianji;
    TextView gymy_quhuazhouqi;
    TextView gymy_quhuazhouqi2;
    TextView gymy_quhuazhouqi3;
    TextView pjqh_taoshu;
    TextView tsqh_zhouqi;
    TextView tsqh_zhouqi2;
    TextView tsqh_zhouqi3;
    TextView pjqh_mianji2;
    TextView pjqh_mianji3;
    TextView mianji_qhzq;
    TextView mianji_qhzq2;
    TextView mianji_qhzq3;
    TextView pjqh_taoshu2;
    TextView pjqh_taoshu3;
    /**
     * One panel per window; the tab handlers set up in message 2 keep at most one of the three
     * visible.
     */
    LinearLayout quhua_one;
    LinearLayout quhua_one2;
    LinearLayout quhua_one3;
    /**
     * dt_xunhuan receives one inflated row per property type from zonglan, dt_xunhuan2 one row per
     * room type from zonglan2.
     */
    LinearLayout dt_xunhuan;
    LinearLayout dt_xunhuan2;
    LinearLayout dt_xunhuan3;
    LinearLayout quhuan_tab_lin;
    TextView fxms_tab;
    TextView wyfb_tab;
    TextView ts_biao;
    TextView quhuan_tab_3;
    TextView quhuan_tab_6;
    TextView quhuan_tab_12;
    ProgressBar dengdai;
    LinearLayout show_tubiao_lin;
    LinearLayout dt_tdxx;
    TextView qiye_fangshi;
    TextView mj_biao;
    TextView xs_gongyin;
    TextView xs_gongyintaoshu;
    RecyclerView recyclerView_yuzhen;
    RecyclerView recyclerView_qiye;
    RecyclerView recyclerView_kaipan;
    RecyclerView recyclerView_huxing;
    TextView txt_huxing;
    TextView txt_xianchang;
    LinearLayout txt_xianchang_ln;
    View xian_xianchang;

    /**
     * Created in init with no data and filled from body once message 2 runs; the yuzhen adapter is
     * instead created inside yuzhen.
     */
    private LopankaipanDetailsAdapter lopankaipanDetailsAdapter;
    private LopanqiyeDetailsAdapter lopanqiyeDetailsAdapter;
    private LopanyuzhenAdapter lopanyuzhenAdapter;
    private LopanhuxingDetailsAdapter lopanhuxingDetailsAdapter;
    /**
     * The last non-null detail response. It stays null until the first success, and every method
     * run from message 2 dereferences it without a check.
     */
    private LopanDetailsBean body;
    private List<LopanDetailsBean.HxInfosBean> hxInfos;
    /**
     * Summary row from the Intent; its tgm value is sent as the Id of the detail request.
     */
    private ToatalwuBean.RowsBean rowsBean;
    private List<LopanDetailsBean.QysBean> qys;
    private List<LopanDetailsBean.XmmInfosBean> xmmInfos;
    /**
     * Set true only when a non-null body arrives and back to false on error; the six-second timer
     * in init reads it.
     */
    private boolean isSucessful = false;
    /**
     * Whole number with thousands grouping, for example 12345.6 becomes "12,346".
     */
    private java.text.DecimalFormat df = new  java.text.DecimalFormat("#,##0");//格式化设置
    /**
     * At least one integer digit and exactly one decimal, for example 8.37 becomes "8.4" and 0.04
     * becomes "0.0".
     */
    private java.text.DecimalFormat df2 = new  DecimalFormat("##0.0");//格式化设置


    /**
     * Created while the activity is constructed on the main thread, so its messages run on the UI
     * thread and may touch views directly.
     */
    private Handler pHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent once from init after the adapters exist; rowsBean must already be set.
                case 1:
                    initDetails(rowsBean.getTgm());
                    break;
                // Sent only from the success callback after body was checked non-null, so every
                // fill method below can read body.
                case 2:
                    qiyekongku();//企业控具
                    xianchang();//现场展示
                    zhulihuxing();//主力户型
                    initloupan();
                    quhua();
                    // The 3-month window is the default: quhua may show quhua_one, and the other
                    // two panels start hidden.
                    quhua_one2.setVisibility(View.GONE);
                    quhua_one3.setVisibility(View.GONE);
                    // Each window tab refills its own panel, turns itself green and hides the
                    // other two panels. Its own panel becomes visible only if the fill method
                    // finds positive averages, so choosing a window without data leaves no panel
                    // shown.
                    quhuan_tab_6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quhua1();
                            quhuan_tab_3.setBackgroundResource(R.drawable.credit_blue);
                            quhuan_tab_6.setBackgroundResource(R.drawable.credit_green);
                            quhuan_tab_12.setBackgroundResource(R.drawable.credit_blue);
                            quhua_one.setVisibility(View.GONE);
                            quhua_one3.setVisibility(View.GONE);

                        }
                    });
                    quhuan_tab_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quhua();
                            quhuan_tab_3.setBackgroundResource(R.drawable.credit_green);
                            quhuan_tab_6.setBackgroundResource(R.drawable.credit_blue);
                            quhuan_tab_12.setBackgroundResource(R.drawable.credit_blue);
                            quhua_one2.setVisibility(View.GONE);
                            quhua_one3.setVisibility(View.GONE);
                        }
                    });
                    quhuan_tab_12.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quhua2();
                            quhuan_tab_3.setBackgroundResource(R.drawable.credit_blue);
                            quhuan_tab_6.setBackgroundResource(R.drawable.credit_blue);
                            quhuan_tab_12.setBackgroundResource(R.drawable.credit_green);
                            quhua_one.setVisibility(View.GONE);
                            quhua_one2.setVisibility(View.GONE);

                        }
                    });

                    // The per-property table is the default view; dt_xunhuan2 is first filled when
                    // the room-type tab is tapped.
                    zonglan();
                    dt_xunhuan.setVisibility(View.VISIBLE);
                    // Rebuilds the per-property rows on every tap, since zonglan clears the
                    // container first.
                    wyfb_tab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zonglan();
                            dt_xunhuan.setVisibility(View.VISIBLE);
                            dt_xunhuan2.setVisibility(View.GONE);
                            wyfb_tab.setBackgroundResource(R.drawable.credit_green);
                            fxms_tab.setBackgroundResource(R.drawable.credit_blue);

                        }
                    });
                    // Builds the room-type rows and swaps which container is visible.
                    fxms_tab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zonglan2();
                            dt_xunhuan.setVisibility(View.GONE);
                            dt_xunhuan2.setVisibility(View.VISIBLE);
                            wyfb_tab.setBackgroundResource(R.drawable.credit_blue);
                            fxms_tab.setBackgroundResource(R.drawable.credit_green);

                        }
                    });
                    // Runs last; it creates its own adapter instead of using one from init.
                    yuzhen();
                    break;
            }
        }
    };

     //*主力户型
    private void zhulihuxing() {

        // Kept in a field; when the list is null or empty nothing on screen changes and the
        // adapter keeps its earlier data.
        hxInfos = body.getHxInfos();
        if (hxInfos != null && hxInfos.size() > 0) {
            if (txt_huxing != null) {

                txt_huxing.setVisibility(View.VISIBLE);
            }
            if (recyclerView_huxing != null) {
                // The adapter was created in init; the check is on the RecyclerView found there,
                // not on the adapter.
                lopanhuxingDetailsAdapter.setNewData(hxInfos);

            }

        }

    }

    /**
     * Fills the sales summary from body: supply and deal totals, remaining supply, remaining land
     * area and the two sell-through rates.
     */
    private void initloupan() {

        //供应面积 -1
        if (body.getGymj() > 0) {
            // "%.0f" rounds without grouping, unlike df: 12345.6 becomes "12346". Zero or negative
            // supply shows "--m²".
            xs_gongyin.setText(String.format("%.0f", body.getGymj()) + "m\u00B2");
        } else {
            xs_gongyin.setText("--m\u00B2");
        }
        //供应套数 -2
        if (body.getGyts() > 0) {
            // Grouped whole number, for example 1234 becomes "1,234"; zero or negative shows
            // "--套".
            xs_gongyintaoshu.setText(df.format(body.getGyts()) + "套");
        } else {
            xs_gongyintaoshu.setText("--套");
        }
        //项目最新成交面积 -1
        xs_chengjiao.setText(body.getCjmj(), "m\u00B2");
        //项目成交套数 -2
        xs_chengjiaotaoshu.setText(body.getCjts(), "套");
        //供应面积减成交面积
        double cha2 = DoubleUtils.sub(body.getGymj(), body.getCjmj());
        // Remaining supply is supply area minus deal area through DoubleUtils.sub, for example
        // 12000 − 4500.4 = 7499.6, shown as "7,500". It turns negative when deals exceed supply,
        // and df keeps the minus sign.
        String guangyi = df.format(cha2);
        xs_xiayi.setText(guangyi, "m\u00B2");

        //项目面积下销售量 -----面积去化率
        Double mianji= body.getGymj() > 0 ? body.getCjmj() / body.getGymj()*100 : 0d;
        String mNewPrice = df2.format(mianji);
        xs_mianjixiaoshou.setText(mNewPrice, "%");


        //项目套数下销售量------ 套数去化率
        String taoshu = df2.format(body.getGyts() > 0 ? body.getCjts() / body.getGyts()*100 : 0);
        xs_taoshuxiaoshou.setText(taoshu, "%");
        // With land info the figure is the land's jrzjm minus deal area, for example 50000 − 4500
        // = 45500, shown as "45,500"; without land info only a dash and the unit are shown.
        if (body.getLandInfo() != null) {
            //光伊面积  去掉成交面积
            double guangyimj = body.getLandInfo().getJrzjm();
            Double mjnewjia = new Double(guangyimj);
            double cha = DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getCjmj());
            String cc = df.format(cha);
            xs_guangyi.setText(cc, "m\u00B2");
        } else {
            xs_guangyi.setText("-m\u00B2");
        }


    }
//************楼盘分析

    private void zonglan() {
        // Clears earlier rows so repeated tab taps rebuild the table instead of appending
        // duplicates.
        dt_xunhuan.removeAllViews();
        List<List<String>> wyStats = body.getWyStats();

        if (wyStats != null) {
            // Each row must hold at least seven entries, since get on a shorter list throws
            // IndexOutOfBoundsException. Numeric entries must parse as doubles; Double.parseDouble
            // throws NumberFormatException otherwise and nothing here catches it.
            for (int i = 0; i < wyStats.size(); i++) {
                List<String> itemswy = wyStats.get(i);
                // Inflated without a parent and attached by addView at the end of the loop body.
                View inflate = LayoutInflater.from(this).inflate(R.layout.dt_loupan_cp, null);

                TextView dt_wuye = (TextView) inflate.findViewById(R.id.dt_wuye); //物业
                TextView dt_gyts = (TextView) inflate.findViewById(R.id.dt_gyts); //供应套数
                PermitTextView dt_cjts = (PermitTextView) inflate.findViewById(R.id.dt_cjts); //成交套数
                PermitTextView dt_tsxsl = (PermitTextView) inflate.findViewById(R.id.dt_tsxsl); //套数销售率
                TextView dt_gymj = (TextView) inflate.findViewById(R.id.dt_gymj); //供应面积
                PermitTextView dt_cjmj = (PermitTextView) inflate.findViewById(R.id.dt_cjmj); //成交面积
                PermitTextView dt_xsmjl = (PermitTextView) inflate.findViewById(R.id.dt_xsmjl);//面积销售率
                TextView dt_type = (TextView) inflate.findViewById(R.id.dt_type);//类型

                //0物业，1供应套数，2成交套数，3套数销售率，4供应面积，5成交面积，6面积销售率
                if (itemswy.get(0) != null) {
                    // The label is set only when the name exists; otherwise dt_type keeps the
                    // layout's own text.
                    dt_type.setText("物业:");
                    dt_wuye.setText("" + itemswy.get(0));
                } else {

                    dt_wuye.setText("--");
                }

                if (itemswy.get(1) != null) {
                    dt_gyts.setText(itemswy.get(1) + "套");
                } else {
                    dt_gyts.setText("0套");
                }
                dt_cjts.setText(itemswy.get(2), "套");


                // The rate is recomputed from the counts in entries 2 and 1; entry 3 only has to
                // be non-null. Supply "200" and deals "50" give 50 / 200 × 100 = 25.0, shown as
                // "25.0%"; zero supply shows "0%".
                if (itemswy.get(3) != null && itemswy.get(1) != null && itemswy.get(2) != null) {
                    if (Double.parseDouble(itemswy.get(1)) > 0) {

                        dt_tsxsl.setText(String.format("%.1f", (Double.parseDouble(itemswy.get(2)) / Double.parseDouble(itemswy.get(1))) * 100) + "%");
                    } else {
                        dt_tsxsl.setText("0%");
                    }

                } else {
                    dt_tsxsl.setText("0%");
                }


                if (itemswy.get(4) != null) {
                    // Supply area text "12345.6" is parsed and shown as "12,346"; a missing value
                    // shows "--".
                    dt_gymj.setText("" + df.format(Double.parseDouble(itemswy.get(4))));
                } else {

                    dt_gymj.setText("--");
                }


                if (itemswy.get(5) != null) {

                    dt_cjmj.setText(df.format(Double.parseDouble(itemswy.get(5))), "");
                } else {
                    dt_cjmj.setText("--");
                }



                // Area rate from entries 5 and 4 in the same way: "3000" against "12000" shows
                // "25.0%"; zero supply area shows "0%".
                if (itemswy.get(6) != null && itemswy.get(4) != null && itemswy.get(5) != null) {
                    if (Double.parseDouble(itemswy.get(4)) > 0) {

                        dt_xsmjl.setText(String.format("%.1f", (Double.parseDouble(itemswy.get(5)) / Double.parseDouble(itemswy.get(4))) * 100) + "%");
                    } else {
                        dt_xsmjl.setText("0%");
                    }
                } else {
                    dt_xsmjl.setText("0%");
                }


                dt_xunhuan.addView(inflate);

            }

        }

    }

    /**
     * Same row layout and rate rules as zonglan, applied to body.getHxStats into dt_xunhuan2 with
     * the label "房型:". A missing supply count shows "--套" instead of "0套", and a missing supply
     * area leaves dt_gymj with the layout's text.
     */
    private void zonglan2() {
        dt_xunhuan2.removeAllViews();
        //0.户型，1供应套数,2 成交套数,3套数销售率4供应面积,5成交面积，6 面积销售率
        List<List<String>> hxStats = body.getHxStats();
        if (hxStats != null) {
            for (int i = 0; i < hxStats.size(); i++) {
                List<String> itemsmj = hxStats.get(i);
                View inflate = LayoutInflater.from(this).inflate(R.layout.dt_loupan_cp, null);
                TextView dt_wuye = (TextView) inflate.findViewById(R.id.dt_wuye); //户型
                TextView dt_gyts = (TextView) inflate.findViewById(R.id.dt_gyts); //供应套数
                PermitTextView dt_cjts = (PermitTextView) inflate.findViewById(R.id.dt_cjts); //成交套数
                TextView dt_type = (TextView) inflate.findViewById(R.id.dt_type);//类型
                PermitTextView dt_tsxsl = (PermitTextView) inflate.findViewById(R.id.dt_tsxsl); //套数销售率
                TextView dt_gymj = (TextView) inflate.findViewById(R.id.dt_gymj); //供应面积
                PermitTextView dt_cjmj = (PermitTextView) inflate.findViewById(R.id.dt_cjmj); //成交面积
                PermitTextView dt_xsmjl = (PermitTextView) inflate.findViewById(R.id.dt_xsmjl);//面积销售率

                if (itemsmj.get(0) != null) {
                    dt_type.setText("房型:");
                    dt_wuye.setText("" + itemsmj.get(0));
                } else {
                    dt_wuye.setText("--");
                }
                if (itemsmj.get(1) != null) {
                    dt_gyts.setText(itemsmj.get(1) + "套");
                } else {
                    dt_gyts.setText("--套");
                }
                dt_cjts.setText(itemsmj.get(2), "套");


                // Entry 4 is the supply area; it is only used for the null check before
                // formatting.
                String gongyinmianji = itemsmj.get(4);


                // Unit rate from entries 2 and 1, for example "40" sold of "160" gives "25.0%".
                if (itemsmj.get(3) != null && itemsmj.get(1) != null && itemsmj.get(2) != null) {

                    if (Double.parseDouble(itemsmj.get(1)) > 0) {

                        dt_tsxsl.setText(String.format("%.1f", (Double.parseDouble(itemsmj.get(2)) / Double.parseDouble(itemsmj.get(1))) * 100) + "%");
                    } else {
                        dt_tsxsl.setText("0%");
                    }
                } else {
                    dt_tsxsl.setText("0%");
                }

                if (gongyinmianji != null && gongyinmianji != null) {
                    dt_gymj.setText("" + df.format(Double.parseDouble(itemsmj.get(4))));
                }
                if (itemsmj.get(5) != null) {
                    dt_cjmj.setText(df.format(Double.parseDouble(itemsmj.get(5))), "");
                } else {
                    dt_cjmj.setText("--");
                }
                if (itemsmj.get(6) != null && itemsmj.get(4) != null && itemsmj.get(5) != null) {
                    if (Double.parseDouble(itemsmj.get(4)) > 0) {

                        dt_xsmjl.setText(String.format("%.1f", (Double.parseDouble(itemsmj.get(5)) / Double.parseDouble(itemsmj.get(4))) * 100) + "%");
                    } else {
                        dt_xsmjl.setText("0%");
                    }
                } else {
                    dt_xsmjl.setText("0%");
                }
                dt_xunhuan2.addView(inflate);


            }

        }
    }

    /**
     * 12-month window. Views change only when both the combined average area and its _yd
     * counterpart are positive; otherwise the method returns without touching any view, so
     * quhua_one3 keeps whatever visibility it had.
     */
    private void quhua2() {


        double montavgqhmj = body.getMonth_12_avgQHmj();

        if (montavgqhmj > 0 && body.getMonth_12_avgQHmj_yd() > 0) {
            Double mavgqhmj = new Double(montavgqhmj);
            // Shows the window tab strip the first time any window has data.
            quhuan_tab_lin.setVisibility(View.VISIBLE);
            quhua_one3.setVisibility(View.VISIBLE);


            //1.月度平均面积去化  包含 备案+预订口径
            pjqh_mianji3.setText(df.format(body.getMonth_12_avgQHmj())+"\u33A1(备案+预订口径)、\n"+df.format(body.getMonth_12_avgQHmj_yd())+"\u33A1(备案口径)");
            //2.面积去化周期
            mianji_qhzq3.setText(df2.format(body.getMonth_12_mjqh())+"(备案+预订口径)、\n"+df2.format(body.getMonth_12_mjqh_yd())+"(备案口径)");
            //3.库存与月均面积成交周期
            if (body.getLandInfo() != null) {
                double guangyimj = body.getLandInfo().getJrzjm();
                Double mjnewjia = new Double(guangyimj);
                // Stock for the cycle is the land's jrzjm minus supplied area plus the window's
                // clmj, computed once with clmj and once with clmj_yd. Example: 50000 − 30000 +
                // 6000 = 26000.
                Double m3clmj = DoubleUtils.add( DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getGymj()),body.getMonth_12_clmj());
                Double m3clmj2 = DoubleUtils.add( DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getGymj()),body.getMonth_12_clmj_yd());

                // Repeats the outer condition, so inside this block both divisors are known to be
                // positive.
                if (body.getMonth_12_avgQHmj_yd() > 0 && body.getMonth_12_avgQHmj() > 0) {
                    // Cycle equals stock divided by the average monthly area, for example 26000 /
                    // 2000 = 13.0; the combined figure is listed first, the _yd one second.
                    Double gymyq = DoubleUtils.divide(m3clmj, body.getMonth_12_avgQHmj());
                    Double gymyq2 =  DoubleUtils.divide(m3clmj2, body.getMonth_12_avgQHmj_yd());
                    gymy_quhuazhouqi3.setText(df2.format(gymyq)+"(备案+预订口径)、\n"+df2.format(gymyq2)+"(备案口径)");
                } else {
                    gymy_quhuazhouqi3.setText("--");
                }

            } else {
                // Without land info there is no stock, so the cycle shows "--".
                gymy_quhuazhouqi3.setText("--");

            }

            //4.月度平均套数去化
            pjqh_taoshu3.setText(df.format(body.getMonth_12_avgQHts())+"套(备案+预订口径)、\n"+df.format(body.getMonth_12_avgQHts_yd())+"套(备案口径)");
            //5.套数去化周期
            tsqh_zhouqi3.setText(df2.format(body.getMonth_12_tsqh())+"(备案+预订口径)、\n"+df2.format(body.getMonth_12_tsqh_yd())+"(备案口径)");
        }


    }


    /**
     * 6-month window, following the same rules as quhua2 with the month_6 getters and quhua_one2.
     */
    private void quhua1() {
        double month_6_mjqh = body.getMonth_6_avgQHmj();

        if (month_6_mjqh > 0 && body.getMonth_6_avgQHmj_yd() > 0) {
            Double mavgqhmj = new Double(month_6_mjqh);
            quhuan_tab_lin.setVisibility(View.VISIBLE);
            quhua_one2.setVisibility(View.VISIBLE);

            pjqh_mianji2.setText(df.format(body.getMonth_6_avgQHmj())+"\u33A1(备案+预订口径)、\n"+df.format(body.getMonth_6_avgQHmj_yd())+"\u33A1(备案口径)");
            //2.面积去化周期
            mianji_qhzq2.setText(df2.format(body.getMonth_6_mjqh())+"(备案+预订口径)、\n"+df2.format(body.getMonth_6_mjqh_yd())+"(备案口径)");
            if (body.getLandInfo() != null) {
                double guangyimj = body.getLandInfo().getJrzjm();
                Double mjnewjia = new Double(guangyimj);
                // Same stock formula as the other windows: jrzjm − supplied area + clmj for this
                // window.
                Double m6clmj = DoubleUtils.add(DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getGymj()),body.getMonth_6_clmj());
                Double m6clmj2 = DoubleUtils.add(DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getGymj()),body.getMonth_6_clmj_yd());

                if (body.getMonth_6_avgQHmj()>0&&body.getMonth_6_avgQHmj_yd()>0) {
                    // Here gymyq2 holds the combined figure and gymyq the _yd one, so the text
                    // still lists the combined cycle first.
                    Double gymyq2 = DoubleUtils.divide(m6clmj, body.getMonth_6_avgQHmj());
                    Double gymyq = DoubleUtils.divide(m6clmj2, body.getMonth_6_avgQHmj_yd());
                    gymy_quhuazhouqi2.setText(df2.format(gymyq2)+"(备案+预订口径)、\n"+df2.format(gymyq)+"(备案口径)");
                } else {
                    gymy_quhuazhouqi2.setText("---");
                }

            } else {
                gymy_quhuazhouqi2.setText("--");

            }

            //4.月度平均套数去化
            pjqh_taoshu2.setText(df.format(body.getMonth_6_avgQHts())+"套(备案+预订口径)、\n"+df.format(body.getMonth_6_avgQHts_yd())+"套(备案口径)");
            //5.套数去化周期
            tsqh_zhouqi2.setText(df2.format(body.getMonth_6_tsqh())+"(备案+预订口径)、\n"+df2.format(body.getMonth_6_tsqh_yd())+"(备案口径)");

        }

    }


    /**
     * 3-month window shown by default after message 2; same rules as quhua2 with the month_3
     * getters and quhua_one.
     */
    private void quhua() {

        double montavgqhmj = body.getMonth_3_avgQHmj();
        if (montavgqhmj > 0 && body.getMonth_3_avgQHmj_yd() > 0) {
            Double mavgqhmj = new Double(montavgqhmj);
            quhuan_tab_lin.setVisibility(View.VISIBLE);
            quhua_one.setVisibility(View.VISIBLE);
            //1.月度平均面积去化  包含 备案+预订口径
            pjqh_mianji.setText(df.format(body.getMonth_3_avgQHmj())+"\u33A1(备案+预订口径)、\n"+df.format(body.getMonth_3_avgQHmj_yd())+"\u33A1(备案口径)");
            //2.面积去化周期
            mianji_qhzq.setText(df2.format(body.getMonth_3_mjqh())+"(备案+预订口径)、\n"+df2.format(body.getMonth_3_mjqh_yd())+"(备案口径)");
            //3.库存与月均面积成交周期
            if (body.getLandInfo() != null) {
                double guangyimj = body.getLandInfo().getJrzjm();
                Double mjnewjia = new Double(guangyimj);
                // Stock for the cycle: jrzjm − supplied area + the 3-month clmj, for example 50000
                // − 30000 + 6000 = 26000.
                Double m3clmj = DoubleUtils.add( DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getGymj()),body.getMonth_3_clmj());
                Double m3clmj2 = DoubleUtils.add( DoubleUtils.sub(body.getLandInfo().getJrzjm(), body.getGymj()),body.getMonth_3_clmj_yd());


                if (body.getMonth_3_avgQHmj() > 0 && body.getMonth_3_avgQHmj_yd() > 0) {
                    // 26000 divided by an average of 2000 gives a cycle of 13.0, formatted by df2.
                    Double gymyq = DoubleUtils.divide(m3clmj, body.getMonth_3_avgQHmj());
                    Double gymyq2 =  DoubleUtils.divide(m3clmj2, body.getMonth_3_avgQHmj_yd());
                    gymy_quhuazhouqi.setText(df2.format(gymyq)+"(备案+预订口径)、\n"+df2.format(gymyq2)+"(备案口径)");
                } else {
                    gymy_quhuazhouqi.setText("--");
                }

            } else {
                gymy_quhuazhouqi.setText("--");
            }

            //4.月度平均套数去化
            pjqh_taoshu.setText(" "+df.format(body.getMonth_3_avgQHts())+"套(备案+预订口径)、\n"+df.format(body.getMonth_3_avgQHts_yd())+"套(备案口径)");
            //5.套数去化周期
            tsqh_zhouqi.setText(df2.format(body.getMonth_3_tsqh())+"(备案+预订口径)、\n"+df2.format(body.getMonth_3_tsqh_yd())+"(备案口径)");


        }
    }
//************完************楼盘分析

    //现场展示
    private void xianchang() {
        // Data goes to the opening-records adapter whenever the list has at least one entry. The
        // section header, label and divider are shown only when txt_huxing, xian_xianchang and
        // recyclerView_kaipan were all found.
        xmmInfos = body.getXmmInfos();

        if (xmmInfos != null && xmmInfos.size() >= 1) {
            if (txt_huxing != null) {
                if (xian_xianchang != null) {
                    if (recyclerView_kaipan != null) {
                        txt_xianchang_ln.setVisibility(View.VISIBLE);
                        txt_xianchang.setVisibility(View.VISIBLE);
                        xian_xianchang.setVisibility(View.VISIBLE);

                    }
                }

            }
            lopankaipanDetailsAdapter.setNewData(xmmInfos);

        }

    }


    private void qiyekongku() {
        // One developer shows "独立开发", two or more show "股权开发". A null or empty list also shows
        // "独立开发", without the leading spaces. The adapter is fed only when qiye_fangshi exists.
        qys = body.getQys();
        if (qys != null && qys.size() > 0) {
            if (qiye_fangshi != null) {
                if (qys.size() == 1) {
                    qiye_fangshi.setText("  独立开发");
                } else {
                    qiye_fangshi.setText("  股权开发");

                }
                lopanqiyeDetailsAdapter.setNewData(qys);
            }
        } else {
            if (qiye_fangshi != null) {

                qiye_fangshi.setText("独立开发");
            }
        }
    }

    /**
     * Shows the chart container up front, then requests the detail record with the promotion name
     * as the Id parameter; the request is tagged with the activity.
     */
    private void initDetails(String tgmm) {
        show_tubiao_lin.setVisibility(View.VISIBLE);
        OkGo.<LopanDetailsBean>get(Constants.BASE_URL + Constants.LOPAN_DETAILS)
                .tag(this)
                .params("Id", tgmm)
                .execute(new JsonCallback<LopanDetailsBean>() {

                    @Override
                    public void onSuccess(Response<LopanDetailsBean> response) {
                        body = response.body();
                        // A null body returns early and leaves isSucessful false. Message 2 is
                        // then never sent, and the loading indicator stays until the six-second
                        // timer dismisses it and shows the network hint.
                        if (body == null) return;
                        isSucessful = true;
                        //初始化土地信息；
                        if (body.getLandInfos() != null) {
                            final List<LopanDetailsBean.LandInfosBean> landInfos = body.getLandInfos();
                            // Clears earlier parcel rows before rebuilding them.
                            dt_tdxx.removeAllViews();
                            for (int i = 0; i < landInfos.size(); i++) {
                                // Copied into a final so each row's click listener opens its own
                                // parcel.
                                final int finalI = i;
                                View inflate = LayoutInflater.from(LopanDetails.this).inflate(R.layout.item_tdxx, null);
                                TextView dt_tdbh = (TextView) inflate.findViewById(R.id.dt_tdbh);
                                dt_tdbh.setText("土地编号：" + landInfos.get(i).getTdbh());
                                final TextView dt_crmj = (TextView) inflate.findViewById(R.id.dt_crmj); //出让面积
                                final TextView dt_rjl = (TextView) inflate.findViewById(R.id.dt_rjl); //容积率
                                final TextView dt_gpjg = (TextView) inflate.findViewById(R.id.dt_gpjg); //挂牌价格
                                final TextView dt_ndqy = (TextView) inflate.findViewById(R.id.dt_ndqy);//拿地企业
                                final TextView dt_qplmj = (TextView) inflate.findViewById(R.id.dt_qplmj);//起拍楼面价
                                final TextView dt_lmj = (TextView) inflate.findViewById(R.id.dt_lmj);//楼面价
                                final TextView dt_zcmj = (TextView) inflate.findViewById(R.id.dt_zcmj);//自持面积
                                TextView chanktd = (TextView) inflate.findViewById(R.id.chankantudi);//查看土地
                                chanktd.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        //查看土地详情
                                        Intent intent = new Intent(LopanDetails.this, TudiDetailsActivity.class);
                                        // The land screen receives the parcel id as text under the
                                        // key "Tudi_id".
                                        intent.putExtra("Tudi_id", "" + landInfos.get(finalI).getId());
                                        startActivity(intent);

                                        // After starting the land screen, every non-null activity
                                        // registered in AddActivityUtils.activity is finished.
                                        for (int i = 0; i < AddActivityUtils.activity.size(); i++) {
                                            if (AddActivityUtils.activity.get(i) != null) {
                                                AddActivityUtils.activity.get(i).finish();
                                            }
                                        }
                                    }
                                });


                                    // Rows whose parcel id is null keep the layout's texts.
                                    // Otherwise a second request per parcel fills the row when it
                                    // returns, in any order relative to the other parcels. Inside
                                    // this callback this is the outer JsonCallback, so these
                                    // requests carry a different tag from the detail request.
                                    if (landInfos.get(i).getId() != null) {
                                        //根据土地Id查询土地信息
                                        OkGo.<TudiDetailsBean>get(Constants.BASE_URL + Constants.TUDI_DETAILS)
                                                .tag(this)
                                                .params("id", landInfos.get(i).getId())
                                                .execute(new JsonCallback<TudiDetailsBean>() {
                                                    @Override
                                                    public void onSuccess(Response<TudiDetailsBean> response) {
                                                        // This local body shadows the activity field; only
                                                        // the parcel response is read below.
                                                        TudiDetailsBean body = response.body();
                                                        if (body == null) return;

                                                        // Every field is filled only when getOtherLands is
                                                        // non-null; otherwise the row keeps its layout
                                                        // texts.
                                                        if (body.getOtherLands() != null) {
                                                            dt_crmj.setText("出让面积:   " + body.getCrmj() + "m\u00B2"); //出让面积
                                                            dt_rjl.setText("容积率:     " + body.getRjl()); //容积率
                                                            dt_gpjg.setText("挂牌价格:   " + body.getGpjg() + "万元"); //挂牌价格
                                                            if (!TextUtils.isEmpty(body.getSjzpdw())) {
                                                                dt_ndqy.setText("拿地企业:  " + body.getSjzpdw()); //拿地企业
                                                            } else {
                                                                dt_ndqy.setText("拿地企业: --"); //拿地企业
                                                            }

                                                            if (!TextUtils.isEmpty(body.getLmdj())) {
                                                                // The text is parsed and truncated toward zero, so
                                                                // "12345.9" shows 12345; text that is not a number
                                                                // throws NumberFormatException.
                                                                dt_lmj.setText("楼面价:  " + new Double(body.getLmdj()).intValue() + "元/\u33A1"); //楼面价
                                                            } else {
                                                                dt_lmj.setText("楼面价:  --元/\u33A1"); //楼面价
                                                            }

                                                            if (!TextUtils.isEmpty(body.getGplmdj())) {
                                                                dt_qplmj.setText("起拍楼面价:  " + new Double(body.getGplmdj()).intValue() + "元/\u33A1"); //起拍楼面价/
                                                            } else {
                                                                dt_qplmj.setText("起拍楼面价:  --元/\u33A1"); //起拍楼面价/

                                                            }

                                                            // Self-held area is shown as a truncated whole
                                                            // number; zero or negative shows "无".
                                                            if (body.getZcmj() > 0) {
                                                                dt_zcmj.setText("自持面积:  " + new Double(body.getZcmj()).intValue() + "\u33A1"); //自持面积/
                                                            } else {
                                                                dt_zcmj.setText("自持面积:  无"); //自持面积/
                                                            }


                                                        }

                                                    }
                                                });
                                    }

                                // The row is attached right away; its detail fields fill in later
                                // when the parcel request returns.
                                dt_tdxx.addView(inflate);
                            }

                        }
                        // A chart is drawn only when both wy and tgm are present; otherwise the
                        // container shown at the start of initDetails is hidden again.
                        if (body.getWy() != null&&body.getTgm()!=null) {
                            // Passes the activity, property type, promotion name and "statDate";
                            // the series come back later through the MData callback registered
                            // next.
                            Gongxiaotu.getInstance().tubiaoData(LopanDetails.this, body.getWy(), body.getTgm(), "statDate");
                            Gongxiaotu.getInstance().setmData(new Gongxiaotu.MData() {
                                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                                @Override
                                public void getdata(List<String>[] mdata) {

                                    //日期0--供应面积1-成交面积2-成交均价3-供应套数4-成交套数5
                                    String area2 = "" + mdata[0];
                                    // The date list's text form "[a, b]" becomes the quoted script
                                    // array "['a','b']". The numeric lists keep their "[10.0,
                                    // 20.0]" form, which already reads as a script array literal.
                                    area2 = area2.replace(", ", "','");
                                    area2 = area2.replace("[", "['");
                                    area2 = area2.replace("]", "']");
                                    String area0 = "" + mdata[1];
                                    String area1 = "" + mdata[2];
                                    String area3 = "" + mdata[3];
                                    // The first draw uses area entries 1 and 2 plus price entry 3.
                                    // mdata needs at least four entries here and six for the units
                                    // tab.
                                    webset("供应面积", "成交面积", "成交均价", area2, area0, area1, "单位：m\u00B2", "单位：元/m\u00B2", area3);
                                    // The chart tabs get their listeners only after the series
                                    // arrive, and each tap rebuilds the strings from the same
                                    // mdata.
                                    mj_biao.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // The tapped tab turns light blue and the other grey.
                                            mj_biao.setTextColor(Color.parseColor("#40C4FF"));
                                            ts_biao.setTextColor(Color.parseColor("#666666"));
                                            String area2 = "" + mdata[0];
                                            area2 = area2.replace(", ", "','");
                                            area2 = area2.replace("[", "['");
                                            area2 = area2.replace("]", "']");
                                            String area0 = "" + String.valueOf(mdata[1]);
                                            String area1 = "" + String.valueOf(mdata[2]);
                                            String area3 = "" + String.valueOf(mdata[3]);

                                            webset("供应面积", "成交面积", "成交均价", area2, area0, area1, "面积", "均价", area3);
                                        }
                                    });
                                    ts_biao.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            ts_biao.setTextColor(Color.parseColor("#40C4FF"));
                                            mj_biao.setTextColor(Color.parseColor("#666666"));
                                            String area2 = "" + mdata[0];
                                            area2 = area2.replace(", ", "','");
                                            area2 = area2.replace("[", "['");
                                            area2 = area2.replace("]", "']");

                                            // The units tab passes entries 4 and 5 as the two
                                            // count series and keeps entry 3 for the price series.
                                            String area4 = "" + String.valueOf(mdata[4]); //供应套数
                                            String area5 = "" + String.valueOf(mdata[5]); //成交套数
                                            String area3 = "" + String.valueOf(mdata[3]);//单价
                                            webset("供应套数", "成交套数", "成交均价", area2, area4, area5, "套数", "均价", area3);
                                        }
                                    });


                                }
                            });
                        } else {
                            show_tubiao_lin.setVisibility(View.GONE);
                        }
                        // Runs even when the chart is skipped; parcel requests may still be
                        // running when message 2 fills the rest.
                        dismissLP();
                        pHandler.sendEmptyMessage(2);




                    }

                    @Override
                    public void onError(Response response) {
                        super.onError(response);
                        // Leaves body unchanged, so message 2 is not sent; the loading indicator
                        // stays until the six-second timer.
                        isSucessful = false;
                        Log.e("请求失败", "错误" + response.message() + response.getException().getMessage());
                        // Sets the application's refresh flag to false on every failed detail
                        // request.
                        ProjectApp.getInstance().setRefreshShopCart(false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });

    }

    /**
     * Configures the WebView, loads the bundled chart page and calls its draw function once
     * loading finishes. Each call reloads the page, so every chart tab tap draws from scratch.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void webset(final String name, final String name4, final String name2, final String start, final String data, final String data2, final String dw2, final String dw3, final String pp) {

        WebSettings webSettings = myweb.getSettings();
        webSettings.setJavaScriptEnabled(true);//允许js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        // Switched off again further down; the later call decides the final setting.
        webSettings.setBuiltInZoomControls(true);
        myweb.getSettings().setJavaScriptEnabled(true);
        myweb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //大部分javascript实现
        myweb.getSettings().setDomStorageEnabled(true);
        myweb.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        myweb.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        //关闭webview中缩放按钮
        myweb.getSettings().setBuiltInZoomControls(false);
        //隐藏WebView滚动条
        myweb.setHorizontalScrollBarEnabled(false);
        myweb.setVerticalScrollBarEnabled(false);
        // Replaced by the client set right after loadUrl; only that later client receives
        // onPageFinished.
        myweb.setWebViewClient(new WebViewClient());
        //加载图表页面
        myweb.loadUrl("file:///android_asset/echart2.html");
        // Set after loadUrl, but the page loads asynchronously, so this client still gets the
        // callback for this load. draw is called only after the page has finished loading.
        myweb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //页面加载完成
                super.onPageFinished(view, url);
                // evaluateJavascript on KitKat and later, a javascript: URL on earlier versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // 调用js中的函数：
                    callEvaluateJavascript(myweb, name, name4, name2, start, data, data2, dw2, dw3, pp); //Android调用js代码的方法4.4+
                } else {
                    callMethod(myweb, name, name4, name2, start, data, data2, dw2, dw3, pp);

                }
            }
        });

    }

    /**
     * Wraps the three titles and two unit labels in single quotes and splices the four series in
     * raw, giving for example draw('供应面积','成交面积','成交均价',['a','b'],[10.0, 20.0],[5.0,
     * 8.0],'单位：m²','单位：元/m²',[9000.0, 9100.0]). Labels must not contain a single quote, since
     * nothing is escaped. The returned value is ignored.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void callEvaluateJavascript(WebView webView, String t1, String t2, String t3, String D4, String D1, String D2, String U1, String U2, String D3) {
        webView.evaluateJavascript("draw('" + t1 + "','" + t2 + "','" + t3 + "'," + D4 + "," + D1 + "," + D2 + ",'" + U1 + "','" + U2 + "'," + D3 + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    /**
     * Builds the same draw call as callEvaluateJavascript and runs it by loading it as a
     * javascript: URL.
     */
    private void callMethod(WebView webView, String name1, String name2, String name3, String name4, String name5, String name6, String name7, String name8, String name9) {
        webView.loadUrl("javascript:draw('" + name1 + "','" + name2 + "','" + name3 + "'," + name4 + "," + name5 + "," + name6 + ",'" + name7 + "','" + name8 + "'," + name9 + ")");

    }

    /**
     * Does nothing when the stats list is null. Otherwise it creates a new adapter each time,
     * turns off nested scrolling and uses a one-column grid.
     */
    private void yuzhen() {
        List<LopanDetailsBean.GysjStatsBean> gysjStats = body.getGysjStats();
        if (gysjStats != null) {
            lopanyuzhenAdapter = new LopanyuzhenAdapter(R.layout.fen_yuzhen, null);
            if (recyclerView_yuzhen != null) {
                recyclerView_yuzhen.setNestedScrollingEnabled(false);
                recyclerView_yuzhen.setAdapter(lopanyuzhenAdapter);
                recyclerView_yuzhen.setLayoutManager(new GridLayoutManager(this, 1));
                lopanyuzhenAdapter.setNewData(gysjStats);
            }
        }
    }

    @Override
    public int createView() {
        // Layout that init's findViewById calls search.
        return R.layout.activity_lopan_details;
    }

    @Override
    public void init() {

        // All setup runs inside this check; the timeout posted at the end runs either way.
        if (getIntent() != null) {
            showLP();
            // The RowsBean extra must be present, since the code below reads it without a null
            // check.
            rowsBean = (ToatalwuBean.RowsBean) getIntent().getSerializableExtra("RowsBean");
            myweb = (WebView) findViewById(R.id.web);
            xs_gongyin = (TextView) findViewById(R.id.xs_gongyin_ld);
            qiye_fangshi = (TextView) findViewById(R.id.qiye_fangshi);
            txt_huxing = (TextView) findViewById(R.id.txt_huxing);
            txt_xianchang = (TextView) findViewById(R.id.txt_xianchang);
            txt_xianchang_ln = (LinearLayout) findViewById(R.id.txt_xianchang_ln);
            quhua_one = (LinearLayout) findViewById(R.id.quhua_one);
            quhua_one2 = (LinearLayout) findViewById(R.id.quhua_one2);
            quhua_one3 = (LinearLayout) findViewById(R.id.quhua_one3);
            dt_xunhuan = (LinearLayout) findViewById(R.id.dt_xunhuan);
            dt_xunhuan2 = (LinearLayout) findViewById(R.id.dt_xunhuan2);
            dt_xunhuan3 = (LinearLayout) findViewById(R.id.dt_xunhuan3);
            quhuan_tab_lin = (LinearLayout) findViewById(R.id.quhuan_tab_lin);
            dengdai = (ProgressBar) findViewById(R.id.dengdai);
            show_tubiao_lin = (LinearLayout) findViewById(R.id.show_tubiao_lin);
            dt_tdxx = (LinearLayout) findViewById(R.id.dt_tdxx);
            xian_xianchang = (View) findViewById(R.id.xian_xianchang);
            xs_chengjiao = (PermitTextView) findViewById(R.id.xs_chengjiao_ld); //成交面积
            xs_xiayi = (PermitTextView) findViewById(R.id.xs_xiayi_ld); //供应面积减成交面积
            xs_gongyintaoshu = (TextView) findViewById(R.id.xs_gongyintaoshu_ld); //供应套数
            xs_chengjiaotaoshu = (PermitTextView) findViewById(R.id.xs_chengjiaotaoshu_ld); //成交套数
            xs_guangyi = (PermitTextView) findViewById(R.id.xs_guangyi_ld); //光伊
            xs_taoshuxiaoshou = (PermitTextView) findViewById(R.id.xs_taoshuxiaoshou_ld); //套数销售
            xs_mianjixiaoshou = (PermitTextView) findViewById(R.id.xs_mianjixiaoshou_ld); //面积销售
            pjqh_mianji = (TextView) findViewById(R.id.pjqh_mianji); //月均面积去化
            mianji_qhzq = (TextView) findViewById(R.id.mianji_qhzq);//*面积去化周期 面积去化率
            gymy_quhuazhouqi = (TextView) findViewById(R.id.gymy_quhuazhouqi); //供应面积与去化周期比
            pjqh_taoshu = (TextView) findViewById(R.id.pjqh_taoshu); //月均套数去化
            tsqh_zhouqi = (TextView) findViewById(R.id.tsqh_zhouqi); //套数去化周期
            //近6个月
            pjqh_mianji2 = (TextView) findViewById(R.id.pjqh_mianji2); //月均面积去化
            mianji_qhzq2 = (TextView) findViewById(R.id.mianji_qhzq2);//*面积去化周期 面积去化率
            gymy_quhuazhouqi2 = (TextView) findViewById(R.id.gymy_quhuazhouqi2); //供应面积与去化周期比
            pjqh_taoshu2 = (TextView) findViewById(R.id.pjqh_taoshu2); //月均套数去化
            tsqh_zhouqi2 = (TextView) findViewById(R.id.tsqh_zhouqi2); //套数去化周期
            //近12个月
            pjqh_mianji3 = (TextView) findViewById(R.id.pjqh_mianji3); //月均面积去化
            //面积去化周期 面积去化率
            mianji_qhzq3 = (TextView) findViewById(R.id.mianji_qhzq3);//*面积去化周期 面积去化率
            fxms_tab = (TextView) findViewById(R.id.fxms_tab);
            wyfb_tab = (TextView) findViewById(R.id.wyfb_tab);
            ts_biao = (TextView) findViewById(R.id.ts_biao);
            quhuan_tab_3 = (TextView) findViewById(R.id.quhuan_tab_3);
            quhuan_tab_6 = (TextView) findViewById(R.id.quhuan_tab_6);
            quhuan_tab_12 = (TextView) findViewById(R.id.quhuan_tab_12);
            mj_biao = (TextView) findViewById(R.id.mj_biao);

            gymy_quhuazhouqi3 = (TextView) findViewById(R.id.gymy_quhuazhouqi3); //供应面积与去化周期比
            pjqh_taoshu3 = (TextView) findViewById(R.id.pjqh_taoshu3); //月均套数去化
            tsqh_zhouqi3 = (TextView) findViewById(R.id.tsqh_zhouqi3); //套数去化周期

            recyclerView_yuzhen = (RecyclerView) findViewById(R.id.recyclerView_yuzhen);//预展
            recyclerView_qiye = (RecyclerView) findViewById(R.id.recyclerView_qiye);//企业开发
            recyclerView_huxing = (RecyclerView) findViewById(R.id.recyclerView_huxing);//户型
            recyclerView_kaipan = (RecyclerView) findViewById(R.id.recyclerView_kaipan);
            showLP();


            //最早开盘
            Date date = new Date(rowsBean.getZzkp());
            // Opening times are formatted as yyyy-MM-dd in the device's default time zone.
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String stZzkp = sDateFormat.format(date);
            //最新开盘
            Date date0 = new Date(rowsBean.getZwkp());
            SimpleDateFormat sDateFormat0 = new SimpleDateFormat("yyyy-MM-dd");
            String stZwkp = sDateFormat0.format(date0);
            //适配字段
            mTextViews[0].setText("推广名:     " + rowsBean.getTgm());
            mTextViews[1].setText("项目名称:     " + rowsBean.getXmm());
            mTextViews[2].setText("所属区域:     " + rowsBean.getQx());
            mTextViews[3].setText("板块:      " + rowsBean.getBk());
            // A null or empty phone shows "--". The address is only checked for null, so an empty
            // address shows a bare label.
            if(rowsBean.getXscdh()!=null&& !TextUtils.isEmpty(rowsBean.getXscdh())) {
                mTextViews[5].setText("销售处电话:     " + rowsBean.getXscdh());
            }else{

                mTextViews[5].setText("销售处电话:     --" );
            }
            if(rowsBean.getXscdz()!=null){

                mTextViews[4].setText("售处地址:     " + rowsBean.getXscdz());
            }else {

                mTextViews[4].setText("售处地址:     --" );
            }
            // The placeholder day the server sends for a missing opening date is shown as "--".
            if("1900-01-01".equals(stZzkp)){
                mTextViews[6].setText("最早开盘:     --");
            }else {
                mTextViews[6].setText("最早开盘:     " + stZzkp);
            }

            if("1900-01-01".equals(stZwkp)){

                mTextViews[7].setText("最新开盘:     --");

            }else{
                mTextViews[7].setText("最新开盘:     " +stZwkp);
            }
            mTextViews[8].setText("项目公司:     " + rowsBean.getKfs());


            //************最早最新开盘************

            lopankaipanDetailsAdapter = new LopankaipanDetailsAdapter(R.layout.item_kaipan, null);
            // The adapters start with no data and are filled by message 2.
            recyclerView_kaipan.setAdapter(lopankaipanDetailsAdapter);
            recyclerView_kaipan.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            lopanqiyeDetailsAdapter = new LopanqiyeDetailsAdapter(R.layout.item_loupanqiye, null);
            //解决滚动冲突
            recyclerView_qiye.setNestedScrollingEnabled(false);
            recyclerView_qiye.setAdapter(lopanqiyeDetailsAdapter);
            recyclerView_qiye.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

            lopanhuxingDetailsAdapter = new LopanhuxingDetailsAdapter(R.layout.item_zhulihuxing, null);
            //解决滚动冲突
            recyclerView_huxing.setNestedScrollingEnabled(false);
            recyclerView_huxing.setAdapter(lopanhuxingDetailsAdapter);
            // Main room types are laid out two per row.
            recyclerView_huxing.setLayoutManager(new GridLayoutManager(this, 2));


            // Message 1 starts the detail request with rowsBean's promotion name.
            pHandler.sendEmptyMessage(1);


        }
        // Six seconds after init, if no non-null body has arrived, the indicator is hidden and a
        // network hint is shown. The request keeps running, so a later response still renders the
        // screen.
        pHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isSucessful) {

                    dismissLP();
                    RxToast.showShort("请检查网络");
                }
            }
        }, 6000);


    }

    @Override
    public WidgetBar createToolBar() {
        // Sets the toolbar title to the project details heading.
        return mWidgetBar.setWidgetBarTitle("楼盘详情");

    }


    @Override
    protected void showLP() {
        // Shows the loading indicator; init calls it before the request starts.
        super.showLP();
    }

    @Override
    protected void dismissLP() {
        // Hides the loading indicator; the success callback and the timeout both call it.
        super.dismissLP();
    }
}
