/*
 * Drives the main screen after a real login through LoginActivity against StubServer, which is
 * started once for the class and stopped after it. Each test opens MainActivity with openMain,
 * which keeps the controller so closeMain can tear it down; the location system properties and
 * AppCache.selfGPSBean are reset before and after every test. The helpers find nested fragments,
 * force a layout pass so rows exist, and read row text. ask sends the same requests the app sends,
 * through OkGo's client, and the tests compare what the screen shows with those answers field by
 * field and in order. HomeRulesTest reuses the static helpers and accounts.
 */
package com.example.myself.jingangshi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.myself.jingangshi.ditu.LopanDetails;
import com.example.myself.jingangshi.ditu.LopanDetailsAll;
import com.example.myself.jingangshi.mainFragment.DitumapFragment;
import com.example.myself.jingangshi.mainFragment.ListFragment;
import com.example.myself.jingangshi.mainFragment.TwomodelFragment;
import com.example.myself.jingangshi.me.NewChangePermissionCityActivity;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.SelfGPSBean;
import com.example.myself.jingangshi.model.ToatalwuBean;
import com.example.myself.jingangshi.tongji.GonggaoWebActivity;
import com.example.myself.jingangshi.tudi.TudiDetailsActivity;
import com.lzy.okgo.OkGo;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's tabs and the home page, as a user runs them after logging in, on the backend's
 * stand-in. What the screen shows is compared with the stand-in's answer to the same request.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Login accounts StubServer is expected to accept; the visitor account's masked figures and
     * refused features are checked in HomeRulesTest.
     */
    static final String USER = "13800000001";
    static final String PASSWORD = "jgs123456";
    static final String VISITOR = "13800000002";
    static final String VISITOR_PASSWORD = "guest123";

    /**
     * Runs once for the whole class, so every test and every ask call talks to the same running
     * server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private ActivityController<MainActivity> controller;

    /**
     * AppCache.selfGPSBean is static, so without this reset a position set in one test would carry
     * into the next; closeMain runs it again after each test.
     */
    @Before
    public void noFix() {
        locateAt(null, null, null);
        AppCache.selfGPSBean = new SelfGPSBean();
    }

    @After
    public void closeMain() {
        // Steps back through the lifecycle in order, so the activity's pause, stop and destroy
        // code runs before the next test builds a new one.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        noFix();
    }

    /** The device position the location stand-in reports (none when lat is null). */
    static void locateAt(String lat, String lng, String city) {
        // Each entry pairs a property name with its value; a null value clears the property rather
        // than leaving one set by an earlier test. Each of the three is handled on its own, so
        // locateAt("32.0035", "118.7295", "南京市") sets all three and locateAt(null, null, null)
        // clears all three.
        String[][] props = {{"baidu.location.lat", lat}, {"baidu.location.lng", lng}, {"baidu.location.city", city}};
        for (String[] p : props) {
            if (p[1] == null) {
                System.clearProperty(p[0]);
            } else {
                System.setProperty(p[0], p[1]);
            }
        }
    }

    /**
     * Storing the controller in the field is what lets closeMain destroy this activity after the
     * test.
     */
    private MainActivity openMain(String mobile, String password) throws Exception {
        controller = login(mobile, password);
        return controller.get();
    }

    /** Logs in through LoginActivity and opens the main screen it starts. */
    static ActivityController<MainActivity> login(String mobile, String password) throws Exception {
        // setup() takes the activity through create, start and resume, so the fragments and their
        // first requests exist when it returns.
        return Robolectric.buildActivity(MainActivity.class, loginIntent(mobile, password)).setup();
    }

    /** Logs in through LoginActivity: the intent it starts the main screen with. */
    static Intent loginIntent(String mobile, String password) throws Exception {
        // The login screen is fully set up so its views exist. The click sends the credentials,
        // the test goes on once the login screen is finishing, and the intent it started is
        // returned so MainActivity is opened with the same extras the login flow gives it.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        StubServer.waitFor(() -> login.isFinishing());
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * Looks only at fragments currently held by this manager, and the first one of the type wins.
     * A missing fragment fails the test with the type's name instead of a later
     * NullPointerException.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The outer pager's fragment that holds the home and map pages in its own child fragment
     * manager.
     */
    static TwomodelFragment twomodel(MainActivity main) {
        return find(main.getSupportFragmentManager(), TwomodelFragment.class);
    }

    /**
     * The home page is the ListFragment nested in TwomodelFragment's child manager, not in the
     * activity's manager.
     */
    static View home(MainActivity main) {
        return find(twomodel(main).getChildFragmentManager(), ListFragment.class).getView();
    }

    /** A home list once the answer to its request has been shown. */
    static RecyclerView loaded(View home, int id) throws Exception {
        // The condition passed to waitFor is a non-empty adapter. A list whose answer is empty
        // never meets it, so the empty-answer test in HomeRulesTest waits on the sections'
        // visibility instead.
        final RecyclerView list = (RecyclerView) home.findViewById(id);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    static View row(RecyclerView list, int position) {
        // The list lays its rows out again after a change, as the next frame would.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The id must name a TextView under root. The text is returned as shown, without trimming;
     * texts trims.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Intent nextStarted(MainActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Formats in the JVM's default time zone and locale.
     */
    static String day(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    static String daysAgo(int days) {
        // Counts back whole calendar days from now. Joined as daysAgo(30) + "_" + daysAgo(0), it
        // gives the "from_to" range the date parameters take, covering the last 30 days through
        // today.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -days);
        return day(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    /** The stand-in's rows for a request, asked in the app's session (its cookie jar). */
    static JSONArray ask(String path, String... params) throws Exception {
        // params are name, value pairs, so an odd count throws on params[i + 1]. Only values are
        // URL-encoded in UTF-8. ask("a.do", "pageNum", "1") requests BASE_URL + "a.do?pageNum=1&",
        // with the trailing '&' left in place.
        StringBuilder url = new StringBuilder(Constants.BASE_URL + path + "?");
        for (int i = 0; i < params.length; i += 2) {
            url.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8")).append('&');
        }
        // Uses the same OkHttpClient as the app, so the login session's cookie goes with the
        // request; the call runs synchronously on the test thread.
        okhttp3.Response response = OkGo.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(url.toString()).build()).execute();
        return JSON.parseObject(response.body().string()).getJSONArray("rows");
    }

    static JSONArray nearbyProjects(double lat, double lng) throws Exception {
        // The answer is compared with the home page's nearby list, so these parameters have to
        // match what the home page asks for. Longitude comes before latitude. The radius is 2500,
        // the page is 100 rows, and the opening time runs from AppCache.getTimeNowLastYear() with
        // an open upper end after "_".
        return ask("proSearch/circleQuery.do", "zxlng", "" + lng, "zxlat", "" + lat, "radius", "2500",
                "terminal", "android_0.1", "prePageNum", "100", "pageNum", "1", "wy", "",
                "zxkpsj", AppCache.getTimeNowLastYear() + "_");
    }

    /**
     * Each row goes through row(), so every item has to fit in the measured height. The text is
     * trimmed.
     */
    static List<String> texts(RecyclerView list, int id) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            shown.add(text(row(list, i), id).trim());
        }
        return shown;
    }

    /**
     * Values come back in answer order, so comparing with texts also checks the order. count must
     * not exceed rows.size().
     */
    static List<String> field(JSONArray rows, String name, int count) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            values.add(rows.getJSONObject(i).getString(name));
        }
        return values;
    }

    @Test
    public void tabsMoveBetweenPagesAndBetweenHomeAndMap() throws Exception {
        MainActivity main = openMain(USER, PASSWORD);
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_layout);
        // The outer pager opens on page 2, the page holding TwomodelFragment.
        assertEquals(2, pager.getCurrentItem());
        tabs.getTabAt(3).select();
        assertEquals(3, pager.getCurrentItem());
        tabs.getTabAt(2).select();

        // TwomodelFragment's inner tabs switch its own pager: tab 0 is the home page and tab 1 the
        // map.
        View two = twomodel(main).getView();
        TabLayout homeOrMap = (TabLayout) two.findViewById(R.id.tab_layout_change);
        ViewPager inner = (ViewPager) two.findViewById(R.id.view_pager_change);
        assertEquals("南京主页", homeOrMap.getTabAt(0).getText());
        assertEquals("南京地图", homeOrMap.getTabAt(1).getText());
        homeOrMap.getTabAt(1).select();
        assertEquals(1, inner.getCurrentItem());
        homeOrMap.getTabAt(0).select();
        assertEquals(0, inner.getCurrentItem());

        // A screen that starts the main screen again with fragment_choose_id picks the page.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("fragment_choose_id", 0));
        // A fragment_choose_id extra of 0 moves the outer pager to page 0; an extra of 2 brings it
        // back to page 2.
        assertEquals(0, pager.getCurrentItem());
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("fragment_choose_id", 2));
        assertEquals(2, pager.getCurrentItem());

        // The home page is offered the back key first; it leaves it to the activity.
        main.onBackPressed();
        // finishing shows that back closed the activity rather than changing page.
        assertTrue(main.isFinishing());
    }

    @Test
    public void bannerLoopsAndANoticeOpensItsPage() throws Exception {
        MainActivity main = openMain(USER, PASSWORD);
        View home = home(main);
        // The banner's ViewPager is the first child of the lvp_pager container.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.lvp_pager)).getChildAt(0);
        int first = banner.getCurrentItem();
        // Moving the main looper's clock on by three seconds lets one scheduled step run, so the
        // banner moves exactly one page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(first + 1, banner.getCurrentItem());

        final MarqueeView marquee = (MarqueeView) home.findViewById(R.id.marqueeView);
        // The marquee gets children only after the notices answer arrives.
        StubServer.waitFor(() -> marquee.getChildCount() > 0);
        JSONArray notices = ask("report/zcfgQuery.do", "pageNum", "1", "prePageNum", "20");
        // The marquee holds at most the first four notice titles, in answer order. AppCache keeps
        // the same list.
        List<String> titles = field(notices, "title", Math.min(4, notices.size()));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < marquee.getChildCount(); i++) {
            shown.add(((TextView) marquee.getChildAt(i)).getText().toString());
        }
        assertEquals(titles, shown);
        assertEquals(titles, AppCache.getNotice());

        // Child 1 is the second notice. Its page is opened with that notice's id, and the page
        // loads the notice's content through loadDataWithBaseURL.
        marquee.getChildAt(1).performClick();
        Intent open = nextStarted(main);
        assertEquals(GonggaoWebActivity.class.getName(), open.getComponent().getClassName());
        JSONObject notice = notices.getJSONObject(1);
        assertEquals(notice.getString("id"), open.getStringExtra("gonggaoid"));
        GonggaoWebActivity page = Robolectric.buildActivity(GonggaoWebActivity.class, open).setup().get();
        WebView web = (WebView) page.findViewById(R.id.web);
        assertEquals(notice.getString("content"), shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void presaleRowsPageByFiveAndOpenTheProjectDetails() throws Exception {
        MainActivity main = openMain(USER, PASSWORD);
        View home = home(main);
        RecyclerView list = loaded(home, R.id.recyclerView_yz);
        JSONArray rows = presaleRows();
        // The answer ends with a summary row whose y1 is "汇总". That row is not listed, so a 13-row
        // answer means 12 projects, of which 5 show at first.
        int projects = rows.size() - 1;
        assertEquals("汇总", rows.getJSONObject(projects).getString("y1"));
        int shown = Math.min(5, projects);
        assertEquals(shown, list.getAdapter().getItemCount());
        JSONObject first = rows.getJSONObject(0);
        assertEquals(first.getString("y1") + "(" + first.getString("s_wy") + ")", text(row(list, 0), R.id.xmyz_name_xiangmuqx));
        assertEquals(first.getString("gyts"), text(row(list, 0), R.id.xmyz_name_xiangmu_gx));

        // "more" adds five at a time until every project (the summary row aside) is shown.
        View more = home.findViewById(R.id.yz_more);
        View less = home.findViewById(R.id.yz_less);
        assertEquals(projects > 5 ? View.VISIBLE : View.GONE, more.getVisibility());
        // This loop ends only if "more" hides once every project is shown. For 12 projects the
        // count goes 5, then 10, then 12, and "more" is then GONE.
        while (more.getVisibility() == View.VISIBLE) {
            more.performClick();
            shown = Math.min(shown + 5, projects);
            assertEquals(shown, list.getAdapter().getItemCount());
        }
        // "less" goes back to 5, and "more" then gives 10 or all projects if fewer, with the same
        // first row, so paging does not reorder the list.
        if (projects > 5) {
            less.performClick();
            assertEquals(5, list.getAdapter().getItemCount());
            more.performClick();
            assertEquals(Math.min(10, projects), list.getAdapter().getItemCount());
            assertEquals(first.getString("y1") + "(" + first.getString("s_wy") + ")", text(row(list, 0), R.id.xmyz_name_xiangmuqx));
        }

        // A row click opens LopanDetailsAll and passes the row's tgm, qx and bk values.
        row(list, 0).performClick();
        Intent details = nextStarted(main);
        assertEquals(LopanDetailsAll.class.getName(), details.getComponent().getClassName());
        assertEquals(first.getString("y1"), details.getStringExtra("tgm"));
        assertEquals(first.getString("qx"), details.getStringExtra("qx"));
        assertEquals(first.getString("bk"), details.getStringExtra("bk"));
    }

    /** The stand-in's presale rows of the last 30 days in the session's city (the last row sums them). */
    static JSONArray presaleRows() throws Exception {
        // Both the app and this call ask in the session's current city, so after a city switch
        // this returns the new city's rows.
        return ask("stat/statProject.do", "isGQJS", "1", "statDate", daysAgo(30) + "_" + daysAgo(0),
                "dtType", "qx", "qx", "", "wy", "", "ls", "基础配套,商品房,商品配套");
    }

    @Test
    public void aCitySwitchOnTheMapListsEachPresaleProjectOnce() throws Exception {
        MainActivity main = openMain(USER, PASSWORD);
        final RecyclerView list = loaded(home(main), R.id.recyclerView_yz);
        // The city name on the map page opens the city picker. Its row 1 switches the session to
        // city 340100.
        find(twomodel(main).getChildFragmentManager(), DitumapFragment.class).getView().findViewById(R.id.tv_city_name).performClick();
        NewChangePermissionCityActivity picker = Robolectric.buildActivity(NewChangePermissionCityActivity.class, nextStarted(main)).setup().get();
        row((RecyclerView) picker.findViewById(R.id.ch_shi_recylview), 1).performClick();
        assertEquals(Integer.valueOf(340100), AppCache.getCurrentCityId());
        // Asked after the switch, so this is the new city's first project.
        final String first = presaleRows().getJSONObject(0).getString("y1");
        // both answers to the switch's two broadcasts have been shown
        StubServer.waitFor(() -> text(row(list, 0), R.id.xmyz_name_xiangmuqx).startsWith(first) && StubServer.inFlight() == 0);
        // If the two answers were appended to each other instead of replacing the list, the count
        // would go past min(5, projects).
        assertEquals(Math.min(5, presaleRows().size() - 1), list.getAdapter().getItemCount());
    }

    @Test
    public void openingNameOpensDetailsAndBriefOpensDialog() throws Exception {
        MainActivity main = openMain(USER, PASSWORD);
        RecyclerView list = loaded(home(main), R.id.recyclerView_cp);
        // prePageNum 20 asks for one page of up to 20 rows. The list shows every row it gets, with
        // no paging, so the counts match.
        JSONArray rows = ask("moniter/queryOpenDay.do", "cpsj", daysAgo(30) + "_" + daysAgo(0), "dyType", "qx",
                "cplx", "首开,加推,收官", "sorts", "cpsj desc", "pageNum", "1", "prePageNum", "20");
        assertEquals(rows.size(), list.getAdapter().getItemCount());
        JSONObject first = rows.getJSONObject(0);
        View row = row(list, 0);
        // The name cell is a leading space, then tgm, then the cpsj date in brackets. The pattern
        // yyyy-MM-d leaves the day unpadded, so day 5 shows as 5, not 05.
        assertEquals(" " + first.getString("tgm") + "(" + day(first.getLongValue("cpsj"), "yyyy-MM-d") + ")",
                text(row, R.id.xmcp_name_xiangmuqx));
        assertEquals(first.getString("cplx"), text(row, R.id.xmcp_name_xiangmudetails));

        // The first tap on the name opens the project.
        row.findViewById(R.id.xmcp_name_xiangmuqx).performClick();
        Intent details = nextStarted(main);
        assertEquals(LopanDetailsAll.class.getName(), details.getComponent().getClassName());
        assertEquals(first.getString("tgm"), details.getStringExtra("tgm"));
        assertEquals(first.getString("bk"), details.getStringExtra("bk"));

        row.findViewById(R.id.xiangmu_cpjj).performClick();
        Dialog brief = ShadowDialog.getLatestDialog();
        // The dialog shows jb with a newline added after each ";", read as HTML and then as plain
        // text.
        assertEquals(Html.fromHtml(first.getString("jb").replace(";", ";\n")).toString(),
                text(brief.getWindow().getDecorView(), R.id.te_view_update_content));
        brief.findViewById(R.id.bt_view_close).performClick();
        assertFalse(brief.isShowing());
    }

    @Test
    public void latestLandDealsOpenTheParcelAndMoreGoesToTheLandTab() throws Exception {
        MainActivity main = openMain(USER, PASSWORD);
        View home = home(main);
        RecyclerView list = loaded(home, R.id.recyclerView_tp);
        // Traded parcels in the last 30 days, newest ggsj first; the home list shows at most five
        // of them.
        JSONArray rows = ask("landQuery/listQuery.do", "sorts", "ggsj desc", "zt", "已交易",
                "cjsj", daysAgo(30) + "_" + daysAgo(0));
        int shown = Math.min(5, rows.size());
        assertEquals(field(rows, "tdbh", shown), texts(list, R.id.td_guihuaju2zx));
        assertEquals("已交易", text(row(list, 0), R.id.td_statezx));

        // Only the li_tudizx view inside the row opens the parcel, and the row id goes in the
        // Tudi_id extra.
        row(list, 0).findViewById(R.id.li_tudizx).performClick();
        Intent details = nextStarted(main);
        assertEquals(TudiDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(rows.getJSONObject(0).getString("id"), details.getStringExtra("Tudi_id"));

        home.findViewById(R.id.home_tp_more).performClick();
        // "more" under land deals moves the outer pager to page 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void nearbyProjectsAndLandAroundTheCityCentreOpenTheirDetails() throws Exception {
        MainActivity main = openMain(USER, PASSWORD);
        View home = home(main);
        RecyclerView projects = loaded(home, R.id.recyclerView_xm);
        RecyclerView parcels = loaded(home, R.id.recyclerView_td);
        // Without a known position, nearby is measured from the centre of city 320100. Each centre
        // array holds latitude at index 0 and longitude at index 1.
        Double[] centre = AppCache.APP_SUPPORT_CITY_CENTER.get(320100);
        JSONArray projectRows = nearbyProjects(centre[0], centre[1]);
        JSONArray landRows = ask("landQuery/circleQuery.do", "zxlng", "" + centre[1], "zxlat", "" + centre[0],
                "radius", "2500", "terminal", "android_0.1", "prePageNum", "100", "pageNum", "1",
                "ggsj", AppCache.getTimeNowLastYear() + "_", "ydxz", "");
        assertEquals(field(projectRows, "tgm", projectRows.size()), texts(projects, R.id.xm_name_xiangmuqx));
        assertEquals(field(landRows, "tdbh", landRows.size()), texts(parcels, R.id.td_name_xiangmuqx));
        JSONObject project = projectRows.getJSONObject(0);
        // The gx cell joins gyts and cjts with "/".
        assertEquals(project.getString("gyts") + "/" + project.getString("cjts"), text(row(projects, 0), R.id.xm_name_xiangmu_gx));

        row(projects, 0).performClick();
        Intent details = nextStarted(main);
        assertEquals(LopanDetails.class.getName(), details.getComponent().getClassName());
        // A project row passes its whole row as a serialized ToatalwuBean.RowsBean. A parcel row
        // passes the answer's "Id" field, with a capital I, not "id".
        assertEquals(project.getString("tgm"), ((ToatalwuBean.RowsBean) details.getSerializableExtra("RowsBean")).getTgm());
        row(parcels, 0).performClick();
        details = nextStarted(main);
        assertEquals(TudiDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(landRows.getJSONObject(0).getString("Id"), details.getStringExtra("Tudi_id"));

        // "more" goes to the map page.
        home.findViewById(R.id.home_health_more).performClick();
        // Nearby "more" puts the outer pager on page 2 and the inner pager on the map, page 1.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(1, ((ViewPager) twomodel(main).getView().findViewById(R.id.view_pager_change)).getCurrentItem());
    }

    @Test
    public void nearbyFollowsAFixInTheCurrentCity() throws Exception {
        // A position inside the session's city, so nearby is measured from there instead of from
        // the centre.
        locateAt("32.0035", "118.7295", "南京市");
        MainActivity main = openMain(USER, PASSWORD);
        RecyclerView projects = loaded(home(main), R.id.recyclerView_xm);
        JSONArray aroundFix = nearbyProjects(32.0035, 118.7295);
        Double[] centre = AppCache.APP_SUPPORT_CITY_CENTER.get(320100);
        // The two origins must give different first projects; otherwise the next assertion could
        // not tell which origin the list used.
        assertNotEquals(field(nearbyProjects(centre[0], centre[1]), "tgm", 1), field(aroundFix, "tgm", 1));
        assertEquals(field(aroundFix, "tgm", aroundFix.size()), texts(projects, R.id.xm_name_xiangmuqx));
    }

    @Test
    public void statsTabShowsTheCityDataVersionAndFollowsTheCity() throws Exception {
        locateAt("31.82", "117.23", "合肥市");
        MainActivity main = openMain(USER, PASSWORD);
        TextView version = (TextView) main.findViewById(R.id.tl_data_version);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        // The stats tab's version line still names the session's first city, because the located
        // city is not switched to until the user accepts.
        assertEquals("南京市数据最新更新时间:" + StubServer.dataDate("2026-11-30"), version.getText().toString());
        // Matches on the string form of all broadcasts sent so far, so any broadcast whose text
        // contains this action name passes.
        assertTrue(shadowOf(main.getApplication()).getBroadcastIntents().toString().contains("alltalk_update_dingwei"));

        // On the map, relocating in a permitted other city offers to switch to it.
        View two = twomodel(main).getView();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        ((TabLayout) two.findViewById(R.id.tab_layout_change)).getTabAt(1).select();
        // Relocating on the map page opens the offer dialog; btn_add accepts the offer, and idling
        // the main looper runs the queued work before the labels are read.
        two.findViewById(R.id.huanyuan_dingwei).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("合肥主页", ((TabLayout) two.findViewById(R.id.tab_layout_change)).getTabAt(0).getText());
        assertEquals("合肥市数据最新更新时间:" + StubServer.dataDate("2026-12-05"), version.getText().toString());
    }
}
