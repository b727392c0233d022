/*
 * Drives a statistics screen that queries a summary service and shows the result both as a table
 * and as a chart in a WebView. Filter state lives in jieshouevent, a ShaixuanEvent. The defaults
 * in chushizhi or chushizhibk create it, and shanxuan replaces it when the filter screen or the
 * query button posts one with code 11. The axis popups write request keys into zongzhoucanshu and
 * congzongzhoucanshu, and startdata turns these plus the event into OkGo parameters. A successful
 * response fills TongjizonglanAdapter, and Gongxiaotu delivers chart series into result2, which
 * the Excel export reads.
 */
package com.example.myself.jingangshi.tongji;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.adapter.CommonDropDownAdapter;
import com.example.myself.jingangshi.adapter.TJRecyclerViewAdapter;
import com.example.myself.jingangshi.adapter.TJRecyclerViewAdapter2;
import com.example.myself.jingangshi.adapter.TongjizonglanAdapter;
import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.dialog.SelectTongjiPopupWindow;
import com.example.myself.jingangshi.ditu.Gongxiaotu;
import com.example.myself.jingangshi.model.BankuaixzBean;
import com.example.myself.jingangshi.model.CityfangwuTypeBean;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.MessageEvent;
import com.example.myself.jingangshi.model.ShaixuanEvent;
import com.example.myself.jingangshi.model.ZongheSearchBean;
import com.example.myself.jingangshi.utils.AssetsDBUtils;
import com.example.myself.jingangshi.utils.ImageUtils;
import com.example.myself.jingangshi.utils.OnItemClickListener;
import com.example.myself.jingangshi.utils.TJZQUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selnenia.common.utils.SPUtil;
import com.selnenia.widget.dialog.loaddialog.LoadDialog;
import com.selnenia.widget.toast.RxToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so initjiant can send the axis labels, query button, date
 * fields, save-image button and period tabs to the single onClick switch.
 */
public class TongjizonglanActivity2 extends AppCompatActivity implements View.OnClickListener {
    RecyclerView hengxiang_tongji;
    TextView tj_zz;
    TextView sjbg_txt;
    TextView tblx_txt;
    TextView shaixuan;
    TextView tj_czz;
    TextView tj_cjmj;
    ImageView fanhui;
    RelativeLayout bg_rel;
    TextView save_excel;
    TextView open_excel;
    TextView start_day;
    TextView start_day2;
    TextView save_tupian;
    /**
     * Secondary-axis key sent as y2Field. startdata sets it to "" when tj_czz reads "无", and
     * otherwise copies congzongzhoucanshu.
     */
    private String y2Field = "";
    //时间周期
    private String tjzq = "";
    //统计时间
    private String statDate = "";
    //区县
    private String mqx = "";
    //板块
    private String mbk = "";
    //微板块
    private String wbk = "";
    /**
     * Project filter value. It is sent under whichever parameter name PNAME_TGM holds.
     */
    private String pname_tgm = "";
    private String tgm = "";
    //物业类型
    private String wyType = "";
    //成交
    private String chengjiao = "";
    //供应
    private String gongyin = "";

    private static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-d");
    /**
     * Request parameter name for the project filter: "pname" when the event's match mode is
     * "pname", and "tgm" in every other case, including an empty mode.
     */
    private String PNAME_TGM;
    /**
     * Main-axis key taken from a sticky MessageEvent. It stays "qx" unless onMessagents overwrites
     * it, and chushizhibk receives it when ischushi is false at startup.
     */
    String bkxz = "qx";
    TimePickerView pvTime;
    /**
     * Period key to tab map, filled in onCreate. SelectTongjiPopupWindow reads it to find the
     * selected tab and to mark one.
     */
    Map<String, TextView> zqTVMap = new HashMap<>();
    private PopupWindow mPopupWindowtime, mPopupWindowtime2;
    private RecyclerView lvPopWindowList, lvPopWindowList2;
    private ArrayList<CityfangwuTypeBean> fangwuleixin = new ArrayList<>();
    /**
     * Key sent as y1Field. It starts as "statDate", which is index 0 of duiyinzhi and matches the
     * default label 时间周期.
     */
    private String zongzhoucanshu = "statDate";
    /**
     * Secondary-axis key. It stays empty until the second popup sets it, so y2Field is also empty
     * until then.
     */
    private String congzongzhoucanshu = "";
    /**
     * Labels aligned by index with duiyinzhi. Picking position 2 ("板块") shows that label and sets
     * the key to "bk". Both popups depend on this alignment, so the two arrays must change
     * together.
     */
    private String[] zongzhoudata = {"时间周期", "区县", "板块", "微板块", "项目", "面积段（默认）", "单价段（默认）", "总价段（默认）", "物业项"};
    private String[] duiyinzhi = {"statDate", "qx", "bk", "wbk", "tgm", "mjd", "jjd", "zjd", "wy"};
    RecyclerView ln_wy;
    CheckBox cj_1, cj_2;
    CheckBox cj_3, cj_4;
    CheckBox gy_1, gy_2;
    CheckBox gy_3, gy_4;
    TextView xuanze_content;
    Button tongji;
    WebView web_tongji;
    ProgressBar dengdai;
    LinearLayout cz_excel, cz_tupian;
    TextView z_month, z_year;
    String picPath;
    /**
     * When true at startup, onCreate loads the time-period defaults. A sticky MessageEvent
     * delivered during register sets it to false, so the sector defaults load instead.
     */
    private Boolean ischushi = true;
    /**
     * Current filter. The defaults build it, shanxuan replaces it, and the filter button, the
     * query button and startdata read it.
     */
    ShaixuanEvent jieshouevent;
    /**
     * Code of the last event accepted by shanxuan. Only code 11 is accepted there.
     */
    int jieshoushuzu = 10;
    private String[] zongzhoudata2 = {"时间周期", "区县", "板块", "微板块", "项目", "面积段（默认）", "单价段（默认）", "总价段（默认）", "物业项"};
    //纵轴
    String mtjzz = "时间周期";
    //从纵轴
    String mtjczz = "无";
    /**
     * Chart series returned by Gongxiaotu. The callback treats index 0 as categories, 1 as supply
     * area, 2 as deal area and 3 as deal average price. The export reads indices 0 to 8. The field
     * stays null until the first callback.
     */
    List<String>[] result2;
    private int cityId;
    private LoadDialog mLoadDialog;
    TJRecyclerViewAdapter tjRecyclerViewAdapter;
    TJRecyclerViewAdapter2 tjRecyclerViewAdapter2;
    TJRecyclerViewAdapter2 tjRecyclerViewAdapter3;
    /**
     * Share-basis flag parsed from the event in startdata and sent as isGQJS.
     */
    private int isGQJS;
    private String[] strings;
    TongjizonglanAdapter tongjizonglanAdapter;
    /**
     * Rows of the last successful response. The query button reuses them to rebuild the table
     * before the new response arrives.
     */
    private List<ZongheSearchBean.RowsBean> rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongjizonglan);
        mLoadDialog = new LoadDialog(this, true, "", R.color.colorPrimary);
        hengxiang_tongji = findViewById(R.id.hengxiang_tongji);
        tj_zz = findViewById(R.id.tj_zz);
        sjbg_txt = findViewById(R.id.sjbg_txt);
        tblx_txt = findViewById(R.id.tblx_txt);
        shaixuan = findViewById(R.id.shaixuan);
        tj_czz = findViewById(R.id.tj_czz);
        fanhui = findViewById(R.id.fanhui);
        bg_rel = findViewById(R.id.bg_rel);
        save_excel = findViewById(R.id.save_excel);
        open_excel = findViewById(R.id.open_excel);
        start_day = findViewById(R.id.start_day);
        start_day2 = findViewById(R.id.start_day2);
        save_tupian = findViewById(R.id.save_tupian);
        cz_excel = findViewById(R.id.cz_excel);
        cz_tupian = findViewById(R.id.cz_tupian);
        ln_wy = findViewById(R.id.ln_wy);
        dengdai = findViewById(R.id.dengdai);
        z_month = findViewById(R.id.z_month);
        z_year = findViewById(R.id.z_year);
        web_tongji = findViewById(R.id.web_tongji);
        xuanze_content = findViewById(R.id.xuanze_content);
        cj_1 = findViewById(R.id.cj_1);
        cj_2 = findViewById(R.id.cj_2);
        cj_3 = findViewById(R.id.cj_3);
        cj_4 = findViewById(R.id.cj_4);
        gy_1 = findViewById(R.id.gy_1);
        gy_2 = findViewById(R.id.gy_2);
        gy_3 = findViewById(R.id.gy_3);
        gy_4 = findViewById(R.id.gy_4);
        tongji = findViewById(R.id.tongji);
        // Registration comes before the ischushi check on purpose. A sticky MessageEvent for a
        // main-thread subscriber is delivered inside register() when called on the main thread, so
        // onMessagents can change ischushi and bkxz before the branch below reads them.
        EventBus.getDefault().register(this);
        //周期切换
        zqTVMap.put("month", z_month);
        zqTVMap.put("year", z_year);
        // Month tab starts selected, matching the "月" period in the default event.
        z_month.setSelected(true);
        z_year.setSelected(false);
        // Both popups are built now, so mPopupWindowtime and mPopupWindowtime2 exist before tj_zz
        // or tj_czz can be clicked.
        initPopupWindow();
        initPopupWindow2();
        initjiant();
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        hengxiang_tongji.setLayoutManager(layoutManager2);

        // The true branch loads the time-period defaults. The false branch loads defaults with the
        // sector key from the sticky event as the main axis. Both branches start a request right
        // away.
        if (ischushi) {
            Log.e("初始", "初始1");
            chushizhi();
        } else {
            Log.e("初始", "初始2");
            chushizhibk(bkxz);
        }
        // Must run before any query click, because onClick casts ln_wy's adapter to
        // CommonCheckAdapter.
        wuye();
        /**
         * 保存 数据
         */
        save_excel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each save gets a new name, for example <storage>/Excel/Person/<millis>biao.xls,
                // so earlier exports are not overwritten.
                String path = getExcelDir() + File.separator + System.currentTimeMillis() + "biao.xls";
                // The path is stored under "lujin" so the open button can find the most recent
                // export.
                SPUtil.getInstance().putString("lujin", path);
                Log.e("myexcel--excelPath--", "" + path);
                SaveToExcelUtil mexcel = new SaveToExcelUtil(TongjizonglanActivity2.this, path);
                // result2 is null until Gongxiaotu has answered once. Every list must be at least
                // as long as result2[0], because index i is read from nine lists.
                if (result2 != null && result2[0].size() > 0) {
                    for (int i = 0; i < result2[0].size(); i++) {
                        // One row per category. Lists 4, 5 and 6 come before list 3 in the
                        // argument order, so the column order in the sheet differs from the index
                        // order.
                        mexcel.writeToExcel(result2[0].get(i), result2[1].get(i), result2[2].get(i), result2[4].get(i), result2[5].get(i),
                                result2[6].get(i), result2[3].get(i), result2[7].get(i), result2[8].get(i));
                    }
                    RxToast.showShort("保存成功");
                } else {
                    RxToast.showShort("暂无数据");
                }
            }
        });
        /**
         *打开数据
         */
        open_excel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = Environment.getExternalStorageDirectory().toString();
                // Reads the last export path. Without a prior save the user is told to save first.
                String string = SPUtil.getInstance().getString("lujin");
                if (TextUtils.isEmpty(string) || string == null) {
                    RxToast.showShort("请先保存数据");
                } else {
                    File file = new File(string);
                    Log.e("myexcel----", "" + string);
                    // Hands the file to an external viewer through openFile.
                    openFile(TongjizonglanActivity2.this, file.toString());
                }

            }
        });
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /*
        筛选
         */
        shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TongjizonglanActivity2.this, SelectTongjiPopupWindow.class);
                // With no event yet, the filter screen opens without extras. The defaults set
                // jieshouevent in onCreate, so it is normally present.
                if (jieshouevent != null) {
                    intent.putExtra("dyType", jieshouevent.getDyType());
                    //对应板块，区县，微板块
                    intent.putExtra("dy", jieshouevent.getCh_diqu());
                    //开始时间
                    intent.putExtra("ks_time", jieshouevent.getCh_ks_time());
                    //结束时间
                    intent.putExtra("js_time", jieshouevent.getCh_js_time());
                    //日季度年
                    intent.putExtra("zq", jieshouevent.getZhouqi());
                    intent.putExtra("wy", jieshouevent.getCh_wy_type());
                    intent.putExtra("jituan", jieshouevent.getCh_jituan());
                    intent.putExtra("quanyi", jieshouevent.getCh_quanyi());
                    intent.putExtra("xmpp", jieshouevent.getPipei());
                    intent.putExtra("gy", jieshouevent.getCh_gy());
                    intent.putExtra("mj", jieshouevent.getCh_mj());
                    intent.putExtra("cj", jieshouevent.getCh_cj());
                }
                // The filter screen returns its choice as a ShaixuanEvent on EventBus, handled in
                // shanxuan, not as an activity result.
                startActivity(intent);
            }
        });
        // Reads property usages for the current city from the local database into fangwuleixin.
        initfangwuleixin();
    }

    /**
     * Fills ln_wy with a three-column checklist of AppCache.mWybean. The query button joins the
     * checked values with commas into the event's property-type field.
     */
    private void wuye() {
        ln_wy = findViewById(R.id.ln_wy);
        ln_wy.setLayoutManager(new GridLayoutManager(this, 3));
        final CommonCheckAdapter wyAdapter = new CommonCheckAdapter(this, AppCache.mWybean);
        wyAdapter.setItemClickListener(new RecyclerViewOnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Toggles the row's entry in the adapter's Maps. notifyItemChanged then rebinds
                // the row, so its CheckBox shows the new state.
                wyAdapter.setSelectItem(position);
            }
        });
        ln_wy.setAdapter(wyAdapter);

    }

    /**
     * 保存
     *
     * @return
     */
    public static String getExcelDir() {
        String sdRootDir = Environment.getExternalStorageDirectory().toString();
        File dir = new File(sdRootDir + File.separator + "Excel" + File.separator + "Person");
        if (dir.exists()) {
            return dir.toString();
        } else {
            dir.mkdirs();
            Log.e("BAG", "保存路径不存在,");
            return dir.toString();
        }
    }

    /**
     * 打开  Uri
     *
     * @param context
     * @param filePath
     */
    public static void openFile(Context context, String filePath) {

        if (Build.VERSION.SDK_INT >= 24) {
            // The authority must match a provider declared in the manifest, and the file must sit
            // under one of its configured paths. Otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri apkUri = FileProvider.getUriForFile(context, "com.example.myself.jingangshi.provider", new File(filePath));
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(apkUri, MapTable.getMIMEType(filePath));
                context.startActivity(intent);
                Intent.createChooser(intent, "请选择对应的软件打开该附件！");
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "sorry附件不能打开，请下载相关软件！", Toast.LENGTH_SHORT).show();
            }

        } else {
            try {
                Uri apkUri = FileProvider.getUriForFile(context, "com.example.myself.jingangshi.provider", new File(filePath));

                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(apkUri, MapTable.getMIMEType(filePath));
                context.startActivity(intent);
                Intent.createChooser(intent, "请选择对应的软件打开该附件！");
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "sorry附件不能打开，请下载相关软件！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessagents(MessageEvent event) {
        Log.e("这里进来了", "我注接23受到了" + event.getMessage());
        MessageEvent stickyEvent = EventBus.getDefault().removeStickyEvent(MessageEvent.class);
        if (stickyEvent != null) {
            ischushi = false;
            tj_zz.setText("" + event.getMessage());
            // 执行获取版块名称
            bkxz = AppCache.APP_SUPPORT_BANKUAI.get(event.getMessage());
            zongzhoucanshu = bkxz;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shanxuan(ShaixuanEvent event) {
        if (event.getShanxuan() == 11) {
            ischushi = true;
            jieshouevent = event;
            jieshoushuzu = jieshouevent.getShanxuan();
            // Builds the condition summary. With main axis 区县, secondary 无, times A and B and
            // period 月, it starts "纵轴(区县);时间(A_B);". The period appears only when either axis is
            // 时间周期. Blank filters are skipped. The basis shows when a company is set or the main
            // axis is 企业: "1" gives 权益, "2" gives 流量, and anything else gives 操盘.
            xuanze_content.setText("纵轴("
                    + tj_zz.getText() + ");"
                    + ("无".equals(tj_czz.getText()) ? "" : ("从纵轴(" + tj_czz.getText() + ");"))
                    + "时间(" + event.getCh_ks_time() + "_" + event.getCh_js_time() + ");"
                    + (("时间周期".equals(tj_zz.getText()) || "时间周期".equals(tj_czz.getText())) ? ("时间周期(" + event.getZhouqi() + ");") : "")
                    + (StringUtils.isBlank(event.getCh_diqu()) ? "" : (("xm".equals(event.getDyType()) ? "项目" : "地区") + "(" + event.getCh_diqu() + ");"))
                    + (StringUtils.isBlank(event.getCh_jituan()) ? ""
                    : "企业(" + event.getCh_jituan() + ");")
                    + (StringUtils.isBlank(event.getCh_jituan())
                    && !"企业".equals(tj_zz.getText().toString())
                    ? "" :
                    ("口径(" + (("1".equals(event.getCh_quanyi()) ? "权益" : ("2".equals(event.getCh_quanyi()) ? "流量" : "操盘"))) + ");"))
                    + (StringUtils.isBlank(event.getCh_wy_type()) ? ""
                    : ("物业类型(" + event.getCh_wy_type() + ");"))
                    + (StringUtils.isBlank(event.getCh_gy()) ? ""
                    : ("均价(" + event.getCh_gy() + ");"))
                    + (StringUtils.isBlank(event.getCh_cj()) ? ""
                    : ("总价(" + event.getCh_cj() + ");"))
                    + (StringUtils.isBlank(event.getCh_mj()) ? "" : ("面积(" + event.getCh_mj() + ")")));
            // Only a warning. The event is already stored and the summary already changed.
            if (event.getCh_diqu() == null ||
                    event.getCh_jituan() == null
                    || event.getCh_ks_time().equals("请选择") || event.getCh_js_time().equals("请选择")
                    || event.getCh_wy_type() == null ||
                    event.getCh_gy() == null || event.getCh_cj() == null ||
                    event.getCh_mj() == null) {
                RxToast.showShort("请筛选条件");
            }
        }
    }

    /**
     * Turns the event into request parameters and fetches ZongheSearchBean. y2f is sent as
     * y1Field. On success it fills the table, and on the first success it also sets up the chart
     * callback and the table/chart tabs.
     */
    private void startdata(ShaixuanEvent jieshouevent, String y2f) {
        Log.e("初始", "初始3");

        // NumberUtils.toInt returns the default for null, blank or non-numeric text. So "" gives 1
        // and "2" gives 2.
        isGQJS = NumberUtils.toInt(jieshouevent.getCh_quanyi(), 1);
        if (tj_czz.getText().toString().equals("无")) {
            y2Field = "";
        } else {
            y2Field = congzongzhoucanshu;
        }
        // Maps the Chinese period to the service key, for example "季度" to "quarter". Any other
        // text sends an empty tjzq.
        if (jieshouevent.getZhouqi().equals("日")) {
            tjzq = "day";
        } else if (jieshouevent.getZhouqi().equals("周")) {
            tjzq = "week";
        } else if (jieshouevent.getZhouqi().equals("月")) {
            tjzq = "month";
        } else if (jieshouevent.getZhouqi().equals("季度")) {
            tjzq = "quarter";
        } else if (jieshouevent.getZhouqi().equals("年")) {
            tjzq = "year";
        } else {
            tjzq = "";
        }
        // Returns before the loading dialog is shown, so no dismiss is needed here.
        if (jieshouevent.getCh_ks_time().equals("请选择") || jieshouevent.getCh_js_time().equals("请选择")) {
            RxToast.showShort("请选择时间");
            return;
        }
        // Range sent as "start_end", for example "A_B".
        statDate = jieshouevent.getCh_ks_time() + "_" + jieshouevent.getCh_js_time();
        // Only the field matching dyType is written. The others are fields and keep values from
        // earlier calls, so a "qx" filter followed by a "bk" filter sends both values.
        if (jieshouevent.getDyType().equals("qx")) {
            mqx = jieshouevent.getCh_diqu();
        } else if (jieshouevent.getDyType().equals("bk")) {
            mbk = jieshouevent.getCh_diqu();
        } else if (jieshouevent.getDyType().equals("wbk")) {
            wbk = jieshouevent.getCh_diqu();
        } else if (jieshouevent.getDyType().equals("xm")) {
            pname_tgm = jieshouevent.getCh_diqu();
        }
        if (jieshouevent.getPipei().equals("pname")) {
            PNAME_TGM = "pname";
        } else {
            PNAME_TGM = "tgm";
        }
        if (statDate.equals("请选择_请选择")) {
            RxToast.showShort("请选择时间");
        } else {
            Log.e("y2的值", "" + y2f);
            // Shown before the request. Both onSuccess branches and onError dismiss it.
            showLP();
            OkGo.<ZongheSearchBean>get(Constants.BASE_URL + Constants.ZONGHESEARCH)
                    .tag(this)
                    .params("isGQJS", isGQJS)
                    .params("y1Field", y2f)
                    .params("y2Field", y2Field)
                    .params("tjzq", tjzq)
                    .params("statDate", statDate)
                    .params("qx", mqx)
                    .params("bk", mbk)
                    .params("wbk", wbk)
                    .params(PNAME_TGM, pname_tgm)
                    .params("wy", jieshouevent.getCh_wy_type())
                    .params("ls", "基础配套，商品房，商品配套")
                    .params("jjd", jieshouevent.getCh_gy())
                    .params("zjd", jieshouevent.getCh_cj())
                    .params("mjd", jieshouevent.getCh_mj())
                    .params("s_jyzt", "成交")
                    .params("qy",jieshouevent.getCh_jituan())
                    .params("joinType", "gq")//项目股权还是权益
                    .execute(new JsonCallback<ZongheSearchBean>() {
                        @Override
                        public void onSuccess(Response<ZongheSearchBean> response) {
                            ZongheSearchBean body = response.body();
                            List<ZongheSearchBean.RowsBean> rows1 = body.getRows();
                            // Null rows leave the table as it was and only prompt the user.
                            if (rows1 == null) {
                                RxToast.showShort("请选择好条件");
                                dismissLP();
                            } else {
                                rows = rows1;
                                // Only the first success with no adapter creates it, registers the
                                // chart listener and wires the tabs. Later responses fall through
                                // to setList. The query button may replace tongjizonglanAdapter
                                // first, in which case setList feeds that new adapter.
                                if (tongjizonglanAdapter == null) {
                                    if (hengxiang_tongji != null) {

                                        // Header labels: slot 0 holds the secondary-axis label,
                                        // and slots 1 and 2 list all four measures, so the first
                                        // table shows every column.
                                        strings = new String[4];
                                        strings[0] = mtjczz;
                                        strings[1] = "面积套数均价总额";
                                        strings[2] = "面积套数均价总额";
                                        Log.e("开始的数据", strings[1] + "//" + strings[2]);
                                        tongjizonglanAdapter = new TongjizonglanAdapter(rows, strings);
                                        hengxiang_tongji.setAdapter(tongjizonglanAdapter);
                                        // Asks Gongxiaotu for chart series keyed by the main axis.
                                        // The listener registered next receives them as a
                                        // List<String>[].
                                        Gongxiaotu.getInstance().tubiaoData(TongjizonglanActivity2.this, jieshouevent.getCh_wy_type(), "", y2f);
                                        Gongxiaotu.getInstance().setmData(new Gongxiaotu.MData() {
                                            @Override
                                            public void getdata(List<String>[] result) {
                                                result2 = result;
                                                Log.e("表格进来了", "表格进来了");
                                                // Turns a list's toString into a JavaScript string
                                                // array for the WebView. For example "[A, B]"
                                                // becomes "['A','B']". An element containing ", "
                                                // would also be split.
                                                String strings = (result[0] + "").replace(", ", "','").replace("[", "['").replace("]", "']");
                                                //供应面積
                                                String sth = result[1] + "";
                                                //成交面積
                                                String cjmj = result[2] + "";
                                                //成交均价
                                                String cjjj = result[3] + "";
                                                // Two series in m² and one in 元/m². The categories
                                                // and three data strings come from result indices 0
                                                // to 3.
                                                Gongxiaotu.getInstance().getWebSettings(web_tongji,
                                                        "供应面积", "成交面积", "成交均价",
                                                        strings, sth, cjmj, "单位：m²", "单位：元/m²",
                                                        cjjj);
                                            }
                                        });
                                        // Table tab: shows the table and Excel controls, hides the
                                        // chart, and marks this tab green.
                                        sjbg_txt.setOnClickListener(
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        cz_excel.setVisibility(View.VISIBLE);
                                                        cz_tupian.setVisibility(View.GONE);
                                                        web_tongji.setVisibility(View.GONE);
                                                        bg_rel.setVisibility(View.VISIBLE);
                                                        sjbg_txt.setBackgroundResource(R.drawable.credit_green);
                                                        tblx_txt.setBackgroundResource(R.drawable.credit_blue);
                                                    }
                                                }
                                        );
                                        // Chart tab: the reverse of the table tab.
                                        tblx_txt.setOnClickListener(
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        cz_tupian.setVisibility(View.VISIBLE);
                                                        cz_excel.setVisibility(View.GONE);
                                                        bg_rel.setVisibility(View.GONE);
                                                        web_tongji.setVisibility(View.VISIBLE);
                                                        sjbg_txt.setBackgroundResource(R.drawable.credit_blue);
                                                        tblx_txt.setBackgroundResource(R.drawable.credit_green);
                                                    }
                                                }
                                        );

                                    }
                                }
                                if (rows != null) {
                                    tongjizonglanAdapter.setList(rows);
                                }
                                try {
                                    Thread.sleep(2000);
                                    dismissLP();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                Log.e("搜索", "搜索l" + body.toString());
                            }
                        }

                        @Override
                        public void onError(Response response) {
                            super.onError(response);
                            ProjectApp.getInstance().setRefreshShopCart(false);
                            dismissLP();
                        }
                    });
        }
    }

    /**
     * Creates the month picker with the current date as default and fixed lower and upper bounds.
     * It then routes every clickable control to onClick and both checkbox groups to their
     * listeners.
     */
    private void initjiant() {

        Calendar instance = Calendar.getInstance();
        /*选择时间范围*/
        Calendar instance1 = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 is December.
        instance1.set(2013, 0, 23);
        Calendar instance2 = Calendar.getInstance();
        instance2.set(2029, 11, 28);
        pvTime = SelectTongjiPopupWindow.mkTimePick(this, "month", instance, instance1, instance2);
        z_month.setOnClickListener(this);
        z_year.setOnClickListener(this);
        tj_zz.setOnClickListener(this);
        tj_czz.setOnClickListener(this);
        tongji.setOnClickListener(this);
        save_tupian.setOnClickListener(this);
        start_day.setOnClickListener(this);
        start_day2.setOnClickListener(this);
        cj_1.setOnCheckedChangeListener(cjCheckedListener);
        cj_2.setOnCheckedChangeListener(cjCheckedListener);
        cj_3.setOnCheckedChangeListener(cjCheckedListener);
        cj_4.setOnCheckedChangeListener(cjCheckedListener);
        gy_1.setOnCheckedChangeListener(gyCheckedListener);
        gy_2.setOnCheckedChangeListener(gyCheckedListener);
        gy_3.setOnCheckedChangeListener(gyCheckedListener);
        gy_4.setOnCheckedChangeListener(gyCheckedListener);
    }

    /**
     * 成交条件
     */
    private CompoundButton.OnCheckedChangeListener cjCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!isChecked) {
                boolean menu_1 = cj_1.isChecked();
                boolean menu_2 = cj_2.isChecked();
                boolean menu_3 = cj_3.isChecked();
                boolean menu_4 = cj_4.isChecked();
                cj_1.setChecked(menu_1);
                cj_2.setChecked(menu_2);
                cj_3.setChecked(menu_3);
                cj_4.setChecked(menu_4);
            }
        }
    };
    /**
     * 供应条件
     */
    private CompoundButton.OnCheckedChangeListener gyCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!isChecked) {
                boolean menu_1 = gy_1.isChecked();
                boolean menu_2 = gy_2.isChecked();
                boolean menu_3 = gy_3.isChecked();
                boolean menu_4 = gy_4.isChecked();
                gy_1.setChecked(menu_1);
                gy_2.setChecked(menu_2);
                gy_3.setChecked(menu_3);
                gy_4.setChecked(menu_4);
            }
        }
    };

    /**
     * Requires AppCache.getBankuai() to hold at least one entry, since the city id comes from
     * entry 0. The query reads every row of spf_sys_city_usages, and only rows whose cityId equals
     * that id are kept.
     */
    private void initfangwuleixin() {
        cityId = ((BankuaixzBean) AppCache.getBankuai().get(0)).getCityId();
        Log.e("板块的id", ("" + cityId));
        SQLiteDatabase rdb = SQLiteDatabase.openOrCreateDatabase(AssetsDBUtils.getPath(TongjizonglanActivity2.this), null);
        String sql = "select * from spf_sys_city_usages " +
                "where cityId ";
        Cursor cursor = rdb.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("Id"));
            int cityId2 = cursor.getInt(cursor.getColumnIndex("cityId"));
            String clusterKind = cursor.getString(cursor.getColumnIndex("clusterKind"));
            String originalKind = cursor.getString(cursor.getColumnIndex("originalKind"));
            int quickStat = cursor.getInt(cursor.getColumnIndex("quickStat"));
            int sortNo = cursor.getInt(cursor.getColumnIndex("sortNo"));
            String macType = cursor.getString(cursor.getColumnIndex("macType"));
            // The filter is done in Java, so rows for other cities are read and then dropped.
            if (cityId2 == cityId) {
                fangwuleixin.add(new CityfangwuTypeBean(id, cityId2, clusterKind, originalKind, quickStat, sortNo, macType));
            }
        }
        // Both the cursor and the database are closed once the loop ends.
        cursor.close();
        rdb.close();
    }

    /**
     * 根据不同的view，来选择不同的时间周期
     * 切换周期时全部置灰，然后手动设置
     */
    public static void selectTextView(TextView view, Map<String, TextView> tvMap) {
        for (TextView tv : tvMap.values()) {
            if (tv == view) {
                tv.setSelected(true);
            } else {
                tv.setSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tj_zz:
                // Points the label array back to zongzhoudata2 before the main popup opens, so its
                // click handler reads labels from that array.
                zongzhoudata = zongzhoudata2;
                showPopWindow(tj_zz);
                break;
            case R.id.tj_czz:
                showPopWindow2(tj_czz);
                break;
            // Query button. It collects the filters into a new event, rebuilds the table headers
            // from the checkboxes, then starts the request and the chart.
            case R.id.tongji:
                ischushi = true;
                String selectedText = SelectTongjiPopupWindow.getSelectedText(zqTVMap);
                String s = StringUtils.join(((CommonCheckAdapter) ln_wy.getAdapter()).getCheckedValues(), ",");
                // A post from the main thread to a main-thread subscriber is handled immediately,
                // so shanxuan has replaced jieshouevent and the summary before the next line runs.
                // The times come from the date fields, the types come from the checklist (for
                // example "A,B", in no fixed order because it is a HashSet), and the period comes
                // from the selected tab.
                EventBus.getDefault().post(new ShaixuanEvent(jieshouevent.getCh_diqu(), jieshouevent.getCh_jituan(), jieshouevent.getCh_quanyi(),
                        start_day.getText() + "", start_day2.getText() + "", s
                        , jieshouevent.getCh_gy(), jieshouevent.getCh_cj(),
                        jieshouevent.getCh_mj(), selectedText, jieshouevent.getDyType(), jieshouevent.getPipei(), 11));
                //成交属性
                chengjiao = "";
                // Both strings are checked labels joined without a separator. For example, checked
                // labels X and Y give "XY". They become header slots 2 and 1.
                gongyin = "";
                if (cj_1.isChecked()) {
                    chengjiao = chengjiao + cj_1.getText();
                }
                if (cj_2.isChecked()) {
                    chengjiao = chengjiao + cj_2.getText();
                }
                if (cj_3.isChecked()) {
                    chengjiao = chengjiao + cj_3.getText();
                }
                if (cj_4.isChecked()) {
                    chengjiao = chengjiao + cj_4.getText();
                }
                if (gy_1.isChecked()) {
                    gongyin = gongyin + gy_1.getText();
                }
                if (gy_2.isChecked()) {
                    gongyin = gongyin + gy_2.getText();
                }
                if (gy_3.isChecked()) {
                    gongyin = gongyin + gy_3.getText();
                }
                if (gy_4.isChecked()) {
                    gongyin = gongyin + gy_4.getText();
                }
                mtjzz = tj_zz.getText().toString();
                mtjczz = tj_czz.getText().toString();
                if (xuanze_content.getText().equals("")) {
                    RxToast.showShort("请选择筛选条件");
                } else {
                    // statDate still holds the range of the previous startdata call, because the
                    // new request has not run yet.
                    if (statDate.equals("请选择_请选择")) {
                        RxToast.showShort("请选择时间");
                        return;
                    } else {
                        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
                        hengxiang_tongji.setLayoutManager(layoutManager2);

                        String s1[] = new String[4];
                        s1[0] = mtjczz;
                        s1[1] = gongyin;
                        s1[2] = chengjiao;
                        s1[3] = mtjzz;

                        // Rebuilds the table from the previous rows with the new headers. The new
                        // rows reach this adapter through setList when the response arrives.
                        tongjizonglanAdapter = new TongjizonglanAdapter(rows, s1);
                        tongjizonglanAdapter.setList(rows);
                        hengxiang_tongji.setAdapter(tongjizonglanAdapter);
                    }
                }
                // The event just posted carries code 11, so after a normal post this branch runs.
                if (jieshouevent.getShanxuan() == 11) {
                    startdata(jieshouevent, zongzhoucanshu);
                    // Requests the chart again with the current main-axis key and replaces the
                    // listener, so the newest series reach result2 and the WebView.
                    Gongxiaotu.getInstance().tubiaoData(TongjizonglanActivity2.this, jieshouevent.getCh_wy_type(), "", zongzhoucanshu);

                    Gongxiaotu.getInstance().setmData(new Gongxiaotu.MData() {
                        @Override
                        public void getdata(List<String>[] result) {
                            result2 = result;
                            Log.e("表格进来了", "表格进来了" + result[0]);
                            String strings = (result[0] + "").replace(", ", "','").replace("[", "['").replace("]", "']");
                            //供应面積
                            String sth = result[1] + "";
                            //成交面積
                            String cjmj = result[2] + "";
                            //成交均价
                            String cjjj = result[3] + "";
                            Gongxiaotu.getInstance().getWebSettings(web_tongji,
                                    "供应面积", "成交面积", "成交均价",
                                    strings, sth, cjmj, "单位：m²", "单位：元/m²",
                                    cjjj);
                        }
                    });
                } else {
                    RxToast.showShort("请选择条件");
                }
                break;
            case R.id.start_day:
                // The shared picker writes the chosen value into the field it was shown for.
                pvTime.show(start_day);
                break;
            case R.id.start_day2:
                pvTime.show(start_day2);
                break;
            case R.id.save_tupian:
                savetubiao();
                break;
            // Switches the picker to month granularity, marks the tab, and resets both date fields
            // to the default [start, end] for the "month" key.
            case R.id.z_month:
                z_month.setSelected(true);
                z_year.setSelected(false);
                pvTime = SelectTongjiPopupWindow.mkTimePick(TongjizonglanActivity2.this, "month", null, null, null);
                String key1 = SelectTongjiPopupWindow.selectKey((TextView) v, zqTVMap);
                String[] defaultTime1 = SelectTongjiPopupWindow.getDefaultTime(key1);
                start_day.setText(defaultTime1[0]);
                start_day2.setText(defaultTime1[1]);
                break;
            // Same as the month tab, with year granularity and the "year" key.
            case R.id.z_year:
                z_month.setSelected(false);
                z_year.setSelected(true);
                pvTime = SelectTongjiPopupWindow.mkTimePick(TongjizonglanActivity2.this, "year", null, null, null);
                String key2 = SelectTongjiPopupWindow.selectKey((TextView) v, zqTVMap);
                String[] defaultTime2 = SelectTongjiPopupWindow.getDefaultTime(key2);
                start_day.setText(defaultTime2[0]);
                start_day2.setText(defaultTime2[1]);
                break;
        }
    }

    /**
     * The work is posted to a main-thread Handler, so it runs after this click returns, and the
     * toast appears before the image is written. The activity finishes right after the share
     * chooser starts.
     */
    private void savetubiao() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                picPath = ImageUtils.viewSaveToImage2(web_tongji, System.currentTimeMillis() + "", TongjizonglanActivity2.this);
                Uri apkUri;
                // API 24+ shares a FileProvider content URI. Older versions share a file URI.
                if (Build.VERSION.SDK_INT >= 24) {
                    apkUri = FileProvider.getUriForFile(getApplicationContext(), "com.example.myself.jingangshi.provider", new File(picPath));
                } else {
                    apkUri = Uri.fromFile(new File(picPath));
                }
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);
                share_intent.putExtra(Intent.EXTRA_STREAM, apkUri);
                share_intent.setType("image/*");
                share_intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share_intent, "分享到 "));
                finish();
            }
        };
        new Handler().post(runnable);
        RxToast.showShort("保存成功");
    }

    /**
     * Builds the default filter and starts the first request. If the start year and month are Y
     * and M and the end values are Y2 and M2, the range becomes "Y-M" to "Y2-M2" with a monthly
     * period.
     */
    private void chushizhi() {
        //获取默认时间周期
        Map<String, Object> defaultTJZQ = TJZQUtils.getDefaultTJZQ();
        // The arguments are, in order: region, company, basis, start, end, property types, average
        // price, total price, area, period, region type, match mode, code. The empty basis is sent
        // as isGQJS 1, and the empty match mode selects "tgm".
        jieshouevent = new ShaixuanEvent("",
                "", "", defaultTJZQ.get("startYearOfMS") + "-"
                + defaultTJZQ.get("startMonthOfMS"),
                defaultTJZQ.get("endYearOfMS") + "-"
                        + defaultTJZQ.get("endMonthOfMS"),
                "",
                "", "", "",
                "月", "qx", "", 11);
        // Checks every supply and deal box so the first table offers every column.
        gy_1.setChecked(true);
        cj_1.setChecked(true);
        gy_2.setChecked(true);
        cj_2.setChecked(true);
        gy_3.setChecked(true);
        cj_3.setChecked(true);
        gy_4.setChecked(true);
        cj_4.setChecked(true);
        // startdata reads the event, not the date fields, so setting the fields afterwards does
        // not affect this request.
        startdata(jieshouevent, zongzhoucanshu);
        String timestitle = defaultTJZQ.get("startYearOfMS") + "-" + defaultTJZQ.get("startMonthOfMS") + "_"
                + defaultTJZQ.get("endYearOfMS") + "-" + defaultTJZQ.get("endMonthOfMS");
        xuanze_content.setText("纵轴(时间周期);周期类型(月);时间范围(" + timestitle + ")");

        start_day.setText(defaultTJZQ.get("startYearOfMS") + "-"
                + defaultTJZQ.get("startMonthOfMS"));
        start_day2.setText(defaultTJZQ.get("endYearOfMS") + "-"
                + defaultTJZQ.get("endMonthOfMS"));
    }

    protected void showLP() {
        mLoadDialog.show();
    }

    protected void dismissLP() {
        mLoadDialog.dismiss();
    }

    /**
     * Same defaults as chushizhi, but the request uses the sector key as y1Field. onMessagents has
     * already copied that key into zongzhoucanshu, so later queries keep the same main axis.
     */
    private void chushizhibk(String bankuai) {
        ischushi = true;
        gy_1.setChecked(true);
        cj_1.setChecked(true);
        gy_2.setChecked(true);
        cj_2.setChecked(true);
        gy_3.setChecked(true);
        cj_3.setChecked(true);
        gy_4.setChecked(true);
        cj_4.setChecked(true);
        Map<String, Object> defaultTJZQ = TJZQUtils.getDefaultTJZQ();
        jieshouevent = new ShaixuanEvent("",
                "", "", defaultTJZQ.get("startYearOfMS") + "-"
                + defaultTJZQ.get("startMonthOfMS"),
                defaultTJZQ.get("endYearOfMS") + "-"
                        + defaultTJZQ.get("endMonthOfMS"),
                "",
                "", "", "",
                "月", "qx", "", 11);
        String timestitle = defaultTJZQ.get("startYearOfMS") + "-" + defaultTJZQ.get("startMonthOfMS") + "_"
                + defaultTJZQ.get("endYearOfMS") + "-" + defaultTJZQ.get("endMonthOfMS");
        // Reverse lookup from key to display label for the summary. A key missing from
        // APP_SUPPORT_BANKUAITO shows as "null".
        xuanze_content.setText("纵轴(" + AppCache.APP_SUPPORT_BANKUAITO.get(bankuai) + ");周期类型(月);时间范围(" + timestitle + ")");

        start_day.setText(defaultTJZQ.get("startYearOfMS") + "-"
                + defaultTJZQ.get("startMonthOfMS"));
        start_day2.setText(defaultTJZQ.get("endYearOfMS") + "-"
                + defaultTJZQ.get("endMonthOfMS"));
        chengjiao = "";
        gongyin = "";
        mtjzz = tj_zz.getText().toString();
        if (jieshouevent.getShanxuan() == 11) {
            Log.e("bkxz", "" + bankuai);
            startdata(jieshouevent, bankuai);
        } else {
            RxToast.showShort("请选择条件");
        }
    }

    /**
     * Measures the content first, then drops the main-axis popup directly below the anchor with no
     * offset.
     */
    public void showPopWindow(View anchor) {
        View contentView = mPopupWindowtime.getContentView();
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = contentView.getMeasuredWidth();
        int xOff = (anchor.getWidth() - popupWidth) / 2;
        mPopupWindowtime.showAsDropDown(anchor, 0, 0);
    }

    /**
     * 纵轴弹窗布局
     */
    private void initPopupWindow() {
        View popUpView = LayoutInflater.from(this).inflate(R.layout.grid_code_pop_window_relistview, null);
        lvPopWindowList = (RecyclerView) popUpView.findViewById(R.id.lv_pop_window);
        lvPopWindowList.setVerticalScrollBarEnabled(false);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        lvPopWindowList.setLayoutManager(layoutManager2);
        tjRecyclerViewAdapter = new TJRecyclerViewAdapter(zongzhoudata, TongjizonglanActivity2.this);
        tjRecyclerViewAdapter.setList(zongzhoudata);
        lvPopWindowList.setAdapter(tjRecyclerViewAdapter);
        tjRecyclerViewAdapter.setOnItemclickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mPopupWindowtime != null && mPopupWindowtime.isShowing()) {
                    mPopupWindowtime.dismiss();
                }
                tj_zz.setText("" + zongzhoudata[position]);
                zongzhoucanshu = duiyinzhi[position];
                zongzhoudata[position].replace(zongzhoudata[position], "无");
                tjRecyclerViewAdapter.notifyDataSetChanged();
                tjRecyclerViewAdapter.setList(zongzhoudata);
            }
        });
        // Focusable and outside-touchable, with a background drawable, so a tap outside or the
        // back key dismisses it.
        mPopupWindowtime = new PopupWindow(popUpView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindowtime.setOutsideTouchable(true);
        mPopupWindowtime.setBackgroundDrawable(new ColorDrawable());
        mPopupWindowtime.setFocusable(true);
    }

    /**
     * Drops the secondary-axis popup directly below the anchor with no offset.
     */
    public void showPopWindow2(View anchor) {
        View contentView = mPopupWindowtime2.getContentView();
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = contentView.getMeasuredWidth();
        int xOff = (anchor.getWidth() - popupWidth) / 2;
        mPopupWindowtime2.showAsDropDown(anchor, 0, 0);
    }

    /*
    从纵轴
    */
    private void initPopupWindow2() {
        View popUpView = LayoutInflater.from(this).inflate(R.layout.grid_code_pop_window_relistview, null);
        lvPopWindowList2 = (RecyclerView) popUpView.findViewById(R.id.lv_pop_window);
        lvPopWindowList2.setVerticalScrollBarEnabled(false);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        lvPopWindowList2.setLayoutManager(layoutManager2);
        tjRecyclerViewAdapter2 = new TJRecyclerViewAdapter2(zongzhoudata, TongjizonglanActivity2.this);
        lvPopWindowList2.setAdapter(tjRecyclerViewAdapter2);
        tjRecyclerViewAdapter2.setOnItemclickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mPopupWindowtime2 != null && mPopupWindowtime2.isShowing()) {
                    mPopupWindowtime2.dismiss();
                }
                // Shows the chosen label and sets the secondary key from duiyinzhi at the same
                // index. startdata reads it later unless tj_czz reads "无".
                tj_czz.setText("" + zongzhoudata[position]);
                congzongzhoucanshu = duiyinzhi[position];
                // tj_czz has already taken the label. The overwrite lands in a copy of whatever array
                // zongzhoudata refers to now, so neither label array is changed, and the list goes
                // back to zongzhoudata2.
                zongzhoudata = zongzhoudata.clone();
                zongzhoudata[position] = "无";
                if (zongzhoudata[position].equals("无")) {
                    zongzhoudata = zongzhoudata2;
                    tjRecyclerViewAdapter2.notifyDataSetChanged();
                    tjRecyclerViewAdapter2.setList(zongzhoudata);
                }
            }
        });
        mPopupWindowtime2 = new PopupWindow(popUpView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindowtime2.setOutsideTouchable(true);
        mPopupWindowtime2.setBackgroundDrawable(new ColorDrawable());
        mPopupWindowtime2.setFocusable(true);
    }

    /**
     * RecyclerView的条目点击事件
     */
    public interface RecyclerViewOnItemClickListener {
        void onItemClickListener(View view, int position);
    }

    /**
     * Checklist adapter. Maps records each row's checked state by position, filled with false for
     * every item at construction.
     */
    class CommonCheckAdapter extends RecyclerView.Adapter<CommonCheckAdapter.CommonCheckViewHolder> {
        public RecyclerViewOnItemClickListener onItemClickListener;
        private HashMap<Integer, Boolean> Maps = new HashMap<>();
        /**
         * Marks the positions that have been bound at least once.
         */
        private HashMap<Integer, Boolean> AllMaps = new HashMap<>();
        private List lists;
        private Context mContext;

        public CommonCheckAdapter(Context mContext, List list) {
            this.mContext = mContext;
            this.lists = list;
            initMap();
        }

        private void initMap() {
            for (int i = 0; i < lists.size(); i++) {
                Maps.put(i, false);
            }
        }

        public Map<Integer, Boolean> getMap() {
            return Maps;
        }

        public Map<Integer, Boolean> getAllMap() {
            return AllMaps;
        }

        /**
         * Collects the values of checked rows through CommonDropDownAdapter.getValue into a
         * HashSet. Equal values collapse into one, and the order is not fixed.
         */
        public Collection<String> getCheckedValues() {
            Set<String> outSet = new HashSet<>();
            for (Integer index : Maps.keySet()) {
                if (Maps.get(index)) {
                    String value = CommonDropDownAdapter.getValue(lists.get(index));
                    outSet.add(value);
                }
            }
            return outSet;
        }

        /**
         * Toggles the row and rebinds it. The position must be a key in Maps, which initMap
         * guarantees for 0 to size-1; a missing key would fail while unboxing null.
         */
        public void setSelectItem(int position) {
            if (Maps.get(position)) {
                Maps.put(position, false);
            } else {
                Maps.put(position, true);
            }
            notifyItemChanged(position);
        }

        /**
         * 选中指定下标
         */
        public void selectItem(String name) {
            if (StringUtils.isBlank(name)) {
                return;
            }
            for (Integer index = 0; index < lists.size(); index++) {
                Object equipment = lists.get(index);
                String equipmentName = CommonDropDownAdapter.getName(equipment);
                String equipmentCode = CommonDropDownAdapter.getValue(equipment);
                if (StringUtils.equals(equipmentName, name) && !Maps.get(index)) {
                    setSelectItem(index);
                } else if (StringUtils.contains(name, equipmentCode) && !Maps.get(index)) {
                    setSelectItem(index);
                }
            }
        }

        @Override
        public CommonCheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommonCheckViewHolder(LayoutInflater.from(TongjizonglanActivity2.this)
                    .inflate(R.layout.item_dt_jujia, parent, false), onItemClickListener);
        }

        @Override
        public void onBindViewHolder(CommonCheckViewHolder holder, final int position) {
            holder.mName.setText(CommonDropDownAdapter.getName(lists.get(position)));
            /**
             * 监听CheckBox并根据原来的状态来设置新的状态
             */
            holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Maps.put(position, isChecked);
                }
            });
            // Guards positions outside the initial map, so the unboxing in setChecked cannot fail.
            if (Maps.get(position) == null) {
                Maps.put(position, false);
            }
            holder.mCheckBox.setChecked(Maps.get(position));
            AllMaps.put(position, true);
        }

        @Override
        public int getItemCount() {
            return lists == null ? 0 : lists.size();
        }

        public void setItemClickListener(RecyclerViewOnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        class CommonCheckViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TextView mName;
            private CheckBox mCheckBox;
            private RecyclerViewOnItemClickListener mListener;

            /**
             * Item clicks go to the listener given at creation. A listener set later on the
             * adapter only reaches holders created after that.
             */
            public CommonCheckViewHolder(View itemView, RecyclerViewOnItemClickListener listener) {
                super(itemView);
                mListener = listener;
                itemView.setOnClickListener(this);
                mName = (TextView) itemView.findViewById(R.id.item_name);
                mCheckBox = (CheckBox) itemView.findViewById(R.id.dt_jj);
            }

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    int position = getPosition();// 这里使用getPosition而不是getAdapterPosition
                    mListener.onItemClickListener(v, position);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
