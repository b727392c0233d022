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
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AdapterView;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.example.myself.jingangshi.AddActivityUtils;
import com.example.myself.jingangshi.LoginActivity;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.cityEvent.SwitchCityHandler;
import com.example.myself.jingangshi.dialog.SelectBankuaiPicPopupWindow;
import com.example.myself.jingangshi.dialog.SelectPicPopupWindow;
import com.example.myself.jingangshi.dialog.SelectfujinPopupWindow;
import com.example.myself.jingangshi.ditu.LopanDetails;
import com.example.myself.jingangshi.ditu.LopanDetailstwo;
import com.example.myself.jingangshi.ditu.NewSearchMessageActivity;
import com.example.myself.jingangshi.level.JGSPerClickListener;
import com.example.myself.jingangshi.level.PermissionCenter;
import com.example.myself.jingangshi.me.NewChangePermissionCityActivity;
import com.example.myself.jingangshi.model.ZongheSearchBean;
import com.example.myself.jingangshi.tudi.TudiDetailsActivity;
import com.example.myself.jingangshi.utils.GPSUtils;
import com.example.myself.jingangshi.utils.LocationUtils;
import com.example.myself.jingangshi.utils.OnItemClickListener;
import com.selnenia.common.utils.SPUtil;
import com.selnenia.widget.toast.RxToast;
import org.greenrobot.eventbus.EventBus;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.Toast;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.example.myself.jingangshi.level.JGSPerRGListener;
import com.example.myself.jingangshi.level.JGSPerSerbarListener;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.utils.DlgUtils;
import com.example.myself.jingangshi.utils.PermissionHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;
import org.apache.commons.lang3.StringUtils;
import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.ditu.BaiduJSdetails;
import com.example.myself.jingangshi.utils.MuiltThreadRunner;
import com.example.myself.jingangshi.utils.ThreadCoreList;
import com.lzy.okgo.request.GetRequest;
import org.apache.commons.lang3.math.NumberUtils;
import android.widget.FrameLayout;
import com.selnenia.widget.utils.UITool;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.example.myself.jingangshi.adapter.TabRecyclerViewShenAdapter;
import com.example.myself.jingangshi.model.Search_allBean;
import android.webkit.WebView;
import com.example.myself.jingangshi.ditu.Gongxiaotu;
import com.example.myself.jingangshi.utils.DoubleUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import android.widget.RelativeLayout;
import com.baidu.mapapi.model.LatLngBounds;
import com.example.myself.jingangshi.ditu.LopanDetailsThree;
import android.graphics.Color;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.TextOptions;
import com.example.myself.jingangshi.model.BKjrBean;
import com.example.myself.jingangshi.model.GeoCoordinate;
import com.example.myself.jingangshi.utils.GetCenterPointFromListOfCoordinates;
import com.example.myself.jingangshi.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Collection;
import java.util.Comparator;
import java.util.Random;

/**
 * The fragment is tied to its view's lifetime: onCreateView registers it with EventBus and hands
 * it to SwitchCityHandler, and onDestroy unregisters it from EventBus and destroys the map view,
 * so events and callbacks that come later must tolerate a null mMapView.
 */
public class DitumapFragment extends Fragment {

    double zxLat;
    double zxLng;

    /**
     * Assigned in onCreateView and set back to null in onDestroy; the location listener and the
     * delayed recentring in checkLocationPermission both test it, so work that arrives after
     * destruction is dropped instead of touching a destroyed map.
     */
    private MapView mMapView = null;

    ChcityRecyclerViewAdapter chcityRecyclerViewAdapter;


    private ArrayList<QXBean> check_logincity = new ArrayList<QXBean>();

    private String ggsj = AppCache.getTimeNowLastYear()+"_";
    /**
     * Search radius in metres. It is sent as the radius parameter of both the project and the land
     * requests and is the radius of every circle drawn here; the seek bar replaces it with its
     * progress, so a progress of 1200 draws a 1200 m circle and asks for items within 1200 m of
     * the centre.
     */
    public int mRadius = 2500;

    /**
     * Start of the period sent to the server, always sent with an underscore appended. choosetime
     * rewrites it as a yyyy-MM-dd date one, three or five years before today, and MessageEvents 7
     * and 8 copy the picker's year into it; loadjunjia reads the text before the first dash as a
     * year number.
     */
    private String year = AppCache.getTimeNowLastYear();
    /**
     * Ranking start year, set to 2019, 2017 or 2015 by the period buttons. zonghepaigang uses it
     * to choose which rank rows are shown, and both zonghepaigang and getZhoubianjunjiaMsg send it
     * as the start of statDate, so 2017 sends "2017_2020".
     */
    private int qiyepaihangyear = 2019;

    boolean isHuanyuandingwei = false;
    LocationClientOption option = null;
    /**
     * Pattern for year: the period buttons format their back-dated Calendar with it, giving a text
     * such as the date N years ago in yyyy-MM-dd form.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * City id picked in the city popup, looked up from AppCache.APP_SUPPORT_CITYID by the matching
     * supported city's name and passed to AppCache.switchCity; gokedengluCity sets it to the first
     * permitted city.
     */
    int cityID;
    private String loginCityName;
    public LatLng ll = null;

    LatLng ll2 = null;
    private static final double EARTH_RADIUS = 6378137;

    private ArrayList<QXBean> bean_questions = new ArrayList<QXBean>();

    RecyclerView chcityrecylview;
    private List<View> popupViews = new ArrayList<>();
    /**
     * Filled by checkLocationPermission from the system location service and used there only to
     * ask whether the GPS provider is switched on.
     */
    private LocationManager lm;
    /**
     * Created on the first call to setmBottomSheetCallback from the parent of the view passed
     * then; later calls keep this same behaviour and only register mBottomSheetCallback on it
     * again.
     */
    BottomSheetBehavior bottomSheetBehavior;

    TextView choose_dingwei_city;

    private LinearLayout dituStyle;


    private SeekBar seekBar;
    private ProgressDialog progressDialog;
    private ListView searchPois;
    private TextView edt_search;
    private List<PoiInfo> poiInfos;

    /**
     * Developer sheet built by showTotailqiye and toggled by the qiye_details button;
     * showqiyeMessage makes that button visible, with the developer's name in its text, once a
     * developer's projects have loaded.
     */
    private BottomSheetDialog qiyeDetailsDialog;
    private LinearLayout ln_qydk;
    private RecyclerView recyclerView_qydk;
    private QYTudiDetailsAdapter qYTudiDetailsAdapter;

    private LinearLayout ln_qyxm;
    private RecyclerView recyclerView_qyxm;
    private QyXMDetailsAdapter qyXMDetailsAdapter;

    /**
     * Average price labels filled by loadjunjia: qy_jj_9 shows 2019年, qy_jj_8 2018年, qy_jj_7
     * 2017年, qy_jj_6 2016年 and qy_jj_5 2020年. The ln_jj_ rows with the same digit wrap them and
     * are shown or hidden by the same method according to which years the answer contains.
     */
    private TextView qy_jj_5, qy_jj_6, qy_jj_7, qy_jj_8, qy_jj_9;
    private LinearLayout ln_jj_5, ln_jj_6, ln_jj_7, ln_jj_8, ln_jj_9;


    private TextView daixao, shangban_txt, zhuzha_txt, qita_txt,gongyu_txt;
    private LinearLayout dengdai_lin;
    /**
     * Area sheet built by showTotailZhoubian and toggled by place_details; it holds the centre
     * label, project and parcel counts, the five price rows, the four property tabs and the
     * nearby-facility texts that yiyuan fills.
     */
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

    /**
     * Rank rows of the developer sheet. zonghepaigang writes the 2016 rank to xiaoshou_paihang,
     * 2018 to xiaoshou_paihang2, 2017 to xiaoshou_paihang3, 2019 to xiaoshou_paihang4 and 2015 to
     * xiaoshou_paihang5, and shows only the rows the chosen period covers.
     */
    private LinearLayout ln_xiaoshou_paihang, ln_xiaoshou_paihang2, ln_xiaoshou_paihang3, ln_xiaoshou_paihang4, ln_xiaoshou_paihang5;
    //qiye
    private TextView qx_qx, qx_num, qx_sxl, qx_zgy, qx_zxs, xiaoshou_paihang, xiaoshou_paihang2, xiaoshou_paihang3, xiaoshou_paihang4, xiaoshou_paihang5;

    /**
     * Developer land summary filled by paihangMessage from the parcels returned for newname;
     * qd_totalplace2, qd_total_money2 and qd_guapaijiage are its running sums of area, deal price
     * and listing price, reset at the start of each non-empty answer.
     */
    private TextView qd_quxian, qd_num, qd_dikuai, qd_yjl, qd_totalplace, qd_total_money;
    private double qd_guapaijiage;
    private long qd_totalplace2, qd_total_money2;
    private RecyclerView recyclerView_tp;
    private LinearLayout dialog_ln_peitao, dialog_ln_tp, dialog_ln_xm;
    private TextView dialog_peitao, dialog_tp, dialog_xm, dialog_qy_dk, dialog_qy_xm;

    private RecyclerView recyclerView_xm;

    /**
     * Current layer choice: getNum() 4, 5 and 6 select drawQX, drawBK or drawWBK wherever the map
     * is redrawn, and 9 means no layer. initMyEvent sets it from the AppCache lists and
     * onMessageEvent stores every incoming event in it, so it stays null until one of those has
     * run.
     */
    private MessageEvent myEvent;
    /*下列表。*/
    private XiangmuAllDetailsAdapter xiangmuallDetailsAdapter;
    /**
     * Icon view of the most recent developer project marker built by fugaitu3; total_wu_ico2
     * likewise points at the icon view of the most recent land marker built by fugaifujin or
     * fugaifujin3, and marker clicks set those views selected.
     */
    ImageView total_wu_ico;

    private TextView qy_dknum, qy_xmnum, qy_center, qy_teach, qy_life, qy_trans, qy_banjin;

    /**
     * City picker popup created by initPopupallWindow; showPopWindow reads its content view, so
     * initPopupallWindow has to run before the popup is shown.
     */
    private PopupWindow mPopupWindow;
    private GirdDropDownAdapter cityAdapter;
    private ArrayList<TabBean> tabBeans;

    /**
     * Ids and entries of the cities the user may open, read from AppCache in onCreateView.
     * gokedengluCity opens the first id, and the relocate button accepts the device's city only
     * when its name equals the name of one of these entries.
     */
    private List<Integer> canloncityid;
    private List<QXBean> canloncityname;

    private TudiDetailsAdapter tudiDetailsAdapterr;


    /**
     * 全域项目
     */
    //缓存区域项目信息
    private Map<String, ToatalwuBean.RowsBean> proMap = new HashMap<>();
    /**
     * rows is the latest project list from loadTotalwu or loadTotalwu2, and the four lists split
     * those projects by words in their wy text for the area sheet's tabs. Each load clears the
     * four lists as it sends its request, and one project can join several lists: a wy containing
     * "商住" goes into both rowszhuzhai and rowsshangzhu. proMap keys loaded projects by tgm, and a
     * later load with the same tgm overwrites the entry.
     */
    private List<ToatalwuBean.RowsBean> rows, rowszhuzhai = new ArrayList<>(), rowsgongyu = new ArrayList<>(), rowsshangzhu = new ArrayList<>(), rowsqita = new ArrayList<>();
    /**
     * Last project row handled by a load loop; the residential and apartment tabs do nothing while
     * it is null, which holds until at least one project has been loaded.
     */
    ToatalwuBean.RowsBean rowsBean;
    /**
     * Centre of the selected city. The location listener reports these coordinates instead of the
     * reported position, and the city picker and gokedengluCity overwrite them with the chosen
     * city's stored centre; they start at fixed defaults.
     */
    private double xz_latitude = 32.06465288561847, xz_longitude = 118.80242172124585;

    public changeLocationListener changeListener = new changeLocationListener();

    /**
     * Turns each Baidu location result into MyLocationData for the map's location layer. Accuracy
     * and direction come from the result, but latitude and longitude come from xz_latitude and
     * xz_longitude, so the location dot sits on the selected city's centre rather than on the
     * reported position.
     */
    public class changeLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A result that arrives after onDestroy finds mMapView null and is ignored, as is a
            // null result.
            if (null != bdLocation && mMapView != null) {

                MyLocationData myLocationData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(bdLocation.getDirection())
                        .latitude(xz_latitude)
                        .longitude(xz_longitude)
                        .build();

                mBaiduMap.setMyLocationData(myLocationData);

            }
        }
    }

    private ArrayList<CityfangwuTypeBean> fangwuleixin = new ArrayList<>();
    /**
     * Nearby parcels from the latest land answer; both land loaders clear it on every answer,
     * before their null check, and hand it to tudiDetailsAdapterr when rows are present.
     */
    private ArrayList<TotalfujinBean.RowsBean> all_tudi = new ArrayList<>();
    List<QXBean> listShen;
    /**
     * y1 labels from the last loadjunjia answer, kept so the method can decide which of the five
     * price rows stay visible.
     */
    private ArrayList<String> all_junjia = new ArrayList<>();
    /**
     * Developer parcels converted to TudiNameModel by paihangMessage and shown in
     * qYTudiDetailsAdapter; cleared at the start of every answer.
     */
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

    /**
     * Map controller taken from mMapView. clear() on it removes every overlay at once, including
     * layer polygons, labels, circles and markers, which is why callers clear and redraw the layer
     * before starting network loads whose markers should survive on top.
     */
    public BaiduMap mBaiduMap;
    //dialogzhoubian
    public LatLng target;
    /**
     * Centre of the last circle drawn by drawDinweiCircle, also set directly when a drag reloads.
     * The radius seek bar previews and reloads around it, so the seek bar changes nothing on the
     * map until some circle exists.
     */
    private LatLng latLng2;
    private ImageView huanyuandinwei;
    /**
     * Gates the drag check in onMapStatusChangeFinish. That method sets it after every distance
     * test and only a finger lift clears it, so programmatic moves that follow, such as marker
     * centring or UpDate2 animations, are not measured until the user touches the map again. The
     * 115 search result and showqiyeMessage also set it.
     */
    private boolean islock;
    /**
     * Developer name taken from search result 113 with its "企业:" prefix removed; the period
     * buttons reuse it to run the three developer queries again for the new period.
     */
    private String newname;

    /**
     * Totals over showqiyeMessage's rows: zongcj sums cjts, zonggyts sums gyts, zonggy sums gymj
     * rounded per row and zongcjmj sums cjmj. All four are reset before each non-empty answer and
     * feed the developer sheet's labels and sell-through ratio.
     */
    private int zongcj;
    private long zongcjmj, zonggy;
    private int zonggyts;

    /**
     * True in area mode, where a settled drag of more than 500 m reloads and the period buttons
     * reload the circle. showqiyeMessage sets it false for developer mode; the relocate button,
     * search results 0, 112 and 115 and several MessageEvents set it back to true.
     */
    private boolean isLockZong = true;
    private boolean isDingweiName = false;
    private boolean isDingweisuccessful = false;
    private ArrayList<String> subList;
    public List<BKBean> getquyubankuai;

    public List<WBKBean> getquyuweibankuai;

    public List<WYBean> getwuye;

    /**
     * Whenever the user starts dragging a sheet it is set straight back to expanded, so neither
     * bottom-sheet dialog can be dragged shut; they close through their cancel label, their toggle
     * button or a touch outside.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View view, int i) {
            if (i == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(@NonNull View view, float v) {

        }
    };

    /**
     * Comma-joined tgm values of every project in the latest answer, in answer order, so three
     * rows with tgm A, B and C give "A,B,C"; loadjunjia sends it as its tgm filter.
     */
    String tgm = "";

    /**
     * Set by marker types 1 and 2 just before they recentre the map, so the settle their own
     * centring causes is swallowed once by onMapStatusChangeFinish instead of being measured as a
     * user drag.
     */
    boolean justMove = false;

    /**
     * Two-decimal pattern used for coordinates and the premium percentage: 118.802421 prints as
     * "118.80" and 20 prints as "20.00".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");
    private boolean isFirst = false;

    // Centers the map where needed and shows the info window for the marker type stored under "dituListenter"
    BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        // The branch follows the dituListenter int that the marker builders store: 1 from
        // fugaifujin with "RowsBean2", 2 from fugaitu with "RowsBean", 3 from fugaitu3 with
        // "RowsBean3", 4 from fugaifujin3 with "RowsBean4". Each branch reads its bean back from
        // the marker's bundle and shows the matching info window.
        @Override
        public boolean onMarkerClick(Marker marker) {
            // The loading dialog is closed first; fugaitu3 and fugaifujin3 call this listener
            // directly after adding each marker, so building developer markers also closes it.
            dismissLP();
            Bundle extraInfo = marker.getExtraInfo();
            if (extraInfo != null) {
                if (extraInfo.getInt("dituListenter") == 1) {
                    justMove = true;
                    total_wu_ico2.setSelected(true);
                    TotalfujinBean.RowsBean fujinBean = (TotalfujinBean.RowsBean) extraInfo.getSerializable("RowsBean2");
                    LatLng position = new LatLng(fujinBean.getZxlat(), fujinBean.getZxlng());
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(position).build()));
                    // InfoWindow takes the view, its anchor position and a vertical pixel offset;
                    // all four marker types use -86 for that offset.
                    InfoWindow infoWindow = new InfoWindow(getInfoWindoView(marker, fujinBean), position, -86);
                    mBaiduMap.showInfoWindow(infoWindow);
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
                // Types 3 and 4 show their window without moving the map and set no justMove, so
                // no settle is expected from them; showqiyeMessage positions the map afterwards
                // for developer results.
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
            // A marker without extra info, such as the pin from baidufugaiwu or the centre pin of
            // the land loaders, or one with an unknown dituListenter value, is not consumed and
            // gets the map's default handling.
            return false;
        }
    };

    /**
     * Bound to the looper of the thread that creates the fragment. inintquyu sends message 1, so
     * the weak-block reference refresh and the district redraw run on a later turn of that looper
     * instead of inside the click handler.
     */
    private Handler pHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initwbankuai();
                drawQX();
            }
        }
    };

    private boolean isCirclemove = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lifts every StrictMode thread-policy check for the calling thread, which here is the
        // main thread, on API levels above 9.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy=new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        Log.e("金12222","222211");
        // Undone in onDestroy; onMessageEvent is declared with ThreadMode.MAIN, so posted events
        // are delivered on the main thread.
        EventBus.getDefault().register(this);
        LocationUtils.init(getActivity().getApplicationContext());


        // Modal loading dialog behind showLP and dismissLP, tinted with colorPrimary.
        mLoadDialog = new LoadDialog(getContext(), true, "",R.color.colorPrimary);
        final View view = inflater.inflate(R.layout.ditu_fragment2, container, false);
        mMapView = (MapView) view.findViewById(R.id.map);
        mBaiduMap = mMapView.getMap();
        dituStyle = (LinearLayout) view.findViewById(R.id.lin_ditu_style);
        dengdai_lin = (LinearLayout) view.findViewById(R.id.dengdai_lin);
        tv_city_name = (TextView) view.findViewById(R.id.tv_city_name);
        daixao = (TextView) view.findViewById(R.id.daixao);
        qiye_details = (TextView) view.findViewById(R.id.qiye_details);
        place_details = (TextView) view.findViewById(R.id.place_details);
        huanyuandinwei = (ImageView) view.findViewById(R.id.huanyuan_dingwei);
        //项目地块详情
        place_details.setVisibility(View.VISIBLE);
        seekBar = (SeekBar) view.findViewById(R.id.seekBar);
        canloncityname = AppCache.getcanLoginCityName();
        canloncityid = AppCache.getcanLoginCityId();
        chooose = (RadioGroup) view.findViewById(R.id.jin_time);
        jin_1nian = (RadioButton) view.findViewById(R.id.jin_1nian);
        jin_3nian = (RadioButton) view.findViewById(R.id.jin_3nian);
        jin_5nian = (RadioButton) view.findViewById(R.id.jin_5nian);

        // placeDetailsDialog is created further down in this method by showTotailZhoubian, before
        // a click can arrive, so the toggle finds it built.
        place_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("dianji","dianji");
                if (placeDetailsDialog.isShowing()) {
                    placeDetailsDialog.dismiss();
                }  else {
                    placeDetailsDialog .show();
                }
            }
        });
        SPUtil.getInstance().putString("getin", "true");
        Log.e("切换状态12",""+SPUtil.getInstance().getString("getin"));
        //切换城市监听
        SwitchCityHandler.getInstance().setDitumapFregment(this);
        // Chooses the starting layer from the AppCache lists before any redraw reads myEvent.
        initMyEvent();
            Integer currentCityId = AppCache.getCurrentCityId();
            // Everything from here to the matching else, including the listeners, adapters and
            // initial centring, runs only for a logged-in user; otherwise the login screen opens,
            // the host activity finishes and the bare inflated view is returned.
            if (AppCache.getLogin()) {
                // The device position is used only when it is marked usable and its city is the
                // current city; otherwise the map opens on the first permitted city. The requests
                // these calls start answer on the main thread after this method has returned, so
                // the sheet views inflated below exist when the answers fill them.
                if (AppCache.selfGPSBean.isCanUse() && currentCityId == AppCache.selfGPSBean.getCityId()) {
                    tv_city_name.setText("" + AppCache.selfGPSBean.getCityName());
                    SPUtil.getInstance().putString("xz_city_pid", "" + currentCityId);
                    SPUtil.getInstance().putString("xz_city", AppCache.selfGPSBean.getCityName());
                    godingweicity(AppCache.selfGPSBean.getSelfLat(), AppCache.selfGPSBean.getSelfLng());
                } else {
                    gokedengluCity();
                }

        qiye_details.setVisibility(View.GONE);
        qiye_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qiyeDetailsDialog.isShowing()) {
                    qiyeDetailsDialog.dismiss();
                }  else {
                    qiyeDetailsDialog .show();
                }
            }
        });
        // Builds both bottom-sheet dialogs. This has to precede the adapter setup below, because
        // recyclerView_xm, recyclerView_tp, recyclerView_qyxm and recyclerView_qydk are looked up
        // inside these two methods.
        showTotailqiye();
        showTotailZhoubian();

        // Installs the seek-bar and period listeners; both are subclasses of listeners keyed by
        // PermissionCenter constants, as are several click listeners below.
        banyuanDaxiao();
        choosetime();

        edt_search = (TextView) view.findViewById(R.id.tv_search);
        // The search screen is started for a result with request code 0; onActivityResult branches
        // on the result codes RESULT_OK, 112, 113 and 115 that it returns, and the city name of
        // the device position is passed as "mycity".
        edt_search.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_ZB_TUCENG,getContext()) {
            @Override
            public void onJGSCheckedChanged( View view) {
                ProjectApp.getInstance().setTabPosition(2);

                Intent intent = new Intent();
                intent.setClass(DitumapFragment.this.getContext(), NewSearchMessageActivity.class);
                //切换城市
                intent.putExtra("mycity", AppCache.selfGPSBean.getCityName());
                startActivityForResult(intent, 0);
            }
        });

        // Flips the lock icon's selected state on each click, but only while the icon is
        // clickable.
        final ImageView huanyuan_lock = (ImageView) view.findViewById(R.id.huanyuan_lock);
        huanyuan_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (huanyuan_lock.isSelected()) {
                    if (huanyuan_lock.isClickable()) {
                        huanyuan_lock.setSelected(false);
                    }
                } else {
                    if (huanyuan_lock.isClickable()) {
                        huanyuan_lock.setSelected(true);
                    }
                }
            }
        });

        // Returns to area mode and tries to centre on the device position. The position's city is
        // accepted only when its name is exactly equal to the name of a permitted city.
        huanyuandinwei.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_ZB_TUCENG,getContext()){
            @Override
            public void onJGSCheckedChanged(View v) {
                place_details.setVisibility(View.VISIBLE);
                qiye_details.setVisibility(View.GONE);
                isLockZong = true;
                isdingwei = true;
                isHuanyuandingwei = true;

                // Stops at the first permitted entry whose name equals the device city; canbuyname
                // stays null when none matches or the device city name is null.
                String canbuyname = null;
                for (int i = 0; i < canloncityname.size(); i++) {
                    if (canloncityname.get(i).getName().equals(AppCache.selfGPSBean.getCityName())) {
                        canbuyname = AppCache.selfGPSBean.getCityName();
                        break;
                    }
                }
                // Not a permitted city: a fresh position is requested and the map centres on it
                // when it arrives, unless its latitude equals Double.MIN_VALUE. The toast is
                // chosen at once from the cached position, without waiting: a latitude printing as
                // "0.0" means no position and opens the permission checks, a missing city name
                // means location is off, and a named city means the user lacks that city.
                if(canbuyname==null){
                    GPSUtils.getInstance().gspSelf(AppCache.selfGPSBean, 5000, DitumapFragment.this.getContext());
                    GPSUtils.getInstance().setmDinweiData(new GPSUtils.DinweiData() {
                        @Override
                        public void getdingweidata(BDLocation location) {
                            if(!(location.getLatitude()==Double.MIN_VALUE))
                                godingweicity(location.getLatitude(),location.getLongitude());
                        }
                    });
                    if((""+AppCache.selfGPSBean.getSelfLat()).equals("0.0")){
                        RxToast.showShort("定位未开启");
                        checkLocationPermission();
                    }else{
                        //定位坐标不为0有经纬度
                        if(TextUtils.isEmpty(AppCache.selfGPSBean.getCityName())){
                            RxToast.showShort("定位未开启");
                        }else{
                            //定位有坐标有城市就是没在权限下
                            RxToast.showShort("定位的城市无权限");
                        }
                    }

                }else{
                    // Permitted but not the current city: the user is asked before switching.
                    // Already the current city: the map centres on the position directly.
                    if (!(AppCache.selfGPSBean.getCityName()).equals(AppCache.getCurrentCityName())) {
                        showDialog();
                    } else {
                        godingweicity(AppCache.selfGPSBean.getSelfLat(), AppCache.selfGPSBean.getSelfLng());
                    }
                }
            }

    });
        // Project list of the area sheet; its rows come from getZhoubianjunjiaMsg, whose y1 values
        // are project tgm values.
        xiangmuallDetailsAdapter = new XiangmuAllDetailsAdapter();
        recyclerView_xm.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_xm.setLayoutManager(linearLayoutManager);
        recyclerView_xm.setAdapter(xiangmuallDetailsAdapter);
        xiangmuallDetailsAdapter.setOnItemclickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ProjectApp.getInstance().setTabPosition(2);
                ZongheSearchBean.RowsBean getXiangmuRowsBean = xiangmuallDetailsAdapter.getItem(position);


                // A row opens LopanDetails only after a project load has filled rows; its y1 is
                // the tgm used as the proMap key, and rows whose y1 is "汇总" open nothing.
                if (rows != null) {
                    if (getXiangmuRowsBean != null) {
                        if (proMap != null) {
                       if(!getXiangmuRowsBean.getY1().equals("汇总")){
                           //仅点击全域项目才进入
                           ToatalwuBean.RowsBean tempTotailRows = proMap.get(getXiangmuRowsBean.getY1());
                           Intent intent = new Intent();
                           Bundle bundle = new Bundle();
                           bundle.putSerializable("RowsBean", tempTotailRows);
                           intent.putExtras(bundle);
                           intent.setClass(ProjectApp.getContext(), LopanDetails.class);
                           startActivity(intent);
                       }
                        }
                    }
                }
                }
        });
        tudiDetailsAdapterr = new TudiDetailsAdapter();
        recyclerView_tp.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_tp.setLayoutManager(linearLayoutManager2);
        recyclerView_tp.setAdapter(tudiDetailsAdapterr);
        // Parcel rows of the area sheet open TudiDetailsActivity with the parcel id as a string
        // extra under "Tudi_id".
        tudiDetailsAdapterr.setOnItemclickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ProjectApp.getInstance().setTabPosition(2);
                TotalfujinBean.RowsBean getRows = tudiDetailsAdapterr.getItem(position);
                Intent intent = new Intent(getContext(), TudiDetailsActivity.class);
                intent.putExtra("Tudi_id", "" + getRows.getId());
                startActivity(intent);
                // After the parcel screen is started, every activity held in
                // AddActivityUtils.activity is finished; null slots are skipped.
                for(int i=0 ; i < AddActivityUtils.activity.size();i++){
                    if(AddActivityUtils.activity.get(i)!=null) {
                        AddActivityUtils.activity.get(i).finish();
                    }
                }
            }
                    });
        qyXMDetailsAdapter = new QyXMDetailsAdapter();
        recyclerView_qyxm.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView_qyxm.setAdapter(qyXMDetailsAdapter);
        // Developer project rows open LopanDetailstwo with the clicked row stored under
        // "RowsBean2"; a null row opens nothing.
        qyXMDetailsAdapter.setOnItemclickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ProjectApp.getInstance().setTabPosition(2);
                XiangmuBean.RowsBean getRows =     qyXMDetailsAdapter.getItem(position);
                    if (getRows != null) {
                            XiangmuBean.RowsBean tempTotailRows = getRows;
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("RowsBean2", tempTotailRows);
                            intent.putExtras(bundle);
                            intent.setClass(ProjectApp.getContext(), LopanDetailstwo.class);
                            startActivity(intent);

                    }
            }
        });
        qYTudiDetailsAdapter = new QYTudiDetailsAdapter();
        recyclerView_qydk.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView_qydk.setAdapter(qYTudiDetailsAdapter);
        // Developer parcel rows open TudiDetailsActivity with the TudiNameModel's tudi id, then
        // finish every activity held in AddActivityUtils.activity, as the area parcel list does.
        qYTudiDetailsAdapter.setOnItemclickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ProjectApp.getInstance().setTabPosition(2);
                TudiNameModel getRows = qYTudiDetailsAdapter.getItem(position);

                Intent intent = new Intent(getContext(), TudiDetailsActivity.class);
                intent.putExtra("Tudi_id", "" + getRows.getTudi_id());
                startActivity(intent);
                for(int i=0 ; i < AddActivityUtils.activity.size();i++){
                    if(AddActivityUtils.activity.get(i)!=null) {
                        AddActivityUtils.activity.get(i).finish();
                    }
                }

            }
        });

        searchPois = (ListView) view.findViewById(R.id.main_search_pois);
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Releasing the finger re-arms the distance check in onMapStatusChangeFinish.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    islock = false;
                }
            }
        });
        //地图状态发生变化的监听
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // This local target shadows the field target, so the start and change callbacks
                // leave the field untouched. Only onMapStatusChangeFinish and UpDate2 write it.
                LatLng target = mapStatus.target;
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                //获取拖动后图标所在坐标
                LatLng target = mapStatus.target;
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                //获取拖动后图标所在坐标
                LatLng target = mapStatus.target;
            }

            // Decides whether a settled move reloads. In area mode with the check armed, the new
            // centre becomes target and is measured against the centre stored in SPUtil under
            // "dingwei_time" (latitude) and "dingwei_time2" (longitude). Over 500 m the new centre
            // is stored, the map is cleared, the layer redrawn and both kinds of marker reloaded
            // around it; otherwise the check is only disarmed. Example: stored 32.0600,118.8000
            // and new 32.0650,118.8000 are about 556 m apart, so that move reloads.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Swallows exactly one settle, the one caused by a type 1 or 2 marker tap
                // recentring the map.
                if(justMove){
                    justMove = false;
                    return;
                }
                if (isLockZong) {

                    if (!islock) {
                        target = mapStatus.target;
                        if(SPUtil.getInstance().getString("dingwei_time")!=null&&SPUtil.getInstance().getString("dingwei_time2") !=null){
                            if(target!=null){
                                // The stored strings are parsed back to doubles; getDistance
                                // returns metres and the int cast truncates, so 556.6 becomes 556.
                                int mapdistance =(int)  getDistance(new LatLng(Double.parseDouble(SPUtil.getInstance().getString("dingwei_time")), Double.parseDouble(SPUtil.getInstance().getString("dingwei_time2")) ), target);
                                //距离大于0.5公里
                                if(mapdistance>500){
                                    showLP();
                                    // If no answer has closed the loading dialog within 4000 ms,
                                    // this task closes it.
                                    TimerTask timerTask = new TimerTask(){
                                        public void run() {
                                            dismissLP();
                                        }
                                    };
                                    Timer timer = new Timer();
                                    timer.schedule(timerTask, 4000);//延时
                                    islock=true;
                                    // latLng2 takes the new centre here, so the seek bar works
                                    // around it even before an answer redraws the circle.
                                    latLng2= new LatLng(target.latitude,target.longitude);
                                    SPUtil.getInstance().putString("dingwei_time",""+target .latitude);
                                    SPUtil.getInstance().putString("dingwei_time2",""+target .longitude);
                                    qy_center.setText("lat:"+df.format(target.latitude)+",lng:"+df.format(target.longitude));
                                    // DituWeidu carries the new centre to EventBus subscribers.
                                    EventBus.getDefault().post(new DituWeidu(latLng2));
                                    // The clear removes the old circle and markers; the layer is
                                    // redrawn right away from myEvent, so the reloaded markers,
                                    // which arrive later, sit on top of it.
                                    if(mBaiduMap!=null){
                                        mBaiduMap.clear();
                                    }
                                    if(myEvent!=null){
                                        if(myEvent.getNum()==6){
                                            drawWBK();
                                        }else if(myEvent.getNum()==5){
                                            drawBK();
                                        }else if(myEvent.getNum()==4){
                                            drawQX();
                                        }
                                    }
                                    // isFirst starts false, so every qualifying move reloads; a
                                    // move made while it is set only clears the flag.
                                    if(isFirst){
                                        isFirst=false;
                                    }else{
                                        //前一次的圆心距离大于了500米
                                        loadTotailtudimove(target.longitude, target.latitude, "", year +"_", null);
                                        loadTotalwu2move(target .longitude, target .latitude, "", null);
                                        drawDinweiCircle(target .latitude,target .longitude);
                                    }
                                }else{
                                    // Moves of 500 m or less reload nothing and keep the stored
                                    // centre, but still disarm the check until the next finger
                                    // lift, so small drags accumulate against the same stored
                                    // point.
                                    islock=true;
                                    dismissLP();
                                }

                            }


                        }else{
                            // The stored centre is written on the first settle and on each reload,
                            // so distance is measured from the last reload's centre.
                            SPUtil.getInstance().putString("dingwei_time",""+target .latitude);
                            SPUtil.getInstance().putString("dingwei_time2",""+target .longitude);
                        }

                    }


                } else {
                    // In developer mode a settle only closes the loading dialog; the developer
                    // markers stay and nothing reloads.
                    dismissLP();
                }
            }
        });
        // Centres at zoom 12 on a tapped POI and hides the list; nothing happens unless poiInfos
        // holds an entry with a location at that position.
        searchPois.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (poiInfos != null && poiInfos.get(i) != null) {
                    LatLng latLng = poiInfos.get(i).location;
                    if (latLng != null) {
                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 12f);
                        mBaiduMap.animateMapStatus(mapStatusUpdate);
                        searchPois.setVisibility(View.GONE);
                    }
                }
            }
        });

        lin_ditu_tuceng = (LinearLayout) view.findViewById(R.id.lin_ditu_tuceng);
        lin_ditu_fujin = (LinearLayout) view.findViewById(R.id.lin_ditu_fujin);
//附近
        lin_ditu_fujin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SelectfujinPopupWindow.class);
                startActivity(intent);
            }
        });
        //图层
        lin_ditu_tuceng.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_ZB_TUCENG,getContext()){
            @Override
            public void onJGSCheckedChanged(View v) {

                Intent intent = new Intent(DitumapFragment.this.getContext(), SelectBankuaiPicPopupWindow.class);
                intent.putExtra("num",myEvent.getNum());
                startActivity(intent);

            }
        });
        //样式
        dituStyle.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_ZB_TUCENG,getContext()){
            @Override
            public void onJGSCheckedChanged(View v) {

                Intent intent = new Intent(DitumapFragment.this.getContext(), SelectPicPopupWindow.class);
                startActivity(intent);

            }
        });
        user = ProjectApp.getInstance().getUser_2();
        tv_city_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), NewChangePermissionCityActivity.class));
            }
        });
            }else{
                // Not logged in: none of the setup above ran, so the returned view has no
                // listeners.
                startActivity(new Intent(getContext(), LoginActivity.class));
                getActivity().finish();
            }
        return view;
    }

/**
 * Map screen fragment: city-switch dialog, location check, year selection,
 * radius control and the sales-ranking request.
 */

    //显示加载对话框
    protected void showLP() {
        mLoadDialog.show();
    }
    //加载
    public void onProgress(boolean isProgress) {
        // Shows or hides the inline waiting bar; yiyuan hides it once its facility texts are set.
        dengdai_lin.setVisibility(isProgress ? View.VISIBLE : View.GONE);
    }

    //关闭加载对话框
    protected void dismissLP() {
        mLoadDialog.dismiss();
    }

    //切换城市时显示的对话框
    private void showDialog() {
        // Asks before switching to the device's city. Confirming sets the city label, switches
        // AppCache to that city, tells other screens through the "alltalk_update" broadcast,
        // centres on the device position and redraws the current layer.
        final Dialog dialog = new AlertDialog.Builder(getContext()).create();
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_changechoosecity, null);
        // setContentView comes after show() because AlertDialog installs its own layout when first
        // shown and would replace a view set earlier.
        dialog.show();dialog.setContentView(inflate);
        Button btn_add = (Button) inflate.findViewById(R.id.btn_add);
        Button btn_diss = (Button) inflate.findViewById(R.id.btn_diss);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_city_name.setText(""+ AppCache.selfGPSBean.getCityName());
                AppCache.switchCity(getContext(), AppCache.selfGPSBean.getCityId());
                getActivity().sendBroadcast(new Intent("alltalk_update"));
                godingweicity(AppCache.selfGPSBean.getSelfLat(),AppCache.selfGPSBean.getSelfLng());
                // The layer redraw clears what godingweicity drew synchronously, but the project
                // load that godingweicity started answers later, so its markers and circle land on
                // top.
                if (myEvent.getNum()==6){
                    drawWBK();
                }else if(myEvent.getNum()==5){
                    drawBK();
                }else if (myEvent.getNum()==4){
                    drawQX();
                }
            }
        });
        btn_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 检查定位权限
     */
    public void checkLocationPermission() {
        // Checks location prerequisites in order: location service, then GPS provider, then
        // fine-location permission. The first one missing shows its dialog or toast and ends the
        // method. With all three present the map centres on the cached device position three
        // seconds later, provided the map still exists and a latitude is known.
        if (!PermissionHelper.isLocServiceEnable(getContext())){
            DlgUtils.showLocServiceDialog(getContext());
        }else {
            lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if(lm.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                    DlgUtils.showLocIgnoredDialog(getContext());
                }else {
                    // The latitude is read when the 3-second delay ends, on the main thread, so the
                    // check below uses the latest value.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String selfLat = AppCache.selfGPSBean.getSelfLat()+"";
                            // A latitude printing as "0.0" means no position has been recorded, so
                            // nothing moves.
                            if (mMapView != null && !selfLat.equals("0.0")){
                                godingweicity(AppCache.selfGPSBean.getSelfLat(),AppCache.selfGPSBean.getSelfLng());
                            }
                        }
                    }, 3000);
                }
            }else {
                Toast.makeText(getActivity(), "系统检测到未开启GPS定位服务", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Handles the one-, three- and five-year buttons. Each sets year to today's date moved back
     * that many years, in yyyy-MM-dd form, and sets qiyepaihangyear to 2019, 2017 or 2015, then
     * reloads whatever the current mode shows.
     */
    private void choosetime(){
        chooose.setOnCheckedChangeListener(new JGSPerRGListener(PermissionCenter.FUNC_ZB_YEAR_SELECTER,getContext()) {
            @Override
            public void onJGSCheckedChanged(RadioGroup group, int checkedId) {
                // The layer redraw is posted to run after this handler returns, so the map clears
                // below do not remove it.
                group.post(new Runnable() {
                    @Override
                    public void run() {
                        if (myEvent.getNum()==6){
                            drawWBK();
                        }else if(myEvent.getNum()==5){
                            drawBK();
                        }else if (myEvent.getNum()==4){
                            drawQX();
                        }
                    }});
                if (jin_1nian.getId()==checkedId){
                    jin_1nian.setChecked(true);
                    jin_3nian.setChecked(false);
                    jin_5nian.setChecked(false);
                    // Calendar.add on YEAR keeps month and day; the back-dated date is formatted
                    // with format and stored in year.
                    Calendar cal   = Calendar.getInstance();
                    cal.setTime(new Date());
                    cal.add(Calendar.YEAR, -1);
                    Date since=cal.getTime();
                    jin_1nian.setTextColor(getResources().getColor(R.color.back_bar_top));
                    jin_3nian.setTextColor(getResources().getColor(R.color.colors_app_black));
                    jin_5nian.setTextColor(getResources().getColor(R.color.colors_app_black));
                    year=format.format(since);
                    qiyepaihangyear=2019;
                }
                if (jin_3nian.getId()==checkedId){
                    jin_3nian.setTextColor(getResources().getColor(R.color.back_bar_top));
                    jin_1nian.setTextColor(getResources().getColor(R.color.colors_app_black));
                    jin_5nian.setTextColor(getResources().getColor(R.color.colors_app_black));
                    jin_1nian.setChecked(false);
                    jin_3nian.setChecked(true);
                    jin_5nian.setChecked(false);
                    Calendar cal   = Calendar.getInstance();
                    cal.setTime(new Date());
                    cal.add(Calendar.YEAR, -3);
                    Date since=cal.getTime();
                    year=format.format(since);
                    qiyepaihangyear=2017;
                }
                if (jin_5nian.getId()==checkedId){
                    jin_5nian.setTextColor(getResources().getColor(R.color.back_bar_top));
                    jin_1nian.setTextColor(getResources().getColor(R.color.colors_app_black));
                    jin_3nian.setTextColor(getResources().getColor(R.color.colors_app_black));
                    jin_1nian.setChecked(false);
                    jin_3nian.setChecked(false);
                    jin_5nian.setChecked(true);
                    Calendar cal   = Calendar.getInstance();
                    cal.setTime(new Date());
                    cal.add(Calendar.YEAR, -5);
                    Date since=cal.getTime();
                    year=format.format(since);
                    qiyepaihangyear=2015;
                }
                // Nothing reloads before a centre exists. In area mode the circle's projects and
                // parcels are reloaded for the new period around target; in developer mode the
                // rank labels are emptied and the ranking, parcel and project queries for newname
                // run again.
                if (target!=null){
                    if (isLockZong){
                        mBaiduMap.clear();
                        place_details.setVisibility(View.VISIBLE);
                        qiye_details.setVisibility(View.GONE);
                        loadTotailtudi(target.longitude, target.latitude,"",year+"_",null);
                        loadTotalwu2(target.longitude, target.latitude,"",null);
                    }else {
                        if (newname!=null){
                            xiaoshou_paihang.setText("");xiaoshou_paihang2.setText("");xiaoshou_paihang3.setText("");xiaoshou_paihang4.setText("");xiaoshou_paihang5.setText("");
                            zonghepaigang(newname);
                            // The map is cleared once before the parcels and the projects are
                            // asked for, so markers from an earlier search do not remain and
                            // neither answer removes the other's.
                            mBaiduMap.clear();
                            paihangMessage();
                            showqiyeMessage(newname);
                        }
                    }
                }
            }
        });
    }

    //拖动半径条改变半径
    private void banyuanDaxiao(){
        // Radius control. While the thumb moves, the map is cleared and a preview circle of the
        // current progress is drawn around latLng2; on release the layer and both marker sets are
        // rebuilt around latLng2 with the new mRadius.
        seekBar.setOnSeekBarChangeListener(new JGSPerSerbarListener(PermissionCenter.FUNC_ZB_BANJIN,getContext()) {
            @Override
            public void onJGSCheckedChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Clearing at every progress step keeps a single preview circle on the map; the
                // layer and markers disappear meanwhile and come back on release.
                mBaiduMap.clear();
                mRadius=seekBar.getProgress();
                if (latLng2 != null) {
                    OverlayOptions ooCircle = new CircleOptions()
                            .fillColor(944599987)
                            .center(latLng2)
                            .stroke(new Stroke(3, 2018341811))
                            .radius(mRadius);
                    // The preview circle is drawn only when latLng2 exists, and the colour values
                    // are fixed ints passed straight to CircleOptions and Stroke.
                    mBaiduMap.addOverlay(ooCircle);
                }
            }
            @Override
            public void onJGSCheckedonStop(final SeekBar seekBar) {
                if (latLng2!=null){
                    drawDinweiCircle(latLng2.latitude,latLng2.longitude);
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This clear also removes the circle drawn just before; it comes back
                            // when the answers arrive, because both loads draw the circle around
                            // their centre. The layer is redrawn before the loads are started
                            // because each draw method clears the map first.
                            if (mBaiduMap!=null){
                                mBaiduMap.clear();
                            }
                            daixao.setText(seekBar.getProgress()+"米");
                            if (myEvent.getNum()==4){
                                drawQX();
                            }else if (myEvent.getNum()==5){
                                drawBK();
                            }else if(myEvent.getNum()==6){
                                drawWBK();
                            }
                            // Both loads use the centre as it was when the thumb was released,
                            // read from latLng2.
                            loadTotailtudi(latLng2.longitude, latLng2.latitude,"",ggsj,null);
                            loadTotalwu2(latLng2.longitude, latLng2.latitude,"",null);
                        }
                    });

                }
            }
        });
    }

    /**
     * Ranks the developer newname by yearly cjze among the rows of a ZONGHESEARCH answer. wy is
     * the OriginalKind of every property type whose ClusterKind is neither "车库" nor "其它"; the
     * HashSet drops repeats, so the joined order is not fixed. The loading dialog shown here is
     * closed by showqiyeMessage or by this request's error path, not by its success path.
     */
    private void zonghepaigang(final String newname){
        Set<String> ls=new HashSet<>();
        for (WYBean wyBean:AppCache.mWybean){
            if (!"车库".equals(wyBean.getClusterKind())&&!"其它".equals(wyBean.getClusterKind())){
                ls.add(wyBean.getOriginalKind());
            }
        }
        txtType.setText(""+newname);
        showLP();
        // statDate starts at qiyepaihangyear, so the three-year button sends "2017_2020".
        OkGo.<String>get(Constants.BASE_URL+ Constants.ZONGHESEARCH)
                .tag(this)
                .params("y1Field", "qy", new boolean[0])
                .params("xField", "statDate", new boolean[0])
                .params("tjzq", "year", new boolean[0])
                .params("isGQJS", "1", new boolean[0])
                .params("statDate", qiyepaihangyear+"_2020", new boolean[0])
                .params("ls", "基础配套,商品房,商品配套", new boolean[0])
                .params("wy", StringUtils.join(ls,","), new boolean[0])
                .params("s_jyzt", "成交", new boolean[0])
                .params("joinType", "gq", new boolean[0])
                .execute(new StringCallback() {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonRows = JSONObject.parseObject(response.body());
                        JSONArray rows = jsonRows.getJSONArray("rows");
                        // The JSON rows are copied into a plain list of maps so sortByNumType can
                        // reorder them.
                        List<Map<String , Object >>maps=new ArrayList<>();
                        for (int i = 0; i < rows.size(); i++) {
                            JSONObject d= rows.getJSONObject(i);
                            maps.add(d);
                        }
                        // The final row of the answer is dropped before ranking.
                        maps.remove(maps.size()-1);
                        // For each year the same list is sorted descending by that year's cjze,
                        // and the rank is the position plus one of the row whose y1 equals
                        // newname. Example: values 800, 500 and 300 sort in that order, so the
                        // developer with 300 reads "第3名". A developer absent from the answer keeps
                        // the empty label its caller set.
                        if (qiyepaihangyear==2019){
                            ln_xiaoshou_paihang.setVisibility(View.GONE);
                            ln_xiaoshou_paihang2.setVisibility(View.GONE);
                            ln_xiaoshou_paihang3.setVisibility(View.GONE);
                            ln_xiaoshou_paihang4.setVisibility(View.VISIBLE);
                            ln_xiaoshou_paihang5.setVisibility(View.GONE);
                            sortByNumType(maps,"2019年_cjze",true);
                            for (int i = 0; i < maps.size(); i++) {
                                if (newname.equals(maps.get(i).get("y1"))){
                                    xiaoshou_paihang4.setText("第"+(i+1)+"名");
                                    break;
                                }
                            }
                        }else if (qiyepaihangyear==2017){
                            ln_xiaoshou_paihang.setVisibility(View.GONE);
                            ln_xiaoshou_paihang2.setVisibility(View.VISIBLE);
                            ln_xiaoshou_paihang3.setVisibility(View.VISIBLE);
                            ln_xiaoshou_paihang4.setVisibility(View.VISIBLE);
                            ln_xiaoshou_paihang5.setVisibility(View.GONE);
                            sortByNumType(maps,"2019年_cjze",true);
                            for (int i = 0; i < maps.size(); i++) {
                                if (newname.equals(maps.get(i).get("y1"))){
                                    xiaoshou_paihang4.setText("第"+(i+1)+"名");
                                    break;
                                }
                            }
                            sortByNumType(maps,"2018年_cjze",true);
                            for (int i = 0; i < maps.size(); i++) {
                                if (newname.equals(maps.get(i).get("y1"))){
                                    xiaoshou_paihang2.setText("第"+(i+1)+"名");
                                    break;
                                }
                            }
                            sortByNumType(maps,"2017年_cjze",true);
                            for (int i = 0; i < maps.size(); i++) {
                                if (newname.equals(maps.get(i).get("y1"))){
                                    xiaoshou_paihang3.setText("第"+(i+1)+"名");
                                    break;
                                }
                            }
                        }else if (qiyepaihangyear==2015){
                            ln_xiaoshou_paihang.setVisibility(View.VISIBLE);
                            ln_xiaoshou_paihang2.setVisibility(View.VISIBLE);
                            ln_xiaoshou_paihang3.setVisibility(View.VISIBLE);
                            ln_xiaoshou_paihang4.setVisibility(View.VISIBLE);
                            ln_xiaoshou_paihang5.setVisibility(View.VISIBLE);
                            sortByNumType(maps,"2019年_cjze",true);
                            for (int i = 0; i < maps.size(); i++) {
                                if (newname.equals(maps.get(i).get("y1"))){
                                    xiaoshou_paihang4.setText("第"+(i+1)+"名");
                                    break;
                                }
                            }
                            sortByNumType(maps,"2018年_cjze",true);
                            for (int i = 0; i < maps.size(); i++) {
                                if (newname.equals(maps.get(i).get("y1"))){
                                    xiaoshou_paihang2.setText("第"+(i+1)+"名");
                                    break;
                                }
                            }
                            sortByNumType(maps,"2017年_cjze",true);
                            for (int i = 0; i < maps.size(); i++) {
                                if (newname.equals(maps.get(i).get("y1"))){
                                    xiaoshou_paihang3.setText("第"+(i+1)+"名");
                                    break;
                                }
                            }
                            sortByNumType(maps,"2016年_cjze",true);
                            for (int i = 0; i < maps.size(); i++) {
                                if (newname.equals(maps.get(i).get("y1"))){
                                    xiaoshou_paihang.setText("第"+(i+1)+"名");
                                    break;
                                }
                            }
                            sortByNumType(maps,"2015年_cjze",true);
                            for (int i = 0; i < maps.size(); i++) {
                                if (newname.equals(maps.get(i).get("y1"))){
                                    xiaoshou_paihang5.setText("第"+(i+1)+"名");
                                    break;
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed ranking closes the loading dialog here, since the success path
                        // leaves that to showqiyeMessage.
                        dismissLP();
                    }
                });
    }

// This file is one section of the DitumapFragment class.
// This section covers the tudi ranking message, city and location setup, nearby facility
// lookup and the average price loading. The methods below are declared elsewhere in the class
// and are used here:
//   public void onProgress(boolean z)
//   public void UpDate2(double d, double d1)
//   public void loadTotalwu(double longitude, double latitude)
//   private void fugaifujin3(TudiBean.RowsBean bean, double d, double d1)
//   private void drawQX()
//   private void initwbankuai()

    private void paihangMessage() {
        // Loads the parcels of the developer newname from the period start and fills the developer
        // sheet's land summary. Each parcel also gets a type-4 marker through fugaifujin3, which
        // opens that marker's info window as it is added.
        GetRequest<TudiBean> request = OkGo.<TudiBean>get(Constants.BASE_URL + Constants.TUDI_LIEBIAO)
                .tag(this)
                .params("comNames", newname)
                .params("ggsj", year+"_")
        ;
        request.execute(new JsonCallback<TudiBean>() {
            @Override
            public void onSuccess(Response<TudiBean> response) {
                TudiBean body = response.body();
                // The list is emptied before the null check, so a null answer leaves all_qy_tudi
                // empty.
                all_qy_tudi.clear();
                if (body==null)return;
                List<TudiBean.RowsBean> rows = body.getRows();
                    // No parcels: every summary label reads "无".
                    if (rows.size()==0){
                        qd_quxian.setText("无");
                        qd_num.setText("无");
                        qd_totalplace.setText("无");
                        qd_total_money.setText("无");
                        qd_yjl.setText("无");
                    }else if (rows.size()>0){
                        qd_totalplace2 = 0; qd_total_money2 = 0; qd_guapaijiage = 0;
                        qd_num.setText(rows.size()+"");
                        // With two or more parcels, the district label joins the first two
                        // districts and appends "...", so districts A and B show "AB..."; with one
                        // parcel it shows that district.
                        if (rows.size()>=2){
                            qd_quxian.setText(rows.get(0).getQx()+rows.get(1).getQx()+"...");
                        }else{
                            qd_quxian.setText(rows.get(0).getQx());
                        }
                        for (int i = 0; i < rows.size(); i++) {
                            TudiBean.RowsBean bean = rows.get(i);
                            // fugaifujin3 receives the parcel's own coordinates, so its equality
                            // test passes and every marker here is drawn selected, with the parcel
                            // number written to the centre label.
                            fugaifujin3(bean,bean.getZxlng(), bean.getZxlat());
                            // Area and deal price are rounded per parcel before summing, so 1200.4
                            // and 800.6 add up to 2001; listing prices are summed without
                            // rounding.
                            qd_totalplace2 =qd_totalplace2+Math.round(bean.getCrmj());
                            qd_total_money2 =qd_total_money2+Math.round(bean.getCjjg());
                            qd_guapaijiage = qd_guapaijiage+bean.getGpjg();
                            TudiNameModel tudiNameModel = new TudiNameModel(bean.getTdbh(),bean.getZt(),bean.getGpjg(),bean.getCjjg(),bean.getJrzjm(),bean.getCjsj(),bean.getId(),bean.getQx(),bean.getYdxz(),bean.getLmdj(),bean.getComNames());
                            all_qy_tudi.add(tudiNameModel);
                        }
                        qYTudiDetailsAdapter.setList(all_qy_tudi);
                        qd_totalplace.setText(qd_totalplace2 +"㎡");
                        // A total deal price above 10000 (万元) is shown in 亿元 with one decimal, so
                        // 25300 prints "2.5亿元"; 10000 or less prints unchanged with "万元".
                        if (qd_total_money2 >10000){
                            double total = qd_total_money2 ;
                            qd_total_money.setText(String.format("%.1f", total / 10000) +"亿元");
                        }else{
                            qd_total_money.setText(qd_total_money2 +"万元");
                        }

                        if (rows.size()>=2){
                            qd_dikuai.setText(rows.get(0).getGgbm()+"\n"+rows.get(1).getGgbm()+"...");
                        }else{
                            qd_dikuai.setText(rows.get(0).getGgbm());
                        }
                        // Premium over listing is (deal total − listing total) / listing total ×
                        // 100 with two decimals: deals 12000 and listings 10000 give "20.00%".
                        qd_yjl.setText(df.format((qd_total_money2 -qd_guapaijiage)/qd_guapaijiage*100)+"%");
                    }

            }
        });
    }
    //进入第一个可登录的城市
    private void gokedengluCity() {
        // Opens the first permitted city: the district layer is drawn, the map moves to the city's
        // stored centre and projects load there, then the radius circle is added.
        initwbankuai();
        drawQX();
        Log.e("所有城市id进来", canloncityid.size()+"///"+ Arrays.asList(canloncityid));
        if (canloncityid.size()>0){
            // The stored centre array holds latitude at index 0 and longitude at index 1; the same
            // values become xz_latitude and xz_longitude, which the location listener reports.
            Double[] doubles = AppCache.APP_SUPPORT_CITY_CENTER.get(canloncityid.get(0));
            cityID = canloncityid.get(0);
            xz_latitude =doubles[0];
            xz_longitude =doubles[1];
            tv_city_name.setText(""+AppCache.APP_SUPPORT_CITY.get(canloncityid.get(0)));
            UpDate2(doubles[0],doubles[1]);
            // loadTotalwu takes longitude first, the reverse of the centre array.
            loadTotalwu((double) doubles[1],(double) doubles[0]);
            LatLng point = new LatLng(doubles[0],doubles[1]);
            //画出半径范围的圆
            CircleOptions circleOptions = new CircleOptions().fillColor(0x384D73B3)
                    .center(point).stroke(new Stroke(3, 0x784D73B3))
                    .radius(mRadius);
            // This circle is added directly and leaves latLng2 untouched; latLng2 is set when
            // loadTotalwu's answer draws its own circle through drawDinweiCircle.
            mBaiduMap.addOverlay(circleOptions);
        }else{
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            RxToast.showShort("暂无登录的城市");
        }
    }
    //按定位坐标刷新
    private void godingweicity(double latitude2, double longitude2) {
        // Centres on a given position: the district layer is drawn first because it clears the
        // map, then UpDate2 sets target and animates, then projects load around the point, taking
        // longitude first.
        initwbankuai();
        drawQX();
        UpDate2(latitude2,longitude2);
        loadTotalwu((double) longitude2,(double) latitude2);
    }
    //获取三甲医院周边的参数===和学校===和交通情况
    private void yiyuan(double longitude2, double latitude2) {
        // Fills the nearby-facility texts. Nine keyword searches around the point run through
        // ThreadCoreList and MuiltThreadRunner; a separate thread waits for them, then the UI
        // thread summarises hospitals, schools and transit, each as a count line followed by up to
        // four named places with their distance.
        List<Map<String, Object>> keys = new ArrayList<>();
        String[] strs = new String[]{"三甲医院","二甲医院","一甲医院", "社区医院","幼儿园","小学","中学","地铁站","公交线路"};
        for (String key : strs) {
            Map<String, Object> map = new HashMap<>();
            map.put("key", key);
            map.put("lat", latitude2);
            map.put("lng", longitude2);
            keys.add(map);
        }
        // Synchronized because the keyword tasks write to it concurrently. Each task stores an
        // array under its keyword, left empty when the search throws or returns no results, so the
        // summaries find an entry for every keyword once all tasks have run.
        final Map<String, JSONArray> results = Collections.synchronizedMap(new HashMap<String, JSONArray>());
        //执行多线程
        ThreadCoreList<Map<String, Object>> threadCoreList = new ThreadCoreList<Map<String, Object>>(2, keys) {
            @Override
            public void run(Map<String, Object> stringObjectMap) {
                JSONArray places = new JSONArray();
                String key = stringObjectMap.get("key").toString();
                try {
                    places = BaiduJSdetails.getInstance().getSanjia(DitumapFragment.this.getContext(), key, stringObjectMap.get("lat").toString(), stringObjectMap.get("lng").toString()).getJSONArray("results");
                    if (places == null) {
                        places = new JSONArray();
                    }
                } catch (Exception e) {

                }
                for (int i = 0; i < places.size(); i++) {
                    // Every place is tagged with its keyword so the merged lists can print it in
                    // brackets after the name.
                    places.getJSONObject(i).put("key", key);
                }
                results.put((String) stringObjectMap.get("key"), places);//把结果放到MAP里
            }
        };
        final MuiltThreadRunner muiltThreadRunner = new MuiltThreadRunner(threadCoreList.mkTCS());
        // The lookups are awaited on a worker thread and the texts are set back on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
        try {
            muiltThreadRunner.start();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The texts are built and set on the UI thread, after start() has returned on the waiting
        // thread.
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {

        /**
         * 对结果进行处理，合并有效数据
         */
        //1.处理生活
        JSONArray places1 = new JSONArray();
        String[] strs1 = new String[]{"三甲医院","二甲医院","一甲医院","社区医院"};
        String name1 = "";
        for (String key : strs1) {
            if (results.get(key).size() > 0) {
                // Count line per hospital type with "医院" removed from the keyword, so three
                // results for "三甲医院" read "三甲3所,"; the trailing comma is stripped afterwards.
                name1 += key.replace("医院","") + results.get(key).size() + "所,";
                places1.addAll(results.get(key));
            }
        }
        name1 = name1.replaceFirst(",$", "") + "\n";
        // Hospital results are merged in keyword order, so the up to four listed places come first
        // from "三甲医院", then from the next types.
        for (int i = 0; i < places1.size() && i < 4; i++) {
            JSONObject jsonObject1 = places1.getJSONObject(i);
            name1 += jsonObject1.getString("name") + "(" + jsonObject1.getString("key") + ")" + "   " + jsonObject1.getJSONObject("detail_info").get("distance") + "米" + "\n";
        }
        name1 = name1.replaceFirst("\n$", "");
        qy_life.setText(""+name1);
        //2.处理教育
        JSONArray places2 = new JSONArray();
        String[] strs2 = new String[]{"幼儿园","小学", "中学",};
        String name2 = "";
        for (String key : strs2) {
            JSONArray jsonArray2 = results.get(key);
            // Only the first result per school type is listed, so at most three school places
            // appear even though up to four are allowed.
            if(jsonArray2.size()>0){
                name2 += key + results.get(key).size() + "座,";
                places2.add(jsonArray2.getJSONObject(0));
            }
        }
        name2 = name2.replaceFirst(",$", "") + "\n";

        for (int i = 0; i < places2.size() && i < 4; i++) {
            JSONObject jsonObject2 = places2.getJSONObject(i);
            name2 += jsonObject2.getString("name") + "(" + jsonObject2.getString("key") + ")" + "   " + jsonObject2.getJSONObject("detail_info").get("distance") + "米" + "\n";
        }
        name2 = name2.replaceFirst("\n$", "");
        qy_teach.setText(""+name2);
        //3.处理交通(地铁站)
        JSONArray places3 = new JSONArray();
        String[] strs3 = new String[]{"地铁站","公交线路",};
        String name3 = "";
        for (String key : strs3) {
            if (results.get(key).size() > 0) {
                name3 += key + results.get(key).size() + "座,";
                places3.addAll(results.get(key));
            }
        }
        name3 = name3.replaceFirst(",$", "") + "\n";
        for (int i = 0; i < places3.size() && i < 4; i++) {
            JSONObject jsonObject3 = places3.getJSONObject(i);
            jsonObject3.getString("key");
            // A station's address lists its lines separated by ";" with "地铁" removed; more than
            // two lines are shortened, so "1号线;2号线;10号线" becomes "1号线;2号线,共3条线".
            String  address = jsonObject3.getString("address").replace("地铁","");
            List<String> split = Arrays.asList(StringUtils.split(address, ";"));
            if(split.size()>2){
                address = StringUtils.join(split.subList(0, 2), ";")+",共"+split.size()+"条线";
            }
            name3 += places3.getJSONObject(i).getString("name") + "(" +address + ")" + "  " + jsonObject3.getJSONObject("detail_info").get("distance") + "米" + "\n";
        }
        name3 = name3.replaceFirst("\n$", "");
        qy_trans.setText(name3);
        // Hides the waiting bar once all three texts are set.
        onProgress(false);
            }
        });
            }
        }).start();

    }

    /**
     * Loads yearly average deal prices for the projects in xiaoqu_id, the comma-joined tgm list,
     * and shows them in the five price rows. wy is built as in zonghepaigang; when no property
     * types are cached nothing is requested.
     */
    private void loadjunjia(String xiaoqu_id) {
        Set<String> typeSet = new HashSet<>();
        //处理下物业类型
        if(AppCache.mWybean == null) return;
        for(WYBean pojo : AppCache.mWybean){
            if(!"车库".equals(pojo.getClusterKind())
                    && !"其它".equals(pojo.getClusterKind())){
                typeSet.add(pojo.getOriginalKind());
            }
        }
        GetRequest<String> request = OkGo.<String>get(Constants.BASE_URL + Constants.ZONGHESEARCH)
                .tag(this)
                .params("y1Field", "statDate")
                .params("isGQJS", "1")
                .params("tjzq", "year")
                .params("statDate", NumberUtils.toInt((this.year).substring(0, (this.year).indexOf("-")),2018)+1+"_")
                .params("wy", StringUtils.join(typeSet,","))
                .params("tgm",xiaoqu_id)
                .params("ls","基础配套,商品房,商品配套")
                .params("s_jyzt","成交")
                .params("joinType","gq")
        ;

        request.execute(new StringCallback() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject object = (JSONObject) JSONObject.parse(response.body());
                JSONArray rows = object.getJSONArray("rows");
                // Every row is reset to "--元/㎡" and shown before the answer's years are applied,
                // so a year missing from the answer keeps the dash.
                qy_jj_9.setText("--元/㎡");
                qy_jj_8.setText("--元/㎡");
                qy_jj_7.setText("--元/㎡");
                qy_jj_6.setText("--元/㎡");
                qy_jj_5.setText("--元/㎡");
                ln_jj_5.setVisibility(View.VISIBLE);
                ln_jj_6.setVisibility(View.VISIBLE);
                ln_jj_7.setVisibility(View.VISIBLE);
                ln_jj_8.setVisibility(View.VISIBLE);
                ln_jj_9.setVisibility(View.VISIBLE);
                all_junjia.clear();
                for (int i = 0; i < rows.size(); i++) {
                    JSONObject rows1 = rows.getJSONObject(i);
                    all_junjia.add(rows1.getString("y1"));
                    if ("2019年".equals(rows1.getString("y1"))){
                        // Prices are truncated by intValue, not rounded, so 23456.78 shows 23456.
                        qy_jj_9.setText(rows1.getDouble("cjjj").intValue()+"元/㎡");
                    }else if ("2016年".equals(rows1.getString("y1"))){
                        qy_jj_6.setText(rows1.getDouble("cjjj").intValue()+"元/㎡");
                    }else if ("2017年".equals(rows1.getString("y1"))){
                        qy_jj_7.setText(rows1.getDouble("cjjj").intValue()+"元/㎡");
                    }else if ("2018年".equals(rows1.getString("y1"))){
                        qy_jj_8.setText(rows1.getDouble("cjjj").intValue()+"元/㎡");
                    }else if ("2020年".equals(rows1.getString("y1"))){
                        qy_jj_5.setText(rows1.getDouble("cjjj").intValue()+"元/㎡");
                    }
                }
                Log.e("all_junjia", ""+ Arrays.asList(all_junjia));
                // Three checks run in order and each later one overrides the earlier: 2020年 shows
                // only the 2020 row, 2018年 shows the 2020, 2018 and 2019 rows, and 2016年 shows all
                // five. An answer with none of those years keeps all rows visible from the reset.
                if (all_junjia.contains("2020年")){
                    ln_jj_5.setVisibility(View.VISIBLE);
                    ln_jj_6.setVisibility(View.GONE);
                    ln_jj_7.setVisibility(View.GONE);
                    ln_jj_8.setVisibility(View.GONE);
                    ln_jj_9.setVisibility(View.GONE);
                }
                if (all_junjia.contains("2018年")){
                    ln_jj_5.setVisibility(View.VISIBLE);
                    ln_jj_6.setVisibility(View.GONE);
                    ln_jj_7.setVisibility(View.GONE);
                    ln_jj_8.setVisibility(View.VISIBLE);
                    ln_jj_9.setVisibility(View.VISIBLE);
                }
                if (all_junjia.contains("2016年")){
                    ln_jj_5.setVisibility(View.VISIBLE);
                    ln_jj_6.setVisibility(View.VISIBLE);
                    ln_jj_7.setVisibility(View.VISIBLE);
                    ln_jj_8.setVisibility(View.VISIBLE);
                    ln_jj_9.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }


    /**
     * Builds the area bottom sheet once: binds its labels, the four property tabs, the project,
     * land and facility switch, and the cancel label, then wraps it in a BottomSheetDialog. The
     * tabs read the category lists filled by the project loads and ask getZhoubianjunjiaMsg for
     * the matching project rows.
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
        zhuzha_txt.setSelected(true);
        gongyu_txt.setSelected(false);
        shangban_txt.setSelected(false);
        qita_txt.setSelected(false);
        // Each tab passes the tgm values of its category plus the cluster kinds it covers; an
        // empty category clears the list instead of asking. The residential and apartment tabs
        // additionally do nothing until some project has loaded.
        zhuzha_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rowsBean != null) {
                    ArrayList<String> tgmList = new ArrayList<>();
                    for (int i = 0; i < rowszhuzhai.size(); i++) {
                        tgmList.add(rowszhuzhai.get(i).getTgm());
                    }

                    if (rowszhuzhai.size() > 0) {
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
        shangban_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The office and other tabs have no rowsBean guard and simply use whatever their
                // lists hold.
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
        // The three switch buttons show one of the project, land and facility panels and mark the
        // pressed button with the credit_blue2 background.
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
        // The facility panel requires the ZHEZHAO_DT_PT permission; a "please wait" toast is shown
        // and the facility search runs only when a centre exists, reporting through yiyuan's
        // texts.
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

        // Built after the content view is ready; the sheet's parent FrameLayout exists only after
        // setContentView, which is why it is fetched afterwards for the behaviour.
        placeDetailsDialog = new BottomSheetDialog(getContext(), R.style.dialog);
        placeDetailsDialog.setContentView(qyDetailsView);
        placeDetailsDialog.setCanceledOnTouchOutside(true);
        FrameLayout view = (FrameLayout) qyDetailsView.getParent();
        setmBottomSheetCallback(view);
    }
    /**
     * Loads per-project rows for the tgm list in metrostation, limited to the city's property
     * types whose ClusterKind occurs in nx. The LinkedHashSet keeps first-seen order without
     * repeats.
     */
    private void getZhoubianjunjiaMsg(String metrostation, String nx) {
        List<WYBean> cityWYS = AppCache.getCityWYS(getContext(), false, false);
        Set<String> list = new LinkedHashSet<>();
        for (WYBean wyBean : cityWYS) {
            String clusterKind = wyBean.getClusterKind();
            // The test is substring containment, so cluster kind "商住" matches "住宅,别墅,商住" and is
            // also matched by the office tab's list.
            if(nx.contains(clusterKind)){
                String originalKind = wyBean.getOriginalKind();
                list.add(originalKind);
            }
        }
        Log.e("传入的数据",StringUtils.join(list, ",")+metrostation);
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
                        // A success with null rows returns early and leaves the previous list on
                        // screen.
                        if (data.getRows() == null) {
                            return;
                        }
                        xiangmuallDetailsAdapter.setList(data.getRows());
                    }

                    @Override
                    public void onError(Response response) {
                        super.onError(response);
                        ProjectApp.getInstance().setRefreshShopCart(false);
                    }
                });

    }
    /**
     * The behaviour is created on the first call only; every call registers mBottomSheetCallback
     * on it.
     */
    public void setmBottomSheetCallback(View view) {
        if (bottomSheetBehavior == null)
            bottomSheetBehavior = BottomSheetBehavior.from(view);
        bottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
    }
    /**
     * Builds the developer bottom sheet once: rank rows, land summary, the project and land tab
     * switch, the cancel label and the dialog itself.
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
        // The two tab buttons show either the project list or the parcel list and mark the pressed
        // one with the credit_blue2 background.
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

        txtType=(TextView)qyDetailsView.findViewById(R.id.txtType);

        qiyeDetailsDialog = new BottomSheetDialog(getContext(), R.style.dialog);
        qiyeDetailsDialog.setContentView(qyDetailsView);
        qiyeDetailsDialog.setCanceledOnTouchOutside(true);
        FrameLayout view = (FrameLayout) qyDetailsView.getParent();
        setmBottomSheetCallback(view);

    }
    /**
     * Returns the date lastdays days before today as yyyy-MM-dd; DAY_OF_MONTH arithmetic rolls
     * across month and year ends, so 30 days back from the 15th lands in the previous month.
     */
    private String getshijian(int lastdays) {
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd");
        Calendar Cal = Calendar.getInstance();
        Cal.setTime(new Date());
        Cal.add(Calendar.DAY_OF_MONTH, -lastdays);
        return dateformat1.format(Cal.getTime());
    }


    /**
     * Handles the search screen's answers for request code 0. RESULT_OK centres on a place at zoom
     * 14 and loads projects; 112 centres on a parcel and loads land; 113 switches to developer
     * mode for the returned name; 115 receives latitude and longitude as strings and loads both
     * kinds plus a pin. Without data nothing happens.
     */
    @TargetApi(Build.VERSION_CODES.N)
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0 && data != null) {
            place_details.setVisibility(View.VISIBLE);
            qiye_details.setVisibility(View.GONE);
            // The area button is restored before the branches run; for 113 showqiyeMessage swaps
            // it back to the developer button when its answer arrives.
            if (Activity.RESULT_OK == resultCode) {
                isLockZong = true;
                Search_allBean search_allBean = (Search_allBean) data.getSerializableExtra("search_allBean");
                mBaiduMap.clear();
                if (search_allBean != null) {
                    // UpDate moves the map but leaves target unchanged, so layer, filter and
                    // period reloads keep using the previous centre until a measured settle
                    // replaces it.
                    UpDate(search_allBean.getLat(), search_allBean.getLng());
                    loadTotalwu(search_allBean.getLng(), search_allBean.getLat());
                    qy_center.setText("lat:" + search_allBean.getLat() + ",lng:" + search_allBean.getLng());
                }
            }
            // 112 reloads only parcels around the searched parcel, not projects.
            if (112 == resultCode) {
                isLockZong = true;
                qiye_details.setVisibility(View.GONE);
                place_details.setVisibility(View.VISIBLE);
                Search_allBean search_allBean = (Search_allBean) data.getSerializableExtra("search_allBean2");
                search_allBean.getName();
                mBaiduMap.clear();
                if (search_allBean != null) {

                    qy_center.setText("lat:" + search_allBean.getLat() + ",lng:" + search_allBean.getLng());
                    UpDate(search_allBean.getLat(), search_allBean.getLng());
                    loadTotailtudi(search_allBean.getLng(), search_allBean.getLat(), "", ggsj, null);
                }
            }
            if (113 == resultCode) {
                // The "企业:" prefix is removed, leaving the developer name that zonghepaigang,
                // paihangMessage and showqiyeMessage send.
                newname = data.getStringExtra("search_qiye").replace("企业:", "");
                xiaoshou_paihang.setText("");
                xiaoshou_paihang2.setText("");
                xiaoshou_paihang3.setText("");
                xiaoshou_paihang4.setText("");
                xiaoshou_paihang5.setText("");
                zonghepaigang(newname);
                // Cleared once before both requests, so neither answer removes the other's.
                mBaiduMap.clear();
                paihangMessage();
                showqiyeMessage(newname);
            }
            if (115 == resultCode) {
                // islock is set so the settle caused by the animation below is not measured as a
                // drag.
                islock = true;
                isLockZong = true;
                qiye_details.setVisibility(View.GONE);
                place_details.setVisibility(View.VISIBLE);
                String alljd = data.getStringExtra("search_allBean3");
                String alltd = data.getStringExtra("search_allBean4");
                mBaiduMap.clear();
                // "search_allBean3" carries the longitude and "search_allBean4" the latitude, as
                // the UpDate call below shows.
                if (alljd != null && alltd != null && !TextUtils.isEmpty(alljd)) {
                    qy_center.setText("lat：" + (Double.parseDouble(alltd)) + "lng：" + Double.parseDouble(alljd));
                }
                UpDate(Double.parseDouble(alltd), Double.parseDouble(alljd));
                loadTotalwu(Double.parseDouble(alljd), Double.parseDouble(alltd));
                loadTotailtudi(Double.parseDouble(alljd), Double.parseDouble(alltd), "", ggsj, null);

                // The pin from baidufugaiwu carries no extra info, so tapping it is not consumed
                // by the marker listener.
                baidufugaiwu(Double.parseDouble(alljd), Double.parseDouble(alltd));

            }


        }
    }

    /**
     * Loads the developer's projects from the period start and enters developer mode: drags stop
     * reloading, the developer sheet button replaces the area button, each project gets a type-3
     * marker and the developer totals are summed. Afterwards the map is set to the current city's
     * centre at zoom 12.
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
                        // Developer mode is entered as soon as a non-null body arrives, even when
                        // rows is null or empty.
                        isLockZong = false;
                        islock = true;
                        dismissLP();
                        if (rows != null) {
                            qiye_details.setVisibility(View.VISIBLE);
                            place_details.setVisibility(View.GONE);
                            qiye_details.setText(newname + "-详情");
                            //数据层：处理数据
                            if (rows.size() > 0) {
                                // The callers clear the map before this request is sent; the
                                // parcels drawn by paihangMessage stay beside these markers.
                                zonggyts = 0; zongcj = 0; zonggy = 0; zongcjmj = 0;
                                //数据层：（位置）处理数据
                                for (int i = 0; i < rows.size(); i++) {
                                    fugaitu3(rows.get(i), rows.get(i).getLng(), rows.get(i).getLat());

                                    // The totals start from zero for each developer. gymj is
                                    // rounded to a whole number before it is added, e.g. 120.6
                                    // adds 121.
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
                                    // The district text is taken from a HashSet copy, so which
                                    // projects supply the first two districts follows the set's
                                    // iteration order rather than the answer's order.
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

                                // Sell-through is sold units over supplied units with two
                                // decimals, so 45 of 60 gives "0.75". The division is in float, so
                                // a zero supply total yields an infinite or NaN value instead of
                                // an exception.
                                qx_sxl.setText((decimalFormat.format((float) zongcj / zonggyts)) + "");


                                // This final map status overrides the per-marker centring done by
                                // fugaitu3; the settle it causes reloads nothing because
                                // isLockZong is now false.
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
                        dismissLP();

                    }
                });


    }

    /**
     * Sorts rows in place by the value under sortKey, read as text. Two numeric values compare as
     * doubles, descending when desc is true; a numeric value sorts before a non-numeric one; two
     * non-numeric values count as equal and keep their order, since List.sort is stable. A missing
     * key reads as "null" and sorts last. Example, descending: 300, "-", 800 become 800, 300, "-".
     * List.sort needs API 24.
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
     * Sum or average, chosen case-insensitively by groupType, of the numeric values under
     * groupKey; non-numeric and missing values are skipped. Example: "10", "x" and 20 give a sum
     * of 30.0 and an average of 15.0. An average with no numeric values, or any other groupType,
     * returns null; a sum with none returns 0.0.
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
        // Pins the searched point, alltd as latitude and alljd as longitude, with the ic_baidu
        // icon and no extra info.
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
     * Moves to a point at zoom 14 with the my-location layer switched off; target and latLng2 are
     * left unchanged.
     */
    public void UpDate(double latitude, double longitude) {

        mBaiduMap.setMyLocationEnabled(false);
        LatLng newll = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();

        float zoom = mBaiduMap.getMapStatus().zoom;

        builder.target(newll).zoom(14.0f);

        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

    }

    /**
     * Moves to a point at zoom 15 with the my-location layer switched off; ll2 keeps the point.
     */
    public void UpDate2(double latitude, double longitude) {

        mBaiduMap.setMyLocationEnabled(false);
        // The layer, filter and year reloads use this centre until the map reports a settled move.
        target = ll2 = new LatLng(latitude, longitude);

        float zoom = mBaiduMap.getMapStatus().zoom;

        // Two animations are started: first to the point at the current zoom, then to the point at
        // zoom 15.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll2);
        mBaiduMap.animateMapStatus(update);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll2).zoom(15.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

    }

    /**
     * Shows the city popup directly below view with no offset; the content is measured first with
     * unspecified size specs.
     */
    public void showPopWindow(View view) {
        //计算弹出框的大小
        View contentView = mPopupWindow.getContentView();
        contentView.measure(0, 0);
        int popupwidth = contentView.getMeasuredWidth();
        int offsetX = (view.getWidth() - popupwidth) / 2;
        mPopupWindow.showAsDropDown(view, 0, 0);

    }

    /**
     * Builds the province and city picker. Province tabs exist for lists[0] and lists[2] when they
     * hold cities, and the city grid starts on the first of them that is non-empty. Tapping a city
     * finds the supported city whose name occurs in the tapped name, switches AppCache to it,
     * resets the layer choice, moves to its centre, loads projects and sends the "alltalk_update"
     * broadcast.
     */
    private void initPopupallWindow() {
        View popupwindowsView = LayoutInflater.from(getContext()).inflate(R.layout.item_city_chooseall, null);
        RecyclerView ch_shen_recylview = popupwindowsView.findViewById(R.id.ch_shen_recylview);
        RecyclerView ch_shi_recylview = popupwindowsView.findViewById(R.id.ch_shi_recylview);
        // The lists are raw, so city entries are cast to QXBean when read.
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
                // Positions skip an absent 江苏省 tab, then map to fixed indexes: 0 to lists[0],
                // 1 to lists[2], 2 to lists[1].
                if (lists[0].size() == 0) position++;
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
        // Listener of the grid adapter that replaced the first one just above; the tab listener
        // refreshes whichever adapter the field holds when a tab is tapped.
        chcityRecyclerViewAdapter.setOnItemclickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View childView, int position) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                chcityRecyclerViewAdapter.setList(listShen);
                // listShen is compared by reference to tell which province list the grid is
                // showing.
                if (listShen == lists[0]) {
                    tv_city_name.setText("" + ((QXBean) lists[0].get(position)).getName());
                    for (int i = 0; i < lists[0].size(); i++) {
                        // Returns on the first supported city whose name occurs in the tapped
                        // entry's name, so the saving steps after this if chain run only when
                        // nothing matched or when the grid showed none of the three lists.
                        for (Integer key : AppCache.APP_SUPPORT_CITY.keySet()) {
                            String value = AppCache.APP_SUPPORT_CITY.get(key);
                            if (((QXBean) lists[0].get(position)).getName().contains(value)) {
                                Double[] cityCenter = AppCache.APP_SUPPORT_CITY_CENTER.get(key);
                                xz_latitude = cityCenter[0];
                                xz_longitude = cityCenter[1];
                                cityID = AppCache.APP_SUPPORT_CITYID.get(value);
                                AppCache.switchCity(getContext(), cityID);

                                initMyEvent();
                                UpDate2(cityCenter[0], cityCenter[1]);
                                loadTotalwu(xz_longitude, xz_latitude);//切换城市，再次刷新洼地图

                                getActivity().sendBroadcast(new Intent("alltalk_update"));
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

                // Reached only when no branch above returned: the centre label shows xz_latitude
                // and xz_longitude, the current choice is saved to SPUtil, and inintquyu asks
                // pHandler to redraw the district layer.
                qy_center.setText("纬度：" + df.format(xz_latitude) + "经度：" + df.format(xz_longitude));


                SPUtil.getInstance().putString("xz_city", "" + tv_city_name.getText().toString());
                SPUtil.getInstance().putString("xz_city_pid", "" + cityID);
                SPUtil.getInstance().putString("xz_latitude", xz_latitude + "");
                SPUtil.getInstance().putString("xz_longitude", xz_longitude + "");
                SPUtil.getInstance().putString("cityID", cityID + "");
                inintquyu(position);
            }
        });
        // Focusable with a drawable background, so a touch outside or the back key closes the
        // popup.
        mPopupWindow = new PopupWindow(popupwindowsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);

    }

    /**
     * Great-circle distance in metres by the spherical law of cosines with a 6371 km radius.
     * Example: 32.0600,118.8000 to 32.0650,118.8000 differ by 0.005° of latitude, about 556 m. For
     * two equal points, rounding can push the cosine sum just above 1, making acos return NaN; the
     * drag check's int cast turns that into 0.
     */
    public double getDistance(final LatLng sourcePot, final LatLng targetPot) {
        double lat1 = (Math.PI / 180) * sourcePot.latitude;
        double lat2 = (Math.PI / 180) * targetPot.latitude;

        double lon1 = (Math.PI / 180) * sourcePot.longitude;
        double lon2 = (Math.PI / 180) * targetPot.longitude;

        //因此，AB的大圆距离为
        double R = 6371;
        double d = Math.acos(Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2)
                * Math.cos(lon2 - lon1)) * R * 1000;
        return d;
    }
    /**
     * Loads up to 100 projects, page 1, within mRadius of the point for the current period with no
     * property filter. The answer draws the circle, a type-2 marker per project, splits projects
     * into the four tabs, fills the residential tab through getZhoubianjunjiaMsg and loads average
     * prices for every project through loadjunjia.
     */
    public void loadTotalwu(final double longit, final double latit) {
        // The category lists are emptied when the request is sent, not when it answers, so the
        // tabs see empty lists while it is in flight.
        rowsgongyu.clear();
        rowszhuzhai.clear();
        rowsshangzhu.clear();
        rowsqita.clear();
        OkGo.<ToatalwuBean>get(Constants.BASE_URL + Constants.SHOWDITULOUPAN)
                .tag(this)
                .params("zxlng", longit)
                .params("zxlat", latit)
                .params("radius", mRadius)
                .params("terminal", "android_0.1")
                .params("prePageNum", 100)
                .params("pageNum", 1)
                .params("wy", "")
                .params("zxkpsj", year+"_")
                .execute(new JsonCallback<ToatalwuBean>() {
                    @Override
                    public void onSuccess(Response<ToatalwuBean> response) {
                        final ToatalwuBean data = response.body();
                        if(data==null)return;
                         dismissLP();
                       rows = data.getRows();
                        if(data.getTotal()>0){
                            qy_xmnum.setText(data.getTotal()+"个");
                        }else {
                            qy_xmnum.setText("0个");
                        }
                        if (rows != null) {
                            //为基准点画圈
                            drawDinweiCircle(latit, longit);
                               // The first row starts tgm and later rows append ",tgm", so the
                               // string lists every project in answer order.
                               for (int  i=0;i<rows.size();i++){
                                   if(i==0){
                                       tgm=rows.get(i).getTgm();
                                   }else {
                                       tgm=tgm+","+rows.get(i).getTgm();
                                   }
                                   // Each row is cached in proMap before fugaitu runs, because
                                   // fugaitu reads the marker's data back from proMap by tgm.
                                   rowsBean=rows.get(i);
                                   proMap.put(rowsBean.getTgm(),rowsBean);
                                   fugaitu(rows.get(i),longit,latit,false);
                                   Log.e("物业的名字",rowsBean.getWy()+rowsBean.getTgm());
                                  // A project joins every category whose words occur in its wy
                                  // text; a project with a null wy is drawn but joins no tab.
                                  if(rowsBean.getWy()!=null){
                                      if(rowsBean.getWy().contains("住宅")||rowsBean.getWy().contains("别墅")||rowsBean.getWy().contains("商住")){
                                          rowszhuzhai.add(rows.get(i));
                                          Log.e("点击进来2了1-住宅",rowszhuzhai.size()+"");
                                      }
                                      if(rowsBean.getWy().contains("公寓")){
                                          rowsgongyu.add(rows.get(i));
                                      }
                                      if(rowsBean.getWy().contains("商住")||rowsBean.getWy().contains("商办")||rowsBean.getWy().contains("办公")
                                              ||rowsBean.getWy().contains("纯商")||rowsBean.getWy().contains("纯办")||rowsBean.getWy().contains("商业")){
                                          rowsshangzhu.add(rows.get(i));
                                      }
                                      if(rowsBean.getWy().contains("其它")||rowsBean.getWy().contains("车库")){
                                          rowsqita.add(rows.get(i));
                                      }
                                  }

                               }
                               ArrayList<String> arrayList=new ArrayList<String >();
                                for (int i=0;i<rowszhuzhai.size();i++){
                                    arrayList.add(rowszhuzhai.get(i).getTgm());
                                }
                            Log.e("拼接后的字段3--", StringUtils.join(arrayList, ","));
                            // The residential tab is selected and filled first; with no
                            // residential projects its list is cleared.
                            if( rowszhuzhai.size()>0){
                                getZhoubianjunjiaMsg(StringUtils.join(arrayList, ","),"住宅,别墅,商住");
                            }else {
                                xiangmuallDetailsAdapter.setList(null);
                            }
                            zhuzha_txt.setSelected(true);
                            gongyu_txt.setSelected(false);
                            shangban_txt.setSelected(false);
                            qita_txt.setSelected(false);
                            //获取实际市场价
                            loadjunjia(tgm);
                        }

                    }
                    @Override
                    public void onError(Response response) {
                        super.onError(response);
                        ProjectApp.getInstance().setRefreshShopCart(false);
                    }
                });

    }
     /*搜索的时候获取总数*/
    private void loadTotalwu2(final double longit,final  double latit, String wy,String pid) {
        // Same load as loadTotalwu plus a property filter wy and a toast with the total. A project
        // whose pid equals pid is drawn selected and becomes the centre label; StringUtils.equals
        // treats two nulls as equal, so with a null pid only projects whose pid is also null are
        // drawn selected.
        rowsgongyu.clear();
        rowszhuzhai.clear();
        rowsshangzhu.clear();
        rowsqita.clear();
        OkGo.<ToatalwuBean>get(Constants.BASE_URL + Constants.SHOWDITULOUPAN)
                .tag(this)
                .params("zxlng", longit)
                .params("zxlat", latit)
                .params("radius", mRadius)
                .params("terminal", "android_0.1")
                .params("prePageNum", 100)
                .params("pageNum", 1)
                .params("wy", wy)
                .params("zxkpsj", year+"_")
                .execute(new JsonCallback<ToatalwuBean>() {
                    @Override
                    public void onSuccess(Response<ToatalwuBean> response) {
                        final ToatalwuBean data = response.body();
                        if (data == null) return;
                            dismissLP();
                        rows = data.getRows();
                        if (data.getTotal() > 0) {
                            qy_xmnum.setText(data.getTotal() + "个");

                          RxToast.showShort("该区域有" + data.getTotal() + "个项目信息");
                        } else {
                            qy_xmnum.setText("0个");

                        }
                        if (rows != null) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            //为基准点画圈
                            drawDinweiCircle(latit, longit);
                            for (int i = 0; i < rows.size(); i++) {
                                rowsBean=rows.get(i);
                               proMap.put(rows.get(i).getTgm(),rowsBean);
                                if(i==0){
                                    tgm=rows.get(i).getTgm();
                                }else {
                                    tgm=tgm+","+rows.get(i).getTgm();
                                }
                               // isOpen true forces the selected icon even when the project is not
                               // exactly at the query point.
                               if(StringUtils.equals(pid,rowsBean.getPid())){
                                    fugaitu(rows.get(i),longit,latit,true);
                                }else {
                                    fugaitu(rows.get(i),longit,latit,false);
                                }
                              if(rowsBean.getWy()!=null){
                                  if(rowsBean.getWy().contains("住宅")||rowsBean.getWy().contains("别墅")||rowsBean.getWy().contains("商住")){
                                      rowszhuzhai.add(rows.get(i));
                                  }
                                  if(rowsBean.getWy().contains("公寓")){
                                      rowsgongyu.add(rows.get(i));
                                  }
                                  if(rowsBean.getWy().contains("商住")||rowsBean.getWy().contains("商办")||rowsBean.getWy().contains("办公")
                                          ||rowsBean.getWy().contains("纯商")||rowsBean.getWy().contains("纯办")||rowsBean.getWy().contains("商业")){
                                      rowsshangzhu.add(rows.get(i));
                                  }
                                  if(rowsBean.getWy().contains("其它")||rowsBean.getWy().contains("车库")){
                                      rowsqita.add(rows.get(i));
                                  }
                              }
                            }
                            ArrayList<String> arrayList=new ArrayList<String >();
                            for (int i=0;i<rowszhuzhai.size();i++){
                                arrayList.add(rowszhuzhai.get(i).getTgm());
                            }
                            zhuzha_txt.setSelected(true);
                            gongyu_txt.setSelected(false);
                            shangban_txt.setSelected(false);
                            qita_txt.setSelected(false);
                            Log.e("拼接后的字段2--", StringUtils.join(arrayList, ","));
                            if(rowszhuzhai.size()>0){//判断有没有住宅
                                getZhoubianjunjiaMsg(StringUtils.join(arrayList, ","),"住宅,别墅,商住");
                            }else {
                                xiangmuallDetailsAdapter.setList(null);
                            }
                            //获取实际市场价
                            loadjunjia(tgm);
                        }

                    }

                    @Override
                    public void onError(Response response) {
                        super.onError(response);
                        ProjectApp.getInstance().setRefreshShopCart(false);
                    }
                });

    }
    /*搜索，移动到新的位置时候,再次获取数据*/
    private void loadTotalwu2move(final double longit,final  double latit, String wy,String pid) {
        // Drag variant: the same request, marker drawing and tab split, but no circle is drawn
        // here, since onMapStatusChangeFinish draws it.
        rowsgongyu.clear();
        rowszhuzhai.clear();
        rowsshangzhu.clear();
        rowsqita.clear();
        OkGo.<ToatalwuBean>get(Constants.BASE_URL + Constants.SHOWDITULOUPAN)
                .tag(this)
                .params("zxlng", longit)
                .params("zxlat",latit)
                .params("radius", mRadius)
                .params("terminal", "android_0.1")
                .params("prePageNum", 100)
                .params("pageNum", 1)
                .params("wy", wy)
                .params("zxkpsj", year+"_")
                .execute(new JsonCallback<ToatalwuBean>() {

                    @Override
                    public void onSuccess(Response<ToatalwuBean> response) {
                        final ToatalwuBean data = response.body();
                        if (data == null) return;
                         dismissLP();
                        // The answer's list stays local, so the field rows keeps the previous
                        // load's list.
                        final List<ToatalwuBean.RowsBean> rows = data.getRows();
                        if (data.getTotal() > 0) {
                            qy_xmnum.setText(data.getTotal() + "个");

                            RxToast.showShort("该区域有" + data.getTotal() + "个项目信息");
                        } else {
                            qy_xmnum.setText("0个");
                        }
                        if (rows != null) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            for (int i = 0; i < rows.size(); i++) {
                                proMap.put(rows.get(i).getTgm(),rows.get(i));
                                if(i==0){
                                    tgm=rows.get(i).getTgm();
                                }else {
                                    tgm=tgm+","+rows.get(i).getTgm();
                                }
                                rowsBean=rows.get(i);
                              if(StringUtils.equals(pid,rowsBean.getPid())){
                                    fugaitu(rows.get(i),longit,latit,true);
                                }else {
                                    fugaitu(rows.get(i),longit,latit,false);
                                }
                                if(rowsBean.getWy()!=null){
                                    if(rowsBean.getWy().contains("住宅")||rowsBean.getWy().contains("别墅")||rowsBean.getWy().contains("商住")){
                                        rowszhuzhai.add(rows.get(i));
                                    }
                                    if(rowsBean.getWy().contains("公寓")){
                                        rowsgongyu.add(rows.get(i));
                                    }
                                    if(rowsBean.getWy().contains("商住")||rowsBean.getWy().contains("商办")||rowsBean.getWy().contains("办公")
                                            ||rowsBean.getWy().contains("纯商")||rowsBean.getWy().contains("纯办")||rowsBean.getWy().contains("商业")){
                                        rowsshangzhu.add(rows.get(i));
                                    }
                                    if(rowsBean.getWy().contains("其它")||rowsBean.getWy().contains("车库")){
                                        rowsqita.add(rows.get(i));
                                    }
                                }
                            }
                            ArrayList<String> arrayList=new ArrayList<String >();
                            for (int i=0;i<rowszhuzhai.size();i++){
                                arrayList.add(rowszhuzhai.get(i).getTgm());
                            }
                            zhuzha_txt.setSelected(true);
                            gongyu_txt.setSelected(false);
                            shangban_txt.setSelected(false);
                            qita_txt.setSelected(false);
                            Log.e("拼接后的字段--", StringUtils.join(arrayList, ",")+"//"+rowsBean.getWy());
                            if(rowszhuzhai.size()>0){
                                getZhoubianjunjiaMsg(StringUtils.join(arrayList, ","),"住宅,别墅,商住");
                            }else {
                                xiangmuallDetailsAdapter.setList(null);
                            }
                            //获取实际市场价
                            loadjunjia(tgm);
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        super.onError(response);
                        ProjectApp.getInstance().setRefreshShopCart(false);
                    }
                });

    }

/**
 * 地图fg
 */

    /**
     * 加载总的附近土地
     */
    private void loadTotailtudi(final double longitude, final double latitude, String jyfs, String ggsj, final Integer tdid) {

        // Loads up to 100 parcels within mRadius for the period in year; ydxz filters land use,
        // and the empty string is passed when no filter applies. The answer adds a centre pin, the
        // circle, each parcel's boundary and a type-1 marker, and refills the area sheet's land
        // list. The ggsj value sent is year plus an underscore, read when the request is built.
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
                        // all_tudi is cleared before the null check; a null answer leaves it empty
                        // and the adapter untouched.
                        all_tudi.clear();
                        if (bean == null) {
                            return;
                        }

                        dismissLP();
                        //自定义定位图标
                        BitmapDescriptor dw = BitmapDescriptorFactory.fromResource(R.mipmap.ic_baidu2);
                        // The centre pin uses ic_baidu2 and carries no extra info, so tapping it
                        // is not consumed.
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
                            drawDinweiCircle(latitude, longitude);
                            for (int i = 0; i < rows.size(); i++) {
                                TotalfujinBean.RowsBean adapterlist = rows.get(i);

                                //绘制地块边界
                                initDikuaibianjie(adapterlist);
                                all_tudi.add(adapterlist);
                                // A parcel whose id equals tdid is drawn selected, which the
                                // info-window buttons use to bring back the parcel they came from.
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

    private void loadTotailtudimove(final double longitude, final double latitude, String jyfs, String ggsj, final Integer tdid) {

        // Drag variant of loadTotailtudi: same request and drawing, minus the circle.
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
        // Builds the info window for a nearby parcel. Listed parcels show the listing price and
        // auction date; sold parcels show the winner, deal price, floor price and premium; other
        // statuses show the listing price.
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
        // rjl is printed as received, so a null value shows "容积率:null".
        String rjl = object.getRjl();
        raly = "容积率:" + rjl;
        cj_lmdj.setText(raly);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // qsrq is a millisecond timestamp; the listing time is hidden for sold parcels.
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

        // The heading reads "[use;area万方]number status", with crmj divided by 10000 to one
        // decimal, so 56789 prints 5.7.
        total_zhoubian.setText("[" + object.getYdxz() + ";" + String.format("%.1f", object.getCrmj() / 10000.0) + "万方]" + object.getTdbh() + " " + object.getZt());

        if (object.getZt().equals("挂牌中")) {
            // Listing prices above 10000 (万元) are shown in 亿元; the division is in double and
            // printed unformatted, so 12500 prints 1.25. A positive jzrq adds the auction date,
            // otherwise that line is empty.
            if (object.getGpjg() > 10000) {
                double v = object.getGpjg() / 10000.0;
                total_wu_name3.setText("挂牌价:" + v + "亿元");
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
            // Premium from the stored ratio: 1.235 gives "23.5%", exactly 1 gives "0%", and below
            // 1 the label is hidden.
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
            // Deal prices above 10000 are printed in 亿元 with one decimal; the floor price is
            // printed with no decimals.
            if (object.getCjjg() > 10000) {
                double v = object.getCjjg() / 10000.0;

                total_wu_name2.setText(object.getSjzpdw() + " ");
                total_wu_name3.setText(String.format("%.1f", (v)) + "亿拿地");
                total_wu_name4.setText(  "   楼面:" + String.format("%.0f", (object.getLmdj())) + "元/m²");
            } else {
                total_wu_name2.setText(object.getSjzpdw() + " ");

                total_wu_name3.setText(object.getCjjg() + "万元拿地");
                total_wu_name4.setText(  "   楼面:" + String.format("%.0f", (object.getLmdj())) + "元/m²");
            }

        } else {
            total_wu_name3.setText("挂牌:" + object.getGpjg() + "万元");
        }
        // Reads the parcel back from the marker's bundle, not from object, before opening its
        // details.
        see_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBaiduMap.hideInfoWindow();
                TotalfujinBean.RowsBean rowsBean = (TotalfujinBean.RowsBean) marker.getExtraInfo().getSerializable("RowsBean2");
                ProjectApp.getInstance().setTabPosition(2);
                Intent intent = new Intent(getContext(), TudiDetailsActivity.class);
                intent.putExtra("Tudi_id", rowsBean.getId() + "");
                startActivity(intent);
            }
        });
        // Re-centres the search on this parcel at the current zoom truncated to an integer, so
        // 15.7 becomes 15, clears the map and reloads both kinds around it, passing the parcel id
        // so its marker comes back selected.
        zhoubian_details_ln.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TotalfujinBean.RowsBean rowsBean = (TotalfujinBean.RowsBean) marker.getExtraInfo().getSerializable("RowsBean2");
                LatLng pt = new LatLng(rowsBean.getZxlat(), rowsBean.getZxlng());
                int zoom = (int) mBaiduMap.getMapStatus().zoom;
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(pt).zoom(zoom).build()));

                total_wu_ico2.setSelected(true);
                mBaiduMap.clear();
                //覆盖物跟着屏幕中心点走
                drawDinweiCircle(rowsBean.getZxlat(), rowsBean.getZxlng());
                //加载土地总数 放到附近土地上面请求
                loadTotalwu2(rowsBean.getZxlng(), rowsBean.getZxlat(), "", null);
                loadTotailtudi(rowsBean.getZxlng(), rowsBean.getZxlat(), "", ggsj, rowsBean.getId());
            }
        });
        return view;
    }

    /**
     * 点击地图 覆盖物详情点击事件
     */
    private View getInfoWindoView2(final Marker marker, ToatalwuBean.RowsBean object) {

        // Info window for a nearby project: latest opening date, supply and sold units, average
        // price and a supply and sales chart. Gongxiaotu fetches the chart data and calls back
        // with four lists: categories, supply area, sold area and average price.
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


        Date date = new Date(object.getZwkp());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format1 = simpleDateFormat.format(date);

        // zwkp is a millisecond timestamp formatted as yyyy-MM-dd after the project's tgm.
        total_zhoubian.setText(object.getTgm() + "-最新开盘:" + format1);


        total_wu_name3.setText("供销：" + object.getGyts() + "/" + object.getCjts() + "套");

        xingmu_web.setVisibility(View.VISIBLE);
        // Without wy or tgm there is no chart and a text placeholder is shown instead.
        if (object.getWy() != null && object.getTgm() != null) {
            xingmu_biaoge_txt.setVisibility(View.GONE);
            Gongxiaotu gongxiaotu = Gongxiaotu.getInstance();
            gongxiaotu.tubiaoData(getContext(), object.getWy(), object.getTgm(), "statDate");
            gongxiaotu.setmData(new Gongxiaotu.MData() {
                @Override
                public void getdata(List<String>[] datawu) {

                    // The category list's toString "[a, b]" is rewritten as the quoted JavaScript
                    // array "['a','b']" for the chart page; the value lists keep their plain "[1,
                    // 2]" form.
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
        // A zero or negative average price leaves the label empty.
        if (object.getCjjj() > 0) {
            total_wu_name2.setText(object.getCjjj() + "元/㎡");
        } else {
            total_wu_name2.setText("");
        }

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
                // Reads the project back from the marker's bundle and reloads both kinds around
                // it, passing its pid so the project comes back selected.
                ToatalwuBean.RowsBean rowsBean = (ToatalwuBean.RowsBean) marker.getExtraInfo().getSerializable("RowsBean");
                LatLng pt = new LatLng(rowsBean.getLat(), rowsBean.getLng());
                int zoom = (int) mBaiduMap.getMapStatus().zoom;
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(pt).zoom(zoom).build()));

                mBaiduMap.clear();
                // No land icon exists yet when no parcel has been drawn.
                if (total_wu_ico2 != null) total_wu_ico2.setSelected(true);
                //覆盖物跟着屏幕中心点走
                drawDinweiCircle(rowsBean.getLat(), rowsBean.getLng());
                //加载土地总数 放到附近土地上面请求
                loadTotalwu2(rowsBean.getLng(), rowsBean.getLat(), "", rowsBean.getPid());
                loadTotailtudi(rowsBean.getLng(), rowsBean.getLat(), "", ggsj, null);

                // Storing the project as the drag-check centre means the next drag is measured
                // from here.
                SPUtil.getInstance().putString("dingwei_time", rowsBean.getLat() + "");
                SPUtil.getInstance().putString("dingwei_time2", rowsBean.getLng() + "");
            }
        });
        return view;
    }


    /**
     * 楼盘以下
     */
    private View getInfoWindoView3(Marker marker, XiangmuBean.RowsBean rowsBean) {
        // Info window for a developer project, laid out like getInfoWindoView2; both detail
        // buttons open LopanDetailsThree with the row read back from the marker under "RowsBean3".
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

        Date dt = new Date(rowsBean.getZwkp());

        SimpleDateFormat sdf =  new SimpleDateFormat("yyyy-MM-dd");
        String time_chuan = sdf.format(dt);
        total_zhoubian.setText(rowsBean.getTgm() + "-最新开盘:" + time_chuan);
        // The placeholder starts hidden and is shown only when wy or tgm is missing.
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
                    // Categories become a quoted JavaScript array as in getInfoWindoView2; the
                    // three value lists pass through as their toString.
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
        if (rowsBean.getCjjj() > 0) {
            qi_kaipan_name.setText(rowsBean.getCjjj() +"元/㎡");
        } else {
            qi_kaipan_name.setText("");
        }
        zhuang_tai_name.setText("供销：" + rowsBean.getGyts() + "/" + rowsBean.getCjts() + "套");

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
        // Uses this method's rowsBean parameter, the clicked project. The map is cleared first,
        // so the circle and the reloaded markers
        // are the only overlays afterwards.
        zhoubian_details_ln.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除图片
                mBaiduMap.clear();
                LatLng likePoint = new LatLng(rowsBean.getLat(), rowsBean.getLng());
                int zoom = (int) mBaiduMap.getMapStatus().zoom;
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(likePoint)
                        .zoom(zoom)
                        .build();
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));

                drawDinweiCircle(rowsBean.getLat(), rowsBean.getLng());

                loadTotalwu2(rowsBean.getLng(), rowsBean.getLat(), "", rowsBean.getPid());
                //添加附近土地监控
                loadTotailtudi(rowsBean.getLng(), rowsBean.getLat(), "", ggsj, null);
                SPUtil.getInstance().putString("dingwei_time", "" + rowsBean.getLat());
                SPUtil.getInstance().putString("dingwei_time2", "" + rowsBean.getLng());


            }
        });

        return view;
    }

    /**
     * 土地弹框
     */
    private View getInfoWindoView4(final Marker marker, TudiBean.RowsBean rowsBean) {
        // Info window for a developer parcel, built like getInfoWindoView but with the heading
        // "number--status" and without the area part.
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
            if (rowsBean.getZt().equals("已交易")) {
                gp_time.setVisibility(View.GONE);

            } else {
                gp_time.setText("挂牌时间:" + startTime);

            }

        } else {
            gp_time.setText("--");
        }

        TextView total_zhoubian = (TextView) view.findViewById(R.id.total_zhoubian);
        // Status text decides the branches below: "挂牌中" shows price and auction date, "已交易" shows
        // deal details, and anything else shows the listing price.
        total_zhoubian.setText(rowsBean.getTdbh() + "--" + rowsBean.getZt());

        LinearLayout see_details = (LinearLayout) view.findViewById(R.id.see_details);

        TextView total_wu_name2 = (TextView) view.findViewById(R.id.total_wu_name2);
        TextView total_wu_name3 = (TextView) view.findViewById(R.id.total_wu_name3);
        TextView total_wu_name4 = (TextView) view.findViewById(R.id.total_wu_name4);
        if (rowsBean.getZt().equals("挂牌中")) {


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

                if (rowsBean.getYjl() - 1 > 0) {
                    yijialv.setText("溢价率:" + String.format("%.1f", ((rowsBean.getYjl() - 1) * 100)) + "%");
                    yijialv.setVisibility(View.VISIBLE);
                } else if (rowsBean.getYjl() == 1) {
                    // Here a premium of zero is shown only when the ratio equals 1 exactly.
                    yijialv.setText("溢价率：0" + "%");
                    yijialv.setVisibility(View.VISIBLE);
                } else {
                    yijialv.setVisibility(View.GONE);
                }
                //楼面价
                DoubleUtils.divide(rowsBean.getCjjg() * 10000, rowsBean.getJrzjm());

                if (rowsBean.getCjjg() > 10000) {
                    double v1 = rowsBean.getCjjg() / 10000;
                    total_wu_name2.setText(rowsBean.getSjzpdw() + " ");
                    total_wu_name3.setText(String.format("%.1f", v1) + "亿拿地");
                    total_wu_name4.setText("   楼面:" + String.format("%.0f", rowsBean.getLmdj()) + "元/m²");
                } else {
                    total_wu_name2.setText(rowsBean.getSjzpdw() + " ");
                    total_wu_name3.setText(rowsBean.getCjjg() + "万元拿地");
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
        // Re-centres on the parcel at the current zoom truncated to an integer and reloads both
        // kinds with its id selected; unlike the project windows, the drag-check centre in SPUtil
        // is not updated here.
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
        // Inflating needs an attached activity, so nothing is drawn once the fragment has left it.
        if (getActivity() == null) return;

        // The marker is built from the proMap entry for the row's tgm; callers put the row there
        // just before, so it is normally the same row.
        ToatalwuBean.RowsBean rowsBean = proMap.get(rowsBeans.getTgm());

        LinearLayout views = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.marker3, null);
        ImageView total_wu_ico = (ImageView) views.findViewById(R.id.total_wu_ico);
        RelativeLayout rl_marker = (RelativeLayout) views.findViewById(R.id.rl_marker);

        // The marker is drawn selected, and its tgm and the query centre become the centre label
        // and the SPUtil backup coordinates, when isOpen is true or when the project sits exactly
        // on the query point.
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
        // The bundle goes both into the options and onto the created marker; onMarkerClickListener
        // reads "dituListenter" and "RowsBean" from it.
        Bundle extraInfo = new Bundle();
        extraInfo.putSerializable("RowsBean", rowsBean);
        extraInfo.putInt("dituListenter", 2);
        //在地图上添加Marker，并显示

        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .extraInfo(extraInfo)
                .icon(bitmap).zIndex(9);
        // Projects use zIndex 9 and parcels 11, so parcel markers draw above project markers where
        // they overlap.
        Marker marker = (Marker) mBaiduMap.addOverlay(option);
        marker.setExtraInfo(extraInfo);

        // Bounds built from the single query point recentre the map there on every call.
        LatLngBounds.Builder f = new LatLngBounds.Builder();
        f.include(new LatLng(latitude, longitude));
        MapStatusUpdate s = MapStatusUpdateFactory.newLatLngBounds(f.build());
        mBaiduMap.setMapStatus(s);

        // The shared click listener is set again on every marker call; it is the same object each
        // time.
        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);

    }

    private void fugaifujin(TotalfujinBean.RowsBean rowsBeans, double longitude, double latitude, boolean isOpen) {
        // Adds a type-1 marker for a nearby parcel, chosen as selected by the same rule as fugaitu
        // but matched on zxlng and zxlat, with the parcel number as the centre label.
        if (getActivity() == null) return;

        LinearLayout views = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.marker_tudi, null);
        // total_wu_ico2 is left pointing at this marker's icon view.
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
        // Adds a type-3 marker for a developer project and opens its info window at once through
        // onMarkerClickListener; showqiyeMessage calls it for every row, so the windows open one
        // after another.
        if (getActivity() == null) return;

        LinearLayout views = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.marker3, null);
        total_wu_ico = (ImageView) views.findViewById(R.id.total_wu_ico);
        // showqiyeMessage passes the row's own coordinates, so its markers pass this test and are
        // drawn selected, writing the row's tdbh to the centre label.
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
        // Adds a type-4 marker for a developer parcel and opens its info window at once, as
        // fugaitu3 does for projects; parcels use zIndex 11.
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
        // Refreshes the district list reference and asks pHandler to redraw the district layer on
        // a later looper turn.
        getquyu = AppCache.mQxbean;
        pHandler.sendEmptyMessage(1);
    }


    /**
     * Receives picker and navigation events and stores each in myEvent first. 1 and 2 switch
     * between normal and satellite maps; 4, 5 and 6 pick a layer and 9 none, then reload the
     * circle around target; 7 filters projects and 8 filters land by the picker's selection; 15,
     * 16 and 17 centre on a project, a parcel or a point chosen elsewhere; 20 and 21 switch city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        Log.e("传值到这里", "" + event.getNum());
        myEvent = event;
        qiye_details.setVisibility(View.GONE);
        place_details.setVisibility(View.VISIBLE);
        if (event.getNum() == 1) {//普通地图
            mBaiduMap = mMapView.getMap();
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//普通地图
        } else if (event.getNum() == 2) {//卫星地图
            mBaiduMap = mMapView.getMap();
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);//卫星地图
        } else if (event.getNum() == 4 || event.getNum() == 5 || event.getNum() == 6 || event.getNum() == 9) {
            // The clear comes first so the chosen layer and the reloaded markers are the only
            // overlays afterwards.
            mBaiduMap.clear();
            if (event.getNum() == 4) {
                drawQX();
            } else if (event.getNum() == 5) {
                drawBK();
            } else if (event.getNum() == 6) {
                drawWBK();
            } else if (event.getNum() == 9) {
                isLockZong = true;
            }
            // Both loads use target, the last centre set by UpDate2 or a measured drag, with the
            // period in year.
            loadTotailtudi(target.longitude, target.latitude, "",year+"_", null);
            loadTotalwu2(target.longitude, target.latitude, "", null);
        } else if (event.getNum() == 7) {
            mBaiduMap.clear();
            List<WYBean> wys = AppCache.getCityWYS(getContext(), false, false);
            Set<String> originalKind = new HashSet<>();
            Set<String> clusterKind = new LinkedHashSet<>();
            // Only the kinds whose group was ticked (the event's message) are sent, for the
            // period the picker chose (the event's year).
            for (WYBean w : wys) {
                if (event.getMessage().contains(w.getClusterKind()))
                    originalKind.add(w.getOriginalKind());
                clusterKind.add(w.getClusterKind());
            }
            // The picker's year replaces the period before the filtered load, so later reloads
            // keep using it.
            year = event.getYear();
            if (target != null)
                loadTotalwu2(target.longitude, target.latitude, StringUtils.join(originalKind, ","), null);
        } else if (event.getNum() == 8) {
            // The ticked land uses go as ydxz, for the period the picker chose.
            mBaiduMap.clear();
            // The ticked land uses are sent as ydxz for the picker's period.
            year = event.getYear();
            if (target != null)
                loadTotailtudi(target.longitude, target.latitude,  event.getMessage(), year+"_",  null);
        } else if (event.getNum() == 15) {
            Log.e("金2222222", "DDD");
            mBaiduMap.clear();
            // For 15, 16 and 17, initMyEvent replaces the stored event with the layer AppCache
            // supports, so the layer redrawn next is not chosen by the event's number; when an
            // AppCache list is null the event stays stored and no layer is drawn.
            initMyEvent();
            if (myEvent.getNum() == 4) {
                drawQX();
            } else if (myEvent.getNum() == 5) {
                drawBK();
            } else if (myEvent.getNum() == 6) {
                drawWBK();
            }
            isLockZong = true;
            // doubleToLongBits(x) > 1 holds for positive values above the smallest subnormal,
            // since positive doubles order like their bit patterns, and fails for 0.0 and every
            // negative value, whose sign bit makes the long negative. So a latitude of 32.06
            // passes and 0.0 does not.
            if ((Double.doubleToLongBits(event.getLat()) > 1) && (Double.doubleToLongBits(event.getLog())) > 1) {
                // The project marker opens its info window, then the map moves and projects reload
                // around the event's point.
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
            // Parcel events centre on the point, draw the parcel marker and reload parcels only;
            // without a position a toast says so.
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
            // The message is JSON whose cityId field chooses the city; malformed JSON is only
            // logged.
            try {
                object = new org.json.JSONObject(msg);
                SwitchCityHandler.getInstance().switchCity(getContext(),
                        object.getInt("cityId"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (event.getNum() == 21) {
            // Resets the layer choice, moves to the event's point, loads projects, switches city
            // through SwitchCityHandler and broadcasts "alltalk_update".
            initMyEvent();
            UpDate2(event.getLat(), event.getLog());
            loadTotalwu(event.getLog(), event.getLat());
            SwitchCityHandler.getInstance().switchCity(getContext(),
                    event.getChangeCityId());
            getContext().sendBroadcast(new Intent("alltalk_update"));
        }
    }

    /**
     * Draws a parcel's boundary from its pmzbj points; parcels without points get no polygon.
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
                    // Translucent fill, alpha 40 of 255, with a stroke in the same colour.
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

    /**
     * Clears the map, then draws every cached weak block through bankuaijiexi; a null cache leaves
     * the map empty.
     */
    private void drawWBK() {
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
     * District layer: clears the map, then draws every cached district the way bankuaijiexi draws
     * a block, inline.
     */
    private void drawQX() {
        mBaiduMap.clear();
        if (AppCache.mQxbean != null) {
            for (QXBean q : AppCache.mQxbean) {
                Gson gson2 = new Gson();
                // Each zbj JSON holds one or more rings of points; each ring becomes a polygon
                // with the district name at its centre point.
                List<List<BKjrBean.ZBnewBean.ZbjBean>> xz2 = gson2.fromJson(q.getZbj(),
                        new TypeToken<ArrayList<BKjrBean.ZBnewBean>>() {
                        }.getType());
                if (xz2 != null) {
                    // A single ring is drawn once; with two or more, every ring gets its own
                    // polygon and label.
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
                        // The label position comes from GetCenterPointFromListOfCoordinates over
                        // the ring's points.
                        GeoCoordinate centerCoordinate = GetCenterPointFromListOfCoordinates.getCenterPoint(geoCoordinateList);
                        LatLng target = new LatLng(centerCoordinate.getLatitude(), centerCoordinate.getLongitude());
                        OverlayOptions text = new TextOptions().text("" + q.getName()).fontSize(24).fontColor(getResources().getColor(R.color.colors_app_black)).position(target);
                        mBaiduMap.addOverlay(text);
                        Random random = new Random();
                        // A new random colour at alpha 80 is picked per polygon on every draw, so
                        // colours change each time the layer is redrawn.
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
                            OverlayOptions text = new TextOptions().text("" + q.getName()).fontSize(24).fontColor(getResources().getColor(R.color.colors_app_black)).position(target);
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
        // Parses one zbj JSON string into rings and draws each as a randomly coloured polygon
        // labelled with name at the ring's centre. A single ring gets a plain label; with two or
        // more, every ring's label also gets a background colour. When Gson yields null nothing is
        // drawn.
        Gson gson2 = new Gson();
        List<List<BKjrBean.ZBnewBean.ZbjBean>> xz2 = gson2.fromJson(zbj, new TypeToken<ArrayList<BKjrBean.ZBnewBean>>() {
        }.getType());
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
            OverlayOptions text = new TextOptions().text("" + name).fontSize(24).fontColor(getResources().getColor(R.color.colors_app_black)).position(target);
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
                OverlayOptions text = new TextOptions().bgColor(0xAAFFFF00).text("" + name).fontSize(24).fontColor(getResources().getColor(R.color.colors_app_black)).position(target);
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
     * Points getquyuweibankuai at the weak-block list cached in AppCache; nothing is drawn here.
     */
    private void initwbankuai() {
        //绘制出在内存中存在的模式
        getquyuweibankuai = AppCache.mWbean;
    }

    /**
     * Draws the search circle of mRadius metres around a point and writes the radius to the area
     * sheet.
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
        // The radius bar redraws and reloads around the circle drawn last.
        latLng2 = target;
    }

    /**
     * Same circle without touching latLng2, drawn only when isSize is true.
     */
    private void drawDinweiCircleMove(double lat, double lng, boolean isSize) {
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
     * The MapView has to follow the fragment's resume and pause, as the Baidu map SDK requires.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Undoes onCreateView's EventBus registration, stops the location client if one exists and
     * destroys the MapView; mMapView is set to null so late location results and the delayed
     * recentring in checkLocationPermission do nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != mLocClient)
            mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
    }

    /**
     * Stores the search text, replacing an empty value with "".
     */
    public void setSearchStr(String name) {
        nameSearch = name;
        if (StringUtil.isEmpty(nameSearch)) nameSearch = "";
    }

    /**
     * 重新初始化link link 点击项目走向初始化
     */
    public void initMyEvent() {
        // Chooses the finest layer that has data: 6 when the WBKBean list is non-empty, else 5 for
        // BKBean, else 4 for QXBean, else 9 for none. If any of the three lists is null, myEvent
        // keeps its current value.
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
        // Degrees to radians, so 180 gives π.
        return d * Math.PI / 180D;
    }
}
