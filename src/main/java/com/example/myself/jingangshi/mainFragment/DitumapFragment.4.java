package com.example.myself.jingangshi.mainFragment;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.LoginActivity;
import com.example.myself.jingangshi.adapter.QYTudiDetailsAdapter;
import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.ditu.BaiduJSdetails;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.ToatalwuBean;
import com.example.myself.jingangshi.model.TudiBean;
import com.example.myself.jingangshi.model.TudiNameModel;
import com.example.myself.jingangshi.model.WYBean;
import com.example.myself.jingangshi.utils.MuiltThreadRunner;
import com.example.myself.jingangshi.utils.ThreadCoreList;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.selnenia.widget.toast.RxToast;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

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
public class DitumapFragment extends Fragment {

    public int mRadius = 2500;//单位为m
    public TextView tv_city_name;
    private List<Integer> canloncityid;
    int cityID;
    private String year = AppCache.getTimeNowLastYear();
    private TextView qd_num;
    private TextView qd_quxian;
    private TextView qd_totalplace;
    private TextView qd_total_money;
    private TextView qd_dikuai;
    private TextView qd_yjl;
    private SimpleDateFormat format;

    private double xz_latitude = 32.06465288561847;
    private double xz_longitude = 118.80242172124585;
    private long qd_total_money2;
    private long qd_totalplace2;
    private double qd_guapaijiage;
    private DecimalFormat df;
    private QYTudiDetailsAdapter qYTudiDetailsAdapter;
    private ArrayList<String> subList;
    private ArrayList<TudiNameModel> all_qy_tudi;
    private TextView qy_life;
    private LinearLayout ln_jj_5,ln_jj_6,ln_jj_7,ln_jj_8,ln_jj_9;
    private String newname;
    private TextView qy_trans;
    private TextView qy_teach;
    private TextView qy_jj_5,qy_jj_6,qy_jj_7,qy_jj_8,qy_jj_9;
    private ArrayList<String> all_junjia;
    private List<ToatalwuBean.RowsBean> rows;
    public BaiduMap mBaiduMap;

    private void paihangMessage() {
        GetRequest<TudiBean> request = OkGo.<TudiBean>get(Constants.BASE_URL + Constants.TUDI_LIEBIAO)
                .tag(this)
                .params("comNames", newname)
                .params("ggsj", year+"_")
        ;
        request.execute(new JsonCallback<TudiBean>() {
            @Override
            public void onSuccess(Response<TudiBean> response) {
                TudiBean body = response.body();
                // The list is cleared before the null check, so a null body leaves it empty.
                all_qy_tudi.clear();
                if (body==null)return;
                List<TudiBean.RowsBean> rows = body.getRows();
                    if (rows.size()==0){
                        qd_quxian.setText("无");
                        qd_num.setText("无");
                        qd_totalplace.setText("无");
                        qd_total_money.setText("无");
                        qd_yjl.setText("无");
                    }else if (rows.size()>0){
                        qd_num.setText(rows.size()+"");
                        if (rows.size()>=2){
                            // With two or more plots, the first two districts are joined and
                            // followed by "...".
                            qd_quxian.setText(rows.get(0).getQx()+rows.get(1).getQx()+"...");
                        }else{
                            qd_quxian.setText(rows.get(0).getQx());
                        }
                        for (int i = 0; i < rows.size(); i++) {
                            TudiBean.RowsBean bean = rows.get(i);
                            // Draws each plot at its centre point, passing longitude before
                            // latitude.
                            fugaifujin3(bean,bean.getZxlng(), bean.getZxlat());
                            // Area and deal price are rounded per plot before summing. Listing
                            // price is summed unrounded for the rate below.
                            qd_totalplace2 =qd_totalplace2+Math.round(bean.getCrmj());
                            qd_total_money2 =qd_total_money2+Math.round(bean.getCjjg());
                            qd_guapaijiage = qd_guapaijiage+bean.getGpjg();
                            TudiNameModel tudiNameModel = new TudiNameModel(bean.getTdbh(),bean.getZt(),bean.getGpjg(),bean.getCjjg(),bean.getJrzjm(),bean.getCjsj(),bean.getId(),bean.getQx(),bean.getYdxz(),bean.getLmdj(),bean.getComNames());
                            all_qy_tudi.add(tudiNameModel);
                        }
                        qYTudiDetailsAdapter.setList(all_qy_tudi);
                        qd_totalplace.setText(qd_totalplace2 +"㎡");
                        // Totals appear to be in 万元, so above 10000 they are shown in 亿元 with one
                        // decimal. For example, 25000 shows as "2.5亿元".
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
                        // Premium rate is the deal total over the listing total. For example,
                        // deals of 12000 against listings of 10000 give 20%.
                        qd_yjl.setText(df.format((qd_total_money2 -qd_guapaijiage)/qd_guapaijiage*100)+"%");
                    }

            }
        });
    }
    //进入第一个可登录的城市
    private void gokedengluCity() {
        initwbankuai();
        drawQX();
        Log.e("所有城市id进来", canloncityid.size()+"///"+ Arrays.asList(canloncityid));
        if (canloncityid.size()>0){
            Double[] doubles = AppCache.APP_SUPPORT_CITY_CENTER.get(canloncityid.get(0));
            cityID = canloncityid.get(0);
            // City centre arrays hold latitude at index 0 and longitude at index 1.
            xz_latitude =doubles[0];
            xz_longitude =doubles[1];
            tv_city_name.setText(""+AppCache.APP_SUPPORT_CITY.get(canloncityid.get(0)));
            UpDate2(doubles[0],doubles[1]);
            // loadTotalwu takes longitude first, the reverse of UpDate2.
            loadTotalwu((double) doubles[1],(double) doubles[0]);
            LatLng point = new LatLng(doubles[0],doubles[1]);
            //画出半径范围的圆
            CircleOptions circleOptions = new CircleOptions().fillColor(0x384D73B3)
                    .center(point).stroke(new Stroke(3, 0x784D73B3))
                    .radius(mRadius);
            // Marks the search radius of mRadius metres around the city centre.
            mBaiduMap.addOverlay(circleOptions);
        }else{
            // With no city available to this login, the user is sent back to the login screen.
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            RxToast.showShort("暂无登录的城市");
        }
    }
    //按定位坐标刷新
    private void godingweicity(double latitude2, double longitude2) {
        initwbankuai();
        drawQX();
        UpDate2(latitude2,longitude2);
        // Same argument order as in gokedengluCity: UpDate2 takes latitude first, loadTotalwu
        // takes longitude first.
        loadTotalwu((double) longitude2,(double) latitude2);
    }
    //获取三甲医院周边的参数===和学校===和交通情况
    private void yiyuan(double longitude2, double latitude2) {
        List<Map<String, Object>> keys = new ArrayList<>();
        String[] strs = new String[]{"三甲医院","二甲医院","一甲医院", "社区医院","幼儿园","小学","中学","地铁站","公交线路"};
        for (String key : strs) {
            Map<String, Object> map = new HashMap<>();
            map.put("key", key);
            map.put("lat", latitude2);
            map.put("lng", longitude2);
            keys.add(map);
        }
        // Workers write results from other threads, so the map is synchronized.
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
                    // Each place is tagged with its category so the merged lists below can print
                    // it in brackets.
                    places.getJSONObject(i).put("key", key);
                }
                results.put((String) stringObjectMap.get("key"), places);//把结果放到MAP里
            }
        };
        MuiltThreadRunner muiltThreadRunner = new MuiltThreadRunner(threadCoreList.mkTCS());
        try {
            muiltThreadRunner.start();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        /**
         * 对结果进行处理，合并有效数据
         */
        //1.处理生活
        JSONArray places1 = new JSONArray();
        String[] strs1 = new String[]{"三甲医院","二甲医院","一甲医院","社区医院"};
        String name1 = "";
        for (String key : strs1) {
            // Each worker stores an array under its key, empty when the lookup fails or has no
            // "results". These lookups depend on every key from strs having an entry once the
            // runner returns.
            if (results.get(key).size() > 0) {
                // Drops "医院" from the label, giving a summary like "三甲2所,社区5所".
                name1 += key.replace("医院","") + results.get(key).size() + "所,";
                places1.addAll(results.get(key));
            }
        }
        // Removes the trailing comma and starts the detail lines on a new line. An empty summary
        // leaves just the newline.
        name1 = name1.replaceFirst(",$", "") + "\n";
        // At most four nearby places are listed, taken in category order.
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
            if(jsonArray2.size()>0){
                name2 += key + results.get(key).size() + "座,";
                // Only the first school of each kind is kept, so education lists at most three
                // lines.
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
            String  address = jsonObject3.getString("address").replace("地铁","");
            List<String> split = Arrays.asList(StringUtils.split(address, ";"));
            // Stations on more than two lines keep the first two. For example, "1号线;2号线;3号线"
            // becomes "1号线;2号线,共3条线".
            if(split.size()>2){
                address = StringUtils.join(split.subList(0, 2), ";")+",共"+split.size()+"条线";
            }
            name3 += places3.getJSONObject(i).getString("name") + "(" +address + ")" + "  " + jsonObject3.getJSONObject("detail_info").get("distance") + "米" + "\n";
        }
        name3 = name3.replaceFirst("\n$", "");
        qy_trans.setText(name3);
        // The progress indicator is hidden only after all three texts are set.
        onProgress(false);

    }

    private void loadjunjia(String xiaoqu_id) {
        Set<String> typeSet = new HashSet<>();
        //处理下物业类型
        if(AppCache.mWybean == null) return;
        for(WYBean pojo : AppCache.mWybean){
            // Garages and "其它" are left out of the property types sent with the query.
            if(!"车库".equals(pojo.getClusterKind())
                    && !"其它".equals(pojo.getClusterKind())){
                // The set removes duplicate kinds, so each property type is sent once.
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
                // Every label is reset to "--" and shown before this response's rows are applied.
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
                    // Year labels map to views as 2016 to jj_6, 2017 to jj_7, 2018 to jj_8, 2019
                    // to jj_9 and 2020 to jj_5.
                    if ("2019年".equals(rows1.getString("y1"))){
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
                    // These three checks run in order and the last match wins. With 2016 present
                    // all five rows show; otherwise 2018 shows the 2020, 2019 and 2018 rows;
                    // otherwise 2020 shows only its own row. If none matches, all rows stay
                    // visible from the reset above.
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

}
