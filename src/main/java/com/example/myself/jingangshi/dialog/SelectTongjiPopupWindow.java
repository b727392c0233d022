/*
 * Activity that collects a statistics filter and, when the submit button is tapped, posts every
 * choice as one ShaixuanEvent on EventBus and finishes. The filter covers region or project name,
 * developer group, the qy and project-name radio choices, a cycle with start and end dates, and
 * four multi-choice grids, and it is pre-filled from Intent extras. Each single-choice group is a
 * map from a submit key to its view, driven by static helpers that select by key, text or
 * identity, so the keys that go out in the event come back as extras. Region names picked in the
 * grid collect in selectedDySet. pvTime is rebuilt whenever the cycle changes and writes a date
 * formatted for that cycle into whichever date field it was shown for. The developer group list is
 * fetched with OkGo in onCreate, and its popup exists only after a successful response.
 */
package com.example.myself.jingangshi.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.adapter.CommonDropDownAdapter;
import com.example.myself.jingangshi.adapter.CommonQuickAdapter;
import com.example.myself.jingangshi.adapter.JunjiaAdapter;
import com.example.myself.jingangshi.adapter.ListDropDownAdapter6;
import com.example.myself.jingangshi.adapter.MianjiAdapter;
import com.example.myself.jingangshi.adapter.ZongjiaAdapter;
import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.JunjiaBean;
import com.example.myself.jingangshi.model.ShaixuanEvent;
import com.example.myself.jingangshi.model.WuyejipanBean;
import com.example.myself.jingangshi.utils.TJZQUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.selnenia.common.utils.SPUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 统计筛选页面
 */

public class SelectTongjiPopupWindow extends Activity implements View.OnClickListener {
	private int defaultMode = 1;

	/**
	 * 地域
	 */
	private String dyType = "";
	/**
	 * Region tabs; each one is also stored in dyTVMap under its key.
	 */
	private TextView ch_bankuai, ch_quxian, ch_wbankuai,ch_xiangmu;
	/**
	 * 地域或者项目名称
	 */
	private Set<String> selectedDySet = new LinkedHashSet<String>();
	/**
	 * Key to region tab. The selected tab's key becomes dyType, which is sent on submit and read
	 * back from the "dyType" extra.
	 */
	private Map<String, TextView> dyTVMap = new HashMap<String, TextView>();
	/**
	 * 开发商集团列表
	 */
	private List<String> kaifashangdata;
	private RadioGroup chooose,choose_xm;

	private ImageView fanhui;
	private TextView kaifashang;
	RadioButton xm_1,xm_2;
	/**
	 * Holds the project-name edit field. It is visible only while the xm tab is active, and
	 * dt_choose_message is hidden then.
	 */
	private LinearLayout dt_choose_edt_ln;
	private EditText dt_choose_edt;
	/**
	 * Start and end date fields. Their text is sent unchanged on submit, in the format of the
	 * cycle that was active when the date was picked.
	 */
	private TextView start_day,start_day2;

    /**
     * Grid of region names, reused with a different adapter for each region type.
     */
    private RecyclerView dt_choose_message;
    Button comit;
    private List<String> listDatas = new ArrayList<String>();
    private List<String> listDatas2 = new ArrayList<String>();
    private List<String> listDatas3 = new ArrayList<String>();
    /**
     * Cycle tabs, registered in zqTVMap under "day", "month" and "year".
     */
    TextView z_day, z_month, z_year;//周期
    /**
     * kjTVMap and xmTVMap map submit keys to radio buttons, and checkRadio keeps one button
     * checked in each map.
     */
    Map<String,RadioButton> kjTVMap=new HashMap();
    Map<String,RadioButton> xmTVMap=new HashMap();
    /**
     * 周期
     */
    Map<String, TextView> zqTVMap=new HashMap();
    CheckBox dtjj;
    /**
     * The four option grids; onCreate gives each one a CommonCheckAdapter whose row click toggles
     * that row.
     */
    RecyclerView ln_wy,ln_junjia,ln_zongjia,ln_mianji;
    CheckAdapter checkAdapter;
    ZongjiaAdapter zongjiaAdapter;
    MianjiAdapter mianjiAdapter;
    JunjiaAdapter mjunjiaAdapter;
    //集团
    String kaifaqiye;

    RadioButton b1, b2, b3;
    //时间选择器
    TimePickerView pvTime;
    SharedPreferences.Editor editor;


    String remind="";
    String remind2 = "";
    String remind3 = "";
    String remind4 = "";
    private String jieshutime;
    private String kaishitime;
    private String bankuai_con2;
    private RadioButton rB_NORMAL;

    private LinearLayout layout;

    private ListView lvPopWindowList;
    /**
     * Developer group popup; it stays null until qiye gets a successful response with data.
     */
    private PopupWindow mPopupWindokaifashang;


    /**
     * One adapter per region type (qx, bk); they live as long as the Activity, so a selection
     * restored on them belongs to the same object a tab click attaches later.
     */
    private CommonQuickAdapter mwQuxianAdapter, mBankuaiAdapter;
    private CommonQuickAdapter mwBankuaiAdapter;

    /**
     * Created and registered once by startguangbo, then unregistered in onDestroy.
     */
    private MyBroadCastReceiverTalk receiverTalk;
    private String cs_remind;
    private String xz_city_pid;
    /**
     * 高亮显示TextView
     */
    public static void boundRadioClick(final Map<String, TextView> ztMap) {
        // Gives every TextView in the map a click listener that deselects all views in the map and
        // then selects the clicked one, so the group acts as a single choice. Views added to the
        // map after this call get no listener.
        for (final TextView ztView : ztMap.values()) {
            ztView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (TextView ztView : ztMap.values()) {
                        ztView.setSelected(false);
                    }
                    v.setSelected(true);
                }
            });
        }
    }

    /**
     * Returns the displayed text of the first selected view found while iterating, or null when
     * none is selected. HashMap order is unspecified, so this depends on at most one view being
     * selected; the "" + turns the CharSequence into a String.
     */
    public static String getSelectedText(Map<String, TextView> ztMap) {
        for (String key : ztMap.keySet()) {
            TextView ztView = ztMap.get(key);
            if (ztView.isSelected()) {
                return "" + ztView.getText();
            }
        }
        return null;
    }
    /**
     * Same scan as getSelectedText but returns the key, e.g. "month" when z_month is selected, or
     * null when nothing is selected.
     */
    public static String getSelectedKey(Map<String, TextView> ztMap) {
        for (String key : ztMap.keySet()) {
            TextView ztView = ztMap.get(key);
            if (ztView.isSelected()) {
                return key;
            }
        }
        return null;
    }

    /**
     * Selects every view whose key or current text equals keyOrText and deselects the rest. Both a
     * key such as "day" and the text that getSelectedText produced therefore select the same view,
     * while a null or unmatched value deselects them all.
     */
    public static void selectTextView(String keyOrText, Map<String, TextView> ztMap) {
        for (String key : ztMap.keySet()) {
            TextView ztView = ztMap.get(key);
            if (StringUtils.equals(keyOrText, key) || StringUtils.equals(keyOrText, ztView.getText())) {
                ztView.setSelected(true);
            } else {
                ztView.setSelected(false);
            }
        }
    }

    /**
     * Reverse lookup by reference identity: returns the key whose view is the same object as tv,
     * or null if tv is not in the map.
     */
    public static String selectKey(TextView tv, Map<String, TextView> ztMap) {
        for (String key : ztMap.keySet()) {
            if (ztMap.get(key) == tv) {
                return key;
            }
        }
        return null;
    }

    /**
     * Selects only the view that is the same object as tv; passing a view that is not in the map
     * deselects all of them.
     */
    public static void selectTextView(TextView tv, Map<String, TextView> ztMap) {
        for (TextView ztView : ztMap.values()) {
            if (ztView == tv) {
                ztView.setSelected(true);
            } else {
                ztView.setSelected(false);
            }
        }
    }

    /**
     * Checks the button stored under the given key and unchecks the others, so an unmatched key
     * unchecks every button.
     */
    public static void checkRadio(String keyOrText, Map<String, RadioButton> ztMap) {
        // A null or blank value returns before the loop and the buttons keep their state, unlike
        // selectTextView, which clears the group.
        if (StringUtils.isBlank(keyOrText)) {
            return;
        }
        for (String key : ztMap.keySet()) {
            RadioButton ztView = ztMap.get(key);
            if (StringUtils.equals(keyOrText, key)) {
                ztView.setChecked(true);
            } else {
                ztView.setChecked(false);
            }
        }
    }

    /**
     * Returns the key of the first checked button, e.g. "pname" or "tgm" for xmTVMap, or null when
     * none is checked.
     */
    public static String checkedVal(Map<String, RadioButton> ztMap) {
        for (String key : ztMap.keySet()) {
            RadioButton ztView = ztMap.get(key);
            if (ztView.isChecked()) {
                return key;
            }
        }
        return null;
    }

    /**
     * Identity-based version: checks exactly the button that is tv and unchecks the rest of the
     * map.
     */
    public static void checkRadio(RadioButton tv, Map<String, RadioButton> ztMap) {
        for (RadioButton ztView : ztMap.values()) {
            if (ztView == tv) {
                ztView.setChecked(true);
            } else {
                ztView.setChecked(false);
            }
        }
    }

    /**
     * 创建时间选择器，选中的时间按周期格式写入被点击的TextView
     *
     * @param context
     * @param zqType      : day|month|year
     * @param curCalender ：　当前时间，null表示当前时间
     * @param rangeC0     : 起始时间
     * @param rangeC1     : 终止时间
     * @return
     */
    public static TimePickerView mkTimePick(final Context context, final String zqType,
                                            Calendar curCalender, Calendar rangeC0, Calendar rangeC1) {
        // The selection callback formats the chosen date for zqType and writes it into the view
        // the picker was shown with. onClick shows it with start_day or start_day2, so one picker
        // fills whichever field was tapped; the cast assumes that view is a TextView.
        TimePickerView.Builder builder = new TimePickerView.Builder(context,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String dateStr = getTimes(zqType, date);
                        TextView tv = (TextView) v;
                        // If zqType is not day, month or year, getTimes returns null and the field
                        // gets null text.
                        tv.setText(dateStr);
                    }
                });
//时间选择器
//        年月日时分秒 的显示与否，不设置则默认全部显示
        if ("year".equals(zqType)) {
            // Each flag array enables the year, month, day, hour, minute and second columns in
            // that order. An unrecognised zqType sets no type and leaves the library default.
            builder.setType(new boolean[]{true, false, false, false, false, false});
        } else if ("month".equals(zqType)) {
            builder.setType(new boolean[]{true, true, false, false, false, false});
        } else if ("day".equals(zqType)) {
            builder.setType(new boolean[]{true, true, true, false, false, false});
        }
        builder.setLabel("年", "月", "日", "", "", "")//设置年月日单位
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)//分割线的颜色
                .setContentSize(21);
        if (curCalender != null)
            builder.setDate(curCalender);
        //起始终止年月日设定
        if (rangeC0 != null && rangeC1 != null)
            builder.setRangDate(rangeC0, rangeC1);
        builder.setDecorView(null);
        return builder.build();
    }

    /**
     * Maps the cycle to a SimpleDateFormat pattern, so in month mode a date in the eighth month
     * gives a string ending in "-08". Any other zqType yields null.
     */
    private static String getTimes(String zqType, Date date) {//可根据需要自行截取数据显示
        if ("day".equals(zqType)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            return format.format(date);
        } else if ("month".equals(zqType)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            return format.format(date);
        } else if ("year".equals(zqType)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy");
            return format.format(date);
        }
        return null;
    }

    /**
     * Builds the default start and end strings for a cycle from TJZQUtils.getDefaultTJZQ(). Month
     * values are read as Integers and zero-padded, day values are taken as Strings, and year
     * values are turned into text. For an unknown or null cycle both entries stay null; in the
     * month branch a missing key fails on unboxing and a wrong type fails the cast.
     */
    public static String[] getDefaultTime(String zqType2) {// zqType:day|month|year
        String[] defaultTime = new String[2];
        Map<String, Object> tjzq = TJZQUtils.getDefaultTJZQ();
        if ("month".equals(zqType2)) {
            Object mf = tjzq.get("startMonthOfMS");
            // Example: a start month of 3 gives the suffix "-03", while 11 is appended unchanged
            // as "-11".
            defaultTime[0] = tjzq.get("startYearOfMS") + "-" + ((Integer) mf < 10 ? "0" + mf : mf);

            Calendar cc = Calendar.getInstance();
            cc.set(Calendar.YEAR, (Integer) tjzq.get("endYearOfMS"));
            cc.set(Calendar.MONTH, (Integer) tjzq.get("endMonthOfMS"));
            cc.set(Calendar.DAY_OF_MONTH, 1);
            cc.add(Calendar.MONTH, 1);
            cc.add(Calendar.DAY_OF_YEAR, -1);
            Object mf2 = tjzq.get("endMonthOfMS");
            defaultTime[1] = tjzq.get("endYearOfMS") + "-" + ((Integer) mf2 < 10 ? "0" + mf2 : mf2);
        } else if ("day".equals(zqType2)) {
            defaultTime[0] = (String) tjzq.get("beginDay");
            defaultTime[1] = (String) tjzq.get("endDay");
        } else if ("year".equals(zqType2)) {
            defaultTime[0] = "" + tjzq.get("startYear");
            defaultTime[1] = "" + tjzq.get("endYear");
        }
        return defaultTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongjishanxuan);
        // 获取所选城市
        xz_city_pid= SPUtil.getInstance().getString("xz_city_pid");
        // When SPUtil has no stored city code, the field falls back to a fixed code.
        if(xz_city_pid==null){
            xz_city_pid="320100";
        }

        chooose = (RadioGroup) findViewById(R.id.rg);
        choose_xm = (RadioGroup) findViewById(R.id.rg_xm);
        b1 = (RadioButton) findViewById(R.id.qy1);
        b2 = (RadioButton) findViewById(R.id.qy2);
        b3 = (RadioButton) findViewById(R.id.qy3);
        // The keys "1", "2" and "3" are the values submitted for the qy choice and matched against
        // the "quanyi" extra when restoring.
        kjTVMap.put("1", b1);
        kjTVMap.put("2", b2);
        kjTVMap.put("3", b3);

        //项目名称
        xm_1 = (RadioButton) findViewById(R.id.xm_1);
        xm_2  = (RadioButton) findViewById(R.id.xm_2);
        // "pname" and "tgm" are what checkedVal returns for the event, and what the "xmpp" extra
        // must hold to restore the choice.
        xmTVMap.put("pname",xm_1);
        xmTVMap.put("tgm",xm_2);


        /**
         * 地域筛选: 显示地域、或者项目名称
         */
        ch_bankuai = (TextView) findViewById(R.id.ch_bankuai);
        ch_quxian = (TextView) findViewById(R.id.ch_quxian);
        ch_wbankuai = (TextView) findViewById(R.id.ch_wbankuai);
        ch_xiangmu = (TextView) findViewById(R.id.ch_xiangmu);
        // "xm" switches the panel to free-text input, and the other three keys switch it to a grid
        // of names from AppCache.
        dyTVMap.put("bk", ch_bankuai);
        dyTVMap.put("qx", ch_quxian);
        dyTVMap.put("wbk", ch_wbankuai);
        dyTVMap.put("xm",ch_xiangmu);
        //开发集团
        kaifashang = (TextView) findViewById(R.id.kaifashang);

        fanhui = (ImageView) findViewById(R.id.fanhui);

        dt_choose_edt_ln = (LinearLayout) findViewById(R.id.dt_choose_edt_ln);
        dt_choose_edt = (EditText) findViewById(R.id.dt_choose_edt);
        start_day = (TextView) findViewById(R.id.start_day);/*选择时间*/
        start_day2 = (TextView) findViewById(R.id.start_day2);/*选择时间2*/
        z_day = (TextView) findViewById(R.id.z_days);
        // These keys are the cycle types that mkTimePick, getTimes and getDefaultTime accept.
        zqTVMap.put("day", z_day);
        z_month = (TextView) findViewById(R.id.z_month);
        zqTVMap.put("month", z_month);
        z_year = (TextView) findViewById(R.id.z_year);
        zqTVMap.put("year", z_year);

        dt_choose_message = (RecyclerView) findViewById(R.id.dt_choose_message);
        comit = (Button) findViewById(R.id.comit);
        // Registered here and unregistered in onDestroy, so the two calls pair up for each
        // Activity instance.
        startguangbo();
        mwQuxianAdapter = new CommonQuickAdapter(R.layout.item_dt_choose, null);
        mBankuaiAdapter = new CommonQuickAdapter(R.layout.item_dt_choose, null);

        // The bk and wbk tabs are hidden when AppCache has no entries for them; the qx tab is
        // always shown.
        if (AppCache.mBkbean.isEmpty()) {
            ch_bankuai.setVisibility(View.GONE);
        }
        mwBankuaiAdapter = new CommonQuickAdapter(R.layout.item_dt_choose, null);

        if (AppCache.mWbean.isEmpty()) {
            ch_wbankuai.setVisibility(View.GONE);
        }
        // Starts the asynchronous developer group request; the dropdown popup exists only after it
        // succeeds.
        qiye();//开发商集团

        ln_wy = (RecyclerView) findViewById(R.id.ln_wy);
        // Each option grid has three columns, and its row click toggles that row's checked flag in
        // its adapter.
        ln_wy.setLayoutManager(new GridLayoutManager(this, 3));
        final CommonCheckAdapter wyAdapter = new CommonCheckAdapter(this, AppCache.mWybean);
        wyAdapter.setItemClickListener(new RecyclerViewOnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                wyAdapter.setSelectItem(position);
            }
        });
        ln_wy.setAdapter(wyAdapter);


        ln_junjia = (RecyclerView) findViewById(R.id.ln_junjia);
        ln_junjia.setLayoutManager(new GridLayoutManager(this, 3));
        final CommonCheckAdapter jjdAdapter = new CommonCheckAdapter(this, AppCache.getJJD(this));
        ln_junjia.setAdapter(jjdAdapter);
        jjdAdapter.setItemClickListener(new RecyclerViewOnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                jjdAdapter.setSelectItem(position);
            }
        });

        ln_zongjia = (RecyclerView) findViewById(R.id.ln_zongjia);
        ln_zongjia.setLayoutManager(new GridLayoutManager(this, 3));
        final CommonCheckAdapter zjdAdapter = new CommonCheckAdapter(this, AppCache.getZJD(this));
        ln_zongjia.setAdapter(zjdAdapter);
        zjdAdapter.setItemClickListener(new RecyclerViewOnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                zjdAdapter.setSelectItem(position);
            }
        });

        ln_mianji = (RecyclerView) findViewById(R.id.ln_mianji);
        ln_mianji.setLayoutManager(new GridLayoutManager(this, 3));
        final CommonCheckAdapter mjdAdapter = new CommonCheckAdapter(this, AppCache.getMJD(this));
        ln_mianji.setAdapter(mjdAdapter);
        mjdAdapter.setItemClickListener(new RecyclerViewOnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                mjdAdapter.setSelectItem(position);
            }
        });

        // 时间选择器
        Calendar dateC = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this call and the next set the first and last months
        // of their years. Only year, month and day change; the time of day stays the current one.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029,11,28);

        // The picker starts in month mode. It is rebuilt below if the intent restores another
        // cycle, and in onClick whenever the cycle changes.
        pvTime = mkTimePick(this, "month", dateC, startDate, endDate);
        layout = (LinearLayout) findViewById(R.id.pop_ln_layout);
        // An empty listener makes the layout clickable, so taps on its empty areas are consumed by
        // it instead of being passed on.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // 点击事件
        ch_bankuai.setOnClickListener(this);
        ch_quxian.setOnClickListener(this);
        ch_wbankuai.setOnClickListener(this);
        ch_xiangmu.setOnClickListener(this);

        fanhui.setOnClickListener(this);
        kaifashang.setOnClickListener(this);//查看开发商集团popupwindow
        start_day.setOnClickListener(this);
        start_day2.setOnClickListener(this);
        b1.setOnClickListener(this);
        b2.setOnClickListener(this);
        b3.setOnClickListener(this);

        xm_1.setOnClickListener(this);
        xm_2.setOnClickListener(this);

        comit.setOnClickListener(this);

        z_day.setOnClickListener(this);
        z_month.setOnClickListener(this);
        z_year.setOnClickListener(this);

        //接受传值
        Intent intent = getIntent();
        //接受时间的传值，start_day开始，start_day2结束
        String start_day = intent.getStringExtra("ks_time");
        String start_day2 = intent.getStringExtra("js_time");
        // This block runs only when at least one of the two time extras is non-blank, and it
        // restores xmpp, zq, quanyi and the four grids too. Otherwise the else branch applies the
        // defaults and every other extra is ignored.
        if (StringUtils.isNotBlank(start_day) || StringUtils.isNotBlank(start_day2)) {
            if (StringUtils.isNotBlank(start_day)) {
                this.start_day.setText(start_day);
            }
            if (StringUtils.isNotBlank(start_day2)){

                this.start_day2.setText(start_day2);
            }

            //开发商集团
            String jituan = intent.getStringExtra("jituan");
            if (StringUtils.isNotBlank(jituan)) {
                kaifashang.setText(jituan);
            }
            //地域
            String dyType = intent.getStringExtra("dyType");
            String dy = intent.getStringExtra("dy");
            // 首先显示地域筛选
            if (StringUtils.isNotBlank(dyType) && StringUtils.isNotBlank(dy)) {
                // The tab is selected before its click is simulated. callOnClick then runs onClick
                // for that tab, which clears selectedDySet and rebuilds the panel.
                selectTextView(dyType, dyTVMap);
                if ("xm".equals(dyType)) {
                    // For "xm" the text is put in the edit field first; the simulated click only
                    // swaps the visible panel and leaves the text alone.
                    dt_choose_edt.setText(dy);
                    dyTVMap.get(dyType).callOnClick();
                }else {
                    // Example: dy "A,B" becomes the set {A, B}, which is handed to the adapter of
                    // the matching region type.
                    HashSet<String> bkmDy = new HashSet<String>(Arrays.asList(StringUtils.split(dy, ",")));
                    if ("qx".equals(dyType)) {
                        mwQuxianAdapter.setSelectedName(bkmDy);
                    } else if ("bk".equals(dyType)) {
                        mBankuaiAdapter.setSelectedName(bkmDy);
                    } else if ("wbk".equals(dyType)) {
                        mwBankuaiAdapter.setSelectedName(bkmDy);
                    }
                    // This simulated click clears selectedDySet, so the restored names are added
                    // to the set only after it. Doing these two steps in the other order would
                    // lose the names.
                    dyTVMap.get(dyType).callOnClick();
                    // 对BK中的恢复到 地域，项目 的已选择中
                    selectedDySet.addAll(Arrays.asList(StringUtils.split(dy, ",")));
                    CommonQuickAdapter adapter = (CommonQuickAdapter) dt_choose_message.getAdapter();
                }
            }

        //项目名称checkRadio
        String xmpp = intent.getStringExtra("xmpp");
        // A null or blank xmpp leaves both buttons as they are, because checkRadio returns early.
        checkRadio(xmpp, xmTVMap);
        String zq = intent.getStringExtra("zq");
        // zq may hold a cycle key or its displayed text, since submit sends the text and
        // selectTextView matches both. A missing value deselects every cycle.
        selectTextView(zq, zqTVMap);
        String zqKey = getSelectedKey(zqTVMap);
        // The picker is rebuilt only when a cycle was restored, keeping the current date and the
        // fixed range; otherwise the month picker built above stays.
        if (zqKey != null) {
            pvTime = mkTimePick(this, zqKey, dateC, startDate, endDate);
        }

        // 开发商
        String kaifashang = intent.getStringExtra("jituan");
        if (StringUtils.isNotBlank(kaifashang)) {
            this.kaifashang.setText(kaifashang);
        }

        String kjType = intent.getStringExtra("quanyi");
        checkRadio(kjType, kjTVMap);


        ((CommonCheckAdapter)ln_wy.getAdapter()).selectItem(intent.getStringExtra("wy"));
        ((CommonCheckAdapter)ln_junjia.getAdapter()).selectItem(intent.getStringExtra("gy"));
        ((CommonCheckAdapter)ln_zongjia.getAdapter()).selectItem(intent.getStringExtra("cj"));
        ((CommonCheckAdapter)ln_mianji.getAdapter()).selectItem(intent.getStringExtra("mj"));

        } else {
            // Default state: the month cycle is selected and both fields hold the default month
            // range. pvTime is already a month picker, so it matches.
            z_month.setSelected(true);
            Map<String, Object> tjzq = TJZQUtils.getDefaultTJZQ();
            Integer startMounth = (Integer) tjzq.get("startMonthOfMS");
            String[] defaultTime = getDefaultTime("month");
            this.start_day.setText(defaultTime[0]);
            this.start_day2.setText(defaultTime[1]);
        }

    }

    /**
     * The null check stops a repeat call from registering a second receiver for the
     * "alltalk_update" action.
     */
    private void startguangbo() {
        if (receiverTalk == null)
        {
            receiverTalk = new MyBroadCastReceiverTalk();
            registerReceiver(receiverTalk, new IntentFilter("alltalk_update"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling every request tagged with this Activity stops a late developer group response
        // from building a popup for a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        unregisterReceiver(receiverTalk);
    }

    /**
     * 获取开发商集团数据
     */
    private void qiye() {

        // The request is tagged with this Activity so onDestroy can cancel it.
        GetRequest<WuyejipanBean> request = OkGo.<WuyejipanBean>get(Constants.BASE_URL + Constants.WUYEJIPAN)
                .tag(this);
        request.execute(new JsonCallback<WuyejipanBean>() {
            @Override
            public void onSuccess(Response<WuyejipanBean> response) {
                WuyejipanBean body = response.body();
                // A null body, a false success flag or null data each return without building the
                // popup, which leaves showPopWindow5 doing nothing.
                if (body == null) return;
                boolean isSuccess = body.isIsSuccess();
                if (isSuccess) {
                    kaifashangdata = body.getData();
                    if (kaifashangdata == null) return;
                    initPopupWindow5();
                }
            }

            @Override
            public void onError(Response response) {
                super.onError(response);
                // On failure the application-level flag set through setRefreshShopCart is set to
                // false, and no popup is built.
                ProjectApp.getInstance().setRefreshShopCart(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Assigned only in the region branch, to the adapter of the tapped region type.
        CommonQuickAdapter adapter = null;
        switch (v.getId()) {
            case R.id.qy1:
            case R.id.qy2:
            case R.id.qy3:
                // Checks the tapped qy button and unchecks the other two by identity through
                // kjTVMap.
                checkRadio((RadioButton) v, kjTVMap);
                break;
            case R.id.z_days:
            case R.id.z_month:
            case R.id.z_year:
                // Changing the cycle rebuilds the picker with no current date and no range, and
                // resets both fields to that cycle's defaults. Dates picked under the old format
                // are replaced.
                TextView tv = (TextView) v;
                selectTextView(tv, zqTVMap);
                pvTime = mkTimePick(this, selectKey(tv, zqTVMap), null, null, null);
                String[] defaultTime = getDefaultTime(selectKey(tv, zqTVMap));
                this.start_day.setText(defaultTime[0]);
                this.start_day2.setText(defaultTime[1]);
                break;
            case R.id.ch_quxian:
            case R.id.ch_bankuai:
            case R.id.ch_wbankuai:
                // Switching region type clears earlier choices, so the names submitted come only
                // from the region type chosen last.
                selectedDySet.clear();
                tv = (TextView) v;
                dyType = selectKey(tv, dyTVMap);
                selectTextView(tv, dyTVMap);
                dt_choose_edt_ln.setVisibility(View.GONE);
                dt_choose_message.setVisibility(View.VISIBLE);
                // A fresh list is filled from the AppCache source for this type, so the adapter
                // gets its own list rather than the cached one.
                List dyChooseBkBean = new ArrayList();
                if (v.getId() == R.id.ch_quxian) {
                    dyChooseBkBean.addAll(AppCache.mQxbean);
                    adapter = mwQuxianAdapter;
                } else if (v.getId() == R.id.ch_bankuai) {
                    dyChooseBkBean.addAll(AppCache.mBkbean);
                    adapter = mBankuaiAdapter;
                } else if (v.getId() == R.id.ch_wbankuai) {
                    dyChooseBkBean.addAll(AppCache.mWbean);
                    adapter = mwBankuaiAdapter;
                }
                // adapter is non-null here because the three case labels match exactly the three
                // ids tested above.
                adapter.setNewData(dyChooseBkBean);
                dt_choose_message.setAdapter(adapter);
                dt_choose_message.setLayoutManager(new GridLayoutManager(this, 3));
                // The listener is attached again on every tab tap and replaces the previous one on
                // the same adapter.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The row's dt_choose_txt selected state decides the toggle. A selected
                        // row is deselected and its name removed from selectedDySet; any other row
                        // is selected and its name added.
                        Object bkBean = adapter.getData().get(position);
                        TextView tv = (TextView) view.findViewById(R.id.dt_choose_txt);
                        if (tv.isSelected()) {
                            tv.setSelected(false);
                            selectedDySet.remove(CommonDropDownAdapter.getName(bkBean));
                        } else {
                            tv.setSelected(true);
                            selectedDySet.add(CommonDropDownAdapter.getName(bkBean));
                        }
                        // The toast shows the current choices joined by commas, e.g. "A,B", and
                        // nothing is shown once the set is empty.
                        if (selectedDySet.size() > 0) {
                            Toast.makeText(SelectTongjiPopupWindow.this, StringUtils.join(selectedDySet, ","),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                break;

            case R.id.ch_xiangmu://项目名称
                // Project-name input clears any region names and swaps the grid for the edit
                // field. The typed text is read only at submit.
                selectedDySet.clear();
                tv = (TextView) v;
                selectTextView(tv, dyTVMap);
                dyType = selectKey(tv, dyTVMap);
                dt_choose_edt_ln.setVisibility(View.VISIBLE);
                dt_choose_message.setVisibility(View.GONE);
                break;


            case R.id.xm_1://项目名称 选择
            case  R.id.xm_2:
                checkRadio((RadioButton) v, xmTVMap);
                break;

            case R.id.fanhui:
                finish();
                break;
            // 提交筛选条件
            case R.id.comit:
                remind = "";
                remind2 = "";
                remind3 = "";

                // Each grid's checked values are joined with commas. getCheckedValues returns a
                // HashSet, so the order does not follow the grid, and no checked rows give an
                // empty string.
                String wy = StringUtils.join(((CommonCheckAdapter)ln_wy.getAdapter()).getCheckedValues(),",");
                //开发商集团
                String jt =kaifashang.getText().toString();
                // If the developer label still equals this fixed text, an empty group is sent;
                // otherwise the label text is sent unchanged.
                if (jt.equals("请选择集团企业")) {
                    kaifaqiye ="";
                } else {
                    kaifaqiye = kaifashang.getText().toString()+ "";
                }

                CommonCheckAdapter junjiaAdapter = (CommonCheckAdapter)ln_junjia.getAdapter();
                Log.e("jj:",junjiaAdapter.getCheckedValues()+"");
                String jj = StringUtils.join(junjiaAdapter.getCheckedValues(),",");
                String zj =  StringUtils.join(((CommonCheckAdapter)ln_zongjia.getAdapter()).getCheckedValues(),",");
                String mj =  StringUtils.join(((CommonCheckAdapter)ln_mianji.getAdapter()).getCheckedValues(),",");
                // zq is the displayed text of the selected cycle, not its key, and is null if no
                // cycle is selected.
                String zq = getSelectedText(zqTVMap);
                String dyStr = "";
                // For "xm" the typed text is sent. For any other dyType, including the initial
                // empty one, the region names are sent in click order, because selectedDySet is a
                // LinkedHashSet.
                if ("xm".equals(dyType)) {
                    dyStr = "" + dt_choose_edt.getText();
                } else {
                    dyStr = StringUtils.join(selectedDySet, ",");
                }
                Log.e("dyStr:",dyStr);
                // Argument order: region string, developer group, checked qy key, start text, end
                // text, the four grid strings, cycle text, dyType, checked project-name key and
                // the constant 11. checkedVal gives null when nothing is checked, so those
                // positions can be null.
                EventBus
                        .getDefault().post(new ShaixuanEvent(dyStr,kaifaqiye,checkedVal(kjTVMap),start_day.getText()+"",start_day2.getText()+"",wy,jj,zj,mj,zq,dyType,checkedVal(xmTVMap),11));
                // The Activity closes right after posting; the chosen filter leaves only through
                // the event.
                finish();
                break;
            case R.id.kaifashang:
                // Does nothing until the developer group list has loaded.
                showPopWindow5(kaifashang);
                break;
            case R.id.start_day:/*选择开始时间*/

                // The shared picker writes into the view passed to show, so start and end use the
                // same picker and cycle format.
                pvTime.show(start_day);
                break;
            case R.id.start_day2:/*选择结束时间*/

                pvTime.show(start_day2);
                break;

            default:
                break;
        }


    }

    /**
     * 显示popWindow
     */
    public void showPopWindow5(View view) {
        // 开发商集团数据尚未加载
        if (mPopupWindokaifashang == null) {
            return;
        }
        View mView = mPopupWindokaifashang.getContentView();
        // measure(0, 0) passes MeasureSpec value 0, which is UNSPECIFIED, so the content reports
        // its natural width before it has ever been laid out.
        mView.measure(0, 0);
        int mWidth = mView.getMeasuredWidth();
        // The x offset is a fifth of the width difference. An anchor 500 px wide and content 300
        // px wide give (500 - 300) / 5 = 40 px to the right; wider content gives a negative offset
        // and moves the popup left.
        int off = (view.getWidth() - mWidth) / 5;
        mPopupWindokaifashang.showAsDropDown(view, off, 0);
    }

    /**
     * Builds the developer group popup from kaifashangdata. qiye calls it on each successful
     * response, and each call replaces the earlier popup object.
     */
    private void initPopupWindow5() {
        View convertView =
                LayoutInflater.from(this).inflate(R.layout.grid_code_pop_window_listview, null);
        lvPopWindowList = (ListView) convertView.findViewById(R.id.lv_pop_window);
        lvPopWindowList.setDivider(null);
        lvPopWindowList.setVerticalScrollBarEnabled(false);
        lvPopWindowList.setAdapter(new ListDropDownAdapter6(this, kaifashangdata));
        lvPopWindowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes the popup, then writes the chosen entry into the kaifashang label, whose
                // text is what submit sends as the group.
                if (null != mPopupWindokaifashang && mPopupWindokaifashang.isShowing()) {
                    mPopupWindokaifashang.dismiss();
                }
                kaifashang.setText("" + kaifashangdata.get(position));

            }
        });

        // focusable is true so the popup takes focus. Together with outside touch and a background
        // drawable, this lets a touch outside the popup dismiss it.
        mPopupWindokaifashang = new PopupWindow(convertView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindokaifashang.setOutsideTouchable(true);
        mPopupWindokaifashang.setBackgroundDrawable(new ColorDrawable());
        mPopupWindokaifashang.setFocusable(true);
    }

    /**
     * Row click callback shared by both check adapters; the holder supplies the row position at
     * click time.
     */
    public interface RecyclerViewOnItemClickListener {
        void onItemClickListener(View view, int position);
    }


    /**
     * Check list over JunjiaBean rows that shows getRname(). It keeps the same position-keyed
     * checked state as CommonCheckAdapter below.
     */
    class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.CheckViewHolder> {
        /**
         * Maps holds each position's checked flag; AllMaps records every position that has been
         * bound, always with true.
         */
        private HashMap<Integer, Boolean> Maps = new HashMap<>();
        private HashMap<Integer, Boolean> AllMaps = new HashMap<>();
        private Context mContext;
        private List<JunjiaBean> lists;
        public RecyclerViewOnItemClickListener onItemClickListener;

        //初始化
        public CheckAdapter(Context mContext, List<JunjiaBean> lists) {
            this.mContext = mContext;
            this.lists = lists;
            // initMap gives every position a false entry, so setSelectItem can unbox
            // Maps.get(position) without a null. lists must be non-null here, even though
            // getItemCount accepts null.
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
         * Flips the flag and rebinds the row so its checkbox shows the new state.
         */
        public void setSelectItem(int position) {
            if (Maps.get(position)) {
                Maps.put(position, false);
            } else {
                Maps.put(position, true);
            }
            notifyItemChanged(position);
        }

        @Override
        public CheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CheckViewHolder holder = new CheckViewHolder(
                    LayoutInflater.from(SelectTongjiPopupWindow.this).inflate(R.layout.item_dt_jujia, parent, false), onItemClickListener);
            return holder;
        }

        @Override
        public void onBindViewHolder(final CheckViewHolder holder, final int position) {
            holder.mName.setText(lists.get(position).getRname());
            // The listener is attached before setChecked, so setChecked fires this row's own
            // listener, which writes back the same value. Otherwise a recycled holder's old
            // listener would write into its previous position.
            holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Maps.put(position, isChecked);
                }
            });
            // A position that has no entry yet gets false on its first bind.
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

        public void setItemClickListener(RecyclerViewOnItemClickListener listener) {
            this.onItemClickListener = listener;
        }

        class CheckViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private RecyclerViewOnItemClickListener mListener;
            private TextView mName;
            private CheckBox mCheckBox;

            public CheckViewHolder(View view, RecyclerViewOnItemClickListener listener) {
                super(view);
                this.mListener = listener;
                view.setOnClickListener(this);
                mName = (TextView) view.findViewById(R.id.item_name);
                mCheckBox = (CheckBox) view.findViewById(R.id.dt_jj);
            }

            @Override
            public void onClick(View v) {
                // Forwards the row click with the holder's current position; when no listener was
                // passed, clicks are ignored.
                if (mListener != null) {
                    mListener.onItemClickListener(v, getPosition());
                }
            }

        }
    }

    /**
     * Check list for the four option grids. Rows can be any object, labelled with
     * CommonDropDownAdapter.getName and submitted with getValue. Both the row checkbox and a row
     * click, through setSelectItem, update Maps by position.
     */
    class CommonCheckAdapter extends RecyclerView.Adapter<CommonCheckAdapter.CommonCheckViewHolder> {
        private HashMap<Integer, Boolean> Maps = new HashMap<>();
        private HashMap<Integer, Boolean> AllMaps = new HashMap<>();
        private Context mContext;
        private List lists;
        public RecyclerViewOnItemClickListener onItemClickListener;

        //初始化
        public CommonCheckAdapter(Context mContext, List lists) {
            this.mContext = mContext;
            this.lists = lists;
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
         * Collects getValue of each checked row into a HashSet, so equal values appear once and
         * the order is unspecified. With no checked rows the set is empty.
         */
        public Collection<String> getCheckedValues() {
            Set<String> set = new HashSet<String>();
            for (Integer key : Maps.keySet()) {
                if (Maps.get(key)) {
                    set.add(CommonDropDownAdapter.getValue(lists.get(key)));
                }
            }
            return set;
        }

        /**
         * Toggle used by row clicks and by selectItem; the unboxing relies on initMap having
         * filled the position.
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
         * Restores checks from a saved string. A row is checked when its name equals jgmc or its
         * value occurs anywhere inside jgmc, so "1,3" checks the rows whose values are "1" and
         * "3". A blank input returns at once.
         */
        public void selectItem(String jgmc) {
            if (StringUtils.isBlank(jgmc)) return;
            for (Integer i = 0; i < lists.size(); i++) {
                Object row = lists.get(i);
                String name = CommonDropDownAdapter.getName(row);
                String value = CommonDropDownAdapter.getValue(row);
                // setSelectItem toggles, so without the !Maps.get(i) guards a row that is already
                // checked and matches would be unchecked.
                if (StringUtils.equals(name, jgmc) && !Maps.get(i)) {
                    this.setSelectItem(i);
                } else if (StringUtils.contains(jgmc, value) && !Maps.get(i)) {
                    this.setSelectItem(i);
                }
            }
        }

        @Override
        public CommonCheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CommonCheckViewHolder holder = new CommonCheckViewHolder(
                    LayoutInflater.from(SelectTongjiPopupWindow.this).inflate(R.layout.item_dt_jujia, parent, false), onItemClickListener);
            return holder;
        }

        @Override
        public void onBindViewHolder(final CommonCheckViewHolder holder, final int position) {
            holder.mName.setText(CommonDropDownAdapter.getName(lists.get(position)));
            // Same listener-before-setChecked order as in CheckAdapter, for the same reason.
            holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Maps.put(position, isChecked);
                }
            });
            // A position that has no entry yet gets false on its first bind, so the unboxing below
            // has a value.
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

        public void setItemClickListener(RecyclerViewOnItemClickListener listener) {
            this.onItemClickListener = listener;
        }

        class CommonCheckViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private RecyclerViewOnItemClickListener mListener;
            private TextView mName;
            private CheckBox mCheckBox;

            public CommonCheckViewHolder(View view, RecyclerViewOnItemClickListener listener) {
                super(view);
                this.mListener = listener;
                view.setOnClickListener(this);
                mName = (TextView) view.findViewById(R.id.item_name);
                mCheckBox = (CheckBox) view.findViewById(R.id.dt_jj);
            }

            @Override
            public void onClick(View v) {
                // Passes the clicked row's position to the grid's listener, which calls
                // setSelectItem.
                if (mListener != null) {
                    mListener.onItemClickListener(v, getPosition());
                }
            }

        }
    }


    private CompoundButton.OnCheckedChangeListener dtjjSyncListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!isChecked)//判断状态
            {
                isChecked = dtjj.isChecked();
                dtjj.setChecked(isChecked);
            }
        }
    };
    /**
     * Receives the "alltalk_update" action registered in startguangbo and empties listDatas,
     * listDatas2 and listDatas3.
     */
    private class MyBroadCastReceiverTalk extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            listDatas.clear();
            listDatas2.clear();
            listDatas3.clear();
        }
    }

}
