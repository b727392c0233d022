/*
 * Shows two top-20 rankings of enterprises, one by transaction amount and one by transaction area,
 * both read from a single TongjiBean returned by an OkGo GET request. initRequest supplies the
 * default filters: ranking type "ll", last month, the cached district list and the city's property
 * kinds. Each filter control writes a parameter onto the shared mRequest and calls onRefresh,
 * which leads to loadData; loadData clears and refills both lists and the caption lines. The
 * dropdowns for ranking type and period are built the first time they are shown, while the
 * district and property multi-selects are built once in initViews and dismissed in onPause. The
 * share button renders the on-screen ScrollView to an image file and offers it through a share
 * chooser.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.adapter.TongjipaihangAdapter;
import com.example.myself.jingangshi.base.PhBaseFragment;
import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.level.JGSPerClickListener;
import com.example.myself.jingangshi.level.PermissionCenter;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.QXBean;
import com.example.myself.jingangshi.model.TongjiBean;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class ComRankFragment extends PhBaseFragment {

    /**
     * Amount format with one decimal place, used on amounts divided by 10000; for example 1234567
     * becomes 123.4567 and is shown as "123.5".
     */
    private DecimalFormat df2 = new DecimalFormat("##0.0");
    private PopupWindow mPopupWindow;
    private PopupWindow mPopupWindow2;
    private ListView lvPopWindowList;
    private View mAddView;
    private View mAddView2;
    private TongjipaihangAdapter tongjiadapter;
    private int mNextRequestPage;
    TextView ph_msg;
    LinearLayout ph_leixing;
    LinearLayout ph_qx;
    LinearLayout ph_wy;
    LinearLayout ph_zonge;
    LinearLayout ph_mianji;
    /**
     * Path of the last image saved by the share action; it is set inside the posted runnable just
     * before the share intent is built.
     */
    String picPath;
    LinearLayout ph_time;
    private int i = 1;
    private String makeone = "makeone" + i;
    /**
     * Area format with thousands grouping and no decimals; for example 12345.6 is shown as
     * "12,346".
     */
    private DecimalFormat df = new DecimalFormat("#,##0");
    /**
     * Property-kind and district multi-select popups. They are created in initViews and dismissed
     * unconditionally in onPause, so initViews must run before the fragment can pause.
     */
    private PopupWindow mPopupWindowwuye;
    private PopupWindow mPopupWindowquyu;
    TagAdapter<QXBean> mtagAdapter2;
    TagAdapter<WYBean> mtagwuyeAdapter;
    /**
     * Comma-joined names of the currently selected tags, each followed by a trailing comma. They
     * are rebuilt on every selection change and read when "finish" is pressed.
     */
    String wuyeduoxuanMsg = "";
    String quyuduoxuanMsg = "";
    LinearLayout fanhui;
    TextView fenxiang;
    TextView ph_wy_expr;
    TextView ph_qx_expr;
    TextView ph_date_expr;
    RelativeLayout dengdai;
    /**
     * The scroll view whose contents are captured as the shared image.
     */
    ScrollView tv;

    @Override
    public int createView() {
        return R.layout.com_rank_fragment;
    }

    @Override
    protected void initviewint(View v) {
        // Binds the header and filter views from the inflated layout. ph_zonge and ph_mianji are
        // containers that loadData fills with one inflated row per ranked enterprise.
        ph_zonge = (LinearLayout) v.findViewById(R.id.ph_zonge);
        ph_mianji = (LinearLayout) v.findViewById(R.id.ph_mianji);
        fanhui = (LinearLayout) v.findViewById(R.id.fanhui);
        ph_qx = (LinearLayout) v.findViewById(R.id.ph_qx);
        ph_wy = (LinearLayout) v.findViewById(R.id.ph_wy);
        ph_time = (LinearLayout) v.findViewById(R.id.ph_time);
        ph_leixing = (LinearLayout) v.findViewById(R.id.ph_leixing);
        ph_msg = (TextView) v.findViewById(R.id.ph_msg);
        fenxiang = (TextView) v.findViewById(R.id.fenxiang);
        ph_wy_expr = (TextView) v.findViewById(R.id.ph_wy_expr);
        ph_qx_expr = (TextView) v.findViewById(R.id.ph_qx_expr);
        ph_date_expr = (TextView) v.findViewById(R.id.ph_date_expr);
        tv = (ScrollView) v.findViewById(R.id.my_yaoqinma);
        dengdai = (RelativeLayout) v.findViewById(R.id.dengdai);


    }




    @Override
    protected void showLoadingProgress() {
        super.showLoadingProgress();
    }

    @Override
    protected void dismissLoadingProgress() {
        super.dismissLoadingProgress();
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Both containers are emptied before the request, so a reload replaces the rows instead of
        // appending to them. If the request fails or returns no body, the lists stay empty.
        ph_zonge.removeAllViews();
        ph_mianji.removeAllViews();
        mRequest.execute(new JsonCallback<TongjiBean>() {
            @Override
            public void onSuccess(Response<TongjiBean> response) {
                final TongjiBean body = response.body();
                dismissLoadingProgress();
                // A null body leaves the captions from the previous load in place, but the
                // progress indicator has already been dismissed.
                if (body == null) return;

                try {
                    Thread.sleep(800L);
                    // Each ranking is optional in the response; a missing list leaves its
                    // container empty while the captions are still refreshed.
                    List<TongjiBean.ZeRankBean> zeRank = body.getZeRank();
                    List<TongjiBean.MjRankBean> mjRank = body.getMjRank();
                    if (zeRank != null) {
                        dongtai(zeRank);
                    }
                    if (mjRank != null) {
                        dongtai2(mjRank);
                    }
                    ph_msg.setText("——" + body.getMonthExpr()
                            + body.getCityName() + body.getTitle() + "销售" + body.getType() + "榜——");
                    // Caption shown above the lists: month expression, city name, title, then
                    // "销售榜", between dash marks.
                    ph_msg.setText("——" + body.getMonthExpr()
                            + body.getCityName() + body.getTitle() + "销售" + "榜——");
                    // OkGo keeps a list of values per URL parameter, so string concatenation
                    // produces bracketed text such as "[a, b]". The brackets are removed before
                    // the value is shown in the caption.
                    String wy = "" + mRequest.getParams().urlParamsMap.get("wy_showName");
                    wy = wy.replace("[", "").replace("]", "");
                    ph_wy_expr.setText("2.物业涵盖:" + wy + "。");
                    String qx = "" + mRequest.getParams().urlParamsMap.get("qx");
                    qx = qx.replace("[", "").replace("]", "");
                    // An empty district filter means all districts. In that case the caption lists
                    // every cached district name, comma-joined, with the final trailing comma
                    // removed.
                    if(StringUtils.isBlank(qx)){
                        for(QXBean q:AppCache.mQxbean){
                            qx+=q.getName()+",";
                        }
                        qx=qx.replaceFirst(",$", "");
                    }

                    // Every "市" and "区" character is removed from the caption, so "鼓楼区,江宁区" is
                    // shown as "鼓楼,江宁".
                    qx = qx.replace("市", "").replace("区", "");
                    ph_qx_expr.setText("3.区县涵盖:" + qx + "。");
                    // Begin and end dates come from the server response, not from the monthExpr
                    // parameter that was sent.
                    ph_date_expr.setText("4.统计时间:" + body.getBeginDate() + "至" + body.getEndDate() + "。");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<TongjiBean> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both multi-select popups are hidden when the fragment pauses so they do not stay
        // attached to a window that is leaving the screen.
        mPopupWindowwuye.dismiss();
        mPopupWindowquyu.dismiss();
    }


    /**
     * Fills the amount ranking with at most the first 20 entries, keeping server order. Position
     * labels start at 1, so a 25-entry list shows rows 1 to 20.
     */
    private void dongtai(List<TongjiBean.ZeRankBean> list) {
        if (list == null) return;
        if (getActivity() == null) return;
        if (list.size() == 0) return;
        if (list.size() < 20) {
            for (int i = 0; i < list.size(); i++) {
                View tongjiitem = LayoutInflater.from(getContext()).inflate(R.layout.item_dt_tongji, null);
                TextView cjze_qye = (TextView) tongjiitem.findViewById(R.id.cjze_qye);
                TextView cjze_money = (TextView) tongjiitem.findViewById(R.id.cjze_money);
                TextView cjze_position = (TextView) tongjiitem.findViewById(R.id.cjze_position);
                String s = list.get(i).getPid();
                int length = s.length();
                cjze_qye.setText("" + list.get(i).getPid());
                // The amount is divided by 10000 before formatting; 5000000 is shown as "500.0".
                double z = list.get(i).getCjze();
                if (("" + z) != null) {
                    cjze_money.setText("" + df2.format(z / 10000));
                }
                cjze_position.setText("" + (i + 1));
                ph_zonge.addView(tongjiitem);
            }

        } else {
            for (int i = 0; i < 20; i++) {
                View tongjiitem = LayoutInflater.from(getContext()).inflate(R.layout.item_dt_tongji, null);
                TextView cjze_qye = (TextView) tongjiitem.findViewById(R.id.cjze_qye);
                TextView cjze_money = (TextView) tongjiitem.findViewById(R.id.cjze_money);
                TextView cjze_position = (TextView) tongjiitem.findViewById(R.id.cjze_position);
                String s = list.get(i).getPid();
                int length = s.length();
                cjze_qye.setText("" + list.get(i).getPid());
                double z = list.get(i).getCjze();
                if (("" + z) != null) {
                    cjze_money.setText("" + df2.format(z / 10000));
                }
                cjze_position.setText("" + (i + 1));
                ph_zonge.addView(tongjiitem);
            }

        }

    }

    /**
     * Fills the area ranking the same way as the amount ranking: at most 20 rows, positions from
     * 1, in server order. Values are shown without scaling, using the grouped integer format.
     */
    private void dongtai2(List<TongjiBean.MjRankBean> list) {
        if (list == null) return;
        if (getActivity() == null) return;
        if (list.size() == 0) return;
        if (list.size() < 20) {
            for (int i = 0; i < list.size(); i++) {
                View tongjiitem = LayoutInflater.from(getContext()).inflate(R.layout.item_dt_tongji, null);
                TextView cjze_qye = (TextView) tongjiitem.findViewById(R.id.cjze_qye);
                TextView cjze_money = (TextView) tongjiitem.findViewById(R.id.cjze_money);
                TextView cjze_position = (TextView) tongjiitem.findViewById(R.id.cjze_position);
                cjze_qye.setText("" + list.get(i).getPid());
                double z = list.get(i).getCjmj();
                cjze_money.setText("" + df.format(z));
                cjze_position.setText("" + (i + 1));
                ph_mianji.addView(tongjiitem);
            }

        } else {
            for (int i = 0; i < 20; i++) {
                View tongjiitem = LayoutInflater.from(getContext()).inflate(R.layout.item_dt_tongji, null);
                TextView cjze_qye = (TextView) tongjiitem.findViewById(R.id.cjze_qye);
                TextView cjze_money = (TextView) tongjiitem.findViewById(R.id.cjze_money);
                TextView cjze_position = (TextView) tongjiitem.findViewById(R.id.cjze_position);
                cjze_qye.setText("" + list.get(i).getPid());
                double z = list.get(i).getCjmj();
                cjze_money.setText("" + df.format(z));
                cjze_position.setText("" + (i + 1));
                ph_mianji.addView(tongjiitem);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public Request initRequest() {
        // Default property filter: every property kind configured for the city. The original kind
        // of each entry is collected both for the query and for the caption.
        List<WYBean> list = AppCache.getCityWYS(getContext(), false, false);
        Set<String> wy = new HashSet<>();
        // LinkedHashSet keeps the city list's order and drops duplicates. The HashSet used for
        // "wy" drops duplicates but makes no promise about order.
        Set<String> wy_showName = new LinkedHashSet<>();
        for (WYBean w : list) {
            wy.add(w.getOriginalKind());
            wy_showName.add(w.getOriginalKind());
        }

        // The request starts as the "ll" ranking for last month ("yyyy-MM" from getDateExpre),
        // covering all cached districts and the city's property kinds. input1 and input2 send
        // fixed disclaimer text along with the query.
        return OkGo.<TongjiBean>get(Constants.BASE_URL + Constants.PH_YONGJI)
                .tag(this)
                .params("type", "ll")
                .params("monthExpr", getDateExpre("上月"))
                .params("input2", "企业除南京地区外（含高淳，溧水）销售数据不予计入，只包含南京地区商品房的销售数据；" +
                        "物业租赁及管理、酒店经营、物业服务等产生的收益数据不予计入。")
                .params("input1", "本榜单成交数据为商品房数据（不含车库和储藏室等）。")
                .params("qx", StringUtils.join(AppCache.getSXQ(getContext()), ","))
                .params("ls", "基础配套,商品房,商品配套")
                .params("title", "商品房")
                .params("wy",StringUtils.join(wy,","))
                .params("wy_showName",StringUtils.join(wy_showName,","));
    }


    @Override
    public void initViews() {
        // Both multi-select popups must exist before their click handlers or onPause can touch
        // them. Their type argument is not read.
        initMuiltSelectPopupWindow("wy");
        initPopupWindowquyu();
        // The progress indicator stays up until loadData's success callback dismisses it.
        showLoadingProgress();
        // Each filter control goes through JGSPerClickListener with the FUNC_QY_BANGDAN key, and
        // the action itself runs in onJGSCheckedChanged.
        ph_leixing.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_QY_BANGDAN, getContext()) {
            @Override
            public void onJGSCheckedChanged(View v) {
                showPopWin(ph_leixing);
            }
        });
        ph_qx.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_QY_BANGDAN, getContext()) {
            @Override
            public void onJGSCheckedChanged(View v) {
                showPopWindow(mPopupWindowquyu, v);
            }
        });
        ph_wy.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_QY_BANGDAN, getContext()) {
            @Override
            public void onJGSCheckedChanged(View v) {
                showPopWindow(mPopupWindowwuye, v);
            }
        });
        ph_time.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_QY_BANGDAN, getContext()) {
            @Override
            public void onJGSCheckedChanged(View v) {
                showPopWin2(ph_time);
            }
        });
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Share captures the current screen content; see sharetupian.
        fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharetupian();
            }
        });
    }


    @Override
    public void loadData() {

    }

    @Override
    public void showLoading(boolean show) {

    }


    /**
     * Returns five distinct digits from 0 to 9 as a string. Duplicates are absorbed by the set, so
     * the loop keeps drawing until it holds five digits, and the output order is whatever order
     * the HashSet iterates in.
     */
    private String suiji() {
        Random random = new Random();
        Set<Integer> set = new HashSet();
        while (set.size() < 5) {
            set.add(random.nextInt(10));
        }

        StringBuffer buf = new StringBuffer();
        for (Integer b : set) {
            buf.append(b + "");

        }

        return buf.toString();


    }


    /**
     * The capture is posted to a Handler bound to the calling thread's looper, here the main
     * thread since this runs from a click. The runnable therefore runs after the click finishes,
     * on the same thread as the views.
     */
    private void sharetupian() {
        String suiji = suiji();
        final View tuxiang = LayoutInflater.from(getContext()).inflate(R.layout.com_rank_fragment, null, false);
        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        ImageUtils.layoutView(tuxiang, dm.widthPixels, dm.heightPixels);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The file is named with the current time in milliseconds, so each share writes a
                // separate image.
                picPath = ImageUtils.viewSaveToImage(tv, "" + System.currentTimeMillis());   //保存图片，并返回地址
                Uri imageUri;
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(getContext().getApplicationContext(), "com.example.myself.jingangshi.provider", new File(picPath));
                } else {
                    imageUri = Uri.fromFile(new File(picPath));// 获取文件的Uri
                }
                Intent imageIntent = new Intent();
                imageIntent.setAction(Intent.ACTION_SEND);
                imageIntent.putExtra(Intent.EXTRA_STREAM, imageUri); // 传递Uri
                imageIntent.setType("image/*");
                // Grants the receiving app read access to the content URI. Without it the target
                // app cannot open a FileProvider image.
                imageIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                startActivity(Intent.createChooser(imageIntent, "分享到 "));
                // The host activity is finished right after the chooser starts, so the user does
                // not come back to this screen.
                getActivity().finish();
            }
        };

        Handler dh = new Handler();
        dh.post(runnable);

    }

    private void showPopWin(View v) {
        // The ranking-type popup is created on first use and then reused. Every show re-attaches
        // fresh click listeners to the same views, replacing the earlier ones.
        if (mPopupWindow == null) {
            mAddView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_show, null, false);
            mPopupWindow = new PopupWindow(mAddView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setTouchable(true);
        }
        // Shown directly below the tapped anchor. The popup is focusable, and outside touches
        // dismiss it.
        mPopupWindow.showAsDropDown(v);
        LinearLayout pop_xiangmu = (LinearLayout) mAddView.findViewById(R.id.pop_xiangmu);
        LinearLayout pop_caopan = (LinearLayout) mAddView.findViewById(R.id.pop_caopan);
        LinearLayout pop_liuliang = (LinearLayout) mAddView.findViewById(R.id.pop_liuliang);
        LinearLayout pop_quanyi = (LinearLayout) mAddView.findViewById(R.id.pop_quanyi);
        final ImageView popselect1 = (ImageView) mAddView.findViewById(R.id.pop_select1);
        final ImageView popselect2 = (ImageView) mAddView.findViewById(R.id.pop_select2);
        final ImageView popselect3 = (ImageView) mAddView.findViewById(R.id.pop_select3);
        final ImageView popselect4 = (ImageView) mAddView.findViewById(R.id.pop_select4);
        // This choice only dismisses the popup and reloads with whatever type parameter is already
        // set.
        pop_xiangmu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                onRefresh();
            }
        });
        // Each type choice moves the check mark to its own row, sets the type parameter on the
        // shared request ("cp", "ll" or "qy") and reloads. The current type persists on the
        // request across later filter changes.
        pop_caopan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popselect1.setVisibility(View.INVISIBLE);
                popselect2.setVisibility(View.INVISIBLE);
                popselect3.setVisibility(View.INVISIBLE);
                popselect4.setVisibility(View.VISIBLE);
                showLoadingProgress();
                mPopupWindow.dismiss();
                mRequest.params(Constants.TYPE, "cp");
                onRefresh();

            }
        });
        pop_liuliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingProgress();
                popselect1.setVisibility(View.INVISIBLE);
                popselect2.setVisibility(View.INVISIBLE);
                popselect3.setVisibility(View.VISIBLE);
                popselect4.setVisibility(View.INVISIBLE);
                mPopupWindow.dismiss();
                mRequest.params(Constants.TYPE, "ll");
                onRefresh();
            }
        });
        pop_quanyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingProgress();
                popselect1.setVisibility(View.INVISIBLE);
                popselect2.setVisibility(View.VISIBLE);
                popselect3.setVisibility(View.INVISIBLE);
                popselect4.setVisibility(View.INVISIBLE);
                mPopupWindow.dismiss();
                mRequest.params(Constants.TYPE, "qy");
                onRefresh();
            }
        });

    }

    /**
     * Period popup, built on first use like the ranking-type popup. Each row sets monthExpr to one
     * of getDateExpre's four ranges and reloads.
     */
    private void showPopWin2(View v) {
        if (mPopupWindow2 == null) {
            mAddView2 = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_showtime, null, false);
            mPopupWindow2 = new PopupWindow(mAddView2, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow2.setOutsideTouchable(true);
            mPopupWindow2.setTouchable(true);
        }
        // Rows here have no check-mark handling, so the select images keep the state defined by
        // the layout.
        mPopupWindow2.showAsDropDown(v);
        LinearLayout pop_benyue = (LinearLayout) mAddView2.findViewById(R.id.pop_benyue);
        LinearLayout pop_shangyue = (LinearLayout) mAddView2.findViewById(R.id.pop_shangyue);
        LinearLayout pop_zhishangyue = (LinearLayout) mAddView2.findViewById(R.id.pop_zhishangyue);
        LinearLayout pop_zhijin = (LinearLayout) mAddView2.findViewById(R.id.pop_zhijin);
        final ImageView popselect1 = (ImageView) mAddView2.findViewById(R.id.pop_select1);
        final ImageView popselect2 = (ImageView) mAddView2.findViewById(R.id.pop_select2);
        final ImageView popselect3 = (ImageView) mAddView2.findViewById(R.id.pop_select3);
        final ImageView popselect4 = (ImageView) mAddView2.findViewById(R.id.pop_select4);
        pop_benyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                int month = cal.get(Calendar.MONTH);
                showLoadingProgress();
                mRequest.params(Constants.MONTHEXPX, getDateExpre("本月"));
                mPopupWindow2.dismiss();
                onRefresh();
            }
        });
        pop_shangyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingProgress();
                mRequest.params(Constants.MONTHEXPX, getDateExpre("上月"));
                mPopupWindow2.dismiss();
                onRefresh();
            }
        });
        pop_zhishangyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingProgress();
                mPopupWindow2.dismiss();
                mRequest.params(Constants.MONTHEXPX, getDateExpre("本年至上月"));
                onRefresh();
            }
        });
        pop_zhijin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingProgress();
                mPopupWindow2.dismiss();
                mRequest.params(Constants.MONTHEXPX, getDateExpre("本年至今"));
                onRefresh();
            }
        });

    }

    /**
     * "上月" and "本月" give "yyyy-MM" for the previous or the current month; in January "上月" rolls
     * back to December of the previous year. The two year ranges give "<year>-1至<yyyy-MM>", where
     * the start month has no zero padding. "本年至上月" starts in the year of last month, so in
     * January it is the whole previous year. An unknown label returns "".
     */
    private String getDateExpre(String time) {
        String day = "";
        if ("上月".equals(time)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MONTH, -1);
            day = format.format(cal.getTime());
            return day;
        } else if ("本月".equals(time)) {
            Calendar cal = Calendar.getInstance();
            int month = cal.get(Calendar.MONTH);
            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            day = format.format(date);
            return day;
        } else if ("本年至上月".equals(time)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy");
            Date date = new Date();
            day = format.format(date);
            day += "-1";
            // Asking for this range also shows the progress indicator, as a side effect of
            // building the string.
            showLoadingProgress();
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM");
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MONTH, -1);
            day = cal.get(Calendar.YEAR) + "-1";
            String da = format2.format(cal.getTime());
            return day + "至" + da;
        } else if ("本年至今".equals(time)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy");
            Date date = new Date();
            day = format.format(date);
            day += "-1";
            Date date2 = new Date();
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM");
            String da = format2.format(date2);
            return day + "至" + da;
        }
        return "";

    }

    @Override
    public void onRefresh() {
        // Resets the page counter before reloading; loadData ignores its refresh flag and always
        // replaces both lists.
        mNextRequestPage = 1;
        doOnRefreshData();
    }

    @Override
    public void doOnRefreshData() {
        loadData(true);
    }

    /**
     * Shows the popup as a dropdown under the anchor view. measure(0, 0) passes
     * MeasureSpec.UNSPECIFIED for both sides, so the content reports its natural width.
     */
    public void showPopWindow(final PopupWindow pop, View view) {
        pop.showAsDropDown(view);
        // 测量弹出框的宽高
        View contentView = pop.getContentView();
        contentView.measure(0, 0);
        int popupWidth = contentView.getMeasuredWidth();
        int x = (view.getWidth() - popupWidth) / 2;
    }

    /**
     * Builds the property-kind popup as tags of AppCache.mWybean, labelled by cluster kind.
     * Confirmed selections are mapped to original kinds from the city list, and those original
     * kinds are what the request and the caption use.
     */
    private void initMuiltSelectPopupWindow(String type) {
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_for_listview, null);
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        final TagFlowLayout mFlowLayout = (TagFlowLayout) convertView.findViewById(R.id.id_tagflowlayout);
        final TextView yongdi_finish = (TextView) convertView.findViewById(R.id.yongdi_finish);
        TextView yongdi_buxian = (TextView) convertView.findViewById(R.id.yongdi_buxian);

        // The "no limit" button clears all tag selections and sends empty wy and wy_showName, so
        // the caption's property line becomes empty. It acts only while the popup is showing.
        yongdi_buxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindowwuye != null && mPopupWindowwuye.isShowing()) {
                    mPopupWindowwuye.dismiss();
                    // With no arguments, setSelectedList clears all selected tags.
                    mtagwuyeAdapter.setSelectedList();
                    wuyeduoxuanMsg = "";
                    mRequest.params("wy","");
                    mRequest.params("wy_showName","");
                    onRefresh();
                }
            }
        });

        // Tag positions index AppCache.mWybean, so the selection listener must read names from
        // that same list to stay aligned.
        mtagwuyeAdapter = new TagAdapter<WYBean>(AppCache.mWybean) {
            @Override
            public View getView(FlowLayout parent, int position, WYBean wordbean) {
                TextView tv1 = (TextView) mInflater.inflate(R.layout.tv_quxian, mFlowLayout, false);
                tv1.setText(wordbean.getClusterKind());
                return tv1;
            }
        };

        mFlowLayout.setAdapter(mtagwuyeAdapter);
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The listener receives the full selected set on every change, so the text is
                // rebuilt from scratch. Selecting positions 0 and 2 gives "name0,name2,".
                wuyeduoxuanMsg = "";
                for (int p : selectPosSet) {
                    String name = AppCache.mWybean.get(p).getClusterKind();
                    wuyeduoxuanMsg += name + ",";

                }

            }
        });
        // Confirming with nothing selected sends empty property parameters, because an empty
        // string contains no cluster kind.
        yongdi_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindowwuye != null && mPopupWindowwuye.isShowing()) {
                    mPopupWindowwuye.dismiss();
                    // Removes only the single trailing comma left by the selection listener.
                    String wuyeduoxuanMsg2 = wuyeduoxuanMsg.replaceFirst(",$", "");
                    List<WYBean> list = AppCache.getCityWYS(getContext(), false, false);
                    Set<String> wy = new HashSet<>();
                    Set<String> wy_shownNmae = new LinkedHashSet<>();
                    Log.e("榜单信息wuyeduoxuanMsg2", "wuyeduoxuanMsg2:" + wuyeduoxuanMsg2);
                    // Matching is by substring of the joined text. An entry matches whenever its
                    // cluster kind appears anywhere in the selected names, and several city
                    // entries can share one cluster kind.
                    for (WYBean w : list) {
                        if (wuyeduoxuanMsg2.contains(w.getClusterKind())) {
                            wy_shownNmae.add(w.getOriginalKind());
                            wy.add(w.getOriginalKind());
                        }
                    }
                    // Both parameters get the ordered set joined by commas, in city-list order.
                    mRequest.params("wy_showName",StringUtils.join(wy_shownNmae,","));
                    mRequest.params("wy",StringUtils.join(wy_shownNmae,","));
                    onRefresh();
                }
            }
        });
        // The popup is created after the listeners that refer to it. Those listeners can only fire
        // once it is shown, so the field is set by then.
        mPopupWindowwuye = new PopupWindow(convertView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindowwuye.setOutsideTouchable(true);
        mPopupWindowwuye.setBackgroundDrawable(new ColorDrawable());
        mPopupWindowwuye.setFocusable(true);
    }

    /**
     * District popup built like the property one, but over AppCache.mQxbean. Selected district
     * names are sent directly as the comma-joined qx parameter.
     */
    private void initPopupWindowquyu() {
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_for_listview, null);
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        final TagFlowLayout mFlowLayout = (TagFlowLayout) convertView.findViewById(R.id.id_tagflowlayout);
        final TextView yongdi_finish = (TextView) convertView.findViewById(R.id.yongdi_finish);
        TextView yongdi_buxian = (TextView) convertView.findViewById(R.id.yongdi_buxian);

        // Clearing the districts sends an empty qx. loadData then lists every cached district in
        // the caption.
        yongdi_buxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindowquyu != null && mPopupWindowquyu.isShowing()) {
                    mPopupWindowquyu.dismiss();
                    mtagAdapter2.setSelectedList();
                    quyuduoxuanMsg = "";
                    mRequest.params("qx","");
                    onRefresh();
                }
            }
        });

        // Tag positions index AppCache.mQxbean, matching the lookup in the selection listener
        // below.
        mtagAdapter2 = new TagAdapter<QXBean>(AppCache.mQxbean) {
            @Override
            public View getView(FlowLayout parent, int position, QXBean wordbean) {
                TextView tv1 = (TextView) mInflater.inflate(R.layout.tv_quxian, mFlowLayout, false);
                tv1.setText(wordbean.getName());
                return tv1;
            }
        };

        mFlowLayout.setAdapter(mtagAdapter2);
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                quyuduoxuanMsg = "";
                for (int p : selectPosSet) {
                    String name = AppCache.mQxbean.get(p).getName();
                    quyuduoxuanMsg += name + ",";

                }

            }
        });
        // Confirming with nothing selected sends an empty qx, which has the same effect as the "no
        // limit" button.
        yongdi_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindowquyu != null && mPopupWindowquyu.isShowing()) {
                    mPopupWindowquyu.dismiss();
                    // "a,b," becomes "a,b"; an empty string stays empty.
                    String quyuduoxuanMsg2 = quyuduoxuanMsg.replaceFirst(",$", "");
                    mRequest.params("qx",quyuduoxuanMsg2);
                    onRefresh();
                }
            }
        });
        // Focusable with outside touch enabled, so tapping elsewhere dismisses the popup without
        // changing the filter.
        mPopupWindowquyu = new PopupWindow(convertView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindowquyu.setOutsideTouchable(true);
        mPopupWindowquyu.setBackgroundDrawable(new ColorDrawable());
        mPopupWindowquyu.setFocusable(true);
    }


}
