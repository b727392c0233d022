/*
 * Opens each project-details screen from the place it is reached: the project list, the home
 * nearby list, the map's project window and the home presale list. It also reaches the three
 * land-details screens through chains of sibling parcels. Each screen's fields, lists and chart
 * are checked against the row or intent that opened it. Screens are built by Robolectric from the
 * intent the previous screen started, and open asserts that this intent names the expected class
 * before building. Because details fill in after the server answers, tests wait through
 * StubServer.waitFor or filled before reading. One server runs for the whole class, and the list
 * helpers come from ListJobsTest.
 */
package com.example.myself.jingangshi;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.example.myself.jingangshi.ditu.LopanDetails;
import com.example.myself.jingangshi.ditu.LopanDetailsAll;
import com.example.myself.jingangshi.ditu.LopanDetailsThree;
import com.example.myself.jingangshi.ditu.LopanDetailstwo;
import com.example.myself.jingangshi.mainFragment.DitumapFragment;
import com.example.myself.jingangshi.mainFragment.LandListFragment;
import com.example.myself.jingangshi.mainFragment.ListFragment;
import com.example.myself.jingangshi.mainFragment.ProListFragment;
import com.example.myself.jingangshi.model.TudiBean;
import com.example.myself.jingangshi.model.XiangmuBean;
import com.example.myself.jingangshi.tudi.TudiDetailsActivity;
import com.example.myself.jingangshi.tudi.TudiDetailsActivityth;
import com.example.myself.jingangshi.tudi.TudiDetailsActivitytw;
import com.example.myself.jingangshi.tuisong.JrtpActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.example.myself.jingangshi.ListJobsTest.PASSWORD;
import static com.example.myself.jingangshi.ListJobsTest.USER;
import static com.example.myself.jingangshi.ListJobsTest.fragment;
import static com.example.myself.jingangshi.ListJobsTest.list;
import static com.example.myself.jingangshi.ListJobsTest.openMain;
import static com.example.myself.jingangshi.ListJobsTest.reload;
import static com.example.myself.jingangshi.ListJobsTest.rows;
import static com.example.myself.jingangshi.ListJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The four project details, each from where it opens, the three land details and the 6-month
 * supply / deal chart.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static int items(Activity a, int id) {
        // This counts the adapter's items, not laid-out children, so rows off screen are counted
        // too.
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    static <A extends Activity> A open(Class<A> type, Intent intent) {
        // A wrong screen being started fails here, with both class names, rather than later as a
        // missing view.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume, so its views exist when this
        // returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the container shows rows (they follow the detail answer). */
    static ViewGroup filled(Activity a, int id) throws Exception {
        final ViewGroup group = (ViewGroup) a.findViewById(id);
        StubServer.waitFor(() -> group.getChildCount() > 0);
        return group;
    }

    /** Lets the chart page finish loading, as the WebView would, and returns the script it ran. */
    static String chart(final WebView web) throws Exception {
        // Robolectric's WebView only records the URL it was asked to load, so the registered
        // client's onPageFinished is called here by hand once the chart page has been requested.
        StubServer.waitFor(() -> "file:///android_asset/echart2.html".equals(shadowOf(web).getLastLoadedUrl()));
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // Only the most recent script is returned, so calling this again after a tap yields the
        // redrawn chart.
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    /** The first project row of the project list, and the details it opens. */
    static LopanDetailstwo projectFromList(MainActivity main) throws Exception {
        final ProListFragment pro = fragment(main, ProListFragment.class);
        StubServer.waitFor(() -> !rows(pro).isEmpty());
        // Only the first laid-out row is tapped, after the rows have arrived.
        list(pro).getChildAt(0).findViewById(R.id.re_zhoubian).performClick();
        return open(LopanDetailstwo.class, shadowOf(main).getNextStartedActivity());
    }

    /** Land details of the parcel found by its number in the land list. */
    static TudiDetailsActivity parcelFromList(String tdbh) throws Exception {
        MainActivity main = openMain(USER, PASSWORD, 1);
        final LandListFragment land = fragment(main, LandListFragment.class);
        StubServer.waitFor(() -> !rows(land).isEmpty());
        // The number is typed and the filter tapped. The first row is then checked to be that
        // parcel before it is opened, so a different parcel cannot be mistaken for it.
        type(land, tdbh);
        reload(land, () -> land.getView().findViewById(R.id.tv_choose).performClick());
        assertEquals(tdbh, ((TudiBean.RowsBean) rows(land).get(0)).getTdbh());
        list(land).getChildAt(0).findViewById(R.id.li_tudi).performClick();
        return open(TudiDetailsActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** Taps the first sibling parcel of a land details screen; the screen closes. */
    static Intent sibling(Activity a, int siblings) throws Exception {
        // Only the first sibling is tapped, after the container fills. The details screen must
        // finish, and the intent it started is returned for the next open.
        filled(a, siblings).getChildAt(0).findViewById(R.id.item_tudi_ln).performClick();
        assertTrue(a.isFinishing());
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void projectDetailsFromTheProjectList() throws Exception {
        MainActivity main = openMain(USER, PASSWORD, 0);
        // The clicked row's bean supplies every expected value below.
        XiangmuBean.RowsBean row = (XiangmuBean.RowsBean) rows(fragment(main, ProListFragment.class)).get(0);
        LopanDetailstwo d = projectFromList(main);
        assertEquals("推广名:     " + row.getTgm(), text(d, R.id.x_tuiguang_tw));
        assertEquals("所属区域:     " + row.getQx(), text(d, R.id.x_suoshuqy_tw));

        View parcel = filled(d, R.id.dt_tdxx_tw).getChildAt(0);
        // The company line starts as just its label, so the wait lasts until some text follows the
        // label.
        StubServer.waitFor(() -> text(parcel, R.id.dt_ndqy).length() > "拿地企业: ".length());
        filled(d, R.id.dt_xunhuan_tw);
        // Supply uses a thousands separator before 套, while deals are shown as the plain number.
        assertEquals(new DecimalFormat("#,##0").format(row.getGyts()) + "套", text(d, R.id.xs_gongyintaoshu_tw));
        assertEquals(row.getCjts() + "套", text(d, R.id.xs_chengjiaotaoshu_tw));
        int companies = items(d, R.id.recyclerView_qiye_tw);
        // There must be at least one company, and the first company's name must appear within the
        // row's qy text. That text is also the failure message.
        assertTrue(row.getQy(), companies > 0 && row.getQy().contains(text(((RecyclerView) d.findViewById(R.id.recyclerView_qiye_tw)).getChildAt(0), R.id.qy_name)));
        // One company expects the first wording; more than one expects the second.
        assertEquals(companies == 1 ? "独立开发" : "股权开发", text(d, R.id.qiye_fangshi_tw).trim());
        assertTrue(items(d, R.id.recyclerView_huxing_tw) > 0);
        assertTrue(items(d, R.id.recyclerView_kaipan_tw) > 0);
        assertTrue(items(d, R.id.recyclerView_yuzhen_tw) > 0);

        // The tab hides the first unit list and fills the second one, whose first row is read.
        d.findViewById(R.id.fxms_tab_tw).performClick();
        assertEquals(View.GONE, d.findViewById(R.id.dt_xunhuan_tw).getVisibility());
        assertEquals("房型:", text(filled(d, R.id.dt_xunhuan2_tw).getChildAt(0), R.id.dt_type));
        // This tab swaps quhua_one_tw for quhua_one2_tw, which shows an area with the filing note.
        d.findViewById(R.id.quhuan_tab_6_tw).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.quhua_one2_tw).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.quhua_one_tw).getVisibility());
        assertTrue(text(d, R.id.pjqh_mianji2_tw).contains("㎡(备案口径)"));

        // Tapping the parcel's button starts land details, with Tudi_id given as digits.
        parcel.findViewById(R.id.chankantudi).performClick();
        Intent toLand = shadowOf(d).getNextStartedActivity();
        assertEquals(TudiDetailsActivity.class.getName(), toLand.getComponent().getClassName());
        assertTrue(toLand.getStringExtra("Tudi_id").matches("\\d+"));
    }

    @Test
    public void projectDetailsFromTheHomeNearbyList() throws Exception {
        MainActivity main = openMain(USER, PASSWORD, 2);
        final RecyclerView nearby = (RecyclerView) fragment(main, ListFragment.class).getView().findViewById(R.id.recyclerView_xm);
        StubServer.waitFor(() -> nearby.getChildCount() > 0);
        // The nearby row shows the name with padding, so it is trimmed before comparing with the
        // details label.
        String name = text(nearby.getChildAt(0), R.id.xm_name_xiangmuqx).trim();
        nearby.getChildAt(0).performClick();
        LopanDetails d = open(LopanDetails.class, shadowOf(main).getNextStartedActivity());
        assertEquals("推广名:     " + name, text(d, R.id.x_tuiguang));
        filled(d, R.id.dt_xunhuan);
        assertTrue(text(d, R.id.xs_gongyintaoshu_ld).matches("[\\d,]+套"));
        assertTrue(items(d, R.id.recyclerView_qiye) > 0);
        assertTrue(filled(d, R.id.dt_tdxx).getChildCount() > 0);
    }

    @Test
    public void projectDetailsFromTheMapProjectWindow() throws Exception {
        MainActivity main = openMain(USER, PASSWORD, 0);
        final ProListFragment pro = fragment(main, ProListFragment.class);
        StubServer.waitFor(() -> !rows(pro).isEmpty());
        XiangmuBean.RowsBean row = (XiangmuBean.RowsBean) rows(pro).get(0);
        // Tapping show_ditu makes the map fragment show this project's info window, which is read
        // straight from mBaiduMap.
        list(pro).getChildAt(0).findViewById(R.id.show_ditu).performClick();
        // The project list posts event 15: the map shows the project's window.
        BaiduMap map = fragment(main, DitumapFragment.class).mBaiduMap;
        View window = map.getInfoWindow().getView();
        assertTrue(text(window, R.id.total_zhoubian).startsWith(row.getTgm()));
        window.findViewById(R.id.see_details).performClick();
        LopanDetailsThree d = open(LopanDetailsThree.class, shadowOf(main).getNextStartedActivity());
        assertEquals("推广名:     " + row.getTgm(), text(d, R.id.x_tuiguang_th));
        filled(d, R.id.dt_xunhuan_th);
        assertEquals(new DecimalFormat("#,##0").format(row.getGyts()) + "套", text(d, R.id.xs_gongyintaoshu3_th));
        assertTrue(items(d, R.id.recyclerView_qiye_th) > 0);
    }

    @Test
    public void projectDetailsFromTheHomePresaleList() throws Exception {
        MainActivity main = openMain(USER, PASSWORD, 2);
        final RecyclerView presale = (RecyclerView) fragment(main, ListFragment.class).getView().findViewById(R.id.recyclerView_yz);
        StubServer.waitFor(() -> presale.getChildCount() > 0);
        presale.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        LopanDetailsAll d = open(LopanDetailsAll.class, intent);
        // The presale details take their name and board from the tgm and bk extras; note the
        // different spacing after each label.
        assertEquals("推广名:     " + intent.getStringExtra("tgm"), text(d, R.id.x_tuiguang_all));
        assertEquals("板块:      " + intent.getStringExtra("bk"), text(d, R.id.x_bankuai_all));
        filled(d, R.id.dt_xunhuan_all);
        assertTrue(text(d, R.id.xs_gongyintaoshu3_all).matches("[\\d,]+套"));
        assertTrue(items(d, R.id.recyclerView_yuzhen_all) > 0);
    }

    @Test
    public void landDetailsFromTheLandList() throws Exception {
        // The -2 parcel lists its parent number as its first sibling.
        TudiDetailsActivity d = parcelFromList("NO.2026G14-2");
        View sibling = filled(d, R.id.tdx_tp).getChildAt(0);
        assertEquals("NO.2026G14-2", text(d, R.id.tdx_tdbh));
        assertEquals("宁国土储（2026）14号", text(d, R.id.tdx_ggbm));
        assertEquals("已交易", text(d, R.id.tdx_jyzt));
        assertEquals("NO.2026G14", text(sibling, R.id.tdx_it_tdbh));

        d.findViewById(R.id.hb_show).performClick();
        Intent poster = shadowOf(d).getNextStartedActivity();
        assertEquals(JrtpActivity.class.getName(), poster.getComponent().getClassName());
        // The poster intent's jo text opens with the details' own Tudi_id as landId, followed by a
        // msgId.
        assertTrue(poster.getStringExtra("jo").startsWith("{landId:" + d.getIntent().getStringExtra("Tudi_id") + ";msgId:'"));

        d.findViewById(R.id.ditu_show).performClick();
        Intent toMap = shadowOf(d).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMap.getComponent().getClassName());
        // The map button starts MainActivity with 2 as fragment_choose_id and closes the details
        // screen.
        assertEquals(2, toMap.getIntExtra("fragment_choose_id", 0));
        assertTrue(d.isFinishing());
    }

    @Test
    public void siblingParcelFromLandDetails() throws Exception {
        // Opened from the parent parcel, the first sibling leads to the -2 parcel on the second
        // details screen.
        TudiDetailsActivitytw d = open(TudiDetailsActivitytw.class, sibling(parcelFromList("NO.2026G14"), R.id.tdx_tp));
        filled(d, R.id.tdx_tptw);
        assertEquals("NO.2026G14-2", text(d, R.id.tdx_tdbhtw));
        assertEquals("商办", text(d, R.id.tdx_ydxztw));
        assertTrue(text(d, R.id.tdx_zcmjtw).matches("[\\d.]+㎡"));
    }

    @Test
    public void siblingOfTheSiblingParcel() throws Exception {
        // The chain runs -2, then its parent, then back to -2 on the third screen, whose first
        // sibling is again the parent.
        Intent second = sibling(parcelFromList("NO.2026G14-2"), R.id.tdx_tp);
        Intent third = sibling(open(TudiDetailsActivitytw.class, second), R.id.tdx_tptw);
        TudiDetailsActivityth d = open(TudiDetailsActivityth.class, third);
        filled(d, R.id.tdx_tpth);
        assertEquals("NO.2026G14-2", text(d, R.id.tdx_tdbhth));
        assertEquals("宁国土储（2026）14号", text(d, R.id.tdx_ggbmth));
        assertTrue(text(d, R.id.tdx_zcmjth).matches("[\\d.]+㎡"));
        assertEquals("NO.2026G14", text(((ViewGroup) d.findViewById(R.id.tdx_tpth)).getChildAt(0), R.id.tdx_it_tdbh));
    }

    @Test
    public void chartDrawsTheLastSixMonthsOfSupplyAndDeals() throws Exception {
        LopanDetailstwo d = projectFromList(openMain(USER, PASSWORD, 0));
        WebView web = (WebView) d.findViewById(R.id.web_tw);
        // The whole script must be one draw call. Group 1 is the month axis, groups 2 and 3 are
        // the two area series, and group 4 is the price series.
        Matcher m = Pattern.compile("draw\\('供应面积','成交面积','成交均价',\\[(.*?)\\],\\[(.*?)\\],\\[(.*?)\\],"
                + "'单位：m²','单位：元/m²',\\[(.*?)\\]\\)").matcher(chart(web));
        assertTrue(m.matches());
        String[] months = m.group(1).split(",");
        // From six months back to the month of Nanjing's latest data, both included.
        YearMonth latest = YearMonth.from(LocalDate.parse(StubServer.dataDate("2026-11-30")));
        // The count runs from six months before now to the month of the latest data, both ends
        // included. If the latest data falls in the current month, that gives 6 + 1 = 7 labels.
        assertEquals(ChronoUnit.MONTHS.between(YearMonth.now().minusMonths(6), latest) + 1, months.length);
        for (int i = 1; i < months.length; i++) {
            // The labels must compare as strictly increasing text, so no month repeats or goes
            // backwards.
            assertTrue(months[i - 1] + " " + months[i], months[i - 1].compareTo(months[i]) < 0);
        }
        for (int g = 2; g <= 4; g++) {
            // Each of the three series has exactly one value per month.
            assertEquals(months.length, m.group(g).split(",").length);
        }
        // This compares against one exact text of six zeros, so the deal-area series must not be
        // all zeros in that form.
        assertNotEquals("0, 0, 0, 0, 0, 0", m.group(3));

        d.findViewById(R.id.ts_biao_tw).performClick();
        String units = chart(web);
        // After the switch to counts, the month axis must match the one captured before.
        assertTrue(units, units.startsWith("draw('供应套数','成交套数','成交均价',[" + m.group(1) + "],"));
    }
}
