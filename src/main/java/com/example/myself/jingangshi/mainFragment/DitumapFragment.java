package com.example.myself.jingangshi.mainFragment;
import android.app.ProgressDialog;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.adapter.ChcityRecyclerViewAdapter;
import com.example.myself.jingangshi.adapter.GirdDropDownAdapter;
import com.example.myself.jingangshi.adapter.QYTudiDetailsAdapter;
import com.example.myself.jingangshi.adapter.QyXMDetailsAdapter;
import com.example.myself.jingangshi.adapter.TudiDetailsAdapter;
import com.example.myself.jingangshi.adapter.XiangmuAllDetailsAdapter;
import com.example.myself.jingangshi.model.BKBean;
import com.example.myself.jingangshi.model.CityfangwuTypeBean;
import com.example.myself.jingangshi.model.LoadcityBean;
import com.example.myself.jingangshi.model.MessageEvent;
import com.example.myself.jingangshi.model.QXBean;
import com.example.myself.jingangshi.model.TabBean;
import com.example.myself.jingangshi.model.ToatalwuBean;
import com.example.myself.jingangshi.model.TotalfujinBean;
import com.example.myself.jingangshi.model.TudiBean;
import com.example.myself.jingangshi.model.TudiNameModel;
import com.example.myself.jingangshi.model.User;
import com.example.myself.jingangshi.model.WBKBean;
import com.example.myself.jingangshi.model.WYBean;
import com.example.myself.jingangshi.model.XiangmuBean;
import com.selnenia.widget.dialog.loaddialog.LoadDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DitumapFragment extends Fragment {

    double zxLat;
    double zxLng;

    private MapView mMapView = null;

    ChcityRecyclerViewAdapter chcityRecyclerViewAdapter;


    private ArrayList<QXBean> check_logincity = new ArrayList<QXBean>();

    /**
     * Last year's value with a trailing "_"; year below holds the same value without the suffix.
     */
    private String ggsj = AppCache.getTimeNowLastYear()+"_";
    public int mRadius = 2500;

    private String year = AppCache.getTimeNowLastYear();
    private int qiyepaihangyear = 2019;

    boolean isHuanyuandingwei = false;
    LocationClientOption option = null;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    int cityID;
    private String loginCityName;
    public LatLng ll = null;

    LatLng ll2 = null;
    /**
     * Equatorial Earth radius in metres (the WGS-84 value), for distance math in metres.
     */
    private static final double EARTH_RADIUS = 6378137;

    private ArrayList<QXBean> bean_questions = new ArrayList<QXBean>();

    RecyclerView chcityrecylview;
    private List<View> popupViews = new ArrayList<>();
    private LocationManager lm;
    BottomSheetBehavior bottomSheetBehavior;

    TextView choose_dingwei_city;

    private LinearLayout dituStyle;


    private SeekBar seekBar;
    private ProgressDialog progressDialog;
    private ListView searchPois;
    private TextView edt_search;
    private List<PoiInfo> poiInfos;

    private BottomSheetDialog qiyeDetailsDialog;
    private LinearLayout ln_qydk;
    private RecyclerView recyclerView_qydk;
    private QYTudiDetailsAdapter qYTudiDetailsAdapter;

    private LinearLayout ln_qyxm;
    private RecyclerView recyclerView_qyxm;
    private QyXMDetailsAdapter qyXMDetailsAdapter;

    private TextView qy_jj_5, qy_jj_6, qy_jj_7, qy_jj_8, qy_jj_9;
    private LinearLayout ln_jj_5, ln_jj_6, ln_jj_7, ln_jj_8, ln_jj_9;


    private TextView daixao, shangban_txt, zhuzha_txt, qita_txt,gongyu_txt;
    private LinearLayout dengdai_lin;
    private BottomSheetDialog placeDetailsDialog;

    public TextView tv_city_name;

    LocationClient mLocClient;

    private int cityId;


    public RadioGroup chooose;
    TextView total_wu_ico2;

    private User user;

    private String[] headers = {"切换城市"};
    private String nameSearch = "";
    private TextView place_details;

    private TextView qiye_details;

    private LinearLayout lin_ditu_tuceng, lin_ditu_fujin;

    private TextView txtType;

    private LinearLayout ln_xiaoshou_paihang, ln_xiaoshou_paihang2, ln_xiaoshou_paihang3, ln_xiaoshou_paihang4, ln_xiaoshou_paihang5;
    private TextView qx_qx, qx_num, qx_sxl, qx_zgy, qx_zxs, xiaoshou_paihang, xiaoshou_paihang2, xiaoshou_paihang3, xiaoshou_paihang4, xiaoshou_paihang5;

    private TextView qd_quxian, qd_num, qd_dikuai, qd_yjl, qd_totalplace, qd_total_money;
    private double qd_guapaijiage;
    private long qd_totalplace2, qd_total_money2;
    private RecyclerView recyclerView_tp;
    private LinearLayout dialog_ln_peitao, dialog_ln_tp, dialog_ln_xm;
    private TextView dialog_peitao, dialog_tp, dialog_xm, dialog_qy_dk, dialog_qy_xm;

    private RecyclerView recyclerView_xm;

    private MessageEvent myEvent;
    private XiangmuAllDetailsAdapter xiangmuallDetailsAdapter;
    ImageView total_wu_ico;

    private TextView qy_dknum, qy_xmnum, qy_center, qy_teach, qy_life, qy_trans, qy_banjin;

    private PopupWindow mPopupWindow;
    private GirdDropDownAdapter cityAdapter;
    private ArrayList<TabBean> tabBeans;

    private List<Integer> canloncityid;
    private List<QXBean> canloncityname;

    private TudiDetailsAdapter tudiDetailsAdapterr;


    private Map<String, ToatalwuBean.RowsBean> proMap = new HashMap<>();
    /**
     * rows starts as null, while the four per-type lists start empty.
     */
    private List<ToatalwuBean.RowsBean> rows, rowszhuzhai = new ArrayList<>(), rowsgongyu = new ArrayList<>(), rowsshangzhu = new ArrayList<>(), rowsqita = new ArrayList<>();
    ToatalwuBean.RowsBean rowsBean;
    /**
     * Starting point used by the location listener until another place is picked.
     */
    private double xz_latitude = 32.06465288561847, xz_longitude = 118.80242172124585;

    public changeLocationListener changeListener = new changeLocationListener();

    /**
     * Shows the picked point on the map, not the device position: only accuracy and heading come
     * from the fix, while latitude and longitude come from xz_latitude and xz_longitude.
     */
    public class changeLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Drops null fixes and any fix that arrives after the map view is released, so a late
            // callback never reaches mBaiduMap.
            if (null != bdLocation && mMapView != null) {

                MyLocationData myLocationData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(bdLocation.getDirection())
                        .latitude(xz_latitude)
                        .longitude(xz_longitude)
                        .build();

                mBaiduMap.setMyLocationData(myLocationData);

            }
        }
    }

    private ArrayList<CityfangwuTypeBean> fangwuleixin = new ArrayList<>();
    private ArrayList<TotalfujinBean.RowsBean> all_tudi = new ArrayList<>();
    List<QXBean> listShen;
    private ArrayList<String> all_junjia = new ArrayList<>();
    private ArrayList<TudiNameModel> all_qy_tudi = new ArrayList<TudiNameModel>();

    private Boolean isFistshow = true;


    private ArrayList<LoadcityBean> same_city = new ArrayList<>();


    private LoadDialog mLoadDialog;
    private Boolean isdingwei = true;
    private Boolean ischangdedingwei = true;
    private String xz_city_pid = "320100";
    private StringBuilder cityName = new StringBuilder("9999");

    public List<QXBean> getquyu;
    public RadioButton jin_3nian;
    public RadioButton jin_1nian;
    public RadioButton jin_5nian;

    public BaiduMap mBaiduMap;
    public LatLng target;
    private LatLng latLng2;
    private ImageView huanyuandinwei;
    private boolean islock;
    private String newname;

    private int zongcj;
    private long zongcjmj, zonggy;
    private int zonggyts;

    private boolean isLockZong = true;
    private boolean isDingweiName = false;
    private boolean isDingweisuccessful = false;
    private ArrayList<String> subList;
    public List<BKBean> getquyubankuai;

    public List<WBKBean> getquyuweibankuai;

    public List<WYBean> getwuye;

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View view, int i) {
            // Any drag snaps the sheet back to expanded, so the user cannot drag it shut or
            // half-open.
            if (i == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(@NonNull View view, float v) {

        }
    };

    String tgm = "";

    boolean justMove = false;

    /**
     * Always two decimals and at least one integer digit, e.g. 1234.5 gives "1234.50" and 0.5
     * gives "0.50".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");
    private boolean isFirst = true;

    // Centers the map where needed and shows the info window for the marker type stored under "dituListenter"
    BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            dismissLP();
            Bundle extraInfo = marker.getExtraInfo();
            if (extraInfo != null) {
                // Bundle.getInt returns 0 for a missing key, so a marker without this key matches
                // no branch and falls through to return false.
                if (extraInfo.getInt("dituListenter") == 1) {
                    // Types 1 and 2 set justMove and recenter the map on the marker before the
                    // window shows; types 3 and 4 leave the map where it is.
                    justMove = true;
                    total_wu_ico2.setSelected(true);
                    // Each marker type keeps its bean under its own key: type 1 "RowsBean2", type
                    // 2 "RowsBean", type 3 "RowsBean3", type 4 "RowsBean4". The key and the cast
                    // must match the marker's type.
                    TotalfujinBean.RowsBean fujinBean = (TotalfujinBean.RowsBean) extraInfo.getSerializable("RowsBean2");
                    // Types 1 and 4 place the window at the bean's zxlat/zxlng; types 2 and 3 use
                    // lat/lng.
                    LatLng position = new LatLng(fujinBean.getZxlat(), fujinBean.getZxlng());
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(position).build()));
                    // The negative y offset lifts the window 86 pixels above the anchor point so
                    // it sits over the marker icon.
                    InfoWindow infoWindow = new InfoWindow(getInfoWindoView(marker, fujinBean), position, -86);
                    mBaiduMap.showInfoWindow(infoWindow);
                    // Returning true marks the click as handled, so the map skips its default
                    // marker handling.
                    return true;
                }
                if (extraInfo.getInt("dituListenter") == 2) {
                    justMove = true;
                    ToatalwuBean.RowsBean wuBean = (ToatalwuBean.RowsBean) extraInfo.getSerializable("RowsBean");
                    LatLng position = new LatLng(wuBean.getLat(), wuBean.getLng());
                    InfoWindow infoWindow = new InfoWindow(getInfoWindoView2(marker, wuBean), position, -86);
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(position).build()));
                    mBaiduMap.showInfoWindow(infoWindow);
                    return true;
                }
                if (extraInfo.getInt("dituListenter") == 3) {
                    total_wu_ico.setSelected(true);
                    XiangmuBean.RowsBean xiangmuBean = (XiangmuBean.RowsBean) extraInfo.getSerializable("RowsBean3");
                    LatLng position = new LatLng(xiangmuBean.getLat(), xiangmuBean.getLng());
                    InfoWindow infoWindow = new InfoWindow(getInfoWindoView3(marker, xiangmuBean), position, -86);
                    mBaiduMap.showInfoWindow(infoWindow);
                    return true;
                }
                if (extraInfo.getInt("dituListenter") == 4) {
                    total_wu_ico2.setSelected(true);
                    TudiBean.RowsBean tudiBean = (TudiBean.RowsBean) extraInfo.getSerializable("RowsBean4");
                    LatLng position = new LatLng(tudiBean.getZxlat(), tudiBean.getZxlng());
                    InfoWindow infoWindow = new InfoWindow(getInfoWindoView4(marker, tudiBean), position, -86);
                    mBaiduMap.showInfoWindow(infoWindow);
                    return true;
                }
            }
            // Markers without extra info, or with an unknown type, leave the click to the map.
            return false;
        }
    };

    /**
     * Built with no Looper, so messages run on the thread that creates the fragment.
     */
    private Handler pHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled and other codes are ignored. initwbankuai runs before
            // drawQX on every such message.
            if (msg.what == 1) {
                initwbankuai();
                drawQX();
            }
        }
    };

    private boolean isCirclemove = false;
}
