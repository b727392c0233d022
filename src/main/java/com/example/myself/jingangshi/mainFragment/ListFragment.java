/*
 * Fills a home screen with card lists: pre-sale projects, recently traded land, opening monitor,
 * nearby projects and nearby land. It loads them over HTTP and sends taps to detail screens.
 * initViews wires the banner, adapters and click handlers, then picks a center point: the GPS fix
 * when it matches the current city, otherwise the first city the user may log into. It loads
 * nearby projects and land around that point, and users who are not logged in are sent to the
 * login screen instead. loadData starts the time-window requests, and an "alltalk_update"
 * broadcast or a map EventBus message reloads sections with a new area or new coordinates. The
 * area lists shared with AppCache decide which filter label is posted before the overview screen
 * opens, and each OkGo callback replaces its adapter's list and shows or hides its section by
 * whether rows came back.
 */
package com.example.myself.jingangshi.mainFragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myself.jingangshi.AddActivityUtils;
import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.LoginActivity;
import com.example.myself.jingangshi.MainActivity;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.adapter.HomezxtpAdapter;
import com.example.myself.jingangshi.adapter.TudiDetailsListhomeAdapter;
import com.example.myself.jingangshi.adapter.XiangmuDetailsAdapter;
import com.example.myself.jingangshi.adapter.XiangmucaipanAdapter;
import com.example.myself.jingangshi.adapter.XiangmuyuzhenAdapter;
import com.example.myself.jingangshi.base.BaseFragment;
import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.ditu.LopanDetails;
import com.example.myself.jingangshi.ditu.LopanDetailsAll;
import com.example.myself.jingangshi.level.PermissionCenter;
import com.example.myself.jingangshi.me.RiliWebActivity;
import com.example.myself.jingangshi.model.BKBean;
import com.example.myself.jingangshi.model.CaipanBean;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.MessageEvent;
import com.example.myself.jingangshi.model.NewSmodel;
import com.example.myself.jingangshi.model.QXBean;
import com.example.myself.jingangshi.model.ToatalwuBean;
import com.example.myself.jingangshi.model.TotalfujinBean;
import com.example.myself.jingangshi.model.TudiBean;
import com.example.myself.jingangshi.model.WBKBean;
import com.example.myself.jingangshi.model.YuzhenBean;
import com.example.myself.jingangshi.tongji.GonggaoWebActivity;
import com.example.myself.jingangshi.tongji.TongjixmActivity;
import com.example.myself.jingangshi.tongji.TongjizonglanActivity2;
import com.example.myself.jingangshi.tongji.ZiyuankuActivity;
import com.example.myself.jingangshi.tudi.TudiDetailsActivity;
import com.example.myself.jingangshi.utils.OnItemClickListener;
import com.itheima.loopviewpager.LoopViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.selnenia.common.utils.SPUtil;
import com.selnenia.widget.toast.RxToast;
import com.sunfusheng.marqueeview.MarqueeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 首页 圈定获取楼盘列表滑动
 */
public class ListFragment extends BaseFragment implements FragmentBackHandler,View.OnClickListener{
    private String nameSearch="";
    /**
     * 定位纬度
     */
    private double xz_latitude = 32.06465288561847;
    /**
     * 定位经度
     */
    private double xz_longitude = 118.80242172124585;
    /**
     * IDs of cities the user may log into, read from AppCache in initViews; gokedengluCity uses
     * only the first entry.
     */
    private List<Integer> canloncityid;
    private List<QXBean> canloncityname;
    /**
     * Filter label posted as a sticky event before the overview screen opens; built by
     * initMyEvent, which leaves it unchanged when any AppCache area list is null.
     */
    private MessageEvent myEvent;
    /**
     * Set by gokedengluCity to the first loginable city ID.
     */
    private int cityID;
    /**
     * Nearby project rows keyed by tgm, filled by loadTotalwu; a repeated tgm keeps the later row,
     * and the map is never cleared, so entries from earlier answers stay until overwritten.
     */
    private Map<String, ToatalwuBean.RowsBean> proMap = new HashMap<>();
    /**
     * Read once when the fragment is built; this value followed by "_", with nothing after it, is
     * the time range sent by loadTotalwu and loadTotailtudi.
     */
    private String year = AppCache.getTimeNowLastYear();
    /**
     * Ends up holding the last row walked in loadTotalwu's loop.
     */
    private ToatalwuBean.RowsBean rowsBean;
    @BindView(R.id.recyclerView_yz)
    RecyclerView recyclerView_yz;
    @BindView(R.id.recyclerView_tp)
    RecyclerView recyclerView_tp;
    @BindView(R.id.recyclerView_cp)
    RecyclerView recyclerView_cp;
    @BindView(R.id.recyclerView_xm)
    RecyclerView recyclerView_xm;
    @BindView(R.id.recyclerView_td)
    RecyclerView recyclerView_td;
    @BindView(R.id.yz_more)
    RelativeLayout yz_more;
    @BindView(R.id.yz_less)
    RelativeLayout yz_less;
    @BindView(R.id.zhu_cp_ln)
    LinearLayout zhu_cp_ln;
    @BindView(R.id.zhu_xm_ln)
    LinearLayout zhu_xm_ln;
    @BindView(R.id.zhu_td_ln)
    LinearLayout zhu_td_ln;
    @BindView(R.id.action_ydbd)
    TextView action_ydbd;
    @BindView(R.id.action_scbg)
    TextView action_scbg;
    @BindView(R.id.action_bkgx)
    TextView action_bkgx;
    @BindView(R.id.action_service_in)
    TextView action_service_in;
    @BindView(R.id.lvp_pager)
    LoopViewPager lvp_pager;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.home_tp_more)
    TextView home_tp_more;
    @BindView(R.id.home_tudi_more)
    TextView home_tudi_more;
    @BindView(R.id.home_health_more)
    TextView home_health_more;
    private XiangmuyuzhenAdapter xiangmuyuzhenAdapter;
    /**
     * Pre-sale rows currently shown; grows by up to five per "more" tap and goes back to five on
     * collapse.
     */
    private ArrayList<YuzhenBean.RowsBean> rowsXianzhi = new ArrayList<>();
    /**
     * Every pre-sale row of the last answer except the final one; the pages shown by the more and
     * less buttons are cut from this list.
     */
    private List<YuzhenBean.RowsBean> rowsXianzhiall = new ArrayList<>();
    /**
     * Count of five-row pages shown; reset to 1 on each pre-sale load and on collapse.
     */
    private int page=1;
    /**
     * Read once at construction, so a later login change is not seen here; its negation is passed
     * to startActivity in onClick.
     */
    private boolean isNeedLogin= ProjectApp.getInstance().isLogin();

    private HomezxtpAdapter mAdapter2;
    private XiangmucaipanAdapter xiangmucaipanAdapter;
    private XiangmuDetailsAdapter xiangmuDetailsAdapter;
    /**
     * Area, block and sub-block lists; initMyEvent points them at the AppCache lists, and the
     * broadcast receiver clears and refills them.
     */
    private List<QXBean> getquyu = new ArrayList<>();
    private List<BKBean> getquyubankuai = new ArrayList<>();
    private List<WBKBean> getquyuweibankuai = new ArrayList<>();
    private TudiDetailsListhomeAdapter tudiDetailsAdapterr;
    private List<TotalfujinBean.RowsBean> all_tudi = new ArrayList<>();
    /**
     * Nearby project rows of the last loadTotalwu answer; may be null when the answer carries
     * none.
     */
    private List<ToatalwuBean.RowsBean> rows;
    /**
     * First five rows of the traded-land answer when it has more than five.
     */
    private List<TudiBean.RowsBean> rowstudi = new ArrayList<>();
    @Override
    public int createView(){
        // Layout resource ID used for this fragment's view.
        return R.layout.fragment_list;
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroyView; getditumsg receives map coordinates through
        // this registration.
        EventBus.getDefault().register(this);
        //注册区域更新广播
        startguangbo();
        // Three built-in drawables rotate in the banner, in list order.
        lvp_pager.setImgData(this.imgListString());
        lvp_pager.start();
        initclick();
        // initMyEvent runs before the adapters are built. The location branch at the end starts
        // the nearby loads only after every adapter is attached, since their callbacks call
        // setList on them.
        initMyEvent();
        /**
         * 预征项目列表
         */
        xiangmuyuzhenAdapter = new XiangmuyuzhenAdapter();
        recyclerView_yz.setNestedScrollingEnabled(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView_yz.setLayoutManager(manager);
        recyclerView_yz.setAdapter(xiangmuyuzhenAdapter);
        xiangmuyuzhenAdapter.setOnItemclickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Extras carry the row's Y1 value under "tgm" together with its qx and bk for the
                // project detail screen.
                YuzhenBean.RowsBean tongjirows =  xiangmuyuzhenAdapter.getItem(pos);
                Intent intent = new Intent();
                intent.putExtra("tgm",tongjirows.getY1());
                intent.putExtra("qx",tongjirows.getQx());
                intent.putExtra("bk",tongjirows.getBk());
                intent.setClass(ProjectApp.getContext(),LopanDetailsAll.class);
                startActivity(intent);
            }
        });
        /**
         * 最新图排 判断
         */
        mAdapter2 = new HomezxtpAdapter(R.layout.item_tudizuixin, null);
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(RecyclerView.VERTICAL);
        recyclerView_tp.setLayoutManager(manager1);
        recyclerView_tp.setAdapter(mAdapter2);
        // The adapter starts with no data and loadNewtupai fills it. Only taps on the li_tudizx
        // child open land details, with tab position 1 stored first and the row id sent as a
        // string.
        mAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TudiBean.RowsBean rowsBean= (TudiBean.RowsBean) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.li_tudizx:
                        ProjectApp.getInstance().setTabPosition(1);
                        Intent in = new Intent(getContext(), TudiDetailsActivity.class);
                        in.putExtra("Tudi_id", rowsBean.getId()+"");
                        startActivity(in);
                        break;
                }
            }
        });
        home_tp_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores tab 2, then hands MainActivity a callback that moves its pager to page 1
                // and calls forSkip; the cast assumes the host is MainActivity.
                ProjectApp.getInstance().setTabPosition(2);
                MainActivity activity = (MainActivity) getActivity();
                activity.setFragment2Fragment(new MainActivity.Fragment2Fragment() {
                    @Override
                    public void gotoFragment(ViewPager pager) {
                        pager.setCurrentItem(1);
                    }
                });
                activity.forSkip();
            }
        });
        /**
         * 监管项目,查看项目点击详情的
         */
        xiangmucaipanAdapter = new XiangmucaipanAdapter();
        recyclerView_cp.setNestedScrollingEnabled(true);
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        manager2.setOrientation(RecyclerView.VERTICAL);
        recyclerView_cp.setLayoutManager(manager2);
        recyclerView_cp.setAdapter(xiangmucaipanAdapter);
        //点击项目点查看详情
        xiangmucaipanAdapter.setOnItemclickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // A tap on the name opens project details with the row's tgm, qx and bk; a tap on
                // the summary block opens a dialog showing the row's jb text.
                CaipanBean.RowsBean tongjirows =  xiangmucaipanAdapter.getItem(pos);
                TextView xmcp_name_xiangmu= (TextView) view.findViewById(R.id.xmcp_name_xiangmuqx);
                // These child listeners are set inside the row click. A first tap on the name or the
                // summary area reaches them too: the adapter passes it through the row click.
                xmcp_name_xiangmu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("tgm",tongjirows.getTgm());
                        intent.putExtra("qx",tongjirows.getQx());
                        intent.putExtra("bk",tongjirows.getBk());
                        intent.setClass(ProjectApp.getContext(),LopanDetailsAll.class);
                        startActivity(intent);
                    }
                });
                LinearLayout xiangmuMuban = (LinearLayout) view.findViewById(R.id.xiangmu_cpjj);
                xiangmuMuban.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCaipanDialog(tongjirows.getJb());
                    }
                });
            }
        });
        /**
         * 香楼盘模块的,更多查看
         */
        xiangmuDetailsAdapter = new XiangmuDetailsAdapter();
        recyclerView_xm.setNestedScrollingEnabled(true);
        LinearLayoutManager manager3 = new LinearLayoutManager(getContext());
        manager3.setOrientation(RecyclerView.VERTICAL);
        recyclerView_xm.setLayoutManager(manager3);
        recyclerView_xm.setAdapter(xiangmuDetailsAdapter);
        home_health_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This link and home_tudi_more post an identical SetSelect(1) event.
                EventBus.getDefault().post(new SetSelect(1));
            }
        });
        /**
         * 土地市场,更多查看
         */
        home_tudi_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SetSelect(1));
            }
        });
        xiangmuDetailsAdapter.setOnItemclickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The whole row goes to LopanDetails as a Serializable extra under "RowsBean".
                ToatalwuBean.RowsBean tongjirows =  xiangmuDetailsAdapter.getItem(pos);
                Intent intent = new Intent();
                Bundle bundle=new Bundle();
                bundle.putSerializable("RowsBean",tongjirows);
                intent.putExtras(bundle);
                intent.setClass(ProjectApp.getContext(),LopanDetails.class);
                startActivity(intent);
            }
        });
        /**
         * 土地市场 布局
         */
        tudiDetailsAdapterr = new TudiDetailsListhomeAdapter();
        recyclerView_td.setNestedScrollingEnabled(true);
        LinearLayoutManager manager4 = new LinearLayoutManager(getContext());
        manager4.setOrientation(RecyclerView.VERTICAL);
        recyclerView_td.setLayoutManager(manager4);
        recyclerView_td.setAdapter(tudiDetailsAdapterr);
        tudiDetailsAdapterr.setOnItemclickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Tab 2 is stored before land details open, and the row id travels as a string
                // under "Tudi_id".
                ProjectApp.getInstance().setTabPosition(2);
                TotalfujinBean.RowsBean tongjirows =  tudiDetailsAdapterr.getItem(pos);
                Intent in = new Intent(getContext(), TudiDetailsActivity.class);
                in.putExtra("Tudi_id", tongjirows.getId()+"");
                startActivity(in);
                // After the detail screen is started, every non-null activity held in
                // AddActivityUtils.activity is finished.
                for (int i=0;i<AddActivityUtils.activity.size();i++){
                    if (AddActivityUtils.activity.get(i)!=null){
                        AddActivityUtils.activity.get(i).finish();
                    }
                }
            }
        });
        // Login gate: logged-in users get nearby data around either the GPS fix or a fallback city
        // center; others are sent to LoginActivity and the host activity is finished.
        canloncityname = AppCache.getcanLoginCityName();
        canloncityid = AppCache.getcanLoginCityId();
        Integer currentCityId= AppCache.getCurrentCityId();
        if (AppCache.getLogin()) {
            // The GPS fix is used only when it is marked usable and lies in the current city; the
            // city id and name are then saved to SPUtil before the nearby loads start.
            if (AppCache.selfGPSBean.isCanUse()
                    && currentCityId==AppCache.selfGPSBean.getCityId()) {
                SPUtil.getInstance().putString("xz_city_pid", currentCityId + "");
                SPUtil.getInstance().putString("xz_city", AppCache.selfGPSBean.getCityName());
                double lat_now = AppCache.selfGPSBean.getSelfLat();
                double lng_now = AppCache.selfGPSBean.getSelfLng();
                godingweicity(lat_now, lng_now);
            } else {
                // Otherwise the center of the first loginable city is used.
                gokedengluCity();
            }
        }else {
            //未登陆情况下
            Intent intent0s = new Intent(getContext(), LoginActivity.class);
            startActivity(intent0s);
            getActivity().finish();
        }
    }

    /**
     * Shows the given text in a non-cancelable dialog that only its close button dismisses; a
     * newline is added after each ";" before the HTML is parsed.
     */
    private void showCaipanDialog(String caipaninfo) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final View view1 = LayoutInflater.from(getContext()).inflate(R.layout.view_cpxq, null);
        final Button button = (Button) view1.findViewById(R.id.bt_view_close);
        final TextView te_reset_password = (TextView) view1.findViewById(R.id.te_view_update_content);
        te_reset_password.setText(Html.fromHtml(caipaninfo.replace(";", ";\n")));
        //滑动哪个就要写那个的ID
        te_reset_password.setMovementMethod(ScrollingMovementMethod.getInstance());
        builder.setCancelable(false);
        final Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        // The dialog is shown only when it has a window. The content view is set after show(), so
        // the inflated layout replaces what the dialog set up while showing.
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.colors_app_hyaline);
            dialog.show();
            window.setContentView(view1);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    private void initclick() {
        // All four shortcut buttons share this fragment's onClick, which switches on the view id.
        action_scbg.setOnClickListener(this);
        action_ydbd.setOnClickListener(this);
        action_bkgx.setOnClickListener(this);
        action_service_in.setOnClickListener(this);
    }

    private List<String> noticeListString() {
        List<String> list = new ArrayList<>();
        list.add("专业做房产信息数据和市场研究咨询服务。");
        list.add("恭喜示例房产手机端安卓版本APP上线啦!!!");
        list.add("更多资讯敬请期待!!!");
        return list;
    }

    /**
     * Banner images, in display order.
     */
    private List<Integer> imgListString() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.lunbo_bg2);
        list.add(R.drawable.lunbo_bg3);
        list.add(R.drawable.lunbo_bg4);
        return list;
    }

    /**
     * 接收区域选择更新的广播
     */
    private MyBroadCastReceiverTalk receiverTalk;

    /**
     * Handles the "alltalk_update" broadcast by reloading the three time-window sections. When
     * AppCache has no city name or no city id, it only shows a toast asking the user to pick a
     * city.
     */
    private class MyBroadCastReceiverTalk extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The three lists are cleared on the main thread, then a runnable on the main thread
            // refills them from AppCache and starts the three reloads.
            getquyu.clear();
            getquyubankuai.clear();
            getquyuweibankuai.clear();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Both cityName and cityId must be set before the lists are refilled and the
                    // loads started.
                    if (!TextUtils.isEmpty(AppCache.cityName) && AppCache.cityId != null) {
                        /**
                         * 圈定的 获取楼盘
                         */
                        getquyu.addAll(AppCache.mQxbean);
                        getquyubankuai.addAll(AppCache.mBkbean);
                        getquyuweibankuai.addAll(AppCache.mWbean);
                        loadyuzhen();
                        /**
                         * 获取最新成交土地信息
                         */
                        loadNewtupai();
                        /**
                         * 最新开盘监控
                         */
                        loadNewcaipan();
                    } else {
                        RxToast.showShort( "请到周边去选择城市");
                    }
                }
            });
        }
    }

    private void startguangbo() {
        // Registers once per view; onDestroyView unregisters it and nulls the field, so a newly
        // created view registers again.
        if (receiverTalk == null) {
            receiverTalk = new MyBroadCastReceiverTalk();
            getActivity().registerReceiver(receiverTalk, new IntentFilter("alltalk_update"));
        }
    }

    @Override
    public void loadData() {
        /**
         * 预售项目信息,
         */
        loadyuzhen();
        /**
         * 获取最新成交土地信息
         */
        loadNewtupai();
        /**
         * 最新开盘监控
         */
        loadNewcaipan();
        loadNews();
    }


    /**
     * 公告信息滚动
     */
    private void loadNews() {
        // Asks for the first 20 notices, saves them to AppCache and runs the marquee from
        // AppCache.getNotice(); a marquee tap opens the notice at the same position in this
        // answer's rows.
        OkGo.<NewSmodel>get(Constants.BASE_URL + Constants.ZCFGQUERY)
                .tag(this)

                .params("pageNum", 1)//请求的页码
                .params("prePageNum", 20)//每页的总个数

                .execute(new JsonCallback<NewSmodel>() {
                    @Override
                    public void onSuccess(Response<NewSmodel> response) {
                        NewSmodel bankuaiBeanBean = response.body();
                        if (bankuaiBeanBean == null) return;
                        final List<NewSmodel.RowsBean> rows = bankuaiBeanBean.getRows();
                        Log.e("公告的内容",(rows == null ? 0 : rows.size())+"");
                        if (rows != null) {
                            // A null row list leaves the saved notices as they were, and the
                            // marquee still restarts from them.
                            AppCache.saveNotice(rows);
                        }
                        marqueeView.startWithList(AppCache.getNotice());
                        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, TextView textView) {
                                // Without rows from this answer, a tap does nothing.
                                if (rows == null) return;
                                Log.e("点击的内容",rows.get(position).getId()+"");
                                final Intent intent = new Intent(getContext(), GonggaoWebActivity.class);
                                intent.putExtra("gonggaoid",rows.get(position).getId()+"");
                                intent.putExtra("gonggaocontent",rows.get(position).getContent()+"");
                                startActivity(intent);
                            }
                        });
                    }
                });

    }
    /**
     * 最新开盘监控
     */
    private void loadNewcaipan() {
        // The time window runs from 30 days ago to today, sent as start_end in yyyy-MM-dd form.
        String loupancaipanStarttime = getshijian(30);
        String loupancaipanEndtime = getshijian(0);
        // Asks for the three listed cplx kinds within the window, newest cpsj first, first page of
        // 20 rows.
        OkGo.<CaipanBean>get(Constants.BASE_URL + Constants.MONITERLISTPAGE)
                .tag(this)

                .params("cpsj", loupancaipanStarttime + "_" + loupancaipanEndtime)
                .params("dyType", "qx")
                .params("cplx", "首开,加推,收官")
                .params("sorts", "cpsj desc")//排序
                .params("pageNum", 1)//请求的页码
                .params("prePageNum",20)//每页的总个数
                .execute(new JsonCallback<CaipanBean>() {
                    @Override
                    public void onSuccess(Response<CaipanBean> response) {
                        CaipanBean bankuaiBeanBean = response.body();
                        if (bankuaiBeanBean == null) return;
                        final List<CaipanBean.RowsBean> rows = bankuaiBeanBean.getRows();
                        Log.e("大22小1111", "" + rows.size());
                        // An empty result hides the whole section and leaves the adapter's earlier
                        // rows in place.
                        if (rows.size()>0){
                            zhu_cp_ln.setVisibility(View.VISIBLE);
                            xiangmucaipanAdapter.setList(rows);
                        }else{
                            zhu_cp_ln.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onError(Response<CaipanBean> response) {
                        super.onError(response);
                        Log.e("大22这里小",response.headers()+"//"+response.getException());
                    }
                });
    }



    /**
     * 最近30天已交易的土地,最多显示5条
     */
    private void loadNewtupai() {
        // rowstudi is made fresh in each answer, so the five-row cut starts from an empty list
        // each time.
        String startTime = getshijian(30);
        String endTime = getshijian(0);
            // Asks for land with status 已交易 whose cjsj falls in the last 30 days, newest ggsj
            // first.
            OkGo.<TudiBean>get(Constants.BASE_URL + Constants.TUDI_LIEBIAO)
                    .tag(this)
                    .params("sorts", "ggsj desc")
                    .params("zt", "已交易")
                    .params("cjsj", startTime + "_" + endTime)
                    .execute(new JsonCallback<TudiBean>() {
                        @Override
                        public void onSuccess(Response<TudiBean> response) {
                            TudiBean tudibean = response.body();
                            // A null body or null row list leaves the previous list shown.
                            if (tudibean == null) return;
                            List<TudiBean.RowsBean> tudirowsBean = tudibean.getRows();
                            if (tudirowsBean != null) {
                                Log.e("大22小", "" + tudirowsBean.size());
                                // The full list is set first, then replaced by its first five when
                                // there are more. For example, 8 rows come in and rows 0 to 4 are
                                // shown, while 4 rows are shown as they are.
                                mAdapter2.setNewData(tudirowsBean);
                                if (tudirowsBean.size()>5){
                                    rowstudi = new ArrayList<>();
                                    for (int i=0;i<5;i++){
                                        TudiBean.RowsBean rowsBean=tudirowsBean.get(i);
                                        rowstudi.add(rowsBean);
                                    }
                                    mAdapter2.setNewData(rowstudi);
                                }else{
                                    mAdapter2.setNewData(tudirowsBean);
                                }
                            }
                        }
                    });
    }


    private void loadyuzhen() {
        // Paging starts again; both lists are cleared where the answer is taken, so when two
        // requests overlap (a city switch sends alltalk_update twice) the last answer replaces the first.
        page=1;
        //30天前的时间
        String loupancaipanStarttime = getshijian(30);
        //当前的时间
        String loupancaipanEndtime = getshijian(0);
        Log.e("预征时间",loupancaipanStarttime + "_" + loupancaipanEndtime);
        // Sends isGQJS 1 with empty qx and wy, the three listed ls kinds and the 30-day statDate
        // window.
        OkGo.<YuzhenBean>get(Constants.BASE_URL + Constants.STARTPROJECT)
                .tag(this)

                .params("isGQJS", 1)//圈定接口
                //默认1个月
                .params("statDate", loupancaipanStarttime + "_" + loupancaipanEndtime)
                .params("dtType", "qx")
                .params("qx","")
                .params("wy","")
                .params("ls", "基础配套,商品房,商品配套")
                .execute(new JsonCallback<YuzhenBean>() {
                    @Override
                    public void onSuccess(Response<YuzhenBean> response) {
                        YuzhenBean yuzhenBean = response.body();
                        if (yuzhenBean == null) return;
                        rowsXianzhi.clear();
                        rowsXianzhiall.clear();
                        // The collapse button starts hidden after each answer.
                        yz_less.setVisibility(View.GONE);
                        List<YuzhenBean.RowsBean> rows = yuzhenBean.getRows();
                        if (rows != null) {
                            // rowsXianzhiall gets every row but the last, so with a single row it
                            // stays empty.
                            if (rows.size()>1){
                                for (int i=0;i<rows.size()-1;i++){
                                    YuzhenBean.RowsBean rowsBean=rows.get(i);
                                    rowsXianzhiall.add(rowsBean);

                                }
                            }
                                Log.e("DAXIAO",""+rows.size());
                              // With more than five projects (the summary row aside), the first
                              // five are shown and the "more" button is made visible.
                              if (rows.size()>6){
                                  yz_more.setVisibility(View.VISIBLE);
                                  // For example, 13 rows give rowsXianzhiall 12 entries; rows 0 to
                                  // 4 are shown and the more button is visible.
                                  for (int i = 0; i < 5; i++) {
                                      YuzhenBean.RowsBean rowsBean = rows.get(i);
                                      rowsXianzhi.add(rowsBean);
                                  }
                                  xiangmuyuzhenAdapter.setList(rowsXianzhi);
                              }else{
                                  // Otherwise every project is shown: the last row, the summary, is
                                  // left out here too.
                                  yz_more.setVisibility(View.GONE);
                                  // With 1 row nothing is shown; with 6 rows, rows 0 to 4 are
                                  // shown, the same five that rowsXianzhiall starts with.
                                  for (int i = 0; i < rows.size()-1; i++) {
                                      YuzhenBean.RowsBean rowsBean = rows.get(i);
                                      rowsXianzhi.add(rowsBean);
                                  }
                                  xiangmuyuzhenAdapter.setList(rowsXianzhi);
                              }

                        }
                        //分页展开更多预征楼盘
                        yz_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each tap appends the next page of up to five from
                                // rowsXianzhiall. With 12 entries, totalPage is 3: the first tap
                                // (page 2) adds entries 5 to 9, and the second (page 3) adds 10
                                // and 11, then hides more and shows less.
                                int dataLength = rowsXianzhiall.size();
                                // 计算出总页码
                                int totalPage = (dataLength%5) > 0 ? dataLength / 5 + 1 : dataLength / 5;
                                //每页5条，点击一下+1页
                                page++;
                                // 计算出每页的fromIndex
                                int startIndex = (page - 1) * 5;
                                // 计算出每页的toIndex
                                int endIndex =page != (totalPage) ? page * 5 : dataLength;

                                //当点击到了后一页的时候
                                if (page==totalPage){
                                  yz_more.setVisibility(View.GONE);
                                  yz_less.setVisibility(View.VISIBLE);
                                }else{
                                    yz_more.setVisibility(View.VISIBLE);
                                    yz_less.setVisibility(View.GONE);
                                }
                                // subList is a view into rowsXianzhiall; addAll copies its
                                // elements into rowsXianzhi, so a later clear of rowsXianzhiall
                                // does not remove what was added.
                                rowsXianzhi.addAll(rowsXianzhiall.subList(startIndex,endIndex));
                                xiangmuyuzhenAdapter.setList(rowsXianzhi);
                            }
                        });
                        // These listeners are set anew on every successful answer, replacing the
                        // earlier ones.
                        yz_less.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                yz_more.setVisibility(View.VISIBLE);
                                yz_less.setVisibility(View.GONE);
                                // Collapsing goes back to page 1: the shown list holds the first
                                // five entries of rowsXianzhiall again.
                                page=1;
                                // subList(0,5) needs at least five entries in rowsXianzhiall. The
                                // collapse button only becomes visible after an expansion, and the
                                // more button only appears when the answer has more than six rows.
                                rowsXianzhi.clear();
                                rowsXianzhi.addAll(rowsXianzhiall.subList(0,5));
                                xiangmuyuzhenAdapter.setList(rowsXianzhi);
                            }
                        });
                    }
                    @Override
                    public void onError(Response<YuzhenBean> response) {
                        Log.e("DAXIAO2",response.body()+"//"+response.getException()+"//"+response.headers());
                        super.onError(response);
                    }
                });
    }


    /**
     * @param distan 距离几天
     * @return
     */
    private String getshijian(int distan) {
        // Returns the date distan days before today as yyyy-MM-dd; 0 gives today and 30 the date
        // thirty days earlier, with Calendar.add rolling back months and years as needed.
        long millisecond =distan;
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -(int) millisecond);
        String str = format.format(calendar.getTime());
        return str;
    }

    /**
     * 这个是跳地图过来的圈定市的数据
     * @param aqixians 地图选中的位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getditumsg(DituWeidu aqixians) {
        // Runs on the main thread for each DituWeidu posted to EventBus while registered; both
        // nearby lists reload around the picked point with no land-use filter.
        final LatLng latLng = aqixians.getLatLng();
        Log.e("传过来的维度",latLng.latitude+"//"+latLng.longitude);
        loadTotalwu(latLng.longitude, latLng.latitude);
        loadTotailtudi(latLng.longitude, latLng.latitude, "");

    }
    /**
     * 定位到当前的城市进行处理
     * @param lat_now
     * @param lng_now
     */
    private void godingweicity(final double lat_now, final double lng_now) {
        // Takes latitude first, but both loaders take longitude first, so the arguments are
        // swapped on the way in.
        loadTotalwu(lng_now,lat_now);
        loadTotailtudi(lng_now,lat_now,"");
    }
    /**
     * 定位不可用时,使用第一个可登录城市的中心点
     */
    private void gokedengluCity() {
        Log.e("所有城市id进来",canloncityid.size()+"///"+Arrays.asList(canloncityid));
        if (canloncityid.size()>0){
            // Index 0 of the city center array is stored as latitude and index 1 as longitude.
            Double[] infoxy = AppCache.APP_SUPPORT_CITY_CENTER.get(canloncityid.get(0));
            cityID=canloncityid.get(0);
            xz_latitude=infoxy[0];
            xz_longitude=infoxy[1];
            // Longitude comes first, so infoxy[1] goes in the lng slot.
            loadTotalwu(infoxy[1],infoxy[0]);
            loadTotailtudi(infoxy[1],infoxy[0],"");
        }else{
            // With no loginable city, the login screen opens with a toast, but unlike the
            // logged-out branch in initViews the host activity keeps running.
            Intent intent0s = new Intent(getContext(), LoginActivity.class);
            startActivity(intent0s);
            RxToast.showShort("暂无登录的城市" );
        }
    }

    /**
     * 微观楼盘
     *
     */
    public void loadTotalwu(final double lng_now,final double lat_now) {
        // Asks for up to 100 projects within radius 2500 of the point on page 1, with an empty wy
        // and zxkpsj set to year plus "_". It fills the adapter, or hides the section with a toast
        // when the list is empty, and then records each row in proMap.
        Log.e("项目进入了这里","先");
        OkGo.<ToatalwuBean>get(Constants.BASE_URL + Constants.SHOWDITULOUPAN)
                .tag(this)
                .params("zxlng",lng_now)
                .params("zxlat", lat_now)
                .params("radius", 2500)
                .params("terminal", "android_0.1")
                .params("prePageNum", 100)
                .params("pageNum", 1)
                .params("wy","")
                .params("zxkpsj",year + "_")
                .execute(new JsonCallback<ToatalwuBean>() {
                    @Override
                    public void onSuccess(Response<ToatalwuBean> response) {
                        ToatalwuBean listBean = response.body();
                        if (listBean == null) return;
                        rows = listBean.getRows();
                        if (rows != null && rows.size()>0){
                            zhu_xm_ln.setVisibility(View.VISIBLE);
                            xiangmuDetailsAdapter.setList(rows);
                        }else{
                            zhu_xm_ln.setVisibility(View.GONE);
                            RxToast.showShort("附近暂无项目");
                        }
                        listBean.getTotal();
                        if (rows != null) {
                            // Each row is put in proMap under its tgm and also stored in rowsBean,
                            // which ends as the last row.
                            for (int i = 0; i < rows.size(); i++) {
                                String tgm = rows.get(i).getTgm();
                                rowsBean = rows.get(i);
                                proMap.put(tgm, rowsBean);

                                Log.e("物业的名字", rowsBean.getWy()+ rowsBean.getTgm()+"");
                            }
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        super.onError(response);
                        ProjectApp.getInstance().setRefreshShopCart(false);
                    }
                });
    }

    /**
     * 附近的土地项目
     * @param lng_now
     * @param lat_now
     * @param jiedao 用地性质
     */
    private void loadTotailtudi(final double lng_now,final double lat_now,String jiedao) {
               // all_tudi is made fresh in each response and filled from it, so each answer
               // replaces the shown land list.
                OkGo.<TotalfujinBean>get(Constants.BASE_URL + Constants.SHOWTUDILOUPAN)
                        .tag(this)
                        .params("zxlng", lng_now)
                        .params("zxlat", lat_now)
                        .params("radius", 2500)
                        .params("terminal", "android_0.1")
                        .params("prePageNum", 100)
                        .params("pageNum", 1)
                        .params("ggsj",
                                year + "_")
                        .params("ydxz",jiedao)
                        .execute(new JsonCallback<TotalfujinBean>() {
                            @Override
                            public void onSuccess(Response<TotalfujinBean> response) {
                                // Up to 100 land items within radius 2500, with ggsj set to year
                                // plus "_" and filtered by ydxz; every caller in this class passes
                                // an empty ydxz.
                                TotalfujinBean listBean = response.body();
                                if (listBean == null) return;
                                List<TotalfujinBean.RowsBean> rows = listBean.getRows();
                                listBean.getTotal();
                                // A null row list leaves the shown land list unchanged, and an
                                // empty one hides the section with a toast.
                                if (rows != null) {
                                    all_tudi = new ArrayList<>();
                                    for (int i = 0; i < rows.size(); i++) {
                                        TotalfujinBean.RowsBean dituRowBean = rows.get(i);
                                        all_tudi.add(dituRowBean);
                                    }
                                    if (all_tudi.size()>0){
                                        zhu_td_ln.setVisibility(View.VISIBLE);
                                        tudiDetailsAdapterr.setList(all_tudi);
                                    }else{
                                        RxToast.showShort("附近暂无土地项目");
                                        zhu_td_ln.setVisibility(View.GONE);
                                    }

                                }
                            }
                            @Override
                            public void onError(Response response) {
                                // On failure it logs, keeps the shown list and sets ProjectApp's
                                // refresh flag to false.
                                super.onError(response);
                                Log.e("错误的",response.message()+response.getException()+response.toString());
                                ProjectApp.getInstance().setRefreshShopCart(false);
                            }
                        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false for every back press.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initViews, so the next view creation can register again without
        // EventBus rejecting a duplicate registration.
        EventBus.getDefault().unregister(this);
        if (receiverTalk!=null){
            getActivity().unregisterReceiver(receiverTalk);
            receiverTalk = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Three buttons need FUNC_TJ_ZIYUAN, and without it a dialog and a toast appear instead;
        // the calendar button opens without any permission check.
        switch (v.getId()) {
            case R.id.action_scbg:
                if (PermissionCenter.getInstance().hasPer(PermissionCenter.FUNC_TJ_ZIYUAN)) {
                    //当前默认的时间
                    EventBus.getDefault().postSticky(new MessageEvent(52, "时间"));
                    // A sticky event with code 52 and "时间" is posted before opening, so the opened
                    // screen can read it when it registers; tab 3 is stored.
                    ProjectApp.getInstance().setTabPosition(3);
                    startActivity(ZiyuankuActivity.class,!isNeedLogin);
                } else {
                    showDialog();
                    RxToast.showShort(R.string.jgs_persiom);
                }
                break;
            case R.id.action_ydbd:
                if (PermissionCenter.getInstance().hasPer(PermissionCenter.FUNC_TJ_ZIYUAN)) {
                    startActivity(TongjixmActivity.class,!isNeedLogin);
                } else {
                    showDialog();
                    RxToast.showShort(R.string.jgs_persiom);
                }
                break;
            case R.id.action_bkgx:
                if (PermissionCenter.getInstance().hasPer(PermissionCenter.FUNC_TJ_ZIYUAN)) {
                    // myEvent is rebuilt from the current AppCache lists first; if any of them is
                    // null, the earlier myEvent is posted unchanged.
                    initMyEvent();
                    Log.e("b板块问题",myEvent.getMessage());
                    //首页通过EventBus广播把筛选条件的传递到分析这块来.
                    EventBus.getDefault().postSticky(myEvent);
                    startActivity(TongjizonglanActivity2.class,!isNeedLogin);
                } else {
                    showDialog();
                    RxToast.showShort(R.string.jgs_persiom);
                }
                break;
            case R.id.action_service_in:
                startActivity(RiliWebActivity.class,!isNeedLogin);
                break;

        }
    }
    /**
     * Works like the jb dialog: the content is set after show() and the button dismisses it, but
     * this dialog stays cancelable and has no window check.
     */
    private void showDialog() {
        Dialog dialog=new AlertDialog.Builder(getContext()).create();
        View dialog_view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ykpermissions, null);
        dialog.show();
        dialog.setContentView(dialog_view);
        Button btn_diss = (Button) dialog_view.findViewById(R.id.btn_diss);
        btn_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Needs all three AppCache lists to be non-null, otherwise it returns with the fields and
     * myEvent unchanged. The most specific non-empty level wins: sub-blocks, then blocks, then
     * areas, else "无". For example, no sub-blocks and two blocks give "板块".
     */
    public void initMyEvent () {
        if( AppCache.mQxbean==null){
            return ;
        }
        if( AppCache.mBkbean==null){
            return ;
        }
        if( AppCache.mWbean==null){
            return ;
        }
        // The fields now point to the AppCache lists themselves, so clear() or addAll through them
        // acts on AppCache's lists too.
        getquyu = AppCache.mQxbean;
        getquyubankuai = AppCache.mBkbean;
        getquyuweibankuai = AppCache.mWbean;
        if (getquyuweibankuai.size() > 0) {
            myEvent = new MessageEvent(52, "微板块");
        } else if (getquyubankuai.size() > 0) {
            myEvent = new MessageEvent(52, "板块");
        } else if (getquyu.size() > 0) {
            myEvent = new MessageEvent(52, "区县");
        } else {
            myEvent = new MessageEvent(52, "无");
        }
    }



}
