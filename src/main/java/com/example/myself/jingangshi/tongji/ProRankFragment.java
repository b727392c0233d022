/*
 * A screen that shows two ranked lists of projects: one by transaction total and one by
 * transaction area. Both lists come from one OkGo GET request held in the shared mRequest. The
 * district, property-type and period popups each rewrite query parameters on that request and then
 * call onRefresh. onRefresh leads through doOnRefreshData to loadData(true), which clears both
 * containers and redraws up to twenty rows in each, along with footer texts built from the current
 * parameters. A share button saves the scrolling content as an image and sends it through the
 * system chooser.
 */
package com.example.myself.jingangshi.tongji;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.adapter.CommonDropDownAdapter;
import com.example.myself.jingangshi.adapter.TongjipaihangAdapter;
import com.example.myself.jingangshi.base.PhBaseFragment;
import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.level.JGSPerClickListener;
import com.example.myself.jingangshi.level.PermissionCenter;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.QXBean;
import com.example.myself.jingangshi.model.TongjixiangmuBean;
import com.example.myself.jingangshi.model.WYBean;
import com.example.myself.jingangshi.utils.ImageUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * The view fields are filled in initviewint, and the popups are built in initViews. The wuye and
 * quyu popups are dismissed in onPause without a null check, so initViews must run before the
 * first pause.
 */
public class ProRankFragment extends PhBaseFragment {

    TextView fenxiang;
    RelativeLayout dengdai;
    LinearLayout fanhui;
    ScrollView tv;
    private TongjipaihangAdapter tongjiadapter;
    /**
     * Whole numbers with thousands grouping, used for areas; 15234.7 becomes "15,235".
     */
    private DecimalFormat df = new DecimalFormat("#,##0");
    /**
     * One decimal place with no grouping, used for totals after they are divided by 10000; 1234567
     * becomes 123.4567, shown as "123.5".
     */
    private DecimalFormat df2 = new DecimalFormat("##0.0");
    /**
     * Overridden with an empty body, so calls that pass a flag show nothing; the no-argument
     * overload below defers to the base class.
     */
    @Override
    public void showLoading(boolean showProgress) {
    }

    LinearLayout ph_zonge;
    LinearLayout ph_mianji;

    @Override
    public void showLoading() {
        super.showLoading();

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    private PopupWindow mPopupWindow;
    private PopupWindow mPopupWindow2;
    private PopupWindow mPopupWindowquyu;
    private PopupWindow mPopupWindowwuye;
    private View mAddView;
    private View mAddView2;
    @Override
    protected void initviewint(View view) {
        // Binds every view field that initViews, loadData, dongtai and dongtai2 later read, so a
        // null here would surface there.
        ph_zonge=view.findViewById(R.id.ph_zonge);
        ph_mianji=view.findViewById(R.id.ph_mianji);
        fanhui = view.findViewById(R.id.fanhui);

        ph_qx = view.findViewById(R.id.ph_qx);
        ph_wy = view.findViewById(R.id.ph_wy);
        ph_time = view.findViewById(R.id.ph_time);
        ph_leixing = view.findViewById(R.id.ph_leixing);
        ph_msg = view.findViewById(R.id.ph_msg);
        fenxiang = view.findViewById(R.id.fenxiang);

        ph_wy_expr = view.findViewById(R.id.ph_wy_expr);//物业
        ph_qx_expr = view.findViewById(R.id.ph_qx_expr);//区县
        ph_date_expr = view.findViewById(R.id.ph_date_expr);//时间
        tv = view.findViewById(R.id.my_yaoqinma);
        // Loading starts when the view is bound and is hidden only in onSuccess, after a non-null
        // body arrives.
        showLoading();
    }


    TagAdapter<QXBean> mtagAdapter2;
    TagAdapter<WYBean> mtagwuyeAdapter;
    private ListView lvPopWindowList;

    /**
     * Builds the property-type popup as a tag flow over AppCache.mWybean. Tag selections collect
     * cluster-kind names in wuyeduoxuanMsg, and the finish button maps those names back to
     * original kinds before putting them in the request.
     */
    private void initMuiltSelectPopupWindow2(String field) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_for_listview, null);
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        TagFlowLayout mFlowLayout = inflate.findViewById(R.id.id_tagflowlayout);

        TextView finish2 = inflate.findViewById(R.id.yongdi_finish);
        TextView yongbuxian2 = inflate.findViewById(R.id.yongdi_buxian);

        // The 不限 button acts only while the popup is showing: it clears the tag selection, the
        // collected names and both wy parameters, then reloads.
        yongbuxian2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindowwuye != null && mPopupWindowwuye.isShowing()) {
                    mPopupWindowwuye.dismiss();
                    mtagwuyeAdapter.setSelectedList();
                    wuyeduoxuanMsg = "";
                    mRequest.params("wy", "", true);
                    mRequest.params("wy_showName", "", true);

                    onRefresh();
                }
            }
        });

        // Tag positions are indices into AppCache.mWybean, and the select listener below relies on
        // this.
        mtagwuyeAdapter = new TagAdapter<WYBean>(AppCache.mWybean) {
            @Override
            public View getView(FlowLayout parent, int position, WYBean wybean) {
                TextView tex = (TextView) mInflater.inflate(R.layout.tv_quxian, mFlowLayout, false);
                tex.setText(wybean.getClusterKind());
                return tex;
            }
        };
        mFlowLayout.setAdapter(mtagwuyeAdapter);
        // The listener receives the whole current selection each time, so the string is rebuilt
        // from empty; two picks give "A,B," with a trailing comma.
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                wuyeduoxuanMsg = "";
                for (Integer i : selectPosSet
                        ) {

                    WYBean content = AppCache.mWybean.get(i);
                    String clusterKind = content.getClusterKind();
                    wuyeduoxuanMsg += clusterKind + ",";

                }
            }
        });

        List<WYBean> list = AppCache.getCityWYS(getContext(), false, false);
        Set<String> original = new HashSet<>();
        Set<String> custom = new LinkedHashSet<>();
        for (WYBean bean : list) {
            original.add(bean.getOriginalKind());
            custom.add(bean.getClusterKind());
        }

        finish2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindowwuye != null && mPopupWindowwuye.isShowing()) {
                    mPopupWindowwuye.dismiss();
                    // Removes only the final comma, so "A,B," becomes "A,B".
                    String wuyeNames = wuyeduoxuanMsg.replaceFirst(",$", "");
                    List<WYBean> list2 = AppCache.getCityWYS(getContext(), false, false);
                    Set<String> original = new HashSet<>();
                    Set<String> custom = new LinkedHashSet<>();
                    for (WYBean bean : list2) {
                        // A cluster kind is kept when its name is one of the selected names.
                        // The LinkedHashSet drops repeated original kinds and
                        // keeps list order.
                        if (Arrays.asList(wuyeNames.split(",")).contains(bean.getClusterKind())) {
                            custom.add(bean.getOriginalKind());
                            original.add(bean.getOriginalKind());
                        }
                    }

                    // Both wy and wy_showName receive the joined original kinds; if the selected
                    // cluster groups the originals a and b, both become "a,b". The footer in
                    // loadData displays wy_showName.
                    mRequest.params("wy", StringUtils.join(custom, ","), true);
                    mRequest.params("wy_showName", StringUtils.join(custom, ","), true);
                    onRefresh();
                }
            }
        });
        // A focusable popup with a non-null background drawable, so touching outside or pressing
        // back dismisses it.
        mPopupWindowwuye = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindowwuye.setOutsideTouchable(true);
        mPopupWindowwuye.setBackgroundDrawable(new ColorDrawable());
        mPopupWindowwuye.setFocusable(true);
    }

    String picPath;

    @Override
    public void loadData(final boolean isReload) {
        // Rows are removed before the request is sent, so a refresh never stacks new rows under
        // old ones; a failed request leaves both lists empty.
        ph_zonge.removeAllViews();
        ph_mianji.removeAllViews();
        mRequest.execute(new JsonCallback<TongjixiangmuBean>() {
            @Override
            public void onSuccess(Response<TongjixiangmuBean> response) {
                TongjixiangmuBean body = response.body();
                // A null body returns at once, so hideLoading is not reached and the loading state
                // stays.
                if (body == null) {
                    return;
                } else {
                    Log.e("CJEMHCJEMH","CJEMH");
                }

                hideLoading();
                List<TongjixiangmuBean.ZeRankBean> zeRank = body.getZeRank();
                List<TongjixiangmuBean.MjRankBean> mjRank = body.getMjRank();
                dongtai(zeRank);
                dongtai2(mjRank);
                // The heading joins the month expression, city name and title returned by the
                // server.
                ph_msg.setText("——" + body.getMonthExpr() + body.getCityName() + body.getTitle() + "销售榜——");
                // OkGo keeps each parameter as a list, so its string form looks like "[a,b]";
                // stripping the brackets leaves "a,b". An absent key would print as "null".
                String convertWYS = ("" + mRequest.getParams().urlParamsMap.get("wy_showName")).replace("[", "").replace("]", "");
                ph_wy_expr.setText("2.物业涵盖:" + convertWYS + "。");
                String cuQXNames = ("" + mRequest.getParams().urlParamsMap.get("qx")).replace("[", "").replace("]", "");
                // A blank qx means no district filter, so the footer lists every name in
                // AppCache.mQxbean, joined and with the trailing comma removed.
                if (StringUtils.isBlank(cuQXNames)) {
                    for (QXBean bean : AppCache.mQxbean) {
                        cuQXNames += bean.getName() + ",";
                    }
                    cuQXNames = cuQXNames.replaceFirst(",$", "");
                }
                // Removes every 市 and 区 character for display only; the request keeps the full
                // names.
                String convertQX = cuQXNames.replace("市", "").replace("区", "");
                ph_qx_expr.setText("3.区县涵盖:" + convertQX + "。");
                ph_date_expr.setText("4.统计时间:" + body.getBeginDate() + "至" + body.getEndDate() + "。");
            }

            @Override
            public void onError(Response<TongjixiangmuBean> response) {

                super.onError(response);

            }
        });
    }

    /**
     * Renders at most the first 20 total-ranking rows into ph_zonge, with rank i + 1, project
     * name, region and total. It does nothing when the list is null or empty, or when the fragment
     * has no activity.
     */
    private void dongtai(List<TongjixiangmuBean.ZeRankBean> list) {
        if (list != null && getActivity() != null) {
            int size = list.size();
            if (size > 0) {
                for (int i = 0; i < list.size() && i < 20; i++) {
                    View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_dt_tongji, null);

                    TextView name = rootView.findViewById(R.id.cjze_qye);
                    TextView money = rootView.findViewById(R.id.cjze_money);

                    TextView quyu = rootView.findViewById(R.id.cjze_quyu);
                    quyu.setVisibility(View.VISIBLE);
                    TextView positon = rootView.findViewById(R.id.cjze_position);

                    String nmae = list.get(i).getPid();
                    name.setText(nmae);
                    // Names longer than seven characters drop to 8sp, because setTextSize(float)
                    // uses scaled pixels.
                    if (nmae.length() > 7) {
                        name.setTextSize(8);
                    }

                    quyu.setText("" + list.get(i).getBk());

                    double con = list.get(i).getCjze();
                    if ("" + con != null) {
                        // The total is shown in units of ten thousand with one decimal through
                        // df2.
                        money.setText("" + df2.format(con / 10000));
                    }
                    // Integer addition happens before string concatenation, so for i = 0 the text
                    // is "1".
                    positon.setText(i + 1 + "");

                    ph_zonge.addView(rootView);
                }
            }
        }
    }

    /**
     * Same layout and 20-row cap as dongtai, but for the area ranking into ph_mianji; the area is
     * shown unscaled through df.
     */
    private void dongtai2(List<TongjixiangmuBean.MjRankBean> list) {
        if (list != null && getActivity() != null) {
            int size = list.size();
            if (size > 0) {
                for (int i = 0; i < list.size() && i < 20; i++) {
                    View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_dt_tongji, null);

                    TextView name = rootView.findViewById(R.id.cjze_qye);
                    TextView money = rootView.findViewById(R.id.cjze_money);
                    TextView positon = rootView.findViewById(R.id.cjze_position);
                    TextView quyu = rootView.findViewById(R.id.cjze_quyu);
                    quyu.setVisibility(View.VISIBLE);
                    quyu.setText("" + list.get(i).getBk());

                    String nmae = list.get(i).getPid();
                    name.setText(nmae);
                    if (nmae.length() > 7) {
                        name.setTextSize(8);
                    }
                    // The area is rounded to a whole number with grouping; 15234.7 shows as
                    // "15,235".
                    money.setText("" + df.format(list.get(i).getCjmj()));

                    positon.setText(i + 1 + "");

                    ph_mianji.addView(rootView);
                }
            }
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public int createView() {
        // The layout that initviewint looks its views up in.
        return R.layout.xiangmu_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the no-argument loadData, which has an empty body here; fetches run through
        // loadData(boolean) via onRefresh.
        loadData();

    }

    @Override
    public Request initRequest() {
        // Builds the default query. wy and wy_showName both get every original kind of the city's
        // property list, qx gets AppCache.getSXQ joined with commas, and monthExpr gets last
        // month. Because each call passes true as the replace flag, later params calls overwrite a
        // key instead of adding a second value.
        List<WYBean> list = AppCache.getCityWYS(getContext(), false, false);
        Set<String> original = new HashSet<>();
        Set<String> custom = new LinkedHashSet<>();
        for (WYBean bean : list) {
            original.add(bean.getOriginalKind());
            custom.add(bean.getOriginalKind());
        }
        // Tagging with this fragment lets OkGo cancel the fragment's requests by tag.
        return OkGo.<TongjixiangmuBean>get(Constants.BASE_URL + Constants.PH_YONGJIz_XM)
                .tag(this)
                .params("monthExpr", getDateExpre("上月"), true)
                .params("input2", "企业除南京地区外（含高淳，溧水）销售数据不予计入，只包含南京地区商品房的销售数据；物业租赁及管理、酒店经营、物业服务等产生的收益数据不予计入。", true)
                .params("input1", "本榜单成交数据为商品房数据（不含车库和储藏室等）。", true)
                .params("qx", StringUtils.join(AppCache.getSXQ(getContext()), ","), true)
                .params("title", "商品房", true)
                .params("ls", "基础配套,商品房,商品配套", true)
                .params("wy", StringUtils.join(original, ","), true)
                .params("wy_showName", StringUtils.join(custom, ","), true);
    }

    @Override
    public void initViews() {
        //初始化弹窗控件
        initMuiltSelectPopupWindow2("wy");
        // Both popups are built once here and reused on every show; onPause dismisses them.
        initPopupWindowquyu();
        // Each filter button uses JGSPerClickListener with FUNC_XM_BANGDAN, and the popup opens
        // from onJGSCheckedChanged.
        ph_qx.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_XM_BANGDAN, getContext()) {
            @Override
            public void onJGSCheckedChanged(View v) {
                showPopWindow(mPopupWindowquyu, v);

            }
        });
        ph_wy.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_XM_BANGDAN, getContext()) {
            @Override
            public void onJGSCheckedChanged(View v) {
                showPopWindow(mPopupWindowwuye, v);
            }
        });
        ph_time.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_XM_BANGDAN, getContext()) {
            @Override
            public void onJGSCheckedChanged(View v) {
                // The period popup is created lazily and anchored under ph_time.
                showPopWin2(ph_time);
            }
        });

        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the host activity instead of popping the fragment.
                getActivity().finish();
            }
        });
        fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharetupian();
            }
        });
    }

    TextView ph_msg;
    LinearLayout ph_wy;
    LinearLayout ph_qx;
    LinearLayout ph_leixing;
    LinearLayout ph_time;
    TextView ph_wy_expr;
    TextView ph_qx_expr;
    TextView ph_date_expr;

    @Override
    public void onPause() {
        super.onPause();
        // Hides both filter popups when the fragment pauses; the period popup is not dismissed
        // here.
        mPopupWindowwuye.dismiss();
        mPopupWindowquyu.dismiss();

    }

    /**
     * Inflates com_rank_fragment and lays it out at screen size. It then posts a task to the main
     * thread that saves tv as an image named with the current milliseconds, shares it, and
     * finishes the activity. Posting defers the capture until the click handling has returned.
     */
    private void sharetupian() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.com_rank_fragment, null, false);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        ImageUtils.layoutView(rootView, outMetrics.widthPixels, outMetrics.heightPixels);
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                picPath = ImageUtils.viewSaveToImage(tv, "" + System.currentTimeMillis());

                int fileUriVersion = Build.VERSION.SDK_INT;

                Uri uriForFile;
                if (fileUriVersion >= 24) {
                    //大于等于版本24（7.0）的场合
                    uriForFile = FileProvider.getUriForFile(getContext().getApplicationContext(),
                            "com.example.myself.jingangshi.provider",
                            new File(picPath));
                } else {
                    //小于7.0就在以前一样使用Uri.fromFile方法转换
                    uriForFile = Uri.fromFile(new File(picPath));
                }
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uriForFile);
                shareIntent.setType("image/*");
                // Grants the receiving app read access to the content URI.
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                String shareText = "分享到 ";
                startActivity(Intent.createChooser(shareIntent, shareText));
                // The host activity finishes right after the chooser is launched.
                getActivity().finish();
            }
        };
        handler.post(runnable);

    }


    /**
     * The period popup is built on first use and kept in mPopupWindow2 and mAddView2. Each call
     * shows it again and reattaches all four option listeners, which replace the earlier ones.
     * Every option follows the same order: show loading, write MONTHEXPX, dismiss, reload.
     */
    private void showPopWin2(View view) {

        if (mPopupWindow2 == null) {
            mAddView2 = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_showtime, null, false);
            mPopupWindow2 = new PopupWindow(mAddView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow2.setOutsideTouchable(true);
            mPopupWindow2.setTouchable(true);
        }
        mPopupWindow2.showAsDropDown(view);
        LinearLayout pop1 = mAddView2.findViewById(R.id.pop_benyue);
        LinearLayout pop2 = mAddView2.findViewById(R.id.pop_shangyue);
        LinearLayout pop3 = mAddView2.findViewById(R.id.pop_zhishangyue);
        LinearLayout pop4 = mAddView2.findViewById(R.id.pop_zhijin);
        ImageView im1 = mAddView2.findViewById(R.id.pop_select1);
        ImageView im2 = mAddView2.findViewById(R.id.pop_select2);
        ImageView im3 = mAddView2.findViewById(R.id.pop_select3);
        ImageView im4 = mAddView2.findViewById(R.id.pop_select4);

        pop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar calendar = Calendar.getInstance();


                showLoading();
                // 本月 sends the current month as yyyy-MM.
                mRequest.params(Constants.MONTHEXPX, getDateExpre("本月"), true);
                mPopupWindow2.dismiss();
                onRefresh();

            }
        });

        pop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                mRequest.params(Constants.MONTHEXPX, getDateExpre("上月"), true);
                mPopupWindow2.dismiss();
                onRefresh();
            }
        });
        pop3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                mPopupWindow2.dismiss();
                // For this choice, getDateExpre itself also calls showLoading, so loading is
                // requested twice.
                mRequest.params(Constants.MONTHEXPX, getDateExpre("本年至上月"), true);
                onRefresh();
            }
        });
        pop4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                mPopupWindow2.dismiss();
                mRequest.params(Constants.MONTHEXPX, getDateExpre("本年至今"), true);
                onRefresh();
            }
        });
    }


    String wuyeduoxuanMsg = "";
    String quyuduoxuanMsg = "";

    private int mNextRequestPage;

    @Override
    public void onRefresh() {
        // Resets the page counter to 1 before reloading through doOnRefreshData.
        mNextRequestPage = 1;
        doOnRefreshData();
    }


    @Override
    public void doOnRefreshData() {
        loadData(true);
    }


    /**
     * Shows the popup directly below v with zero offsets, so its left edge lines up with the
     * anchor's left edge.
     */
    public void showPopWindow(PopupWindow window, View v) {
        //获取popWindow的contentView，调用它的measure方法，来获取宽高
        View contentView = window.getContentView();
        contentView.measure(0, 0);
        int contentWidth = contentView.getMeasuredWidth();
        int targetX = (v.getWidth() - contentWidth) / 2;
        window.showAsDropDown(v, 0, 0);
    }

    /**
     * 多选弹窗
     *
     * @param filedName     自定义字段
     * @param originData    原始data
     * @param selectedNames 默认选中项
     * @param optional      为true则默认全选
     */
    private PopupWindow initMuiltSelectPopupWindow(String filedName, final List originData, List<String> selectedNames, boolean optional) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.grid_code_pop_window_listview, null);
        lvPopWindowList = (ListView) inflate.findViewById(R.id.lv_pop_window);
        lvPopWindowList.setDivider(null);
        lvPopWindowList.setVerticalScrollBarEnabled(false);
        final CommonDropDownAdapter ldda = new CommonDropDownAdapter(getContext(), originData);
        lvPopWindowList.setAdapter(ldda);
        lvPopWindowList.onFinishTemporaryDetach();
        // This local has the same name as the field, so inside this method and its item listener
        // mPopupWindowquyu refers to the new local popup, not the field.
        final PopupWindow mPopupWindowquyu = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindowquyu.setOutsideTouchable(true);
        mPopupWindowquyu.setBackgroundDrawable(new ColorDrawable());
        mPopupWindowquyu.setFocusable(true);

        lvPopWindowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is passed to the adapter as is, and the full checked set is
                // read back after the toggle.
                ldda.setCheckItem(position);
                List<Integer> checkItemPosition = ldda.getCheckItemPosition();
                if (mPopupWindowquyu != null && mPopupWindowquyu.isShowing()) {
                    mPopupWindowquyu.dismiss();
                }

                // With nothing checked, only filedName is cleared; filedName_showName keeps its
                // last value.
                if (checkItemPosition.isEmpty()) {
                    mRequest.params(filedName, "", true);
                } else {
                    // Values go into a HashSet, which drops blanks and duplicates and does not
                    // keep order. Names go into a LinkedHashSet in check order and are sent as
                    // filedName_showName.
                    Set<String> set = new HashSet<>();
                    Set<String> customSet = new LinkedHashSet<>();
                    for (Integer i : checkItemPosition) {
                        // Checked positions are one above originData indices, so position 3 reads
                        // originData.get(2).
                        Object data = originData.get(i - 1);
                        String value = CommonDropDownAdapter.getValue(data);
                        if (StringUtils.isNotBlank(value)) {
                            set.add(value);
                        }
                        customSet.add(CommonDropDownAdapter.getName(data));
                    }
                    mRequest.params(filedName, StringUtils.join(set, ","), true);
                    mRequest.params(filedName + "_showName", StringUtils.join(customSet, ","), true);
                }
                onRefresh();
            }
        });
        // 选中位置从1开始
        if (optional) {
            // Checks positions 1 through size, which selects every row.
            for (int i = 0; i < originData.size(); i++) {
                ldda.setCheckItem(i + 1);
            }
        } else {
            // Checks the first row whose name matches each selected name; names with no match are
            // ignored.
            if (selectedNames != null) {
                for (String name : selectedNames) {
                    for (int i = 0; i < originData.size(); i++) {
                        String name2 = CommonDropDownAdapter.getName(originData.get(i));
                        if (name.equals(name2)) {
                            ldda.setCheckItem(i + 1);
                            break;
                        }
                    }
                }
            }
        }
        return mPopupWindowquyu;
    }

    /**
     * Builds the district popup the same way as the property popup, over AppCache.mQxbean. The
     * finish button sends the chosen names as qx with no mapping step.
     */
    private void initPopupWindowquyu() {
        final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_for_listview, null);


        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        TagFlowLayout mFlowLayout;
        mFlowLayout = inflate.findViewById(R.id.id_tagflowlayout);

        TextView finish2 = inflate.findViewById(R.id.yongdi_finish);
        TextView yongbuxian2 = inflate.findViewById(R.id.yongdi_buxian);
        yongbuxian2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindowquyu != null && mPopupWindowquyu.isShowing()) {
                    mPopupWindowquyu.dismiss();
                    // Clearing qx to "" makes the footer in loadData fall back to listing all
                    // districts.
                    mtagAdapter2.setSelectedList();//清空所有标签
                    quyuduoxuanMsg = "";
                    mRequest.params("qx", "", true);
                    onRefresh();
                }

            }
        });

        mtagAdapter2 = new TagAdapter<QXBean>(AppCache.mQxbean) {
            @Override
            public View getView(FlowLayout parent, int position, QXBean qxBean) {
                TextView tex = (TextView) mInflater.inflate(R.layout.tv_quxian, mFlowLayout, false);
                tex.setText(qxBean.getName());
                return tex;
            }
        };

        mFlowLayout.setAdapter(mtagAdapter2);

        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                quyuduoxuanMsg = "";

                for (Integer i : selectPosSet
                        ) {

                    // Positions index AppCache.mQxbean, the same list the adapter was built from.
                    QXBean content = AppCache.mQxbean.get(i);
                    String ss = content.getName();
                    quyuduoxuanMsg += ss + ",";
                }
            }
        });

        finish2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindowquyu != null && mPopupWindowquyu.isShowing()) {
                    mPopupWindowquyu.dismiss();
                    // "A,B," becomes "A,B"; an empty selection gives "", which has the same effect
                    // as 不限.
                    String Msg = quyuduoxuanMsg.replaceFirst(",$", "");
                    mRequest.params("qx", Msg, true);
                    onRefresh();
                }
            }
        });

        // The listeners above read this field at click time, so they see this popup even though it
        // is assigned after they were created.
        mPopupWindowquyu = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindowquyu.setOutsideTouchable(true);
        mPopupWindowquyu.setBackgroundDrawable(new ColorDrawable());
        mPopupWindowquyu.setFocusable(true);
    }

    /**
     * Builds the period expression sent as the month parameter. 上月 is last month as yyyy-MM, and
     * Calendar rolls the year back in January. 本年至上月 is "<year of last month>-1至<last month>". 本年至今 is
     * "<yyyy>-1至<this month>". Any other input gives an empty string.
     */
    private String getDateExpre(String expr) {
        if ("上月".equals(expr)) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");

            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, -1);
            String start = dateFormat.format(c.getTime());
            return start;// 上月
        } else if ("本月".equals(expr)) {

            // 本月 returns the current device month as yyyy-MM.
            Calendar c = Calendar.getInstance();
            int monthnum = c.get(c.MONTH);

            //   手机系统时间
            Date date = new Date();
            //设置要获取到什么样的时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            //获取String类型的时间
            String createdate = sdf.format(date);
            return createdate;

        } else if ("本年至上月".equals(expr)) {
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            Date date = new Date();
            //获取String类型的时间
            String yeardate = yearFormat.format(date);
            String yearS = yeardate + "-1";
            // Besides building the string, this branch calls showLoading.
            showLoading();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, -1);
            String start = dateFormat.format(c.getTime());
            // This overwrites the year taken from the current date with the year of the shifted
            // calendar. In January both ends therefore fall in the previous year, giving
            // "Y-1至Y-12".
            yearS = c.get(Calendar.YEAR) + "-1";
            String MonthyearS = start;
            return yearS + "至" + MonthyearS;
        } else if ("本年至今".equals(expr)) {

            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            Date date = new Date();
            //获取String类型的时间
            String yeardate = yearFormat.format(date);
            // The start month is the unpadded "-1", while the end uses the two-digit MM pattern,
            // giving "Y-1至Y-MM".
            String yearS = yeardate + "-1";


            Date date1 = new Date();
            //设置要获取到什么样的时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            //获取String类型的时间
            String createdate = sdf.format(date1);
            String nowMonthyearS = createdate;
            return yearS + "至" + nowMonthyearS;
        } else {
            return "";
        }
    }
}
