/*
 * Search screen that sends a typed keyword to four sources and hands the chosen hit back to the
 * calling activity with a result code. Each text change restarts a 600 ms timer. When the timer
 * fires, allserach clears the shared listData, shows the progress bar and starts four searches:
 * the Baidu suggestion request, the local enterprise filter, and the land and project server
 * queries. Each search appends its hits to listData and passes that same list to the adapter.
 * Every network callback keeps the keyword it was sent for and drops its result once editString
 * has moved on. The city map and cityID are set in init before the first delayed search can run,
 * while the enterprise list arrives asynchronously.
 */
package com.example.myself.jingangshi.ditu;

import android.content.Intent;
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
import android.widget.ProgressBar;

import butterknife.BindView;

import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.adapter.NewSearchRecyclerViewAdapter;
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
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewSearchMessageActivity extends BaseBindingActivity {
    @BindView(R.id.img_fanhui)
    ImageView img_fanhui;

    @BindView(R.id.tv_search)
    EditText tv_search;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dengdai)
    ProgressBar dengdai;

    private NewSearchRecyclerViewAdapter adapter;
    /**
     * Mixed list of Search_allBean, String and BaiduJsBean rows. The click handler tells the kinds
     * apart with instanceof, so a row of any other type does nothing when clicked.
     */
    private List<Object> listData = new ArrayList<>();
    /**
     * Latest text from the watcher. Each search callback compares the keyword it was sent with
     * against this value and drops stale results.
     */
    private String editString;
    private Handler handler = new Handler();
    /**
     * Filled in getcityCode. Its keys are matched against cityID as text to pick the cid value for
     * the Baidu request.
     */
    private Map<Integer, Integer> map;
    private String cityID;
    /**
     * Enterprise names loaded by qiye. It stays null until that request succeeds, and qiyesearch
     * adds nothing while it is null.
     */
    private List<String> kaifashangdata;

    @Override
    public WidgetBar createToolBar() {
        // The base class toolbar is hidden, and img_fanhui acts as the back control instead.
        mWidgetBar.setVisibility(View.GONE);
        return mWidgetBar;
    }

    public void onProgress(boolean show) {
        // The null check stops late network callbacks from touching the bar after unbind has
        // cleared the field.
        if (dengdai != null) dengdai.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    @Override
    public void init() {
        // Runs asynchronously, so searches made before it succeeds get no enterprise hits.
        qiye();
        tv_search.addTextChangedListener(watcher3);
        // Built synchronously here, so the map exists before the watcher's 600 ms timer can first
        // fire.
        getcityCode();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewSearchRecyclerViewAdapter(this);
        recyclerView.setAdapter(adapter);

        img_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewSearchMessageActivity.this.finish();
            }
        });


        if (getIntent() != null) {
            // cityID is read from AppCache, not from the intent. A cityID of 320100 later selects
            // cid 315 in baiduSearch.
            cityID = AppCache.cityId + "";

        }
    }

    /**
     * Each key is compared with cityID, and the matching value becomes diqu, the cid query
     * parameter. A city missing from this map means no Baidu lookup for that search.
     */
    private void getcityCode() {
        map=new HashMap<>();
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
            // Stored before posting, so delayRun and every response check read the newest text.
            editString = s.toString();
            //延迟600ms，如果不再输入字符，则执行该线程的run方法
            handler.postDelayed(delayRun, 600);
        }
    };
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            //在这里调用服务器的接口，获取数据
            allserach(editString);
        }
    };

    /**
     * The progress bar is shown here but hidden only from the Baidu path. Every Baidu outcome
     * (results, failure, empty input, unknown city) must therefore call onProgress(false) or
     * hideProgress. The listener is reinstalled on each search and reads listData at click time,
     * so position indexes rows in the order the four sources appended them.
     */
    private void allserach(String editString) {
        listData.clear();
        onProgress(true);
        baiduSearch(editString);
        qiyesearch(editString);
        tudisearch(editString);
        xiangmusearch(editString);
        adapter.setOnItemclickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (listData == null || listData.size() <= 0) return;
                Object o = listData.get(position);
                if (o instanceof Search_allBean) {
                    // Rows from xiangmusearch carry the "项目:" prefix and return RESULT_OK. All
                    // other Search_allBean rows, which are the "土地:" land hits, return 112.
                    if (((Search_allBean) listData.get(position)).getName().contains("项目:")) {
                        Search_allBean searchAllBean = (Search_allBean) listData.get(position);
                        Intent intent = new Intent();
                        intent.putExtra("search_allBean", searchAllBean);
                        NewSearchMessageActivity.this.
                                setResult(RESULT_OK, intent);
                        NewSearchMessageActivity.this.finish();
                    } else {
                        Search_allBean searchAllBean2 = (Search_allBean) listData.get(position);
                        Intent intent = new Intent();
                        intent.putExtra("search_allBean2", searchAllBean2);
                        NewSearchMessageActivity.this.
                                setResult(112, intent);
                        NewSearchMessageActivity.this.finish();
                    }
                }
                // Enterprise rows are plain strings made of "企业:" plus the name, and the whole
                // prefixed string is returned with 113.
                if (o instanceof String) {
                    String search_qiye = (String) listData.get(position);
                    Log.e("多布局企业进来了", search_qiye + "");
                    Intent intent = new Intent();
                    intent.putExtra("search_qiye", search_qiye);
                    NewSearchMessageActivity.this.

                            setResult(113, intent);
                    NewSearchMessageActivity.this.finish();
                }

                // Baidu rows hold only a place id, so the coordinates are fetched first, and
                // newgetMessage sets result 115 when they arrive.
                if (o instanceof BaiduJsBean) {
                    newgetMessage(position);
                    RxToast.showShort("请耐心等待。。。");

                }
            }
        });

    }

    private void xiangmusearch(final String editString) {
        OkGo.<XiangmuBean>get(Constants.BASE_URL + Constants.SEARCH_DATA)
                .params("qx", "")
                .params("xmmc", editString)
                .tag(NewSearchMessageActivity.this)
                .execute(new JsonCallback<XiangmuBean>() {
                    public void onSuccess(com.lzy.okgo.model.Response<XiangmuBean> response) {
                        // Drops a response whose keyword no longer matches the text box, so an old
                        // query cannot add rows after allserach has cleared the list.
                        if (!editString.equals(NewSearchMessageActivity.this.editString)) return;
                        XiangmuBean httpvote_tiaofuquDictUnit = response.body();
                        if (httpvote_tiaofuquDictUnit == null) {
                            return;
                        }
                        List<XiangmuBean.RowsBean> rows = httpvote_tiaofuquDictUnit.getRows();
                        if (rows != null) {
                            for (int i = 0; i < rows.size(); i++) {
                                // The "项目:" label prefix is what the click handler uses to tell
                                // project rows from land rows.
                                listData.add(new Search_allBean(rows.get(i).getLat(), rows.get(i).getLng(), "项目:" + rows.get(i).getTgm()));
                            }
                            adapter.setListData(listData);
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<XiangmuBean> response) {
                        super.onError(response);
                        Log.e("失败的原因", response.message() + response.toString() + response.getException() + String.valueOf(response.body()));
                        Log.e("失败的原因", response.message() + response.toString() + response.getException() + String.valueOf(response.body()));
                    }
                });


    }

    private void tudisearch(final String editString) {
        OkGo.<TudiBean>get(Constants.BASE_URL + Constants.TUDI_LIEBIAO)
                .params("dkwz", editString.toString())
                .tag(NewSearchMessageActivity.this)
                .execute(new JsonCallback<TudiBean>() {
                    public void onSuccess(com.lzy.okgo.model.Response<TudiBean> response) {
                        if (!editString.equals(NewSearchMessageActivity.this.editString)) return;
                        TudiBean httpvote_tiaofuquDictUnit = response.body();
                        if (httpvote_tiaofuquDictUnit == null) {
                            return;
                        }
                        List<TudiBean.RowsBean> rows = httpvote_tiaofuquDictUnit.getRows();
                        if (rows != null) {
                            for (int i = 0; i < rows.size(); i++) {
                                // The "土地:" prefix keeps land rows out of the RESULT_OK branch,
                                // and zxlat and zxlng are stored as the row position.
                                listData.add(new Search_allBean(rows.get(i).getZxlat(), rows.get(i).getZxlng(), "土地:" + rows.get(i).getGgbm()));
                            }
                            adapter.setListData(listData);

                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<TudiBean> response) {
                        super.onError(response);
                        Log.e("失败的原因", response.message() + response.toString() + response.getException() + String.valueOf(response.body()));
                        Log.e("失败的原因", response.message() + response.toString() + response.getException() + String.valueOf(response.body()));
                    }
                });


    }

    /**
     * Filters locally with contains, which is case-sensitive substring matching and needs no
     * network. An empty keyword matches every name. It runs synchronously, so its rows are in
     * listData before allserach returns.
     */
    private void qiyesearch(String editString) {
        if (kaifashangdata != null) {
            for (int i = 0; i < kaifashangdata.size(); i++) {
                if (kaifashangdata.get(i).contains(editString)) {
                    listData.add("企业:" + kaifashangdata.get(i));
                }
            }
            adapter.setListData(listData);
        }
    }

    private String diqu = "315";
    String addr = "";
    String name = "";
    private void baiduSearch(String editString) {
        // This stops only the Baidu lookup on empty text. allserach still runs the other three
        // searches.
        if (editString.length() == 0 || "".equals(editString.toString())) {

            RxToast.showShort("请输入关键词");
            onProgress(false);
            return;
        }
        boolean found = false;
        // Keys are unique, so at most one entry matches. With cityID "320100", diqu becomes "315"
        // and one request is sent. If nothing matches, diqu keeps its previous value, no request
        // goes out, and the bar is hidden below because no callback will hide it.
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            Integer key = entry.getKey();
            Integer value = entry.getValue();
            if (cityID.equals(key + "")) {
                diqu = value + "";
                Log.e("chengshidid", cityID + "///" + diqu);
                found = true;
                okhttpAsyn(editString.toString());
            }
        }
        if (!found) onProgress(false);
    }

    /**
     * OkHttp callbacks arrive off the main thread, so the view change is posted. The keyword check
     * stops a stale failure from hiding the bar of a newer search.
     */
    private void hideProgress(final String ed) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ed.equals(editString)) onProgress(false);
            }
        });
    }

    /**
     * Fetches the detail record for the clicked place id and returns its converted coordinates as
     * the screen's result.
     */
    private void newgetMessage(int position) {
        if (listData.get(position) instanceof BaiduJsBean) {

            String url = BaiduJSdetails.MAP_URL + "?uid=" + ((BaiduJsBean) listData.get(position)).getPlaceid() + "&ugc_type=3&ugc_ver=1&qt=detailConInfo&device_ratio=1&compat=1&t=1575525930528&auth=YOUR_BAIDU_AUTH_TOKEN";
            OkHttpClient mOkHttpClient = new OkHttpClient.Builder().build();
            Request request = new Request.Builder().get().url(url).build();
            Call call = mOkHttpClient.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d("MainActivity", "-----------onFailure-----------");
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    JSONObject json = null;
                    try {
                        String string = response.body().string();
                        json = new JSONObject(string);
                        JSONObject content = json.getJSONObject("content");
                        try {
                            String diPointX = content.optString("diPointX");
                            String diPointY = content.optString("diPointY");
                            // When diPointX or diPointY is empty, x and y are used instead and
                            // passed through DoubleUtils.mul with 100, so both branches feed the
                            // same division by 100 below.
                            if (TextUtils.isEmpty(diPointX) || TextUtils.isEmpty(diPointY)) {
                                String x = content.getString("x");
                                String y = content.getString("y");
                                Double aDouble = DoubleUtils.mul(Double.parseDouble(x), 100);
                                Double bDouble = DoubleUtils.mul(Double.parseDouble(y), 100);
                                diPointX = aDouble + "";
                                diPointY = bDouble + "";

                            }
                            Double aDouble = DoubleUtils.divide(Double.parseDouble(diPointX), Double.valueOf(100));
                            Double bDouble = DoubleUtils.divide(Double.parseDouble(diPointY), Double.valueOf(100));
                            // The two scaled values are converted by Mercator2BD09 and returned as
                            // strings under search_allBean3 and search_allBean4 with result code
                            // 115. A missing key or an unparsable number lands in the catch, and
                            // the screen stays open.
                            doubles = webchangeJinweiduUtils.Mercator2BD09(aDouble, bDouble);
                            Intent intent = new Intent();
                            intent.putExtra("search_allBean3", doubles[0] + "");
                            intent.putExtra("search_allBean4", doubles[1] + "");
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
    }

    /**
     * Holds the last coordinate pair converted in newgetMessage.
     */
    double[] doubles;

    private void okhttpAsyn(final String ed) {
        String keyword = ed;
        try {
            // Encoding keeps spaces and non-ASCII text valid in the query, so a space becomes "+".
            // If encoding fails, the raw text is used.
            keyword = URLEncoder.encode(ed, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = BaiduJSdetails.MAP_URL + "su?wd=" + keyword + "&cid=" + diqu + "&type=0&newmap=1&b=(13213651.627335722%2C3755954.2282198328%3B13221820.527694145%2C3759940.821780167)&t=1575526401329&pc_ver=2/";
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder().build();
        Request request = new Request.Builder().get().url(url).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("MainActivity", "-----------onFailure-----------");
                hideProgress(ed);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                try {
                    String string = response.body().string();
                    JSONObject json = new JSONObject(string);
                    // Each suggestion is one $-separated string, and fields 0, 3 and 5 are kept,
                    // so "a$b$c$d$e$f" gives BaiduJsBean("a","d","f"). An entry with fewer than
                    // six fields throws, the catch hides the bar, and none of that batch is shown.
                    JSONArray s = json.getJSONArray("s");
                    final List<BaiduJsBean> results = new ArrayList<>();
                    for (int i = 0; i < s.length(); i++) {
                        String string1 = s.getString(i);
                        String[] s1 = string1.split("\\$");
                        Log.e("数据展示221",s1[0] + "//" + s1[3] + "//" + s1[5]);
                        results.add(new BaiduJsBean(s1[0], s1[3], s1[5]));
                    }
                    // views and the shared list are only touched on the main thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked on the main thread, where editString is written, so a batch
                            // for old text is dropped.
                            if (!ed.equals(editString)) return;
                            listData.addAll(results);
                            // The progress bar is hidden once Baidu has answered.
                            onProgress(false);
                            adapter.setListData(listData);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgress(ed);
                }
            }
        });
    }

    /**
     * Loads the full enterprise name list once per screen. The data is kept only when isIsSuccess
     * is true, so a failed load leaves kaifashangdata null and turns enterprise matching off.
     */
    private void qiye() {
        OkGo.<WuyejipanBean>get(Constants.BASE_URL + Constants.WUYEJIPAN)
                .tag(this)
                .execute(new JsonCallback<WuyejipanBean>() {
                    public void onSuccess(com.lzy.okgo.model.Response<WuyejipanBean> response) {
                        WuyejipanBean wuyejipanBean = response.body();
                        if (wuyejipanBean == null) return;

                        if (wuyejipanBean.isIsSuccess()) {
                            kaifashangdata = wuyejipanBean.getData();
                            if (kaifashangdata == null) return;
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<WuyejipanBean> response) {
                        super.onError(response);
                        ProjectApp.getInstance().setRefreshShopCart(false);
                    }
                });
    }

    @Override
    public int createView() {
        // The layout must contain the four ids bound in NewSearchMessageActivity_ViewBinding.
        return R.layout.activity_searchmessagenew;
    }


}
