/*
 * Shows the details of one land parcel. init binds the layout's views, starts a six-second
 * watchdog and fetches the parcel by the "Tudi_id2" intent extra. The success callback then fills
 * each row, or hides it when its value is null or zero. The isSucessful flag links the callback
 * and the watchdog, which dismisses the loader and shows a network toast only if no success has
 * arrived by then. While alive, the activity sits in AddActivityUtils.activity, so a tap on a
 * related parcel can finish every registered page at once; other buttons lead to the map tab in
 * MainActivity via EventBus and to JrtpActivity with a built id string.
 */
package com.example.myself.jingangshi.tudi;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.myself.jingangshi.AddActivityUtils;
import com.example.myself.jingangshi.MainActivity;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity;
import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.level.PermitTextView;
import com.example.myself.jingangshi.mainFragment.SetSelect;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.MessageEvent;
import com.example.myself.jingangshi.model.TudiDetailsBean;
import com.example.myself.jingangshi.tuisong.JrtpActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.selnenia.widget.toast.RxToast;
import com.selnenia.widget.toolbar.WidgetBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 土地交易的土地详情
 */
public class TudiDetailsActivitytw extends BaseBindingActivity {

    /**
     * Shared formatter for every date row; the single d prints the day without padding, so the
     * fifth day of a month shows as 5, not 05, while the month keeps two digits.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-d");
    TextView tdx_tdbh;
    TextView tdx_dkwz;
    TextView tdx_xm;
    TextView tdx_tzfx;
    /**
     * Parsed response of the latest successful request; the map button's click handler reads it
     * after the callback has returned, to post the coordinates and the whole bean.
     */
    TudiDetailsBean body;
    /**
     * The _ln fields are row containers that are hidden as a whole when their value is missing,
     * while the matching TextView fields only hold the text.
     */
    LinearLayout tdx_sfxfxs_ln,tdx_xm_ln;
    LinearLayout tdx_zxdh_ln;
    LinearLayout tdx_zbsc_ln;
    LinearLayout tdx_zgxj_ln;
    LinearLayout tdx_zdj_ln;
    LinearLayout tdx_lhl_ln,tdx_tzfx_ln;
    LinearLayout tdx_jzmd_ln;
    LinearLayout tdx_xzgd_ln;
    LinearLayout tdx_tsyt_ln;
    LinearLayout tdx_rcfmj_ln;
    LinearLayout tdx_bzfmj_ln;
    LinearLayout tdx_jpbzfmj_ln;
    LinearLayout tdx_cyjpqy_ln;
    LinearLayout tdx_gpmmdj_ln,tdx_bk_ln,tdx_cjmmj_ln;
    LinearLayout tdx_cjlmdj_ln;
    LinearLayout tdx_zcmj_ln;
    LinearLayout tdx_zpdw_ln;
    LinearLayout tdx_jplc_ln;
    LinearLayout tdx_yjl_ln;
    LinearLayout tdx_cjjg_ln;
    LinearLayout tdx_cjsj_ln;
    TextView    tdx_name;
    TextView ditu_show,hb_show;
    LinearLayout tdx_tp;
    TextView tdx_name_zt;
    TextView tdx_name_place;
    TextView tdx_ggbm;
    TextView tdx_dksz;
    TextView tdx_bk;
    TextView tdx_ydxz;
    TextView tdx_crmj;
    /**
     * PermitTextView fields are mostly filled through a two-argument setText that takes the value
     * and its unit separately; tdx_wymjbl and tdx_jjzf get a plain string instead.
     */
    PermitTextView  tdx_wymjbl;

    TextView  tdx_rjl;
    TextView  tdx_synx;
    TextView  tdx_jrzjm;
    TextView  tdx_ysydxz;
    TextView  tdx_tsyt;
    TextView tdx_zgxj;
    TextView tdx_zdj;
    TextView tdx_dkxz;
    TextView tdx_lhl;
    TextView tdx_jzmd;
    TextView tdx_xzgd;
    TextView tdx_rcfmj;
    TextView tdx_bzfmj;
    TextView tdx_zxdh;
    TextView tdx_zbsc;
    TextView tdx_bz;
    TextView tdx_ggrq;
    TextView tdx_qsrq;
    TextView tdx_jzrq;
    TextView tdx_cjsj;
    TextView tdx_jyzt;
    TextView tdx_yjl;
    TextView tdx_zpdw;
    PermitTextView tdx_gpjg;
    PermitTextView  tdx_cjjg;
    PermitTextView tdx_gplmdj;
    PermitTextView tdx_cjlmdj;
    PermitTextView tdx_gpmmdj;
    PermitTextView tdx_cjmmj;
    PermitTextView tdx_bzj;
    PermitTextView tdx_jjzf;
    TextView tdx_jplc;
    TextView tdx_zcmj;
    TextView tdx_jpbzfmj;
    TextView tdx_sfxfxs;
    TextView tdx_cyjpqy;
    ProgressBar dengdai;

    /**
     * Set to true on success and read by the watchdog; it stays false after an error, so the
     * watchdog still runs its dismiss-and-toast branch.
     */
    private boolean isSucessful = false;
    /**
     * Handler bound to the looper of the thread that creates the activity; it runs the six-second
     * watchdog, and onDestroy clears it so the timeout cannot fire on a destroyed page.
     */
    private final Handler mHandler = new Handler();

    /**
     * Plain pass-through to the base class's loader hide; showLP below does the same for showing.
     */
    @Override
    protected void dismissLP() {
        super.dismissLP();
    }

    @Override
    protected void showLP() {
        super.showLP();
    }

    /**
     * Leaves the toolbar title empty; the parcel's location is shown in tdx_name inside the layout
     * instead.
     */
    @Override
    public WidgetBar createToolBar() {

        return mWidgetBar.setWidgetBarTitle("");
    }


    /**
     * Binds every view first, because the request callback writes to these fields; then it shows
     * the loader, arms the watchdog, registers the page and starts the request.
     */
    @Override
    public void init() {

        tdx_name = (TextView) findViewById(R.id.tdx_nametw);
        hb_show = (TextView) findViewById(R.id.hb_show);
        tdx_name_place = (TextView) findViewById(R.id.tdx_name_placetw);
        tdx_name_zt = (TextView) findViewById(R.id.tdx_name_zttw);
        tdx_ggbm = (TextView) findViewById(R.id.tdx_ggbmtw);
        tdx_tdbh = (TextView) findViewById(R.id.tdx_tdbhtw);
        tdx_dkwz = (TextView) findViewById(R.id.tdx_dkwztw);
        tdx_dksz = (TextView) findViewById(R.id.tdx_dksztw);
        tdx_bk = (TextView) findViewById(R.id.tdx_bktw);
        tdx_ydxz = (TextView) findViewById(R.id.tdx_ydxztw);
        tdx_crmj = (TextView) findViewById(R.id.tdx_crmjtw);
        tdx_wymjbl = (PermitTextView) findViewById(R.id.tdx_wymjbltw);
        tdx_rjl = (TextView) findViewById(R.id.tdx_rjltw);
        tdx_synx = (TextView) findViewById(R.id.tdx_synxtw);
        tdx_jrzjm = (TextView) findViewById(R.id.tdx_jrzjmtw);
        tdx_ysydxz = (TextView) findViewById(R.id.tdx_ysydxztw);
        tdx_tsyt = (TextView) findViewById(R.id.tdx_tsyttw);
        tdx_zgxj = (TextView) findViewById(R.id.tdx_zgxjtw);
        tdx_zdj = (TextView) findViewById(R.id.tdx_zdjtw);
        tdx_dkxz = (TextView) findViewById(R.id.tdx_dkxztw);
        tdx_lhl = (TextView) findViewById(R.id.tdx_lhltw);
        tdx_lhl_ln = (LinearLayout) findViewById(R.id.tdx_lhl_lntw);
        tdx_jzmd = (TextView) findViewById(R.id.tdx_jzmdtw);
        tdx_jzmd_ln = (LinearLayout) findViewById(R.id.tdx_jzmd_lntw);
        tdx_xzgd = (TextView) findViewById(R.id.tdx_xzgdtw);
        tdx_xzgd_ln = (LinearLayout) findViewById(R.id.tdx_xzgd_lntw);
        tdx_rcfmj = (TextView) findViewById(R.id.tdx_rcfmjtw);
        tdx_bzfmj = (TextView) findViewById(R.id.tdx_bzfmjtw);
        tdx_zxdh = (TextView) findViewById(R.id.tdx_zxdhtw);
        tdx_zbsc = (TextView) findViewById(R.id.tdx_zbsctw);
        tdx_bz = (TextView) findViewById(R.id.tdx_bztw);
        tdx_ggrq = (TextView) findViewById(R.id.tdx_ggrqtw);
        tdx_qsrq = (TextView) findViewById(R.id.tdx_qsrqtw);
        tdx_jzrq = (TextView) findViewById(R.id.tdx_jzrqtw);
        tdx_cjsj = (TextView) findViewById(R.id.tdx_cjsjtw);
        tdx_jyzt = (TextView) findViewById(R.id.tdx_jyzttw);
        tdx_yjl = (TextView) findViewById(R.id.tdx_yjltw);
        tdx_zpdw = (TextView) findViewById(R.id.tdx_zpdwtw);
        tdx_gpjg = (PermitTextView) findViewById(R.id.tdx_gpjgtw);
        tdx_cjjg = (PermitTextView) findViewById(R.id.tdx_cjjgtw);
        tdx_gplmdj = (PermitTextView) findViewById(R.id.tdx_gplmdjtw);
        tdx_cjlmdj = (PermitTextView) findViewById(R.id.tdx_cjlmdjtw);
        tdx_cjlmdj_ln = (LinearLayout) findViewById(R.id.tdx_cjlmdj_lntw);
        tdx_gpmmdj_ln = (LinearLayout) findViewById(R.id.tdx_gpmmdj_lntw);
        tdx_gpmmdj = (PermitTextView) findViewById(R.id.tdx_gpmmdjtw);
        tdx_cjmmj = (PermitTextView) findViewById(R.id.tdx_cjmmjtw);
        tdx_bzj = (PermitTextView) findViewById(R.id.tdx_bzjtw);
        tdx_jjzf = (PermitTextView) findViewById(R.id.tdx_jjzftw);
        tdx_jplc = (TextView) findViewById(R.id.tdx_jplctw);
        tdx_zcmj = (TextView) findViewById(R.id.tdx_zcmjtw);
        tdx_jpbzfmj = (TextView) findViewById(R.id.tdx_jpbzfmjtw);
        tdx_sfxfxs = (TextView) findViewById(R.id.tdx_sfxfxstw);
        tdx_cyjpqy = (TextView) findViewById(R.id.tdx_cyjpqytw);
        tdx_xm = (TextView) findViewById(R.id.tdx_xmtw);
        tdx_tzfx = (TextView) findViewById(R.id.tdx_tzfxtw);
        tdx_sfxfxs_ln = (LinearLayout) findViewById(R.id.tdx_sfxfxs_lntw);
        tdx_xm_ln = (LinearLayout) findViewById(R.id.tdx_xm_lntw);
        tdx_tzfx_ln = (LinearLayout) findViewById(R.id.tdx_tzfx_lntw);
        tdx_tsyt_ln = (LinearLayout) findViewById(R.id.tdx_tsyt_lntw);
        tdx_rcfmj_ln = (LinearLayout) findViewById(R.id.tdx_rcfmj_lntw);
        tdx_bzfmj_ln = (LinearLayout) findViewById(R.id.tdx_bzfmj_lntw);
        tdx_zxdh_ln = (LinearLayout) findViewById(R.id.tdx_zxdh_lntw);
        tdx_zbsc_ln = (LinearLayout) findViewById(R.id.tdx_zbsc_lntw);
        tdx_zdj_ln = (LinearLayout) findViewById(R.id.tdx_zdj_lntw);
        tdx_zgxj_ln = (LinearLayout) findViewById(R.id.tdx_zgxj_lntw);
        tdx_yjl_ln = (LinearLayout) findViewById(R.id.tdx_yjl_lntw);
        tdx_zpdw_ln = (LinearLayout) findViewById(R.id.tdx_zpdw_lntw);
        tdx_cjsj_ln = (LinearLayout) findViewById(R.id.tdx_cjsj_lntw);
        tdx_cjjg_ln = (LinearLayout) findViewById(R.id.tdx_cjjg_lntw);
        tdx_jplc_ln = (LinearLayout) findViewById(R.id.tdx_jplc_lntw);
        tdx_zcmj_ln = (LinearLayout) findViewById(R.id.tdx_zcmj_lntw);
        tdx_jpbzfmj_ln = (LinearLayout) findViewById(R.id.tdx_jpbzfmj_lntw);
        tdx_cyjpqy_ln = (LinearLayout) findViewById(R.id.tdx_cyjpqy_lntw);
        tdx_tp = (LinearLayout) findViewById(R.id.tdx_tptw);
        tdx_bk_ln = (LinearLayout) findViewById(R.id.tdx_bk_lntw);
        tdx_cjmmj_ln = (LinearLayout) findViewById(R.id.tdx_cjmmj_lntw);
        ditu_show = (TextView) findViewById(R.id.ditu_showtw);
        dengdai = (ProgressBar) findViewById(R.id.dengdaitw);

        // The loader appears before the request and the watchdog is armed right after, so a
        // request that has not succeeded within 6000 ms still clears the spinner and tells the
        // user to check the network.
        showLP();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Acts only when no success has come; an empty body still counts as success, so it
                // gets no toast.
                if (isSucessful == false) {
                    dismissLP();
                    RxToast.showShort("请检查网络");
                }
            }
        }, 6000);

        // Registered so that a related-parcel click, here or on another registered page, can
        // finish this page; onDestroy removes it again.
        AddActivityUtils.activity.add(this);
        if (getIntent() != null) {
            // The id arrives under "Tudi_id2"; it is final so the poster click handler below can
            // still use it after init returns.
            final String tudi_id = getIntent().getStringExtra("Tudi_id2");
            // GET to the base URL plus the details path, with the id as a query parameter;
            // tag(this) files the request under this activity, so OkGo can cancel it by that tag.
            OkGo.<TudiDetailsBean>get(Constants.BASE_URL + Constants.TUDI_DETAILS)
                    .tag(this)
                    .params("id", tudi_id)
                    .execute(new JsonCallback<TudiDetailsBean>() {
                        @Override
                        public void onSuccess(Response<TudiDetailsBean> response) {
                            // Hides the loader and sets the flag before the null check, so an
                            // empty body leaves the page unfilled without the network toast.
                            dismissLP();
                            body = response.body();
                            isSucessful = true;
                            //  string zt(土地状态)
                            String zt;
                            Log.e("土地数据", "成功" + response.message());
                            if (body == null) {
                                return;
                            }
                            Log.e("地图详情经纬度3", body.getZxlng() + "//" + body.getZxlat());
                            // Both coordinates must be above zero for the map button to show; a
                            // parcel with 0 or a negative value for either keeps the button gone.
                            if (body.getZxlng() > 0 && body.getZxlat() > 0) {            //获取到经纬度才能进入
                                ditu_show.setVisibility(View.VISIBLE);
                                ditu_show.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Selects tab 2 and asks MainActivity for fragment 2, then
                                        // posts a SetSelect(1) and a type-17 MessageEvent that
                                        // carries the coordinates and this bean, and closes this
                                        // page.
                                        ProjectApp.getInstance().setTabPosition(2);
                                        Intent intent = new Intent(TudiDetailsActivitytw.this, MainActivity.class);
                                        intent.putExtra("fragment_choose_id", 2);
                                        startActivity(intent);
                                        EventBus.getDefault().post(new SetSelect(1));
                                        EventBus.getDefault().post(new MessageEvent(17, body.getZxlng(), body.getZxlat(), body));     //   地图请求位置经纬度信息
                                        finish();
                                    }
                                });
                            } else {
                                ditu_show.setVisibility(View.GONE);
                            }
                            // The poster button gets a listener only when the winning-bidder field
                            // is present; without one, taps on it do nothing.
                            if (body.getZpdw() != null) {
                                hb_show.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The time is read separately for this log and for the
                                        // extra, so the two msgId values can differ by a few
                                        // milliseconds.
                                        Log.e("地图详情经纬度2", "进来这里：{landId:" + tudi_id + ";msgId:'" + System.currentTimeMillis() + "'}");
                                        Intent intent = new Intent(TudiDetailsActivitytw.this, JrtpActivity.class);
                                        // JrtpActivity gets the land id and a millisecond
                                        // timestamp as msgId, joined in one string under "jo",
                                        // e.g. {landId:42;msgId:'123'}.
                                        intent.putExtra("jo", "{landId:" + tudi_id + ";msgId:'" + System.currentTimeMillis() + "'}");
                                        startActivity(intent);
                                    }
                                });
                            }
                            // Each related parcel becomes one inflated row in tdx_tp showing its
                            // plot number and status; an empty list adds nothing.
                            if (body.getOtherLands() != null) {
                                final List<TudiDetailsBean.OtherLandsBean> otherLands = body.getOtherLands();
                                if (otherLands.size() > 0) {
                                    for (int i = 0; i < otherLands.size(); i++) {
                                        // Inflated with a null parent, so the item root's own
                                        // layout params are not applied; addView then attaches it
                                        // with the container's defaults.
                                        View view = LayoutInflater.from(TudiDetailsActivitytw.this).inflate(R.layout.item_dt_tudidetails, null);
                                        TextView tdx_it_tdbh = (TextView) view.findViewById(R.id.tdx_it_tdbh);
                                        TextView tdx_it_zt = (TextView) view.findViewById(R.id.tdx_it_zt);
                                        // Joining with "" turns any value into text; a null value
                                        // prints as the word null.
                                        tdx_it_tdbh.setText("" + otherLands.get(i).getTdbh());
                                        tdx_it_zt.setText("" + otherLands.get(i).getZt());
                                        tdx_tp.addView(view);
                                        // Copied to a final local because the anonymous click
                                        // listener can only capture effectively final variables,
                                        // and the loop counter keeps changing.
                                        final int finalI = i;
                                        LinearLayout item_tudi_ln = (LinearLayout) view.findViewById(R.id.item_tudi_ln);
                                        item_tudi_ln.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Related plots open in TudiDetailsActivityth, which
                                                // reads "Tudi_id3"; this page reads "Tudi_id2".
                                                Intent intent = new Intent(TudiDetailsActivitytw.this, TudiDetailsActivityth.class);
                                                intent.putExtra("Tudi_id3", "" + otherLands.get(finalI).getId());
                                                startActivity(intent);

                                                // After starting the next page it finishes every
                                                // registered activity, this one included, skipping
                                                // null entries, so that chain of detail pages is
                                                // closed.
                                                for (int i = 0; i < AddActivityUtils.activity.size(); i++) {
                                                    if (AddActivityUtils.activity.get(i) != null) {
                                                        AddActivityUtils.activity.get(i).finish();
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            } else {
                                dismissLP();
                            }

                            // From here each row is filled in response order; values joined with
                            // "" are printed as they are, while the checks below choose between
                            // the value, "--" and hiding the row.
                            tdx_name.setText("" + body.getDkwz());
                            tdx_name_place.setText("(" + body.getCityName() + body.getQx() + ")-");
                            tdx_name_zt.setText("" + body.getZt());
                            tdx_ggbm.setText("" + body.getGgbm());
                            tdx_tdbh.setText("" + body.getTdbh());
                            tdx_dkwz.setText("" + body.getDkwz());
                            zt = body.getZt();
                            // Falls back to the location text when the plot description is
                            // missing; the second use of getDksz further down falls back to "--"
                            // instead.
                            if (body.getDksz() != null) {
                                tdx_dksz.setText("" + body.getDksz());
                            } else {
                                tdx_dksz.setText("" + body.getDkwz());
                            }
                            if (body.getBk() != null) {
                                tdx_bk.setText("" + body.getBk());
                            } else {
                                tdx_bk_ln.setVisibility(View.GONE);
                            }
                            tdx_ydxz.setText("" + body.getYdxz());
                            // The unit is appended directly to the raw value, e.g. 12000.5 prints
                            // as 12000.5m².
                            tdx_crmj.setText(body.getCrmj() + "m²");
                            tdx_rjl.setText("" + body.getRjl());
                            // Remaining years, original use and special use show "--" when null;
                            // special use also hides its whole row.
                            if (body.getSynx() != null) {
                                tdx_synx.setText("" + body.getSynx());
                            } else {
                                tdx_synx.setText("--");
                            }
                            Double jrzjm = new Double(body.getJrzjm());
                            tdx_jrzjm.setText(body.getJrzjm() + "㎡");
                            if (body.getYsydxz() != null) {
                                tdx_ysydxz.setText("" + body.getYsydxz());
                            } else {
                                tdx_ysydxz.setText("--");
                            }
                            if (body.getTsyt() != null) {
                                tdx_tsyt.setText("" + body.getTsyt());
                            } else {
                                tdx_tsyt.setText("--");
                                tdx_tsyt_ln.setVisibility(View.GONE);
                            }
                            // Zero test by text: the value is boxed into a Double and its string
                            // compared with "0.0", so 0 hides the row while 350.0 shows 350.0万元; a
                            // negative zero prints as -0.0 and stays visible. The same test recurs
                            // for the other amounts below.
                            Double zgxj = new Double(body.getZgxj());
                            if (!(zgxj + "").equals("0.0")) {
                                tdx_zgxj.setText(body.getZgxj() + "万元");
                            } else {
                                tdx_zgxj.setText("--");
                                tdx_zgxj_ln.setVisibility(View.GONE);
                            }
                            Double zdj = new Double(body.getZdj());
                            if (!(zdj + "").equals("0.0")) {
                                tdx_zdj.setText(body.getZdj() + "万元");
                            } else {
                                tdx_zdj.setText("--");
                                tdx_zdj_ln.setVisibility(View.GONE);
                            }
                            if (body.getDksz() != null) {
                                tdx_dkxz.setText("" + body.getDksz());
                            } else {
                                tdx_dkxz.setText("--");
                            }
                            // The green ratio shows with a ≥ sign only when above zero, e.g. 35.0
                            // becomes ≥35.0%; zero or less hides its row, as do the density and
                            // height checks after it.
                            if (body.getLhl() > 0.0) {
                                tdx_lhl.setText("≥" + body.getLhl() + "%");
                            } else {
                                tdx_lhl_ln.setVisibility(View.GONE);
                            }
                            if (body.getJzmd() > 0.0) {
                                tdx_jzmd.setText("≤" + body.getJzmd() + "%");
                            } else {
                                tdx_jzmd_ln.setVisibility(View.GONE);
                            }
                            if (body.getXzgd() > 0.0) {
                                tdx_xzgd.setText("≤" + body.getXzgd() + "米");
                            } else {
                                tdx_xzgd_ln.setVisibility(View.GONE);
                            }
                            Double rcfmj = new Double(body.getRcfmj());
                            Log.e("人才面积", body.getRcfmj() + "");
                            if (!(rcfmj + "").equals("0.0")) {
                                tdx_rcfmj.setText(body.getRcfmj() + "m²");
                            } else {
                                tdx_rcfmj.setText("--");
                                tdx_rcfmj_ln.setVisibility(View.GONE);
                            }
                            Double bzfmj = new Double(body.getBzfmj());
                            if (!(bzfmj + "").equals("0.0")) {
                                tdx_bzfmj.setText(body.getBzfmj() + "m²");
                            } else {
                                tdx_bzfmj.setText("--");
                                tdx_bzfmj_ln.setVisibility(View.GONE);
                            }
                            // Phone and bid-opening place hide their rows when null, while a null
                            // note leaves tdx_bz with whatever text the layout gave it.
                            if (body.getZxdh() != null) {
                                tdx_zxdh.setText(body.getZxdh() + "" + "");
                            } else {
                                tdx_zxdh_ln.setVisibility(View.GONE);
                            }
                            if (body.getZbsc() != null) {
                                tdx_zbsc.setText("" + body.getZbsc());
                            } else {
                                tdx_zbsc_ln.setVisibility(View.GONE);
                            }
                            if (body.getBz() != null) {
                                tdx_bz.setText("" + body.getBz());
                            }
                            // Each date field is read as milliseconds since the epoch and
                            // formatted with the shared pattern in the device's default time zone.
                            java.util.Date date = new java.util.Date(body.getGgsj());
                            String ggrq = simpleDateFormat.format(date);
                            if (ggrq != null) {
                                tdx_ggrq.setText("" + ggrq);
                            }
                            java.util.Date date1 = new java.util.Date(body.getQsrq());
                            String qsrq = simpleDateFormat.format(date1);
                            if (qsrq != null) {
                                tdx_qsrq.setText("" + qsrq);
                            } else {
                                tdx_qsrq.setText("--");
                            }
                            java.util.Date date2 = new java.util.Date(body.getJzrq());
                            String jzrq = simpleDateFormat.format(date2);
                            if (jzrq != null) {
                                tdx_jzrq.setText("" + jzrq);
                            } else {
                                tdx_jzrq.setText("--");
                            }

                            // Deal details appear only when the status string is exactly 已交易; any
                            // other status, or a null one, hides the deal time, winner, rounds and
                            // premium rows.
                            if ("已交易".equals(zt)) {
                                java.util.Date date3 = new java.util.Date(body.getCjsj());
                                String cjsj = simpleDateFormat.format(date3);
                                tdx_cjsj.setText("" + cjsj);

                                // The premium is the ratio above 1 as a percentage with one
                                // decimal: a ratio of 1.235 gives (1.235 - 1.0) × 100 = 23.5,
                                // shown as 23.5%; a ratio of 1.0 or less hides the row.
                                if (body.getYjl() - 1.0 > 0.0) {

                                    tdx_yjl.setText(String.format("%.1f", (body.getYjl() - 1.0) * 100) + "%");
                                    tdx_yjl_ln.setVisibility(View.VISIBLE);
                                } else {
                                    tdx_yjl_ln.setVisibility(View.GONE);
                                }
                                tdx_zpdw.setText("" + body.getZpdw());
                                // Bidding rounds show as a count with 轮 only when positive, e.g. 3
                                // becomes 3轮.
                                if (body.getJplc() > 0) {
                                    tdx_jplc.setText(body.getJplc() + "轮");
                                } else {
                                    tdx_jplc_ln.setVisibility(View.GONE);
                                }
                            } else {
                                tdx_cjsj.setVisibility(View.GONE);
                                tdx_cjsj_ln.setVisibility(View.GONE);
                                tdx_zpdw_ln.setVisibility(View.GONE);
                                tdx_jplc_ln.setVisibility(View.GONE);
                                tdx_yjl_ln.setVisibility(View.GONE);
                            }
                            tdx_jyzt.setText("" + body.getZt());

                            // The use mix is listed only when the five shares add up to exactly
                            // 100, e.g. 70 + 20 + 10 + 0 + 0; any other total, all zeros included,
                            // shows "--".
                            if (body.getZzbl() + body.getSybl() + body.getBgbl() + body.getGybl() + body.getQtbl() == 100) {
                                tdx_wymjbl.setText("住宅:" + body.getZzbl() + "%" +
                                        "\n商业:" + body.getSybl() + "%" +
                                        "\n办公:" + body.getBgbl() + "%" +
                                        "\n公寓:" + body.getGybl() + "%" +
                                        "\n其他:" + body.getQtbl() + "%");
                            } else {
                                tdx_wymjbl.setText("--");
                            }
                            // The listing price is always set, even when zero; only the deal price
                            // below gets the zero test that hides its row.
                            tdx_gpjg.setText(Double.valueOf(body.getGpjg()), "万元");
                            Double cjjg = new Double(body.getCjjg());

                            if (!(cjjg + "").equals("0.0")) {
                                tdx_cjjg.setText(Double.valueOf(body.getCjjg()), "万元");
                            } else {
                                tdx_cjjg.setText("--");
                                tdx_cjjg_ln.setVisibility(View.GONE);

                            }
                            tdx_gplmdj.setText(body.getGplmdj(), "元/㎡");
                            // Integer.valueOf accepts an int or a numeric String; a String that is
                            // not a number would throw NumberFormatException here.
                            tdx_bzj.setText(Integer.valueOf(body.getBzj()), "万元");
                            // The increment goes through the one-argument setText with 万元 joined
                            // to the value, unlike the price rows around it.
                            tdx_jjzf.setText(body.getJjfd() + "万元");
                            // For the deal floor price and both per-mu prices, null rather than
                            // zero marks a missing value and hides the row.
                            if (body.getLmdj() != null) {
                                tdx_cjlmdj.setText(body.getLmdj(), "元/㎡");
                            } else {
                                tdx_cjlmdj_ln.setVisibility(View.GONE);
                            }

                            if (body.getGpmmdj() != null) {
                                tdx_gpmmdj.setText(body.getGpmmdj(), "万元/亩");
                            } else {
                                tdx_gpmmdj_ln.setVisibility(View.GONE);
                            }

                            if (body.getCmmmdj() != null) {
                                tdx_cjmmj.setText(body.getCmmmdj(), "万元/亩");
                            } else {
                                tdx_cjmmj_ln.setVisibility(View.GONE);
                            }
                            tdx_zcmj.setText(body.getZcmj() + "㎡");

                            // The total construction area is written once above and then
                            // overwritten here, so the row ends up with either the area plus ㎡ or
                            // "--" with the row hidden.
                            Double zcmj = new Double(body.getZcmj());
                            if (!(zcmj + "").equals("0.0")) {
                                tdx_zcmj.setText(body.getZcmj() + "㎡");
                            } else {
                                tdx_zcmj.setText("--");
                                tdx_zcmj_ln.setVisibility(View.GONE);
                            }
                            Double jpbzfmj = new Double(body.getJpbzfmj());
                            if (!(jpbzfmj + "").equals("0.0")) {
                                tdx_jpbzfmj.setText(body.getJpbzfmj() + "㎡");
                            } else {
                                tdx_jpbzfmj.setText("--");
                                tdx_jpbzfmj_ln.setVisibility(View.GONE);
                            }
                            // Only the string "1" counts as yes; "0", null or any other value
                            // hides the row rather than showing no.
                            if ("1".equals(body.getSfxfxs())) {
                                tdx_sfxfxs.setText("是");
                            } else {
                                tdx_sfxfxs_ln.setVisibility(View.GONE);
                            }
                            if (body.getCyjpqy() != null) {
                                tdx_cyjpqy.setText("" + body.getCyjpqy());
                            } else {
                                tdx_cyjpqy_ln.setVisibility(View.GONE);

                            }
                            // Project name and investment direction follow one rule: shown when
                            // present, row hidden when null.
                            if (body.getPname() != null) {
                                tdx_xm.setText("" + body.getPname());
                            } else {
                                tdx_xm_ln.setVisibility(View.GONE);

                            }
                            if (body.getTzfx() != null) {
                                tdx_tzfx.setText("" + body.getTzfx());
                            } else {
                                tdx_tzfx_ln.setVisibility(View.GONE);

                            }
                        }

                        @Override
                        public void onError(Response response) {
                            super.onError(response);
                            isSucessful = false;
                            ProjectApp.getInstance().setRefreshShopCart(false);
                        }
                    });
        }
    }

    /**
     * Layout the base class inflates; every id bound in init must exist in it, since findViewById
     * returns null for a missing id and the first write to that field would throw.
     */
    @Override
    public int createView() {

        return R.layout.activity_ditudetailstw;
    }

    /**
     * Clears the pending watchdog before the base teardown so it cannot dismiss a loader or show a
     * toast for a finished page, then drops this page from the shared list so later finish-all
     * loops no longer reach it.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        AddActivityUtils.activity.remove(this);
    }

}
