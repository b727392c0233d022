/*
 * Shows the result of a past land auction for one parcel. It loads the parcel details using the
 * "Land_id" extra, fills the text fields, and then drives a chain of map and lookup steps through
 * pHandler. Message 2 centres the map and asks for the average price near the parcel, which leads
 * to price and stock searches for the parcel's micro-block or block. Those searches send messages
 * 3 and 4 to draw the boundary and the marker, and the marker step sends 5. Step 5 snapshots the
 * map into an ImageView, captures the scroll view and stores it as Base64 in SPUtil under the
 * "msgId" extra. The toolbar share action uses the same snapshot swap through message 1 and hands
 * the captured image to a system share chooser.
 */
package com.example.myself.jingangshi.tuisonghistory;

import android.Manifest;
import android.app.AlertDialog;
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
import com.example.myself.jingangshi.tuisong.JrtpActivity;
import com.example.myself.jingangshi.utils.ImageUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.selnenia.common.utils.SPUtil;
import com.selnenia.common.utils.UIUtil;
import com.selnenia.widget.toolbar.WidgetBar;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class JrtpHistoryActivity extends BaseBindingActivity {


    /**
     * The live map is shown while the parcel loads; during a capture it is hidden and its snapshot
     * is shown in map_picHT instead.
     */
    @BindView(R.id.map)
    MapView mMapViewHT;
    /**
     * This scroll view is what gets captured, both for the cached image and for the shared one.
     */
    @BindView(R.id.my_yaoqinma)
    ScrollView tvHT;
    @BindView(R.id.ts_place)
    TextView ts_placeHT;

    /**
     * Holds the map snapshot bitmap and is visible only while the live map is hidden for a
     * capture.
     */
    @BindView(R.id.map_pic)
    ImageView map_picHT;

    @BindView(R.id.tz_time)
    TextView tz_timeHT;

    @BindView(R.id.qipai_loumian)
    TextView qipai_loumianHT;

    @BindView(R.id.tz_crmj)
    TextView tz_crmjHT;
    @BindView(R.id.zcmj)
    TextView zcmjHT;

    @BindView(R.id.tz_rjl)
    TextView tz_rjlHT;

    @BindView(R.id.tz_cjlmdj)
    TextView tz_cjlmdjHT;

    /**
     * These two are not bound by annotation; init looks them up before any request is sent, and
     * the price and stock lookups fill them.
     */
    TextView tz_zbjjHT;
    TextView tz_zbkcHT;

    @BindView(R.id.tz_tg_details)
    TextView tz_tg_details;


    @BindView(R.id.tz_tgm)
    TextView tz_tgmHT;

    @BindView(R.id.tz_tdbh)
    TextView tz_tdbhHT;


    @BindView(R.id.tz_cjjg)
    TextView tz_cjjgHT;


    @BindView(R.id.tz_ydxz)
    TextView tz_ydxzHT;//用途


    @BindView(R.id.tz_yjl)
    TextView tz_yjlHT;

    @BindView(R.id.details_show)
    TextView details_showHT;


    /**
     * Parcel details from the first request. The handler cases 2 to 4 and the later lookups read
     * this field, so they must run only after it is set.
     */
    TudiDetailsBean body;

    /**
     * Keeps one decimal place with no grouping: 12345.67 formats as "12345.7".
     */
    private DecimalFormat df = new DecimalFormat("######0.0");//保留一位小数

    LatLng ll = null;
    LatLng ll2 = null;

    /**
     * Parcel id from the "Land_id" extra. It is sent as the detail query id and passed on as
     * "Tudi_id" when the detail screen opens.
     */
    String jo;//得到id

    private BaiduMap mBaiduMap;
    /**
     * Static, so all instances share it; it formats the auction time as yyyy-MM-dd.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * msgIdHT is the SPUtil key for the Base64 page image; picPath holds the path returned by the
     * most recent capture.
     */
    String msgIdHT, picPath;

    /**
     * Both storage permissions are checked together and requested with request code 0.
     */
    public static String[] permissionsREAD = {
            Manifest.permission.READ_EXTERNAL_STORAGE,

            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 0 is handled. The first denied permission opens the settings prompt,
        // and the rest are not checked.
        switch (requestCode) {
            case 0:
                for (int i = 0; i < permissions.length; i++) {//判断是否有权限未被允许
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        //是否有权限未被允许
                        showPermissions();//提示用户到系统设置中开启权限
                        return;
                    }
                }
                break;
            default:
                break;
        }
    }

    private void showPermissions() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View diaView = LayoutInflater.from(this).inflate(R.layout.dialog_permissions, null);

        // show() comes before setContentView so that the custom layout replaces the content the
        // AlertDialog installs when it is first shown.
        dialog.show();
        dialog.setContentView(diaView);

        Button btn_add = (Button) diaView.findViewById(R.id.btn_add);
        Button btn_diss = (Button) diaView.findViewById(R.id.btn_diss);

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens this app's details page in system settings so storage access can be
                // granted there. The flags keep that page out of this task and out of the recents
                // list.
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });

        btn_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    @Override
    public WidgetBar createToolBar() {
        // The "分享" menu item starts the share path in sharetupian.
        return mWidgetBar.setWidgetBarTitle("今日土拍")
                .setMenu("分享", null)
                .setMenuTextColor(UIUtil.getColor(R.color.colorPrimary))
                .setOnMenuClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sharetupian();

                    }
                }, null);
    }

    /**
     * Returns true as soon as any listed permission is denied, and false only when all of them are
     * granted.
     */
    public static boolean lacksPermissions(Context context) {
        for (String permission : permissionsREAD) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }

    private static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;

    }

    /**
     * Takes the map snapshot and shows it in place of the live map. After a one-second wait it
     * sends message 1, so sharetupianBaudi captures the page with the picture already showing.
     */
    private void sharetupian() {

        mBaiduMap.snapshot(new BaiduMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap snapshot) {

                mMapViewHT.setVisibility(View.GONE);
                map_picHT.setVisibility(View.VISIBLE);
                map_picHT.setImageBitmap(snapshot);

                try {
                    Thread.sleep(1000);
                    pHandler.sendEmptyMessage(1);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

        // The permission request runs right after the snapshot is requested and does not wait for
        // its callback; the outcome is handled in onRequestPermissionsResult.
        if (lacksPermissions(this)) {
            //进入到这里代表没有权限.
            ActivityCompat.requestPermissions(this, permissionsREAD, 0);


        } else {
            Log.i("TAG-----", "有权限");
            Log.e("定位", "1");


        }


    }

    @Override
    public void init() {

        // The page starts with the live map visible and the snapshot view hidden; the capture
        // steps swap the two.
        mBaiduMap = mMapViewHT.getMap();
        mMapViewHT.setVisibility(View.VISIBLE);
        map_picHT.setVisibility(View.GONE);

        tz_zbjjHT = (TextView) findViewById(R.id.tz_zbjj);
        tz_zbkcHT = (TextView) findViewById(R.id.tz_zbkc);


        // The details request is sent only when an intent exists, and its success handler starts
        // the whole message chain.
        if (getIntent() != null) {
            jo = getIntent().getStringExtra("Land_id");
            msgIdHT = getIntent().getStringExtra("msgId");

            ((GetRequest) ((GetRequest) OkGo.get(Constants.BASE_URL + Constants.TUDI_DETAILS)
                    .tag(this))
                    .params("id", jo))
                    .execute(new JsonCallback<TudiDetailsBean>() {
                        @Override
                        public void onSuccess(Response<TudiDetailsBean> response) {

                            body = response.body();
                            Log.e("土地数据这里历史", "成功" + response.message());
                            if (body == null) {
                                return;
                            } else {


                                // Queued rather than run here. Message 2 centres the map and
                                // starts the price lookup, and both read body, which is already
                                // set at this point.
                                pHandler.sendEmptyMessage(2);

                                // The starting land price per square metre is truncated toward
                                // zero, not rounded: 8765.9 shows as 8765.
                                int gplmdj = new Double(body.getGplmdj()).intValue();

                                qipai_loumianHT.setText(gplmdj + "元/㎡");


                                // A built area of zero or less shows "无" instead of a number.
                                if (body.getZcmj() > 0) {
                                    int zcji = new Double(body.getZcmj()).intValue();
                                    zcmjHT.setText(zcji + "㎡");
                                }else{
                                    zcmjHT.setText("无");
                                }

                                ts_placeHT.setText("（" + body.getQx() + ")");

                                // getCjsj is read as epoch milliseconds.
                                tz_timeHT.setText("拍卖时间：" + simpleDateFormat.format(new Date(body.getCjsj())));

                                // If the winner text contains a comma, meaning several names, some
                                // fixed words are removed to shorten it; a single name is shown as
                                // it is. A null value leaves the field untouched.
                                if (body.getSjzpdw() != null) {
                                    if (body.getSjzpdw().contains(",")) {

                                        tz_tgmHT.setText("" + body.getSjzpdw().replace("控股", "").replace("集团", "").replace("万科企业", "万科"));
                                    } else {
                                        tz_tgmHT.setText("" + body.getSjzpdw());
                                    }
                                }
                                tz_tdbhHT.setText("" + body.getTdbh());
                                tz_ydxzHT.setText("" + body.getYdxz());

                                tz_crmjHT.setText(df.format(body.getCrmj()) + "m²");
                                // yjl is the ratio of the final price to the starting price. For
                                // 1.253, (1.253 − 1) × 100 gives "25.3%"; exactly 1.0 gives "0%";
                                // anything lower shows "--".
                                if (body.getYjl() - 1 > 0.0) {
                                    tz_yjlHT.setText("溢价率：" + String.format("%.1f", (body.getYjl() - 1) * 100) + "%");
                                } else if (body.getYjl() == 1.0) {
                                    tz_yjlHT.setText("溢价率：0%");
                                } else {
                                    tz_yjlHT.setText("溢价率：--");
                                }
                                // Replaces the label word with "r". A null getRjl would throw
                                // here.
                                tz_rjlHT.setText("" + body.getRjl().replace("容积率","r"));
                                tz_cjlmdjHT.setText(df.format(Double.valueOf(body.getLmdj())) + "元/㎡");
                                // The price's string form is compared with "0.0", so only an exact
                                // zero takes the else branch, which shows "--" and hides the
                                // field.
                                if (!(""+(new Double(body.getCjjg()))).equals("0.0")){
                                    // The price is counted in 万. For 25600, which is over 10000,
                                    // the text is 25600 / 10000 = "2.56亿"; for 8500 it is "8500万".
                                    if (body.getCjjg()>10000){
                                        tz_cjjgHT.setText(String.format("%.2f",  body.getCjjg()/10000.00 )+"亿");
                                    }else {
                                        tz_cjjgHT.setText(String.format("%.0f", body.getCjjg())+"万");
                                    }
                                }else {
                                    tz_cjjgHT.setText("--");
                                    tz_cjjgHT.setVisibility(View.GONE);
                                }

                                // The listener is attached only after the details arrive, and it
                                // opens the detail screen with the same parcel id.
                                details_showHT.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent i = new Intent(JrtpHistoryActivity.this, TudiDetailsActivity.class);
                                        i.putExtra("Tudi_id", jo + "");
                                        startActivity(i);


                                    }
                                });

                                body.getOtherLands();

                            }
                        }

                        // On failure no message is sent, so the map centring, boundary, marker and
                        // cached image steps never start.
                        @Override
                        public void onError(Response response) {
                            super.onError(response);
                            ProjectApp.getInstance().setRefreshShopCart(false);

                        }
                    });
        }

    }

    private ArrayList<String> wyname = new ArrayList<>();
    private ZbjjBean zbjjbody;

    /**
     * Builds a property-type filter from the land use and asks for the average price around the
     * parcel centre. The reply decides whether the block searches run or the nearby price is shown
     * directly.
     */
    private void initZbjj() {
        // Cleared first because the list is a field and this method can run more than once.
        wyname.clear();
        String ydxz = body.getYdxz();
        List<WYBean> cityWYS = AppCache.getCityWYS(JrtpHistoryActivity.this);
        for (int i = 0; i < cityWYS.size(); i++) {
            String macType = cityWYS.get(i).getMacType();
            Log.e("cityWY情况", "" + cityWYS.get(i).getOriginalKind() + "//" + macType + "//" + ydxz);
            // Residential uses keep cached types whose macType is zz or bs, and commercial or
            // office uses keep sy, bg or gy. Any other use adds nothing, so wy ends up empty.
            if ("纯住宅".equals(ydxz) || "商住".equals(ydxz) || "其他".equals(ydxz)) {
                if ("zz".equalsIgnoreCase(macType) || "bs".equalsIgnoreCase(macType)) {
                    wyname.add(cityWYS.get(i).getOriginalKind());
                }
            } else if ("纯商".equals(ydxz) || "纯办".equals(ydxz) || "商办".equals(ydxz)) {
                if ("sy".equalsIgnoreCase(macType) || "bg".equalsIgnoreCase(macType) || "gy".equalsIgnoreCase(macType)) {
                    wyname.add(cityWYS.get(i).getOriginalKind());
                }
            }
        }
        if (wyname != null) {

            // The kinds are joined with commas, so A and B become "A,B"; an empty list gives "".
            String wy = StringUtils.join(wyname, ",");
            Log.e("wy", "" + wy);


            ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(Constants.BASE_URL + Constants.ZHOUBIAN_JUNJIA)
                    .tag(this))
                    .params("lat", body.getZxlat()))
                    .params("lng", body.getZxlng()))
                    .params("wy", wy))
                    .params("canUseGY", "false"))
                    .execute(new JsonCallback<ZbjjBean>() {
                        @Override
                        public void onSuccess(Response<ZbjjBean> response) {

                            zbjjbody = response.body();
                            Log.e("微板块价格位置", "进来了");

                            // The micro-block (wbk) takes priority over the block (bk). The chosen
                            // value becomes the search filter, and id 1 or 2 picks the matching
                            // field name.
                            if (!TextUtils.isEmpty(body.getWbk())) {
                                Log.e("微板块价格位置", "" + body.getCjjg() + body.getCrmj());
                                searchjj(1, body.getWbk(), wy);//微板块数据
                                searchkc(1, body.getWbk(), wy);

                            } else {
                                Log.e("微板块价格位置", "进来了2");
                                if (!TextUtils.isEmpty(body.getBk())) {
                                    //执行找板块字段和数据
                                    searchjj(2, body.getBk(), wy);//板块数据
                                    searchkc(2, body.getBk(), wy);//板块库存

                                } else {

                                    // With neither block known, the boundary and marker messages
                                    // are sent from here, and only the nearby average is shown,
                                    // truncated to an integer. An average of zero or less shows
                                    // dashes for both price and stock.
                                    pHandler.sendEmptyMessage(3);
                                    pHandler.sendEmptyMessage(4);
                                    Log.e("价格位置", "" + body.getCjjg());
                                    if (zbjjbody.getZbjj() > 0.00) {
                                        int zbjj = new Double(zbjjbody.getZbjj()).intValue();
                                        tz_zbjjHT.setText(zbjj + "元/㎡");
                                        tz_zbkcHT.setText(zbjjbody.getCl().getClts() + "套");

                                    } else {
                                        tz_zbjjHT.setText("--元/㎡");
                                        tz_zbkcHT.setText("--套");
                                    }
                                }
                            }

                        }

                        @Override
                        public void onError(Response response) {
                            super.onError(response);
                            Log.e("土地数据---", "错误" + response.message() + response.getException().getMessage());
                            ProjectApp.getInstance().setRefreshShopCart(false);

                        }
                    });
        } else {
            tz_zbjjHT.setText("");
            tz_zbkcHT.setText("");
            tz_tg_details.setText("");
        }

    }

    /**
     * Searches the average price for the block named by like, month by month over the last six
     * months. id 1 filters by wbk and id 2 by bk.
     */
    private void searchjj(int id, String like, String wyname) {
        //均价
        String statTime = new SimpleDateFormat("yyyy-MM").format(new Date());
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM");

        Calendar calendar = Calendar.getInstance();
        // The start is six months before the current month. If the current month is March, TIME
        // becomes "<previous year>-09_<this year>-03".
        calendar.add(calendar.MONTH, -6);//月份的话减去6
        Date beginTime = calendar.getTime();
        String st = dft.format(beginTime);
        String TIME = st + "_" + statTime;
        String ss = null;
        // initZbjj passes only 1 or 2 here.
        if (id == 1) {
            ss = "wbk";
        } else if (id == 2) {
            ss = "bk";
        }

        // The boundary is drawn at this point, before the reply arrives.
        pHandler.sendEmptyMessage(3);

        Log.e("查看数据", "TIME:" + TIME + "//wy：：：" + wyname);


        ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(Constants.BASE_URL + Constants.ZONGHESEARCH)
                .tag(this))
                .params("isGQJS", 1))
                .params("tjzq", "month"))//time
                .params("statDate", TIME))//期限
                .params(ss, like))//like
                .params("wy", wyname))
                .params("ls", "基础配套，商品房，商品配套"))
                .params("joinType", "gq"))
                .params("y1Field", ss))
                .execute(new JsonCallback<ZongheSearchBean>() {


                    @Override
                    public void onSuccess(Response<ZongheSearchBean> response) {
                        ZongheSearchBean body = response.body();
                        // A null row list returns before message 4 is sent, so no marker and no
                        // cached image follow.
                        if (body.getRows() == null) {
                            return;
                        } else {

                            List<ZongheSearchBean.RowsBean> rows = body.getRows();
                            Log.e("地方数据大小1", "" + zbjjbody.getZbjj() + "///" + (rows.size() > 0 ? rows.get(0).getCjjj() : "--"));
                            // Shows the larger of the nearby average and the first row's block
                            // average: a nearby 32000 against a block 28000 shows "32000元/㎡". An
                            // empty row list takes the else branch, which sends message 4 but
                            // leaves the text unchanged.
                            if (rows.size() > 0 && zbjjbody.getZbjj() > rows.get(0).getCjjj()) {
                                int ZBjj = new Double(zbjjbody.getZbjj()).intValue();
                                tz_zbjjHT.setText(ZBjj + "元/㎡");
                                pHandler.sendEmptyMessage(4);
                            } else {
                                pHandler.sendEmptyMessage(4);
                                if (rows.size() > 0) {
                                    if (rows.get(0).getCjjj() > 0) {
                                        int zbjj = new Double(rows.get(0).getCjjj()).intValue();
                                        tz_zbjjHT.setText(zbjj + "元/㎡");
                                    } else {
                                        tz_zbjjHT.setText("--元/㎡");
                                    }
                                }
                            }
                            Log.e("搜索", "搜索l" + body.toString());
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
     * Searches yearly stock for the block, counting units whose sale state is "可售" and whose deal
     * state is "成交，预定". Only the first row's gyts is used.
     */
    private void searchkc(int id, String like, String wyname) {
        //库存
        String statTime = new SimpleDateFormat("yyyy").format(new Date());
        // The current year gets a literal "-1" appended; this is not a subtraction. The start is
        // five years earlier, so for year Y the range reads "(Y−5)_Y-1".
        statTime += "-1";
        SimpleDateFormat dft = new SimpleDateFormat("yyyy");

        Calendar calendar = Calendar.getInstance();
        calendar.add(calendar.YEAR, -5);//年份的话减去5
        Date beginTime = calendar.getTime();
        String st = dft.format(beginTime);

        String TIME = st + "_" + statTime;
        String ss = null;
        if (id == 1) {
            ss = "wbk";
        } else if (id == 2) {
            ss = "bk";
        }


        ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(Constants.BASE_URL + Constants.ZONGHESEARCH)
                .tag(this))
                .params("isGQJS", 1))
                .params("y1Field", ss))
                .params("tjzq", "year"))//time
                .params("statDate", TIME))//期限
                .params("dyType", ss))
                .params(ss, like))
                .params("wy", wyname))
                .params("ls", "基础配套，商品房，商品配套"))
                .params("s_xszt", "可售"))
                .params("s_jyzt", "成交，预定"))
                .params("joinType", "g"))
                .execute(new JsonCallback<ZongheSearchBean>() {


                    @Override
                    public void onSuccess(Response<ZongheSearchBean> response) {
                        ZongheSearchBean body = response.body();
                        if (body.getRows() == null) {
                            return;
                        } else {

                            List<ZongheSearchBean.RowsBean> rows = body.getRows();

                            // The first row's count is truncated to an integer. Zero or less shows
                            // "--套", and an empty list leaves the field unchanged.
                            if (rows.size() > 0) {
                                if (rows.get(0).getGyts() > 0) {
                                    int gyts = new Double(rows.get(0).getGyts()).intValue();
                                    tz_zbkcHT.setText(gyts + "套");
                                } else {
                                    tz_zbkcHT.setText("--套");
                                }
                            }
                            Log.e("搜索", "搜索l" + body.toString());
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
     * Created while the activity's fields are initialised on the main thread, so its messages run
     * on the UI thread. Codes: 1 share capture, 2 centre the map and look up prices, 3 draw the
     * boundary, 4 add the marker, 5 cache the snapshot.
     */
    private Handler pHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://分享截图
                    sharetupianBaudi();
                    break;

                case 2://定位地图并查询周边均价
                    // Centring is skipped when either coordinate is exactly zero, but the price
                    // lookup still runs.
                    if (body.getZxlat() != 0 && body.getZxlng() != 0)
                        UpDate2(body.getZxlat(), body.getZxlng());

                    initZbjj();

                    break;
                case 3://设置地块边界
                    initDikuaibianjie(body);
                    break;
                case 4://添加地块标记
                    baidufugaiwu(body.getZxlng(), body.getZxlat());

                    break;
                case 5://绘制图片
                    // Blocks this thread for one second before the snapshot is requested.
                    try {
                        Thread.sleep(1000);
                        getupianshow();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
            }
        }
    };

    /**
     * Caches the page image: it snapshots the map, shows the bitmap in place of the live map, then
     * gettupian captures and stores the page.
     */
    private void getupianshow() {

        mBaiduMap.snapshot(new BaiduMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap snapshot) {

                mMapViewHT.setVisibility(View.GONE);
                map_picHT.setVisibility(View.VISIBLE);
                map_picHT.setImageBitmap(snapshot);
                gettupian();
            }
        });

        if (lacksPermissions(this)) {
            //进入到这里代表没有权限.
            ActivityCompat.requestPermissions(this, permissionsREAD, 0);

        } else {
            Log.i("TAG-----", "有权限");
            Log.e("定位", "1");


        }


    }

    /**
     * The inflated activity_jrtp view is laid out at screen size, but the capture reads tvHT, the
     * scroll view shown on screen.
     */
    private void gettupian() {
        View presetView = LayoutInflater.from(this).inflate(R.layout.activity_jrtp, null, false);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        ImageUtils.layoutView(presetView, width, height);
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {

                // The file name is the current epoch milliseconds, so each capture gets its own
                // name.
                picPath = ImageUtils.viewSaveToImage(tvHT, System.currentTimeMillis() + "");
                Uri file;
                if (Build.VERSION.SDK_INT >= 24) {
                    file = FileProvider.getUriForFile(getApplicationContext(), "com.example.myself.jingangshi.provider", new File(picPath));
                } else {
                    file = Uri.fromFile(new File(picPath));
                }

                // Shows the live map again after the capture, undoing the swap made when the
                // snapshot arrived.
                mMapViewHT.setVisibility(View.VISIBLE);
                map_picHT.setVisibility(View.GONE);
                String imageToBase64 = JrtpActivity.imageToBase64(picPath);
                // Stored under the "msgId" extra, so a later capture with the same id replaces the
                // earlier image.
                SPUtil.getInstance().putString(msgIdHT, imageToBase64);
                Log.e("获取的图片内容2", "" + imageToBase64);


            }
        };
        handler.post(r);


    }


    /**
     * Turns off the location layer, pans to the point, then animates again to zoom level 16 around
     * it.
     */
    public void UpDate2(double latitude, double longitude) {

        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        ll2 = new LatLng(latitude, longitude);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll2);
        mBaiduMap.animateMapStatus(u);

        MapStatus.Builder builder = new MapStatus.Builder();
        //地图级别
        builder.target(ll2).zoom(16.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        Log.e("地图更新定位", "地图更新定位");

    }

    /**
     * Each polygon is built from all boundary points in list order. It has a translucent
     * light-blue fill (alpha 40 of 255) and a 5-pixel border in the same colour. A null list draws
     * nothing.
     */
    private void initDikuaibianjie(TudiDetailsBean body) {
        List<TudiDetailsBean.PmzbjBean> pmzbj = body.getPmzbj();
        if (pmzbj != null) {
            for (int i = 0; i < pmzbj.size(); i++) {

                if (pmzbj != null) {
                    List<LatLng> pts = new ArrayList<LatLng>();
                    for (int x = 0; x < pmzbj.size(); x++) {
                        LatLng latLng = new LatLng(pmzbj.get(x).getLat(), pmzbj.get(x).getLng());
                        pts.add(latLng);
                    }
                    int color = Color.argb(40, 135, 206, 235);
                    PolygonOptions options = new PolygonOptions().points(pts)
                            .fillColor(color).stroke(new Stroke(5, color));
                    mBaiduMap.addOverlay(options);
                }
            }
        }


    }

    /**
     * f is the longitude and f1 the latitude; they are swapped into LatLng's latitude, longitude
     * order.
     */
    private void baidufugaiwu(double f, double f1) {

        LatLng point = new LatLng(f1, f);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_baidu);
//构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
//在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        // Once the marker is added, message 5 starts the snapshot-and-cache step.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pHandler.sendEmptyMessage(5);

            }
        });
    }

    @Override
    protected void onPause() {
        // Passes the pause on to the map view so it follows the activity lifecycle.
        super.onPause();
        // 在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapViewHT.onPause();
    }

    /**
     * Captures tvHT, which at this point shows the map snapshot, and opens the share chooser for
     * the image.
     */
    private void sharetupianBaudi() {
        View presetView = LayoutInflater.from(this).inflate(R.layout.activity_jrtphistory, null, false);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        ImageUtils.layoutView(presetView, width, height);
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {

                picPath = ImageUtils.viewSaveToImage(tvHT, System.currentTimeMillis() + "");
                Uri file;
                if (Build.VERSION.SDK_INT >= 24) {
                    file = FileProvider.getUriForFile(getApplicationContext(), "com.example.myself.jingangshi.provider", new File(picPath));
                } else {
                    file = Uri.fromFile(new File(picPath));
                }
                // The live map is not switched back on this path, so the snapshot stays visible
                // after sharing.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                //向分享的目的页面传入目标图片的URI
                shareIntent.putExtra(Intent.EXTRA_STREAM, file);
                shareIntent.setType("image/*");
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "分享到 "));
            }
        };
        handler.post(r);


    }

    @Override
    public void onResume() {
        // Passes the resume on to the map view to match onPause.
        super.onResume();
        // 在activity执行onResume时执行mMapView. onResume ()，
        // 实现地图生命周期管理
        mMapViewHT.onResume();


    }

    /**
     * 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view is destroyed and its field cleared as the activity ends.
        mBaiduMap.setMyLocationEnabled(false);
        if (mMapViewHT != null) {
            mMapViewHT.onDestroy();
            mMapViewHT = null;
        }
    }

    @Override
    public int createView() {
        // sharetupianBaudi also inflates this layout for sizing.
        return R.layout.activity_jrtphistory;
    }
}
