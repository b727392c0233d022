/*
 * Robolectric tests that drive the statistics screens against the local stub server and check the
 * defaults, filters, paging, permission gates and failure handling behind them. Each test starts
 * from the main screen returned by openStats, clicks its way to a screen, and builds the expected
 * rows, names or ranks by asking the server directly through the StatsJobsTest helpers with the
 * parameters the screen should send. StubServer.waitFor then idles the main looper until the
 * screen shows the same thing. One server process serves the whole class, and every test ends by
 * closing its screens.
 */
package com.example.myself.jingangshi;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.myself.jingangshi.adapter.CommonDropDownAdapter;
import com.example.myself.jingangshi.dialog.SelectTongjiPopupWindow;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.tongji.ComRankFragment;
import com.example.myself.jingangshi.tongji.TongjiqyActivity;
import com.example.myself.jingangshi.tongji.TongjixmActivity;
import com.example.myself.jingangshi.tongji.TongjizonglanActivity2;
import com.example.myself.jingangshi.tongji.ZiliaokuFragment;
import com.example.myself.jingangshi.tongji.ZiyuankuActivity;
import com.lzy.okgo.request.base.Request;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.List;

import static com.example.myself.jingangshi.StatsJobsTest.answer;
import static com.example.myself.jingangshi.StatsJobsTest.answerNames;
import static com.example.myself.jingangshi.StatsJobsTest.answerRanks;
import static com.example.myself.jingangshi.StatsJobsTest.answerRows;
import static com.example.myself.jingangshi.StatsJobsTest.click;
import static com.example.myself.jingangshi.StatsJobsTest.dataEndMonth;
import static com.example.myself.jingangshi.StatsJobsTest.laidOut;
import static com.example.myself.jingangshi.StatsJobsTest.open;
import static com.example.myself.jingangshi.StatsJobsTest.openStats;
import static com.example.myself.jingangshi.StatsJobsTest.rankRows;
import static com.example.myself.jingangshi.StatsJobsTest.reportList;
import static com.example.myself.jingangshi.StatsJobsTest.reportNames;
import static com.example.myself.jingangshi.StatsJobsTest.reports;
import static com.example.myself.jingangshi.StatsJobsTest.statHouse;
import static com.example.myself.jingangshi.StatsJobsTest.tableRows;
import static com.example.myself.jingangshi.StatsJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the statistics jobs rest on: period defaults, axis / period / range choices and the
 * summary row, the home shortcuts' presets, report filters and paging, ranking filters, the
 * permission gates, and failed or empty answers.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsRulesTest {

    /**
     * Started once per class, so all tests read the same server data; start also stops any earlier
     * process and sets the base-url system property the app reads when it starts.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void setUp() {
        StatsJobsTest.forgetFileProviderRoots();
    }

    /**
     * Runs after every test, passed or failed, so no screen from one test stays open into the
     * next.
     */
    @After
    public void closeScreens() {
        StatsJobsTest.closeAll();
    }

    /**
     * Converts epoch millis such as AppCache.dataBeginTime to a calendar day in the JVM's default
     * zone, which is what the year and day assertions compare against.
     */
    static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** Clicks a view inside the popup window shown last. */
    static void clickInPopup(int id) {
        // Takes the popup shown most recently, so it must be called right after the click that
        // opened it; if no popup was shown, popup is null and this throws.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
    }

    /**
     * Opens the statistics overview from the main screen's tile and returns only once the table
     * has an adapter, so callers can read or click its controls straight away.
     */
    static TongjizonglanActivity2 statistics(MainActivity main) throws Exception {
        final TongjizonglanActivity2 stats = open(TongjizonglanActivity2.class, click(main, R.id.tl_ln_zhtg));
        final RecyclerView table = stats.findViewById(R.id.hengxiang_tongji);
        StubServer.waitFor(() -> table.getAdapter() != null);
        return stats;
    }

    @Test
    public void periodDefaultsComeFromTheCityDataOnBothScreens() throws Exception {
        TongjizonglanActivity2 stats = statistics(openStats());
        LocalDate begin = day(AppCache.dataBeginTime), end = day(AppCache.dataEndTime);
        // Year mode shows the first data year and the last data year.
        stats.findViewById(R.id.z_year).performClick();
        assertEquals(begin.getYear() + "", text(stats, R.id.start_day));
        assertEquals(end.getYear() + "", text(stats, R.id.start_day2));
        stats.findViewById(R.id.z_month).performClick();
        // Month mode covers twelve months including the end month, hence minusMonths(11), printed
        // zero-padded by YearMonth.toString.
        assertEquals(dataEndMonth().minusMonths(11).toString(), text(stats, R.id.start_day));
        assertEquals(dataEndMonth().toString(), text(stats, R.id.start_day2));

        SelectTongjiPopupWindow filter = open(SelectTongjiPopupWindow.class, click(stats, R.id.shaixuan));
        filter.findViewById(R.id.z_days).performClick();
        // The day mode in the filter covers thirty days including the end day, hence
        // minusDays(29).
        assertEquals(end.minusDays(29).toString(), text(filter, R.id.start_day));
        assertEquals(end.toString(), text(filter, R.id.start_day2));
    }

    @Test
    public void axisAndYearChoicesRegroupTheTableEndingWithTheSummary() throws Exception {
        TongjizonglanActivity2 stats = statistics(openStats());
        final RecyclerView table = stats.findViewById(R.id.hengxiang_tongji);
        stats.findViewById(R.id.tj_zz).performClick();
        PopupWindow axes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The second entry of the axis list is the district axis, as the label assertion after it
        // confirms.
        laidOut((RecyclerView) axes.getContentView().findViewById(R.id.lv_pop_window)).getChildAt(1).performClick();
        assertEquals("区县", text(stats, R.id.tj_zz));
        stats.findViewById(R.id.z_year).performClick();
        // The period goes to the server as "start_end", the same form the screen's request is
        // expected to use.
        String years = text(stats, R.id.start_day) + "_" + text(stats, R.id.start_day2);
        final List<String> expected = answerRows(statHouse("y1Field", "qx", "tjzq", "year", "statDate", years));
        stats.findViewById(R.id.tongji).performClick();
        // Polls until the table holds exactly the rows the server gives for the district axis by
        // year.
        StubServer.waitFor(() -> expected.equals(tableRows(table)));

        // one row a district, then the summary row whose deal area adds theirs up
        assertTrue(expected.size() > 2 && expected.get(expected.size() - 1).startsWith("汇总|"));
        // Column 2 of each "|"-separated row is the deal area; every row except the last summary
        // row is added up.
        long sum = 0;
        for (String row : expected.subList(0, expected.size() - 1)) {
            sum += Long.parseLong(row.split("\\|")[2]);
        }
        long total = Long.parseLong(expected.get(expected.size() - 1).split("\\|")[2]);
        // The summary may exceed the sum of the district rows by less than the row count. For
        // example, districts 10, 20 and 30 give 60 with four rows in all: a summary of 61 passes,
        // while 59 or 64 fails.
        assertTrue(total - sum >= 0 && total - sum < expected.size());
    }

    @Test
    public void priceBandAndDeveloperGroupChosenInTheFilterNarrowTheStatistics() throws Exception {
        TongjizonglanActivity2 stats = statistics(openStats());
        final RecyclerView table = stats.findViewById(R.id.hengxiang_tongji);
        String range = text(stats, R.id.start_day) + "_" + text(stats, R.id.start_day2);
        final SelectTongjiPopupWindow filter = open(SelectTongjiPopupWindow.class, click(stats, R.id.shaixuan));
        // Picks the first price band; its value is read back from AppCache.getJJD further down.
        laidOut((RecyclerView) filter.findViewById(R.id.ln_junjia)).getChildAt(0).performClick();
        // the groups (proSearch/appCityQY.do) can be picked once they have arrived
        StubServer.waitFor(() -> {
            filter.findViewById(R.id.kaifashang).performClick();
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.getContentView().findViewById(R.id.lv_pop_window) instanceof ListView;
        });
        ListView groups = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_pop_window);
        groups.performItemClick(groups.getAdapter().getView(0, null, groups), 0, 0);
        String group = text(filter, R.id.kaifashang);
        filter.findViewById(R.id.comit).performClick();

        String band = CommonDropDownAdapter.getValue(AppCache.getJJD(stats).get(0));
        assertTrue(text(stats, R.id.xuanze_content).contains("企业(" + group + ");口径(权益);"));
        assertTrue(text(stats, R.id.xuanze_content).endsWith("均价(" + band + ");"));
        final List<String> expected = answerRows(statHouse("y1Field", "statDate", "tjzq", "month", "statDate", range, "jjd", band, "qy", group));
        // The filtered answer must differ from the unfiltered one, or the test could pass even if
        // the screen ignored the filters.
        assertTrue(!expected.equals(answerRows(statHouse("y1Field", "statDate", "tjzq", "month", "statDate", range))));
        stats.findViewById(R.id.tongji).performClick();
        StubServer.waitFor(() -> expected.equals(tableRows(table)));
    }

    @Test
    public void homeShortcutsOpenTheStatisticsByRegionAndLastMonthsMonthlyReports() throws Exception {
        MainActivity main = openStats();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        TongjizonglanActivity2 stats = open(TongjizonglanActivity2.class, click(main, R.id.action_bkgx));
        final RecyclerView table = stats.findViewById(R.id.hengxiang_tongji);
        StubServer.waitFor(() -> table.getAdapter() != null);
        String axis = text(stats, R.id.tj_zz);
        // The shortcut's axis depends on whether AppCache.mWbean is empty.
        assertEquals(AppCache.mWbean.isEmpty() ? "板块" : "微板块", axis);
        YearMonth end = dataEndMonth(), begin = end.minusMonths(11);
        // Unlike the padded YearMonth form above, these months are not zero-padded, e.g. month 3
        // is written "-3".
        String range = begin.getYear() + "-" + begin.getMonthValue() + "_" + end.getYear() + "-" + end.getMonthValue();
        assertEquals(answerRows(statHouse("y1Field", AppCache.APP_SUPPORT_BANKUAI.get(axis), "tjzq", "month", "statDate", range)), tableRows(table));

        StatsJobsTest.close(stats);
        ZiyuankuActivity library = open(ZiyuankuActivity.class, click(main, R.id.action_scbg));
        RecyclerView list = reports(library);
        // The monthly-report shortcut filters on the last calendar month, from its first day to
        // atEndOfMonth.
        YearMonth last = YearMonth.now().minusMonths(1);
        JSONObject monthly = reportList("reportType", "月报", "createTime", last.atDay(1) + "_" + last.atEndOfMonth());
        assertEquals(answerNames(monthly), reportNames(list));
        // pulling to refresh keeps that list until a filter is picked
        ZiliaokuFragment fragment = (ZiliaokuFragment) library.getSupportFragmentManager().findFragmentById(R.id.crime_container);
        fragment.onRefresh();
        // With an always-true condition this runs one idle pass of the main looper and returns, so
        // only work already queued runs; it does not wait for a network answer.
        StubServer.waitFor(() -> true);
        assertEquals(answerNames(monthly), reportNames(list));

        // The third shortcut only has to start the project screen, checked through the component
        // of the intent the click produced.
        assertEquals(TongjixmActivity.class.getName(), click(main, R.id.action_ydbd).getComponent().getClassName());
    }

    @Test
    public void reportFiltersRefreshFromTheFirstPageAndPagingStopsAfterTheLast() throws Exception {
        ZiyuankuActivity library = open(ZiyuankuActivity.class, click(openStats(), R.id.tl_ln_ziyuan));
        final RecyclerView list = reports(library);
        library.findViewById(R.id.ph_baogaolx).performClick();
        clickInPopup(R.id.pop_nianbao);
        final List<String> yearly = answerNames(reportList("reportType", "年报"));
        StubServer.waitFor(() -> yearly.equals(reportNames(list)));
        library.findViewById(R.id.ph_wenjianlx).performClick();
        clickInPopup(R.id.pop_ppt);
        // no yearly report is a ppt: an empty page empties the list
        assertTrue(answerNames(reportList("reportType", "年报", "fileType", "ppt")).isEmpty());
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 0);

        library.findViewById(R.id.ph_baogaolx).performClick();
        clickInPopup(R.id.pop_zt);
        // After the second report-type choice, the expected list is asked with the file type only,
        // so that choice drops the yearly filter and keeps the ppt one.
        final List<String> ppts = answerNames(reportList("fileType", "ppt"));
        StubServer.waitFor(() -> ppts.equals(reportNames(list)));
        // the list asks for the next page when its last row shows; past the last page nothing is added
        ((ZiliaokuFragment) library.getSupportFragmentManager().findFragmentById(R.id.crime_container)).onLoadMoreRequested();
        // One idle pass after the load-more request; the list must be unchanged because the ppt
        // answer fits in the pages already loaded.
        StubServer.waitFor(() -> true);
        assertEquals(ppts, reportNames(list));
    }

    @Test
    public void rankingTypeAndDistrictChoicesReloadTheRanking() throws Exception {
        TongjiqyActivity ranking = open(TongjiqyActivity.class, click(openStats(), R.id.tl_ln_qiye));
        final ViewGroup byAmount = ranking.findViewById(R.id.ph_zonge);
        StubServer.waitFor(() -> byAmount.getChildCount() > 0);
        // The fragment's own request is used to build the expected answers, so they carry whatever
        // base parameters the screen sends.
        Request request = ((ComRankFragment) ranking.getSupportFragmentManager().findFragmentById(R.id.crime_container)).initRequest();

        ranking.findViewById(R.id.ph_leixing).performClick();
        clickInPopup(R.id.pop_caopan);
        // request.params adds to this same request, so the district answer further down is asked
        // with type=cp still set.
        final List<String> operators = answerRanks(answer(request.params("type", "cp")).getJSONArray("zeRank"), true, false);
        StubServer.waitFor(() -> operators.equals(rankRows(byAmount)));

        ranking.findViewById(R.id.ph_qx).performClick();
        PopupWindow districts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup tags = districts.getContentView().findViewById(R.id.id_tagflowlayout);
        // The label of the first district tag, read before it is clicked.
        String first = ((TextView) ((ViewGroup) tags.getChildAt(0)).getChildAt(0)).getText().toString();
        tags.getChildAt(0).performClick();
        districts.getContentView().findViewById(R.id.yongdi_finish).performClick();
        final List<String> inDistrict = answerRanks(answer(request.params("qx", first)).getJSONArray("zeRank"), true, false);
        StubServer.waitFor(() -> inDistrict.equals(rankRows(byAmount)));
        // The summary drops every "市" and "区" from the label, e.g. a label "X区" shows as "X".
        assertEquals("3.区县涵盖:" + first.replace("市", "").replace("区", "") + "。", text(ranking, R.id.ph_qx_expr));
    }

    /** The no-permission dialog and toast are up, and nothing was started. */
    static void assertDenied(MainActivity main) {
        // The latest dialog must be showing and the latest toast must be the permission text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals(main.getString(R.string.jgs_persiom), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity consumes the queue of started activities, so null means the click
        // started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Dismissing matters: if the next gated click showed no dialog, the latest dialog would
        // still be this one, now not showing, and the check would fail as it should.
        dialog.dismiss();
    }

    @Test
    public void visitorIsStoppedAtTheStatisticsGates() throws Exception {
        // Signs in with the visitor account instead of the default one.
        MainActivity main = openStats("13800000002", "guest123");
        for (int gated : new int[]{R.id.tl_ln_zhtg, R.id.tl_ln_ziyuan}) {
            main.findViewById(gated).performClick();
            assertDenied(main);
        }
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        for (int gated : new int[]{R.id.action_scbg, R.id.action_bkgx, R.id.action_ydbd}) {
            main.findViewById(gated).performClick();
            assertDenied(main);
        }
        // the rankings open, but their filters are gated
        TongjiqyActivity ranking = open(TongjiqyActivity.class, click(main, R.id.tl_ln_qiye));
        ranking.findViewById(R.id.ph_qx).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(ranking.getString(R.string.jgs_persiom), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRequestShowsTheNetworkErrorAndNothingIsSavedWithoutRows() throws Exception {
        MainActivity main = openStats();
        TongjizonglanActivity2 stats = statistics(main);
        // Exporting before any data is saved only shows a toast.
        stats.findViewById(R.id.open_excel).performClick();
        assertEquals("请先保存数据", ShadowToast.getTextOfLatestToast());

        // Nothing listens on port 1, so every request from the next screen fails and the
        // network-error toast must show while the ranking stays empty.
        Constants.BASE_URL = "http://127.0.0.1:1/";
        final TongjiqyActivity ranking = open(TongjiqyActivity.class, click(main, R.id.tl_ln_qiye));
        StubServer.waitFor(() -> Constants.NET_WORK_ERROR.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ViewGroup) ranking.findViewById(R.id.ph_zonge)).getChildCount());
    }
}
