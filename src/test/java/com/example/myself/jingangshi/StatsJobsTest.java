/*
 * Robolectric tests of the statistics jobs. Each test logs in, selects the Stats tab, clicks a
 * tile and opens the started screen from its intent. It then compares what the screen shows with
 * the JSON StubServer returns when the test sends the same request itself through OkGo. Every
 * screen goes through open and is tracked in the static OPENED list, so closeAll can destroy them
 * after each test. FileProvider's cached roots are cleared before each test. The static helpers
 * turn screen rows and answer rows into the same pipe-joined strings, so the two sides can be
 * compared as lists.
 */
package com.example.myself.jingangshi;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.myself.jingangshi.dialog.SelectTongjiPopupWindow;
import com.example.myself.jingangshi.ditu.EchartWebActivity;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.tongji.ComRankFragment;
import com.example.myself.jingangshi.tongji.ProRankFragment;
import com.example.myself.jingangshi.tongji.TongjiqyActivity;
import com.example.myself.jingangshi.tongji.TongjixmActivity;
import com.example.myself.jingangshi.tongji.TongjizonglanActivity2;
import com.example.myself.jingangshi.tongji.ZiliaoWebActivity;
import com.example.myself.jingangshi.tongji.ZiyuankuActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.selnenia.common.utils.SPUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.DecimalFormat;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jxl.Sheet;
import jxl.Workbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The statistics jobs as their users run them: login, the Stats tab, the screens its tiles
 * open, compared with what the backend's stand-in computes for the same request.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsJobsTest {
    /** The ls value the statistics screens send (full-width commas). */
    static final String LS = "基础配套，商品房，商品配套";
    /**
     * Holds the controller of every screen opened through open, in opening order. The list is
     * static, so it persists until close or closeAll removes the entries.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // The server starts before the property is copied, so download_url gets the value that
        // base_url holds at that point.
        StubServer.start();
        // Report downloads go to the stand-in too (ProjectApp reads this).
        System.setProperty("jingangshi.download_url", System.getProperty("jingangshi.base_url"));
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** FileProvider keeps the roots of its first use; each test has its own storage folders. */
    @Before
    public void setUp() {
        forgetFileProviderRoots();
    }

    /**
     * Clears FileProvider's private static sCache map through reflection, so the next URI lookup
     * reads its roots again.
     */
    static void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Screens left open would keep listening on the EventBus (and take its sticky events). */
    @After
    public void closeScreens() {
        closeAll();
    }

    /** Leaves a screen (back), as the user does before taking another shortcut. */
    static void close(Activity screen) {
        // The method returns right after remove, so the loop never continues over a list it has
        // changed. A screen that is not in OPENED is left alone.
        for (ActivityController<?> c : OPENED) {
            if (c.get() == screen) {
                c.pause().stop().destroy();
                OPENED.remove(c);
                return;
            }
        }
    }

    static void closeAll() {
        for (ActivityController<?> c : OPENED) {
            // Each controller is taken through pause, stop and destroy in that order. The list is
            // cleared only after the loop, because removing entries while iterating would throw.
            c.pause().stop().destroy();
        }
        OPENED.clear();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the returned screen is
        // fully shown.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        OPENED.add(c);
        return c.get();
    }

    /** Logs in through LoginActivity and opens the main screen on the Stats tab. */
    static MainActivity openStats(String mobile, String password) throws Exception {
        // MainActivity is opened with the login intent from HomeJobsTest, so login happens as part
        // of opening it.
        MainActivity main = open(MainActivity.class, HomeJobsTest.loginIntent(mobile, password));
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        return main;
    }

    static MainActivity openStats() throws Exception {
        return openStats("13800000001", "jgs123456");
    }

    /** Clicks a view of a screen and returns the screen it started. */
    static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Robolectric removes the intent from its queue as it returns it. The result is null if
        // the click started nothing, so calling this twice does not return the same intent.
        return shadowOf(screen).getNextStartedActivity();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Lays out a list the way the screen would, so its rows exist as views. */
    static RecyclerView laidOut(RecyclerView list) {
        // A measure spec of 0 is UNSPECIFIED, and the 2000 by 10000 pixel layout lets the layout
        // manager bind rows as child views. Rows past 10000 pixels would not exist as children.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 10000);
        return list;
    }

    /** The statistics table's data rows as shown: axis value|supply area|deal area|deal total. */
    static List<String> tableRows(RecyclerView table) {
        List<String> rows = new ArrayList<>();
        laidOut(table);
        // Child 0 is skipped, so rows start at child 1. With a twelve-month range the test expects
        // 13 of them, one more than the months.
        for (int i = 1; i < table.getChildCount(); i++) {
            View row = table.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tj_zz)).getText() + "|" + ((TextView) row.findViewById(R.id.tj_gymj)).getText()
                    + "|" + ((TextView) row.findViewById(R.id.tj_cjmj)).getText() + "|" + ((TextView) row.findViewById(R.id.tj_cjze)).getText());
        }
        return rows;
    }

    /** The same columns from a statHouse answer. */
    static List<String> answerRows(JSONObject answer) {
        List<String> rows = new ArrayList<>();
        for (JSONObject r : answer.getJSONArray("rows").toJavaList(JSONObject.class)) {
            // intValue and longValue cut off the fraction, e.g. a cjmj of 1234.9 gives 1234. cjze
            // is read as a long so that large totals do not overflow an int.
            rows.add(r.getString("y1") + "|" + r.getDouble("gymj").intValue() + "|" + r.getDouble("cjmj").intValue() + "|" + r.getDouble("cjze").longValue());
        }
        return rows;
    }

    /** What the stand-in answers to a request, in the session of the logged-in user. */
    static JSONObject answer(Request request) throws Exception {
        // The request runs synchronously on the test thread, and its body is read once as a string
        // and parsed.
        return JSON.parseObject(request.execute().body().string());
    }

    /** A statistics request with the values the statistics screen always sends, plus the given ones. */
    static JSONObject statHouse(String... params) throws Exception {
        GetRequest<String> request = OkGo.<String>get(Constants.BASE_URL + Constants.ZONGHESEARCH)
                .params("isGQJS", 1).params("ls", LS).params("s_jyzt", "成交").params("joinType", "gq");
        // The params come as name/value pairs. For example,
        // ("y1Field","statDate","tjzq","month","statDate",range) sets three params. An odd count
        // makes params[i + 1] go out of bounds.
        for (int i = 0; i < params.length; i += 2) {
            request.params(params[i], params[i + 1]);
        }
        return answer(request);
    }

    static YearMonth dataEndMonth() {
        // Converts the epoch milliseconds in AppCache.dataEndTime to a year and month in the
        // system default zone.
        return YearMonth.from(Instant.ofEpochMilli(AppCache.dataEndTime).atZone(ZoneId.systemDefault()));
    }

    /** The ranking rows shown: rank|name|board (project ranking only)|figure. */
    static List<String> rankRows(ViewGroup column) {
        List<String> rows = new ArrayList<>();
        // Unlike tableRows, no child is skipped. The board field is added only when it is VISIBLE,
        // so developer rows have three fields and project rows have four.
        for (int i = 0; i < column.getChildCount(); i++) {
            View row = column.getChildAt(i);
            TextView board = row.findViewById(R.id.cjze_quyu);
            rows.add(((TextView) row.findViewById(R.id.cjze_position)).getText() + "|" + ((TextView) row.findViewById(R.id.cjze_qye)).getText()
                    + (board.getVisibility() == View.VISIBLE ? "|" + board.getText() : "") + "|" + ((TextView) row.findViewById(R.id.cjze_money)).getText());
        }
        return rows;
    }

    /** The same from a ranking answer: amounts in 万 with one decimal, areas grouped. */
    static List<String> answerRanks(JSONArray ranks, boolean byAmount, boolean withBoard) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < ranks.size(); i++) {
            JSONObject r = ranks.getJSONObject(i);
            // Rank is i + 1. An amount is cjze divided by 10000 with one decimal, so 1234567 gives
            // "123.5". An area is grouped with no decimals, so 12345.6 gives "12,346". Both use
            // DecimalFormat's HALF_EVEN rounding and the default locale's symbols.
            rows.add((i + 1) + "|" + r.getString("pid") + (withBoard ? "|" + r.getString("bk") : "") + "|" + (byAmount
                    ? new DecimalFormat("##0.0").format(r.getDouble("cjze") / 10000) : new DecimalFormat("#,##0").format(r.getDouble("cjmj"))));
        }
        return rows;
    }

    /** Runs the share button of a ranking and returns the image it hands on. */
    static Intent shareOf(final Activity ranking) throws Exception {
        ranking.findViewById(R.id.fenxiang).performClick();
        // The screen finishes during sharing, so the test waits for that before it reads the
        // chooser. The intent actually sent travels inside the chooser as EXTRA_INTENT.
        StubServer.waitFor(() -> ranking.isFinishing());
        Intent chooser = shadowOf(ranking).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void webTileOpensTheChartPage() throws Exception {
        Intent started = click(openStats(), R.id.tl_ln_web);
        EchartWebActivity page = open(EchartWebActivity.class, started);
        // The page is loaded with loadDataWithBaseURL, so the test checks the data it was given
        // for the draw function.
        String html = shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("function draw("));
    }

    @Test
    public void statisticsShowTheLastTwelveMonthsThenTheFilterChosen() throws Exception {
        final TongjizonglanActivity2 stats = open(TongjizonglanActivity2.class, click(openStats(), R.id.tl_ln_zhtg));
        final RecyclerView table = stats.findViewById(R.id.hengxiang_tongji);
        // The adapter is set only once the first answer has arrived, so waiting for it ensures the
        // table has data.
        StubServer.waitFor(() -> table.getAdapter() != null);
        YearMonth end = dataEndMonth(), begin = end.minusMonths(11);
        // getMonthValue is not zero-padded, so month 3 is written "3". The begin + "|" check below
        // uses YearMonth.toString, which writes "03".
        String range = begin.getYear() + "-" + begin.getMonthValue() + "_" + end.getYear() + "-" + end.getMonthValue();
        assertEquals("纵轴(时间周期);周期类型(月);时间范围(" + range + ")", text(stats, R.id.xuanze_content));
        List<String> rows = tableRows(table);
        assertEquals(13, rows.size());
        assertTrue(rows.get(0).startsWith(begin + "|"));
        // The table must match the answer to the twelve-month query, with month as the cycle and
        // statDate as the axis.
        assertEquals(answerRows(statHouse("y1Field", "statDate", "tjzq", "month", "statDate", range)), rows);

        // the chart: the six months to now, drawn by the page's draw()
        final WebView chart = stats.findViewById(R.id.web_tongji);
        StubServer.waitFor(() -> shadowOf(chart).getLastLoadedUrl() != null);
        // Robolectric's WebView does not run the page, so the test calls onPageFinished itself to
        // make the screen send its JavaScript.
        shadowOf(chart).getWebViewClient().onPageFinished(chart, shadowOf(chart).getLastLoadedUrl());
        List<String> months = new ArrayList<>();
        // This range is built from YearMonth.now(), not from dataEndMonth, and the last answer row
        // is left out of the expected months.
        JSONObject six = statHouse("y1Field", "statDate", "tjzq", "month", "statDate", YearMonth.now().minusMonths(6) + "_" + YearMonth.now());
        for (String row : answerRows(six).subList(0, six.getJSONArray("rows").size() - 1)) {
            months.add(row.split("\\|")[0]);
        }
        // The months are expected as a JavaScript array literal, e.g. ['a','b'].
        assertTrue(shadowOf(chart).getLastEvaluatedJavascript().contains("['" + String.join("','", months) + "']"));

        // the filter screen: one district, then 统计
        final SelectTongjiPopupWindow filter = open(SelectTongjiPopupWindow.class, click(stats, R.id.shaixuan));
        filter.findViewById(R.id.ch_quxian).performClick();
        // Clicking ch_quxian fills the choice list, which is laid out so that its first row exists
        // as a view.
        View first = laidOut((RecyclerView) filter.findViewById(R.id.dt_choose_message)).getChildAt(0);
        final String district = ((TextView) first.findViewById(R.id.dt_choose_txt)).getText().toString();
        first.performClick();
        filter.findViewById(R.id.comit).performClick();
        assertTrue(filter.isFinishing());
        assertTrue(text(stats, R.id.xuanze_content).contains("地区(" + district + ");"));
        // The expected answer adds the chosen district as qx and an empty pname to the same
        // twelve-month query.
        final List<String> expected = answerRows(statHouse("y1Field", "statDate", "tjzq", "month", "statDate", range, "qx", district, "pname", ""));
        stats.findViewById(R.id.tongji).performClick();
        // The table reloads asynchronously after tongji is clicked, so the rows are compared again
        // on each poll until they match.
        StubServer.waitFor(() -> expected.equals(tableRows(table)));
    }

    @Test
    public void exportSavesTheChartRowsAsXlsAndOpensItThroughTheFileProvider() throws Exception {
        final TongjizonglanActivity2 stats = open(TongjizonglanActivity2.class, click(openStats(), R.id.tl_ln_zhtg));
        final WebView chart = stats.findViewById(R.id.web_tongji);
        StubServer.waitFor(() -> shadowOf(chart).getLastLoadedUrl() != null);
        stats.findViewById(R.id.save_excel).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The screen stores the written file's path under the SPUtil key "lujin".
        String path = SPUtil.getInstance().getString("lujin");
        assertTrue(path.startsWith(Environment.getExternalStorageDirectory() + "/Excel/Person/") && path.endsWith("biao.xls"));

        JSONObject six = statHouse("y1Field", "statDate", "tjzq", "month", "statDate", YearMonth.now().minusMonths(6) + "_" + YearMonth.now());
        List<JSONObject> months = six.getJSONArray("rows").toJavaList(JSONObject.class);
        Sheet sheet = Workbook.getWorkbook(new File(path)).getSheet(0);
        // The sheet has one header row plus one row for each answer row except the last. That
        // makes its row count equal the answer's size, and the loop checks rows 1 to size - 1.
        assertEquals(months.size(), sheet.getRows());
        assertEquals("名称", sheet.getCell(0, 0).getContents());
        assertEquals("成交总额", sheet.getCell(8, 0).getContents());
        for (int i = 0; i < months.size() - 1; i++) {
            assertEquals(months.get(i).getString("y1"), sheet.getCell(0, i + 1).getContents());
            // Column 2 holds cjmj with its fraction cut off, the same form answerRows uses.
            assertEquals("" + months.get(i).getDouble("cjmj").intValue(), sheet.getCell(2, i + 1).getContents());
        }

        Intent view = click(stats, R.id.open_excel);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.ms-excel", view.getType());
        assertEquals(Uri.parse("content://com.example.myself.jingangshi.provider/external"
                + path.substring(Environment.getExternalStorageDirectory().toString().length())), view.getData());
    }

    @Test
    public void developerRankingShowsTheTop20ByAmountAndAreaAndSharesIt() throws Exception {
        TongjiqyActivity ranking = open(TongjiqyActivity.class, click(openStats(), R.id.tl_ln_qiye));
        final ViewGroup byAmount = ranking.findViewById(R.id.ph_zonge);
        StubServer.waitFor(() -> byAmount.getChildCount() > 0);
        ComRankFragment fragment = (ComRankFragment) ranking.getSupportFragmentManager().findFragmentById(R.id.crime_container);
        // The fragment's own initRequest is sent again, so the expected ranking comes from the
        // same query the screen used.
        JSONObject answer = answer(fragment.initRequest());
        assertEquals("ll", answer.getString("type"));
        assertEquals("——" + answer.getString("monthExpr") + "南京市商品房销售榜——", text(ranking, R.id.ph_msg));
        assertEquals(answerRanks(answer.getJSONArray("zeRank"), true, false), rankRows(byAmount));
        assertEquals(answerRanks(answer.getJSONArray("mjRank"), false, false), rankRows((ViewGroup) ranking.findViewById(R.id.ph_mianji)));
        // The date line's text is built from the answer's beginDate and endDate.
        assertEquals("4.统计时间:" + answer.getString("beginDate") + "至" + answer.getString("endDate") + "。", text(ranking, R.id.ph_date_expr));

        Intent share = shareOf(ranking);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(image.toString().startsWith("content://com.example.myself.jingangshi.provider/external_files/Pictures/"));
        // The shared URI's last segment must name a non-empty file in the app's external Pictures
        // folder.
        assertTrue(new File(ranking.getExternalFilesDir(Environment.DIRECTORY_PICTURES), image.getLastPathSegment()).length() > 0);
    }

    @Test
    public void projectRankingShowsTheTop20ProjectsWithTheirBoards() throws Exception {
        TongjixmActivity ranking = open(TongjixmActivity.class, click(openStats(), R.id.tl_ln_xm));
        final ViewGroup byAmount = ranking.findViewById(R.id.ph_zonge);
        StubServer.waitFor(() -> byAmount.getChildCount() > 0);
        ProRankFragment fragment = (ProRankFragment) ranking.getSupportFragmentManager().findFragmentById(R.id.crime_container);
        JSONObject answer = answer(fragment.initRequest());
        // In project rankings the board field is visible, so each row has four fields.
        assertEquals(answerRanks(answer.getJSONArray("zeRank"), true, true), rankRows(byAmount));
        assertEquals(answerRanks(answer.getJSONArray("mjRank"), false, true), rankRows((ViewGroup) ranking.findViewById(R.id.ph_mianji)));
        assertEquals("image/*", shareOf(ranking).getType());
    }

    /** Opens the report library from its tile and waits for the first page. */
    static RecyclerView reports(ZiyuankuActivity library) throws Exception {
        final RecyclerView list = library.findViewById(R.id.recyclerView);
        // The library loads asynchronously; the test polls until its adapter holds at least one
        // report.
        StubServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return laidOut(list);
    }

    static List<String> reportNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only rows laid out within 10000 pixels exist as children, so the names compared are
        // those rows.
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.zl_name)).getText().toString());
        }
        return names;
    }

    static List<String> answerNames(JSONObject answer) {
        List<String> names = new ArrayList<>();
        for (JSONObject r : answer.getJSONArray("rows").toJavaList(JSONObject.class)) {
            names.add(r.getString("fileName"));
        }
        return names;
    }

    static JSONObject reportList(String... params) throws Exception {
        // Asks for page 1 with 20 reports per page, which is what the library's first page is
        // compared against.
        GetRequest<String> request = OkGo.<String>get(Constants.BASE_URL + Constants.SEARCH_ZILIAO).params("pageNum", 1).params("prePageNum", 20);
        for (int i = 0; i < params.length; i += 2) {
            request.params(params[i], params[i + 1]);
        }
        return answer(request);
    }

    @Test
    public void reportLibraryListsTheCityReportsNewestFirst() throws Exception {
        RecyclerView list = reports(open(ZiyuankuActivity.class, click(openStats(), R.id.tl_ln_ziyuan)));
        JSONObject answer = reportList();
        // The adapter's item count must equal the answer's total.
        assertEquals(answer.getIntValue("total"), list.getAdapter().getItemCount());
        assertEquals(answerNames(answer), reportNames(list));
        View first = list.getChildAt(0);
        assertEquals(answer.getJSONArray("rows").getJSONObject(0).getString("reportType"), ((TextView) first.findViewById(R.id.zl_yb)).getText());
        assertEquals(answer.getJSONArray("rows").getJSONObject(0).getString("author"), ((TextView) first.findViewById(R.id.zl_author)).getText());
    }

    @Test
    public void reportOpensItsPageOnline() throws Exception {
        ZiyuankuActivity library = open(ZiyuankuActivity.class, click(openStats(), R.id.tl_ln_ziyuan));
        reports(library).getChildAt(0).findViewById(R.id.item_re_zlk).performClick();
        Intent started = shadowOf(library).getNextStartedActivity();
        String viewUrl = reportList().getJSONArray("rows").getJSONObject(0).getString("viewUrl");
        // Clicking a report row starts a screen with the report's viewUrl as an extra, and that
        // screen loads the same URL in its WebView.
        assertEquals(viewUrl, started.getStringExtra("viewUrl"));
        ZiliaoWebActivity page = open(ZiliaoWebActivity.class, started);
        assertEquals(viewUrl, shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void reportDownloadIsQueuedForTheUserAndCityAndToastsWhenDone() throws Exception {
        ZiyuankuActivity library = open(ZiyuankuActivity.class, click(openStats(), R.id.tl_ln_ziyuan));
        reports(library).getChildAt(0).findViewById(R.id.zl_xiazia).performClick();
        // The toast is read with no wait, so it shows on the click itself, before the download is
        // queued.
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        final DownloadManager downloads = (DownloadManager) library.getSystemService(Context.DOWNLOAD_SERVICE);
        StubServer.waitFor(() -> shadowOf(downloads).getRequestCount() == 1);
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        Uri uri = shadowOf(request).getUri();
        // The part before '?' must be the download address. A URI with no '?' would make indexOf
        // return -1 and substring throw.
        assertEquals(Constants.BASE_URL + "report/download.do", uri.toString().substring(0, uri.toString().indexOf('?')));
        // the stand-in serves the city's newest report for it (it has no private key to read "encrypt")
        String file = StubServer.fetch(uri.toString());
        // The file's text doubles as the failure message. It must begin with the name of the first
        // report on the list's first page, followed by a newline.
        assertTrue(file, file.startsWith(answerNames(reportList()).get(0) + "\n"));
        assertEquals("1001", uri.getQueryParameter("userId"));
        assertEquals("320100", uri.getQueryParameter("cityId"));
        // one RSA block of the embedded key (70 bytes), Base64 encoded
        assertEquals(70, Base64.decode(uri.getQueryParameter("encrypt"), Base64.DEFAULT).length);
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath(),
                new File(shadowOf(request).getDestination().getPath()).getParent());

        // Marks the queued request as done and broadcasts ACTION_DOWNLOAD_COMPLETE, which makes
        // the screen show its completion toast.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        library.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        StubServer.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith(">下载完成到"));
        assertEquals(">下载完成到" + Environment.DIRECTORY_DOWNLOADS, ShadowToast.getTextOfLatestToast());
    }
}
