package com.example.myself.jingangshi.mainFragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.adapter.ChcityRecyclerViewAdapter;
import com.example.myself.jingangshi.adapter.QyXMDetailsAdapter;
import com.example.myself.jingangshi.adapter.TabRecyclerViewShenAdapter;
import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.QXBean;
import com.example.myself.jingangshi.model.Search_allBean;
import com.example.myself.jingangshi.model.TabBean;
import com.example.myself.jingangshi.model.ToatalwuBean;
import com.example.myself.jingangshi.model.XiangmuBean;
import com.example.myself.jingangshi.utils.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selnenia.common.utils.SPUtil;
import com.selnenia.widget.toast.RxToast;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Map screen on a Baidu map. It handles search results returned to this fragment, draws project
 * markers with summary totals, and hosts the province/city picker popup.
 */
public class DitumapFragment extends Fragment {
    public BaiduMap mBaiduMap;
    public TextView tv_city_name;
    private TextView xiaoshou_paihang;
    private TextView xiaoshou_paihang2;
    private TextView xiaoshou_paihang3;
    private TextView xiaoshou_paihang4;
    private TextView xiaoshou_paihang5;
    public LatLng ll = null;
    LatLng ll2 = null;                       //声明百度地图中心点
    /**
     * Default selected-city centre. It is replaced when a city is picked from the popup.
     */
    private double xz_latitude = 32.06465288561847;
    private double xz_longitude = 118.80242172124585;
    private TextView place_details;
    private QyXMDetailsAdapter qyXMDetailsAdapter;
    ChcityRecyclerViewAdapter chcityRecyclerViewAdapter;//item_city_chooseall
    private List<ToatalwuBean.RowsBean> rows;
    private int zongcj;
    private int zonggyts;
    private long zonggy;
    private long zongcjmj;
    private TextView qx_num;
    private TextView qx_qx;
    private TextView qx_zgy;
    private TextView qx_zxs;
    private TextView qx_sxl;
    private TextView qiye_details;
    private String newname;
    int cityID;

    private PopupWindow mPopupWindow;
    /**
     * Time filter sent with land queries: last year followed by "_". year holds the same value
     * without the suffix.
     */
    private String ggsj = AppCache.getTimeNowLastYear() + "_";
    private String year = AppCache.getTimeNowLastYear();
    private SimpleDateFormat format;
    private boolean islock;
    private boolean isLockZong;
    List<QXBean> listShen;
    private ArrayList<TabBean> tabBeans;
    public LatLng target;
    private TextView qy_center;
    private DecimalFormat df;

    /**
     * Only request code 0 with non-null data is handled. The result code picks the payload:
     * RESULT_OK carries a Search_allBean, 112 a second bean for land data, 113 an enterprise name,
     * and 115 raw longitude/latitude strings.
     */
    @TargetApi(Build.VERSION_CODES.N)
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0 && data != null) {
            place_details.setVisibility(View.VISIBLE);
            qiye_details.setVisibility(View.GONE);
            if (Activity.RESULT_OK == resultCode) {
                isLockZong = true;
                Search_allBean search_allBean = (Search_allBean) data.getSerializableExtra("search_allBean");
                mBaiduMap.clear();
                if (search_allBean != null) {
                    // UpDate takes (latitude, longitude), but loadTotalwu, loadTotailtudi and
                    // baidufugaiwu take (longitude, latitude). Keep the argument order when
                    // editing these calls.
                    UpDate(search_allBean.getLat(), search_allBean.getLng());
                    loadTotalwu(search_allBean.getLng(), search_allBean.getLat());
                    qy_center.setText("lat:" + search_allBean.getLat() + ",lng:" + search_allBean.getLng());
                }
            }
            if (112 == resultCode) {
                isLockZong = true;
                qiye_details.setVisibility(View.GONE);
                place_details.setVisibility(View.VISIBLE);
                Search_allBean search_allBean = (Search_allBean) data.getSerializableExtra("search_allBean2");
                search_allBean.getName();
                if (search_allBean != null) {

                    qy_center.setText("lat:" + search_allBean.getLat() + ",lng:" + search_allBean.getLng());
                    UpDate(search_allBean.getLat(), search_allBean.getLng());
                    loadTotailtudi(search_allBean.getLng(), search_allBean.getLat(), "", ggsj, null);
                }
            }
            if (113 == resultCode) {
                // The "企业:" prefix is stripped so that only the bare name is sent as the qy query
                // parameter. The five ranking labels are cleared first so values from the previous
                // enterprise are not shown while the new ones load.
                newname = data.getStringExtra("search_qiye").replace("企业:", "");
                xiaoshou_paihang.setText("");
                xiaoshou_paihang2.setText("");
                xiaoshou_paihang3.setText("");
                xiaoshou_paihang4.setText("");
                xiaoshou_paihang5.setText("");
                zonghepaigang(newname);
                paihangMessage();
                showqiyeMessage(newname);
            }
            if (115 == resultCode) {
                islock = true;
                isLockZong = true;
                qiye_details.setVisibility(View.GONE);
                place_details.setVisibility(View.VISIBLE);
                String alljd = data.getStringExtra("search_allBean3");
                String alltd = data.getStringExtra("search_allBean4");
                mBaiduMap.clear();
                if (alljd != null && alltd != null && !TextUtils.isEmpty(alljd)) {
                    // alltd is used as latitude and alljd as longitude throughout this branch.
                    // This guard covers only the label text.
                    qy_center.setText("lat：" + (Double.parseDouble(alltd)) + "lng：" + Double.parseDouble(alljd));
                }
                UpDate(Double.parseDouble(alltd), Double.parseDouble(alljd));
                loadTotalwu(Double.parseDouble(alljd), Double.parseDouble(alltd));
                loadTotailtudi(Double.parseDouble(alljd), Double.parseDouble(alltd), "", ggsj, null);

                baidufugaiwu(Double.parseDouble(alljd), Double.parseDouble(alltd));

            }


        }
    }

    /**
     * Loads the projects of one enterprise for last year's time filter ("year_") and lays them out
     * on the map. A null body leaves the screen untouched. A non-null row list switches from the
     * place panel to the enterprise panel. An empty list only shows a toast.
     */
    private void showqiyeMessage(String newname) {


        //位置点击  用于显示点击所得某一地的企业信息
        OkGo.<XiangmuBean>get(Constants.BASE_URL + Constants.SEARCH_DATA)
                .tag(this)
                .params("qy", newname)
                .params("zxkpsj", year + "_")
                .execute(new JsonCallback<XiangmuBean>() {
                    @Override
                    public void onSuccess(Response<XiangmuBean> response) {
                        XiangmuBean body = response.body();
                        if (body == null) {
                            return;
                        }
                        List<XiangmuBean.RowsBean> rows = body.getRows();
                        isLockZong = false;
                        islock = true;
                        dismissLP();
                        if (rows != null) {
                            qiye_details.setVisibility(View.VISIBLE);
                            place_details.setVisibility(View.GONE);
                            qiye_details.setText(newname + "-详情");
                            //数据层：处理数据
                            if (rows.size() > 0) {
                                // Existing overlays are removed before one marker per row is
                                // added, so markers from an earlier search do not remain.
                                mBaiduMap.clear();
                                //数据层：（位置）处理数据
                                for (int i = 0; i < rows.size(); i++) {
                                    fugaitu3(rows.get(i), rows.get(i).getLng(), rows.get(i).getLat());

                                    // The totals are fields, not locals, so they add onto whatever
                                    // they already held. gymj is rounded to a whole number before
                                    // it is added, e.g. 120.6 adds 121.
                                    zonggyts += rows.get(i).getGyts();
                                    zongcj += rows.get(i).getCjts();
                                    zonggy += Math.round(rows.get(i).getGymj());
                                    zongcjmj += rows.get(i).getCjmj();
                                }
                                if (rows.size() > 0) {
                                    //数据层（列表）
                                    qyXMDetailsAdapter.setList(rows);
                                }
                                qx_num.setText(rows.size() + "个");
                                if (rows != null) {
                                    // The HashSet drops rows that are equal under RowsBean's
                                    // equals/hashCode. The order of the copied list is not the
                                    // order of rows.
                                    HashSet<XiangmuBean.RowsBean> set = new HashSet<>(rows);
                                    List<XiangmuBean.RowsBean> mListXiangmuBean = new ArrayList<>(set);
                                    if (rows.size() >= 2) {
                                        qx_qx.setText((mListXiangmuBean.get(0).getQx()) + (mListXiangmuBean.get(1).getQx()) + "...");
                                    } else {
                                        qx_qx.setText((mListXiangmuBean.get(0).getQx()) + "个");
                                    }
                                }


                                qx_zgy.setText(zonggy + "㎡");
                                qx_zxs.setText(zongcjmj + "㎡");
                                DecimalFormat decimalFormat = new DecimalFormat("0.00");

                                // Deal ratio = total deals / total supply units, cast to float so
                                // the division is not integer division. For example, 30 / 120
                                // gives "0.25", where int division would give 0.
                                qx_sxl.setText((decimalFormat.format((float) zongcj / zonggyts)) + "");


                                // The map is recentred on the current city's stored centre at zoom
                                // 12, not on the returned rows.
                                Double[] cityCenter = AppCache.APP_SUPPORT_CITY_CENTER.get(AppCache.getCurrentCityId());
                                MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus
                                        (new MapStatus.Builder()
                                                .target(new LatLng(cityCenter[0], cityCenter[1]))
                                                .zoom(12.0f)
                                                .build());
                                mBaiduMap.setMapStatus(update);


                            } else {
                                RxToast.showShort("暂无项目");
                            }


                        }
                    }

                    @Override
                    public void onError(Response<XiangmuBean> response) {
                        super.onError(response);

                    }
                });


    }

    /**
     * Sorts the list in place, so it must be mutable; List.sort needs API 24. Values are compared
     * as strings built with "" + value, so a missing key becomes "null" and counts as non-numeric.
     * Numeric values come before non-numeric ones whatever desc is. Two non-numeric values compare
     * equal and keep their order, because List.sort is stable.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void sortByNumType(List<Map<String, Object>> listList, final String sortKey, boolean desc) {
        listList.sort(new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> map1, Map<String, Object> map2) {
                String item1 = "" + map1.get(sortKey);
                String item2 = "" + map2.get(sortKey);
                // 都是数字的情况
                if (NumberUtils.isNumber(item1) && NumberUtils.isNumber(item2)) {
                    Double d1 = NumberUtils.toDouble(item1);
                    Double d2 = NumberUtils.toDouble(item2);
                    if (desc) {
                        return d2.compareTo(d1);
                    } else {
                        return d1.compareTo(d2);
                    }
                } else if (NumberUtils.isNumber(item1) && !NumberUtils.isNumber(item2)) {
                    // 如果item1是数字、item2不是数字，item1小于item2
                    return -1;
                } else if (!NumberUtils.isNumber(item1) && NumberUtils.isNumber(item2)) {
                    // 如果item1不是数字、item2是数字，item2小于item1
                    return 1;
                }
                return 0;
            }
        });
    }

    /**
     * "sum" adds every value that parses as a number and returns 0.0 if there are none. "avg"
     * returns the mean of those values, or null if there are none. Any other groupType returns
     * null. Example: values 2, "x", 4 give sum 6.0 and avg 3.0.
     */
    public static Double groupFunc(Collection<Map<String, Object>> listList, final String groupKey, String groupType) {
        double sum = 0.d;
        if ("sum".equalsIgnoreCase(groupType)) {
            for (Map<String, Object> nanvraag : listList) {
                Object item = nanvraag.get(groupKey);
                if (NumberUtils.isNumber("" + item)) {
                    sum += NumberUtils.toDouble("" + item);
                }
            }
            return sum;
        }
        if ("avg".equalsIgnoreCase(groupType)) {
            int cnt = 0;
            for (Map<String, Object> nanvraag : listList) {
                Object item = nanvraag.get(groupKey);
                if (NumberUtils.isNumber("" + item)) {
                    cnt++;
                    sum += NumberUtils.toDouble("" + item);
                }
            }
            if (cnt > 0) {
                return sum / cnt;
            } else {
                return null;
            }
        }

        return null;
    }

    //在地图上标记给定的位置
    private void baidufugaiwu(double alljd, double alltd) {
        // LatLng takes latitude first, so the parameters are swapped here.
        LatLng point = new LatLng(alltd, alljd);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_baidu);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    /**
     * Animates to the point at a fixed zoom of 14, with the my-location layer switched off first.
     * The current zoom is read but not applied.
     */
    public void UpDate(double latitude, double longitude) {

        mBaiduMap.setMyLocationEnabled(false);
        LatLng newll = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();

        float zoom = mBaiduMap.getMapStatus().zoom;

        builder.target(newll).zoom(14.0f);

        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

    }

    public void UpDate2(double latitude, double longitude) {

        mBaiduMap.setMyLocationEnabled(false);
        ll2 = new LatLng(latitude, longitude);

        float zoom = mBaiduMap.getMapStatus().zoom;

        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll2);
        mBaiduMap.animateMapStatus(update);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(15.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

    }

    public void showPopWindow(View view) {
        //计算弹出框的大小
        View contentView = mPopupWindow.getContentView();
        // A MeasureSpec of 0 means UNSPECIFIED, so the content reports its natural width before
        // the popup is shown.
        contentView.measure(0, 0);
        int popupwidth = contentView.getMeasuredWidth();
        int offsetX = (view.getWidth() - popupwidth) / 2;
        // Shown directly below the anchor with no offset.
        mPopupWindow.showAsDropDown(view, 0, 0);

    }

    /**
     * Builds the province/city picker. A province tab is added only when its city list is
     * non-empty: Jiangsu for lists[0], Anhui for lists[2]. The first non-empty of those two lists
     * fills the city grid at start.
     */
    private void initPopupallWindow() {
        View popupwindowsView = LayoutInflater.from(getContext()).inflate(R.layout.item_city_chooseall, null);
        RecyclerView ch_shen_recylview = popupwindowsView.findViewById(R.id.ch_shen_recylview);
        RecyclerView ch_shi_recylview = popupwindowsView.findViewById(R.id.ch_shi_recylview);
        List[] lists = AppCache.getcanLoginResultCityName();

        tabBeans = new ArrayList<>();
        //判断是否可登陆，是否显示相应的洼地图
        if (lists[0].size() > 0) {
            tabBeans.add(new TabBean("江苏省"));
        }
        if (lists[2].size() > 0) {
            tabBeans.add(new TabBean("安徽省"));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        ch_shen_recylview.setLayoutManager(linearLayoutManager);
        TabRecyclerViewShenAdapter tabRecyclerViewadapter = new TabRecyclerViewShenAdapter(getActivity(), tabBeans);
        ch_shen_recylview.setAdapter(tabRecyclerViewadapter);
        //市  数据显示
        ch_shi_recylview.setVerticalScrollBarEnabled(false);
        ch_shi_recylview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        if (lists[0].size() > 0) {
            listShen = lists[0];
        } else if (lists[2].size() > 0) {
            listShen = lists[2];
        }
        chcityRecyclerViewAdapter = new ChcityRecyclerViewAdapter(listShen, getContext());
        chcityRecyclerViewAdapter.setList(listShen);
        ch_shi_recylview.setAdapter(chcityRecyclerViewAdapter);
        tabRecyclerViewadapter.setOnItemclickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View childView, int position) {
                // Tab position 0 maps to lists[0], 1 to lists[2] and 2 to lists[1].
                if (position == 0) {
                    listShen = lists[0];
                    listShen.size();
                } else if (position == 1) {
                    TextView txt_name = childView.findViewById(R.id.txt_name);

                    listShen = lists[2];
                    listShen.size();
                } else if (position == 2) {
                    listShen = lists[1];
                    listShen.size();
                }

                chcityRecyclerViewAdapter.setList(listShen);
                chcityRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
        chcityRecyclerViewAdapter = new ChcityRecyclerViewAdapter(listShen, getContext());
        ch_shi_recylview.setAdapter(chcityRecyclerViewAdapter);
        chcityRecyclerViewAdapter.setOnItemclickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View childView, int position) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                chcityRecyclerViewAdapter.setList(listShen);
                // Reference comparison is enough here because listShen is only ever assigned one
                // of the lists held in the lists array.
                if (listShen == lists[0]) {
                    tv_city_name.setText("" + ((QXBean) lists[0].get(position)).getName());
                    for (int i = 0; i < lists[0].size(); i++) {
                        for (Integer key : AppCache.APP_SUPPORT_CITY.keySet()) {
                            String value = AppCache.APP_SUPPORT_CITY.get(key);
                            // A city matches when its picked name contains a supported-city name,
                            // and the first match wins. That match sets the centre, switches the
                            // app city, moves the map and reloads the layer.
                            if (((QXBean) lists[0].get(position)).getName().contains(value)) {
                                Double[] cityCenter = AppCache.APP_SUPPORT_CITY_CENTER.get(key);
                                xz_latitude = cityCenter[0];
                                xz_longitude = cityCenter[1];
                                cityID = AppCache.APP_SUPPORT_CITYID.get(value);
                                AppCache.switchCity(getContext(), cityID);

                                initMyEvent();
                                UpDate2(cityCenter[0], cityCenter[1]);
                                loadTotalwu(xz_longitude, xz_latitude);//切换城市，再次刷新洼地图

                                // Broadcast so other components can refresh for the newly chosen
                                // city.
                                getActivity().sendBroadcast(new Intent("alltalk_update"));
                                // After a match the handler returns here, so the centre label, the
                                // preference writes and inintquyu below run only when no supported
                                // city matched.
                                return;
                            }
                        }
                    }
                } else if (listShen == lists[2]) {
                    tv_city_name.setText("" + ((QXBean) lists[2].get(position)).getName());
                    for (int i = 0; i < lists[2].size(); i++) {
                        for (Integer key : AppCache.APP_SUPPORT_CITY.keySet()) {
                            String value = AppCache.APP_SUPPORT_CITY.get(key);
                            if (((QXBean) lists[2].get(position)).getName().contains(value)) {
                                Double[] cityCenter = AppCache.APP_SUPPORT_CITY_CENTER.get(key);
                                xz_latitude = cityCenter[0];
                                xz_longitude = cityCenter[1];
                                cityID = (int) AppCache.APP_SUPPORT_CITYID.get(value);
                                AppCache.switchCity(getContext(), cityID);

                                initMyEvent();
                                UpDate2(cityCenter[0], cityCenter[1]);
                                loadTotalwu(xz_longitude, xz_latitude);//切换城市，再次刷新洼地图

                                getActivity().sendBroadcast(new Intent("alltalk_update"));
                                return;
                            }
                        }
                    }
                } else if (listShen == lists[1]) {
                    tv_city_name.setText("" + ((QXBean) lists[1].get(position)).getName());
                    for (int i = 0; i < lists[1].size(); i++) {
                        for (Integer key : AppCache.APP_SUPPORT_CITY.keySet()) {
                            String value = AppCache.APP_SUPPORT_CITY.get(key);
                            if (((QXBean) lists[1].get(position)).getName().contains(value)) {
                                Double[] cityCenter = AppCache.APP_SUPPORT_CITY_CENTER.get(key);
                                xz_latitude = cityCenter[0];
                                xz_longitude = cityCenter[1];
                                cityID = (int) AppCache.APP_SUPPORT_CITYID.get(value);
                                AppCache.switchCity(getContext(), cityID);

                                initMyEvent();
                                UpDate2(cityCenter[0], cityCenter[1]);
                                loadTotalwu(xz_longitude, xz_latitude);//切换城市，再次刷新洼地图

                                getActivity().sendBroadcast(new Intent("alltalk_update"));
                                return;
                            }
                        }
                    }
                } else {
                    RxToast.showShort("暂时不支持");
                }

                qy_center.setText("纬度：" + df.format(xz_latitude) + "经度：" + df.format(xz_longitude));


                SPUtil.getInstance().putString("xz_city", "" + tv_city_name.getText().toString());
                SPUtil.getInstance().putString("xz_city_pid", "" + cityID);
                SPUtil.getInstance().putString("xz_latitude", xz_latitude + "");
                SPUtil.getInstance().putString("xz_longitude", xz_longitude + "");
                SPUtil.getInstance().putString("cityID", cityID + "");
                inintquyu(position);
            }
        });
        // The popup is focusable and dismisses on outside touch. The background drawable is set so
        // that outside touches and the back key dismiss it on older Android versions.
        mPopupWindow = new PopupWindow(popupwindowsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);

    }

}
