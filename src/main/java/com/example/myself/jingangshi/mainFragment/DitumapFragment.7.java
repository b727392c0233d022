package com.example.myself.jingangshi.mainFragment;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.TextView;
import com.baidu.mapapi.model.LatLng;
import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.adapter.XiangmuAllDetailsAdapter;
import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.ToatalwuBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selnenia.widget.toast.RxToast;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Fetches projects within mRadius of a centre point, draws each on the map, and sorts them into
 * residential, apartment, commercial and other lists for the four tabs.
 */
public class DitumapFragment extends Fragment {

    private ProgressDialog progressDialog;
    private Map<String, ToatalwuBean.RowsBean> proMap=new HashMap<>();
    private List<ToatalwuBean.RowsBean> rows;
    ToatalwuBean.RowsBean rowsBean;
    private TextView zhuzha_txt;
    private TextView gongyu_txt;
    private TextView shangban_txt;
    private TextView qita_txt;

    /**
     * Sent as the radius parameter in every area request.
     */
    public int mRadius = 2500;
    /**
     * Great-circle distance in metres by the spherical law of cosines on a sphere of radius 6371
     * km. Inputs are in degrees and converted to radians first. For example, two points 0.01
     * degrees of latitude apart on one meridian give about 0.0001745 rad times 6371000, roughly
     * 1112 m.
     */
    public double getDistance(final LatLng sourcePot, final LatLng targetPot) {
        double lat1 = (Math.PI / 180) * sourcePot.latitude;
        double lat2 = (Math.PI / 180) * targetPot.latitude;

        double lon1 = (Math.PI / 180) * sourcePot.longitude;
        double lon2 = (Math.PI / 180) * targetPot.longitude;

        //因此，AB的大圆距离为
        double R = 6371;
        // The multiplication by 1000 turns the kilometre radius into a metre result.
        double d = Math.acos(Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2)
                * Math.cos(lon2 - lon1)) * R * 1000;
        return d;
    }
    /**
     * Read once when the fragment is created. "_" is appended to it for the zxkpsj parameter.
     */
    private String year = AppCache.getTimeNowLastYear();
    String tgm;
    public void loadTotalwu(final double longit, final double latit) {
        // The four category lists are emptied before the request is sent. The callback only
        // appends to them.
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
                        // A null body returns before the loading state is dismissed and before any
                        // label or list changes.
                        if(data==null)return;
                         dismissLP();
                       rows = data.getRows();
                        // The label shows the server's total, which can exceed the rows drawn,
                        // because only page 1 of up to 100 rows is requested.
                        if(data.getTotal()>0){
                            qy_xmnum.setText(data.getTotal()+"个");
                        }else {
                            qy_xmnum.setText("0个");
                        }
                        if (rows != null) {
                            //为基准点画圈
                            drawDinweiCircle(latit, longit);
                               for (int  i=0;i<rows.size();i++){
                                   String tgm=rows.get(i).getTgm();
                                   rowsBean=rows.get(i);
                                   // proMap is keyed by tgm, so a repeated tgm keeps the last row.
                                   // The map is not cleared here, so entries from earlier areas
                                   // stay.
                                   proMap.put(tgm,rowsBean);
                                   fugaitu(rows.get(i),longit,latit,false);
                                   Log.e("物业的名字",rowsBean.getWy()+rowsBean.getTgm());
                                  if(rowsBean.getWy()!=null){
                                      // Categories match by substring, and one row can land in
                                      // several lists. A "商住" row goes both to the residential
                                      // list and to the commercial list below. Rows whose wy is
                                      // null are still drawn and kept in proMap, but join no list.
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
                                      if(rowsBean.getWy().contains("其他")||rowsBean.getWy().contains("车库")){
                                          rowsqita.add(rows.get(i));
                                      }
                                  }

                               }
                               ArrayList<String> arrayList=new ArrayList<String >();
                                for (int i=0;i<rowszhuzhai.size();i++){
                                    arrayList.add(rowszhuzhai.get(i).getTgm());
                                }
                            Log.e("拼接后的字段3--", StringUtils.join(arrayList, ","));
                            // Only residential tgm values are sent, with the matching type label.
                            // An empty residential list clears the adapter instead of issuing a
                            // request.
                            if( rowszhuzhai.size()>0){
                                getZhoubianjunjiaMsg(StringUtils.join(arrayList, ","),"住宅,别墅,商住");
                            }else {
                                xiangmuallDetailsAdapter.setList(null);
                            }
                            // The residential tab is marked selected because the list just loaded
                            // is the residential one.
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
                        // On failure the shared refresh flag is set to false, after the default
                        // error handling of JsonCallback.
                        ProjectApp.getInstance().setRefreshShopCart(false);
                    }
                });

    }

    private TextView qy_xmnum;
     /*搜索的时候获取总数*/
    private void loadTotalwu2(final double longit,final  double latit, String wy,String pid) {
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
                        // A toast reports the count only when the total is positive.
                        if (data.getTotal() > 0) {
                            qy_xmnum.setText(data.getTotal() + "个");

                          RxToast.showShort("该区域有" + data.getTotal() + "个项目信息");
                        } else {
                            qy_xmnum.setText("0个");

                        }
                        if (rows != null) {
                            // The dialog may never have been created, so it is dismissed only when
                            // present.
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            //为基准点画圈
                            drawDinweiCircle(latit, longit);
                            for (int i = 0; i < rows.size(); i++) {
                                rowsBean=rows.get(i);
                               proMap.put(rows.get(i).getTgm(),rowsBean);
                                // Builds tgm as a comma-joined list of every row's tgm, for
                                // example A, B, C gives "A,B,C". The first row resets it. With no
                                // rows the previous value is kept.
                                if(i==0){
                                    tgm=rows.get(i).getTgm();
                                }else {
                                    tgm=tgm+","+rows.get(i).getTgm();
                                }
                               // StringUtils.equals is null-safe, so a null pid matches a row
                               // whose pid is also null. Only matching rows get true as the last
                               // argument to fugaitu.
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
                                  if(rowsBean.getWy().contains("其他")||rowsBean.getWy().contains("车库")){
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

    private List<ToatalwuBean.RowsBean> rowszhuzhai = new ArrayList<>();
    private List<ToatalwuBean.RowsBean> rowsgongyu = new ArrayList<>();
    private List<ToatalwuBean.RowsBean> rowsshangzhu = new ArrayList<>();
    private List<ToatalwuBean.RowsBean> rowsqita = new ArrayList<>();
    /*搜索，移动到新的位置时候,再次获取数据*/
    private void loadTotalwu2move(final double longit,final  double latit, String wy,String pid) {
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
                        // This local rows hides the field, so a move leaves the field rows as the
                        // last search set it. Unlike the other loaders, no circle is drawn here.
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
                                    if(rowsBean.getWy().contains("其他")||rowsBean.getWy().contains("车库")){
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
    /*下列表。*/
    private XiangmuAllDetailsAdapter xiangmuallDetailsAdapter;
}
