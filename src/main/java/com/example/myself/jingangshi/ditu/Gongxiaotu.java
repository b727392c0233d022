/*
 * Two chart helpers behind one shared instance. getWebSettings sets up a WebView, loads the local
 * echart2.html page and, when a page finishes loading, calls its JavaScript draw function with
 * nine values from the caller. tubiaoData fetches monthly figures over OkGo for a range from six
 * months back to the current month. It turns each row into strings across nine lists and passes
 * them to an MData listener. The caller calls tubiaoData and then setmData. The listener lands in
 * a slot tied to that one request, so the response reaches it even if another request starts
 * later.
 */
package com.example.myself.jingangshi.ditu;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.WYBean;
import com.example.myself.jingangshi.model.ZongheSearchBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 公销图
 */
public class Gongxiaotu {
    /**
     * Last listener passed to setmData. Responses are delivered through the per-request slot, not
     * through this field.
     */
    public MData mData;
    /**
     * Listener slot of the most recent tubiaoData call. Each call swaps in a fresh one-element
     * array, and setmData fills whichever array is current.
     */
    private MData[] pending = new MData[1];
    private Gongxiaotu() {
    }

    /**
     * The JVM initializes this holder once, the first time getInstance reads instance.
     */
    private static class GongxiaotuHolder {
        private static Gongxiaotu instance = new Gongxiaotu();
    }

    public static Gongxiaotu getInstance() {
        return GongxiaotuHolder.instance;
    }

    /**
     * 地图WEBView公共属性
     */
    public void getWebSettings(final WebView myweb, final String arg1, final String arg2, final String arg3, final String arg4, final String arg5, final String arg6, final String arg7, final String arg8, final String arg9) {
        WebSettings setting = myweb.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setAllowFileAccess(true); // 允许访问文件
        setting.setBuiltInZoomControls(true); // 支持缩放
        // This load is replaced by the asset page loaded a few lines below.
        myweb.loadUrl("http://vpay.example");

        myweb.getSettings().setJavaScriptEnabled(true);//是否执行js
        myweb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//是否缓存
        myweb.getSettings().setDomStorageEnabled(true);//是否启用DOM存储
        myweb.getSettings().setUseWideViewPort(true);//使用特定窗口
        myweb.getSettings().setLoadWithOverviewMode(true);//设置使用 web 所使用缩放
        myweb.getSettings().setBuiltInZoomControls(false);//设置不显示缩放按钮
        myweb.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        myweb.setVerticalScrollBarEnabled(false);//垂直不显示滚动条

        myweb.setWebViewClient(new WebViewClient());//必须要有。避免直接跳转系统网页
        // This page defines the draw function that is called once loading is done.
        myweb.loadUrl("file:///android_asset/echart2.html");

        // Replaces the plain client set just above. onPageFinished runs draw with the same nine
        // values every time a page finishes loading.
        myweb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 4.4及以上用evaluateJavascript，否则用loadUrl调用js
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // 调用到webview的evaluateJavacript方法，可以往js注入代码，并能获取执行之后的返回值
                    callEvaluateJavascript(myweb, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
                } else {
                    // Before KitKat the script runs through a javascript: URL, which returns no
                    // value.
                    callMethod(myweb, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
                }
            }
        });
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void callEvaluateJavascript(final WebView myweb, final String arg1, final String arg2, final String arg3, final String arg4, final String arg5, final String arg6, final String arg7, final String arg8, final String arg9) {
        String script = buildDrawScript(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
        Log.e("展示结果", script);
        // The callback ignores the value that draw returns.
        myweb.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
            }
        });

    }

    private void callMethod(WebView myweb, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9) {
        myweb.loadUrl("javascript:" + buildDrawScript(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9));
    }

    /**
     * Builds the draw(...) call text. Arguments 1, 2, 3, 7 and 8 are escaped for JavaScript and
     * wrapped in single quotes. Arguments 4, 5, 6 and 9 are inserted raw, so they must already be
     * valid JavaScript expressions such as array literals. Example: arg1 a'b becomes 'a\'b' in the
     * script, while arg4 [1,2] stays [1,2].
     */
    private String buildDrawScript(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9) {
        return "draw('" + StringEscapeUtils.escapeEcmaScript(arg1) + "','" + StringEscapeUtils.escapeEcmaScript(arg2) + "','"
                + StringEscapeUtils.escapeEcmaScript(arg3) + "'," + arg4 + "," + arg5 + "," + arg6 + ",'"
                + StringEscapeUtils.escapeEcmaScript(arg7) + "','" + StringEscapeUtils.escapeEcmaScript(arg8) + "'," + arg9 + ")";
    }


//    hx提取数值
List<String> hengzhou;
     List<String> gymjlist;
     List<String> cjmjlist;
     List<String> cjjjlist;
     List<String> gytslist;
     List<String> cjtslist;
    List<String> gyjjlist;
     List<String> cjzelist;
    List<String> gyzelist;
    List<String>[] result;
    /**
     * Starts one request and returns at once; the nine series reach the listener later, from the
     * success callback. tgm and y1Field are sent unchanged as request parameters.
     */
    public void tubiaoData(Context mContext,String clusterKinds,String tgm,String y1Field) {
        //数据
        final List<String>[] result=new List[9];
         final List<String> hengzhou=new ArrayList<>();//月份
        final List<String> gymjlist=new ArrayList<>();//小销面积
         final List<String> cjmjlist=new ArrayList<>();//大销面积
         final List<String> cjjjlist=new ArrayList<>();//大销均价
         final List<String> gytslist=new ArrayList<>();//小销套数
         final List<String> cjtslist=new ArrayList<>();//大销套数
        final List<String> gyjjlist=new ArrayList<>();//小销均价
        final List<String> gyzelist=new ArrayList<>();//小销总额
       final List<String> cjzelist=new ArrayList<>();//大销总额
        // Callers set their listener right after this call: it answers this request only, so
        // charts asked for one after another each get their own rows.
        final MData[] listener = pending = new MData[1];
        List<WYBean> wyBeanList = AppCache.getCityWYS(mContext,false,false);//案场物业
        //用来做DATA
        Set<String> clusterKindss = new HashSet<>();
        // Insertion-ordered set: each original kind appears once, in the order it was first met,
        // when joined into the wy parameter.
        Set<String> originalKindss=new LinkedHashSet<>();
        for (WYBean cityWY : wyBeanList) {
            // This is a text contains check, not list membership. For example, clusterKinds "AB,C"
            // matches a cluster kind of "B".
            if (clusterKinds.contains(cityWY.getClusterKind())){
                originalKindss.add(cityWY.getOriginalKind());
                clusterKindss.add(cityWY.getOriginalKind());
            }
        }


        String currentMonth = new SimpleDateFormat("yyyy-MM").format(new Date());
        //当前月的前6个月--------------图一
        java.text.SimpleDateFormat indexMonth = new java.text.SimpleDateFormat("yyyy-MM");
        Calendar beforeMonth = Calendar.getInstance();
        beforeMonth.add(Calendar.MONTH, -6);//当前月减6
        // The range runs from six months before now to the current month, both as yyyy-MM and
        // joined by an underscore. For example, in month 08 the range is 02_08 of the same year.
        String rangedata = indexMonth.format(beforeMonth.getTime()) + "_" + currentMonth;
        Log.e("表格数据", "搜索" + rangedata + "//" + y1Field);
        OkGo.<ZongheSearchBean>get(Constants.BASE_URL + Constants.ZONGHESEARCH)//图1  综合实况
                .tag(mContext)
                .params("isGQJS", 1)//仅限公销
                .params("tjzq", "month")//统计周期
                .params("statDate", rangedata)//统计周期
                .params("dyType", "pname")
                .params("wy", StringUtils.join(originalKindss, ","))//wy
                .params("tgm", tgm)//项目 code
                .params("ls", "基础配套，商品房，商品配套")//分期
                .params("joinType", "gq")
                .params("y1Field", y1Field)
                .execute(new JsonCallback<ZongheSearchBean>() {
                    @Override
                    public void onSuccess(Response<ZongheSearchBean> response) {
                        ZongheSearchBean zongheSearchBean = response.body();
                        // A missing body or row list returns here without calling the listener, so
                        // that chart gets no data.
                        if (zongheSearchBean == null || zongheSearchBean.getRows() == null) {
                            return;
                        }
                        // The loop stops one short of the end, so the last row is left out: 7 rows
                        // give 6 entries in each list.
                        for (int i = 0; i < zongheSearchBean.getRows().size() - 1; i++) {
                            hengzhou.add(zongheSearchBean.getRows().get(i).getY1());//横轴
                            // Area and price values are cut to whole numbers, so 123.9 gives
                            // "123". Zero, negative and NaN values all become "0", because the
                            // test is > 0.
                            double gymj = zongheSearchBean.getRows().get(i).getGymj();
                            if (gymj > 0) {
                                gymjlist.add("" + new Double(gymj).intValue());
                            } else {
                                gymjlist.add("0");
                            }
                            double cjmj = zongheSearchBean.getRows().get(i).getCjmj();//成交面积
                            if (cjmj > 0) {
                                cjmjlist.add("" + new Double(cjmj).intValue());
                            } else {
                                cjmjlist.add("0");
                            }

                            double cjjj = zongheSearchBean.getRows().get(i).getCjjj();//成交均价
                            if (cjjj > 0) {
                                cjjjlist.add("" + new Double(cjjj).intValue());
                            } else {
                                cjjjlist.add("0");
                            }

                            double gyts = zongheSearchBean.getRows().get(i).getGyts();
                            if (gyts > 0) {
                                // Counts and totals keep the double's text, so 5 sets give "5.0",
                                // unlike the whole-number strings above.
                                gytslist.add("" + gyts);
                            } else {
                                gytslist.add("0");
                            }

                            double cjts = zongheSearchBean.getRows().get(i).getCjts();//成交套数
                            if (cjts > 0) {
                                cjtslist.add("" + cjts);
                            } else {
                                cjtslist.add("0");
                            }
                            double xxjj = zongheSearchBean.getRows().get(i).getXxjj();//去化均价
                            if (xxjj > 0) {
                                gyjjlist.add("" + xxjj);
                            } else {
                                gyjjlist.add("0");
                            }
                            double xxze = zongheSearchBean.getRows().get(i).getXxze();
                            if (xxze > 0) {
                                gyzelist.add("" + xxze);
                            } else {
                                gyzelist.add("0");
                            }
                            double cjze = zongheSearchBean.getRows().get(i).getCjze();//成交总价
                            if (cjze > 0) {
                                cjzelist.add("" + cjze);
                            } else {
                                cjzelist.add("0");
                            }
                        }
                        result[0]= hengzhou;
                        result[1]=gymjlist;
                        result[2]=cjmjlist;
                        result[3]=cjjjlist;
                        result[4]=gytslist;
                        result[5]=cjtslist;
                        result[6]=gyjjlist;
                        result[7]=gyzelist;
                        result[8]=cjzelist;
                        // Reads the slot captured for this request. setmData must have filled it
                        // before the response arrives, because nothing checks it for null.
                        listener[0].getdata(result);
                    }

                    @Override
                    public void onError(Response response) {
                        super.onError(response);
                        // On failure no listener is called; only the app-wide refresh flag is
                        // cleared.
                        ProjectApp.getInstance().setRefreshShopCart(false);
                    }

                });
    }


    /**
     * Receives the nine series of one request, all of equal length. Index 0 is the month axis,
     * then 1 gymj, 2 cjmj, 3 cjjj, 4 gyts, 5 cjts, 6 xxjj, 7 xxze and 8 cjze.
     */
    public interface MData {
         void getdata(List<String>[] result  );

    }

    /**
     * Call this right after tubiaoData so the listener goes into that request's slot. If it is
     * called before tubiaoData, it fills the previous request's slot instead, and the new
     * request's slot stays empty.
     */
    public void setmData(MData mData) {
        this.mData = mData;
        pending[0] = mData;
    }
}
