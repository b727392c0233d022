/*
 * Shows the details of one land record fetched over HTTP by the id passed in the intent. It fills
 * a long list of labels and hides any row whose value is null, zero or otherwise absent. init
 * binds every view, shows the progress bar and adds this activity to the shared
 * AddActivityUtils.activity list. It then sends an OkGo GET whose onSuccess callback fills the
 * screen and whose onError callback only hides the progress bar. The map link and the related-land
 * rows both leave this screen: the map link posts EventBus events and opens MainActivity, and a
 * related-land row finishes every activity in the shared list.
 */
package com.example.myself.jingangshi.tudi;

import android.content.Intent;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selnenia.widget.toolbar.WidgetBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TudiDetailsActivityth extends BaseBindingActivity {
        /**
         * Shared by every date label; the month is zero-padded but the day is not, so 5 March 2020
         * formats as "2020-03-5", in the device's default time zone.
         */
        private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-d");
    /**
     * Labels filled with plain setText, usually the bean value with `+ ""` appended, so a null
     * field shows the text "null" unless it is checked first.
     */
    TextView tdx_name, tdx_name_place, tdx_name_zt, tdx_ggbm, tdx_tdbh, tdx_dkwz, tdx_dksz, tdx_bk, tdx_ydxz, tdx_crmj,
            tdx_rjl, tdx_synx, tdx_jrzjm, tdx_ysydxz, tdx_tsyt, tdx_dkxz, tdx_xzgd, tdx_bzfmj, tdx_rcfmj, tdx_zxdh, tdx_bz, tdx_ggrq,
            tdx_qsrq, tdx_jzrq, tdx_cjsj, tdx_jyzt, tdx_yjl, tdx_zpdw, tdx_jplc, tdx_zcmj, tdx_jpbzfmj,
            tdx_zgxj, tdx_zdj, tdx_lhl, tdx_jzmd, tdx_zbsc;
    /**
     * These take setText(value, unit), with the unit string as the second argument, as well as
     * single-argument setText("--") when there is no value.
     */
    PermitTextView tdx_wymjbl,tdx_gplmdj,tdx_cjlmdj, tdx_gpjg, tdx_cjjg, tdx_cjmmj, tdx_gpmmdj, tdx_bzj, tdx_jjzf;
        TextView tdx_tzfx,tdx_xm,tdx_cyjpqy,tdx_sfxfxs;
        /**
         * Row containers that are set to GONE when their value is missing, so label and caption
         * vanish together; tdx_tp is the container that related-land item views are appended to.
         */
        LinearLayout tdx_zxdh_ln, tdx_bzfmj_ln, tdx_rcfmj_ln, tdx_tsyt_ln, tdx_zdj_ln, tdx_zgxj_ln,
            tdx_lhl_ln, tdx_jzmd_ln, tdx_xzgd_ln, tdx_zbsc_ln, tdx_zpdw_ln, tdx_jplc_ln, tdx_yjl_ln,
            tdx_cjsj_ln, tdx_cjjg_ln, tdx_gpmmdj_ln,tdx_cjmmj_ln , tdx_bk_ln, tdx_cjlmdj_ln, tdx_tp, tdx_zcmj_ln, tdx_jpbzfmj_ln,tdx_sfxfxs_ln,tdx_xm_ln,tdx_cyjpqy_ln,tdx_tzfx_ln;
    /**
     * The last successful response; the map click listener reads it later, when the user taps.
     */
    TudiDetailsBean body;
    TextView ditu_show;
    ProgressBar dengdai;

    /**
     * The single switch for the loading indicator; it is turned off on either branch of the
     * related-lands check and in onError.
     */
    public void onProgress(boolean show) {
        dengdai.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public WidgetBar createToolBar() {
        // The toolbar gets an empty title; the land name is shown in tdx_name instead.
        return mWidgetBar.setWidgetBarTitle("");
    }

    /**
     * Binds views, then starts the request; every id used below must exist in this screen's
     * layout, or findViewById returns null and the first setText on it in onSuccess throws.
     */
    @Override
    public void init() {
        tdx_name = findViewById(R.id.tdx_nameth);
        tdx_name_place = findViewById(R.id.tdx_name_placeth);
        tdx_name_zt = findViewById(R.id.tdx_name_ztth);
        tdx_ggbm = findViewById(R.id.tdx_ggbmth);
        tdx_tdbh = findViewById(R.id.tdx_tdbhth);
        tdx_dkwz = findViewById(R.id.tdx_dkwzth);
        tdx_dksz = findViewById(R.id.tdx_dkszth);
        tdx_bk = findViewById(R.id.tdx_bkth);
        tdx_ydxz = findViewById(R.id.tdx_ydxzth);
        tdx_crmj = findViewById(R.id.tdx_crmjth);
        tdx_wymjbl = findViewById(R.id.tdx_wymjblth);
        tdx_rjl = findViewById(R.id.tdx_rjlth);
        tdx_synx = findViewById(R.id.tdx_synxth);
        tdx_jrzjm = findViewById(R.id.tdx_jrzjmth);
        tdx_ysydxz = findViewById(R.id.tdx_ysydxzth);
        tdx_tsyt = findViewById(R.id.tdx_tsytth);
        tdx_zgxj = findViewById(R.id.tdx_zgxjth);
        tdx_zdj = findViewById(R.id.tdx_zdjth);
        tdx_dkxz = findViewById(R.id.tdx_dkxzth);
        tdx_lhl = findViewById(R.id.tdx_lhlth);
        tdx_lhl_ln = findViewById(R.id.tdx_lhl_lnth);
        tdx_jzmd = findViewById(R.id.tdx_jzmdth);
        tdx_jzmd_ln = findViewById(R.id.tdx_jzmd_lnth);
        tdx_xzgd = findViewById(R.id.tdx_xzgdth);
        tdx_xzgd_ln = findViewById(R.id.tdx_xzgd_lnth);
        tdx_rcfmj = findViewById(R.id.tdx_rcfmjth);
        tdx_bzfmj = findViewById(R.id.tdx_bzfmjth);
        tdx_zxdh = findViewById(R.id.tdx_zxdhth);
        tdx_zbsc = findViewById(R.id.tdx_zbscth);
        tdx_bz = findViewById(R.id.tdx_bzth);
        tdx_ggrq = findViewById(R.id.tdx_ggrqth);
        tdx_qsrq = findViewById(R.id.tdx_qsrqth);
        tdx_jzrq = findViewById(R.id.tdx_jzrqth);
        tdx_cjsj = findViewById(R.id.tdx_cjsjth);
        tdx_jyzt = findViewById(R.id.tdx_jyztth);
        tdx_yjl = findViewById(R.id.tdx_yjlth);
        tdx_zpdw = findViewById(R.id.tdx_zpdwth);
        tdx_gpjg = findViewById(R.id.tdx_gpjgth);
        tdx_cjjg = findViewById(R.id.tdx_cjjgth);
        tdx_gplmdj = findViewById(R.id.tdx_gplmdjth);
        tdx_cjlmdj = findViewById(R.id.tdx_cjlmdjth);
        tdx_cjlmdj_ln = findViewById(R.id.tdx_cjlmdj_lnth);
        tdx_gpmmdj_ln = findViewById(R.id.tdx_gpmmdj_lnth);
        tdx_gpmmdj = findViewById(R.id.tdx_gpmmdjth);
        tdx_cjmmj = findViewById(R.id.tdx_cjmmjth);
        tdx_bzj = findViewById(R.id.tdx_bzjth);
        tdx_jjzf = findViewById(R.id.tdx_jjzfth);
        tdx_jplc = findViewById(R.id.tdx_jplcth);
        tdx_zcmj = findViewById(R.id.tdx_zcmjth);
        tdx_jpbzfmj = findViewById(R.id.tdx_jpbzfmjth);

        tdx_sfxfxs = findViewById(R.id.tdx_sfxfxsth);
        tdx_cyjpqy = findViewById(R.id.tdx_cyjpqyth);
        tdx_xm = findViewById(R.id.tdx_xmth);
        tdx_tzfx = findViewById(R.id.tdx_tzfxth);
        tdx_sfxfxs_ln = findViewById(R.id.tdx_sfxfxs_lnth);
        tdx_xm_ln = findViewById(R.id.tdx_xm_lnth);
        tdx_tzfx_ln = findViewById(R.id.tdx_tzfx_lnth);
        tdx_tsyt_ln = findViewById(R.id.tdx_tsyt_lnth);
        tdx_rcfmj_ln = findViewById(R.id.tdx_rcfmj_lnth);
        tdx_bzfmj_ln = findViewById(R.id.tdx_bzfmj_lnth);
        tdx_zxdh_ln = findViewById(R.id.tdx_zxdh_lnth);
        tdx_zbsc_ln = findViewById(R.id.tdx_zbsc_lnth);
        tdx_zdj_ln = findViewById(R.id.tdx_zdj_lnth);
        tdx_zgxj_ln = findViewById(R.id.tdx_zgxj_lnth);
        tdx_yjl_ln = findViewById(R.id.tdx_yjl_lnth);
        tdx_zpdw_ln = findViewById(R.id.tdx_zpdw_lnth);
        tdx_cjsj_ln= findViewById(R.id.tdx_cjsj_lnth);
        tdx_cjjg_ln = findViewById(R.id.tdx_cjjg_lnth);
        tdx_jplc_ln= findViewById(R.id.tdx_jplc_lnth);
        tdx_zcmj_ln= findViewById(R.id.tdx_zcmj_lnth);
        tdx_jpbzfmj_ln= findViewById(R.id.tdx_jpbzfmj_lnth);
        tdx_cyjpqy_ln= findViewById(R.id.tdx_cyjpqy_lnth);
        tdx_tp = findViewById(R.id.tdx_tpth);
        tdx_bk_ln = findViewById(R.id.tdx_bk_lnth);
        tdx_cjmmj_ln = findViewById(R.id.tdx_cjmmj_lnth);
        ditu_show = findViewById(R.id.ditu_showth);
        dengdai = findViewById(R.id.dengdaith);
        // The progress bar stays visible from here until the related-lands section of a successful
        // response is reached, or until the request fails.
        onProgress(true);
        // Registers in the static list that a related-land click walks to finish activities;
        // onDestroy removes the entry again.
        AddActivityUtils.activity.add(this);
        if (getIntent() != null) {
            // The id is read under the key "Tudi_id3" and is sent as the only query parameter,
            // "id".
            String Tudi_id = getIntent().getStringExtra("Tudi_id3");
            // The request URL is BASE_URL + TUDI_DETAILS, and the request is tagged with this
            // activity; the JsonCallback turns the reply into a TudiDetailsBean.
            OkGo.<TudiDetailsBean>get(Constants.BASE_URL + Constants.TUDI_DETAILS).tag(this).params("id", Tudi_id).execute(new JsonCallback<TudiDetailsBean>() {
                @Override
                public void onSuccess(Response<TudiDetailsBean> response) {
                    body = response.body();
                    // A null body returns before anything is filled, so the progress bar keeps
                    // spinning and every label keeps its layout default.
                    if (body == null) {
                        return;
                    }
                    Log.e("地图详情经纬度",body.getZxlng()+"//"+body.getZxlat());
                    // The map link appears only when both coordinates are strictly positive; for
                    // example (121.4, 0) hides it. The click listener is attached in either case.
                    if (body.getZxlng()> 0 && body.getZxlat()> 0){
                        ditu_show.setVisibility(View.VISIBLE);
                    }else {
                        ditu_show.setVisibility(View.GONE);
                    }
                    ditu_show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tab position is set to 2 before MainActivity starts with
                            // fragment_choose_id 2. SetSelect(1) and MessageEvent(17, lng, lat,
                            // body) are then posted, and this screen finishes.
                            ProjectApp.getInstance().setTabPosition(2);
                            Intent intent = new Intent(TudiDetailsActivityth.this, MainActivity.class);
                            intent.putExtra("fragment_choose_id", 2);
                            startActivity(intent);
                            EventBus.getDefault().post(new SetSelect(1));
                            EventBus.getDefault().post(new MessageEvent(17,body.getZxlng(),body.getZxlat(),body));
                            finish();

                        }
                    });
                    // A null list still hides the progress bar in the else branch, so both
                    // outcomes end the loading state here.
                    if (body.getOtherLands() != null) {
                        onProgress(false);
                        final List<TudiDetailsBean.OtherLandsBean> otherLands = body.getOtherLands();
                        if (otherLands.size() > 0) {
                            for (int i = 0; i < otherLands.size(); i++) {
                                // Each related land gets its own inflated item view; inflating
                                // with a null parent means the item root's layout_* attributes are
                                // not applied when it is added to tdx_tp.
                                View view = LayoutInflater.from(TudiDetailsActivityth.this).inflate(R.layout.item_dt_tudidetails, null);
                                TextView tdbh_itdt = view.findViewById(R.id.tdx_it_tdbh);
                                TextView zhuangtai_itdt = view.findViewById(R.id.tdx_it_zt);
                                tdbh_itdt.setText(otherLands.get(i).getTdbh() + "");
                                zhuangtai_itdt.setText(otherLands.get(i).getZt() + "");
                                tdx_tp.addView(view);
                                // A final copy of the loop index, because the anonymous click
                                // listener can only capture effectively final locals.
                                final int finalI = i;
                                LinearLayout li = view.findViewById(R.id.item_tudi_ln);
                                li.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The related land opens in TudiDetailsActivity under the
                                        // key "Tudi_id", not "Tudi_id3"; afterwards every non-null
                                        // activity in the shared list is finished, this one
                                        // included.
                                        Intent intent = new Intent(TudiDetailsActivityth.this, TudiDetailsActivity.class);
                                        intent.putExtra("Tudi_id", otherLands.get(finalI).getId()+"");
                                        startActivity(intent);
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
                        onProgress(false);
                    }

                    // The header shows dkwz; the place line joins city and qx inside parentheses
                    // with a trailing dash, so city "A" and district "B" give "(AB)-".
                    tdx_name.setText(body.getDkwz() + "");
                    tdx_name_place.setText("(" + body.getCityName() + body.getQx() + ")-");
                    tdx_name_zt.setText(body.getZt() + "");
                    tdx_ggbm.setText(body.getGgbm() + "");
                    tdx_tdbh.setText(body.getTdbh() + "");
                    tdx_dkwz.setText(body.getDkwz() + "");
                    // The status string is kept for the traded/untraded decision further down.
                    String zhuantai =body.getZt();
                    // When dksz is null, the location value is shown in its place.
                    if (body.getDksz() != null) {
                        tdx_dksz.setText( body.getDksz() + "");
                    } else {
                        tdx_dksz.setText( body.getDkwz() + "");
                    }
                    if (body.getBk() != null) {
                        tdx_bk.setText(body.getBk() + "");
                    } else {
                        tdx_bk_ln.setVisibility(View.GONE);
                    }
                    tdx_ydxz.setText(body.getYdxz() + "");
                    // The transfer area is always shown, suffixed with m².
                    tdx_crmj.setText(body.getCrmj() + "m\u00B2");
                    tdx_rjl.setText(body.getRjl() + "");
                    if (body.getSynx()!=null) {
                        tdx_synx.setText(body.getSynx() + "");
                    }else {
                        tdx_synx.setText("--");
                    }
                    new Double(body.getJrzjm());
                    tdx_jrzjm.setText(body.getJrzjm() + "㎡");
                    if (body.getYsydxz() != null) {
                        tdx_ysydxz.setText(body.getYsydxz() + "");
                    } else {
                        tdx_ysydxz.setText("--");
                    }
                    if (body.getTsyt() != null) {
                        tdx_tsyt.setText(body.getTsyt() + "");
                    } else {
                        tdx_tsyt.setText("--");
                        tdx_tsyt_ln.setVisibility(View.GONE);
                    }
                    // A zero test through the Double's string form: a value of 0 becomes "0.0",
                    // which sets "--" and hides the row, while any other value, including -0.0
                    // ("-0.0"), is shown with its unit.
                    String zgxj = new Double(body.getZgxj())+"";
                    if (!zgxj.equals("0.0")) {
                        tdx_zgxj.setText(body.getZgxj() + "万元");
                    } else {
                        tdx_zgxj.setText("--");
                        tdx_zgxj_ln.setVisibility(View.GONE);
                    }
                    // Same "0.0" zero test as above; the log line records which branch was taken.
                    String zdj = new Double(body.getZdj())+"";
                    if (!zdj.equals("0.0")) {
                        tdx_zdj.setText(body.getZdj() + "万元");
                        Log.e("指导价",body.getZdj()+"");
                    } else {
                        tdx_zdj.setText("--");
                        tdx_zdj_ln.setVisibility(View.GONE);
                        Log.e("指导价","指导价");
                    }
                    // This label also takes dksz, but shows "--" instead of falling back to dkwz.
                    if (body.getDksz() != null) {
                        tdx_dkxz.setText(body.getDksz() + "");
                    } else {
                        tdx_dkxz.setText("--");
                    }
                    // Shown as a lower bound with a percent sign, so 30 becomes "≥30%"; zero or
                    // negative hides the row.
                    if (body.getLhl() > 0) {
                        tdx_lhl.setText("≥" + body.getLhl() + "%");
                    } else {
                        tdx_lhl_ln.setVisibility(View.GONE);
                    }

                    // Shown as an upper bound in percent, for example "≤35%"; zero or negative
                    // hides the row.
                    if (body.getJzmd() > 0) {
                        tdx_jzmd.setText("≤" + body.getJzmd() + "%");
                    } else {
                        tdx_jzmd_ln.setVisibility(View.GONE);
                    }


                    // Shown as an upper bound with a meter suffix; zero or negative hides the row.
                    if (body.getXzgd() > 0) {
                        tdx_xzgd.setText("≤" + body.getXzgd() + "米");
                    } else {
                        tdx_xzgd_ln.setVisibility(View.GONE);
                    }

                    // Same "0.0" zero test; zero sets "--" and hides the row.
                    String rcfmj = new Double(body.getRcfmj())+"";
                    if (!rcfmj.equals("0.0")) {
                        tdx_rcfmj.setText(body.getRcfmj() + "m\u00B2");
                    } else {
                        tdx_rcfmj.setText("--");
                        tdx_rcfmj_ln.setVisibility(View.GONE);
                    }

                    // Same "0.0" zero test for this area.
                    String bzfmj = new Double(body.getBzfmj())+"";
                    if (!bzfmj.equals("0.0")) {
                        tdx_bzfmj.setText(body.getBzfmj() + "m\u00B2");
                    } else {
                        tdx_bzfmj.setText("--");
                        tdx_bzfmj_ln.setVisibility(View.GONE);
                    }
                    // Null hides the whole row rather than writing "--".
                    if (body.getZxdh() != null) {
                        tdx_zxdh.setText(body.getZxdh() + "");
                    } else {
                        tdx_zxdh_ln.setVisibility(View.GONE);
                    }
                    if (body.getZbsc() != null) {
                        tdx_zbsc.setText(body.getZbsc() + "");
                    } else {
                        tdx_zbsc_ln.setVisibility(View.GONE);
                    }
                    // When bz is null, the label keeps whatever text the layout gave it.
                    if (body.getBz() != null) {
                        tdx_bz.setText(body.getBz() + "");
                    }
                    // Timestamps are epoch milliseconds; format always returns a string, so a zero
                    // timestamp shows as 1970-01-1 (or 1969-12-31 in time zones west of UTC)
                    // rather than "--".
                    Date ggrq = new Date(body.getGgsj());
                    String ggrq_s =simpleDateFormat.format(ggrq);
                    if (ggrq_s != null) {
                        tdx_ggrq.setText(""+ggrq_s);
                    }
                    Date qsrq = new Date(body.getQsrq());
                    String qsrq_s =simpleDateFormat.format(qsrq);
                    if (qsrq_s != null) {
                        tdx_qsrq.setText(qsrq_s + "");
                    } else {
                        tdx_qsrq.setText("--");
                    }
                    Date jzrq = new Date(body.getJzrq());
                    String jzrq_s =simpleDateFormat.format(jzrq);
                    if (jzrq_s != null) {
                        tdx_jzrq.setText(jzrq_s + "");
                    } else {
                        tdx_jzrq.setText("--");
                    }
                    Date cjsj = new Date(body.getCjsj());
                    String cjsj_s =simpleDateFormat.format(cjsj);
                    // The literal is written first, so a null status simply counts as not traded;
                    // only traded records show the deal time, premium, winner and bidding rounds.
                    if ("已交易".equals(zhuantai)) {
                        tdx_cjsj.setText(simpleDateFormat.format(new Date(body.getCjsj())) +"");
                        double yjl = 0;
                        // The field is treated as a ratio: 1.235 gives (1.235 − 1) × 100 = 23.5,
                        // shown as "23.5%". A ratio of 1 or less hides the row. String.format uses
                        // the default locale, so the decimal separator can be a comma.
                        if ((body.getYjl()) - 1 > 0) {
                            yjl = ((body.getYjl()) - 1) * 100;
                            tdx_yjl.setText(String.format("%.1f" , yjl )+ "%");
                            tdx_yjl_ln.setVisibility(View.VISIBLE);
                        } else {
                            tdx_yjl_ln.setVisibility(View.GONE);
                        }
                        tdx_zpdw.setText(body.getZpdw() + "");
                        // Zero or negative round counts hide the row; otherwise the count is shown
                        // with its suffix.
                        if (body.getJplc() > 0) {
                            tdx_jplc.setText(body.getJplc() + "轮");
                        } else {
                            tdx_jplc_ln.setVisibility(View.GONE);
                        }
                    } else {
                        // Records that are not traded hide the deal-time label and all four
                        // traded-only rows.
                        tdx_cjsj.setVisibility(View.GONE);
                        tdx_cjsj_ln.setVisibility(View.GONE);
                        tdx_zpdw_ln.setVisibility(View.GONE);
                        tdx_jplc_ln.setVisibility(View.GONE);
                        tdx_yjl_ln.setVisibility(View.GONE);
                    }

                    tdx_jyzt.setText(body.getZt() + "");
                    // The breakdown is shown only when the five shares add up to exactly 100; for
                    // example 60+20+10+10+0 gives five lines, one per share, while 60+20+10 alone
                    // shows "--". The empty second argument means no unit is appended.
                    if ((body.getZzbl()+body.getSybl()+body.getBgbl()+body.getGybl()+body.getQtbl()) == 100) {
                        tdx_wymjbl.setText("住宅:" + body.getZzbl() + "%" + "\n商业:" + body.getSybl() + "%" + "\n办公:" + body.getBgbl() + "%" + "\n公寓:" + body.getGybl() + "%" + "\n其他:" + body.getQtbl() + "%", "");

                    } else {
                        tdx_wymjbl.setText( "--");
                    }
                    // The listing price is always set, with no zero check.
                    tdx_gpjg.setText(body.getGpjg() ,  "万元");
                    // A deal price of zero sets "--" and hides the row, using the same "0.0" test.
                    String cjjg = new Double(body.getCjjg())+"";
                    if (!cjjg.equals("0.0")) {
                        tdx_cjjg.setText(body.getCjjg() , "万元");
                    } else {
                        tdx_cjjg.setText("--");
                        tdx_cjjg_ln.setVisibility(View.GONE);
                    }
                    tdx_gplmdj.setText(body.getGplmdj() , "元/㎡");
                    tdx_bzj.setText(body.getBzj() , "万元");
                    // The getJjfd value fills the tdx_jjzf label.
                    tdx_jjzf.setText(body.getJjfd() , "万元");
                    // Null hides the row; the same rule applies to the two per-mu prices below.
                    if (body.getLmdj() != null) {
                        tdx_cjlmdj.setText(body.getLmdj() , "元/㎡");
                    } else {
                        tdx_cjlmdj_ln.setVisibility(View.GONE);
                    }

                    if (body.getGpmmdj() != null) {
                        tdx_gpmmdj.setText(body.getGpmmdj() , "万元/亩");
                    } else {
                        tdx_gpmmdj_ln.setVisibility(View.GONE);
                    }
                    if (body.getCmmmdj() != null) {
                        tdx_cjmmj.setText(body.getCmmmdj() , "万元/亩");
                    } else {
                        tdx_cjmmj_ln.setVisibility(View.GONE);
                    }
                    tdx_zcmj.setText(body.getZcmj() + "㎡");
                    // The "0.0" test decides the final text: zero replaces the text just written
                    // with "--" and hides the row.
                    String zcmj = new Double(body.getZcmj()) + "";
                    if (!zcmj.equals("0.0")) {
                        tdx_zcmj.setText(body.getZcmj() + "㎡");
                    } else {
                        tdx_zcmj.setText("--");
                        tdx_zcmj_ln.setVisibility(View.GONE);
                    }
                    // Same "0.0" zero test for this area.
                    String jpbzfmj = new Double(body.getJpbzfmj()) + "";
                    if (!jpbzfmj.equals("0.0")) {
                        tdx_jpbzfmj.setText(body.getJpbzfmj()+ "㎡");
                    } else {
                        tdx_jpbzfmj.setText("--");
                        tdx_jpbzfmj_ln.setVisibility(View.GONE);
                    }
                    // Only the exact string "1" shows the fixed yes text; any other value, null
                    // included, hides the row.
                    if ("1".equals(body.getSfxfxs())){
                        tdx_sfxfxs.setText("是");
                    }else {
                        tdx_sfxfxs_ln.setVisibility(View.GONE);
                    }
                    // The three remaining optional fields each hide their row when null.
                    if (body.getCyjpqy()!= null){
                        tdx_cyjpqy.setText(body.getCyjpqy()+"");
                    }else {
                        tdx_cyjpqy_ln.setVisibility(View.GONE);
                    }
                    if (body.getPname()!= null){
                        tdx_xm.setText(body.getPname()+"");
                    }else {
                        tdx_xm_ln.setVisibility(View.GONE);
                    }
                    if (body.getTzfx()!= null){
                        tdx_tzfx.setText(body.getTzfx()+"");
                    }else {
                        tdx_tzfx_ln.setVisibility(View.GONE);
                    }

                }
                @Override
                public void onError(Response<TudiDetailsBean> response) {
                    // The parent JsonCallback's error handling runs first; then the spinner is
                    // hidden and the app-wide refresh flag is cleared, and the labels keep their
                    // layout defaults.
                    super.onError(response);
                    onProgress(false);
                    ProjectApp.getInstance().setRefreshShopCart(false);
                }
            });
        }
    }

    @Override
    public int createView() {
        // The layout whose ids init binds.
        return R.layout.activity_ditudetailsth;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal from the shared list keeps a destroyed activity from staying in it, where a
        // later related-land click would finish it again.
        AddActivityUtils.activity.remove(this);
    }


}
