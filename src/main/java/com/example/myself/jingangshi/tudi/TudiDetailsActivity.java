/*
 * Shows the details of one land parcel whose id arrives in the launching Intent as "Tudi_id". init
 * binds every view, shows the loading indicator, schedules a 6-second network-hint fallback, adds
 * this screen to the shared AddActivityUtils.activity list, and sends one OkGo GET. The success
 * callback stores the response in body, fills each field and hides the row of any value that is
 * null or zero. It also builds one clickable entry per related parcel and sets up the map and push
 * buttons. isSucessful is shared between the callback and the delayed fallback, and onDestroy
 * cancels the fallback and removes the screen from the shared list.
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
import com.selnenia.widget.toast.RxToast;
import com.selnenia.widget.toolbar.WidgetBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TudiDetailsActivity extends BaseBindingActivity {
    /**
     * Supplies the layout resource for the base activity; the views in it are looked up by id in
     * init, so every R.id used there must exist in activity_ditudetails.
     */
    @Override
    public int createView() {
        return R.layout.activity_ditudetails;
    }

    /**
     * The toolbar title is left blank; the parcel's location is shown in tdx_name instead once
     * data arrives.
     */
    @Override
    public WidgetBar createToolBar() {
        return mWidgetBar.setWidgetBarTitle("");
    }

    /**
     * View references bound in init and filled in onSuccess; most value fields pair with an *_ln
     * LinearLayout row that onSuccess hides when the value is missing or zero.
     */
    TextView tdx_name ;
    TextView tdx_name_place;
    TextView tdx_name_zt;
    TextView tdx_ggbm;
    TextView tdx_tdbh;
    TextView tdx_dkwz;
    TextView tdx_dksz;
    TextView tdx_bk;
    TextView tdx_ydxz;
    TextView tdx_crmj;
    /**
     * PermitTextView fields are filled through a two-argument setText that takes the value and a
     * unit suffix such as "万元" or "元/㎡".
     */
    PermitTextView tdx_wymjbl;
    TextView tdx_rjl;
    TextView tdx_synx;
    TextView tdx_jrzjm;
    TextView tdx_ysydxz;
    TextView tdx_tsyt;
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


    /**
     * 挂牌时间
     */
    TextView tdx_ggrq;

    /**
     * 起始时间
     */
    TextView tdx_qsrq;

    /**
     * 截止时间
     */
    TextView tdx_jzrq;

    /**
     * 成交时间
     */
    TextView tdx_cjsj;

    /**
     * 交易状态
     */
    TextView tdx_jyzt;

    /**
     * 溢价率
     */
    TextView tdx_yjl;

    /**
     * 摘牌单位
     */
    TextView tdx_zpdw;
    /**
     * 挂牌价格
     */
    PermitTextView tdx_gpjg ;
    /**
     * 成交价格
     */
    PermitTextView tdx_cjjg;
    /**
     * 挂牌楼面单价
     */
    PermitTextView  tdx_gplmdj;
    /**
     * Filled from getLmdj with the unit "元/㎡"; its row tdx_cjlmdj_ln is hidden when getLmdj is
     * null.
     */
    PermitTextView tdx_cjlmdj ;

    /**
     * 成交亩单价
     */
    PermitTextView tdx_cjmmj;
    /**
     * 保证金
     */
    PermitTextView tdx_bzj;
    /**
     * 竞价幅度
     */
    PermitTextView tdx_jjzf;
    /**
     * 竞拍轮次
     */
    TextView tdx_jplc;
    /**
     * 总层面积
     */
    TextView tdx_zcmj;
    /**
     * 计容面积
     */
    TextView tdx_jpbzfmj;
    /**
     * 是否需附属商业配套
     */
    TextView tdx_sfxfxs;
    /**
     * Filled from getCyjpqy; the row tdx_cyjpqy_ln is hidden when that value is null.
     */
    TextView tdx_cyjpqy;
    /**
     * 项目名称
     */
    TextView tdx_xm;

    /**
     * 投资方向
     */
    TextView tdx_tzfx;

    /**
     * Row wrapping tdx_cjlmdj, hidden when the response has no lmdj value.
     */
    LinearLayout tdx_cjlmdj_ln;

    /**
     * 挂牌亩单价line
     */
    LinearLayout tdx_gpmmdj_ln;
    /**
     * Filled from getGpmmdj in "万元/亩"; its row is hidden when that value is null.
     */
    PermitTextView tdx_gpmmdj;

    /**
     * 用途是否有附属商业  line
     */
    LinearLayout tdx_sfxfxs_ln;
    /**
     * 摘牌单位  line
     */
    LinearLayout tdx_zpdw_ln;
    /**
     * 成交时间  line
     */
    LinearLayout tdx_cjsj_ln;
    /**
     * 成交金额  line
     */
    LinearLayout tdx_cjjg_ln;
    /**
     * 成交亩单价line
     */
    LinearLayout tdx_cjmmj_ln;
    /**
     * 项目名称
     */
    LinearLayout tdx_xm_ln;
    /**
     * 投资方向
     */
    LinearLayout tdx_tzfx_ln;

    /**
     * 土地用途
     */
    LinearLayout tdx_tsyt_ln;
    /**
     * 人才面积
     */
    LinearLayout tdx_rcfmj_ln;
    /**
     * 总层面积
     */
    LinearLayout tdx_zcmj_ln;
    /**
     * Rows below are hidden by onSuccess when their value is null, or when the numeric value's
     * string form is "0.0".
     */
    LinearLayout tdx_jpbzfmj_ln;
    LinearLayout tdx_cyjpqy_ln;
    LinearLayout tdx_zdj_ln;
    LinearLayout tdx_zxdh_ln;
    LinearLayout tdx_zbsc_ln;
    LinearLayout tdx_zgxj_ln;
    LinearLayout tdx_yjl_ln;
    LinearLayout tdx_jplc_ln;

    LinearLayout tdx_xzgd_ln;
    LinearLayout tdx_jzmd_ln;
    LinearLayout tdx_lhl_ln;

    LinearLayout tdx_bzfmj_ln;

    /**
     * Gets a click listener only when the response's zpdw is non-null; the click opens
     * JrtpActivity for this parcel.
     */
    TextView hb_show;
    /**
     * 地图全屏
     */
    TextView ditu_show;

    /**
     * 兄弟地
     */
    LinearLayout tdx_tp;

    /**
     * Row around tdx_bk, hidden when the response has no bk value.
     */
    LinearLayout tdx_bk_ln;

    ProgressBar dengdai;
    /**
     * Both overrides only delegate to the base class; the indicator is shown at the start of init
     * and dismissed on a successful response or by the timeout fallback.
     */
    @Override
    protected void showLP() {
        super.showLP();

    }

    @Override
    protected void dismissLP() {
        super.dismissLP();
    }
    /**
     * Last parsed response; it is captured by the map button's listener and sent inside a
     * MessageEvent, so it must stay set after onSuccess returns.
     */
    TudiDetailsBean body;
    /**
     * Turns millisecond timestamps from the response into year-month-day text; it is one static
     * instance shared by every instance of this screen.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Becomes true only after a non-null body arrives and is reset to false in onError; the
     * delayed fallback reads it to decide whether to show the network hint.
     */
    private boolean isSucessful=false;
    /**
     * Created during activity construction, so it posts to the main looper; the fallback Runnable
     * therefore runs on the UI thread and may touch views.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onDestroy() {
        // Pending callbacks are removed first so the 6-second fallback cannot show a toast or hide
        // the indicator after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Removing this screen from the shared list keeps the finish-all loop in the
        // related-parcel click from calling finish on a destroyed activity.
        AddActivityUtils.activity.remove(this);
    }
    /**
     * Runs the whole screen setup in order: bind views, show loading, schedule the fallback,
     * register in the shared list, then request the data; views must be bound before the request
     * because the callback writes to them.
     */
    @Override
    public void init() {
        tdx_name = (TextView) findViewById(R.id.tdx_name);
        tdx_name_place= (TextView) findViewById(R.id.tdx_name_place);
        tdx_name_zt = (TextView) findViewById(R.id.tdx_name_zt);
        tdx_ggbm = (TextView) findViewById(R.id.tdx_ggbm);
        tdx_tdbh = (TextView) findViewById(R.id.tdx_tdbh);
        tdx_dkwz = (TextView) findViewById(R.id.tdx_dkwz);
        tdx_dksz = (TextView) findViewById(R.id.tdx_dksz);
        tdx_bk = (TextView) findViewById(R.id.tdx_bk);
        tdx_ydxz = (TextView) findViewById(R.id.tdx_ydxz);
        tdx_crmj = (TextView) findViewById(R.id.tdx_crmj);
        tdx_wymjbl = (PermitTextView) findViewById(R.id.tdx_wymjbl);
        tdx_rjl = (TextView) findViewById(R.id.tdx_rjl);
        tdx_synx = (TextView) findViewById(R.id.tdx_synx);
        tdx_jrzjm = (TextView) findViewById(R.id.tdx_jrzjm);
        tdx_ysydxz = (TextView) findViewById(R.id.tdx_ysydxz);
        tdx_tsyt = (TextView) findViewById(R.id.tdx_tsyt);
        tdx_zgxj = (TextView) findViewById(R.id.tdx_zgxj);
        tdx_zdj = (TextView) findViewById(R.id.tdx_zdj);

        tdx_dkxz= (TextView) findViewById(R.id.tdx_dkxz);
        tdx_lhl= (TextView) findViewById(R.id.tdx_lhl);
        tdx_lhl_ln= (LinearLayout) findViewById(R.id.tdx_lhl_ln);
        tdx_jzmd= (TextView) findViewById(R.id.tdx_jzmd);
        tdx_jzmd_ln= (LinearLayout) findViewById(R.id.tdx_jzmd_ln);
        tdx_xzgd= (TextView) findViewById(R.id.tdx_xzgd);
        tdx_xzgd_ln= (LinearLayout) findViewById(R.id.tdx_xzgd_ln);

        tdx_rcfmj= (TextView) findViewById(R.id.tdx_rcfmj);
        tdx_bzfmj= (TextView) findViewById(R.id.tdx_bzfmj);
        tdx_zxdh= (TextView) findViewById(R.id.tdx_zxdh);
        tdx_zbsc= (TextView) findViewById(R.id.tdx_zbsc);
        tdx_bz= (TextView) findViewById(R.id.tdx_bz);



        /**
         * 挂牌时间
         */
        tdx_ggrq=(TextView)findViewById(R.id.tdx_ggrq);

        /**
         * 起始时间
         */
        tdx_qsrq=(TextView)findViewById(R.id.tdx_qsrq);

        /**
         * 截止时间
         */
        tdx_jzrq=(TextView)findViewById(R.id.tdx_jzrq);

        /**
         * 成交时间
         */
        tdx_cjsj=(TextView)findViewById(R.id.tdx_cjsj);

        /**
         * 交易状态
         */
        tdx_jyzt=(TextView)findViewById(R.id.tdx_jyzt);

        /**
         * 溢价率
         */
        tdx_yjl=(TextView)findViewById(R.id.tdx_yjl);

        /**
         * 摘牌单位
         */
        tdx_zpdw=(TextView)findViewById(R.id.tdx_zpdw);

        /**
         * 挂牌价格
         */
        tdx_gpjg=(PermitTextView)findViewById(R.id.tdx_gpjg);

        /**
         * 成交价格
         */
        tdx_cjjg=(PermitTextView)findViewById(R.id.tdx_cjjg);
        /**
         * 挂牌楼面单价
         */
        tdx_gplmdj=(PermitTextView)findViewById(R.id.tdx_gplmdj);
        tdx_cjlmdj =(PermitTextView)findViewById(R.id.tdx_cjlmdj);
        tdx_cjlmdj_ln=(LinearLayout) findViewById(R.id.tdx_cjlmdj_ln);
        tdx_gpmmdj_ln=(LinearLayout) findViewById(R.id.tdx_gpmmdj_ln);
        /**
         * 挂牌亩单价
         */
        tdx_gpmmdj =(PermitTextView)findViewById(R.id.tdx_gpmmdj);

        /**
         * 成交亩单价
         */
        tdx_cjmmj =(PermitTextView)findViewById(R.id.tdx_cjmmj);
        /**
         * 保证金
         */
        tdx_bzj=(PermitTextView)findViewById(R.id.tdx_bzj);
        /**
         * 竞价幅度
         */
        tdx_jjzf=(PermitTextView)findViewById(R.id.tdx_jjzf);
        /**
         * 竞拍轮次
         */
        tdx_jplc=(TextView) findViewById(R.id.tdx_jplc);
        /**
         * 总层面积
         */
        tdx_zcmj=(TextView) findViewById(R.id.tdx_zcmj);

        /**
         * 计容面积
         */
        tdx_jpbzfmj=(TextView)findViewById(R.id.tdx_jpbzfmj);
        /**
         * 是否需附属商业配套
         */
        tdx_sfxfxs=(TextView)findViewById(R.id.tdx_sfxfxs);
        tdx_cyjpqy=(TextView)findViewById(R.id.tdx_cyjpqy);
        /**
         * 项目名称
         */
        tdx_xm=(TextView)findViewById(R.id.tdx_xm);

        /**
         * 投资方向
         */
        tdx_tzfx=(TextView)findViewById(R.id.tdx_tzfx);

        //底部的布局
        tdx_sfxfxs_ln=(LinearLayout)findViewById(R.id.tdx_sfxfxs_ln);
        tdx_xm_ln=(LinearLayout)findViewById(R.id.tdx_xm_ln);
        tdx_tzfx_ln=(LinearLayout)findViewById(R.id.tdx_tzfx_ln);
        tdx_tsyt_ln=(LinearLayout)findViewById(R.id.tdx_tsyt_ln);
        tdx_rcfmj_ln=(LinearLayout)findViewById(R.id.tdx_rcfmj_ln);
        tdx_bzfmj_ln=(LinearLayout)findViewById(R.id.tdx_bzfmj_ln);
        tdx_zxdh_ln=(LinearLayout)findViewById(R.id.tdx_zxdh_ln);
        tdx_zbsc_ln=(LinearLayout)findViewById(R.id.tdx_zbsc_ln);
        /**
         * 指导价
         */
        tdx_zdj_ln=(LinearLayout)findViewById(R.id.tdx_zdj_ln);
        tdx_zgxj_ln=(LinearLayout)findViewById(R.id.tdx_zgxj_ln);
        tdx_yjl_ln=(LinearLayout)findViewById(R.id.tdx_yjl_ln);
        tdx_zpdw_ln=(LinearLayout)findViewById(R.id.tdx_zpdw_ln);
        tdx_cjsj_ln=(LinearLayout)findViewById(R.id.tdx_cjsj_ln);
        tdx_cjjg_ln=(LinearLayout)findViewById(R.id.tdx_cjjg_ln);
        tdx_jplc_ln=(LinearLayout)findViewById(R.id.tdx_jplc_ln);
        tdx_zcmj_ln=(LinearLayout)findViewById(R.id.tdx_zcmj_ln);
        tdx_jpbzfmj_ln=(LinearLayout)findViewById(R.id.tdx_jpbzfmj_ln);
        tdx_cyjpqy_ln=(LinearLayout)findViewById(R.id.tdx_cyjpqy_ln);

        ///兄弟地块展示
        tdx_tp= (LinearLayout) findViewById(R.id.tdx_tp);
        tdx_bk_ln= (LinearLayout) findViewById(R.id.tdx_bk_ln);
        tdx_cjmmj_ln= (LinearLayout) findViewById(R.id.tdx_cjmmj_ln);


        Log.e("地图详情经纬度2","进来这里");
        ditu_show= (TextView) findViewById(R.id.ditu_show);
        hb_show= (TextView) findViewById(R.id.hb_show);

        dengdai= (ProgressBar) findViewById(R.id.dengdai);
        // Loading is shown before the request, so every path that ends loading must call
        // dismissLP, and the delayed fallback covers the paths that do not.
        showLP();

        // Fallback for a slow or failed request. If no usable response has arrived after 6000 ms,
        // the loading indicator is hidden and a network hint is shown. mHandler posts to the main
        // looper and is cleared in onDestroy, so the check never runs on a closed screen.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This is still false when no response has arrived, when the body was null, or
                // when onError ran, so each of those cases ends with the indicator hidden and the
                // hint shown.
                if (!isSucessful){
                    dismissLP();
                    RxToast.showShort("请检查网络");
                }

            }
        },6000);

        // Registering here lets a click on a related parcel finish this screen along with the
        // other tracked screens; onDestroy removes it again.
        AddActivityUtils.activity.add(this);



        if (getIntent()!=null){
            // Declared final because the anonymous listeners below capture it, both to build the
            // push message and to log.
            final String tudi_id=getIntent().getStringExtra("Tudi_id");
            Log.e("地图详情经纬度2","进来这里2--"+tudi_id);
            // GET to BASE_URL + TUDI_DETAILS with the single query parameter id, tagged with this
            // activity; JsonCallback delivers the parsed TudiDetailsBean to onSuccess or the
            // failure to onError.
            OkGo.<TudiDetailsBean>get(Constants.BASE_URL + Constants.TUDI_DETAILS).tag(this)
                    .params("id",tudi_id)
                    .execute(new JsonCallback<TudiDetailsBean>() {
                        @Override
                        public void onSuccess(Response<TudiDetailsBean> response) {

                            //请求到数据停下来
                            body=response.body();

                            // A null body returns before isSucessful is set and before dismissLP,
                            // so the loading indicator stays until the 6-second fallback hides it
                            // and shows the hint.
                            if (body==null){
                                return;
                            }
                            isSucessful=true;
                            // The map button shows only when both zxlng and zxlat are strictly
                            // positive; a zero or negative coordinate, as with an unset value of
                            // 0, hides it.
                            Log.e("地图详情经纬度2","进来这里3--"+body.getOtherLands());
                            //全屏
                            if (body.getZxlng()>0 && body.getZxlat()>0){

                                ditu_show.setVisibility(View.VISIBLE);

                                ditu_show.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The click selects tab 2 of MainActivity through both the
                                        // app singleton and the "fragment_choose_id" extra, then
                                        // posts SetSelect(1) and MessageEvent(17, lng, lat, body)
                                        // over EventBus before closing this screen.
                                        ProjectApp.getInstance().setTabPosition(2);
                                        Intent intent=new  Intent(TudiDetailsActivity.this,MainActivity.class);
                                        intent.putExtra("fragment_choose_id",2);
                                        startActivity(intent);
                                        EventBus.getDefault().post(new SetSelect(1));
                                        EventBus.getDefault().post(new MessageEvent(17,body.getZxlng(),body.getZxlat(),body));

                                        finish();
                                    }
                                });

                            }else {
                                ditu_show.setVisibility(View.GONE);
                            }


                            if (body.getZpdw()!=null){

                                // Without a non-null zpdw no listener is set here, so hb_show
                                // keeps whatever click behaviour the layout gives it.
                                hb_show.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Log.e("地图详情经纬度2","进来这里：" + "{landId:"+tudi_id+";msgId:'"+System.currentTimeMillis()+"'}");
                                        Intent intent=new Intent(TudiDetailsActivity.this,JrtpActivity.class);
                                        // The extra is a brace-wrapped text with the parcel id and
                                        // the current time in milliseconds, for example id "12" at
                                        // 1000 ms gives {landId:12;msgId:'1000'}, so each click
                                        // yields a different msgId.
                                        intent.putExtra("jo","{landId:"+tudi_id+";msgId:'"+System.currentTimeMillis()+"'}");
                                       startActivity(intent);

                                    }
                                });

                            }




                            // dismissLP is called in both branches, so a non-null body always ends
                            // the loading state whether or not related parcels are listed.
                            if (body.getOtherLands()!=null){
                                Log.e("土地数据","成功");
                                Log.e("地图详情经纬度2",body.getZxlng()+"//"+body.getZxlat());
                                dismissLP();
                                //需要判断一下土地标记的问题了。

                                final List<TudiDetailsBean.OtherLandsBean> otherLands = body.getOtherLands();
                                // One item_dt_tudidetails row is inflated per related parcel and
                                // appended to tdx_tp in list order; an empty list adds nothing.
                                if (otherLands.size()>0){
                                    for (int i = 0; i < otherLands.size(); i++) {
                                        View view = LayoutInflater.from(TudiDetailsActivity.this).inflate(R.layout.item_dt_tudidetails, null);
                                        TextView tudibianhao=(TextView) view.findViewById(R.id.tdx_it_tdbh);
                                        TextView tuditouziview=(TextView) view.findViewById(R.id.tdx_it_zt);
                                        LinearLayout tudiln= (LinearLayout) view.findViewById(R.id.item_tudi_ln);

                                        // The loop index is copied into a final local so the
                                        // anonymous listener can capture it and read the matching
                                        // entry of otherLands when clicked.
                                        final int finalI = i;
                                        tudiln.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Opens TudiDetailsActivitytw with the related
                                                // parcel's id as "Tudi_id2", then calls finish on
                                                // every non-null screen in the shared list, this one
                                                // included.
                                                Intent intent=new Intent(TudiDetailsActivity.this,TudiDetailsActivitytw.class);
                                                intent.putExtra("Tudi_id2",otherLands.get(finalI).getId()+"");
                                                startActivity(intent);
                                                for (int i = 0; i <AddActivityUtils.activity.size(); i++) {
                                                    if(  AddActivityUtils.activity.get(i)!=null){
                                                        AddActivityUtils.activity.get(i).finish();
                                                    }
                                                }
                                            }
                                        });

                                        // String concatenation turns a null tdbh or zt into the
                                        // text "null" rather than an empty field.
                                        tudibianhao.setText(otherLands.get(i).getTdbh()+"");
                                        tuditouziview.setText(otherLands.get(i).getZt()+"");

                                        tdx_tp.addView(view);
                                    }
                                }


                            }else {
                                dismissLP();
                            }

                            // The title and the location field both show dkwz; with city "A" and
                            // qx "B" the place line reads "(AB)-".
                            tdx_name.setText(body.getDkwz()+"");
                            tdx_name_place.setText("("+body.getCityName()+body.getQx()+")-");
                            tdx_name_zt.setText(body.getZt()+"");
                            tdx_ggbm.setText(body.getGgbm()+"");
                            tdx_tdbh.setText(body.getTdbh()+"");
                            tdx_dkwz.setText(body.getDkwz()+"");
                            // Kept for the deal-status branch below, which compares it with "已交易".
                            String zt=body.getZt();

                            // When dksz is null the location text dkwz is shown in its place.
                            if (body.getDksz()!=null){
                                tdx_dksz.setText(body.getDksz()+"");
                            }else {
                                tdx_dksz.setText(body.getDkwz()+"");
                            }

                            // A null bk hides the whole row, while non-null text is shown as is.
                            if (body.getBk()!=null){
                                tdx_bk.setText(body.getBk()+"");

                            }else {
                                tdx_bk_ln.setVisibility(View.GONE);
                            }
                            tdx_ydxz.setText(body.getYdxz()+"");
                            // Area units are appended to the raw number, so a crmj of 1200.5 shows
                            // as "1200.5m²".
                            tdx_crmj.setText(body.getCrmj()+"m²");
                            tdx_rjl.setText(body.getRjl()+"");
                            if (body.getSynx()!=null){
                                tdx_synx.setText(body.getSynx()+"");
                            }else {
                                tdx_synx.setText("--");
                            }
                            Double jrzjm=new Double(body.getJrzjm());
                            tdx_jrzjm.setText(body.getJrzjm()+"㎡");
                            if (body.getYsydxz()!=null){
                                tdx_ysydxz.setText(body.getYsydxz()+"");
                            }else {
                                tdx_ysydxz.setText("--");
                            }

                            if (body.getTsyt()!=null){
                                tdx_tsyt.setText(body.getTsyt()+"");
                            }else {
                                //需要把地址整合进去。
                                tdx_tsyt.setText("--");
                                tdx_tsyt_ln.setVisibility(View.GONE);
                            }
                            // The value is wrapped in a Double and its string form compared with
                            // "0.0": 0 hides the row with "--", while 350.0 shows "350.0万元".
                            if (!(new Double(body.getZgxj())+"").equals("0.0")){
                                tdx_zgxj.setText(body.getZgxj()+"万元");
                            }else {
                                tdx_zgxj.setText("--");
                                tdx_zgxj_ln.setVisibility(View.GONE);
                            }  if (!(new Double(body.getZdj())+"").equals("0.0")){
                                tdx_zdj.setText(body.getZdj()+"万元");
                                Log.e("指导价",body.getZdj()+"");
                            }else {
                                tdx_zdj.setText("--");
                                tdx_zdj_ln.setVisibility(View.GONE);
                                Log.e("指导价","指导价");
                            }

                            // tdx_dkxz shows dksz again, with "--" in place of a null.
                            if (body.getDksz()!=null){
                                tdx_dkxz.setText(body.getDksz()+"");
                            }else {
                                tdx_dkxz.setText( "--");
                            }
                            // Only positive values are shown, with the bound sign and unit added,
                            // for example lhl 30 gives "≥30%"; zero or less hides the row.
                            if (body.getLhl()>0){
                                tdx_lhl.setText("≥"+body.getLhl()+"%");
                            }else {
                                tdx_lhl_ln.setVisibility(View.GONE);
                            }
                            // jzmd is shown as an upper bound, for example 25 gives "≤25%"; zero
                            // or less hides its row.
                            if (body.getJzmd()>0){
                                tdx_jzmd.setText("≤"+body.getJzmd()+"%");
                            }else {
                                tdx_jzmd_ln.setVisibility(View.GONE);
                            }

                            // xzgd is shown as a height cap in metres, for example 80 gives
                            // "≤80米"; zero or less hides the row.
                            if (body.getXzgd()>0){
                                tdx_xzgd.setText("≤"+body.getXzgd()+"米");
                            }else {
                                tdx_xzgd_ln.setVisibility(View.GONE);
                            }
                            Log.e("溢价率1-",body.getYjl()+"");

                            Double rcfmj=new Double(body.getRcfmj());
                            Log.e("人才面积",body.getRcfmj()+"");
                            // rcfmj goes through the same "0.0" string test: 0 hides its row,
                            // 500.0 shows "500.0m²".
                            if (!(rcfmj+"").equals("0.0")){
                                tdx_rcfmj.setText(body.getRcfmj()+"m²");
                            }else {
                                tdx_rcfmj.setText("--");
                                tdx_rcfmj_ln.setVisibility(View.GONE);
                            }

                            // bzfmj uses the same zero test and unit as rcfmj.
                            if (!(new Double(body.getBzfmj())+"").equals("0.0")){
                                tdx_bzfmj.setText(body.getBzfmj()+"m²");
                            }else {
                                tdx_bzfmj.setText("--");
                                tdx_bzfmj_ln.setVisibility(View.GONE);
                            }
                            // A null phone hides the whole row; any other value is shown as
                            // received.
                            if (body.getZxdh()!=null){
                                tdx_zxdh.setText(body.getZxdh()+"");
                                Log.e("dianhua",body.getZxdh()+"");
                            }else {
                                tdx_zxdh_ln.setVisibility(View.GONE);

                            }
                            // zbsc is shown as received, and a null value hides its row.
                            if (body.getZbsc()!=null){
                                tdx_zbsc.setText(body.getZbsc()+"");

                            }else {
                                tdx_zbsc_ln.setVisibility(View.GONE);

                            }
                            // With no else branch, a null bz leaves tdx_bz with whatever text the
                            // layout gives it.
                            if (body.getBz()!=null){
                                tdx_bz.setText(body.getBz()+"");

                            }



                            // Timestamps are read as milliseconds since the epoch and formatted
                            // with the shared yyyy-MM-dd formatter; a missing value of 0 would
                            // still format as the epoch day.
                            Date ggdate = new Date(body.getGgsj());
                            String ggrq=simpleDateFormat.format(ggdate);
                            if (ggrq!=null){
                                tdx_ggrq.setText(ggrq+"");
                            }
                            Date qsdate= new Date(body.getQsrq());
                            String qsrq=simpleDateFormat.format(qsdate);
                            if (qsrq!=null){
                                tdx_qsrq.setText(qsrq+"");
                            }else {
                                tdx_qsrq.setText("--");
                            }

                            Date jzdate= new Date(body.getJzrq());
                            String jzrq=simpleDateFormat.format(jzdate);
                            if (jzrq!=null){
                                tdx_jzrq.setText(jzrq+"");
                            }else {
                                tdx_jzrq.setText("--");
                            }
                            //成交时间
                            if ("已交易".equals(zt)){
                                //判断是不是已经出让了然后判断最后一组的数据
                                //已出让了
                                tdx_cjsj.setText(simpleDateFormat.format(new Date(body.getCjsj()))+"");
                                // yjl is treated as a ratio of deal price to listing price: 1.25
                                // gives (0.25)*100 = 25.0, shown as "25.0%"; a ratio of 1.0 or
                                // less hides the row.
                                if (body.getYjl()-1.00>0) {
                                    tdx_yjl.setText(String.format("%.1f", (body.getYjl() - 1.00) * 100)+"%");
                                    tdx_yjl_ln.setVisibility(View.VISIBLE);
                                }else {
                                    tdx_yjl_ln.setVisibility(View.GONE);
                                }
                                Log.e("溢价率情况：",(body.getYjl()-1.00)+"");
                                // The winner name is shown only in the dealt branch; in any other
                                // state its row is hidden below.
                                tdx_zpdw.setText(body.getZpdw() + "");
                                // jplc counts bidding rounds, for example 3 shows "3轮"; zero or
                                // less hides the row.
                                if (body.getJplc()>0){
                                    tdx_jplc.setText(body.getJplc()+"轮");
                                }else {
                                    tdx_jplc_ln.setVisibility(View.GONE);
                                }
                            }else {
                                // Any status other than exactly "已交易", including null, hides the
                                // deal time, winner, rounds and premium rows together.
                                tdx_cjsj.setVisibility(View.GONE);
                                tdx_cjsj_ln.setVisibility(View.GONE);
                                tdx_zpdw_ln.setVisibility(View.GONE);
                                tdx_jplc_ln.setVisibility(View.GONE);
                                tdx_yjl_ln.setVisibility(View.GONE);

                            }
                            tdx_jyzt.setText(body.getZt()+"");
                            // 各类物业面积比例之和为100时才显示
                            if((body.getZzbl()+body.getSybl()+body.getBgbl()+body.getGybl()+body.getQtbl())==100){
                                // With zzbl 70, sybl 20, bgbl 10 and the rest 0 the sum is 100, so
                                // five lines show one share per use; a sum of 90 shows "--".
                                tdx_wymjbl.setText("住宅:"+body.getZzbl()+"%\n"
                                        +"商业:"+body.getSybl()+"%\n"
                                        +"办公:"+body.getBgbl()+"%\n"
                                        +"公寓:"+body.getGybl()+"%\n"
                                        +"其他:"+body.getQtbl()+"%");
                            }else{
                                tdx_wymjbl.setText("--");
                            }

                            // The listing price is always shown with the unit, with no zero or
                            // null check.
                            tdx_gpjg.setText(body.getGpjg(),"万元");

                            // A deal price of zero, as on parcels not yet sold, hides the deal
                            // price row with "--".
                            if (!(new Double(body.getCjjg())+"").equals("0.0")){
                                tdx_cjjg.setText(body.getCjjg(),"万元");
                            }else {
                                tdx_cjjg.setText("--");
                                tdx_cjjg_ln.setVisibility(View.GONE);
                            }

                            // Listing unit price per floor area is shown unconditionally, while
                            // the deal unit price below is hidden when null.
                            tdx_gplmdj.setText(body.getGplmdj(),"元/㎡");
                            /**
                             * 判断下楼面单价
                             */
                            if (body.getLmdj()!=null){
                                // Deal floor price uses lmdj, and its row tdx_cjlmdj_ln is hidden
                                // when that value is null.
                                tdx_cjlmdj.setText(body.getLmdj(),"元/㎡");
                            }else {
                                tdx_cjlmdj_ln.setVisibility(View.GONE);
                            }



                            // Listing price per mu; a null value hides tdx_gpmmdj_ln.
                            if (body.getGpmmdj()!=null){
                                tdx_gpmmdj.setText(body.getGpmmdj(),"万元/亩");
                            }else {
                                tdx_gpmmdj_ln.setVisibility(View.GONE);
                            }
                            // Deal price per mu comes from getCmmmdj and is written to tdx_cjmmj;
                            // a null value hides its row.
                            if (body.getCmmmdj()!=null){
                                tdx_cjmmj.setText(body.getCmmmdj(),"万元/亩");
                            }else {
                                tdx_cjmmj_ln.setVisibility(View.GONE);
                            }

                            // The deposit is shown unconditionally with the unit "万元".
                            tdx_bzj.setText(body.getBzj(),"万元");

                            tdx_jjzf.setText(body.getJjfd(),"万元"); //加价幅度
                            // The text set here is replaced by the zero check that follows, which
                            // decides what tdx_zcmj finally shows.
                            tdx_zcmj.setText(body.getZcmj()+"㎡");
                            // zcmj of 0 formats as "0.0", so the row hides; 8000.0 shows
                            // "8000.0㎡".
                            if (!(new Double(body.getZcmj())+"").equals("0.0")){
                                tdx_zcmj.setText(body.getZcmj()+"㎡");
                            }else {
                                tdx_zcmj.setText("--");
                                tdx_zcmj_ln.setVisibility(View.GONE);
                            }
                            // jpbzfmj uses the same "0.0" test; a zero value hides tdx_jpbzfmj_ln.
                            if (!(new Double(body.getJpbzfmj())+"").equals("0.0")){
                                tdx_jpbzfmj.setText(body.getJpbzfmj()+"㎡");
                            }else {
                                tdx_jpbzfmj.setText("--");
                                tdx_jpbzfmj_ln.setVisibility(View.GONE);
                            }

                            // Only the exact string "1" shows "是"; any other value, null included,
                            // hides the row rather than showing a "no".
                            if ("1".equals(body.getSfxfxs())){
                                tdx_sfxfxs.setText("是");
                            }else {
                                tdx_sfxfxs_ln.setVisibility(View.GONE);
                                //没有这个抬头
                            }
                            // A null cyjpqy hides its row; any other value is shown as received.
                            if (body.getCyjpqy()!=null){
                                tdx_cyjpqy.setText(body.getCyjpqy()+"");
                            }else {
                                tdx_cyjpqy_ln.setVisibility(View.GONE);
                            }
                            // The project name comes from getPname, and the row tdx_xm_ln is
                            // hidden when it is null.
                            if (body.getPname()!=null){
                                tdx_xm.setText(body.getPname()+"");
                            }else {
                                tdx_xm_ln.setVisibility(View.GONE);

                            }
                            // A null tzfx hides tdx_tzfx_ln; any other value is shown as received.
                            if (body.getTzfx()!=null){
                                tdx_tzfx.setText(body.getTzfx()+"");
                            }else {
                                tdx_tzfx_ln.setVisibility(View.GONE);
                            }


                        }

                        // onError keeps the loading indicator up; the 6-second fallback later sees
                        // isSucessful false, hides it and shows the network hint.
                        @Override
                        public void onError(Response response) {
                            // After the base handling, the failure is marked and the app-wide
                            // shop-cart refresh flag is set to false through the ProjectApp
                            // singleton.
                            super.onError(response);
                            isSucessful=false;
                            Log.e("地图详情经纬度2", "错误"+response.message()+response.getException().getMessage());
                            ProjectApp.getInstance().setRefreshShopCart(false);
                        }
                    });
        }

    }
}
