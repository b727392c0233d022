package com.example.myself.jingangshi.mainFragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.cityEvent.SwitchCityHandler;
import com.example.myself.jingangshi.model.BKBean;
import com.example.myself.jingangshi.model.BKjrBean;
import com.example.myself.jingangshi.model.GeoCoordinate;
import com.example.myself.jingangshi.model.MessageEvent;
import com.example.myself.jingangshi.model.QXBean;
import com.example.myself.jingangshi.model.TotalfujinBean;
import com.example.myself.jingangshi.model.WBKBean;
import com.example.myself.jingangshi.model.WYBean;
import com.example.myself.jingangshi.utils.GetCenterPointFromListOfCoordinates;
import com.example.myself.jingangshi.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnenia.widget.toast.RxToast;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Map tab that draws district, sector and micro-sector boundaries and reacts to MessageEvent codes
 * sent over EventBus. The codes are 1/2 for map type, 4/5/6/9 for the boundary mode, 7/8 for
 * reloads, 15/16/17 for focusing a point, and 20/21 for switching city.
 */
public class DitumapFragment extends Fragment {
    LocationClient mLocClient;
    private MessageEvent myEvent;
    private MapView mMapView = null;
    public BaiduMap mBaiduMap;
    private TextView place_details;
    private TextView qiye_details;
    private TextView qy_banjin;
    /**
     * Same value as year plus "_". Both come from AppCache.getTimeNowLastYear() when the fragment
     * is constructed.
     */
    private String ggsj = AppCache.getTimeNowLastYear() + "_";
    private boolean isLockZong;
    public List<WBKBean> getquyuweibankuai;
    /**
     * Search radius in metres. The circle label shows it as, for example, "2500米".
     */
    public int mRadius = 2500;
    public LatLng target;
    private String year = AppCache.getTimeNowLastYear();
    /**
     * Fixed coordinates. The location listener sends these as the position and takes only accuracy
     * and direction from the real fix.
     */
    private double xz_latitude = 32.06465288561847;
    private double xz_longitude = 118.80242172124585;
    private String nameSearch;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        Log.e("传值到这里", "" + event.getNum());
        // Stored before branching so later code can read the last event; initMyEvent may overwrite
        // it.
        myEvent = event;
        // Every code, including 20 and 21, hides the company panel and shows the place panel.
        qiye_details.setVisibility(View.GONE);
        place_details.setVisibility(View.VISIBLE);
        if (event.getNum() == 1) {//普通地图
            mBaiduMap = mMapView.getMap();
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//普通地图
        } else if (event.getNum() == 2) {//卫星地图
            mBaiduMap = mMapView.getMap();
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);//卫星地图
        } else if (event.getNum() == 4 || event.getNum() == 5 || event.getNum() == 6 || event.getNum() == 9) {
            // Clears markers and circles as well as old boundaries, so both loads below must
            // redraw them.
            mBaiduMap.clear();
            if (event.getNum() == 4) {
                drawQX();
            } else if (event.getNum() == 5) {
                drawBK();
            } else if (event.getNum() == 6) {
                drawWBK();
            } else if (event.getNum() == 9) {
                // Mode 9 draws no boundaries and only sets the lock.
                isLockZong = true;
            }
            // target must already be set before codes 4, 5, 6 or 9 arrive. Unlike codes 7 and 8,
            // there is no null check here.
            loadTotailtudi(target.longitude, target.latitude, "",year+"_", null);
            loadTotalwu2(target.longitude, target.latitude, "", null);
        } else if (event.getNum() == 7) {
            List<WYBean> wys = AppCache.getCityWYS(getContext(), false, false);
            // Sets drop duplicate kinds. HashSet order is not fixed, so {"a","b"} may join as
            // "a,b" or "b,a".
            Set<String> originalKind = new HashSet<>();
            Set<String> clusterKind = new LinkedHashSet<>();
            for (WYBean w : wys) {
                originalKind.add(w.getOriginalKind());
                clusterKind.add(w.getClusterKind());
            }
            if (target != null)
                loadTotalwu2(target.longitude, target.latitude, StringUtils.join(originalKind, ","), null);
        } else if (event.getNum() == 8) {
            if (target != null)
                loadTotailtudi(target.longitude, target.latitude,  "", year+"_",  null);
        } else if (event.getNum() == 15) {
            Log.e("金2222222", "DDD");
            mBaiduMap.clear();
            // initMyEvent replaces myEvent with the mode picked from the cached lists, so the
            // boundaries drawn next follow the cache, not this event. If any cached list is null,
            // myEvent stays this event and no boundary is drawn.
            initMyEvent();
            if (myEvent.getNum() == 4) {
                drawQX();
            } else if (myEvent.getNum() == 5) {
                drawBK();
            } else if (myEvent.getNum() == 6) {
                drawWBK();
            }
            isLockZong = true;
            // The long bits of 0.0 are 0, and any negative value has the sign bit set, so its long
            // is negative. Only positive coordinates pass this check; zero or negative ones skip
            // the redraw.
            if ((Double.doubleToLongBits(event.getLat()) > 1) && (Double.doubleToLongBits(event.getLog())) > 1) {
                fugaitu3(event.getRows(), event.getLog(), event.getLat());
                UpDate2(event.getLat(), event.getLog());
                loadTotalwu(event.getLog(), event.getLat());
            }
        } else if (event.getNum() == 16) {
            mBaiduMap.clear();
            isLockZong = true;
            initMyEvent();
            if (myEvent.getNum() == 4) {
                drawQX();
            } else if (myEvent.getNum() == 5) {
                drawBK();
            } else if (myEvent.getNum() == 6) {
                drawWBK();
            }
            // Same positivity check as event 15. Here a failure shows a "no location" toast
            // instead of doing nothing.
            if ((Double.doubleToLongBits(event.getLat()) > 1) && (Double.doubleToLongBits(event.getLog())) > 1) {
                UpDate2(event.getLat(), event.getLog());
                fugaifujin3(event.getRowsBean(), event.getLog(), event.getLat());
                loadTotailtudi(event.getLog(), event.getLat(), "",ggsj , null);
            } else
                RxToast.showShort("暂无位置");
        } else if (event.getNum() == 17) {
            mBaiduMap.clear();
            isLockZong = true;
            initMyEvent();
            if (myEvent.getNum() == 4) {
                drawQX();
            } else if (myEvent.getNum() == 5) {
                drawBK();
            } else if (myEvent.getNum() == 6) {
                drawWBK();
            }
            if ((Double.doubleToLongBits(event.getLat()) > 1) && (Double.doubleToLongBits(event.getLog())) > 1) {
                UpDate2(event.getLat(), event.getLog());
                loadTotailtudi(event.getLog(), event.getLat(), "", ggsj, null);
            } else
                RxToast.showShort("暂无位置");
        } else if (event.getNum() == 20) {
            Log.e("广播20进来了", "" + event.getMessage());
            String msg = event.getMessage();
            org.json.JSONObject object;
            try {
                object = new org.json.JSONObject(msg);
                // Expects a JSON object with an integer "cityId". A malformed message or a missing
                // key only prints the exception, and the city does not change.
                SwitchCityHandler.getInstance().switchCity(getContext(),
                        object.getInt("cityId"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (event.getNum() == 21) {
            // Recentres and loads for the new position before the city switch, then broadcasts
            // "alltalk_update" last.
            initMyEvent();
            UpDate2(event.getLat(), event.getLog());
            loadTotalwu(event.getLog(), event.getLat());
            SwitchCityHandler.getInstance().switchCity(getContext(),
                    event.getChangeCityId());
            getContext().sendBroadcast(new Intent("alltalk_update"));
        }
    }

    /**
     * Draws a plot boundary from its pmzbj points as a light blue polygon. Alpha 40/255 is about
     * 16% opacity, and the stroke uses the same colour. A null pmzbj draws nothing.
     */
    private void initDikuaibianjie(TotalfujinBean.RowsBean rowsBean) {
        List<TotalfujinBean.RowsBean.PmzbjBean> pmzbj = rowsBean.getPmzbj();
        if (pmzbj != null) {
            for (int j = 0; j < pmzbj.size(); j++) {
                if (pmzbj != null) {
                    List<LatLng> listTarget = new ArrayList<>();
                    for (int i = 0; i < pmzbj.size(); i++) {
                        listTarget.add(new LatLng(pmzbj.get(i).getLat(), pmzbj.get(i).getLng()));
                    }
                    int fillColor = Color.argb(40, 135, 206, 235);
                    OverlayOptions polygonOption = new PolygonOptions()
                            .points(listTarget)
                            .fillColor(fillColor)
                            .stroke(new Stroke(5, fillColor));
                    mBaiduMap.addOverlay(polygonOption);
                }
            }
        }
    }

    private void drawWBK() {
        // Each draw method clears the map first, so calling one removes whatever the others drew.
        mBaiduMap.clear();
        if (AppCache.mWbean != null) {
            for (WBKBean w : AppCache.mWbean) {
                bankuaijiexi(w.getZbj(), w.getName());
            }
        }
    }

    private void drawBK() {
        mBaiduMap.clear();
        if (AppCache.mBkbean != null) {
            for (BKBean b : AppCache.mBkbean) {
                bankuaijiexi(b.getZbj(), b.getName());
            }
        }
    }

    /**
     * Draws every cached district. Each ring gets a name label at its centre and a polygon in a
     * random colour.
     */
    private void drawQX() {
        mBaiduMap.clear();
        if (AppCache.mQxbean != null) {
            for (QXBean q : AppCache.mQxbean) {
                Gson gson2 = new Gson();
                List<List<BKjrBean.ZBnewBean.ZbjBean>> xz2 = gson2.fromJson(q.getZbj(),
                        new TypeToken<ArrayList<BKjrBean.ZBnewBean>>() {
                        }.getType());
                if (xz2 != null) {
                    // One ring is drawn on its own; otherwise each ring in the list gets its own
                    // label and polygon.
                    if (xz2.size() < 2) {
                        List<BKjrBean.ZBnewBean.ZbjBean> zbjBeans = xz2.get(0);
                        List<LatLng> listTarget = new ArrayList<>();
                        List<GeoCoordinate> geoCoordinateList = new ArrayList<>();
                        for (int i = 0; i < zbjBeans.size(); i++) {
                            listTarget.add(new LatLng(zbjBeans.get(i).getLat(), zbjBeans.get(i).getLng()));
                            GeoCoordinate geoCoordinate = new GeoCoordinate();
                            geoCoordinate.setLongitude(zbjBeans.get(i).getLng());
                            geoCoordinate.setLatitude(zbjBeans.get(i).getLat());
                            geoCoordinateList.add(geoCoordinate);
                        }
                        GeoCoordinate centerCoordinate = GetCenterPointFromListOfCoordinates.getCenterPoint(geoCoordinateList);
                        LatLng target = new LatLng(centerCoordinate.getLatitude(), centerCoordinate.getLongitude());
                        OverlayOptions text = new TextOptions().text("" + q.getName()).fontSize(24).fontColor(R.color.colors_app_black).position(target);
                        mBaiduMap.addOverlay(text);
                        Random random = new Random();
                        // Alpha 80/255 is about 31% opacity. RGB is random, so each redraw gives
                        // the same area a different colour.
                        int fillColor = Color.argb(80, random.nextInt(256), random.nextInt(256), random.nextInt(256));
                        PolygonOptions polygonOption = new PolygonOptions()
                                .points(listTarget)
                                .fillColor(fillColor)
                                .stroke(new Stroke(5, fillColor));
                        mBaiduMap.addOverlay(polygonOption);
                    } else {
                        for (int j = 0; j < xz2.size(); j++) {
                            List<BKjrBean.ZBnewBean.ZbjBean> zbjBeans = xz2.get(j);
                            List<LatLng> listTarget = new ArrayList<>();
                            List<GeoCoordinate> geoCoordinateList = new ArrayList<>();
                            for (int i = 0; i < zbjBeans.size(); i++) {
                                listTarget.add(new LatLng(zbjBeans.get(i).getLat(), zbjBeans.get(i).getLng()));
                                GeoCoordinate geoCoordinate = new GeoCoordinate();
                                geoCoordinate.setLongitude(zbjBeans.get(i).getLng());
                                geoCoordinate.setLatitude(zbjBeans.get(i).getLat());
                                geoCoordinateList.add(geoCoordinate);
                            }
                            GeoCoordinate centerCoordinate = GetCenterPointFromListOfCoordinates.getCenterPoint(geoCoordinateList);
                            LatLng target = new LatLng(centerCoordinate.getLatitude(), centerCoordinate.getLongitude());
                            OverlayOptions text = new TextOptions().text("" + q.getName()).fontSize(24).fontColor(R.color.colors_app_black).position(target);
                            mBaiduMap.addOverlay(text);
                            Random random = new Random();
                            int fillColor = Color.argb(80, random.nextInt(256), random.nextInt(256), random.nextInt(256));
                            PolygonOptions polygonOption = new PolygonOptions()
                                    .points(listTarget)
                                    .fillColor(fillColor)
                                    .stroke(new Stroke(5, fillColor));
                            mBaiduMap.addOverlay(polygonOption);
                        }
                    }
                }

            }
        }
    }

    /**
     * 板块解析
     */
    private void bankuaijiexi(String zbj, String name) {
        Gson gson2 = new Gson();
        List<List<BKjrBean.ZBnewBean.ZbjBean>> xz2 = gson2.fromJson(zbj, new TypeToken<ArrayList<BKjrBean.ZBnewBean>>() {
        }.getType());
        // A null parse result, for example from a null string, draws nothing.
        if (xz2 == null) return;
        if (xz2.size() < 2) {
            List<BKjrBean.ZBnewBean.ZbjBean> zbjBeans = xz2.get(0);//解析第一组
            List<LatLng> listTarget = new ArrayList<>();
            List<GeoCoordinate> geoCoordinateList = new ArrayList<>();
            for (int i = 0; i < zbjBeans.size(); i++) {
                listTarget.add(new LatLng(zbjBeans.get(i).getLat(), zbjBeans.get(i).getLng()));
                GeoCoordinate geoCoordinate = new GeoCoordinate();
                geoCoordinate.setLongitude(zbjBeans.get(i).getLng());
                geoCoordinate.setLatitude(zbjBeans.get(i).getLat());
                geoCoordinateList.add(geoCoordinate);
            }
            GeoCoordinate centerCoordinate = GetCenterPointFromListOfCoordinates.getCenterPoint(geoCoordinateList);
            LatLng target = new LatLng(centerCoordinate.getLatitude(), centerCoordinate.getLongitude());
            OverlayOptions text = new TextOptions().text("" + name).fontSize(24).fontColor(R.color.colors_app_black).position(target);
            mBaiduMap.addOverlay(text);
            Random random = new Random();
            int fillColor = Color.argb(80, random.nextInt(256), random.nextInt(256), random.nextInt(256));
            PolygonOptions polygonOption = new PolygonOptions()
                    .points(listTarget)
                    .fillColor(fillColor)
                    .stroke(new Stroke(5, fillColor));
            mBaiduMap.addOverlay(polygonOption);
        } else {//解析多个组团
            for (int j = 0; j < xz2.size(); j++) {
                List<BKjrBean.ZBnewBean.ZbjBean> zbjBeans = xz2.get(j);
                List<LatLng> listTarget = new ArrayList<>();
                List<GeoCoordinate> geoCoordinateList = new ArrayList<>();
                for (int i = 0; i < zbjBeans.size(); i++) {
                    listTarget.add(new LatLng(zbjBeans.get(i).getLat(), zbjBeans.get(i).getLng()));
                    GeoCoordinate geoCoordinate = new GeoCoordinate();
                    geoCoordinate.setLongitude(zbjBeans.get(i).getLng());
                    geoCoordinate.setLatitude(zbjBeans.get(i).getLat());
                    geoCoordinateList.add(geoCoordinate);
                }
                GeoCoordinate centerCoordinate = GetCenterPointFromListOfCoordinates.getCenterPoint(geoCoordinateList);
                LatLng target = new LatLng(centerCoordinate.getLatitude(), centerCoordinate.getLongitude());
                // With several rings, each label gets a yellow background at alpha 0xAA (170/255)
                // so the repeated names stand out.
                OverlayOptions text = new TextOptions().bgColor(0xAAFFFF00).text("" + name).fontSize(24).fontColor(R.color.colors_app_black).position(target);
                mBaiduMap.addOverlay(text);
                Random random = new Random();
                int fillColor = Color.argb(80, random.nextInt(256), random.nextInt(256), random.nextInt(256));
                PolygonOptions polygonOption = new PolygonOptions()
                        .points(listTarget)
                        .fillColor(fillColor)
                        .stroke(new Stroke(5, fillColor));
                mBaiduMap.addOverlay(polygonOption);
            }
        }
    }

    /**
     * Takes the cached micro-sector list by reference; it does not copy it.
     */
    private void initwbankuai() {
        //绘制出在内存中存在的模式
        getquyuweibankuai = AppCache.mWbean;
    }

    /**
     * Draws the search circle at mRadius around the point and updates the radius label. Fill alpha
     * 0x38 is 56/255.
     */
    private void drawDinweiCircle(double lat, double lng) {
        //定位出中心点然后天界圆圈
        LatLng target = new LatLng(lat, lng);
        //构建CircleOptions对象
        CircleOptions mCircleOptions = new CircleOptions().center(target)
                .radius(mRadius)
                .fillColor(0x384D73B3)
                .stroke(new Stroke(2, 0xAA303F9F));
        //在地图上显示圆
        qy_banjin.setText(mRadius + "米");
        mBaiduMap.addOverlay(mCircleOptions);
    }

    private void drawDinweiCircleMove(double lat, double lng, boolean isSize) {
        // When isSize is false, nothing is drawn and the label is left unchanged.
        if (!isSize) return;
        //定位出中心点然后天界圆圈
        LatLng target = new LatLng(lat, lng);
        //构建CircleOptions对象
        CircleOptions mCircleOptions = new CircleOptions().center(target)
                .radius(mRadius)
                .fillColor(0x384D73B3)
                .stroke(new Stroke(2, 0xAA303F9F));
        //在地图上显示圆
        qy_banjin.setText(mRadius + "米");
        mBaiduMap.addOverlay(mCircleOptions);
    }


    /**
     * Updates the "my location" layer; it does not move the camera.
     */
    public class changeLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mMapView is null after onDestroy, so late location callbacks stop here.
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(xz_latitude)
                    .longitude(xz_longitude).build();
            mBaiduMap.setMyLocationData(locData);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView has to follow the fragment lifecycle; otherwise map rendering keeps running
        // while the fragment is paused.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister first so that no event reaches the handler while the map is being torn down.
        EventBus.getDefault().unregister(this);
        if (null != mLocClient)
            mLocClient.stop();
        // Disable the location layer before destroying the view; the view is then nulled for the
        // check in the listener.
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
    }

    /**
     * Whatever StringUtil.isEmpty treats as empty is stored as "", so nameSearch is never null
     * afterwards.
     */
    public void setSearchStr(String name) {
        nameSearch = name;
        if (StringUtil.isEmpty(nameSearch)) nameSearch = "";
    }

    /**
     * 重新初始化link link 点击项目走向初始化
     */
    public void initMyEvent() {
        // Any null cache list leaves myEvent unchanged.
        if (AppCache.mQxbean == null) return;
        if (AppCache.mBkbean == null) return;
        if (AppCache.mWbean == null) return;
        boolean isqx;
        boolean isbk;
        boolean iswbk;
        isqx = AppCache.mQxbean.size() > 0;
        isbk = AppCache.mBkbean.size() > 0;
        iswbk = AppCache.mWbean.size() > 0;
        if (iswbk) {//群众模式从大到小排序
            myEvent = new MessageEvent(6, "微板块");
        } else if (isbk) {
            myEvent = new MessageEvent(5, "板块");
        } else if (isqx) {
            myEvent = new MessageEvent(4, "区县");
        } else {
            myEvent = new MessageEvent(9, "无");
        }
    }

    /**
     * 角度转弧度
     */
    private static double rad(double d) {
        // Degrees to radians, for example 180 gives π and 90 gives about 1.5708.
        return d * Math.PI / 180D;
    }

}
