package com.example.myself.jingangshi.mainFragment;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.level.JGSPerRGListener;
import com.example.myself.jingangshi.level.JGSPerSerbarListener;
import com.example.myself.jingangshi.level.PermissionCenter;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.MessageEvent;
import com.example.myself.jingangshi.model.WYBean;
import com.example.myself.jingangshi.utils.DlgUtils;
import com.example.myself.jingangshi.utils.PermissionHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;
import com.selnenia.widget.dialog.loaddialog.LoadDialog;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Map screen fragment: city-switch dialog, location check, year selection,
 * radius control and the sales-ranking request.
 */
public class DitumapFragment extends Fragment{
    private LocationManager lm;
    private boolean isLockZong;
    private SimpleDateFormat format;
    public RadioGroup chooose;
    public RadioButton jin_1nian;
    public RadioButton jin_3nian;
    public RadioButton jin_5nian;
    private String ggsj= AppCache.getTimeNowLastYear()+"_";
    public int mRadius=2500;
    private String year= AppCache.getTimeNowLastYear();
    public BaiduMap mBaiduMap;
    private LoadDialog mLoadDialog;
    private LatLng latLng2;
    public LatLng target;
    private SeekBar seekBar;
    private MessageEvent myEvent;
    private String newname;
    private int qiyepaihangyear=2019;
    private TextView txtType;
    public TextView tv_city_name;
    private LinearLayout ln_xiaoshou_paihang;
    private LinearLayout ln_xiaoshou_paihang2;
    private LinearLayout ln_xiaoshou_paihang3;
    private LinearLayout ln_xiaoshou_paihang4;
    private LinearLayout ln_xiaoshou_paihang5;
    private TextView xiaoshou_paihang;
    private TextView xiaoshou_paihang2;
    private TextView xiaoshou_paihang3;
    private TextView xiaoshou_paihang4;
    private TextView xiaoshou_paihang5;
    private TextView place_details;
    private TextView daixao;
    private LinearLayout dengdai_lin;
    private TextView qiye_details;

    //显示加载对话框
    protected void showLP() {
        mLoadDialog.show();
    }
    //加载
    public void onProgress(boolean isProgress) {
        dengdai_lin.setVisibility(isProgress ? View.VISIBLE : View.GONE);
    }

    //关闭加载对话框
    protected void dismissLP() {
        mLoadDialog.dismiss();
    }

    //切换城市时显示的对话框
    private void showDialog() {
        final Dialog dialog = new AlertDialog.Builder(getContext()).create();
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_changechoosecity, null);
        // An AlertDialog builds its own content when first shown, so the custom layout is set
        // after show(); setting it before would be replaced.
        dialog.show();dialog.setContentView(inflate);
        Button btn_add = (Button) inflate.findViewById(R.id.btn_add);
        Button btn_diss = (Button) inflate.findViewById(R.id.btn_diss);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Confirming copies the GPS-detected city into the title and makes it the current
                // city before the broadcast is sent.
                tv_city_name.setText(""+ AppCache.selfGPSBean.getCityName());
                AppCache.switchCity(getContext(), AppCache.selfGPSBean.getCityId());
                getActivity().sendBroadcast(new Intent("alltalk_update"));
                godingweicity(AppCache.selfGPSBean.getSelfLat(),AppCache.selfGPSBean.getSelfLng());
                // Only event numbers 6, 5 and 4 have a layer to redraw; any other number leaves
                // the map without one after the city change.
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
        // Three checks in order: the location service, then the GPS provider, then the
        // fine-location permission. Only when all three pass does the map move.
        if (!PermissionHelper.isLocServiceEnable(getContext())){
            DlgUtils.showLocServiceDialog(getContext());
        }else {
            lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if(lm.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                    DlgUtils.showLocIgnoredDialog(getContext());
                }else {
                    // The latitude is read into a string before the wait, so the check below uses
                    // the value from before the 3-second pause.
                    String selfLat = AppCache.selfGPSBean.getSelfLat()+"";
                    try {
                        Thread.sleep(3000);
                        // A latitude that prints as "0.0" is treated as no fix yet, and the map is
                        // not moved.
                        if (!selfLat.equals("0.0")){
                            godingweicity(AppCache.selfGPSBean.getSelfLat(),AppCache.selfGPSBean.getSelfLng());
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }else {
                Toast.makeText(getActivity(), "系统检测到未开启GPS定位服务", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void choosetime(){
        // Each year choice sets two values: year, the date N years back formatted by format, and
        // qiyepaihangyear, the first year of the ranking range (1 year → 2019, 3 → 2017, 5 →
        // 2015).
        chooose.setOnCheckedChangeListener(new JGSPerRGListener(PermissionCenter.FUNC_ZB_YEAR_SELECTER,getContext()) {
            @Override
            public void onJGSCheckedChanged(RadioGroup group, int checkedId) {
                // The layer redraw is started on its own thread before year and qiyepaihangyear
                // are updated below.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (myEvent.getNum()==6){
                            drawWBK();
                        }else if(myEvent.getNum()==5){
                            drawBK();
                        }else if (myEvent.getNum()==4){
                            drawQX();
                        }
                    }}).start();
                // Each branch checks only the chosen button and highlights it, so exactly one
                // period button is checked and coloured.
                if (jin_1nian.getId()==checkedId){
                    jin_1nian.setChecked(true);
                    jin_3nian.setChecked(false);
                    jin_5nian.setChecked(false);
                    Calendar cal   = Calendar.getInstance();
                    cal.setTime(new Date());
                    cal.add(Calendar.YEAR, -1);
                    Date fiveYear=cal.getTime();
                    jin_1nian.setTextColor(getResources().getColor(R.color.back_bar_top));
                    jin_3nian.setTextColor(getResources().getColor(R.color.colors_app_black));
                    jin_5nian.setTextColor(getResources().getColor(R.color.colors_app_black));
                    year=format.format(fiveYear);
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
                    Date fiveYear=cal.getTime();
                    year=format.format(fiveYear);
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
                    Date fiveYear=cal.getTime();
                    year=format.format(fiveYear);
                    qiyepaihangyear=2015;
                }
                // Nothing is reloaded until a target point exists. The locked-total mode reloads
                // the area totals with the new year. Otherwise the company ranking is refreshed
                // for the current name.
                if (target!=null){
                    if (isLockZong){
                        mBaiduMap.clear();
                        place_details.setVisibility(View.VISIBLE);
                        qiye_details.setVisibility(View.GONE);
                        loadTotailtudi(target.longitude, target.latitude,"",year+"_",null);
                        loadTotalwu2(target.longitude, target.latitude,"",null);
                    }else {
                        if (newname!=null){
                            // The five rank texts are cleared first, so a year in which the name
                            // is not found shows blank instead of a rank from the previous period.
                            xiaoshou_paihang.setText("");xiaoshou_paihang2.setText("");xiaoshou_paihang3.setText("");xiaoshou_paihang4.setText("");xiaoshou_paihang5.setText("");
                            zonghepaigang(newname);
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
        // While dragging, only the circle is redrawn. The full layer and totals are reloaded once,
        // when the thumb is released.
        seekBar.setOnSeekBarChangeListener(new JGSPerSerbarListener(PermissionCenter.FUNC_ZB_BANJIN,getContext()) {
            @Override
            public void onJGSCheckedChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mBaiduMap.clear();
                // The seek-bar progress is the radius in metres, as the "米" label below shows; the
                // field starts at 2500.
                mRadius=seekBar.getProgress();
                // With no centre point yet, the map is cleared and no circle is drawn.
                if (latLng2 != null) {
                    OverlayOptions ooCircle = new CircleOptions()
                            .fillColor(944599987)
                            .center(latLng2)
                            .stroke(new Stroke(3, 2018341811))
                            .radius(mRadius);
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
                            if (mBaiduMap!=null){
                                mBaiduMap.clear();
                            }
                            // The label, the layer redraw and the reloads all run on the UI thread
                            // after the map is cleared.
                            daixao.setText(seekBar.getProgress()+"米");
                            if (myEvent.getNum()==4){
                                drawQX();
                            }else if (myEvent.getNum()==5){
                                drawBK();
                            }else if(myEvent.getNum()==6){
                                drawWBK();
                            }
                            // The totals here use ggsj, which is fixed when the fragment is
                            // created, not the year chosen in the radio group.
                            loadTotailtudi(latLng2.longitude, latLng2.latitude,"",ggsj,null);
                            loadTotalwu2(latLng2.longitude, latLng2.latitude,"",null);
                        }
                    });

                }
            }
        });
    }

    /**
     * Requests the sales ranking for the period starting at qiyepaihangyear and writes the 1-based
     * rank of newname into one text per year.
     */
    private void zonghepaigang(final String newname){
        // Property kinds are collected without duplicates, leaving out the 车库 and 其它 clusters. The
        // set order is not fixed, so the joined wy value may list them in any order.
        Set<String> ls=new HashSet<>();
        for (WYBean wyBean:AppCache.mWybean){
            if (!"车库".equals(wyBean.getClusterKind())&&!"其它".equals(wyBean.getClusterKind())){
                ls.add(wyBean.getOriginalKind());
            }
        }
        txtType.setText(""+newname);
        showLP();
        // statDate runs from qiyepaihangyear to 2020. For example, the 3-year choice sends
        // "2017_2020".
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
                        List<Map<String , Object >>maps=new ArrayList<>();
                        for (int i = 0; i < rows.size(); i++) {
                            JSONObject d= rows.getJSONObject(i);
                            maps.add(d);
                        }
                        // The last row is left out of every ranking below.
                        maps.remove(maps.size()-1);
                        // The period decides which year rows are shown: 2019 alone; 2019 to 2017;
                        // or all five years from 2015.
                        if (qiyepaihangyear==2019){
                            ln_xiaoshou_paihang.setVisibility(View.GONE);
                            ln_xiaoshou_paihang2.setVisibility(View.GONE);
                            ln_xiaoshou_paihang3.setVisibility(View.GONE);
                            ln_xiaoshou_paihang4.setVisibility(View.VISIBLE);
                            ln_xiaoshou_paihang5.setVisibility(View.GONE);
                            // Each year re-sorts the same list by that year's total, so a rank is
                            // the position after that sort only. The row-to-year mapping is fixed:
                            // row 4 is 2019, row 2 is 2018, row 3 is 2017, row 1 is 2016, and row
                            // 5 is 2015.
                            sortByNumType(maps,"2019年_cjze",true);
                            for (int i = 0; i < maps.size(); i++) {
                                // The first row whose y1 equals the name gives the rank. If no row
                                // matches, that text is left unchanged.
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
                    }
                });
    }

}
