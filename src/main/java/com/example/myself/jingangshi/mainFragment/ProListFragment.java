/*
 * Shows a paged list of projects fetched from the SEARCH_DATA endpoint and lets the user narrow it
 * with six drop-down filters opened from a horizontal tab strip, a name box, a search button and a
 * reset button. Each filter popup stores its choice in a save* field and writes it onto the shared
 * request mRequest, then calls onRefresh. onRefresh sets the paging parameters, and loadData runs
 * the request and passes the rows to setData. The choices for qx, bk, wbk and wy come from lists
 * taken from AppCache, while the developer (qy) choices come from a separate request in qiye,
 * whose success builds that popup. Two broadcast receivers registered on the host activity refill
 * those lists, post message 3 to pHandler to rebuild the popups, and refresh the list.
 */
package com.example.myself.jingangshi.mainFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.example.myself.jingangshi.LoginActivity;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.adapter.GridCodePopWindowAdapter;
import com.example.myself.jingangshi.adapter.ListDropDownAdapter4;
import com.example.myself.jingangshi.adapter.ListDropDownAdapter6;
import com.example.myself.jingangshi.adapter.TabRecyclerViewAdapter;
import com.example.myself.jingangshi.adapter.ZhoubianAdapter;
import com.example.myself.jingangshi.base.BaseRefreshAndLoadMoreFragment;
import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.ditu.LopanDetailstwo;
import com.example.myself.jingangshi.level.JGSPerClickListener;
import com.example.myself.jingangshi.level.JGSPeradapterListener;
import com.example.myself.jingangshi.level.PermissionCenter;
import com.example.myself.jingangshi.model.BKBean;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.DengluBean;
import com.example.myself.jingangshi.model.MessageEvent;
import com.example.myself.jingangshi.model.QXBean;
import com.example.myself.jingangshi.model.TabBean;
import com.example.myself.jingangshi.model.User;
import com.example.myself.jingangshi.model.WBKBean;
import com.example.myself.jingangshi.model.WYBean;
import com.example.myself.jingangshi.model.WuyejipanBean;
import com.example.myself.jingangshi.model.XiangmuBean;
import com.example.myself.jingangshi.utils.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.selnenia.widget.toast.RxToast;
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
 * List fragment over XiangmuBean.RowsBean rows; the init* overrides below hand the recycler,
 * refresh layout, request and adapter to the base class, and every filter writes its parameters
 * onto mRequest so that later refreshes carry them.
 */
public class ProListFragment extends BaseRefreshAndLoadMoreFragment<XiangmuBean.RowsBean> {
    /**
     * One popup per filter tab: mPopupWindowquyu for qx (tab 0), mPopupWindow for bk (tab 1),
     * mPopupWindowchenjiao for wbk (tab 2), mPopupWindowtime for zxkpsj (tab 3), mPopupWindowwuye
     * for wy (tab 4) and mPopupWindokaifashang for qy (tab 5); the last one stays null until qiye
     * has loaded its data.
     */
    private PopupWindow mPopupWindow, mPopupWindowchenjiao, mPopupWindowtime, mPopupWindowwuye,
            mPopupWindowquyu,mPopupWindokaifashang;
    /**
     * Options of the opening-time popup, indexed by the clicked list position; index 0 means no
     * time filter, and the handlers map indexes 1 to 6 to day counts 7, 15, 30, 90, 365 and 1095
     * for getshijian.
     */
    private String[] kaipandate = {"不限", "近1周", "近半月", "1个月", "3个月", "1年", "3年"};
    /**
     * Check-state adapter of the time list; the reset button sets its check item to -1 so no
     * option stays marked.
     */
    private GridCodePopWindowAdapter gridCodePopWindowAdapter;
    /**
     * Refers to the ListView of whichever of initPopupWindow3 or initPopupWindow5 ran last,
     * because both assign it.
     */
    private ListView lvPopWindowList;
    private ListDropDownAdapter4 wuyeAdapter;
    /**
     * Developer list adapter; null until initPopupWindow5 runs, which is why the reset handler
     * checks it before use.
     */
    private ListDropDownAdapter6 listDropDownAdapter6;
    /**
     * Current filter values, kept so the search button can resend them all at once: saveContent
     * goes out as qx, saveyongdi as bk, savechengjiao as wbk, savewuye as wy and savekaifashang as
     * qy, while savekaipantime holds the chosen kaipandate label and is turned into zxkpsj; the
     * empty string means no filter.
     */
    private String saveContent = "";
    private String savechengjiao = "";
    private String savekaipantime = "";
    private String saveyongdi = "";
    private String savewuye = "";
    private String savekaifashang = "";
    /**
     * Draws tabBeans in mTabchoose; handlers call setList after changing labels so the strip shows
     * them.
     */
    private TabRecyclerViewAdapter tabAdapter;
    private boolean isFirstshowditu = false;
    /**
     * Six tab labels; a label's index is the position that onItemClick receives and so decides
     * which popup opens.
     */
    private ArrayList<TabBean> tabBeans;
    /**
     * The same adapter that initAdapter returns, kept in a field.
     */
    private ZhoubianAdapter mAdapter2;
    @BindView(R.id.tab_choose)
    RecyclerView mTabchoose;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;



    @Override
    public RecyclerView initRecyclerView() {
        // Vertical list for the project rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return mRecyclerView;
    }

    @Override
    public SwipeRefreshLayout initSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    @Override
    public Request initRequest() {
        // GET request to SEARCH_DATA, tagged with this fragment; filters and onRefresh add their
        // parameters to it before each run.
        return OkGo.<XiangmuBean>get(Constants.BASE_URL + Constants.SEARCH_DATA).tag(this);
    }

    @Override
    public BaseQuickAdapter<XiangmuBean.RowsBean, BaseViewHolder> initAdapter() {
        // Starts with no data; rows arrive through setData in loadData.
        mAdapter2 = new ZhoubianAdapter(R.layout.item_xiangmu, null);
        mAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is untyped, so the row is cast from the adapter's data at the
                // clicked position.
                XiangmuBean.RowsBean rowsBean = (XiangmuBean.RowsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // Opens the detail screen with the whole row as the serializable extra
                    // "RowsBean2", then sets two app-wide values: the shop-cart refresh flag to
                    // true and the tab position to 0.
                    case R.id.re_zhoubian:
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("RowsBean2", rowsBean);
                        intent.putExtras(bundle);
                        intent.setClass(ProjectApp.getContext(), LopanDetailstwo.class);
                        startActivity(intent);
                        //刷新购物车
                        ProjectApp.getInstance().setRefreshShopCart(true);
                        //将tab切换卡位置
                        ProjectApp.getInstance().setTabPosition(0);
                        break;
                    // Sets the app-wide tab position to 2 and posts two EventBus events that carry
                    // the row's lng, lat and the row itself, one a SetSelect with 1 and one a
                    // MessageEvent with 15, for subscribers outside this fragment.
                    case R.id.show_ditu:
                        ProjectApp.getInstance().setTabPosition(2);
                        EventBus.getDefault().post(new SetSelect(1,rowsBean.getLng(),rowsBean.getLat(),rowsBean));
                        EventBus.getDefault().post(new MessageEvent(15,rowsBean.getLng(),rowsBean.getLat(), rowsBean));
                        break;
                }
            }
        });
        return mAdapter2;
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // Runs the shared request with whatever filter and paging parameters are on it at this
        // moment; isRefresh is passed straight to setData.
        mRequest.execute(new JsonCallback<XiangmuBean>() {

            @Override
            public void onSuccess(Response<XiangmuBean> response) {
                XiangmuBean xiangmuBean = response.body();
                // An empty body leaves the list as it was and skips setData.
                if (xiangmuBean == null) {
                    return;
                }
                List<XiangmuBean.RowsBean> data = xiangmuBean.getRows();
                setData(isRefresh, data);
            }

            @Override
            public void onError(Response<XiangmuBean> response) {
                // Any failed load, after the base callback handles it, sends the user to
                // LoginActivity.
                super.onError(response);
                // 重新登录
                startActivity(new Intent(getContext(), LoginActivity.class));
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume runs the current query again, so returning to the fragment reloads with the
        // filters that are still on mRequest.
        onRefresh();
    }

    @Override
    public void initViews() {
        user = ProjectApp.getInstance().getUser_2();
        //获取消息
        loadmeseeage();
        // loadmeseeage must come first, because it assigns the list fields that these popups build
        // their tag adapters over; the message 3 it posts rebuilds the qx, bk, wbk and wy popups
        // again once the handler runs, and it also calls qiye, the only path shown that builds the
        // developer popup.
        initPopupWindowquyu();
        initPopupWindow();
        initPopupWindow2();
        initPopupWindow3();
        initPopupWindow4();
        // Initial labels of the six tabs, in the order the click handler maps to popups.
        tabBeans = new ArrayList<>();
        tabBeans.add(new TabBean("区县"));
        tabBeans.add(new TabBean("板块"));
        tabBeans.add(new TabBean("微板块"));
        tabBeans.add(new TabBean("开盘时间"));
        tabBeans.add(new TabBean("物业"));
        tabBeans.add(new TabBean("开发商"));
        // Horizontal layout so the six tabs sit in one row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTabchoose.setLayoutManager(layoutManager);
        tabAdapter = new TabRecyclerViewAdapter(getActivity(), tabBeans);
        mTabchoose.setAdapter(tabAdapter);
        tabAdapter.setOnItemclickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //选择去县
                if (position == 0) {
                    // Tab positions 0 to 5 open the qx, bk, wbk, time, wy and developer popups,
                    // each dropped below the tab strip.
                    showPopWindowquyu(mTabchoose);
                    //板块下拉
                } else if (position == 1) {
                    showPopWindow(mTabchoose);
                    //微板块下拉
                }else if (position == 2) {
                    showPopWindow2(mTabchoose);
                    //开盘时间
                }else if (position == 3) {
                    showPopWindow3(mTabchoose);
                    //物业
                }else if (position == 4) {
                    showPopWindow4(mTabchoose);
                    //开发商
                }else if (position == 5) {
                    showPopWindow5(mTabchoose);
                }
            }
        });
        //搜索
        tv_choose.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_XM_TUCENG,getContext()) {
            // Recomputes zxkpsj from the saved time label, then writes every filter and the name
            // box as xmmc onto the request and refreshes. For example, savekaipantime "3个月" gives
            // getshijian(90), the date 90 days back as yyyy-MM-dd, sent with a trailing "_"; "不限"
            // or an empty label gives an empty zxkpsj.
            @Override
            public void onJGSCheckedChanged(View view) {
                //将输入框的内容传递给服务器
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
                    kaipaiTime2 = getshijian(1095);
                } else {
                    kaipaiTime2 = "";
                }
                // The underscore is appended only to a real date, so no time filter is sent as an
                // empty string rather than "_".
                if (kaipaiTime2.equals("")) {
                    kaipaiTime3 = "";
                } else {
                    kaipaiTime3 = kaipaiTime2 + "_";
                }
                // The developer value goes out under the key qy here, the same key the developer
                // popup uses.
                mRequest.params("qx", saveContent)
                        .params("xmmc", et_search.getText().toString())
                        .params("bk", saveyongdi)
                        .params("wbk", savechengjiao)
                        .params("zxkpsj", kaipaiTime3)
                        .params("wy", savewuye)
                        .params("qy", savekaifashang);
                onRefresh();
            }
        });
        tv_search.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_XM_TUCENG,getContext()) {
            @Override
            public void onJGSCheckedChanged(View view) {
                // Resets the whole filter state: text box, tab labels, saved values, the joined
                // selection strings, the tag selections and the single-choice marks, then blanks
                // every request key and refreshes.
                et_search.setText("");
                tabBeans.set(0, new TabBean("区县"));
                tabBeans.set(1, new TabBean("板块"));
                tabBeans.set(2, new TabBean("微板块"));
                tabBeans.set(3, new TabBean("开盘时间"));
                tabBeans.set(4, new TabBean("物业"));
                tabBeans.set(5, new TabBean( "开发商"));
                savekaipantime = "";
                savekaifashang="";
                savewuye="";
                saveyongdi = saveContent = savechengjiao = "";
                // Calling setSelectedList with no arguments clears the tag selection; the four tag
                // adapters exist because initViews built their popups before any click.
                mtagbankuaiAdapter.setSelectedList();
                mtagAdapter2.setSelectedList();
                mtagwbankuaiAdapter.setSelectedList();
                mtagwuyeAdapter.setSelectedList();
                bankuaiduoxuanMsg = quyuduoxuanMsg = wbankuaiduoxuanMsg = wuyeduoxuanMsg = "";
                // setCheckItem(-1) removes the mark; the adapters are checked for null because the
                // developer one exists only after qiye succeeds.
                if(gridCodePopWindowAdapter!=null){
                    gridCodePopWindowAdapter.setCheckItem(-1);
                }
                if(wuyeAdapter!=null){
                    wuyeAdapter.setCheckItem(-1);
                }
                if(listDropDownAdapter6!=null){
                    listDropDownAdapter6.setCheckItem(-1);
                }
                // Redraws the strip with the restored labels.
                tabAdapter.setList(tabBeans);
                // Each key is set to the empty string, including kfs and xmmc, so the next request
                // runs without filters.
                mRequest.params("qx", "").params("qy", "").params("bk", "").params("wbk", "").params("zxkpsj", "").params("wy", "").params("kfs", "").params("xmmc", "");
                onRefresh();
            }
        });

        //刷新购物车
        ProjectApp.getInstance().setRefreshShopCart(true);
        //将tab切换卡位置
        ProjectApp.getInstance().setTabPosition(0);
        //开启广播
        startguangbo();
    }

    /**
     * Points the four list fields at the AppCache lists themselves, so both names refer to the
     * same list objects, then posts message 3 to fetch developers and rebuild the tag popups.
     */
    private void loadmeseeage() {
        getquyu = AppCache.mQxbean;
        getquyubankuai = AppCache.mBkbean;
        getquyuweibankuai = AppCache.mWbean;
        getwuye = AppCache.mWybean;
        pHandler.sendEmptyMessage(3);
    }

    //请求数据成功后，赋值
    private Handler pHandler = new Handler() {
        // The handler is bound to the looper of the thread that constructs the fragment. Message 1
        // appends AppCache.mWybean to getwuye, message 2 points the qx, bk and wbk fields at the
        // AppCache lists again, and message 3 starts the developer request and rebuilds four tag
        // popups so that new adapters wrap the current lists.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //更新物业
                    getwuye.addAll(AppCache.mWybean);
                    break;
                case 2:
                    //更新区县  板块 微板块
                    getquyu = AppCache.mQxbean;
                    getquyubankuai = AppCache.mBkbean;
                    getquyuweibankuai = AppCache.mWbean;
                    break;
                case 3:
                    // The time popup is not rebuilt here, since its options come from the fixed
                    // kaipandate array.
                    qiye();
                    initPopupWindowquyu();
                    initPopupWindow();
                    initPopupWindow2();
                    initPopupWindow4();
                    break;
            }
        }
    };


    /**
     * Sends switchCityId to SEND_LOGIN_PLACE; on success only the body's isSuccess is read, and on
     * error the app-wide shop-cart refresh flag is set to false.
     */
    private void initDenglu(final int switchCityId) {
        OkGo.<DengluBean>get(Constants.BASE_URL + Constants.SEND_LOGIN_PLACE).tag(this)
                .params("switchCityId", switchCityId).execute(new JsonCallback<DengluBean>() {
            @Override
            public void onSuccess(Response<DengluBean> response) {
                response.body().isSuccess();
            }

            @Override
            public void onError(Response response) {
                super.onError(response);
                ProjectApp.getInstance().setRefreshShopCart(false);
            }
        });
    }

    //区县板块物业三级联动广播
    private ProListFragment.MyBroadCastReceiverTalk receiverTalk;
    /**
     * Receivers kept in fields so startguangbo registers each at most once and onDestroy can
     * unregister it.
     */
    private ProListFragment.MyBroadCastReceiverTalk2 receiverTalk2;

    /**
     * Broadcast actions that the two receivers listen for; ALLTALKS reaches
     * MyBroadCastReceiverTalk and ALLTALKS_DINWEI reaches MyBroadCastReceiverTalk2.
     */
    public static final String ALLTALKS = "alltalk_update";
    public static final String ALLTALKS_DINWEI = "alltalk_update_dingwei";

    /**
     * Both receivers are registered on the host activity, so getActivity must be non-null here;
     * the null checks make repeated calls do nothing once a receiver exists.
     */
    private void startguangbo() {
        if (receiverTalk == null) {
            receiverTalk = new ProListFragment.MyBroadCastReceiverTalk();
            getActivity().registerReceiver(receiverTalk, new IntentFilter(ALLTALKS));
        }
        if (receiverTalk2 == null) {
            receiverTalk2 = new ProListFragment.MyBroadCastReceiverTalk2();
            getActivity().registerReceiver(receiverTalk2, new IntentFilter(ALLTALKS_DINWEI));
        }
    }

    /**
     * Empties the four filter lists and, when AppCache has a non-empty cityName and a non-null
     * cityId, refills them from AppCache and posts message 3; otherwise a toast asks for a city.
     * The list refreshes in both cases.
     */
    private class MyBroadCastReceiverTalk extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //重新加载数据
            getquyu.clear();
            Log.e("项目广播", "项目广播" + getquyu.size());
            getquyubankuai.clear();
            getquyuweibankuai.clear();
            getwuye.clear();
            Log.e("项目广播——xz_city", AppCache.cityId + AppCache.cityName);
            // Both city values must be present; a name without an id, or an id without a name,
            // takes the toast branch.
            if (!TextUtils.isEmpty(AppCache.cityName) && AppCache.cityId != null) {
                Log.e("项目广播", "项目广播开始赋值：" + AppCache.mQxbean);
                getquyu.addAll(AppCache.mQxbean);
                Log.e("项目广播", "项目广播（--）" + getquyu.size());
                getquyubankuai.addAll(AppCache.mBkbean);
                getquyuweibankuai.addAll(AppCache.mWbean);
                getwuye.addAll(AppCache.mWybean);
                pHandler.sendEmptyMessage(3);
            } else {
                RxToast.showShort("请到周边去选择城市");
            }
            // Runs even when no city is set, so the list reloads with the filters still on
            // mRequest.
            onRefresh();
        }
    }

    /**
     * Same refill as MyBroadCastReceiverTalk for the ALLTALKS_DINWEI action, except that when the
     * outer city check fails the lists stay empty and no toast appears.
     */
    private class MyBroadCastReceiverTalk2 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //重新加载数据
            getquyu.clear();
            getquyubankuai.clear();
            getquyuweibankuai.clear();
            getwuye.clear();
            Log.e("项目广播2——xz_city", AppCache.cityId + AppCache.cityName);

            // Refilling only happens with both a city name and an id; the lists were cleared above
            // either way.
            if (!TextUtils.isEmpty(AppCache.cityName) && AppCache.cityId != null) {

                if (AppCache.cityId != null) {
                    getquyu.addAll(AppCache.mQxbean);
                    getquyubankuai.addAll(AppCache.mBkbean);
                    getquyuweibankuai.addAll(AppCache.mWbean);
                    getwuye.addAll(AppCache.mWybean);
                    pHandler.sendEmptyMessage(3);
                } else {
                    RxToast.showShort("请到周边去选择城市");
                }
            }
            // Refreshes whether or not the lists were refilled.
            onRefresh();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the five popups that initViews creates, so none stays on screen while the
        // fragment is paused.
        mPopupWindowquyu.dismiss();
        mPopupWindow.dismiss();
        mPopupWindowchenjiao.dismiss();
        mPopupWindowtime.dismiss();
        mPopupWindowwuye.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same activity the receiver was registered on and clears the field,
        // so a later startguangbo would register a new one.
        if (receiverTalk != null) {
            getActivity().unregisterReceiver(receiverTalk); //取消注册
            receiverTalk = null;
        }
        if (receiverTalk2 != null) {
            getActivity().unregisterReceiver(receiverTalk2); //取消注册
            receiverTalk2 = null;
        }
    }

    //区县popupteimage
    public void showPopWindowquyu(View view) {
        // measure(0, 0) measures with an unspecified size, so the content reports its natural
        // width; this popup is still shown right below the strip with no offset.
        View contentView = mPopupWindowquyu.getContentView();
        contentView.measure(0, 0);
        int popupWidth = contentView.getMeasuredWidth();    //  获取测量后的宽度
        int offsetx = (view.getWidth() - popupWidth) / 2;
        mPopupWindowquyu.showAsDropDown(view, 0, 0);

    }

    /**
     * Lists behind the qx, bk, wbk and wy tag popups; after loadmeseeage they are the AppCache
     * lists themselves, and the receivers clear and refill them in place.
     */
    private List<QXBean> getquyu;
    private List<BKBean> getquyubankuai;
    private List<WBKBean> getquyuweibankuai;
    private List<WYBean> getwuye;
    /**
     * Tag adapter of the qx popup; replaced each time initPopupWindowquyu runs.
     */
    TagAdapter<QXBean> mtagAdapter2;
    /**
     * Names of the selected qx tags joined with commas, each followed by one, until the finish
     * button trims the last comma.
     */
    String quyuduoxuanMsg = "";

    /**
     * Builds the qx popup: a tag flow over getquyu, a button that clears the filter, and a finish
     * button that sends the joined selection. Each call creates a new view, adapter and window,
     * replacing the previous ones.
     */
    private void initPopupWindowquyu() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_for_listview, null);
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        final TagFlowLayout mFlowLayout = (TagFlowLayout) contentView.findViewById(R.id.id_tagflowlayout);
        TextView mTextView = (TextView) contentView.findViewById(R.id.yongdi_finish);
        TextView mTextView2 = (TextView) contentView.findViewById(R.id.yongdi_buxian);
        // The clear button acts only while the popup is showing; it empties the selection and the
        // qx value, then reloads.
        mTextView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindowquyu != null && mPopupWindowquyu.isShowing()) {
                    mPopupWindowquyu.dismiss();
                    mtagAdapter2.setSelectedList();
                    quyuduoxuanMsg = "";
                    // The assignment inside the call empties saveContent and sends the same empty
                    // value as qx in one step.
                    mRequest.params("qx", saveContent = "");
                    onRefresh();
                }
            }
        });
        // Each tag is a TextView inflated from tv_quxian showing the item's name.
        mtagAdapter2 = new TagAdapter<QXBean>(getquyu) {
            @Override
            public View getView(FlowLayout parent, int position, QXBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_quxian, mFlowLayout, false);
                tv.setText(s.getName());
                return tv;
            }
        };
        mFlowLayout.setAdapter(mtagAdapter2);
        // Rebuilds the string from nothing on every change, reading names from AppCache.mQxbean by
        // the selected positions. For example, positions {0, 2} with names A and C give "A,C,".
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                //清空
                quyuduoxuanMsg = "";
                for (int a : selectPosSet) {
                    String msg = AppCache.mQxbean.get(a).getName();
                    quyuduoxuanMsg += msg + ",";
                }
            }
        });
        mTextView.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_XM_TUCENG,getContext()) {
            @Override
            public void onJGSCheckedChanged(View v) {
                //添加按钮事件
                if (mPopupWindowquyu != null && mPopupWindowquyu.isShowing()) {
                    mPopupWindowquyu.dismiss();
                    // Removes only the final comma: "A,C," becomes "A,C", and an empty selection
                    // stays empty.
                    String msg = quyuduoxuanMsg.replaceFirst(",$", "");
                    Log.e("点击了哪些", msg + "");
                    // Saves the joined names in saveContent so the search button resends them, and
                    // sends them as qx.
                    mRequest.params("qx", saveContent = msg);
                    onRefresh();
                }
            }
        });
        // The four-argument constructor makes the window focusable from the start.
        mPopupWindowquyu = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindowquyu.setOutsideTouchable(true);
        // A background drawable lets outside touches dismiss the window together with
        // setOutsideTouchable.
        mPopupWindowquyu.setBackgroundDrawable(new ColorDrawable());
        mPopupWindowquyu.setFocusable(true);
    }


    //板块popupteimage
    public void showPopWindow(View view) {
        // Measures the content the same way as the qx popup and shows it below the strip with no
        // offset.
        View contentView = mPopupWindow.getContentView();
        contentView.measure(0, 0);
        int popupWidth = contentView.getMeasuredWidth();    //  获取测量后的宽度
        int offsetx = (view.getWidth() - popupWidth) / 2;
        mPopupWindow.showAsDropDown(view, 0, 0);

    }

    /**
     * Tag adapter of the bk popup and its comma-joined selection, handled the same way as the qx
     * pair.
     */
    TagAdapter<BKBean> mtagbankuaiAdapter;
    String bankuaiduoxuanMsg = "";

    /**
     * Builds the bk popup like the qx one, but reads selected names from getquyubankuai and stores
     * the result in saveyongdi.
     */
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_for_listview, null);
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        final TagFlowLayout mFlowLayout = (TagFlowLayout) contentView.findViewById(R.id.id_tagflowlayout);
        TextView mTextView = (TextView) contentView.findViewById(R.id.yongdi_finish);
        TextView mTextView2 = (TextView) contentView.findViewById(R.id.yongdi_buxian);
        mTextView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mtagbankuaiAdapter.setSelectedList();
                    bankuaiduoxuanMsg = "";
                    // Empties saveyongdi and sends it as bk in one step.
                    mRequest.params("bk", saveyongdi = "");
                    onRefresh();
                }
            }
        });
        mtagbankuaiAdapter = new TagAdapter<BKBean>(getquyubankuai) {
            @Override
            public View getView(FlowLayout parent, int position, BKBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_quxian, mFlowLayout, false);
                tv.setText(s.getName());
                return tv;
            }
        };
        mFlowLayout.setAdapter(mtagbankuaiAdapter);
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                //清空
                bankuaiduoxuanMsg = "";
                for (int a : selectPosSet) {
                    // Names come from getquyubankuai by position, the same list the adapter shows.
                    String msg = getquyubankuai.get(a).getName();
                    bankuaiduoxuanMsg += msg + ",";
                }
            }
        });
        mTextView.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_XM_TUCENG,getContext()) {
            @Override
            public void onJGSCheckedChanged(View v) {
                //添加按钮事件
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    // Drops the trailing comma before sending, so "X,Y," becomes "X,Y".
                    String msg = bankuaiduoxuanMsg.replaceFirst(",$", "");
                    mRequest.params("bk", saveyongdi = msg);
                    onRefresh();
                }
            }
        });
        // Created without the focusable argument; setFocusable below turns it on before the first
        // show.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
    }

    //微板块popupteimage
    public void showPopWindow2(View view) {
        // Shows the wbk popup below the strip with no offset.
        View contentView = mPopupWindowchenjiao.getContentView();
        contentView.measure(0, 0);
        int popupWidth = contentView.getMeasuredWidth();    //  获取测量后的宽度
        int offsetx = (view.getWidth() - popupWidth) / 2;
        mPopupWindowchenjiao.showAsDropDown(view, 0, 0);

    }

    /**
     * Tag adapter of the wbk popup and its comma-joined selection.
     */
    TagAdapter<WBKBean> mtagwbankuaiAdapter;
    String wbankuaiduoxuanMsg = "";

    /**
     * Builds the wbk popup from the item_for_wlistview layout; the selection is read from
     * getquyuweibankuai and stored in savechengjiao as wbk.
     */
    private void initPopupWindow2() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_for_wlistview, null);
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        final TagFlowLayout mFlowLayout = (TagFlowLayout) contentView.findViewById(R.id.id_tagflowlayout);
        TextView mTextView = (TextView) contentView.findViewById(R.id.yongdi_finish);
        TextView mTextView2 = (TextView) contentView.findViewById(R.id.yongdi_buxian);
        mTextView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindowchenjiao != null && mPopupWindowchenjiao.isShowing()) {
                    mPopupWindowchenjiao.dismiss();
                    mtagwbankuaiAdapter.setSelectedList();
                    wbankuaiduoxuanMsg = "";
                    // Empties savechengjiao and sends it as wbk in one step.
                    mRequest.params("wbk", savechengjiao = "");
                    onRefresh();
                }
            }
        });
        mtagwbankuaiAdapter = new TagAdapter<WBKBean>(getquyuweibankuai) {
            @Override
            public View getView(FlowLayout parent, int position, WBKBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_quxian, mFlowLayout, false);
                tv.setText(s.getName());
                return tv;
            }
        };
        mFlowLayout.setAdapter(mtagwbankuaiAdapter);
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                //清空
                wbankuaiduoxuanMsg = "";
                for (int a : selectPosSet) {
                    String msg = getquyuweibankuai.get(a).getName();
                    wbankuaiduoxuanMsg += msg + ",";
                }
            }
        });
        mTextView.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_XM_TUCENG,getContext()) {
            @Override
            public void onJGSCheckedChanged(View v) {
                //添加按钮事件
                if (mPopupWindowchenjiao != null && mPopupWindowchenjiao.isShowing()) {
                    mPopupWindowchenjiao.dismiss();
                    // Trims the last comma, then saves and sends the result as wbk.
                    String msg = wbankuaiduoxuanMsg.replaceFirst(",$", "");
                    mRequest.params("wbk", savechengjiao = msg);
                    onRefresh();
                }
            }
        });
        mPopupWindowchenjiao = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindowchenjiao.setOutsideTouchable(true);
        mPopupWindowchenjiao.setBackgroundDrawable(new ColorDrawable());
        mPopupWindowchenjiao.setFocusable(true);
    }

    //开盘时间popupteimage
    public void showPopWindow3(View view) {
        // Shows the time popup shifted right by half its measured width; for a measured width of
        // 400 px the x offset is 200 px.
        View contentView = mPopupWindowtime.getContentView();
        contentView.measure(0, 0);
        int popupWidth = contentView.getMeasuredWidth();    //  获取测量后的宽度
        int offsetx = (view.getWidth() - popupWidth) / 2;
        mPopupWindowtime.showAsDropDown(view, popupWidth / 2, 0);

    }

    /**
     * Builds the single-choice time list over kaipandate; unlike the tag popups it has no finish
     * button, and a click applies the choice at once.
     */
    private void initPopupWindow3() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.grid_code_pop_window_listview, null);
        lvPopWindowList = (ListView) contentView.findViewById(R.id.lv_pop_window);
        lvPopWindowList.setDivider(null);
        lvPopWindowList.setVerticalScrollBarEnabled(false);// 去掉ListView滚动条
        gridCodePopWindowAdapter = new GridCodePopWindowAdapter(kaipandate, getContext());
        lvPopWindowList.setAdapter(gridCodePopWindowAdapter);
        lvPopWindowList.setOnItemClickListener(new JGSPeradapterListener(PermissionCenter.FUNC_XM_ADAPTER,getContext()) {
            @Override
            public void onJGSCheckedChangedAdapter(AdapterView<?> parent, View view, int position, long id) {
                //添加按钮事件
                if (mPopupWindowtime != null && mPopupWindowtime.isShowing()) {
                    mPopupWindowtime.dismiss();
                }
                // Keeps the label so the search button can turn it into a date again later.
                savekaipantime = kaipandate[position];
                gridCodePopWindowAdapter.setCheckItem(position);
                tabAdapter.setList(tabBeans);
                // The "不限" option sends an empty zxkpsj and puts its own label on tab 3.
                if ("不限".equals(savekaipantime)) {
                    tabBeans.set(3,new TabBean(kaipandate[position]));
                    mPopupWindowtime.dismiss();
                    mRequest.params("zxkpsj", "");
                    onRefresh();
                } else {
                    // Any other option puts its label on tab 3, maps it to a day count, and sends
                    // the cutoff date with a trailing "_"; "1年", for example, becomes
                    // getshijian(365).
                    tabBeans.set(3,new TabBean( kaipandate[position]));
                    //时间传值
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
                        kaipaiTime2 = getshijian(1095);
                    } else {
                        kaipaiTime2 = "";
                    }
                    if (kaipaiTime2.equals("")) {
                        kaipaiTime3 = "";
                    } else {
                        kaipaiTime3 = kaipaiTime2 + "_";
                    }
                    // The value goes onto the shared request and stays there until another choice,
                    // the reset or the search button replaces it.
                    mRequest.params("zxkpsj", kaipaiTime3);
                    onRefresh();
                }
            }
        });

        mPopupWindowtime = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindowtime.setOutsideTouchable(true);
        mPopupWindowtime.setBackgroundDrawable(new ColorDrawable());
        mPopupWindowtime.setFocusable(true);
    }

    //物业popupteimage
    public void showPopWindow4(View view) {
        // Shows the wy popup shifted right by half its measured width.
        View contentView = mPopupWindowwuye.getContentView();
        contentView.measure(0, 0);
        int popupWidth = contentView.getMeasuredWidth();    //  获取测量后的宽度
        int offsetx = (view.getWidth() - popupWidth) / 2;
        mPopupWindowwuye.showAsDropDown(view, popupWidth / 2, 0);

    }

    /**
     * Tag adapter of the wy popup and its comma-joined selection.
     */
    TagAdapter<WYBean> mtagwuyeAdapter;
    String wuyeduoxuanMsg = "";

    /**
     * Builds the wy popup; tags show getClusterKind rather than a name, and the joined kinds are
     * stored in savewuye and sent as wy.
     */
    private void initPopupWindow4() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_for_listview, null);
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        final TagFlowLayout mFlowLayout = (TagFlowLayout) contentView.findViewById(R.id.id_tagflowlayout);
        TextView mTextViewfinish = (TextView) contentView.findViewById(R.id.yongdi_finish);
        TextView mTextView2 = (TextView) contentView.findViewById(R.id.yongdi_buxian);
        mTextView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindowwuye != null && mPopupWindowwuye.isShowing()) {
                    mPopupWindowwuye.dismiss();
                    mtagwuyeAdapter.setSelectedList();
                    wuyeduoxuanMsg = "";
                    mRequest.params("wy", savewuye = "");
                    onRefresh();
                }
            }
        });
        mtagwuyeAdapter = new TagAdapter<WYBean>(getwuye) {
            @Override
            public View getView(FlowLayout parent, int position, WYBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_quxian, mFlowLayout, false);
                tv.setText(s.getClusterKind());
                return tv;
            }
        };
        mFlowLayout.setAdapter(mtagwuyeAdapter);
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                //清空
                wuyeduoxuanMsg = "";
                for (int a : selectPosSet) {
                    // Kinds are read from AppCache.mWybean by the selected positions.
                    String msg = AppCache.mWybean.get(a).getClusterKind();
                    wuyeduoxuanMsg += msg + ",";
                }
            }
        });
        mTextViewfinish.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_XM_TUCENG,getContext()) {
            @Override
            public void onJGSCheckedChanged(View v) {
                //添加按钮事件
                if (mPopupWindowwuye != null && mPopupWindowwuye.isShowing()) {
                    mPopupWindowwuye.dismiss();
                    // Trims the last comma, for example "K1,K2," becomes "K1,K2", before saving
                    // and sending.
                    String msg = wuyeduoxuanMsg.replaceFirst(",$", "");
                    mRequest.params("wy", savewuye = msg);
                    onRefresh();
                }
            }
        });
        mPopupWindowwuye = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindowwuye.setOutsideTouchable(true);
        mPopupWindowwuye.setBackgroundDrawable(new ColorDrawable());
        mPopupWindowwuye.setFocusable(true);
    }

    //开发商popupteimage
    public void showPopWindow5(View view) {
        // The developer popup exists only after qiye has succeeded with data, so a tap before then
        // does nothing.
        if (mPopupWindokaifashang == null) {
            return;
        }
        View contentView = mPopupWindokaifashang.getContentView();
        contentView.measure(0, 0);
        int popupWidth = contentView.getMeasuredWidth();    //  获取测量后的宽度
        int offsetx = (view.getWidth() - popupWidth) / 2;
        mPopupWindokaifashang.showAsDropDown(view, popupWidth / 2, 0);
    }

    //开发商数据
    private List<String> kaifashangdata;
    /**
     * Builds the developer popup over kaifashangdata, with a button that clears the qy filter and
     * a single-choice list that applies the clicked developer at once; it also takes over
     * lvPopWindowList from the time popup.
     */
    private void initPopupWindow5() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.grid_code_pop_window_listview2, null);
        lvPopWindowList = (ListView) contentView.findViewById(R.id.lv_pop_window);
        lvPopWindowList.setDivider(null);
        lvPopWindowList.setVerticalScrollBarEnabled(false);// 去掉ListView滚动条
        listDropDownAdapter6 = new ListDropDownAdapter6(getContext(), kaifashangdata);
        lvPopWindowList.setAdapter(listDropDownAdapter6);
        // Puts the default label back on tab 5, empties savekaifashang and sends an empty qy.
        TextView textView = (TextView) contentView.findViewById(R.id.text_buxian);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindokaifashang != null && mPopupWindokaifashang.isShowing()) {
                    tabBeans.set(5,new TabBean( "开发商"));
                    mPopupWindokaifashang.dismiss();
                    mRequest.params("qy", savekaifashang = "");
                    onRefresh();
                }
            }
        });
        lvPopWindowList.setOnItemClickListener(new JGSPeradapterListener(PermissionCenter.FUNC_XM_ADAPTER,getContext()) {
            @Override
            public void onJGSCheckedChangedAdapter(AdapterView<?> parent, View view, int position, long id) {
                //添加按钮事件
                if (mPopupWindokaifashang != null && mPopupWindokaifashang.isShowing()) {
                    mPopupWindokaifashang.dismiss();
                }
                listDropDownAdapter6.setCheckItem(position);
                // The value sent as qy is the developer string at the clicked position in
                // kaifashangdata.
                savekaifashang = kaifashangdata.get(position);
                tabAdapter.setList(tabBeans);
                mRequest.params("qy", savekaifashang);
                onRefresh();
            }
        });

            // A new window replaces any earlier one each time qiye succeeds.
            mPopupWindokaifashang = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindokaifashang.setOutsideTouchable(true);
            mPopupWindokaifashang.setBackgroundDrawable(new ColorDrawable());
            mPopupWindokaifashang.setFocusable(true);
        }
    /**
     * kaipaiTime2 holds the cutoff date from getshijian or ""; kaipaiTime3 is the zxkpsj value,
     * the date plus "_" or "".
     */
    private String kaipaiTime2;
    private String kaipaiTime3;

    /**
     * Returns today's date minus the given days as yyyy-MM-dd in the default locale and time zone;
     * Calendar.add carries across month and year ends, so days = 15 gives the date 15 days back
     * even when it falls in the previous month.
     */
    private String getshijian(int days) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        ca.add(Calendar.DATE, -days);
        date = ca.getTime();
        String enddate = formatter.format(date);
        return enddate;
    }

    /**
     * User taken from the application in initViews.
     */
    User user;

    /**
     * Fetches the developer list from WUYEJIPAN; a non-null body that reports success and carries
     * non-null data is stored in kaifashangdata and the developer popup is built from it, and an
     * error sets the app-wide shop-cart refresh flag to false.
     */
    private void qiye() {
        OkGo.<WuyejipanBean>get(Constants.BASE_URL + Constants.WUYEJIPAN).tag(this)
                .execute(new JsonCallback<WuyejipanBean>() {
            @Override
            public void onSuccess(Response<WuyejipanBean> response) {
                WuyejipanBean WuyejipanBean = response.body();
                if (WuyejipanBean == null) return;
                if (WuyejipanBean.isIsSuccess()) {
                    kaifashangdata = WuyejipanBean.getData();
                    if (kaifashangdata == null) return;
                    initPopupWindow5();
                }
            }

            @Override
            public void onError(Response response) {
                super.onError(response);
                ProjectApp.getInstance().setRefreshShopCart(false);
            }
        });
    }
    @Override
    public void onRefresh() {
        // Sends page number mNextRequestPage with 20 rows per page, and turns load-more off before
        // the reload starts.
        mRequest.params("pageNum", mNextRequestPage)
                .params("prePageNum", 20);
        // 关闭上拉加载
        mAdapter.setEnableLoadMore(false);
        // Runs loadData with isRefresh true, so setData treats the result as a fresh first page.
        doOnRefreshData();
    }
    @Override
    public void doOnRefreshData() {
        loadData(true);
    }

    /**
     * Page number sent on each refresh, starting at 1.
     */
    private int mNextRequestPage = 1;


    @Override
    public int createView() {
        // Layout that holds the tab strip, search box, buttons, refresh layout and recycler bound
        // above.
        return R.layout.report_fragment;
    }

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_choose)
    TextView tv_choose;
    @BindView(R.id.tv_search)
    TextView tv_search;
}
