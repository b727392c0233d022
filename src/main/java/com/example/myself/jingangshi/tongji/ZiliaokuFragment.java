/*
 * Shows a pageable list of report files that the user can filter by report type, time range and
 * file type, open in a web view, or download. The base refresh-and-load-more fragment drives the
 * list through initRequest, onRefresh, doOnRefreshData and loadData. The three filter popups add
 * query parameters onto the shared mRequest and then call onRefresh. A sticky EventBus event with
 * number 52 instead runs a one-off query for last month's monthly reports and clears the ischushi
 * flag, so onRefresh and loadData do nothing until a popup sets the flag again. Downloads go
 * through the system DownloadManager, and onDestroy unregisters both the completion receiver and
 * the EventBus subscription.
 */
package com.example.myself.jingangshi.tongji;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.adapter.TongjipaihangAdapter;
import com.example.myself.jingangshi.adapter.ZiliaokuAdapter;
import com.example.myself.jingangshi.base.BaseRefreshAndLoadMoreFragment;
import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.MessageEvent;
import com.example.myself.jingangshi.model.ZiliaokuBean;
import com.example.myself.jingangshi.utils.ARSAUtils;
import com.example.myself.jingangshi.utils.DownLoadFileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpUtils;
import com.selnenia.widget.toast.RxToast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.PublicKey;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ZiliaokuFragment extends BaseRefreshAndLoadMoreFragment<ZiliaokuBean.RowsBean> {
    /** The report download host; ProjectApp may set another. */
    public static String DOWNLOAD_URL = "https://www.reports.example/";
    /**
     * Adapter built in initAdapter; only its child-click listener is configured in this class.
     */
    private ZiliaokuAdapter mAdapter2;
    /**
     * Page number sent as pageNum; onRefresh resets it to 1 before every refreshed request.
     */
    private int mNextRequestPage;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private DecimalFormat df = new DecimalFormat("#,##0");
    private DecimalFormat df2 = new DecimalFormat("##0.0");
    private TongjipaihangAdapter tongjiadapter;
    @BindView(R.id.ph_baogaolx)
    LinearLayout ph_baogaolx;
    @BindView(R.id.ph_time)
    LinearLayout ph_time;
    @BindView(R.id.ph_wenjianlx)
    LinearLayout ph_wenjianlx;
    private PopupWindow mPopupWindow, mPopupWindow2, mPopupWindow3;
    private View mAddView, mAddView2, mAddView3;
    @BindView(R.id.fanhui)
    LinearLayout fanhui;
    /**
     * Fetched again on every download and reused by checkDownloadStatus, so it is non-null
     * whenever the receiver can fire.
     */
    private DownloadManager downloadManager;
    /**
     * Id of the most recently enqueued download. A second download overwrites it, so status checks
     * only ever follow the latest task.
     */
    private long mTaskId;
    /**
     * Directory name given to DownloadManager; it is also shown in the success toast.
     */
    private String localPath;
    /**
     * Gate for onRefresh and loadData. It is true by default and set to false by the sticky event
     * handler. Opening a popup sets it back to true.
     */
    boolean ischushi = true;
    /**
     * Null until the first download; non-null means the receiver is registered and must be
     * unregistered in onDestroy.
     */
    private BroadCastReceiverTalk receiverthis;

    @Override
    public int createView() {
        return R.layout.xiangmu_fragment2;
    }

    @Override
    public RecyclerView initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        return mRecyclerView;
    }

    @Override
    public SwipeRefreshLayout initSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    @Override
    public BaseQuickAdapter<ZiliaokuBean.RowsBean, BaseViewHolder> initAdapter() {
        // Starts with no data; rows arrive later through setData.
        mAdapter2 = new ZiliaokuAdapter(R.layout.item_ziliaoku, null);
        mAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked child view's id selects the action. Other child ids fall through
                // with no effect.
                ZiliaokuBean.RowsBean item = (ZiliaokuBean.RowsBean) adapter.getData().get(position);
                if (R.id.item_re_zlk == view.getId()) {
                    Intent intent = new Intent();
                    // The web view screen receives only the item's viewUrl.
                    intent.putExtra("viewUrl", item.getViewUrl());
                    intent.setClass(ProjectApp.getContext(), ZiliaoWebActivity.class);
                    startActivity(intent);
                } else if (R.id.zl_xiazia == view.getId()) {
                    RxToast.showShort("开始下载");
                    try {
                        // The outer try only covers posting the runnable. Exceptions thrown later,
                        // inside run(), are not caught by it.
                        HttpUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    downLoadDatabase(item.getId() + "");
                                } catch (UnsupportedEncodingException e) {
                                    Log.e("下载情况", e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        return mAdapter2;
    }

    private void downLoadDatabase(String id) throws UnsupportedEncodingException {
        // The same path is passed to setDestinationInExternalPublicDir and shown in the completion
        // toast.
        localPath = DownLoadFileUtils.customLocalStoragePath("wenjian");
        String mPublicKey = "MGEwDQYJKoZIhvcNAQEBBQADUAAwTQJGBIjGSTTyz35XzGG4ILdBh2AQew323odH/Fyt6hvRg+mUuPbJEa5sk0z+TJCO6kcTTQh3DnWtfzrBkUJgN+4RvzeNWwVAxQIDAQAB";
        // The key string is converted by ARSAUtils and used only to encrypt the request payload
        // below.
        PublicKey publicKey = ARSAUtils.keyStrToPublicKey(mPublicKey);

        JSONObject json = new JSONObject();
        try {
            // The payload carries the current time in milliseconds and the record id.
            // Integer.valueOf throws NumberFormatException for a non-numeric id, which the
            // JSONException catch does not handle.
            json.put("time", System.currentTimeMillis());
            json.put("rid", Integer.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("下载的地址--", json.toString() + "");
        byte[] dataToEncrypt;
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        dataToEncrypt = json.toString().getBytes();
        String result = ARSAUtils.encryptDataByPublicKey(dataToEncrypt, publicKey);
        // userId and cityId travel in clear text, and only the encrypted payload is URL-encoded.
        // URLEncoder with an explicit charset name is why this method declares
        // UnsupportedEncodingException.
        String mUnlockImageUrl = DOWNLOAD_URL + "report/download.do" + "?userId=" + AppCache.getUser().getUserId() +
                "&cityId=" + AppCache.getCurrentCityId() + "&encrypt=" + URLEncoder.encode(result, "UTF-8");
        Log.e("mUnlockImageUrl--", mUnlockImageUrl + "");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mUnlockImageUrl));
        request.setAllowedOverRoaming(false);
        // The file name is the current time in milliseconds with no extension. Downloads started
        // in different milliseconds therefore never overwrite each other.
        request.setDestinationInExternalPublicDir(localPath, System.currentTimeMillis() + "");
//        生成下载的请求
        downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns the task id that checkDownloadStatus filters on.
        mTaskId = downloadManager.enqueue(request);
//        开启广播
        startguangbo();

    }
    /*开启广播*/
    private void startguangbo() {
        // Registers only once per fragment. Later downloads reuse the same receiver, and onDestroy
        // unregisters it with the same context.
        if (receiverthis == null) {
            receiverthis = new BroadCastReceiverTalk();
            getContext().registerReceiver(receiverthis, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    /*广播类*/
    private class BroadCastReceiverTalk extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's download id is not read. Any completion broadcast checks the status of
            // mTaskId, whichever download actually finished.
            checkDownloadStatus();
        }

    }

    /*查看下载状态*/
    private void checkDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(mTaskId);
        // The cursor holds at most the one row matching mTaskId.
        Cursor c = downloadManager.query(query);
        // An empty cursor, for example after the task was removed, shows nothing. The cursor is
        // still closed below.
        if (c.moveToFirst()) {
            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
            // Paused, pending and running states are ignored, so the user only sees a toast for
            // the final success or failure.
            switch (c.getInt(columnIndex)) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    RxToast.showShort(">下载完成到" + localPath);
                    break;
                case DownloadManager.STATUS_FAILED:
                    RxToast.showShort(">>>下载失败");
                    break;

            }
        }
        c.close();
    }



    @Override
    public Request initRequest() {
        // Base request that the filter popups and onRefresh add parameters to. Each filter uses
        // its own key, so choices made in different popups combine in one query.
        return OkGo.<String>get(Constants.BASE_URL + Constants.SEARCH_ZILIAO).tag(this);
    }

    @Override
    public void initViews() {
        // EventBus delivers pending sticky events during register. Registering here means a queued
        // number-52 event is handled as soon as the views exist.
        zhuce();

        ph_wenjianlx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopWin3(view);
            }
        });
        ph_baogaolx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopWin(view);
            }
        });
        ph_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopWin2(view);
            }
        });
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back control closes the whole host activity rather than popping this
                // fragment.
                getActivity().finish();
            }
        });

    }

    private void zhuce() {
        Log.e("这里进来了", "我注册了");
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky delivery lets an event posted before this fragment registered still reach it, and
     * MAIN keeps the handler on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvents(MessageEvent msge) {
        int num = msge.getNum();
        // Events with any other number are ignored and stay sticky.
        if (num == 52) {
            Log.e("这里进来了", "我注接受到了" + msge.getMessage());
            // removeStickyEvent returns null if the event was already removed elsewhere; in that
            // case nothing is loaded.
            MessageEvent stickyEvent = EventBus.getDefault().removeStickyEvent(MessageEvent.class);
            if (stickyEvent != null) {
                // Clearing the flag stops pull-to-refresh from overwriting this result with the
                // unfiltered mRequest until a popup is opened.
                ischushi = false;
                SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM");
                SimpleDateFormat dft2 = new SimpleDateFormat("yyyy-MM-dd");
                Calendar lastDate = Calendar.getInstance();
                // Setting DATE to 0 rolls the calendar back to the last day of the previous month.
                lastDate.set(Calendar.DATE, 0);
                Calendar lastDate2 = Calendar.getInstance();
                // Calendar.add moves the year back when the current month is January, so the
                // yyyy-MM prefix stays correct.
                lastDate2.add(Calendar.MONTH, -1);//减一个月
                String timedate = dft.format(lastDate2.getTime());
                String timedate2 = dft2.format(lastDate2.getTime());
                // A separate request is built here, so filters already set on mRequest are neither
                // applied nor changed. Run on any day in April, createTime reads
                // yyyy-03-01_yyyy-03-31.
                OkGo.<ZiliaokuBean>get(Constants.BASE_URL + Constants.SEARCH_ZILIAO).tag(this)
                        .params("pageNum", 1)
                        .params("prePageNum", 20)
                        .params(Constants.REPORTTYPE, "月报")
                        .params("createTime", timedate + "-01_" + dft2.format(lastDate.getTime()))
                        .execute(new JsonCallback<ZiliaokuBean>() {
                            @Override
                            public void onSuccess(Response<ZiliaokuBean> response) {
                                ZiliaokuBean data = response.body();
                                if (data == null) {
                                    return;
                                }
                                List<ZiliaokuBean.RowsBean> rows = data.getRows();
                                if (rows == null) {
                                    return;
                                }
                                boolean isRefresh = true;
                                // Treated as a refresh, so these rows are the first page of the
                                // list.
                                setData(isRefresh, rows);
                            }

                            @Override
                            public void onError(Response<ZiliaokuBean> response) {
                                super.onError(response);
                            }
                        });


            }
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiverthis != null) {
            getContext().unregisterReceiver(receiverthis);
            receiverthis = null;
        }
        // The check keeps unregister from running when register never happened, for instance if
        // initViews was not reached.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    private void showPopWin(final View view) {
        // The popup is built once and then reused. ischushi is only set back to true on this first
        // build, not on later openings.
        if (mPopupWindow == null) {
            ischushi = true;
            mAddView = LayoutInflater.from(getContext())
                    .inflate(R.layout.popwindow_bgtype, null, false);
            // The fourth argument makes the popup focusable, so it takes touches and the back key
            // while shown.
            mPopupWindow = new PopupWindow(mAddView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A background drawable, even a transparent one, is needed for outside touches to
            // dismiss a PopupWindow on older platform versions.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setTouchable(true);
        }
        mPopupWindow.showAsDropDown(view);
        // The views are looked up on every show, and their listeners are replaced each time. The
        // check icons therefore keep the last selection because the inflated view is reused.
        LinearLayout pop_benyue = mAddView.findViewById(R.id.pop_benyue);
        LinearLayout pop_nianbao = mAddView.findViewById(R.id.pop_nianbao);
        LinearLayout bannianbao = mAddView.findViewById(R.id.pop_bannianbao);
        LinearLayout pop_tdky = mAddView.findViewById(R.id.pop_tdky);
        LinearLayout pop_zt = mAddView.findViewById(R.id.pop_zt);
        final ImageView popselect1 = mAddView.findViewById(R.id.pop_select1);
        final ImageView popselect2 = mAddView.findViewById(R.id.pop_select2);
        final ImageView popselect3 = mAddView.findViewById(R.id.pop_select3);
        final ImageView popselect4 = mAddView.findViewById(R.id.pop_select4);
        final ImageView popselect5 = mAddView.findViewById(R.id.pop_select5);
        pop_benyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option writes the same REPORTTYPE key, so the latest choice is the one
                // sent.
                mRequest.params(Constants.REPORTTYPE, "月报");
                mPopupWindow.dismiss();
                onRefresh();
                popselect1.setVisibility(View.VISIBLE);
                popselect2.setVisibility(View.INVISIBLE);
                popselect3.setVisibility(View.INVISIBLE);
                popselect4.setVisibility(View.INVISIBLE);
                popselect5.setVisibility(View.INVISIBLE);
            }
        });
        pop_nianbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popselect1.setVisibility(View.INVISIBLE);
                popselect2.setVisibility(View.VISIBLE);
                popselect3.setVisibility(View.INVISIBLE);
                popselect4.setVisibility(View.INVISIBLE);
                popselect5.setVisibility(View.INVISIBLE);
                mPopupWindow.dismiss();
                mRequest.params(Constants.REPORTTYPE, "年报");
                onRefresh();
            }
        });
        bannianbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popselect1.setVisibility(View.INVISIBLE);
                popselect2.setVisibility(View.INVISIBLE);
                popselect3.setVisibility(View.VISIBLE);
                popselect4.setVisibility(View.INVISIBLE);
                popselect5.setVisibility(View.INVISIBLE);
                mPopupWindow.dismiss();
                mRequest.params(Constants.REPORTTYPE, "半年报");
                onRefresh();
            }
        });
        pop_tdky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popselect1.setVisibility(View.INVISIBLE);
                popselect2.setVisibility(View.INVISIBLE);
                popselect3.setVisibility(View.INVISIBLE);
                popselect4.setVisibility(View.VISIBLE);
                popselect5.setVisibility(View.INVISIBLE);
                mPopupWindow.dismiss();
                mRequest.params(Constants.REPORTTYPE, "土地可研");
                onRefresh();
            }
        });
        pop_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popselect1.setVisibility(View.INVISIBLE);
                popselect2.setVisibility(View.INVISIBLE);
                popselect3.setVisibility(View.INVISIBLE);
                popselect4.setVisibility(View.INVISIBLE);
                popselect5.setVisibility(View.VISIBLE);
                mPopupWindow.dismiss();
                // The fifth option sends an empty report type instead of removing the parameter.
                mRequest.params(Constants.REPORTTYPE, "");
                onRefresh();
            }
        });

    }

    private void showPopWin2(final View view) {
        // Unlike showPopWin, this popup re-enables refreshing on every opening.
        ischushi = true;
        if (mPopupWindow2 == null) {
            mAddView2 = LayoutInflater.from(getContext())
                    .inflate(R.layout.popwindow_showtime, null, false);
            mPopupWindow2 = new PopupWindow(mAddView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow2.setBackgroundDrawable(new ColorDrawable(0x00000000));
            mPopupWindow2.setOutsideTouchable(true);
            mPopupWindow2.setTouchable(true);
        }
        mPopupWindow2.showAsDropDown(view);
        LinearLayout pop_benyue = mAddView2.findViewById(R.id.pop_benyue);
        LinearLayout pop_shangyue = mAddView2.findViewById(R.id.pop_shangyue);
        LinearLayout pop_shangyue2 = mAddView2.findViewById(R.id.pop_zhishangyue);
        LinearLayout pop_tdky = mAddView2.findViewById(R.id.pop_zhijin);
        final ImageView popselect1 = mAddView2.findViewById(R.id.pop_select1);
        final ImageView popselect2 = mAddView2.findViewById(R.id.pop_select2);
        final ImageView popselect3 = mAddView2.findViewById(R.id.pop_select3);
        final ImageView popselect4 = mAddView2.findViewById(R.id.pop_select4);
        pop_benyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());
                int month = cal.get(Calendar.MONTH) + 1;
                int day = cal.get(Calendar.DAY_OF_MONTH);
                Date myDate = new Date();
                SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat dft2 = new SimpleDateFormat("yyyy-MM");
                String datetime = dft.format(myDate);
                String timedate = dft2.format(myDate);
                Log.e("当月时间", timedate + "-01_" + datetime + "//" + day);
                popselect1.setVisibility(View.VISIBLE);
                popselect2.setVisibility(View.INVISIBLE);
                popselect3.setVisibility(View.INVISIBLE);
                popselect4.setVisibility(View.INVISIBLE);
                // createTime is sent as start_end. Opened on day 15 of a month, this option gives
                // yyyy-MM-01_yyyy-MM-15.
                mRequest.params("createTime", timedate + "-01_" + datetime);
                mPopupWindow2.dismiss();
                onRefresh();
            }
        });
        pop_shangyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*保留只到月*/
                SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM");
                SimpleDateFormat dft2 = new SimpleDateFormat("yyyy-MM-dd");
                Calendar lastDate = Calendar.getInstance();
                lastDate.set(Calendar.DATE, 0);//设为上个月的最后一天
                Calendar lastDate2 = Calendar.getInstance();
                lastDate2.add(Calendar.MONTH, -1);//减一个月
                String timedate = dft.format(lastDate2.getTime());
                String datetime = dft2.format(lastDate2.getTime());
                Log.e("上个月时间", timedate + "-01_-" + dft2.format(lastDate.getTime()));
                popselect1.setVisibility(View.INVISIBLE);
                popselect2.setVisibility(View.VISIBLE);
                popselect3.setVisibility(View.INVISIBLE);
                popselect4.setVisibility(View.INVISIBLE);
                mPopupWindow2.dismiss();
                // Covers the whole previous month. Opened in a non-leap March, the range is
                // yyyy-02-01_yyyy-02-28.
                mRequest.params("createTime", timedate + "-01_" + dft2.format(lastDate.getTime()));
                onRefresh();
            }
        });
        pop_shangyue2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleDateFormat dft = new SimpleDateFormat("yyyy");
                String timedate2 = dft.format(new Date());
                // Appending the unpadded 1 and then -01 below makes the start read as the current
                // year followed by -1-01.
                String timedate = timedate2 + "-" + 1;
                SimpleDateFormat dft2 = new SimpleDateFormat("yyyy-MM-dd");
                Calendar lastDate2 = Calendar.getInstance();
                lastDate2.set(Calendar.DATE, 0);//设为上个月的最后一天
                // The end is the last day of the previous month. In January that date falls in the
                // previous year.
                String datetime = dft2.format(lastDate2.getTime());
                Log.e("本年", timedate + "-01_" + datetime);
                popselect1.setVisibility(View.INVISIBLE);
                popselect2.setVisibility(View.INVISIBLE);
                popselect3.setVisibility(View.VISIBLE);
                popselect4.setVisibility(View.INVISIBLE);
                mPopupWindow2.dismiss();
                // Runs from the year's start to the end of the previous month, as computed above.
                mRequest.params("createTime", timedate + "-01_" + datetime);
                onRefresh();
            }
        });
        pop_tdky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popselect1.setVisibility(View.INVISIBLE);
                popselect2.setVisibility(View.INVISIBLE);
                popselect3.setVisibility(View.INVISIBLE);
                popselect4.setVisibility(View.VISIBLE);
                mPopupWindow2.dismiss();
                SimpleDateFormat df = new SimpleDateFormat("yyyy");
                String yearDate = df.format(new Date());
                String timedate = yearDate + "-" + 1;
                Date myDate = new Date();
                SimpleDateFormat dft2 = new SimpleDateFormat("yyyy-MM-dd");
                String timedate2 = dft2.format(myDate);
                Log.e("本年2", timedate + "_" + timedate2);
                // Runs from the year's start, in the same -1-01 form, up to today.
                mRequest.params("createTime", timedate + "-01_" + timedate2);
                onRefresh();
            }
        });
    }

    private void showPopWin3(final View view) {
        ischushi = true;
        if (mPopupWindow3 == null) {
            mAddView3 = LayoutInflater.from(getContext())
                    .inflate(R.layout.popwindow_wjtp, null, false);
            mPopupWindow3 = new PopupWindow(mAddView3, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow3.setBackgroundDrawable(new ColorDrawable(0x00000000));
            mPopupWindow3.setOutsideTouchable(true);
            mPopupWindow3.setTouchable(true);
        }
        mPopupWindow3.showAsDropDown(view);
        LinearLayout pop_ppt = mAddView3.findViewById(R.id.pop_ppt);
        LinearLayout pop_pdf = mAddView3.findViewById(R.id.pop_pdf);
        final ImageView popselect1 = mAddView3.findViewById(R.id.pop_select1);
        final ImageView popselect2 = mAddView3.findViewById(R.id.pop_select2);
        pop_ppt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popselect1.setVisibility(View.VISIBLE);
                popselect2.setVisibility(View.INVISIBLE);
                // fileType is independent of the report type and time keys, so it narrows whatever
                // those filters already select.
                mRequest.params("fileType", "ppt");
                mPopupWindow3.dismiss();
                onRefresh();
            }
        });
        pop_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popselect1.setVisibility(View.INVISIBLE);
                popselect2.setVisibility(View.VISIBLE);
                mPopupWindow3.dismiss();
                mRequest.params("fileType", "pdf");
                onRefresh();
            }
        });

    }

    @Override
    public void onRefresh() {
        Log.e("数据加载123", "数据加载3212");
        // Does nothing while the sticky event's result is shown. This includes pull-to-refresh
        // gestures, not only filter changes.
        if (ischushi) {
            mNextRequestPage = 1;
            // Each refresh restarts at page 1 with 20 rows per page, overwriting any earlier
            // pageNum on the shared request.
            mRequest.params("pageNum", mNextRequestPage).params("prePageNum", 20);
            // Load-more is switched off here so paging cannot run while the first page is being
            // fetched.
            mAdapter.setEnableLoadMore(false);
            doOnRefreshData();
        }
    }

    @Override
    public void doOnRefreshData() {
        boolean isRefresh = true;
        // Always a refresh, so setData receives isRefresh as true on this path.
        loadData(isRefresh);
    }


    @Override
    public void loadData(final boolean isRefresh) {
        Log.e("数据3进来了2", "数据进来了21");

        // Checked again here because the base class may call loadData directly rather than through
        // onRefresh.
        if (ischushi) {
            mRequest.execute(new JsonCallback<ZiliaokuBean>() {
                @Override
                public void onSuccess(Response<ZiliaokuBean> response) {
                    ZiliaokuBean data = response.body();
                    // A missing body or missing rows leaves the current list as it was.
                    if (data == null) {
                        return;
                    }
                    List<ZiliaokuBean.RowsBean> rows = data.getRows();
                    if (rows == null) {
                        return;
                    }
                    // isRefresh comes from the caller and tells setData whether to replace or
                    // append.
                    setData(isRefresh, rows);
                }

                @Override
                public void onError(Response<ZiliaokuBean> response) {
                    // Error handling is left entirely to JsonCallback.
                    super.onError(response);
                }
            });
        }

    }
}
