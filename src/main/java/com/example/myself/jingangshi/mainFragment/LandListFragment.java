/*
 * Shows a paged, pull-to-refresh list of land records fetched with OkGo. The user narrows it with
 * four drop-down filters (district, land use, deal status, notice time) and a text search. Each
 * popup writes its choice into a save field and onto the shared mRequest as a query parameter,
 * then calls onRefresh, which resets paging and reloads through loadData into the base class's
 * setData. The query button sends every saved filter again and the reset button clears them all.
 * Two broadcast receivers refill the district options from AppCache and reload. initViews must run
 * first, since it builds every popup.
 */
package com.example.myself.jingangshi.mainFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.MainActivity;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.adapter.GridCodePopWindowAdapter;
import com.example.myself.jingangshi.adapter.GridCodePopWindowAdapter2;
import com.example.myself.jingangshi.adapter.ListDropDownAdapter;
import com.example.myself.jingangshi.adapter.ListDropDownAdapter7;
import com.example.myself.jingangshi.adapter.RecommendableGoodsAdapter;
import com.example.myself.jingangshi.adapter.TabRecyclerViewAdapter;
import com.example.myself.jingangshi.base.BaseRefreshAndLoadMoreFragment;
import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.level.JGSPerClickListener;
import com.example.myself.jingangshi.level.JGSPeradapterListener;
import com.example.myself.jingangshi.level.PermissionCenter;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.MessageEvent;
import com.example.myself.jingangshi.model.TDQXBean;
import com.example.myself.jingangshi.model.TabBean;
import com.example.myself.jingangshi.model.TudiBean;
import com.example.myself.jingangshi.tudi.TudiDetailsActivity;
import com.example.myself.jingangshi.utils.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.selnenia.widget.recyclerview.MItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows are TudiBean.RowsBean items; mRequest and mAdapter are inherited, and the base class calls
 * the overrides below for setup, refresh and loading.
 */
public class LandListFragment extends BaseRefreshAndLoadMoreFragment<TudiBean.RowsBean> {
    /**
     * One popup per filter tab: land use, deal status, notice time and district; all are built in
     * initViews, and the district one is rebuilt by a receiver.
     */
    private PopupWindow mPopupWindow, mPopupWindowchenjiao, mPopupWindowtime, mPopupWindowquyu;
    private RecommendableGoodsAdapter mAdapter2;
    private TabRecyclerViewAdapter tabAdapter;
    private GridCodePopWindowAdapter2 gridCodePopWindowAdapter2;
    private GridCodePopWindowAdapter gridCodePopWindowAdapter3;
    private GridCodePopWindowAdapter gridCodePopWindowAdapter;
    private ListView lvPopWindowList;
    private int mNextRequestPage;
    private List<View> popupViews = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;//下拉刷新
    @BindView(R.id.tab_choose)
    RecyclerView mTabchoose;
    private ArrayList<TabBean> tabBeans;
    /**
     * Labels for the notice-time popup; both if-chains compare these exact strings to choose a day
     * count, so renaming a label means renaming it in both chains too.
     */
    private String[] kaipandate = {"不限", "近1周", "近半月", "1个月", "3个月", "1年", "3年",};
    private String kaipaiTime = "";
    /**
     * Land-use options; tag positions reported by the flow layout index this array directly, and
     * the chosen labels themselves are sent as ydxz.
     */
    private String[] yongdidata = {"纯住宅", "纯商业", "纯办公", "商住", "商办",};
    /**
     * Deal-status options; the chosen label is sent as zt, except 不限, which sends an empty value.
     */
    private String[] chengjiaodata = {"不限", "挂牌中", "已交易", "流拍", "终止转让",};
    /**
     * Current filter values kept so the query button can send them all again: saveContent holds
     * qx, saveyongdi holds ydxz, savechengjiao holds zt and savekaipantime holds the time label
     * rather than a date.
     */
    private String saveContent = "";
    private String savechengjiao = "";
    private String savekaipantime = "";
    private String saveyongdi = "";
    /**
     * kaipaiTime2 holds the computed start date and kaipaiTime3 the ggsj value built from it.
     */
    private String kaipaiTime2;
    private String kaipaiTime3;
    TagAdapter<String> mtagAdapter;
    TagAdapter<TDQXBean> mtagAdapter2;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_choose)
    TextView tv_choose;
    @BindView(R.id.tv_search)
    TextView tv_search;
    private ListView yongdiView;
    private ListView chengjiaoView;
    private ListView cityView;
    private ListView kaipanView;
    private ListDropDownAdapter yongdiAdapter;
    private ListDropDownAdapter chengjiaoAdapter;
    private ListDropDownAdapter kaipanAdapter;
    private ListDropDownAdapter7 cityAdapter;
    private String quyuName;
    /**
     * Comma-joined labels of the tags picked so far, each followed by a comma that the finish
     * buttons strip before sending.
     */
    String quyuduoxuanMsg = "";
    String yongdidatumMsg = "";
    /**
     * District options shown as tags; the district tag adapter is built on this list, and the
     * receivers clear and refill it in place.
     */
    private List<TDQXBean> getquyu = new ArrayList<>();

    @Override
    public RecyclerView initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new MItemDecoration(getContext(), 1));
        return mRecyclerView;
    }

    @Override
    public SwipeRefreshLayout initSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    @Override
    public Request initRequest() {

        // Base list request sorted by ggsj descending; filter and paging parameters are added onto
        // this same request later, and tag(this) marks it with this fragment as its OkGo tag.
        return OkGo.<TudiBean>get(Constants.BASE_URL + Constants.TUDI_LIEBIAO)
                .tag(this)
                .params("sorts", "ggsj desc");
    }

    @Override
    public BaseQuickAdapter<TudiBean.RowsBean, BaseViewHolder> initAdapter() {
        // Starts with a null data list; rows arrive through setData after the first load.
        mAdapter2 = new RecommendableGoodsAdapter(R.layout.item_tudi, null);
        mAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so this is the row on screen at
                // click time; it is final so the map callback below can read it later.
                final TudiBean.RowsBean rows = (TudiBean.RowsBean) adapter.getData().get(position);//从adapter里获得数据
                if (R.id.li_tudi == view.getId()) {//进入土地详情
                    ProjectApp.getInstance().setTabPosition(1);
                    Intent intent = new Intent(getContext(), TudiDetailsActivity.class);
                    // The id is passed as a string extra under the key Tudi_id.
                    intent.putExtra("Tudi_id", rows.getId() + "");
                    startActivity(intent);
                }

                if (R.id.tudi_ditu == view.getId()) {//进入到地图界面
                    // Map jump: the tab position becomes 2, and a callback is registered on
                    // MainActivity before forSkip is called. Inside it the pager moves to page 2,
                    // then SetSelect(1) and a code-16 MessageEvent carrying the row's zxlng, zxlat
                    // and the row are posted on EventBus.
                    ProjectApp.getInstance().setTabPosition(2);
                    // The cast requires the host activity to be a MainActivity; any other host
                    // throws ClassCastException here.
                    MainActivity ma1 = (MainActivity) getActivity();
                    ma1.setFragment2Fragment(new MainActivity.Fragment2Fragment() {
                        @Override
                        public void gotoFragment(ViewPager chooseVP) {
                            chooseVP.setCurrentItem(2);
                            EventBus.getDefault().post(new SetSelect(1));
                            EventBus.getDefault().post(new MessageEvent(16, rows.getZxlng(), rows.getZxlat(), rows));
                        }
                    });
                    ma1.forSkip();
                }
            }
        });
        return mAdapter2;
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // Runs the shared request with whatever page and filter parameters it carries at this
        // moment.
        mRequest.execute(new JsonCallback<TudiBean>() {
            @Override
            public void onSuccess(Response<TudiBean> response) {
                TudiBean tudiBean = response.body();
                // A null body returns without calling setData, so the rows already shown stay as
                // they are.
                if (tudiBean == null) {
                    return;
                }
                List<TudiBean.RowsBean> rows = tudiBean.getRows();
                // isRefresh is passed through unchanged to the base class's setData along with the
                // rows.
                setData(isRefresh, rows);
            }

            @Override
            public void onError(Response<TudiBean> response) {
                super.onError(response);
                // The error is logged with its message, the response text and the exception.
                Log.e("失败的原因", response.message() + response.toString() + response.toString() + response.getException());
            }
        });

    }

    @Override
    public void initViews() {
        // District options come from AppCache only when a city name and a city id are both
        // present; otherwise the empty list stays.
        if (!TextUtils.isEmpty(AppCache.cityName) && AppCache.cityId != null) {
            getquyu = AppCache.mtdQxbean;
        }
        // Popups and their adapters are built before the tab and button listeners below, which use
        // mtagAdapter, mtagAdapter2 and the grid adapters.
        initPopupWindowquyu();
        initPopupWindow();
        initPopupWindow2();
        initPopupWindow3();

        // Receivers are registered on the host activity and removed in onDestroy.
        startguangbo();

        // Tab order is fixed: 0 district, 1 land use, 2 deal status, 3 notice time; the click
        // handler and the popups use the same indices when they relabel tabs.
        tabBeans = new ArrayList<>();
        tabBeans.add(new TabBean("区县"));
        tabBeans.add(new TabBean("用地性质"));
        tabBeans.add(new TabBean("成交状态"));
        tabBeans.add(new TabBean("公告时间"));
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTabchoose.setLayoutManager(manager1);
        tabAdapter = new TabRecyclerViewAdapter(getActivity(), tabBeans);
        mTabchoose.setAdapter(tabAdapter);
        tabAdapter.setOnItemclickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Every popup is shown as a drop-down under the whole tab strip, not under the
                // tapped tab.
                if (pos == 0) {
                    showPopWindowquyu(mTabchoose);
                } else if (pos == 1) {
                    showPopWindow(mTabchoose);
                } else if (pos == 2) {
                    showPopWindow2(mTabchoose);
                } else if (pos == 3) {
                    showPopWindow3(mTabchoose);
                }
            }
        });

        tv_choose.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_LD_TUCENG,getContext()) {
            @Override
            public void onJGSCheckedChanged(View view) {//点击查询按钮
                // The date is recomputed from the saved label on each query, so it is counted back
                // from the day of the click; for example, 近半月 gives the date 15 days before today.
                if (savekaipantime.equals("近1周")) {
                    kaipaiTime2 = getshijian(7);
                } else if (savekaipantime.equals("近半月")) {
                    kaipaiTime2 = getshijian(15);
                } else if (savekaipantime.equals("1个月")) {
                    kaipaiTime2 = getshijian(30);
                } else if (savekaipantime.equals("3个月")) {
                    kaipaiTime2 = getshijian(90);
                } else if (savekaipantime.equals("1年")) {
                    kaipaiTime2 = getshijian(365);
                } else if (savekaipantime.equals("3年")) {
                    kaipaiTime2 = getshijian(365 * 3);
                } else {
                    kaipaiTime2 = "";
                }
                // No time option means an empty ggsj value. Otherwise the value is the start date in
                // yyyy-MM-dd form followed by "_" (from that date on).
                if (kaipaiTime2.equals("")) {
                    kaipaiTime3 = "";
                } else {
                    kaipaiTime3 = kaipaiTime2 + "_";
                }
                // Sends all five filters together: qx districts, ydxz land use, dkwz trimmed
                // search text, zt deal status and ggsj start date; unset filters go as empty
                // strings.
                mRequest.params("qx", saveContent).params("ydxz", saveyongdi).params("dkwz", et_search.getText().toString().trim()).params("zt", savechengjiao).params("ggsj", kaipaiTime3);
                // onRefresh puts the request back on page 1 before loading.
                onRefresh();
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears the search text, the tab labels, the tag selections, the saved
                // values and the checked grid items. It then sends every filter as empty and
                // reloads.
                et_search.setText("");

                tabBeans.set(0, new TabBean("区县"));
                tabBeans.set(1, new TabBean("用地性质"));
                tabBeans.set(2, new TabBean("成交状态"));
                tabBeans.set(3, new TabBean("公告时间"));
                tabAdapter.setList(tabBeans);

                // setSelectedList with no arguments leaves the tag adapter with an empty
                // selection.
                mtagAdapter2.setSelectedList();
                quyuduoxuanMsg = "";
                mtagAdapter.setSelectedList();
                yongdidatumMsg = "";
                saveyongdi = "";
                savechengjiao = "";
                saveContent = "";
                savekaipantime = "";
                if (gridCodePopWindowAdapter != null) {
                    gridCodePopWindowAdapter.setCheckItem(-1);
                }
                if (gridCodePopWindowAdapter2 != null) {
                    gridCodePopWindowAdapter2.setCheckItem(-1);
                }
                if (gridCodePopWindowAdapter3 != null) {
                    gridCodePopWindowAdapter3.setCheckItem(-1);
                }
                mRequest.params("qx", "").params("ydxz", "").params("dkwz", "").params("zt", "").params("ggsj", "");
                onRefresh();
            }
        });
    }

    private MyBroadCastReceiverTalk receiverTalk;
    private MyBroadCastReceiverTalk2 receiverTalk2;
    /**
     * The null checks keep a receiver from being registered twice if this runs again; onDestroy
     * nulls them after unregistering, so a later call registers fresh ones.
     */
    private void startguangbo() {
        if (null == receiverTalk) {
            receiverTalk = new MyBroadCastReceiverTalk();
            IntentFilter intentFilter = new IntentFilter("alltalk_update");
            getActivity().registerReceiver(receiverTalk, intentFilter);
        }
        if (null == receiverTalk2) {
            receiverTalk2 = new MyBroadCastReceiverTalk2();
            IntentFilter intentFilter = new IntentFilter("alltalk_update_dingwei");
            getActivity().registerReceiver(receiverTalk2, intentFilter);//注册接收器
        }
    }

    /**
     * 接收广播
     */
    private class MyBroadCastReceiverTalk extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clears and refills the same list instance the district tags are built on.
            getquyu.clear();
            if (!TextUtils.isEmpty(AppCache.cityName) && AppCache.cityId != null) {
                getquyu.addAll(AppCache.mtdQxbean);
                Log.e("项目广播d土地广播", "土地广播" + getquyu.size());
            }
            // Rebuilding replaces mPopupWindowquyu and mtagAdapter2, so the tag selection starts
            // empty, while quyuduoxuanMsg and the qx parameter keep their old values.
            initPopupWindowquyu();
            // Calls loadData directly, so the reload sends whatever pageNum the request last
            // carried instead of resetting it.
            loadData(true);
        }
    }

    /**
     * 接收广播
     */
    private class MyBroadCastReceiverTalk2 extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Same refill as the other receiver, but the district popup is not rebuilt and no
            // adapter notify is called, so the tags already inflated stay as they were.
            getquyu.clear();
            if (!TextUtils.isEmpty(AppCache.cityName) && AppCache.cityId != null) {
                getquyu.addAll(AppCache.mtdQxbean);
                Log.e("项目广播d土地广播213", "土地广播22" + getquyu.size());
            }
            loadData(true);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters through getActivity(), the same activity the receivers were registered on in
        // startguangbo.
        super.onDestroy();
        // 注销广播接收器
        if (receiverTalk != null) {
            getActivity().unregisterReceiver(receiverTalk);
            receiverTalk = null;
        }
        // 注销广播接收器
        if (receiverTalk2 != null) {
            getActivity().unregisterReceiver(receiverTalk2);
            receiverTalk2 = null;
        }
    }

    /**
     * Builds the district multi-select popup: a TagFlowLayout over getquyu, a 不限 button that
     * clears the selection and qx, and a finish button that sends the selected names.
     */
    private void initPopupWindowquyu() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_for_listview, null);
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        TagFlowLayout mFlowLayout = (TagFlowLayout) inflate.findViewById(R.id.id_tagflowlayout);
        TextView yongdi_finish = (TextView) inflate.findViewById(R.id.yongdi_finish);
        TextView yongdi_buxian = (TextView) inflate.findViewById(R.id.yongdi_buxian);
        yongdi_buxian.setOnClickListener(new View.OnClickListener() {//不限的点击事件
            @Override
            public void onClick(View view) {
                // Acts only while the popup is showing; the assignment inside the params call
                // clears saveContent and sends qx empty in one step.
                if (null != mPopupWindowquyu && mPopupWindowquyu.isShowing()) {
                    mPopupWindowquyu.dismiss();
                    mtagAdapter2.setSelectedList();
                    quyuduoxuanMsg = "";
                    mRequest.params("qx", saveContent = "");
                    onRefresh();
                }
            }
        });
        mtagAdapter2 = new TagAdapter<TDQXBean>(getquyu) {
            @Override
            public View getView(FlowLayout parent, int position, TDQXBean s) {
                // Each tag is inflated from tv_quxian and shows the district's name.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_quxian, mFlowLayout, false);
                tv.setText(s.getName());
                return tv;
            }
        };
        mFlowLayout.setAdapter(mtagAdapter2);
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Rebuilt from scratch on every selection change, joining names in the set's
                // iteration order; for example, picking two districts A and B gives "A,B," with a
                // trailing comma.
                quyuduoxuanMsg = "";
                for (Integer key : selectPosSet) {
                    String quyuName = getquyu.get(key).getName();
                    quyuduoxuanMsg = quyuduoxuanMsg + (quyuName + ",");
                }
            }
        });
        yongdi_finish.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_LD_TUCENG,getContext()) {
            @Override
            public void onJGSCheckedChanged(View view) {//多选结束按钮事件
                if (null != mPopupWindowquyu && mPopupWindowquyu.isShowing()) {
                    mPopupWindowquyu.dismiss();
                    // Strips only the final comma, so "A,B," becomes "A,B"; with nothing selected
                    // the result is empty and qx goes out empty.
                    String yongdi = quyuduoxuanMsg.replaceFirst(",$", "");
                    mRequest.params("qx", saveContent = yongdi);
                    onRefresh();
                }
            }
        });

        mPopupWindowquyu = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindowquyu.setOutsideTouchable(true);
        // A background drawable is set so that touches outside dismiss the popup on older platform
        // versions.
        mPopupWindowquyu.setBackgroundDrawable(new ColorDrawable());
        mPopupWindowquyu.setFocusable(true);
    }

    /**
     * Same layout and flow as the district popup, but over the fixed yongdidata labels, writing
     * ydxz and saveyongdi.
     */
    private void initPopupWindow() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_for_listview, null);
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        TagFlowLayout mFlowLayout = (TagFlowLayout) inflate.findViewById(R.id.id_tagflowlayout);
        TextView yongdi_finish = (TextView) inflate.findViewById(R.id.yongdi_finish);
        TextView yongdi_buxian = (TextView) inflate.findViewById(R.id.yongdi_buxian);
        yongdi_buxian.setOnClickListener(new View.OnClickListener() {//不限的点击事件
            @Override
            public void onClick(View view) {
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mtagAdapter.setSelectedList();
                    yongdidatumMsg = "";
                    mRequest.params("ydxz", saveyongdi = "");
                    onRefresh();
                }
            }
        });
        mtagAdapter = new TagAdapter<String>(yongdidata) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mFlowLayout.setAdapter(mtagAdapter);
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                yongdidatumMsg = "";
                for (Integer key : selectPosSet) {
                    // key is a position in yongdidata; picking 纯住宅 and 商住 (positions 0 and 3),
                    // iterated in that order, builds "纯住宅,商住,".
                    String yongdiName = yongdidata[key];
                    yongdidatumMsg = yongdidatumMsg + (yongdiName + ",");
                }
            }
        });
        yongdi_finish.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_LD_TUCENG,getContext()) {
            @Override
            public void onJGSCheckedChanged(View view) {//多选结束按钮事件
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    // The trailing comma is removed, so "纯住宅,商住," is sent as "纯住宅,商住".
                    String yongdi = yongdidatumMsg.replaceFirst(",$", "");
                    mRequest.params("ydxz", saveyongdi = yongdi);
                    onRefresh();
                }
            }
        });

        mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
    }

    /**
     * Single-choice list for deal status: a pick dismisses the popup, marks the row checked,
     * relabels tab 2 and reloads with zt.
     */
    private void initPopupWindow2() {//成交
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.grid_code_pop_window_listview, null);
        // lvPopWindowList is reassigned in initPopupWindow3, so after initViews it refers to the
        // time list; each handler uses its own adapter field instead.
        lvPopWindowList = (ListView) inflate.findViewById(R.id.lv_pop_window);
        //隐藏分割线
        lvPopWindowList.setDivider(null);
        //隐藏垂直滚动条
        lvPopWindowList.setVerticalScrollBarEnabled(false);
        gridCodePopWindowAdapter2 = new GridCodePopWindowAdapter2(chengjiaodata, getContext());
        lvPopWindowList.setAdapter(gridCodePopWindowAdapter2);
        lvPopWindowList.setOnItemClickListener(new JGSPeradapterListener(PermissionCenter.FUNC_LD_ADAPTER,getContext()) {
            @Override
            public void onJGSCheckedChangedAdapter(AdapterView<?> parent, View view, int position, long id) {
                if (null != mPopupWindowchenjiao && mPopupWindowchenjiao.isShowing()) {
                    mPopupWindowchenjiao.dismiss();
                }
                gridCodePopWindowAdapter2.setCheckItem(position);
                savechengjiao = chengjiaodata[position];
                tabAdapter.setList(tabBeans);

                // 不限 sends an empty zt and also clears savechengjiao, so the query button sends it
                // empty too; any other label, such as 流拍, is sent as written.
                if ("不限".equals(savechengjiao)) {
                    tabBeans.set(2, new TabBean(chengjiaodata[position]));
                    mPopupWindowchenjiao.dismiss();
                    mRequest.params("zt", savechengjiao = "");
                    onRefresh();
                } else {
                    tabBeans.set(2, new TabBean(chengjiaodata[position]));
                    mRequest.params("zt", savechengjiao);
                    onRefresh();
                }
            }
        });

        mPopupWindowchenjiao = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopupWindowchenjiao.setOutsideTouchable(true);
        mPopupWindowchenjiao.setBackgroundDrawable(new ColorDrawable());
        mPopupWindowchenjiao.setFocusable(true);
    }

    /**
     * Single-choice list for notice time; the picked label is kept in savekaipantime and turned
     * into a ggsj start date.
     */
    private void initPopupWindow3() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.grid_code_pop_window_listview, null);
        lvPopWindowList = (ListView) inflate.findViewById(R.id.lv_pop_window);
        //隐藏分割线
        lvPopWindowList.setDivider(null);
        //隐藏垂直滚动条
        lvPopWindowList.setVerticalScrollBarEnabled(false);
        gridCodePopWindowAdapter3 = new GridCodePopWindowAdapter(kaipandate, getContext());
        lvPopWindowList.setAdapter(gridCodePopWindowAdapter3);
        lvPopWindowList.setOnItemClickListener(new JGSPeradapterListener(PermissionCenter.FUNC_LD_ADAPTER,getContext()) {
            @Override
            public void onJGSCheckedChangedAdapter(AdapterView<?> parent, View view, int position, long id) {
                if (null != mPopupWindowtime && mPopupWindowtime.isShowing()) {
                    mPopupWindowtime.dismiss();
                }

                gridCodePopWindowAdapter3.setCheckItem(position);
                // The label is saved rather than the date, so the query button can recompute the
                // date when it is clicked.
                savekaipantime = kaipandate[position];
                tabAdapter.setList(tabBeans);
                // "不限" clears ggsj. The other options become a start date counted back from today
                // plus "_".
                if ("不限".equals(savekaipantime)) {
                    mPopupWindowtime.dismiss();
                    mRequest.params("ggsj", "");
                    tabBeans.set(3, new TabBean(kaipandate[position]));
                    onRefresh();
                } else {
                    tabBeans.set(3, new TabBean(kaipandate[position]));
                    // Day counts are 7, 15, 30, 90, 365 and 365 * 3 = 1095; for example, 3个月 gives
                    // the date 90 days back in yyyy-MM-dd form, followed by "_".
                    if (savekaipantime.equals("近1周")) {
                        kaipaiTime2 = getshijian(7);
                    } else if (savekaipantime.equals("近半月")) {
                        kaipaiTime2 = getshijian(15);
                    } else if (savekaipantime.equals("1个月")) {
                        kaipaiTime2 = getshijian(30);
                    } else if (savekaipantime.equals("3个月")) {
                        kaipaiTime2 = getshijian(90);
                    } else if (savekaipantime.equals("1年")) {
                        kaipaiTime2 = getshijian(365);
                    } else if (savekaipantime.equals("3年")) {
                        kaipaiTime2 = getshijian(365 * 3);
                    } else {
                        kaipaiTime2 = "";
                    }
                    if (kaipaiTime2.equals("")) {
                        kaipaiTime3 = "";
                    } else {
                        kaipaiTime3 = kaipaiTime2 + "_";
                    }
                    Log.e("进来了s搜索时间", "进来了进来了s搜索----时间" + kaipaiTime3);
                    mRequest.params("ggsj", kaipaiTime3);
                    onRefresh();
                }
            }
        });

        mPopupWindowtime = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopupWindowtime.setOutsideTouchable(true);
        mPopupWindowtime.setBackgroundDrawable(new ColorDrawable());
        mPopupWindowtime.setFocusable(true);
    }

    public void showPopWindowquyu(View view) {
        // measure(0, 0) passes unspecified size specs, so the content is measured at its natural
        // size before the popup drops down right under the anchor with no offset.
        View contentView = mPopupWindowquyu.getContentView();
        contentView.measure(0, 0);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int offsetY = (-height - view.getHeight()) / 2;
        mPopupWindowquyu.showAsDropDown(view, 0, 0);
    }

    public void showPopWindow(View view) {
        View contentView = mPopupWindow.getContentView();
        contentView.measure(0, 0);
        int width = contentView.getMeasuredWidth();
        int offsetX = (view.getWidth() - width) / 2;
        mPopupWindow.showAsDropDown(view, 0, 0);
    }

    public void showPopWindow2(View view) {
        View contentView = mPopupWindowchenjiao.getContentView();
        contentView.measure(0, 0);
        int width = contentView.getMeasuredWidth();
        int offsetX = (view.getWidth() - width) / 2;
        mPopupWindowchenjiao.showAsDropDown(view, 0, 0);
    }

    public void showPopWindow3(View view) {
        View contentView = mPopupWindowtime.getContentView();
        contentView.measure(0, 0);
        int width = contentView.getMeasuredWidth();
        int offsetX = (view.getWidth() - width) / 2;
        // Unlike the other three popups, this one is shifted right by half of its content's
        // measured natural width.
        mPopupWindowtime.showAsDropDown(view, width / 2, 0);
    }

    private String getshijian(int dateBegin) {//今天的日期减去指定天数
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd");
        // Calendar.add with a negative day count rolls back across month and year ends, so 1095
        // lands about three years earlier. The result is formatted as yyyy-MM-dd in the default
        // locale and time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());//取当前日期。
        calendar.add(Calendar.DAY_OF_MONTH, -dateBegin);//往前移动dateBegin天
        Date d3 = calendar.getTime(); //往前推dateBegin天后的日期
        return time.format(d3);
    }

    @Override
    public void onRefresh() {
        // Sets pageNum to 1 and prePageNum to 20 on the request; these stay on mRequest, so later
        // direct loadData calls, such as those from the receivers, send them too.
        ProjectApp.getInstance().isYKLogin();
        mNextRequestPage = 1;
        mRequest.params("pageNum", mNextRequestPage).params("prePageNum", 20);
        // Load-more is turned off on the inherited adapter before the reload starts.
        mAdapter.setEnableLoadMore(false);
        doOnRefreshData();
    }

    @Override
    public void doOnRefreshData() {//下拉刷新用到的
        // Always loads as a refresh by passing true, so setData receives isRefresh true.
        loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides all four popups when the fragment leaves the foreground; the fields are set in
        // initViews, so they must exist before the first pause.
        mPopupWindow.dismiss();
        mPopupWindowchenjiao.dismiss();
        mPopupWindowtime.dismiss();
        mPopupWindowquyu.dismiss();
    }

    @Override
    public int createView() {
        // This layout must contain recyclerView, swipeRefreshLayout, tab_choose, et_search,
        // tv_choose and tv_search for the bound fields.
        return R.layout.report_fragment;
    }

}
