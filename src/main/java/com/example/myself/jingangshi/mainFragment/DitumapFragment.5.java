package com.example.myself.jingangshi.mainFragment;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.baidu.mapapi.model.LatLng;
import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.adapter.XiangmuAllDetailsAdapter;
import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.level.JGSPerClickListener;
import com.example.myself.jingangshi.level.PermissionCenter;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.ToatalwuBean;
import com.example.myself.jingangshi.model.WYBean;
import com.example.myself.jingangshi.model.ZongheSearchBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selnenia.common.utils.SPUtil;
import com.selnenia.widget.toast.RxToast;
import com.selnenia.widget.utils.UITool;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Map fragment holding the surrounding-area and enterprise detail bottom sheets. Both sheets share
 * one BottomSheetBehavior field.
 */
public class DitumapFragment extends Fragment {
    BottomSheetBehavior bottomSheetBehavior;
    //dialogzhoubian
    public LatLng target; //地图中心点
    private TextView qy_center;
    private TextView qy_banjin;
    private TextView qy_xmnum;
    private TextView qy_dknum;
    private TextView qy_jj_9;
    private TextView qy_jj_8;
    private TextView qy_jj_7;
    private TextView qy_jj_6;
    private TextView qy_jj_5;
    private TextView qy_trans;
    private TextView qy_teach;
    private TextView qy_life;
    private TextView dialog_xm;
    private TextView dialog_tp;
    private TextView dialog_peitao;
    private LinearLayout dialog_ln_peitao,dialog_ln_xm,dialog_ln_tp;
    private RecyclerView recyclerView_tp,recyclerView_xm;
    private LinearLayout ln_jj_5, ln_jj_6, ln_jj_7, ln_jj_8, ln_jj_9;
    private TextView zhuzha_txt, gongyu_txt, shangban_txt, qita_txt;
    private XiangmuAllDetailsAdapter xiangmuallDetailsAdapter;
    /**
     * Rows for each property-type tab. The matching tab listener joins their tgm values into one
     * comma-separated query parameter.
     */
    private List<ToatalwuBean.RowsBean> rowszhuzhai = new ArrayList<>();
    private List<ToatalwuBean.RowsBean> rowsgongyu = new ArrayList<>();
    private List<ToatalwuBean.RowsBean> rowsshangzhu = new ArrayList<>();
    private List<ToatalwuBean.RowsBean> rowsqita = new ArrayList<>();
    //qiye
    private TextView qx_num;
    private TextView qx_qx;
    private TextView qx_zgy;
    private TextView qx_zxs;
    private TextView qx_sxl;
    private TextView qd_num;
    private TextView qd_quxian;
    private TextView qd_totalplace;
    private TextView qd_total_money;
    private TextView qd_dikuai;
    private TextView qd_yjl;
    private TextView xiaoshou_paihang, xiaoshou_paihang2, xiaoshou_paihang3, xiaoshou_paihang4, xiaoshou_paihang5;
    private LinearLayout ln_xiaoshou_paihang, ln_xiaoshou_paihang2, ln_xiaoshou_paihang3, ln_xiaoshou_paihang4, ln_xiaoshou_paihang5;
    private LinearLayout ln_qyxm, ln_qydk;
    private RecyclerView recyclerView_qyxm, recyclerView_qydk;
    private TextView dialog_qy_xm, dialog_qy_dk;
    /**
     * Start year of the statDate range sent with each surrounding-area query.
     */
    private int qiyepaihangyear=2019;
    ToatalwuBean.RowsBean rowsBean;
    private BottomSheetDialog placeDetailsDialog;
    private BottomSheetDialog qiyeDetailsDialog;
    private TextView txtType;

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback;

    /**
     * Builds the surrounding-area bottom sheet, binds its views and wires the tab listeners. The
     * dialog is created but not shown here.
     */
    private void showTotailZhoubian() {
        View qyDetailsView = UITool.createView(R.layout.dialog_zhoubiandetails);
        qy_center = qyDetailsView.findViewById(R.id.qy_center);
        qy_banjin = qyDetailsView.findViewById(R.id.qy_banjin);
        qy_xmnum = qyDetailsView.findViewById(R.id.qy_xmnum);
        qy_dknum = qyDetailsView.findViewById(R.id.qy_dknum);
        qy_jj_9 = qyDetailsView.findViewById(R.id.qy_jj_9);
        qy_jj_8 = qyDetailsView.findViewById(R.id.qy_jj_8);
        qy_jj_7 = qyDetailsView.findViewById(R.id.qy_jj_7);
        qy_jj_6 = qyDetailsView.findViewById(R.id.qy_jj_6);
        qy_jj_5 = qyDetailsView.findViewById(R.id.qy_jj_5);
        qy_trans = qyDetailsView.findViewById(R.id.qy_trans);
        qy_teach = qyDetailsView.findViewById(R.id.qy_teach);
        qy_life = qyDetailsView.findViewById(R.id.qy_life);
        ln_jj_5 = qyDetailsView.findViewById(R.id.ln_jj_5);
        ln_jj_6 = qyDetailsView.findViewById(R.id.ln_jj_6);
        ln_jj_7 = qyDetailsView.findViewById(R.id.ln_jj_7);
        ln_jj_8 = qyDetailsView.findViewById(R.id.ln_jj_8);
        ln_jj_9 = qyDetailsView.findViewById(R.id.ln_jj_9);
        zhuzha_txt = qyDetailsView.findViewById(R.id.zhuzha_txt);
        gongyu_txt = qyDetailsView.findViewById(R.id.gongyu_txt);
        shangban_txt = qyDetailsView.findViewById(R.id.shangban_txt);
        qita_txt = qyDetailsView.findViewById(R.id.qita_txt);
        dialog_xm = qyDetailsView.findViewById(R.id.dialog_xm);
        dialog_tp = qyDetailsView.findViewById(R.id.dialog_tp);
        dialog_peitao = qyDetailsView.findViewById(R.id.dialog_peitao);
        dialog_ln_peitao = qyDetailsView.findViewById(R.id.dialog_ln_peitao);
        dialog_ln_xm = qyDetailsView.findViewById(R.id.dialog_ln_xm);
        dialog_ln_tp = qyDetailsView.findViewById(R.id.dialog_ln_tp);
        recyclerView_tp = qyDetailsView.findViewById(R.id.recyclerView_tp);
        recyclerView_xm = qyDetailsView.findViewById(R.id.recyclerView_xm);
        // The residential tab starts selected. Each tab click selects itself and deselects the
        // other three, so exactly one stays highlighted.
        zhuzha_txt.setSelected(true);
        gongyu_txt.setSelected(false);
        shangban_txt.setSelected(false);
        qita_txt.setSelected(false);
        zhuzha_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The residential and apartment tabs react only once rowsBean is set. Otherwise
                // the click is ignored and the highlighted tab stays as it was.
                if (rowsBean != null) {
                    ArrayList<String> tgmList = new ArrayList<>();
                    for (int i = 0; i < rowszhuzhai.size(); i++) {
                        tgmList.add(rowszhuzhai.get(i).getTgm());
                    }

                    // An empty row list clears the table instead of sending a query with an empty
                    // tgm.
                    if (rowszhuzhai.size() > 0) {
                        // The type names are matched against each WYBean clusterKind in
                        // getZhoubianjunjiaMsg, so they must use the same wording as the cached
                        // kinds.
                        getZhoubianjunjiaMsg(StringUtils.join(tgmList, ","), "住宅,别墅,商住");
                    } else {
                        xiangmuallDetailsAdapter.setList(null);
                    }

                    zhuzha_txt.setSelected(true);
                    gongyu_txt.setSelected(false);
                    shangban_txt.setSelected(false);
                    qita_txt.setSelected(false);
                }
            }
        });
        gongyu_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rowsBean != null) {
                    ArrayList<String> tgmList = new ArrayList<>();
                    for (int i = 0; i < rowsgongyu.size(); i++) {
                        tgmList.add(rowsgongyu.get(i).getTgm());
                    }

                    if (rowsgongyu.size() > 0) {
                        getZhoubianjunjiaMsg(StringUtils.join(tgmList, ","), "公寓");
                    } else {
                        xiangmuallDetailsAdapter.setList(null);
                    }

                    zhuzha_txt.setSelected(false);
                    gongyu_txt.setSelected(true);
                    shangban_txt.setSelected(false);
                    qita_txt.setSelected(false);
                }
            }
        });
        // Unlike the first two tabs, this one and the next run whether or not rowsBean is set.
        shangban_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> tgmList = new ArrayList<>();
                for (int i = 0; i < rowsshangzhu.size(); i++) {
                    tgmList.add(rowsshangzhu.get(i).getTgm());
                }

                if (rowsshangzhu.size() > 0) {
                    getZhoubianjunjiaMsg(StringUtils.join(tgmList, ","), "商住,商办,办公,纯商,纯办,商业");
                } else {
                    xiangmuallDetailsAdapter.setList(null);
                }


                zhuzha_txt.setSelected(false);
                gongyu_txt.setSelected(false);
                shangban_txt.setSelected(true);
                qita_txt.setSelected(false);
            }
        });
        qita_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhuzha_txt.setSelected(false);
                gongyu_txt.setSelected(false);
                shangban_txt.setSelected(false);
                qita_txt.setSelected(true);
                ArrayList<String> tgmList = new ArrayList<>();
                for (int i = 0; i < rowsqita.size(); i++) {
                    tgmList.add(rowsqita.get(i).getTgm());
                }
                if (rowsqita.size() > 0) {
                    getZhoubianjunjiaMsg(StringUtils.join(tgmList, ","), "其它,车库");
                } else {
                    xiangmuallDetailsAdapter.setList(null);
                }
            }
        });
        // The project, picture and facilities tabs are exclusive. The chosen one gets credit_blue2
        // and its panel alone is visible.
        dialog_xm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_xm.setBackgroundResource(R.drawable.credit_blue2);
                dialog_tp.setBackgroundResource(R.drawable.credit_blue);
                dialog_peitao.setBackgroundResource(R.drawable.credit_blue);
                dialog_ln_xm.setVisibility(View.VISIBLE);
                dialog_ln_tp.setVisibility(View.GONE);
                dialog_ln_peitao.setVisibility(View.GONE);
            }
        });
        dialog_tp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_xm.setBackgroundResource(R.drawable.credit_blue);
                dialog_tp.setBackgroundResource(R.drawable.credit_blue2);
                dialog_peitao.setBackgroundResource(R.drawable.credit_blue);
                dialog_ln_xm.setVisibility(View.GONE);
                dialog_ln_tp.setVisibility(View.VISIBLE);
                dialog_ln_peitao.setVisibility(View.GONE);
            }
        });
        // The facilities tab goes through JGSPerClickListener with ZHEZHAO_DT_PT, so its body is
        // in onJGSCheckedChanged rather than onClick.
        dialog_peitao.setOnClickListener(new JGSPerClickListener(PermissionCenter.ZHEZHAO_DT_PT, getContext()) {
            @Override
            public void onJGSCheckedChanged(View view) {
                dialog_xm.setBackgroundResource(R.drawable.credit_blue);
                dialog_tp.setBackgroundResource(R.drawable.credit_blue);
                dialog_peitao.setBackgroundResource(R.drawable.credit_blue2);
                dialog_ln_xm.setVisibility(View.GONE);
                dialog_ln_tp.setVisibility(View.GONE);
                dialog_ln_peitao.setVisibility(View.VISIBLE);
                RxToast.showShort("请等待。。。");
                // With no map centre the toast still shows but no lookup is made.
                if (target != null) {
                    // no usable map position: fall back to the stored backup coordinates
                    if (target.latitude < 0.1 && target.longitude < 0.1) {
                        yiyuan(NumberUtils.toDouble(SPUtil.getInstance().getString("backup_lng")),
                                NumberUtils.toDouble(SPUtil.getInstance().getString("backup_lat")));
                    }else {
                        yiyuan(target.longitude,target.latitude);
                    }
                }

            }
        });
        //dismiss
        TextView cancel_show = qyDetailsView.findViewById(R.id.cancel_show);
        cancel_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeDetailsDialog.dismiss();
            }
        });

        // Rebuilt on each call, so views bound above belong to the newest dialog only.
        placeDetailsDialog = new BottomSheetDialog(getContext(), R.style.dialog);
        placeDetailsDialog.setContentView(qyDetailsView);
        placeDetailsDialog.setCanceledOnTouchOutside(true);
        // getParent is only set after setContentView, so this must follow it. The cast relies on
        // BottomSheetDialog wrapping the content in a FrameLayout.
        FrameLayout view = (FrameLayout) qyDetailsView.getParent();
        setmBottomSheetCallback(view);
    }
    private void getZhoubianjunjiaMsg(String metrostation, String nx) {
        List<WYBean> cityWYS = AppCache.getCityWYS(getContext(), false, false);
        // LinkedHashSet drops repeated originalKind values but keeps them in cache order, so the
        // wy parameter lists each kind once.
        Set<String> list = new LinkedHashSet<>();
        for (WYBean wyBean : cityWYS) {
            String clusterKind = wyBean.getClusterKind();
            // This is a substring test, not a match on whole list items. A clusterKind that is
            // part of one listed name also matches. A null clusterKind throws NullPointerException
            // from String.contains.
            if(nx.contains(clusterKind)){
                String originalKind = wyBean.getOriginalKind();
                list.add(originalKind);
            }
        }
        // The kinds and the tgm string are joined with no separator between them.
        Log.e("传入的数据",StringUtils.join(list, ",")+metrostation);
        // tag(this) groups these requests under this fragment so OkGo can cancel them by tag. With
        // the default year, statDate is sent as "2019_2020".
        OkGo.<ZongheSearchBean>get(Constants.BASE_URL + Constants.ZONGHESEARCH).tag(this)
                .params("isGQJS", 1)
                .params("y1Field", "tgm")
                .params("tjzq", "year")
                .params("statDate", qiyepaihangyear + "_2020")
                .params("dyType", "pname")
                .params("wy", StringUtils.join(list, ","))
                .params("tgm", metrostation)
                .params("s_jyzt", "成交")
                .params("ls","基础配套，商品房，商品配套")
                .params("joinType", "gq")
                .execute(new JsonCallback<ZongheSearchBean>() {
                    @Override
                    public void onSuccess(Response<ZongheSearchBean> response) {
                        ZongheSearchBean data = response.body();
                        // Null rows leave the rows from the previous query in the table.
                        if (data.getRows() == null) {
                            return;
                        }
                        xiangmuallDetailsAdapter.setList(data.getRows());
                    }

                    @Override
                    public void onError(Response response) {
                        super.onError(response);
                        // On failure the shared refresh flag is cleared. The table keeps whatever
                        // it showed before.
                        ProjectApp.getInstance().setRefreshShopCart(false);
                    }
                });

    }
    /**
     * Attaches mBottomSheetCallback to the sheet's behavior. The callback may be null, which
     * detaches any earlier one.
     */
    public void setmBottomSheetCallback(View view) {
        // A behavior is only created from the first view passed in. Later calls reuse that same
        // behavior and only re-attach the callback.
        if (bottomSheetBehavior == null)
            bottomSheetBehavior = BottomSheetBehavior.from(view);
        bottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
    }
    /**
     * Builds the enterprise bottom sheet with a project tab and a plot tab that hide each other.
     * Like the surrounding-area sheet, it is created but not shown here.
     */
    private void showTotailqiye() {
        View qyDetailsView = UITool.createView(R.layout.dialog_allqiyedetails);
        qx_num = qyDetailsView.findViewById(R.id.qx_num);
        qx_qx = qyDetailsView.findViewById(R.id.qx_qx);
        qx_zgy = qyDetailsView.findViewById(R.id.qx_zgy);
        qx_zxs = qyDetailsView.findViewById(R.id.qx_zxs);
        qx_sxl = qyDetailsView.findViewById(R.id.qx_sxl);

        qd_num = qyDetailsView.findViewById(R.id.qd_num);
        qd_quxian = qyDetailsView.findViewById(R.id.qd_quxian);
        qd_totalplace = qyDetailsView.findViewById(R.id.qd_totalplace);
        qd_total_money = qyDetailsView.findViewById(R.id.qd_total_money);
        qd_dikuai = qyDetailsView.findViewById(R.id.qd_dikuai);
        qd_yjl = qyDetailsView.findViewById(R.id.qd_yjl);

        xiaoshou_paihang = qyDetailsView.findViewById(R.id.xiaoshou_paihang);
        xiaoshou_paihang2 = qyDetailsView.findViewById(R.id.xiaoshou_paihang2);
        xiaoshou_paihang3 = qyDetailsView.findViewById(R.id.xiaoshou_paihang3);
        xiaoshou_paihang4 = qyDetailsView.findViewById(R.id.xiaoshou_paihang4);
        xiaoshou_paihang5 = qyDetailsView.findViewById(R.id.xiaoshou_paihang5);
        ln_xiaoshou_paihang = qyDetailsView.findViewById(R.id.ln_xiaoshou_paihang);
        ln_xiaoshou_paihang2 = qyDetailsView.findViewById(R.id.ln_xiaoshou_paihang2);
        ln_xiaoshou_paihang3 = qyDetailsView.findViewById(R.id.ln_xiaoshou_paihang3);
        ln_xiaoshou_paihang4 = qyDetailsView.findViewById(R.id.ln_xiaoshou_paihang4);
        ln_xiaoshou_paihang5 = qyDetailsView.findViewById(R.id.ln_xiaoshou_paihang5);
        ln_qyxm = qyDetailsView.findViewById(R.id.ln_qyxm);
        ln_qydk = qyDetailsView.findViewById(R.id.ln_qydk);
        dialog_qy_xm = qyDetailsView.findViewById(R.id.dialog_qy_xm);
        dialog_qy_dk = qyDetailsView.findViewById(R.id.dialog_qy_dk);
        // Project and plot panels are exclusive. The selected tab gets credit_blue2.
        dialog_qy_xm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ln_qydk.setVisibility(View.GONE);
                ln_qyxm.setVisibility(View.VISIBLE);
                dialog_qy_xm.setBackgroundResource(R.drawable.credit_blue2);
                dialog_qy_dk.setBackgroundResource(R.drawable.credit_blue);
            }
        });
        dialog_qy_dk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ln_qydk.setVisibility(View.VISIBLE);
                ln_qyxm.setVisibility(View.GONE);
                dialog_qy_xm.setBackgroundResource(R.drawable.credit_blue);
                dialog_qy_dk.setBackgroundResource(R.drawable.credit_blue2);
            }
        });
        recyclerView_qyxm = qyDetailsView.findViewById(R.id.recyclerView_qyxm);
        recyclerView_qydk = qyDetailsView.findViewById(R.id.recyclerView_qydk);
        //dismiss
        TextView cancel_show = qyDetailsView.findViewById(R.id.cancel_show);
        cancel_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qiyeDetailsDialog.dismiss();
            }
        });

        // The cast is redundant with findViewById generics but harmless.
        txtType=(TextView)qyDetailsView.findViewById(R.id.txtType);

        qiyeDetailsDialog = new BottomSheetDialog(getContext(), R.style.dialog);
        qiyeDetailsDialog.setContentView(qyDetailsView);
        qiyeDetailsDialog.setCanceledOnTouchOutside(true);
        FrameLayout view = (FrameLayout) qyDetailsView.getParent();
        setmBottomSheetCallback(view);

    }
    /**
     * Returns the date lastdays days before now as yyyy-MM-dd, in the default time zone. For
     * example, lastdays 0 gives today and lastdays 1 gives yesterday. Calendar.add rolls across
     * month and year ends, and a negative value moves forward.
     */
    private String getshijian(int lastdays) {
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd");
        Calendar Cal = Calendar.getInstance();
        Cal.setTime(new Date());
        Cal.add(Calendar.DAY_OF_MONTH, -lastdays);
        return dateformat1.format(Cal.getTime());
    }
}
