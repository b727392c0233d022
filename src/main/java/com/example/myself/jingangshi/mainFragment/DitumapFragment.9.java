package com.example.myself.jingangshi.mainFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.ditu.Gongxiaotu;
import com.example.myself.jingangshi.ditu.LopanDetailsThree;
import com.example.myself.jingangshi.model.QXBean;
import com.example.myself.jingangshi.model.ToatalwuBean;
import com.example.myself.jingangshi.model.TotalfujinBean;
import com.example.myself.jingangshi.model.TudiBean;
import com.example.myself.jingangshi.model.XiangmuBean;
import com.example.myself.jingangshi.tudi.TudiDetailsActivity;
import com.example.myself.jingangshi.utils.DoubleUtils;
import com.selnenia.common.utils.SPUtil;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * Map screen fragment that places project, nearby-land and land markers on the Baidu map and
 * builds their info windows. Each marker carries its bean in its extra bundle together with an int
 * "dituListenter" tag (1 to 4) that says which bean key was written.
 */
public class DitumapFragment extends Fragment {
    public BaiduMap mBaiduMap;
    public List<QXBean> getquyu;
    private Handler pHandler;
    private SimpleDateFormat format;
    ToatalwuBean.RowsBean rowsBean;
    ImageView total_wu_ico;
    TextView total_wu_ico2;

    private TextView qy_center;
    public LatLng target;

    //缓存区域项目信息
    private Map<String, ToatalwuBean.RowsBean> proMap = new HashMap<>();

    /**
     * Computed once when the fragment is created, so it does not advance while the fragment stays
     * alive. It is passed as the time argument to every nearby-land query.
     */
    private String ggsj = AppCache.getTimeNowLastYear() + "_";
    BaiduMap.OnMarkerClickListener onMarkerClickListener;

    /**
     * 楼盘以下
     */
    private View getInfoWindoView3(Marker marker, XiangmuBean.RowsBean rowsBean) {
        // Info window for a project marker. The "RowsBean3" key read in the click handlers must
        // match the key written in fugaitu3.
        LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.marker_xiangmu, null);
        final TextView zhoubian_details = (TextView) view.findViewById(R.id.zhoubian_details);
        LinearLayout zhoubian_details_ln = (LinearLayout) view.findViewById(R.id.zhoubian_details_ln);
        final TextView xingmu_biaoge_txt = (TextView) view.findViewById(R.id.xingmu_biaoge_txt);
        LinearLayout see_details = (LinearLayout) view.findViewById(R.id.see_details);
        TextView see_details_txt = (TextView) view.findViewById(R.id.see_details_txt);

        ImageView dialog_dismiss = (ImageView) view.findViewById(R.id.dialog_dismiss);
        dialog_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBaiduMap.hideInfoWindow();
            }
        });

        final WebView xingmu_web = (WebView) view.findViewById(R.id.xingmu_web);
        TextView qi_kaipan_name = (TextView) view.findViewById(R.id.total_wu_name2);
        TextView zhuang_tai_name = (TextView) view.findViewById(R.id.total_wu_name3);
        TextView total_zhoubian = (TextView) view.findViewById(R.id.total_zhoubian);

        // getZwkp is taken as epoch milliseconds. A zero value formats as the epoch date rather
        // than being blank.
        Date dt = new Date(rowsBean.getZwkp());

        SimpleDateFormat sdf =  new SimpleDateFormat("yyyy-MM-dd");
        String time_chuan = sdf.format(dt);
        total_zhoubian.setText(rowsBean.getTgm() + "-最新开盘:" + time_chuan);
        xingmu_biaoge_txt.setVisibility(View.GONE);
        //图表
        if (rowsBean.getWy() != null && rowsBean.getTgm() != null) {
            xingmu_web.setVisibility(View.VISIBLE);
            final String qk_month = rowsBean.getWy();
            Gongxiaotu gongxiaotu = Gongxiaotu.getInstance();
            gongxiaotu.tubiaoData(getContext(), qk_month, rowsBean.getTgm(), "statDate");
            gongxiaotu.setmData(new Gongxiaotu.MData() {
                @Override
                public void getdata(List<String>[] lists) {
                    // Turns the list's toString into a JavaScript array literal for the chart
                    // page, e.g. [Jan, Feb] becomes ['Jan','Feb']. Indexes 0 to 3 hold categories,
                    // supply, deal and average price, so the callback needs at least four lists.
                    StringBuilder s = new StringBuilder(lists[0] + "");
                    String categories = s.toString().replace(", ", "','").replace("[", "['").replace("]", "']");
                    String datagong = lists[1] + "";
                    String datacheng = lists[2] + "";
                    String junjia = lists[3] + "";
                    Gongxiaotu.getInstance().getWebSettings(xingmu_web, "供应面积", "成交面积", "成交均价", categories, datagong, datacheng, "单位：m²", "单位：元/m²", junjia);

                }
            });


        } else {
            xingmu_web.setVisibility(View.GONE);
            xingmu_biaoge_txt.setVisibility(View.VISIBLE);
        }
        // A non-positive average price leaves the text empty instead of showing 0元/㎡.
        if (rowsBean.getCjjj() > 0) {
            qi_kaipan_name.setText(rowsBean.getCjjj() +"元/㎡");
        } else {
            qi_kaipan_name.setText("");
        }
        zhuang_tai_name.setText("供销：" + rowsBean.getGyts() + "/" + rowsBean.getCjts() + "套");

        // The text and its container do the same thing, so a tap on either one opens the details.
        // The bean comes from the marker's extras, not from the method parameter, and tab 2 is set
        // before the activity starts.
        see_details_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBaiduMap.hideInfoWindow();

                Bundle extraInfo = marker.getExtraInfo();

                XiangmuBean.RowsBean rowsBean1 = (XiangmuBean.RowsBean) extraInfo.getSerializable("RowsBean3");

                ProjectApp.getInstance().setTabPosition(2);
                Intent intent = new Intent(getContext(), LopanDetailsThree.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("RowsBean3", rowsBean1);
                intent.putExtras(mBundle);
                startActivity(intent);

            }
        });
        see_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBaiduMap.hideInfoWindow();

                Bundle extraInfo = marker.getExtraInfo();

                XiangmuBean.RowsBean rowsBean1 = (XiangmuBean.RowsBean) extraInfo.getSerializable("RowsBean3");

                ProjectApp.getInstance().setTabPosition(2);
                Intent intent = new Intent(getContext(), LopanDetailsThree.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("RowsBean3", rowsBean1);
                intent.putExtras(mBundle);
                startActivity(intent);

            }
        });
        // Uses the rowsBean field, not this method's parameter, so the field must already be set
        // when this is tapped. The map is cleared first, so the circle and the reloaded markers
        // are the only overlays afterwards.
        zhoubian_details_ln.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除图片
                mBaiduMap.clear();
                LatLng likePoint = new LatLng(DitumapFragment.this.rowsBean.getLat(), DitumapFragment.this.rowsBean.getLng());
                // The zoom is truncated to an int, e.g. 15.7 becomes 15, so recentering can zoom
                // out slightly.
                int zoom = (int) mBaiduMap.getMapStatus().zoom;
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(likePoint)
                        .zoom(zoom)
                        .build();
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));

                drawDinweiCircle(DitumapFragment.this.rowsBean.getLat(), DitumapFragment.this.rowsBean.getLng());

                loadTotalwu2(DitumapFragment.this.rowsBean.getLng(), DitumapFragment.this.rowsBean.getLat(), "", DitumapFragment.this.rowsBean.getPid());
                //添加附近土地监控
                loadTotailtudi(DitumapFragment.this.rowsBean.getLng(), DitumapFragment.this.rowsBean.getLat(), "", ggsj, null);
                // Latitude is stored under "dingwei_time" and longitude under "dingwei_time2",
                // both as strings.
                SPUtil.getInstance().putString("dingwei_time", "" + DitumapFragment.this.rowsBean.getLat());
                SPUtil.getInstance().putString("dingwei_time2", "" + DitumapFragment.this.rowsBean.getLng());


            }
        });

        return view;
    }

    /**
     * 土地弹框
     */
    private View getInfoWindoView4(final Marker marker, TudiBean.RowsBean rowsBean) {
        // Info window for a land marker whose bean is stored under "RowsBean4". getZt must be
        // non-null, because it is compared with equals.
        LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.marker2, null);
        TextView zhoubian_details = (TextView) view.findViewById(R.id.zhoubian_details);
        final LinearLayout zhoubian_details_ln = (LinearLayout) view.findViewById(R.id.zhoubian_details_ln);
        ImageView dialog_dismiss = (ImageView) view.findViewById(R.id.dialog_dismiss);
        dialog_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBaiduMap.hideInfoWindow();
            }
        });
        TextView gp_time = (TextView) view.findViewById(R.id.gp_time);
        TextView cj_time = (TextView) view.findViewById(R.id.cj_time);
        TextView yijialv = (TextView) view.findViewById(R.id.yijialv);
        TextView ronggilv = (TextView) view.findViewById(R.id.ronggilv);
        String rjl = rowsBean.getRjl();

        ronggilv.setText("容积率:" + rjl);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        String startTime = format.format(new Date(rowsBean.getQsrq()));
        if (startTime != null) {
            // Traded land hides the listing time. The deal time is shown further down instead.
            if (rowsBean.getZt().equals("已交易")) {
                gp_time.setVisibility(View.GONE);

            } else {
                gp_time.setText("挂牌时间:" + startTime);

            }

        } else {
            gp_time.setText("--");
        }

        TextView total_zhoubian = (TextView) view.findViewById(R.id.total_zhoubian);
        total_zhoubian.setText(rowsBean.getTdbh() + "--" + rowsBean.getZt());

        LinearLayout see_details = (LinearLayout) view.findViewById(R.id.see_details);

        TextView total_wu_name2 = (TextView) view.findViewById(R.id.total_wu_name2);
        TextView total_wu_name3 = (TextView) view.findViewById(R.id.total_wu_name3);
        TextView total_wu_name4 = (TextView) view.findViewById(R.id.total_wu_name4);
        if (rowsBean.getZt().equals("挂牌中")) {


            // Prices above 10000 (万元) are shown in 亿元, e.g. 30000 becomes 3.0. Exactly 10000 stays
            // in 万元.
            if (rowsBean.getGpjg() > 10000) {
                double v = rowsBean.getGpjg() / 10000;
                String gpjj =v + "";
                total_wu_name3.setText("挂牌价:" + gpjj + "亿元");
                String timeDate = "";

                //开拍时间
                if (rowsBean.getJzrq() > 0) {
                    timeDate = DateFormatUtils.format(new Date(rowsBean.getJzrq()), "yyyy-MM-dd");
                    total_wu_name4.setText("将于" + timeDate + "开拍");
                } else {
                    total_wu_name4.setText(timeDate);
                }

            } else {
                total_wu_name3.setText(rowsBean.getGpjg() + "万元");
                String timeDate = "";

                //开拍时间
                if (rowsBean.getJzrq() > 0) {
                    timeDate = DateFormatUtils.format(new Date(rowsBean.getJzrq()), "yyyy-MM-dd");
                    total_wu_name4.setText("将于" + timeDate + "开拍");
                } else {
                    total_wu_name4.setText(timeDate);
                }
            }
        } else {
            if (rowsBean.getZt().equals("已交易")) {
                cj_time.setText("成交时间:" + format.format(new Date(rowsBean.getCjsj())));

                // getYjl is a ratio, e.g. 1.235 shows 23.5%. Exactly 1 shows 0%, and anything
                // below 1 hides the line.
                if (rowsBean.getYjl() - 1 > 0) {
                    yijialv.setText("溢价率:" + String.format("%.1f", ((rowsBean.getYjl() - 1) * 100)) + "%");
                    yijialv.setVisibility(View.VISIBLE);
                } else if (rowsBean.getYjl() == 1) {
                    yijialv.setText("溢价率：0" + "%");
                    yijialv.setVisibility(View.VISIBLE);
                } else {
                    yijialv.setVisibility(View.GONE);
                }
                //楼面价
                DoubleUtils.divide(rowsBean.getCjjg() * 10000, rowsBean.getJrzjm());

                if (rowsBean.getGpjg() > 10000) {
                    double v1 = rowsBean.getGpjg() / 10000;
                    total_wu_name2.setText(rowsBean.getSjzpdw() + " ");
                    total_wu_name3.setText(String.format("%.1f", v1) + "亿拿地");
                    total_wu_name4.setText("   楼面:" + String.format("%.0f", rowsBean.getLmdj()) + "元/m²");
                } else {
                    total_wu_name2.setText(rowsBean.getSjzpdw() + " ");
                    total_wu_name3.setText(rowsBean.getCjjg() + "亿拿地");
                    total_wu_name4.setText("   楼面:" + String.format("%.0f", rowsBean.getLmdj()) + "元/m²");
                }
            } else {
                total_wu_name3.setText("挂牌:" + rowsBean.getGpjg() + "万元");
            }
        }
        see_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBaiduMap.hideInfoWindow();
                Bundle extraInfo = marker.getExtraInfo();
                TudiBean.RowsBean rowsBean1 = (TudiBean.RowsBean) extraInfo.getSerializable("RowsBean4");

                ProjectApp.getInstance().setTabPosition(2);
                Intent intent = new Intent(getContext(), TudiDetailsActivity.class);
                intent.putExtra("Tudi_id", rowsBean1.getId() + "");
                startActivity(intent);

            }
        });
        // Recenters before clearing. The land id is passed on to the land query, and no project id
        // is passed to loadTotalwu2. total_wu_ico2 refers to the icon created by the latest
        // fugaifujin or fugaifujin3 call.
        zhoubian_details_ln.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle extraInfo = marker.getExtraInfo();
                TudiBean.RowsBean rowsBean1 = (TudiBean.RowsBean) extraInfo.getSerializable("RowsBean4");
                LatLng likePoint = new LatLng(rowsBean1.getZxlat(), rowsBean1.getZxlng());

                int zoom = (int) mBaiduMap.getMapStatus().zoom;

                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(likePoint)
                        .zoom(zoom)
                        .build();
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
                total_wu_ico2.setSelected(true);
                //删除图片
                mBaiduMap.clear();

                drawDinweiCircle(rowsBean1.getZxlat(), rowsBean1.getZxlng());

                loadTotalwu2(rowsBean1.getZxlng(), rowsBean1.getZxlat(), "", null);

                loadTotailtudi(rowsBean1.getZxlng(), rowsBean1.getZxlat(), "", ggsj, rowsBean1.getId());

            }
        });

        return view;
    }

    /**
     * 楼盘覆盖图
     */
    private void fugaitu(ToatalwuBean.RowsBean rowsBeans, double longitude, double latitude, boolean isOpen) {
        // If the fragment is detached, getContext cannot inflate the marker view, so the method
        // stops here.
        if (getActivity() == null) return;

        // proMap must hold an entry under this getTgm name. Otherwise rowsBean is null and the
        // code below throws.
        ToatalwuBean.RowsBean rowsBean = proMap.get(rowsBeans.getTgm());

        LinearLayout views = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.marker3, null);
        // This local hides the total_wu_ico field, so the field keeps the icon from the latest
        // fugaitu3 call.
        ImageView total_wu_ico = (ImageView) views.findViewById(R.id.total_wu_ico);
        RelativeLayout rl_marker = (RelativeLayout) views.findViewById(R.id.rl_marker);

        // With isOpen the marker is highlighted unconditionally. Without it, the marker is
        // highlighted only when the given coordinates equal the bean's exactly (double ==), e.g.
        // when both were taken from the same bean.
        if (isOpen) {
            total_wu_ico.setSelected(true);
            qy_center.setText(rowsBean.getTgm());
            SPUtil.getInstance().putString("backup_lat", "" + latitude);
            SPUtil.getInstance().putString("backup_lng", "" + longitude);
        } else {
            if (longitude == rowsBean.getLng() && latitude == rowsBean.getLat()) {
                total_wu_ico.setSelected(true);
                qy_center.setText(rowsBean.getTgm());
                SPUtil.getInstance().putString("backup_lat", "" + latitude);
                SPUtil.getInstance().putString("backup_lng", "" + longitude);
            }
        }
        //定位点经纬度
        LatLng point = new LatLng(rowsBean.getLat(), rowsBean.getLng());
        //定义Marker覆盖物的图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(views);
        Bundle extraInfo = new Bundle();
        extraInfo.putSerializable("RowsBean", rowsBean);
        extraInfo.putInt("dituListenter", 2);
        //在地图上添加Marker，并显示

        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .extraInfo(extraInfo)
                .icon(bitmap).zIndex(9);
        // Project markers use zIndex 9 and land markers use 11, so land markers are drawn on top
        // where they overlap.
        Marker marker = (Marker) mBaiduMap.addOverlay(option);
        marker.setExtraInfo(extraInfo);

        // The bounds hold a single point, so the camera centers on the passed latitude/longitude,
        // not necessarily on the marker. Every call moves the camera.
        LatLngBounds.Builder f = new LatLngBounds.Builder();
        f.include(new LatLng(latitude, longitude));
        MapStatusUpdate s = MapStatusUpdateFactory.newLatLngBounds(f.build());
        mBaiduMap.setMapStatus(s);

        // Every call registers the same shared listener again, so the last call's registration is
        // the one in effect.
        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);

    }

    /**
     * Places a nearby-land marker tagged 1 under "RowsBean2". The highlight and center-label rules
     * are the same as in fugaitu, using the land's center coordinates.
     */
    private void fugaifujin(TotalfujinBean.RowsBean rowsBeans, double longitude, double latitude, boolean isOpen) {
        if (getActivity() == null) return;

        LinearLayout views = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.marker_tudi, null);
        total_wu_ico2 = (TextView) views.findViewById(R.id.total_wu_ico);
        if (isOpen) {
            total_wu_ico2.setSelected(true);
            qy_center.setText(rowsBeans.getTdbh());
            SPUtil.getInstance().putString("backup_lat", "" + latitude);
            SPUtil.getInstance().putString("backup_lng", "" + longitude);
        } else {
            if (longitude == rowsBeans.getZxlng() && latitude == rowsBeans.getZxlat()) {
                total_wu_ico2.setSelected(true);
                qy_center.setText(rowsBeans.getTdbh());
                SPUtil.getInstance().putString("backup_lat", "" + latitude);
                SPUtil.getInstance().putString("backup_lng", "" + longitude);
            }
        }

        //定位点经纬度
        LatLng point = new LatLng(rowsBeans.getZxlat(), rowsBeans.getZxlng());
        //定义Marker覆盖物的图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(views);
        Bundle extraInfo = new Bundle();
        extraInfo.putSerializable("RowsBean2", rowsBeans);
        extraInfo.putInt("dituListenter", 1);
        //在地图上添加Marker，并显示

        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .extraInfo(extraInfo)
                .icon(bitmap).zIndex(11);
        Marker marker = (Marker) mBaiduMap.addOverlay(option);
        marker.setExtraInfo(extraInfo);

        LatLngBounds.Builder f = new LatLngBounds.Builder();
        f.include(new LatLng(latitude, longitude));
        MapStatusUpdate s = MapStatusUpdateFactory.newLatLngBounds(f.build());
        mBaiduMap.setMapStatus(s);

        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);

    }

    /**
     * 项目覆盖图
     */
    private void fugaitu3(XiangmuBean.RowsBean rowsBeans, double longitude, double latitude) {
        // Places a project marker tagged 3 and then opens its details directly.
        if (getActivity() == null) return;

        LinearLayout views = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.marker3, null);
        total_wu_ico = (ImageView) views.findViewById(R.id.total_wu_ico);
        if (longitude == rowsBeans.getLng() && latitude == rowsBeans.getLat()) {
            total_wu_ico.setSelected(true);
            qy_center.setText(rowsBeans.getTdbh());
            SPUtil.getInstance().putString("backup_lat", "" + latitude);
            SPUtil.getInstance().putString("backup_lng", "" + longitude);
        }

        LatLng point = new LatLng(rowsBeans.getLat(), rowsBeans.getLng());
        //定义Marker覆盖物的图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(views);
        Bundle extraInfo = new Bundle();
        extraInfo.putSerializable("RowsBean3", rowsBeans);
        extraInfo.putInt("dituListenter", 3);
        //在地图上添加Marker，并显示

        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .extraInfo(extraInfo)
                .icon(bitmap).zIndex(9);
        Marker marker = ((Marker) mBaiduMap.addOverlay(option));
        marker.setExtraInfo(extraInfo);

        LatLngBounds.Builder f = new LatLngBounds.Builder();
        f.include(new LatLng(latitude, longitude));
        MapStatusUpdate s = MapStatusUpdateFactory.newLatLngBounds(f.build());
        mBaiduMap.setMapStatus(s);

        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);

        // 直接触发marker点击，显示详情
        onMarkerClickListener.onMarkerClick(marker);
    }

    /**
     * 土地覆盖图
     */
    private void fugaifujin3(TudiBean.RowsBean rowsBeans, double longitude, double latitude) {
        // Places a land marker tagged 4 and then opens its details directly, like fugaitu3.
        if (getActivity() == null) return;

        LinearLayout views = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.marker_tudi, null);
        total_wu_ico2 = (TextView) views.findViewById(R.id.total_wu_ico);
        if (longitude == rowsBeans.getZxlng() && latitude == rowsBeans.getZxlat()) {
            total_wu_ico2.setSelected(true);
            qy_center.setText(rowsBeans.getTdbh());
            SPUtil.getInstance().putString("backup_lat", "" + latitude);
            SPUtil.getInstance().putString("backup_lng", "" + longitude);
        }


        //定位点经纬度
        LatLng point = new LatLng(rowsBeans.getZxlat(), rowsBeans.getZxlng());
        //定义Marker覆盖物的图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(views);
        Bundle extraInfo = new Bundle();
        extraInfo.putSerializable("RowsBean4", rowsBeans);
        extraInfo.putInt("dituListenter", 4);
        //在地图上添加Marker，并显示

        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .extraInfo(extraInfo)
                .icon(bitmap).zIndex(11);
        Marker marker = ((Marker) mBaiduMap.addOverlay(option));
        marker.setExtraInfo(extraInfo);

        LatLngBounds.Builder f = new LatLngBounds.Builder();
        f.include(new LatLng(latitude, longitude));
        MapStatusUpdate s = MapStatusUpdateFactory.newLatLngBounds(f.build());
        mBaiduMap.setMapStatus(s);

        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);

        // 直接触发marker点击，显示详情
        onMarkerClickListener.onMarkerClick(marker);

    }


    /**
     * 初始化区域数据
     */
    private void inintquyu(int item) {
        // Shares the list held in AppCache.mQxbean. pHandler must be created before this runs, and
        // it receives message 1.
        getquyu = AppCache.mQxbean;
        pHandler.sendEmptyMessage(1);
    }
}
