/*
 * Checks the conditions the home page's lists depend on, with the same class setup, location reset
 * and teardown as HomeJobsTest, whose static helpers and accounts it reuses. One test covers a
 * position outside the cities with a known centre, one a position with nothing nearby, one the
 * visitor account's masked figures and refused ranking, and one requests that cannot reach any
 * server. Each test keeps its controller in the field so closeMain destroys the activity
 * afterwards.
 */
package com.example.myself.jingangshi;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.example.myself.jingangshi.level.PermissionCenter;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.SelfGPSBean;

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

import static com.example.myself.jingangshi.HomeJobsTest.field;
import static com.example.myself.jingangshi.HomeJobsTest.home;
import static com.example.myself.jingangshi.HomeJobsTest.loaded;
import static com.example.myself.jingangshi.HomeJobsTest.locateAt;
import static com.example.myself.jingangshi.HomeJobsTest.nearbyProjects;
import static com.example.myself.jingangshi.HomeJobsTest.row;
import static com.example.myself.jingangshi.HomeJobsTest.text;
import static com.example.myself.jingangshi.HomeJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the home jobs rest on: where "nearby" is measured from, the visitor's masks and gates,
 * an empty answer and a failed request.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    /**
     * StubServer is started once for this class, the same way HomeJobsTest does for its own.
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

    @Before
    public void noFix() {
        // Clears the location properties and the static position so no position carries over from
        // another test or class.
        locateAt(null, null, null);
        AppCache.selfGPSBean = new SelfGPSBean();
    }

    @After
    public void closeMain() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        noFix();
    }

    @Test
    public void aFixOutsideTheSupportedCitiesKeepsNearbyOnTheCityCentreAndIsNotAnnounced() throws Exception {
        // A position whose city has no entry among the supported centres. Nearby stays on the
        // centre of city 320100, the position is marked unusable, and no location broadcast is
        // sent.
        locateAt("31.2304", "121.4737", "上海市");
        controller = HomeJobsTest.login(HomeJobsTest.USER, HomeJobsTest.PASSWORD);
        RecyclerView projects = loaded(home(controller.get()), R.id.recyclerView_xm);
        Double[] centre = AppCache.APP_SUPPORT_CITY_CENTER.get(320100);
        JSONArray rows = nearbyProjects(centre[0], centre[1]);
        assertEquals(field(rows, "tgm", rows.size()), texts(projects, R.id.xm_name_xiangmuqx));
        assertFalse(AppCache.selfGPSBean.isCanUse());
        assertFalse(shadowOf(controller.get().getApplication()).getBroadcastIntents().toString().contains("alltalk_update_dingwei"));
    }

    @Test
    public void nothingNearbyHidesBothSectionsAndSaysSo() throws Exception {
        // A position in the session's city where both nearby answers are empty. The condition
        // waits for both sections to be hidden, since their lists never fill.
        locateAt("32.25", "118.95", "南京市");
        controller = HomeJobsTest.login(HomeJobsTest.USER, HomeJobsTest.PASSWORD);
        final View home = home(controller.get());
        StubServer.waitFor(() -> home.findViewById(R.id.zhu_xm_ln).getVisibility() == View.GONE
                && home.findViewById(R.id.zhu_td_ln).getVisibility() == View.GONE);
        assertTrue(ShadowToast.showedToast("附近暂无项目"));
        assertTrue(ShadowToast.showedToast("附近暂无土地项目"));
    }

    @Test
    public void aVisitorSeesNearbyFiguresMaskedAndIsRefusedTheRankings() throws Exception {
        controller = HomeJobsTest.login(HomeJobsTest.VISITOR, HomeJobsTest.VISITOR_PASSWORD);
        View home = home(controller.get());
        RecyclerView projects = loaded(home, R.id.recyclerView_xm);
        RecyclerView parcels = loaded(home, R.id.recyclerView_td);
        // For the visitor account, PermissionCenter.ZHE_ZHAO replaces the nearby figures. Only
        // parcels whose status reads "已交易" are checked, and their price keeps its unit after the
        // mask.
        assertEquals(PermissionCenter.ZHE_ZHAO, text(row(projects, 0), R.id.xm_name_xiangmu_gx));
        assertEquals(PermissionCenter.ZHE_ZHAO, text(row(projects, 0), R.id.xm_name_xiangmuprice));
        for (int i = 0; i < parcels.getAdapter().getItemCount(); i++) {
            if ("已交易".equals(text(row(parcels, i), R.id.td_zt))) {
                assertEquals(PermissionCenter.ZHE_ZHAO + "元/㎡", text(row(parcels, i), R.id.td_name_xiangmuprice));
            }
        }

        // The ranking action is refused: no activity starts, and a toast shows the jgs_persiom
        // string.
        home.findViewById(R.id.action_ydbd).performClick();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertEquals(controller.get().getString(R.string.jgs_persiom), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRequestsLeaveTheHomeListsEmpty() throws Exception {
        // The login runs first, while BASE_URL still reaches StubServer, so only the main screen's
        // own requests go to the unreachable address.
        Intent toMain = HomeJobsTest.loginIntent(HomeJobsTest.USER, HomeJobsTest.PASSWORD);
        // Every later request the app builds from BASE_URL goes to this local address instead of
        // StubServer.
        Constants.BASE_URL = "http://127.0.0.1:9/";
        controller = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        // Waits until no request is in flight, so every failed request has returned before the
        // lists are checked.
        StubServer.waitFor(() -> StubServer.inFlight() == 0);
        View home = home(controller.get());
        for (int id : new int[]{R.id.recyclerView_xm, R.id.recyclerView_td, R.id.recyclerView_tp, R.id.recyclerView_cp, R.id.recyclerView_yz}) {
            assertEquals(0, ((RecyclerView) home.findViewById(id)).getAdapter().getItemCount());
        }
        // With no notices answer, the marquee gets no children.
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.marqueeView)).getChildCount());
    }
}
