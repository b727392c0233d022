package com.example.myself.jingangshi.mainFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.adapter.TudiDetailsAdapter;
import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.ditu.Gongxiaotu;
import com.example.myself.jingangshi.ditu.LopanDetails;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.ToatalwuBean;
import com.example.myself.jingangshi.model.TotalfujinBean;
import com.example.myself.jingangshi.tudi.TudiDetailsActivity;
import com.example.myself.jingangshi.utils.DoubleUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selnenia.common.utils.SPUtil;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * 地图fg
 */
public class DitumapFragment extends Fragment {
    public BaiduMap mBaiduMap;
    /**
     * mRadius is sent as the radius for every nearby land request.
     */
    public int mRadius = 2500;
    public LatLng target;
    TextView total_wu_ico2;
    /**
     * Both fields are computed once, when the fragment is created.
     */
    private String ggsj = AppCache.getTimeNowLastYear() + "_";
    private String year = AppCache.getTimeNowLastYear();
    private TudiDetailsAdapter tudiDetailsAdapterr;
    private TextView qy_dknum;
    private List<ToatalwuBean.RowsBean> rows;
    private ArrayList<TotalfujinBean.RowsBean> all_tudi;
    private SimpleDateFormat format;

    /**
     * 加载总的附近土地
     */
    private void loadTotailtudi(final double longitude, final double latitude, String jyfs, String ggsj, final Integer tdid) {

        // The request is centred on longitude and latitude and uses mRadius as the radius.
        // tag(this) lets OkGo cancel it by this fragment's tag.
        OkGo.<TotalfujinBean>get(Constants.BASE_URL + Constants.SHOWTUDILOUPAN)
                .tag(this)
                .params("zxlng", longitude)
                .params("zxlat", latitude)
                .params("radius", mRadius)
                .params("terminal", "android_0.1")
                .params("prePageNum", 100)
                .params("pageNum", 1)
                .params("ggsj", year + "_")
                .params("ydxz", jyfs)
                .execute(new JsonCallback<TotalfujinBean>() {
                    @Override
                    public void onSuccess(Response<TotalfujinBean> response) {
                        TotalfujinBean bean = response.body();
                        // all_tudi is emptied before the null check, so a reply with no body still
                        // clears the list held here. The adapter only gets the list again when
                        // rows are present.
                        all_tudi.clear();
                        if (bean == null) {
                            return;
                        }

                        // dismissLP and the redraw run only once a body has arrived. A failed
                        // request leaves the current overlays and the count label as they are.
                        dismissLP();
                        //自定义定位图标
                        BitmapDescriptor dw = BitmapDescriptorFactory.fromResource(R.mipmap.ic_baidu2);
                        // LatLng takes latitude first, but this method receives longitude first.
                        // Swapping them here would move the centre marker.
                        LatLng llA = new LatLng(latitude, longitude);
                        MarkerOptions oA;
                        //绘制总组件的覆盖物
                        oA = new MarkerOptions().position(llA).icon(dw);
                        mBaiduMap.addOverlay(oA);
                        List<TotalfujinBean.RowsBean> rows = bean.getRows();
                        // The label shows the total reported by the server, not rows.size(). Only
                        // page 1 is requested, with prePageNum 100.
                        if (bean.getTotal() > 0) {
                            qy_dknum.setText(bean.getTotal() + "宗");
                        } else {
                            qy_dknum.setText("0宗");
                        }
                        if (rows != null) {
                            // The circle around the centre is drawn here. The move variant below
                            // does not draw it.
                            drawDinweiCircle(latitude, longitude);
                            for (int i = 0; i < rows.size(); i++) {
                                TotalfujinBean.RowsBean adapterlist = rows.get(i);

                                //绘制地块边界
                                initDikuaibianjie(adapterlist);
                                all_tudi.add(adapterlist);
                                // Only the row whose id matches tdid is passed true. When tdid is
                                // null, every row is passed false.
                                if (tdid != null && tdid == rows.get(i).getId()) {
                                    fugaifujin(adapterlist, longitude, latitude, true);
                                } else {
                                    fugaifujin(adapterlist, longitude, latitude, false);
                                }

                            }

                            // The adapter is always given the same all_tudi instance, which is
                            // refilled in place.
                            tudiDetailsAdapterr.setList(all_tudi);
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        super.onError(response);
                        // Errors are only logged and the refresh flag is reset. The map and
                        // all_tudi keep their previous state.
                        Log.e("错误的", response.message() + response.getException() + response.toString());
                        ProjectApp.getInstance().setRefreshShopCart(false);
                    }
                });
    }

    /**
     * This sends the same request as loadTotailtudi but skips drawCircle. ggsj is sent as the
     * field year followed by an underscore.
     */
    private void loadTotailtudimove(final double longitude, final double latitude, String jyfs, String ggsj, final Integer tdid) {

        Log.e("查看的时间数据122", "查看的时间3：" + year);

        OkGo.<TotalfujinBean>get(Constants.BASE_URL + Constants.SHOWTUDILOUPAN)
                .tag(this)
                .params("zxlng", longitude)
                .params("zxlat", latitude)
                .params("radius", mRadius)
                .params("terminal", "android_0.1")
                .params("prePageNum", 100)
                .params("pageNum", 1)
                .params("ggsj", year + "_")
                .params("ydxz", jyfs)
                .execute(new JsonCallback<TotalfujinBean>() {
                    @Override
                    public void onSuccess(Response<TotalfujinBean> response) {
                        TotalfujinBean bean = response.body();
                        all_tudi.clear();
                        if (bean == null) {
                            return;
                        }
                        dismissLP();
                        //自定义定位图标
                        BitmapDescriptor dw = BitmapDescriptorFactory.fromResource(R.mipmap.ic_baidu2);
                        LatLng llA = new LatLng(latitude, longitude);
                        MarkerOptions oA;
                        //绘制总组件的覆盖物
                        oA = new MarkerOptions().position(llA).icon(dw);
                        mBaiduMap.addOverlay(oA);
                        List<TotalfujinBean.RowsBean> rows = bean.getRows();
                        if (bean.getTotal() > 0) {
                            qy_dknum.setText(bean.getTotal() + "宗");
                        } else {
                            qy_dknum.setText("0宗");
                        }
                        if (rows != null) {
                            for (int i = 0; i < rows.size(); i++) {
                                TotalfujinBean.RowsBean adapterlist = rows.get(i);
                                //绘制地块边界
                                initDikuaibianjie(adapterlist);
                                all_tudi.add(adapterlist);
                                if (tdid != null && tdid == rows.get(i).getId()) {
                                    fugaifujin(adapterlist, longitude, latitude, true);
                                } else {
                                    fugaifujin(adapterlist, longitude, latitude, false);
                                }

                            }

                            tudiDetailsAdapterr.setList(all_tudi);
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        super.onError(response);
                        Log.e("错误的", response.message() + response.getException() + response.toString());
                        ProjectApp.getInstance().setRefreshShopCart(false);
                    }
                });
    }

    /**
     * 点击地图 覆盖物详情点击事件
     */
    private View getInfoWindoView(final Marker marker, TotalfujinBean.RowsBean object) {
        // The layout is inflated with a null root because the view is returned to be shown as the
        // map's info window.
        LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.marker2, null);
        ImageView dialog_dismiss = (ImageView) view.findViewById(R.id.dialog_dismiss);
        dialog_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaiduMap.hideInfoWindow();
            }
        });
        //地块周边
        TextView zhoubian_details = (TextView) view.findViewById(R.id.zhoubian_details);
        LinearLayout zhoubian_details_ln = (LinearLayout) view.findViewById(R.id.zhoubian_details_ln);
        LinearLayout see_details = (LinearLayout) view.findViewById(R.id.see_details);
        TextView total_wu_name2 = (TextView) view.findViewById(R.id.total_wu_name2);
        TextView total_wu_name3 = (TextView) view.findViewById(R.id.total_wu_name3);
        TextView total_wu_name4 = (TextView) view.findViewById(R.id.total_wu_name4);
        TextView total_zhoubian = (TextView) view.findViewById(R.id.total_zhoubian);
        TextView ggsj_txt = (TextView) view.findViewById(R.id.gp_time);
        TextView time2 = (TextView) view.findViewById(R.id.cj_time);
        TextView cj_yjl = (TextView) view.findViewById(R.id.yijialv);
        TextView cj_lmdj = (TextView) view.findViewById(R.id.ronggilv);

        //容积率
        String raly = "";
        String rjl = object.getRjl();
        raly = "容积率:" + rjl;
        cj_lmdj.setText(raly);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // qsrq is read as epoch milliseconds. Rows that have been traded hide the listing date
        // instead of showing it.
        Date date = new Date(object.getQsrq());
        String psbabenNameStr = simpleDateFormat.format(date);
        if (psbabenNameStr != null) {
            if (object.getZt().equals("已交易")) {
                ggsj_txt.setVisibility(View.GONE);
            } else {
                ggsj_txt.setText("挂牌时间:" + psbabenNameStr);
            }
        } else {
            ggsj_txt.setText("--");
        }

        // crmj is divided by 10000 and shown with one decimal, e.g. 25340 becomes 2.5万方.
        total_zhoubian.setText("[" + object.getYdxz() + ";" + String.format("%.1f", object.getCrmj() / 10000.0) + "万方]" + object.getTdbh() + " " + object.getZt());

        if (object.getZt().equals("挂牌中")) {
            // gpjg above 10000 is divided by 10000 and shown as 亿元 with no fixed decimals, e.g.
            // 15000 becomes 1.5亿元. A value of exactly 10000 stays in 万元.
            if (object.getGpjg() > 10000) {
                double v = object.getGpjg() / 10000.0;
                total_wu_name3.setText("挂牌价:" + v + "亿元");
                // Only a positive jzrq counts as an auction date. Zero or a negative value clears
                // the text.
                if (object.getJzrq() > 0) {
                    String s = DateFormatUtils.format(new Date(object.getJzrq()), "yyyy-MM-dd");
                    total_wu_name4.setText("将于" + s + "开拍");
                } else {
                    total_wu_name4.setText("");
                }
            } else {
                total_wu_name3.setText(object.getGpjg() + "万元");
                if (object.getJzrq() > 0) {
                    String s = DateFormatUtils.format(new Date(object.getJzrq()), "yyyy-MM-dd");
                    total_wu_name4.setText("将于" + s + "开拍");
                } else {
                    total_wu_name4.setText("");
                }
            }

        } else if (object.getZt().equals("已交易")) {
            //交易完成
            //成交时间
            time2.setText("成交时间:" + simpleDateFormat.format(new Date(object.getCjsj())));
            Log.e("溢价率", object.getYjl() + "");
            //溢价率
            if (object.getYjl() - 1 > 0) {
                cj_yjl.setText("溢价率:" + String.format("%.1f", ((object.getYjl() - 1) * 100)) + "%");
                cj_yjl.setVisibility(View.VISIBLE);
            } else if ((object.getYjl() - 1) == 0) {
                cj_yjl.setText("溢价率:0%");
                cj_yjl.setVisibility(View.VISIBLE);
            } else {
                cj_yjl.setVisibility(View.GONE);
            }
            //建筑面积
            DoubleUtils.divide(object.getCjjg() * 10000.0, object.getJrzjm());
            if (object.getGpjg() > 10000) {
                double v = object.getGpjg() / 10000.0;

                total_wu_name2.setText(object.getSjzpdw() + " ");
                total_wu_name3.setText(String.format("%.1f", (v)) + "亿拿地");
                total_wu_name4.setText(  "   楼面:" + String.format("%.0f", (object.getLmdj())) + "元/m²");
            } else {
                total_wu_name2.setText(object.getSjzpdw() + " ");

                total_wu_name3.setText(object.getCjjg() + "亿拿地");
                total_wu_name4.setText(  "   楼面:" + String.format("%.0f", (object.getLmdj())) + "元/m²");
            }

        } else {
            total_wu_name3.setText("挂牌:" + object.getGpjg() + "万元");
        }
        see_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBaiduMap.hideInfoWindow();
                // The marker's extra info must hold a TotalfujinBean.RowsBean under the key
                // RowsBean2. getInfoWindoView2 reads the key RowsBean instead.
                TotalfujinBean.RowsBean rowsBean = (TotalfujinBean.RowsBean) marker.getExtraInfo().getSerializable("RowsBean2");
                // The tab position is set to 2 before the details screen is started.
                ProjectApp.getInstance().setTabPosition(2);
                Intent intent = new Intent(getContext(), TudiDetailsActivity.class);
                intent.putExtra("Tudi_id", rowsBean.getId() + "");
                startActivity(intent);
            }
        });
        zhoubian_details_ln.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TotalfujinBean.RowsBean rowsBean = (TotalfujinBean.RowsBean) marker.getExtraInfo().getSerializable("RowsBean2");
                LatLng pt = new LatLng(rowsBean.getZxlat(), rowsBean.getZxlng());
                // The zoom is truncated to an int, so re-centring drops the fraction, e.g. 15.7
                // becomes 15.
                int zoom = (int) mBaiduMap.getMapStatus().zoom;
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(pt).zoom(zoom).build()));

                total_wu_ico2.setSelected(true);
                // clear removes every overlay, including the circle, so the circle must be drawn
                // after it. The centre marker comes back when loadTotailtudi succeeds.
                mBaiduMap.clear();
                //覆盖物跟着屏幕中心点走
                drawDinweiCircle(rowsBean.getZxlat(), rowsBean.getZxlng());
                //加载土地总数 放到附近土地上面请求
                loadTotalwu2(rowsBean.getZxlng(), rowsBean.getZxlat(), "", null);
                // The clicked land id is passed as tdid, so its row is drawn with the true flag.
                loadTotailtudi(rowsBean.getZxlng(), rowsBean.getZxlat(), "", ggsj, rowsBean.getId());
            }
        });
        return view;
    }

    /**
     * 点击地图 覆盖物详情点击事件
     */
    private View getInfoWindoView2(final Marker marker, ToatalwuBean.RowsBean object) {

        LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.marker_xiangmu, null);
        //地块周边
        TextView zhoubian_details = (TextView) view.findViewById(R.id.zhoubian_details);
        LinearLayout zhoubian_details_ln = (LinearLayout) view.findViewById(R.id.zhoubian_details_ln);
        LinearLayout see_details = (LinearLayout) view.findViewById(R.id.see_details);
        TextView xingmu_biaoge_txt = (TextView) view.findViewById(R.id.xingmu_biaoge_txt);
        TextView see_details_txt = (TextView) view.findViewById(R.id.see_details_txt);
        ImageView dialog_dismiss = (ImageView) view.findViewById(R.id.dialog_dismiss);
        dialog_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaiduMap.hideInfoWindow();
            }
        });
        TextView total_wu_name2 = (TextView) view.findViewById(R.id.total_wu_name2);
        WebView xingmu_web = (WebView) view.findViewById(R.id.xingmu_web);

        TextView total_wu_name3 = (TextView) view.findViewById(R.id.total_wu_name3);
        TextView total_zhoubian = (TextView) view.findViewById(R.id.total_zhoubian);


        // zwkp is read as epoch milliseconds. A value of 0 formats as the epoch day in the device
        // time zone.
        Date date = new Date(object.getZwkp());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format1 = simpleDateFormat.format(date);

        total_zhoubian.setText(object.getTgm() + "-最新开盘:" + format1);


        total_wu_name3.setText("供销：" + object.getGyts() + "/" + object.getCjts() + "套");

        // The web view is made visible first and is hidden again in the else branch when wy or tgm
        // is null.
        xingmu_web.setVisibility(View.VISIBLE);
        if (object.getWy() != null && object.getTgm() != null) {
            xingmu_biaoge_txt.setVisibility(View.GONE);
            // Gongxiaotu is a shared instance. The listener is set after tubiaoData is called, and
            // it draws into this xingmu_web when it fires.
            Gongxiaotu gongxiaotu = Gongxiaotu.getInstance();
            gongxiaotu.tubiaoData(getContext(), object.getWy(), object.getTgm(), "statDate");
            gongxiaotu.setmData(new Gongxiaotu.MData() {
                @Override
                public void getdata(List<String>[] datawu) {

                    // datawu[0] is turned into a quoted JavaScript array from its List.toString
                    // form, e.g. [a, b] becomes ['a','b']. datawu[1] to datawu[3] are passed in
                    // their plain toString form. The callback expects at least four lists.
                    String str1 = datawu[0] + "";
                    String replace = str1.replace(", ", "','");

                    String replace2 = replace.replace("[", "['");
                    String replace3 = replace2.replace("]", "']");

                    String str2 = datawu[1] + "";
                    String str3 = datawu[2] + "";
                    String str4 = datawu[3] + "";

                    String str5 = "单位：元/m²";

                    Gongxiaotu.getInstance().getWebSettings(xingmu_web, "供应面积", "成交面积", "成交均价", replace3, str2, str3, "单位：m²", str5, str4);
                }
            });


        } else {
            xingmu_biaoge_txt.setVisibility(View.VISIBLE);
            xingmu_web.setVisibility(View.GONE);
        }
        // The average deal price is shown only when it is positive. Otherwise the text is cleared.
        if (object.getCjjj() > 0) {
            total_wu_name2.setText(object.getCjjj() + "元/㎡");
        } else {
            total_wu_name2.setText("");
        }

        // Both the text and its container open LopanDetails with the whole row, passed as a
        // Serializable under RowsBean.
        see_details_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBaiduMap.hideInfoWindow();
                ToatalwuBean.RowsBean rowsBean = (ToatalwuBean.RowsBean) marker.getExtraInfo().getSerializable("RowsBean");
                ProjectApp.getInstance().setTabPosition(2);
                Intent intent = new Intent(getContext(), LopanDetails.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("RowsBean", rowsBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        see_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBaiduMap.hideInfoWindow();
                ToatalwuBean.RowsBean rowsBean = (ToatalwuBean.RowsBean) marker.getExtraInfo().getSerializable("RowsBean");
                ProjectApp.getInstance().setTabPosition(2);
                Intent intent = new Intent(getContext(), LopanDetails.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("RowsBean", rowsBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        zhoubian_details_ln.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToatalwuBean.RowsBean rowsBean = (ToatalwuBean.RowsBean) marker.getExtraInfo().getSerializable("RowsBean");
                LatLng pt = new LatLng(rowsBean.getLat(), rowsBean.getLng());
                int zoom = (int) mBaiduMap.getMapStatus().zoom;
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(pt).zoom(zoom).build()));

                mBaiduMap.clear();
                total_wu_ico2.setSelected(true);
                //覆盖物跟着屏幕中心点走
                drawDinweiCircle(rowsBean.getLat(), rowsBean.getLng());
                //加载土地总数 放到附近土地上面请求
                loadTotalwu2(rowsBean.getLng(), rowsBean.getLat(), "", rowsBean.getPid());
                // tdid is null here, so no land row is flagged. The project is identified by
                // passing pid to loadTotalwu2 instead.
                loadTotailtudi(rowsBean.getLng(), rowsBean.getLat(), "", ggsj, null);

                // The latitude is stored under dingwei_time and the longitude under dingwei_time2,
                // both as strings.
                SPUtil.getInstance().putString("dingwei_time", rowsBean.getLat() + "");
                SPUtil.getInstance().putString("dingwei_time2", rowsBean.getLng() + "");
            }
        });
        return view;
    }
}
