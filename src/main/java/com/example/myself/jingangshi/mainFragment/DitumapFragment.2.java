package com.example.myself.jingangshi.mainFragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.example.myself.jingangshi.AddActivityUtils;
import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.LoginActivity;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.adapter.QYTudiDetailsAdapter;
import com.example.myself.jingangshi.adapter.QyXMDetailsAdapter;
import com.example.myself.jingangshi.adapter.TudiDetailsAdapter;
import com.example.myself.jingangshi.adapter.XiangmuAllDetailsAdapter;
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
import com.example.myself.jingangshi.model.MessageEvent;
import com.example.myself.jingangshi.model.QXBean;
import com.example.myself.jingangshi.model.ToatalwuBean;
import com.example.myself.jingangshi.model.TotalfujinBean;
import com.example.myself.jingangshi.model.TudiNameModel;
import com.example.myself.jingangshi.model.User;
import com.example.myself.jingangshi.model.XiangmuBean;
import com.example.myself.jingangshi.model.ZongheSearchBean;
import com.example.myself.jingangshi.tudi.TudiDetailsActivity;
import com.example.myself.jingangshi.utils.GPSUtils;
import com.example.myself.jingangshi.utils.LocationUtils;
import com.example.myself.jingangshi.utils.OnItemClickListener;
import com.selnenia.common.utils.SPUtil;
import com.selnenia.widget.dialog.loaddialog.LoadDialog;
import com.selnenia.widget.toast.RxToast;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.EventBus;

public class DitumapFragment extends Fragment {
    public TextView tv_city_name;
    private TextView qy_center;
    private SimpleDateFormat format;
    private TextView edt_search;
    private MapView mMapView = null;
    public BaiduMap mBaiduMap;
    private LinearLayout lin_ditu_tuceng;
    private LinearLayout lin_ditu_fujin;
    private LinearLayout dituStyle;
    private RecyclerView recyclerView_xm;
    private RecyclerView recyclerView_tp;
    private RecyclerView recyclerView_qyxm;
    private TextView qiye_details;
    private TextView place_details;
    private RecyclerView recyclerView_qydk;
    private LinearLayout dengdai_lin;
    private BottomSheetDialog placeDetailsDialog;
    private BottomSheetDialog qiyeDetailsDialog;

    private ImageView huanyuandinwei;
    private TudiDetailsAdapter tudiDetailsAdapterr;
    private XiangmuAllDetailsAdapter xiangmuallDetailsAdapter;
    private QyXMDetailsAdapter qyXMDetailsAdapter;
    private QYTudiDetailsAdapter qYTudiDetailsAdapter;

    private MessageEvent myEvent;
    private String year = AppCache.getTimeNowLastYear();

    /**
     * 全域项目
     */
    private Map<String, ToatalwuBean.RowsBean> proMap = new HashMap<>();

    private List<Integer> canloncityid;
    private List<QXBean> canloncityname;
    public RadioGroup chooose;
    private TextView daixao;
    private boolean islock;
    public RadioButton jin_1nian;
    public RadioButton jin_3nian;
    public RadioButton jin_5nian;
    private LatLng latLng2;
    private LoadDialog mLoadDialog;
    private List<PoiInfo> poiInfos;
    private List<ToatalwuBean.RowsBean> rows;
    private ListView searchPois;
    private SeekBar seekBar;
    public LatLng target;
    private User user;
    boolean isHuanyuandingwei;
    private Boolean isdingwei;
    private boolean isLockZong;
    boolean justMove;
    private DecimalFormat df;
    private boolean isFirst;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This relaxes the policy for the whole calling thread, not just this fragment, so
        // blocking disk or network calls made on it are no longer flagged.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy=new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        Log.e("金12222","222211");
        // EventBus rejects a second registration of the same subscriber, so a matching unregister
        // has to run before this method runs again.
        EventBus.getDefault().register(this);
        LocationUtils.init(getActivity().getApplicationContext());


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

        place_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("dianji","dianji");
                // A second tap on the same button closes the sheet that the first tap opened.
                if (placeDetailsDialog.isShowing()) {
                    placeDetailsDialog.dismiss();
                }  else {
                    placeDetailsDialog .show();
                }
            }
        });
        // The flag is stored as the string "true", not as a boolean.
        SPUtil.getInstance().putString("getin", "true");
        Log.e("切换状态12",""+SPUtil.getInstance().getString("getin"));
        //切换城市监听
        SwitchCityHandler.getInstance().setDitumapFregment(this);
        initMyEvent();
            Integer currentCityId = AppCache.getCurrentCityId();
            // Everything up to the else near the end runs only for a logged-in user. Otherwise the
            // login screen opens, the host activity finishes, and the inflated view is returned
            // without any listeners.
            if (AppCache.getLogin()) {
                // The own position is used only when the GPS data is usable and belongs to the
                // current city. The city id and name are then persisted for later reads.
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
                // This is the same toggle as for place details: a tap closes the sheet if it is
                // showing and opens it otherwise.
                if (qiyeDetailsDialog.isShowing()) {
                    qiyeDetailsDialog.dismiss();
                }  else {
                    qiyeDetailsDialog .show();
                }
            }
        });
        showTotailqiye();
        showTotailZhoubian();

        banyuanDaxiao();
        choosetime();

        edt_search = (TextView) view.findViewById(R.id.tv_search);
        edt_search.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_ZB_TUCENG,getContext()) {
            @Override
            public void onJGSCheckedChanged( View view) {
                ProjectApp.getInstance().setTabPosition(2);

                Intent intent = new Intent();
                intent.setClass(DitumapFragment.this.getContext(), NewSearchMessageActivity.class);
                //切换城市
                intent.putExtra("mycity", AppCache.selfGPSBean.getCityName());
                // The result comes back with request code 0.
                startActivityForResult(intent, 0);
            }
        });

        final ImageView huanyuan_lock = (ImageView) view.findViewById(R.id.huanyuan_lock);
        huanyuan_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock only changes its selected state while it is clickable. A non-clickable
                // lock keeps whichever state it has.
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

        huanyuandinwei.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_ZB_TUCENG,getContext()){
            @Override
            public void onJGSCheckedChanged(View v) {
                place_details.setVisibility(View.VISIBLE);
                qiye_details.setVisibility(View.GONE);
                // These flags are raised before locating so that the next settled map move runs
                // the distance check and reload.
                isLockZong = true;
                isdingwei = true;
                isHuanyuandingwei = true;

                // canbuyname stays null when the GPS city name matches none of the permitted
                // cities by exact text, and also when that list is empty.
                String canbuyname = null;
                for (int i = 0; i < canloncityname.size(); i++) {
                    if (canloncityname.get(i).getName().equals(AppCache.selfGPSBean.getCityName())) {
                        canbuyname = AppCache.selfGPSBean.getCityName();
                        break;
                    }
                }
                if(canbuyname==null){
                    // This asks GPSUtils for a fresh fix. The callback registered below recentres
                    // the map when the fix arrives.
                    GPSUtils.getInstance().gspSelf(AppCache.selfGPSBean, 5000, DitumapFragment.this.getContext());
                    GPSUtils.getInstance().setmDinweiData(new GPSUtils.DinweiData() {
                        @Override
                        public void getdingweidata(BDLocation location) {
                            // A latitude of Double.MIN_VALUE is treated as no fix, and the map is
                            // only recentred on a real coordinate.
                            if(!(location.getLatitude()==Double.MIN_VALUE))
                                godingweicity(location.getLatitude(),location.getLongitude());
                        }
                    });
                    // An unset position reads as 0.0, whose string form is "0.0". Only exact
                    // positive zero matches this test.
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
                    // The GPS city is permitted but differs from the current city, so the user is
                    // asked before switching instead of the map jumping.
                    if (!(AppCache.selfGPSBean.getCityName()).equals(AppCache.getCurrentCityName())) {
                        showDialog();
                    } else {
                        godingweicity(AppCache.selfGPSBean.getSelfLat(), AppCache.selfGPSBean.getSelfLng());
                    }
                }
            }

    });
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


                // A tap opens details only after rows has been loaded and the tapped item exists.
                if (rows != null) {
                    if (getXiangmuRowsBean != null) {
                        if (proMap != null) {
                       // The "汇总" row is the summary line and opens nothing. Other rows are looked
                       // up in proMap by their Y1 name.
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
        tudiDetailsAdapterr.setOnItemclickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ProjectApp.getInstance().setTabPosition(2);
                TotalfujinBean.RowsBean getRows = tudiDetailsAdapterr.getItem(position);
                Intent intent = new Intent(getContext(), TudiDetailsActivity.class);
                intent.putExtra("Tudi_id", "" + getRows.getId());
                startActivity(intent);
                // After the land details screen starts, every non-null activity held in
                // AddActivityUtils.activity is finished.
                for(int i=0 ; i < AddActivityUtils.activity.size();i++){
                    if(AddActivityUtils.activity.get(i)!=null) {
                        AddActivityUtils.activity.get(i).finish();
                    }
                }
            }
                    });
        qyXMDetailsAdapter = new QyXMDetailsAdapter();
        // A grid with span 1 lays out as a single vertical column.
        recyclerView_qyxm.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView_qyxm.setAdapter(qyXMDetailsAdapter);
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
        qYTudiDetailsAdapter.setOnItemclickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ProjectApp.getInstance().setTabPosition(2);
                TudiNameModel getRows = qYTudiDetailsAdapter.getItem(position);

                Intent intent = new Intent(getContext(), TudiDetailsActivity.class);
                intent.putExtra("Tudi_id", "" + getRows.getTudi_id());
                startActivity(intent);
                // Same clean-up as the other land list: every non-null activity in
                // AddActivityUtils.activity is finished after the details screen starts.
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
                // Action 1 is MotionEvent.ACTION_UP. Releasing the finger re-arms the distance
                // check in onMapStatusChangeFinish.
                if (motionEvent.getAction() == 1) {
                    islock = false;
                }
            }
        });
        //地图状态发生变化的监听
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // This local target shadows the field target, so the start and change callbacks
                // leave the field untouched. Only onMapStatusChangeFinish writes it.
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

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // justMove skips exactly one settle event and then clears itself, so one
                // programmatic move does not count as a drag.
                if(justMove){
                    justMove = false;
                    return;
                }
                if (isLockZong) {

                    // islock is cleared when the finger lifts (see the touch listener) and set
                    // again after every handled settle, so one gesture produces at most one
                    // distance check.
                    if (!islock) {
                        target = mapStatus.target;
                        // The previous centre is kept as strings under "dingwei_time" and
                        // "dingwei_time2". On the first settled move neither key exists, so
                        // nothing reloads and only the current centre is stored.
                        if(SPUtil.getInstance().getString("dingwei_time")!=null&&SPUtil.getInstance().getString("dingwei_time2") !=null){
                            if(target!=null){
                                // The distance is truncated to whole metres before the test, so
                                // 500.9 m becomes 500 and does not reload, while 501 m does.
                                int mapdistance =(int)  getDistance(new LatLng(Double.parseDouble(SPUtil.getInstance().getString("dingwei_time")), Double.parseDouble(SPUtil.getInstance().getString("dingwei_time2")) ), target);
                                //距离大于0.5公里
                                if(mapdistance>500){
                                    showLP();
                                    // The TimerTask runs on the Timer's own background thread, so
                                    // dismissLP is called off the main thread 4000 ms later. Each
                                    // reload creates a new Timer.
                                    TimerTask timerTask = new TimerTask(){
                                        public void run() {
                                            dismissLP();
                                        }
                                    };
                                    Timer timer = new Timer();
                                    timer.schedule(timerTask, 4000);//延时
                                    islock=true;
                                    latLng2= new LatLng(target.latitude,target.longitude);
                                    qy_center.setText("lat:"+df.format(target.latitude)+",lng:"+df.format(target.longitude));
                                    EventBus.getDefault().post(new DituWeidu(latLng2));
                                    if(mBaiduMap!=null){
                                        // All overlays are cleared before the layer for myEvent's
                                        // number is redrawn: 6, 5 and 4 each draw their own layer,
                                        // and any other number leaves the map with no layer.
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
                                    // The first qualifying move after isFirst is set only clears
                                    // the flag. Data reload and circle drawing start from the
                                    // second one.
                                    if(isFirst){
                                        isFirst=false;
                                    }else{
                                        //前一次的圆心距离大于了500米
                                        loadTotailtudimove(target.longitude, target.latitude, "", year +"_", null);
                                        loadTotalwu2move(target .longitude, target .latitude, "", null);
                                        drawDinweiCircle(target .latitude,target .longitude);
                                    }
                                }else{
                                    islock=true;
                                    dismissLP();
                                }

                            }


                        }
                        // The stored centre is updated on every settled move while unlocked,
                        // including moves under 500 m, so distance is measured from the last
                        // settled centre and not from the last reload. Three 300 m drags in the
                        // same direction never trigger a reload, because each is only 300 m from
                        // the one before.
                        SPUtil.getInstance().putString("dingwei_time",""+target .latitude);
                        SPUtil.getInstance().putString("dingwei_time2",""+target .longitude);

                    }


                } else {
                    // When the view is not locked to the located area, a settled move only hides
                    // the loading indicator.
                    dismissLP();
                }
            }
        });
        searchPois.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The ListView position is used directly as an index into poiInfos, so both must
                // hold the same items in the same order.
                if (poiInfos != null && poiInfos.get(i) != null) {
                    LatLng latLng = poiInfos.get(i).location;
                    if (latLng != null) {
                        // A chosen search result is centred at zoom 12, and the result list is
                        // hidden only when the result has a location.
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
                // myEvent has to be set by initMyEvent before this tap, because its number selects
                // the current layer in the picker.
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
                startActivity(new Intent(getContext(), LoginActivity.class));
                getActivity().finish();
            }
        return view;
    }


}
