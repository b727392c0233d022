/*
 * Robolectric tests that log in through openMap, act on the map fragment's views by id, and then
 * check the circle, markers, overlays, toasts and started screens. All of them share one
 * StubServer: it is started once for the class through MapJobsTest and stopped at the end. Screens
 * are closed after each test, so every openMap builds a new fragment. Account 13800000001 reaches
 * the map tools, while 13800000002 is met with the jgs_persiom toast. The relocation test sets the
 * baidu.location.* system properties before it opens the map again.
 */
package com.example.myself.jingangshi;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.model.LatLng;
import com.example.myself.jingangshi.dialog.SelectBankuaiPicPopupWindow;
import com.example.myself.jingangshi.dialog.SelectfujinPopupWindow;
import com.example.myself.jingangshi.mainFragment.DitumapFragment;
import com.example.myself.jingangshi.model.Constants;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.myself.jingangshi.MapJobsTest.NANJING;
import static com.example.myself.jingangshi.MapJobsTest.allWithin;
import static com.example.myself.jingangshi.MapJobsTest.circle;
import static com.example.myself.jingangshi.MapJobsTest.drag;
import static com.example.myself.jingangshi.MapJobsTest.map;
import static com.example.myself.jingangshi.MapJobsTest.markers;
import static com.example.myself.jingangshi.MapJobsTest.near;
import static com.example.myself.jingangshi.MapJobsTest.nearbySheet;
import static com.example.myself.jingangshi.MapJobsTest.next;
import static com.example.myself.jingangshi.MapJobsTest.open;
import static com.example.myself.jingangshi.MapJobsTest.openMap;
import static com.example.myself.jingangshi.MapJobsTest.overlays;
import static com.example.myself.jingangshi.MapJobsTest.returnResult;
import static com.example.myself.jingangshi.MapJobsTest.search;
import static com.example.myself.jingangshi.MapJobsTest.text;
import static com.example.myself.jingangshi.MapJobsTest.view;
import static com.example.myself.jingangshi.MapJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the map jobs rest on: the 500 m move and the radius, the choice of boundary layer,
 * the permission gates for a visitor, the relocate branches, the search result kinds, and failed
 * or empty answers.
 */
@RunWith(RobolectricTestRunner.class)
public class MapRulesTest {

    /**
     * Reuses MapJobsTest's start so both classes bring the server up the same way; the matching
     * stop below calls StubServer directly.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        MapJobsTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /**
     * Without this, screens from one test stay alive into the next test's openMap.
     */
    @After
    public void closeScreens() {
        MapJobsTest.closeAll();
    }

    @Test
    public void movesUnder500mKeepTheDataAndTheRadiusBoundsTheReload() throws Exception {
        final DitumapFragment df = openMap("13800000001", "jgs123456");
        // 0.01° of latitude is about 1112 m
        assertEquals(1112, df.getDistance(NANJING, new LatLng(NANJING.latitude + 0.01, NANJING.longitude)), 1);
        // The sheet is taken before the drag so its qy_center text can be read after it.
        View sheet = nearbySheet(df);
        // 0.003° north is about 1112 × 0.3 ≈ 334 m, under the 500 m threshold, so no reload is
        // expected: qy_center stays empty and the circle keeps its NANJING centre.
        drag(df, new LatLng(NANJING.latitude + 0.003, NANJING.longitude));
        assertEquals("", text(sheet, R.id.qy_center));
        assertTrue(near(NANJING, circle(df).getCenter()));
        ((SeekBar) view(df, R.id.seekBar)).setProgress(4000);
        // setProgress alone does not call onStopTrackingTouch on Android, so the shadow's listener
        // is called by hand to start the reload at radius 4000.
        SeekBar bar = (SeekBar) view(df, R.id.seekBar);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // projects between 2500 m and 4000 m away (江宁) come with the wider circle
        waitFor(() -> allWithin(df, 2, NANJING, 4000) && !allWithin(df, 2, NANJING, 2500));
        // a second short drag the same way leaves the last reload's centre by 667 m
        final LatLng further = new LatLng(NANJING.latitude + 0.006, NANJING.longitude);
        // The first drag caused no reload, so the circle is still at NANJING; this point is 0.006
        // × 1112 ≈ 667 m from it, over 500 m, so the circle must move here.
        drag(df, further);
        waitFor(() -> near(further, circle(df).getCenter()));
    }

    @Test
    public void theLayerPopupOffersTheCityLayersAndDrawsTheChosenOne() throws Exception {
        final DitumapFragment df = openMap("13800000001", "jgs123456");
        // The layer button starts the popup as an activity, so next returns its intent and open
        // builds it.
        view(df, R.id.lin_ditu_tuceng).performClick();
        Intent toLayers = next(df.getActivity());
        SelectBankuaiPicPopupWindow popup = open(SelectBankuaiPicPopupWindow.class, toLayers);
        // All four layer choices must be visible for this account.
        for (int id : new int[]{R.id.place_qu, R.id.place_bk, R.id.place_wbk, R.id.place_wu}) {
            assertEquals(View.VISIBLE, popup.findViewById(id).getVisibility());
        }
        // Picking the board layer should draw one Polygon per board.
        popup.findViewById(R.id.place_bk).performClick();
        // the 5 boards of Nanjing in the bundled database
        assertEquals(5, overlays(df, Polygon.class).size());
        // A new popup is built from the same intent, because the previous one closed when a layer
        // was chosen.
        popup = open(SelectBankuaiPicPopupWindow.class, toLayers);
        popup.findViewById(R.id.place_wu).performClick();
        assertTrue(popup.isFinishing());
        // place_wu clears every polygon, but the project reload within the default 2500 m radius
        // still runs.
        assertEquals(0, overlays(df, Polygon.class).size());
        waitFor(() -> allWithin(df, 2, NANJING, 2500));
    }

    @Test
    public void aVisitorIsStoppedAtTheGatedMapTools() throws Exception {
        // Logs in with the visitor account, whose gated tools are checked below.
        final DitumapFragment df = openMap("13800000002", "guest123");
        String denied = RuntimeEnvironment.getApplication().getString(R.string.jgs_persiom);
        // Each gated tool must start no screen, show the denial toast and leave a dialog up.
        for (int id : new int[]{R.id.tv_search, R.id.lin_ditu_style, R.id.lin_ditu_tuceng, R.id.huanyuan_dingwei}) {
            // Reset inside the loop so each tool's own toast is checked, not a leftover one.
            ShadowToast.reset();
            view(df, id).performClick();
            assertNull(next(df.getActivity()));
            assertEquals(denied, ShadowToast.getTextOfLatestToast());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
        ShadowToast.reset();
        ((SeekBar) view(df, R.id.seekBar)).setProgress(1000);
        assertEquals(denied, ShadowToast.getTextOfLatestToast());
        assertEquals(2500, circle(df).getRadius(), 0);
        ShadowToast.reset();
        view(df, R.id.jin_5nian).performClick();
        assertEquals(denied, ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertTrue(markers(df, 1).isEmpty());
        View sheet = nearbySheet(df);
        ShadowToast.reset();
        // The peitao button in the nearby sheet is gated like the toolbar tools.
        sheet.findViewById(R.id.dialog_peitao).performClick();
        assertEquals(denied, ShadowToast.getTextOfLatestToast());
        // the nearby filter has no gate
        view(df, R.id.lin_ditu_fujin).performClick();
        assertEquals(SelectfujinPopupWindow.class.getName(), next(df.getActivity()).getComponent().getClassName());
    }

    @Test
    public void relocateRecentresInTheSameCityAndRefusesAnUnpermittedOne() throws Exception {
        // No baidu.location property has been set yet in this test, so relocating only toasts.
        DitumapFragment df = openMap("13800000001", "jgs123456");
        view(df, R.id.huanyuan_dingwei).performClick();
        assertEquals("定位未开启", ShadowToast.getTextOfLatestToast());
        // Closed before the location properties change and the map is opened again.
        MapJobsTest.closeAll();

        System.setProperty("baidu.location.lat", "31.3200");
        System.setProperty("baidu.location.lng", "120.6200");
        System.setProperty("baidu.location.city", "苏州");
        df = openMap("13800000001", "jgs123456");
        // Waits until the GPS bean is usable, so the click takes the located branch and not the
        // not-enabled one.
        waitFor(() -> AppCache.selfGPSBean.isCanUse());
        view(df, R.id.huanyuan_dingwei).performClick();
        // A location in a city outside the account's permissions is refused, and the current city
        // stays 320100.
        assertEquals("定位的城市无权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(320100), AppCache.getCurrentCityId());
        MapJobsTest.closeAll();

        // The same coordinates as the properties below, so the map target and the loaded markers
        // can be checked against them.
        final LatLng fix = new LatLng(32.0600, 118.7900);
        System.setProperty("baidu.location.lat", "32.0600");
        System.setProperty("baidu.location.lng", "118.7900");
        System.setProperty("baidu.location.city", "南京市");
        final DitumapFragment same = openMap("13800000001", "jgs123456");
        waitFor(() -> AppCache.selfGPSBean.isCanUse());
        view(same, R.id.huanyuan_dingwei).performClick();
        // In the permitted city the map recentres on the reported location and reloads kind-2
        // markers within 2500 m.
        waitFor(() -> near(fix, map(same).getMapStatus().target) && allWithin(same, 2, fix, 2500));
    }

    @Test
    public void aPickedProjectOrParcelRecentresAndReloadsItsKind() throws Exception {
        final DitumapFragment df = openMap("13800000001", "jgs123456");
        // search returns the picked result for the query and label, and returnResult hands it back
        // to the fragment as if it came from the search screen.
        returnResult(df, search(df, "秦淮雅苑", "项目:秦淮雅苑"));
        final LatLng project = new LatLng(32.056036, 118.767674);
        // A project pick recentres on the project and reloads kind-2 markers around it.
        waitFor(() -> near(project, map(df).getMapStatus().target) && allWithin(df, 2, project, 2500));
        returnResult(df, search(df, "长乐路以南", "土地:宁国土储（2025）28号"));
        final LatLng parcel = new LatLng(32.056636, 118.768274);
        // A parcel pick, 0.0006° away from the project, reloads kind-1 markers instead.
        waitFor(() -> near(parcel, map(df).getMapStatus().target) && allWithin(df, 1, parcel, 2500));
    }

    @Test
    public void anEmptyOrFailedAnswerLeavesTheMapUsable() throws Exception {
        final DitumapFragment df = openMap("13800000001", "jgs123456");
        final View sheet = nearbySheet(df);
        // nothing is on the stand-in 20 km north
        final LatLng empty = new LatLng(32.25, 118.778074408);
        drag(df, empty);
        // An empty answer must still set both counts to zero, not leave the old values.
        waitFor(() -> "0个".equals(text(sheet, R.id.qy_xmnum)) && "0宗".equals(text(sheet, R.id.qy_dknum)));
        assertTrue(near(empty, circle(df).getCenter()));
        // Stops the server so the next reload fails at the network level.
        StubServer.stop();
        try {
            ShadowToast.reset();
            drag(df, NANJING);
            waitFor(() -> Constants.NET_WORK_ERROR.equals(ShadowToast.getTextOfLatestToast()));
            // After the failure the count stays at the last answer's zero while the circle still
            // moves, and no kind-2 markers are drawn.
            assertEquals("0个", text(sheet, R.id.qy_xmnum));
            assertTrue(near(NANJING, circle(df).getCenter()));
            assertTrue(markers(df, 2).isEmpty());
        } finally {
            // Restarted in finally so later tests and the class-level stop find a running server.
            MapJobsTest.startServer();
        }
    }
}
