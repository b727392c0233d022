/*
 * Runs a keyword search across four sources and shows each in its own list once typing pauses for
 * 600 ms. Project names from SEARCH_DATA go to recyclerView, map suggestions from
 * BaiduJSdetails.MAP_URL to recyclerView2, land plots from TUDI_LIEBIAO to recyclerView3, and
 * enterprise names to recyclerView4; the enterprise names are filtered locally from the list
 * qiye() loads once. Each allserach pass clears the shared result lists and bumps searchSeq, and
 * asynchronous callbacks drop their results when a newer pass has started. Tapping a row hands the
 * pick back with setResult, using a distinct result code per kind, and then finishes. A map
 * suggestion first needs a second request in newgetMessage to resolve its coordinates.
 */
package com.example.myself.jingangshi.ditu;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.adapter.SearchMeassageAdapter;
import com.example.myself.jingangshi.adapter.SearchXiangmuMeassageAdapter;
import com.example.myself.jingangshi.adapter.SearchbaiduMeassageAdapter2;
import com.example.myself.jingangshi.adapter.SearchqiyeMeassageAdapter;
import com.example.myself.jingangshi.base.BaseBindingActivity;
import com.example.myself.jingangshi.callback.JsonCallback;
import com.example.myself.jingangshi.model.BaiduJsBean;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.Search_allBean;
import com.example.myself.jingangshi.model.TudiBean;
import com.example.myself.jingangshi.model.WuyejipanBean;
import com.example.myself.jingangshi.model.XiangmuBean;
import com.example.myself.jingangshi.utils.DoubleUtils;
import com.example.myself.jingangshi.utils.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.selnenia.widget.toast.RxToast;
import com.selnenia.widget.toolbar.WidgetBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchMessageActivity extends BaseBindingActivity {
    @BindView(R.id.img_fanhui)
    ImageView img_fanhui;

    @BindView(R.id.tv_search)
    EditText tv_search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;

    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;

    @BindView(R.id.recyclerView4)
    RecyclerView recyclerView4;

    /**
     * City id as a string, compared against each key of map turned into a string to choose diqu.
     */
    private String cityID;
    private String mycity;
    /**
     * Project rows from SEARCH_DATA, each named with the "项目:" prefix; cleared at the start of
     * every allserach pass and refilled by its callback.
     */
    private ArrayList<Search_allBean> all_search = new ArrayList<>();
    /**
     * Land rows from TUDI_LIEBIAO, each named with the "土地:" prefix, shown in recyclerView3.
     */
    private ArrayList<Search_allBean> all_search_tudi = new ArrayList<>();
    /**
     * Enterprise names that contain the keyword, stored with the "企业:" prefix.
     */
    private ArrayList<String> all_search_qiye = new ArrayList<>();
    /**
     * Map suggestions in arrival order; a tap position indexes this list in newgetMessage.
     */
    private ArrayList<BaiduJsBean> mbaidujsBean = new ArrayList<>();

    /**
     * Enterprise names from qiye(); stays null until that request succeeds, and until then the
     * enterprise list is not rebuilt.
     */
    private List<String> kaifashangdata;

    /**
     * Lookup from city id numbers to the cid value sent in suggestion requests, filled by
     * getcityCode.
     */
    private Map<Integer, Integer> map;
    /**
     * Latest search box text, read by delayRun when the 600 ms delay ends.
     */
    private String editString;
    /**
     * Pass counter: only allserach increments it, requests capture the value, and callbacks
     * compare it so that results for an older keyword are ignored.
     */
    private volatile int searchSeq;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread building the
     * activity, which is the main thread.
     */
    private Handler handler = new Handler();
    /**
     * Runs the search with whatever text was stored last, so only the final text of a typing burst
     * is searched.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            allserach(editString);

        }
    };

    TextWatcher watcher3 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (delayRun != null) {
                //每次editText有变化的时候，则移除上次发出的延迟线程
                handler.removeCallbacks(delayRun);
            }
            // Stored before posting so that delayRun reads this text and not the text of an
            // earlier keystroke.
            editString = s.toString();
            //延迟600ms，如果不再输入字符，则执行该线程的run方法
            handler.postDelayed(delayRun, 600);

        }
    };

    @Override
    public WidgetBar createToolBar() {
        // The shared toolbar is hidden for this screen but still returned to the base class.
        mWidgetBar.setVisibility(View.GONE);
        return mWidgetBar;
    }

    /**
     * cid sent before any city match; it is the same value getcityCode assigns to 320100.
     */
    private String diqu = "315";
    String addr = "";
    String name = "";

    @Override
    public void init() {
        // Started first so that the enterprise names can arrive before the first search pass needs
        // them.
        qiye();
        tv_search.addTextChangedListener(watcher3);
        // map must be filled before allserach reads it; the watcher only fires after the user
        // types, so filling it here is early enough.
        getcityCode();

        img_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            // AppCache.cityId + "" yields, for example, "320100", the same form as key + "" in
            // allserach.
            cityID = AppCache.cityId + "";
        }
    }

    /**
     * Fills map with fixed pairs. A search whose cityID matches none of these keys sends no
     * suggestion request.
     */
    private void getcityCode() {
        map = new HashMap<>();
        //江苏省版块
        map.put(320100, 315);
        map.put(320200, 317);
        map.put(320300, 316);
        map.put(320400, 348);
        map.put(320500, 224);
        map.put(320600, 161);
        map.put(320700, 347);
        map.put(320800, 162);
        map.put(320900, 223);
        map.put(321000, 346);
        map.put(321100, 160);
        map.put(321200, 276);
        map.put(321300, 277);
        //浙江省版块
        map.put(330100, 170);
        map.put(330200, 180);
        map.put(330300, 178);
        map.put(330400, 334);
        map.put(330500, 294);
        map.put(330600, 293);
        map.put(330700, 333);
        map.put(330800, 243);
        map.put(330900, 245);
        map.put(331000, 244);
        map.put(331100, 292);
        //  安徽省版块
        map.put(340100, 127);
        map.put(340200, 129);
        map.put(340300, 126);
        map.put(340400, 250);
        map.put(340500, 358);
        map.put(340600, 253);
        map.put(340700, 337);
        map.put(340800, 130);
        map.put(340900, 252);
        map.put(341100, 189);
        map.put(341200, 128);
        map.put(341300, 370);
        map.put(341400, 251);
        map.put(341500, 298);
        map.put(341600, 188);
        map.put(341700, 299);
    }

    /**
     * Starts one search pass for s. The four blocks clear and fill the shared lists, install
     * adapters and send requests, and their callbacks later append results if seq is still
     * current.
     */
    private void allserach(final String s) {
        // Captured by every callback of this pass; a later pass raises searchSeq, and the older
        // callbacks then return early.
        final int seq = ++searchSeq;
        // Cleared before any request goes out, so the lists never mix rows from two keywords.
        all_search_tudi.clear();
        all_search.clear();
        mbaidujsBean.clear();
        all_search_qiye.clear();
        // allserach runs from the main-thread handler, so each runOnUiThread block executes at
        // once and in the written order.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (s.length() != 0 && !"".equals(s.toString())) {
                    Set<Integer> keys = map.keySet();

                    // Keys are unique, so at most one key matches and at most one suggestion
                    // request is sent. With cityID "320100", diqu becomes "315".
                    for (Integer key : keys) {
                        Integer value = map.get(key);
                        if (cityID.equals(key + "")){
                            diqu = value + "";
                            Log.e("chengshidid", cityID + "///" + diqu);
                            okhttpAsyn(s);
                        }
                    }

                } else {
                    RxToast.showShort("请输入关键词");
                }
            }
        });

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Enterprise names not loaded yet: this pass shows no enterprise list.
                if (kaifashangdata == null) {
                    return;
                }
                for (int i = 0; i < kaifashangdata.size(); i++) {
                    // Plain substring match; an empty s would match every name, since contains("")
                    // is true.
                    if (kaifashangdata.get(i).contains(s)) {
                        all_search_qiye.add("企业:" + kaifashangdata.get(i));
                    }
                }
                LinearLayoutManager manager = new LinearLayoutManager(SearchMessageActivity.this);
                recyclerView4.setLayoutManager(manager);
                SearchqiyeMeassageAdapter adapter = new SearchqiyeMeassageAdapter(all_search_qiye);
                recyclerView4.setAdapter(adapter);
                adapter.setOnItemclickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent();
                        intent.putExtra("search_qiye", all_search_qiye.get(position));
                        // Result code 113 with extra "search_qiye", which holds the prefixed
                        // string such as "企业:" followed by the name.
                        setResult(113, intent);
                        finish();
                    }
                });
            }
        });


        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String domain = Constants.BASE_URL + Constants.TUDI_LIEBIAO;
                ((GetRequest) ((GetRequest) OkGo.get(domain).params("dkwz", s.toString(), new boolean[0])).tag(this)).execute(new JsonCallback<TudiBean>() {

                    @Override
                    public void onSuccess(Response<TudiBean> response) {
                        // Stale pass: do not touch all_search_tudi, which a newer pass now owns.
                        if (seq != searchSeq) return;
                        TudiBean loginBean = response.body();
                        if (loginBean == null) return;

                        List<TudiBean.RowsBean> rows = loginBean.getRows();
                        if (rows != null) {
                            for (int i = 0; i < rows.size(); i++) {

                                // Latitude, longitude and the prefixed ggbm become one list row.
                                all_search_tudi.add(new Search_allBean(rows.get(i).getZxlat(),
                                        rows.get(i).getZxlng(), "土地:" + rows.get(i).getGgbm()));
                            }
                        }
                        // The adapter for this pass is installed below before this asynchronous
                        // callback fires, so this refreshes the list with the rows just added.
                        RecyclerView.Adapter tudiAdapter = recyclerView3 == null ? null : recyclerView3.getAdapter();
                        if (tudiAdapter != null) {
                            tudiAdapter.notifyDataSetChanged();
                        }


                    }

                    @Override
                    public void onError(Response<TudiBean> response) {
                        super.onError(response);
                        Log.e("失败的原因", response.message() + response.toString() + response.getException() + String.valueOf(response.body()));
                        Log.e("失败的原因", response.message() + response.toString() + response.getException() + String.valueOf(response.body()));
                    }
                });


                // A new adapter over all_search_tudi is installed every pass, right after the
                // request is queued.
                LinearLayoutManager manager = new LinearLayoutManager(SearchMessageActivity.this);
                recyclerView3.setLayoutManager(manager);
                SearchMeassageAdapter adapter = new SearchMeassageAdapter(all_search_tudi);
                recyclerView3.setAdapter(adapter);
                adapter.setOnItemclickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Search_allBean search_allBean = all_search_tudi.get(position);
                        // Every row added above carries this prefix, so a tapped row always passes
                        // the check.
                        if (all_search_tudi.get(position).getName().contains("土地:")) {
                            Intent intent = new Intent();
                            intent.putExtra("search_allBean2", search_allBean);
                            // Result code 112 with extra "search_allBean2" holding the tapped land
                            // row.
                            setResult(112, intent);
                            finish();
                        }
                    }
                });


            }
        });


        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // qx is sent empty and xmmc carries the keyword.
                String domain = Constants.BASE_URL + Constants.SEARCH_DATA;
                ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(domain).params("qx", "", new boolean[0])).params("xmmc", s, new boolean[0])).tag(this)).execute(new JsonCallback<XiangmuBean>() {
                    @Override
                    public void onSuccess(Response<XiangmuBean> response) {
                        // Stale pass: leave all_search to the newer search.
                        if (seq != searchSeq) return;
                        XiangmuBean loginBean = response.body();
                        if (loginBean == null) return;

                        List<XiangmuBean.RowsBean> rows = loginBean.getRows();
                        if (rows != null) {
                            for (int i = 0; i < rows.size(); i++) {

                                all_search.add(new Search_allBean(rows.get(i).getLat(), rows.get(i).getLng(), "项目:" + rows.get(i).getTgm()));
                            }
                        }
                        RecyclerView.Adapter xiangmuAdapter = recyclerView == null ? null : recyclerView.getAdapter();
                        if (xiangmuAdapter != null) {
                            xiangmuAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<XiangmuBean> response) {
                        super.onError(response);
                        Log.e("失败的原因", response.message() + response.toString() + response.getException() + String.valueOf(response.body()));
                        Log.e("失败的原因", response.message() + response.toString() + response.getException() + String.valueOf(response.body()));
                    }
                });

                LinearLayoutManager manager = new LinearLayoutManager(SearchMessageActivity.this);
                recyclerView.setLayoutManager(manager);
                SearchXiangmuMeassageAdapter adapter = new SearchXiangmuMeassageAdapter(all_search);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemclickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Search_allBean search_allBean = all_search.get(position);
                        if (all_search.get(position).getName().contains("项目:")) {
                            Intent intent = new Intent();
                            intent.putExtra("search_allBean", search_allBean);
                            // -1 is Activity.RESULT_OK; the project row goes back under
                            // "search_allBean".
                            setResult(-1, intent);
                            finish();
                        }
                    }
                });
            }
        });
    }


    /**
     * Fetches details for the tapped suggestion by its placeid and returns its converted
     * coordinates. position must index mbaidujsBean as it stood when the list was drawn.
     */
    private void newgetMessage(int position) {
        String url1 = BaiduJSdetails.MAP_URL + "?uid=" + mbaidujsBean.get(position).getPlaceid() + "&ugc_type=3&ugc_ver=1&qt=detailConInfo&device_ratio=1&compat=1&t=1575525930528&auth=YOUR_BAIDU_AUTH";
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        Request request = new Request.Builder()
                .get()
                .url(url1)
                .build();
        Call call = okHttpClient.newCall(request);
        // The callbacks run on an OkHttp worker thread, not the main thread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.d("MainActivity", "-----------onFailure-----------");
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                try {
                    String result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("content");
                    try {
                        // diPointX/diPointY are preferred; when either is empty, x/y are
                        // multiplied by 100 so that both paths give the same result after the
                        // division by 100 below.
                        String x = jsonObject1.optString("diPointX");
                        String y = jsonObject1.optString("diPointY");
                        if (TextUtils.isEmpty(x) || TextUtils.isEmpty(y)) {
                            x = jsonObject1.getString("x");
                            y = jsonObject1.getString("y");
                            x = DoubleUtils.mul(Double.parseDouble(x), 100.0) + "";
                            y = DoubleUtils.mul(Double.parseDouble(y), 100.0) + "";
                        }
                        // Example: x = "12345.67" becomes 1234567.0 in the fallback, and dividing
                        // gives 12345.67 again for Mercator2BD09.
                        Double xDiPoint = DoubleUtils.divide(Double.valueOf(Double.parseDouble(x)), Double.valueOf(100.0));
                        Double yDiPoint = DoubleUtils.divide(Double.valueOf(Double.parseDouble(y)), Double.valueOf(100.0));

                        // 百度经纬度
                        double[] bdGPSPoint = webchangeJinweiduUtils.Mercator2BD09(xDiPoint, yDiPoint);
                        // Result code 115, with elements 0 and 1 of the converted pair as strings
                        // under "search_allBean3" and "search_allBean4".
                        Intent intent = new Intent();
                        intent.putExtra("search_allBean3", bdGPSPoint[0] + "");
                        intent.putExtra("search_allBean4", bdGPSPoint[1] + "");
                        setResult(115, intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests keyword suggestions for city diqu and lists them in recyclerView2. It must be
     * called during an allserach pass, because it reuses that pass's searchSeq.
     */
    private void okhttpAsyn(String s) {
        // Read, not incremented: the calling allserach pass already raised it.
        final int seq = searchSeq;

        // The keyword is URL-encoded; cid comes from diqu, which allserach sets just before this
        // call.
        String url = BaiduJSdetails.MAP_URL + "su?wd=" + Uri.encode(s) + "&cid="+diqu+"&type=0&newmap=1&b=(13213651.627335722%2C3755954.2282198328%3B13221820.527694145%2C3759940.821780167)&t=1575526401329&pc_ver=2/";
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);

        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.d("MainActivity", "-----------onFailure-----------");
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {

                try {
                    String result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    // Each element of "s" is one suggestion string with '$'-separated fields.
                    JSONArray jsonArray = jsonObject.getJSONArray("s");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        String itemJson = jsonArray.getString(i);
                        // Fields 0, 3 and 5 are kept; "a$b$c$d$e$f" gives a, d and f. With fewer
                        // than six fields an exception stops the loop, and the catch below reaches
                        // it.
                        String[] split = itemJson.split("\\$");
                        final BaiduJsBean bean = new BaiduJsBean(split[0], split[3], split[5]);
                        // Lists and views may only change on the main thread, so each parsed item
                        // is handed over there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A newer pass has started: this item belongs to an old keyword.
                                if (seq != searchSeq) {
                                    return;
                                }
                                // The layout manager and adapter are rebuilt after every single
                                // item, so the list grows one row per suggestion.
                                mbaidujsBean.add(bean);
                                if (recyclerView2 != null) {

                                    LinearLayoutManager manager = new LinearLayoutManager(SearchMessageActivity.this);
                                    recyclerView2.setLayoutManager(manager);
                                    SearchbaiduMeassageAdapter2 adapter = new SearchbaiduMeassageAdapter2(mbaidujsBean);
                                    recyclerView2.setAdapter(adapter);
                                    adapter.setOnItemclickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            RxToast.showShort("请耐心等待。。。");
                                            // The tap only starts the detail request; setResult
                                            // and finish happen in its callback, once the
                                            // coordinates are known.
                                            newgetMessage(position);
                                        }
                                    });

                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the enterprise names once, from init. Only a response with isIsSuccess replaces
     * kaifashangdata; errors leave it null.
     */
    private void qiye() {
        String domain = Constants.BASE_URL + Constants.WUYEJIPAN;
        ((GetRequest) OkGo.get(domain).tag(this)).execute(new JsonCallback<WuyejipanBean>() {
            @Override
            public void onSuccess(Response<WuyejipanBean> response) {
                WuyejipanBean wuyejipanBean = response.body();
                if (wuyejipanBean == null) return;
                if (wuyejipanBean.isIsSuccess()) {
                    kaifashangdata = wuyejipanBean.getData();
                    if (kaifashangdata == null) {

                    }
                }
            }

            @Override
            public void onError(Response response) {
                super.onError(response);

                // On failure the app-wide shopping-cart refresh flag is cleared, and
                // kaifashangdata stays as it was.
                ProjectApp.getInstance().setRefreshShopCart(false);
            }
        });
    }


    @Override
    public int createView() {
        // This layout must contain every id bound above, or the binding throws.
        return R.layout.activity_searchmessage;
    }
}
