/*
 * Shows one pushed land-auction record on a Baidu map. The JSON string in the "jo" extra supplies
 * landId and msgId, and the land details request fills the text views. pHandler then chains the
 * map work by message code: 2 centres the map and starts the surrounding-price requests, 3 draws
 * the parcel outline, 4 drops a marker, and 5 snapshots the map into map_pic and saves the
 * ScrollView as an image whose Base64 text is stored under msgId. The share menu also takes a
 * snapshot, and through code 1 saves the ScrollView as a file and offers it to a share chooser.
 * The fields body and zbjjbody hold the latest responses that the handler steps and the later
 * callbacks read.
 */
package com.example.myself.jingangshi.tuisong;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.base.BaseBindingActivity;
import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.TudiDetailsBean;
import com.example.myself.jingangshi.model.WYBean;
import com.example.myself.jingangshi.model.ZbjjBean;
import com.example.myself.jingangshi.model.ZongheSearchBean;
import com.example.myself.jingangshi.tudi.TudiDetailsActivity;
import com.example.myself.jingangshi.utils.ImageUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selnenia.common.utils.SPUtil;
import com.selnenia.common.utils.UIUtil;
import com.selnenia.widget.toolbar.WidgetBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class JrtpActivity extends BaseBindingActivity {

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.zcmj)
    TextView zcmj;
    //周边基价
    TextView tz_zbjj;
    //周边库存
    TextView tz_zbkc;
    //竞品方格
    @BindView(R.id.tz_tg_details)
    TextView tz_tg_details;
    //土地编号
    @BindView(R.id.tz_tdbh)
    TextView tz_tdbh;
    //招拍时间
    @BindView(R.id.tz_time)
    TextView tz_time;
    //土地通告面
    @BindView(R.id.tz_tgm)
    TextView tz_tgm;
    //最终实际规划用途
    @BindView(R.id.tz_ydxz)
    TextView tz_ydxz;
    //成交楼面地价
    @BindView(R.id.tz_cjlmdj)
    TextView tz_cjlmdj;
    //出让面积
    @BindView(R.id.tz_crmj)
    TextView tz_crmj;
    //成交价格
    @BindView(R.id.tz_cjjg)
    TextView tz_cjjg;
    //溢价率
    @BindView(R.id.tz_yjl)
    TextView tz_yjl;
    //起拍楼面地价
    @BindView(R.id.qipai_loumian)
    TextView qipai_loumian;
    //容积率
    @BindView(R.id.tz_rjl)
    TextView tz_rjl;
    //推送地点
    @BindView(R.id.ts_place)
    TextView ts_place;
    @BindView(R.id.details_show)
    TextView details_show;

    /**
     * Raw JSON string from the launching intent; only landId and msgId are read from it.
     */
    String jo;
    /**
     * Sent as an int to the details request and as a string to TudiDetailsActivity, so it must be
     * a decimal integer string or Integer.valueOf throws NumberFormatException.
     */
    String landId;
    /**
     * Key under which gettupian stores the Base64 screenshot in SPUtil.
     */
    String msgId;

    private BaiduMap mBaiduMap;
    /**
     * One decimal place with at least one integer digit, e.g. 1234.56 is shown as "1234.6".
     */
    private DecimalFormat df = new DecimalFormat("######0.0");

    LatLng ll = null;
    /**
     * Last centre point passed to UpDate2.
     */
    LatLng ll2 = null;
    @BindView(R.id.map_pic)
    ImageView map_pic;

    /**
     * Path returned by ImageUtils.viewSaveToImage for the latest saved screenshot; gettupian and
     * sharetupianBaudi both overwrite it.
     */
    String picPath;
    /**
     * The ScrollView that is rendered to an image for storing and sharing.
     */
    @BindView(R.id.my_yaoqinma)
    ScrollView tv;
    /**
     * Storage read and write permissions, checked by lacksPermissions and requested with request
     * code 0.
     */
    public static  String[] permissionsREAD = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Land details from the last successful request; handler codes 2 to 4 and initZbjj dereference
     * it, so they must only run after onSuccess has set it to a non-null value.
     */
    TudiDetailsBean body;
    /*周边竞价相关*/
    private ZbjjBean zbjjbody;
    /**
     * Property type names chosen by initZbjj; cleared at the start of each call so repeated runs
     * don't pile up entries.
     */
    private ArrayList<String> wyname = new ArrayList<>();


    /**
     * For request code 0, the first denied permission opens the settings dialog once and stops the
     * loop; grants and other request codes do nothing here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            for (int i = 0; i < permissions.length; i++) {

                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {

                    showPermissions();
                    return;
                }
            }
        }
    }




    private void showPermissions() {


        // setContentView is called after show, so the layout that AlertDialog installs while
        // showing does not replace the custom view.
        final Dialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_permissions,null);

        dialog.show();
        dialog.setContentView(view);



        Button button1 = view.findViewById(R.id.btn_add);
        Button button2 = view.findViewById(R.id.btn_diss);


        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // Opens this app's detail page in system settings so the user can grant storage
                // access by hand; NO_HISTORY and EXCLUDE_FROM_RECENTS keep that screen out of the
                // back stack and the recents list.
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
       });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });



    }


    /**
     * Title bar with a text menu item; tapping it starts the share flow in sharetupian.
     */
    @Override
    public WidgetBar createToolBar() {
        WidgetBar widgetBar= mWidgetBar.setWidgetBarTitle("今日土拍")
                .setMenu("分享",null)
                .setMenuTextColor(UIUtil.getColor(R.color.colorPrimary))
                .setOnMenuClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        sharetupian();
                    }
                },null);
                return widgetBar;
    }

    /**
     * Returns true as soon as any entry of permissionsREAD is not granted, false only when all
     * are.
     */
    public static boolean lacksPermissions(Context context) {
        String[] permissions;
        int count = (permissions = permissionsREAD).length;

        for(int i = 0; i < count; ++i) {
            String permission = permissions[i];
            if(lacksPermission(context, permission)) {
                return true;
            }
        }

        return false;
    }

    private static boolean lacksPermission(Context context, String permission) {
        // -1 is the value of PackageManager.PERMISSION_DENIED.
        return ContextCompat.checkSelfPermission(context, permission) == -1;
    }


    /**
     * Share flow: the snapshot callback swaps the live map for the still image, so the later
     * ScrollView render shows the picture in the map's place, then sends code 1. The permission
     * check runs right after asking for the snapshot, without waiting for it, and only requests
     * permissions when one is missing.
     */
    private void sharetupian() {
        mBaiduMap.snapshot(new BaiduMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {

                mMapView.setVisibility(View.GONE);
                map_pic.setVisibility(View.VISIBLE);
                map_pic.setImageBitmap(bitmap);

                try {
                    // Sleeps 1 s on the thread running the callback before posting code 1 to
                    // pHandler.
                    Thread.sleep(1000);

                    pHandler.sendEmptyMessage(1);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

        if (lacksPermissions(this)) {

            ActivityCompat.requestPermissions(this, permissionsREAD, 0);
        } else {

            Log.i("TAG-----", "有权限");

            Log.e("定位","1");


        }

    }
    /**
     * Same snapshot swap as sharetupian, but instead of sharing it calls gettupian from the
     * callback to store the screenshot; reached through handler code 5.
     */
    private void getupianshow() {
        mBaiduMap.snapshot(new BaiduMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {

               map_pic.setImageBitmap(bitmap);
                mMapView.setVisibility(View.GONE);
                map_pic.setVisibility(View.VISIBLE);

                gettupian();
            }
        });

        if (lacksPermissions(this)) {

            ActivityCompat.requestPermissions(this, permissionsREAD, 0);
        } else {

            Log.i("TAG-----", "有权限");

            Log.e("定位","1");


        }

    }

    /**
     * Created on the thread that builds the activity, the main thread, so its cases may touch
     * views. Codes chain: 2 runs UpDate2 (which sends 3) and initZbjj (which leads to 4), 4 sends
     * 5, and 1 comes only from sharetupian.
     */
    private Handler pHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case 1:
                    sharetupianBaudi();

                    break;
                case 2:

                    // A zero latitude or longitude counts as missing: no centring happens and,
                    // since only UpDate2 sends code 3, no outline is drawn; initZbjj still runs.
                    if (body.getZxlat() != 0 && body.getZxlng() != 0) {

                        UpDate2(body.getZxlat(), body.getZxlng());
                    }
                    initZbjj();

                    break;
                case 3:


                    initDikuaibianjie(body);


                    break;
                case 4:
                    // baidufugaiwu takes longitude first and latitude second.
                    baidufugaiwu(body.getZxlng(), body.getZxlat());


                    break;
                case 5:
                    try {

                        // Waits 1 s on this handler's thread before getupianshow asks for the map
                        // snapshot.
                        Thread.sleep(1000);

                        getupianshow();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }


                    break;

            }
        }
    };
    /**
     * Shared static formatter for the auction date; SimpleDateFormat is not thread-safe, so keep
     * its use on a single thread.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void init() {

        // The map must be fetched here before any handler code runs, because every map helper goes
        // through mBaiduMap.
        mBaiduMap = mMapView.getMap();

        mMapView.setVisibility(View.VISIBLE);
        map_pic.setVisibility(View.GONE);
        tz_zbkc = findViewById(R.id.tz_zbkc);

        tz_zbjj = findViewById(R.id.tz_zbjj);

        // Both keys below are read with optString, which yields an empty string instead of
        // throwing when a key is absent.
        if (getIntent() != null) {

            jo = getIntent().getStringExtra("jo");

            JSONObject jsonObjects = null;
            try {
                jsonObjects = new JSONObject(jo);
                landId = jsonObjects.optString("landId");
                msgId = jsonObjects.optString("msgId");
                // Fetches the land details by integer id; the callback fills the text views and
                // sends code 2 to start the map chain.
                OkGo.<TudiDetailsBean>get(Constants.BASE_URL + Constants.TUDI_DETAILS)
                        .tag(this)
                        .params("id", Integer.valueOf(landId).intValue(), new boolean[0])
                        .execute(new JsonCallback<TudiDetailsBean>() {

                            @Override
                            public void onSuccess(Response<TudiDetailsBean> response) {


                                body = response.body();

                                //打印输出数据

                                Log.e("土地数据这里", "成功" + response.message());
                                // A null body stops here, so no handler step runs and the views
                                // keep their layout defaults.
                                if (body == null) return;


                                // Code 2 is queued before the views below are filled; since OkGo
                                // delivers onSuccess on the main looper, which pHandler also uses,
                                // the message runs only after this callback returns.
                                pHandler.sendEmptyMessage(2);

                                ts_place.setText(body.getQx()+"");

                                // getCjsj is taken as epoch milliseconds and shown as yyyy-MM-dd.
                                tz_time.setText("拍卖时间：" + simpleDateFormat.format(new Date(body.getCjsj())) + "");

                                if (body.getSjzpdw() != null) {

                                    // Only comma-separated winner lists are shortened by the three
                                    // replace calls; a single name is shown unchanged.
                                    if (body.getSjzpdw().contains(",")) {

                                        tz_tgm.setText(body.getSjzpdw().replace("控股", "").replace("集团", "").replace("万科企业", "万科") + "");
                                    } else {

                                        tz_tgm.setText(body.getSjzpdw() + "");
                                    }

                                }

                                //土地编号
                                tz_tdbh.setText(body.getTdbh() + "");

                                //最终规划用途

                                tz_ydxz.setText(body.getYdxz() + "");

                                //出让面积

                                tz_crmj.setText(df.format(body.getCrmj()) + "m²");

                                //溢价率
                                if (body.getYjl() - 1 > 0) {

                                    // Values above 1 become a percentage, e.g. 1.25 gives (1.25 -
                                    // 1) * 100 = 25.0, shown as 25.0%; exactly 1 shows 0%, and
                                    // anything below 1 shows --.
                                    tz_yjl.setText("溢价率：" + String.format("%.1f", ((body.getYjl() - 1) * 100)) + "%");
                                } else if (body.getYjl() == 1) {
                                    tz_yjl.setText("溢价率：" + 0 + "%");
                                } else {
                                    tz_yjl.setText("溢价率：" + "--");
                                }


                                //总出面积

                                if (body.getZcmj() > 0) {
                                    body.getZcmj();

                                    body.getCrmj();

                                    // The total area is truncated to an int, e.g. 12345.9 shows as
                                    // 12345㎡; zero or less shows 无.
                                    zcmj.setText((new Double(body.getZcmj()).intValue()) + "㎡");

                                } else {

                                    zcmj.setText("无");

                                }


                                //容积率
                                tz_rjl.setText(body.getRjl().replace("容积率", "r") + "");
                                // Both floor prices are truncated, not rounded, to whole yuan per
                                // ㎡, e.g. 8765.9 shows as 8765元/㎡.
                                tz_cjlmdj.setText((new Double(body.getLmdj()).intValue()) + "元/㎡");

                                qipai_loumian.setText((new Double(body.getGplmdj()).intValue()) + "元/㎡");

                                //成交价格
                                if (!(new Double(body.getCjjg()) + "").equals("0.0")) {

                                    // The check above compares text, so only a value printing as
                                    // exactly 0.0 hides the field. Values over 10000 are divided
                                    // by 10000 with two decimals and 亿, e.g. 25000 gives 2.50亿;
                                    // the rest show as whole 万, e.g. 8500 gives 8500万.
                                    if (body.getCjjg() > 10000) {

                                        tz_cjjg.setText(String.format("%.2f", body.getCjjg() / 10000) + "亿");
                                    } else {
                                        tz_cjjg.setText(String.format("%.0f", body.getCjjg()) + "万");
                                    }
                                } else {
                                    tz_cjjg.setText("--");
                                    tz_cjjg.setVisibility(View.GONE);
                                }


                                // The click handler is set only after a successful load, so the
                                // details link does nothing until then.
                                details_show.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {


                                        // Opens the full land details, passing landId as a string
                                        // under the key Tudi_id.
                                        Intent intent = new Intent(JrtpActivity.this, TudiDetailsActivity.class);
                                        intent.putExtra("Tudi_id", landId + "");
                                        startActivity(intent);


                                    }
                                });
                                //临近地块
                                body.getOtherLands();


                            }

                            @Override
                            public void onError(Response response) {
                                super.onError(response);

                                // On failure only the app-wide flag is reset through
                                // setRefreshShopCart(false); no handler code is sent, so the map
                                // chain never starts.
                                ProjectApp.getInstance().setRefreshShopCart(false);

                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }



    /**
     * Picks the city's property types that match the land use. Uses 纯住宅, 商住 or 其他 keep macType zz
     * or bs; uses 纯商, 纯办 or 商办 keep sy, bg or gy; any other use adds nothing. The joined names go
     * with the land's centre point to the surrounding-price request, and its success chooses the
     * follow-up by which of getWbk and getBk is non-empty.
     */
    private void initZbjj() {
        wyname.clear();
        String ydxz = body.getYdxz();
        List<WYBean> cityWYS = AppCache.getCityWYS(this);
        for (WYBean wy : cityWYS) {
            String macType = wy.getMacType();
            if (("纯住宅".equals(ydxz) || "商住".equals(ydxz) || "其他".equals(ydxz))) {
                if ("zz".equalsIgnoreCase(macType) || "bs".equalsIgnoreCase(macType))
                    wyname.add(wy.getOriginalKind());
            } else if ("纯商".equals(ydxz) || "纯办".equals(ydxz) || "商办".equals(ydxz)) {
                if ("sy".equalsIgnoreCase(macType) || "bg".equalsIgnoreCase(macType) || "gy".equalsIgnoreCase(macType))
                    wyname.add(wy.getOriginalKind());
            }
        }
        if (wyname != null) {
            // Joined with commas, e.g. [A, B] gives "A,B"; an empty list gives an empty string,
            // which is still sent as wy.
            String wystr = StringUtils.join(wyname, ",");
            Log.e("wy", wystr + "");
            // Requests the surrounding base price at the land's centre; unlike handler code 2 it
            // sends the coordinates even when they are zero.
            OkGo.<ZbjjBean>get(Constants.BASE_URL + Constants.ZHOUBIAN_JUNJIA)
                    .tag(this)
                    .params("lat", body.getZxlat(), new boolean[0])
                    .params("lng", body.getZxlng(), new boolean[0])
                    .params("wy", wystr)
                    .params("canUseGY", "false")
                    .execute(new JsonCallback<ZbjjBean>() {

                        @Override
                        public void onSuccess(final Response<ZbjjBean> response) {
                            zbjjbody = response.body();

                            // wbk wins over bk: when both are set only the wbk searches run (type
                            // 1), otherwise the bk searches (type 2). With neither, the marker
                            // step is queued and price and stock come straight from zbjjbody.
                            if (!TextUtils.isEmpty(body.getWbk())) {

                                // Both searches are started on the UI thread, and their callbacks
                                // write to text views.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        searchjj(1, body.getWbk(), wystr);
                                        searchkc(1, body.getWbk(), wystr);
                                    }
                                });
                            } else if (!TextUtils.isEmpty(body.getBk())) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        searchjj(2, body.getBk(), wystr);
                                        searchkc(2, body.getBk(), wystr);
                                    }
                                });
                            } else {
                                pHandler.sendEmptyMessage(4);
                                Log.e("价格位置", "" + body.getCjjg());
                                // A positive base price is shown truncated, with the stock count
                                // from getCl().getClts(); otherwise both fields show dashes.
                                if (zbjjbody.getZbjj() > 0) {

                                    tz_zbjj.setText((new Double(zbjjbody.getZbjj()).intValue()) + "" + "元/㎡");
                                    tz_zbkc.setText(zbjjbody.getCl().getClts() + "套");
                                } else {
                                    tz_zbjj.setText("--元/㎡");
                                    tz_zbkc.setText("--套");
                                }


                            }


                        }

                        @Override
                        public void onError(Response response) {
                            super.onError(response);
                            ProjectApp.getInstance().setRefreshShopCart(false);

                        }
                    });


        } else {
            tz_zbjj.setText("");
            tz_zbkc.setText("");
            tz_tg_details.setText("");
        }


    }

    /**
     * Monthly combined search over the last six months for the area code given in wbk, sent under
     * the key "wbk" for i = 1 or "bk" for i = 2. If the first row's price is below zbjjbody's base
     * price, the base price is shown, otherwise the row price is. Both paths send code 4 to place
     * the marker unless rows is null.
     */
    private void searchjj(int i, String wbk, String wystr) {
        String kc_timen = new SimpleDateFormat("yyyy-MM").format(new Date());
        // 统计区间：六个月前至本月
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -6);
        // Yields "yyyy-MM_yyyy-MM" with the start six months back; Calendar wraps the year, so a
        // current month of March starts at September of the previous year.
        String kc_timem = new SimpleDateFormat("yyyy-MM").format(cal.getTime()) + "_" + kc_timen;
        String dyType = null;
        if (i == 1) {

            dyType = "wbk";
        } else if (i == 2) {

            dyType = "bk";
        }

        OkGo.<ZongheSearchBean>get(Constants.BASE_URL + Constants.ZONGHESEARCH)
                .tag(this)
                .params("isGQJS", 1)
                .params("tjzq", "month")
                .params("statDate", kc_timem)
                .params(dyType, wbk)
                .params("wy", wystr)
                .params("ls", "基础配套，商品房，商品配套")
                .params("joinType", "gq")
                .params("y1Field", dyType)

                .execute(new JsonCallback<ZongheSearchBean>() {
                    @Override
                    public void onSuccess(Response<ZongheSearchBean> response) {

                        ZongheSearchBean body = response.body();
                        // This local body shadows the land-details field inside the callback. A
                        // null row list returns here, so neither the price nor code 4 comes from
                        // this response.
                        if (body.getRows() == null) return;

                        List<ZongheSearchBean.RowsBean> rows = body.getRows();


                        // Compares against zbjjbody, which initZbjj set just before starting this
                        // search.
                        if (!rows.isEmpty() && zbjjbody.getZbjj() > rows.get(0).getCjjj()) {
                            tz_zbjj.setText((new Double(zbjjbody.getZbjj()).intValue()) + "" + "元/㎡");
                            pHandler.sendEmptyMessage(4);
                        } else {

                            if (rows.size() > 0) {

                                if (rows.get(0).getCjjj() > 0) {

                                    tz_zbjj.setText((new Double(rows.get(0).getCjjj()).intValue()) + "" + "元/㎡");
                                } else {

                                    tz_zbjj.setText("--元/㎡");
                                }
                            }
                            pHandler.sendEmptyMessage(4);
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
     * Yearly combined search over five years for the same area, limited to saleable stock; shows
     * the first row's getGyts truncated with 套, or --套 when it is not positive. It sends no
     * handler message, so the marker step in these branches depends on searchjj alone.
     */
    private void searchkc(int i, String wbk, String wystr) {
        SimpleDateFormat sdf_datem = new SimpleDateFormat("yyyy");
        String str0m = sdf_datem.format(new Date()) + "-1";
        // 统计区间：五年前至今年
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, -5);
        // The current year gets a literal "-1" appended, so a current year Y yields "(Y-5)_Y-1".
        String str1m = new SimpleDateFormat("yyyy").format(cal.getTime()) + "_" + str0m;
        String dyType = null;
        if (i == 1) {

            dyType = "wbk";
        } else if (i == 2) {

            dyType = "bk";
        }
        // Unlike searchjj, this also sends dyType as a parameter of its own and uses joinType g.
        OkGo.<ZongheSearchBean>get(Constants.BASE_URL + Constants.ZONGHESEARCH)
                .tag(this)
                .params("isGQJS", 1)
                .params("y1Field", dyType)
                .params("tjzq", "year")
                .params("statDate", str1m)
                .params("dyType", dyType)
                .params(dyType, wbk)
                .params("wy", wystr)
                .params("ls", "基础配套，商品房，商品配套")
                .params("s_xszt", "可售")
                .params("s_jyzt", "成交，预定")
                .params("joinType", "g")
                .execute(new JsonCallback<ZongheSearchBean>() {
                    @Override
                    public void onSuccess(Response<ZongheSearchBean> response) {


                        ZongheSearchBean body=response.body();
                        // The local body again shadows the land-details field; a null row list
                        // leaves tz_zbkc unchanged.
                        if (body.getRows()==null)return;

                        List<ZongheSearchBean.RowsBean> rows = body.getRows();

                        if (rows.size() > 0) {

                            if (rows.get(0).getGyts() > 0) {
                                tz_zbkc.setText((new Double(rows.get(0).getGyts()).intValue()) + "套");
                            } else {
                                tz_zbkc.setText("--套");
                            }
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
     * Renders the ScrollView tv to an image file, restores the live map, and stores the file's
     * Base64 text in SPUtil under msgId. The work is posted to a Handler on the current thread's
     * looper, so it runs after the snapshot callback that called this method has returned.
     */
    private void gettupian() {


        View vw = LayoutInflater.from(this).inflate(R.layout.activity_jrtp, null, false);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        ImageUtils.layoutView(vw, dm.widthPixels, dm.heightPixels);
        Runnable imgs = new Runnable() {
            @Override
            public void run() {


                picPath = ImageUtils.viewSaveToImage(tv, System.currentTimeMillis() + "");



                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {


                    uri = FileProvider.getUriForFile(getApplicationContext(), "com.example.myself.jingangshi.provider", new File(picPath));
                } else {

                    uri = Uri.fromFile(new File(picPath));
                }
                // Shows the live map again after the image is saved, undoing getupianshow's swap.
                mMapView.setVisibility(View.VISIBLE);

                map_pic.setVisibility(View.GONE);
                // imageToBase64 returns null for an empty path or a failed read, and that null is
                // what gets stored.
                String content = imageToBase64(picPath);
                SPUtil.getInstance().putString(msgId, content);
            }
        };
        new Handler().post(imgs);

    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    /**
     * Turns off the map's location layer, centres the map on the point with a move animation and
     * then again at zoom 16, and queues code 3 to draw the parcel outline.
     */
    public void UpDate2(double latitude, double longitude) {

        mBaiduMap.setMyLocationEnabled(false);
        ll2 = new LatLng(latitude, longitude);

        MapStatusUpdate u1 = MapStatusUpdateFactory.newLatLng(ll2);

        mBaiduMap.animateMapStatus(u1);
        MapStatus.Builder builder = new MapStatus.Builder();//地图缩放
        builder.target(ll2).zoom(16.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));


        pHandler.sendEmptyMessage(3);
    }
    /**
     * Builds a polygon from every point of getPmzbj, in list order, and adds it as a translucent
     * fill with a 5-pixel outline of the same colour.
     */
    private void initDikuaibianjie(TudiDetailsBean body) {

        List<TudiDetailsBean.PmzbjBean> pmzbj = body.getPmzbj();


        if (pmzbj != null) {

            for (int ib = 0; ib < pmzbj.size(); ib++) {


                if (pmzbj == null) continue;
                List<LatLng> dotList = new ArrayList<LatLng>();
                for (int i = 0; i < pmzbj.size(); i++) {
                    dotList.add(new LatLng(pmzbj.get(i).getLat(), pmzbj.get(i).getLng()));
                }
                // Alpha 40 of 255, about 16% opaque, with RGB 135, 206, 235.
                int color = Color.argb(40, 135, 206, 235);
                OverlayOptions polygonOption = new PolygonOptions()
                        .points(dotList)
                        .fillColor(color)
                        .stroke(new Stroke(5, color));
                mBaiduMap.addOverlay(polygonOption);
            }
        }

    }
    /**
     * Places the ic_baidu marker at the land's centre and queues code 5, which starts the
     * snapshot-and-save step.
     */
    private void baidufugaiwu(double lng, double lat) {
        LatLng ll3 = new LatLng(lat, lng);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_baidu);
        OverlayOptions option = new MarkerOptions()
                .position(ll3)
                .icon(bitmap);

        mBaiduMap.addOverlay(option);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pHandler.sendEmptyMessage(5);
            }
        });


    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }



    private void sharetupianBaudi() {


        View vw = LayoutInflater.from(this).inflate(R.layout.activity_jrtp, null, false);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        ImageUtils.layoutView(vw, dm.widthPixels, dm.heightPixels);
        Runnable imgs = new Runnable() {
            @Override
            public void run() {




                picPath = ImageUtils.viewSaveToImage(tv, System.currentTimeMillis() + "");


                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {


                    uri = FileProvider.getUriForFile(getApplicationContext(), "com.example.myself.jingangshi.provider", new File(picPath));
                } else {

                    uri = Uri.fromFile(new File(picPath));
                }


                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setType("image/*");
                // setFlags replaces every flag with just the read grant, which lets the receiving
                // app open the content URI.
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "分享到 "));
            }
        };
        new Handler().post(imgs);

    }

    /**
     * Turns off the location layer, then destroys the MapView and clears the reference so the null
     * check blocks a second destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }

    }

    /**
     * The same layout id is also inflated by gettupian and sharetupianBaudi.
     */
    @Override
    public int createView() {
        return R.layout.activity_jrtp;

    }

    /**
     * Returns null at once for a null or empty path. Otherwise it reads the file into one array
     * sized by available() and Base64-encodes it; NO_CLOSE only affects encoder streams, so the
     * output wraps lines every 76 characters as with DEFAULT. Any exception is printed and yields
     * null, and the stream is closed in every case.
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            result = Base64.encodeToString(data, Base64.NO_CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

}
