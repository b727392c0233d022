/*
 * Checks the rules behind the list and detail screens, using ListJobsTest's helpers and the stub
 * server. It covers which rows each combination of filters keeps, how 不限, done and the reset
 * button clear them, paging by Constants.PG_SIZE, and what a visitor account sees and is refused.
 * It also covers what failed requests and empty answers leave on screen, and whether two chart
 * requests made back to back each reach their own listener. Most tests log in, wait for the first
 * page through projects(), then chain reload calls so each answer is awaited before the next
 * action. The failure test stops the shared server partway through and restarts it in finally, so
 * later tests still have it.
 */
package com.example.myself.jingangshi;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.myself.jingangshi.ditu.Gongxiaotu;
import com.example.myself.jingangshi.ditu.LopanDetailsAll;
import com.example.myself.jingangshi.ditu.LopanDetailstwo;
import com.example.myself.jingangshi.mainFragment.LandListFragment;
import com.example.myself.jingangshi.mainFragment.ProListFragment;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.TudiBean;
import com.example.myself.jingangshi.model.XiangmuBean;
import com.example.myself.jingangshi.tudi.TudiDetailsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.example.myself.jingangshi.DetailJobsTest.text;
import static com.example.myself.jingangshi.ListJobsTest.PASSWORD;
import static com.example.myself.jingangshi.ListJobsTest.USER;
import static com.example.myself.jingangshi.ListJobsTest.click;
import static com.example.myself.jingangshi.ListJobsTest.filter;
import static com.example.myself.jingangshi.ListJobsTest.fragment;
import static com.example.myself.jingangshi.ListJobsTest.list;
import static com.example.myself.jingangshi.ListJobsTest.openMain;
import static com.example.myself.jingangshi.ListJobsTest.pick;
import static com.example.myself.jingangshi.ListJobsTest.reload;
import static com.example.myself.jingangshi.ListJobsTest.rows;
import static com.example.myself.jingangshi.ListJobsTest.settle;
import static com.example.myself.jingangshi.ListJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the list and details jobs rest on: which rows the filters keep, paging, the visitor's
 * mask and gates, a failed request and an empty answer, and one chart per request.
 */
@RunWith(RobolectricTestRunner.class)
public class ListRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static ProListFragment projects(MainActivity main) throws Exception {
        final ProListFragment pro = fragment(main, ProListFragment.class);
        // Waits for the first page and then settles, so a later reload does not take the tail of
        // this load for its own answer.
        StubServer.waitFor(() -> !rows(pro).isEmpty());
        settle();
        return pro;
    }

    private static LocalDate day(long millis) {
        // Converts an epoch-millisecond field to a date in the JVM's default zone, the same zone
        // LocalDate.now() uses for the cutoffs below.
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static List<String> names(List<XiangmuBean.RowsBean> rows) {
        List<String> names = new ArrayList<>();
        for (XiangmuBean.RowsBean row : rows) {
            names.add(row.getTgm());
        }
        return names;
    }

    @Test
    public void projectSearchKeepsEveryPopupFilterUnderItsOwnKey() throws Exception {
        final ProListFragment pro = projects(openMain(USER, PASSWORD, 0));
        // Tab 2 is a tag popup that needs yongdi_finish, and tab 5 is a list popup. The row checks
        // show which field each filters: wbk exactly for the first, qy by containment for the
        // second.
        final PopupWindow micro = filter(pro, 2);
        pick(micro, "秦淮东");
        reload(pro, () -> micro.getContentView().findViewById(R.id.yongdi_finish).performClick());
        final PopupWindow developer = filter(pro, 5);
        ListView groups = (ListView) developer.getContentView().findViewById(R.id.lv_pop_window);
        // The first group offered is used, whatever it is, so the test does not depend on the
        // group names served.
        String group = String.valueOf(groups.getAdapter().getItem(0));
        // A list-popup row applies as soon as it is tapped, so the pick itself is the action
        // reload waits on.
        reload(pro, () -> pick(developer, group));
        List<XiangmuBean.RowsBean> picked = rows(pro);
        assertFalse(picked.isEmpty());
        for (XiangmuBean.RowsBean row : picked) {
            assertEquals("秦淮东", row.getWbk());
            assertTrue(row.getQy(), row.getQy().contains(group));
        }

        // Searching with an empty name box must send both popup filters again, giving the same
        // rows in the same order.
        reload(pro, () -> click(pro, R.id.tv_choose));
        assertEquals(names(picked), names(rows(pro)));
    }

    @Test
    public void unlimitedClearsItsOwnFilterAndResetClearsThemAll() throws Exception {
        final ProListFragment pro = projects(openMain(USER, PASSWORD, 0));
        List<String> first = names(rows(pro));
        final PopupWindow district = filter(pro, 0);
        pick(district, "秦淮区");
        reload(pro, () -> district.getContentView().findViewById(R.id.yongdi_finish).performClick());
        // Tab 3 applies on tap; with 1年, every row's zwkp date must fall on or after the cutoff.
        reload(pro, () -> pick(filter(pro, 3), "1年"));
        // The cutoff is 365 days before today's local date; a row dated exactly on that day
        // passes, since only isBefore fails it.
        LocalDate yearAgo = LocalDate.now().minusDays(365);
        assertFalse(rows(pro).isEmpty());
        for (XiangmuBean.RowsBean row : ListJobsTest.<XiangmuBean.RowsBean>rows(pro)) {
            assertEquals("秦淮区", row.getQx());
            assertFalse(day(row.getZwkp()).isBefore(yearAgo));
        }

        final PopupWindow again = filter(pro, 0);
        // 不限 (yongdi_buxian) drops only the district: rows from several districts come back, and
        // the one-year cutoff still holds.
        reload(pro, () -> again.getContentView().findViewById(R.id.yongdi_buxian).performClick());
        List<String> districts = new ArrayList<>();
        for (XiangmuBean.RowsBean row : ListJobsTest.<XiangmuBean.RowsBean>rows(pro)) {
            districts.add(row.getQx());
            assertFalse(day(row.getZwkp()).isBefore(yearAgo));
        }
        assertTrue(new HashSet<>(districts).size() > 1);
        // 完成 with nothing picked after 不限 sends no district either
        final PopupWindow none = filter(pro, 0);
        // The same multi-district check as after 不限 follows.
        reload(pro, () -> none.getContentView().findViewById(R.id.yongdi_finish).performClick());
        districts.clear();
        for (XiangmuBean.RowsBean row : ListJobsTest.<XiangmuBean.RowsBean>rows(pro)) {
            districts.add(row.getQx());
        }
        assertTrue(new HashSet<>(districts).size() > 1);

        // the reset clears a name that matched nothing too
        type(pro, "火星湾");
        // 火星湾 matches no project. The wait still ends, because an empty answer installs a new
        // list.
        reload(pro, () -> click(pro, R.id.tv_choose));
        assertTrue(rows(pro).isEmpty());
        // tv_search resets the filters and the name, so the rows equal the first page's names in
        // the same order.
        reload(pro, () -> click(pro, R.id.tv_search));
        assertEquals(first, names(rows(pro)));
    }

    @Test
    public void landQueryKeepsDistrictStateAndNoticeTime() throws Exception {
        final LandListFragment land = fragment(openMain(USER, PASSWORD, 1), LandListFragment.class);
        StubServer.waitFor(() -> !rows(land).isEmpty());
        // Size of the unfiltered first page, which the reset must restore.
        int all = rows(land).size();
        final PopupWindow district = filter(land, 0);
        pick(district, "秦淮区");
        reload(land, () -> district.getContentView().findViewById(R.id.yongdi_finish).performClick());
        // Tabs 2 and 3 of the land list apply on tap, just as the time tab does on the project
        // list.
        reload(land, () -> pick(filter(land, 2), "已交易"));
        reload(land, () -> pick(filter(land, 3), "1年"));
        // A search with an empty name must keep district, state and notice time; ggsj is checked
        // against the same 365-day cutoff.
        reload(land, () -> click(land, R.id.tv_choose));
        List<TudiBean.RowsBean> shown = rows(land);
        assertFalse(shown.isEmpty());
        LocalDate yearAgo = LocalDate.now().minusDays(365);
        for (TudiBean.RowsBean row : shown) {
            assertEquals("秦淮区", row.getQx());
            assertEquals("已交易", row.getZt());
            assertFalse(day(row.getGgsj()).isBefore(yearAgo));
        }

        reload(land, () -> click(land, R.id.tv_search));
        assertEquals(all, rows(land).size());
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilTheLast() throws Exception {
        final ProListFragment pro = projects(openMain(USER, PASSWORD, 0));
        // The first page fills exactly one page size.
        assertEquals(Constants.PG_SIZE, rows(pro).size());
        // Scrolling to the last row of the first page is what triggers loading the next page.
        list(pro).scrollToPosition(Constants.PG_SIZE - 1);
        StubServer.waitFor(() -> rows(pro).size() > Constants.PG_SIZE);
        List<String> names = names(rows(pro));
        // No name repeats across pages, and there are fewer than two full pages, so the second
        // page is short and is the last.
        assertEquals(names.size(), new HashSet<>(names).size());
        assertTrue(names.size() < 2 * Constants.PG_SIZE);

        // Scrolling to the end of the short last page must load nothing more; the wait gives any
        // stray request time to land before the names are compared.
        list(pro).scrollToPosition(names.size() - 1);
        StubServer.waitFor(() -> true);
        assertEquals(names, names(rows(pro)));
    }

    @Test
    public void visitorSeesMaskedFiguresAndCannotFilter() throws Exception {
        // A second account, whose limits are the subject of this test.
        MainActivity main = openMain("13800000002", "guest123", 0);
        final ProListFragment pro = projects(main);
        List<?> before = rows(pro);
        PopupWindow district = filter(pro, 0);
        pick(district, "秦淮区");
        // The visitor's done click is refused: a dialog shows and the jgs_persiom text is toasted.
        district.getContentView().findViewById(R.id.yongdi_finish).performClick();
        Dialog denied = ShadowDialog.getLatestDialog();
        assertTrue(denied.isShowing());
        assertEquals(main.getString(R.string.jgs_persiom), ShadowToast.getTextOfLatestToast());
        StubServer.waitFor(() -> true);
        // assertSame: the adapter still holds the very same list object, so no reload took place.
        assertSame(before, rows(pro));

        LopanDetailstwo d = DetailJobsTest.projectFromList(main);
        DetailJobsTest.filled(d, R.id.dt_xunhuan_tw);
        // The visitor sees the deal area and deal count masked as ****, while the supply count is
        // still digits and commas, as in 1,234套.
        assertEquals("****m²", text(d, R.id.xs_chengjiao_tw));
        assertEquals("****套", text(d, R.id.xs_chengjiaotaoshu_tw));
        assertTrue(text(d, R.id.xs_gongyintaoshu_tw).matches("[\\d,]+套"));
    }

    @Test
    public void failedRequestsSendToLoginOrAskToCheckTheNetwork() throws Exception {
        MainActivity main = openMain(USER, PASSWORD, 0);
        final ProListFragment pro = projects(main);
        XiangmuBean.RowsBean row = (XiangmuBean.RowsBean) rows(pro).get(0);
        // With the server stopped, every request fails; finally restarts it so the other tests
        // keep a server.
        StubServer.stop();
        try {
            // onRefresh is called directly, and its failure must toast NET_WORK_ERROR and start
            // LoginActivity.
            pro.onRefresh();
            StubServer.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals(Constants.NET_WORK_ERROR, ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

            // The details screen is built straight from the row, so its header can be filled from
            // the extra while its own requests fail.
            LopanDetailstwo d = Robolectric.buildActivity(LopanDetailstwo.class, new Intent().putExtra("RowsBean2", row)).setup().get();
            // More than one toast: the list's, plus at least one from the details screen.
            StubServer.waitFor(() -> ShadowToast.shownToastCount() > 1);
            // Runs main-looper tasks scheduled within the next 6 seconds, by which point the
            // details screen's 请检查网络 toast is expected.
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
            assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
            // x_tuiguang_tw still shows the row's tgm, which is taken from the extra and not from
            // an answer.
            assertEquals("推广名:     " + row.getTgm(), text(d, R.id.x_tuiguang_tw));
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void emptyAnswersLeaveTheScreensEmpty() throws Exception {
        final ProListFragment pro = projects(openMain(USER, PASSWORD, 0));
        type(pro, "无此项目");
        reload(pro, () -> click(pro, R.id.tv_choose));
        assertTrue(rows(pro).isEmpty());
        // An empty result leaves no rows in the data and no child views in the RecyclerView.
        assertEquals(0, list(pro).getChildCount());

        // The id 999999 and the name 无此项目 are expected to get empty answers.
        TudiDetailsActivity land = Robolectric.buildActivity(TudiDetailsActivity.class,
                new Intent().putExtra("Tudi_id", "999999")).setup().get();
        LopanDetailsAll project = Robolectric.buildActivity(LopanDetailsAll.class,
                new Intent().putExtra("tgm", "无此项目")).setup().get();
        StubServer.waitFor(() -> true);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // An empty answer is reported with the same 请检查网络 toast as a failed request.
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        // The parcel number stays empty, and the project's dt_xunhuan_all container has no
        // children.
        assertEquals("", text(land, R.id.tdx_tdbh));
        assertEquals(0, ((ViewGroup) project.findViewById(R.id.dt_xunhuan_all)).getChildCount());
    }

    @Test
    public void chartsAskedOneAfterAnotherEachGetTheirOwnRows() throws Exception {
        MainActivity main = openMain(USER, PASSWORD, 0);
        List<XiangmuBean.RowsBean> shown = rows(projects(main));
        final List<List<String>[]> first = new ArrayList<>(), second = new ArrayList<>();
        // As the details screens and the map window ask: tubiaoData, then their listener.
        Gongxiaotu chart = Gongxiaotu.getInstance();
        chart.tubiaoData(main, shown.get(0).getWy(), shown.get(0).getTgm(), "statDate");
        chart.setmData(first::add);
        chart.tubiaoData(main, shown.get(1).getWy(), shown.get(1).getTgm(), "statDate");
        chart.setmData(second::add);
        // Exactly one callback each: an answer must not reach the other request's listener or be
        // delivered twice.
        StubServer.waitFor(() -> first.size() + second.size() == 2);
        assertEquals(1, first.size());
        assertEquals(1, second.size());
        // Element 0 of the two arrays must match and element 2 must differ, so the second answer
        // is not a copy of the first.
        assertEquals(String.valueOf(first.get(0)[0]), String.valueOf(second.get(0)[0]));
        assertNotEquals(String.valueOf(first.get(0)[2]), String.valueOf(second.get(0)[2]));
    }
}
