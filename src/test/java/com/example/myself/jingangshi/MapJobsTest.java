/*
 * Drives the map page of the home tab end to end under Robolectric: each test logs in through
 * MainActivity, selects the map tab, and then checks what DitumapFragment handed the Baidu map
 * (overlays, map status, info windows) and what its dialogs show once StubServer's answers have
 * landed. The helpers share static state. `opened` collects every ActivityController so that
 * closeAll can end them after each test. `searchRequest` carries the search screen's intent from
 * search() to returnResult(), so those two must be called in that order. Markers are told apart by
 * the "dituListenter" int in their extra Bundle, and most checks wait on a condition through
 * StubServer.waitFor rather than asserting at once.
 */
package com.example.myself.jingangshi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.model.LatLng;
import com.example.myself.jingangshi.ditu.LopanDetails;
import com.example.myself.jingangshi.ditu.LopanDetailstwo;
import com.example.myself.jingangshi.ditu.NewSearchMessageActivity;
import com.example.myself.jingangshi.adapter.XiangmuDetailsAdapter;
import com.example.myself.jingangshi.dialog.SelectBankuaiPicPopupWindow;
import com.example.myself.jingangshi.dialog.SelectPicPopupWindow;
import com.example.myself.jingangshi.dialog.SelectfujinPopupWindow;
import com.example.myself.jingangshi.mainFragment.DitumapFragment;
import com.example.myself.jingangshi.mainFragment.LandListFragment;
import com.example.myself.jingangshi.mainFragment.ProListFragment;
import com.example.myself.jingangshi.me.NewChangePermissionCityActivity;
import com.example.myself.jingangshi.model.SelfGPSBean;
import com.example.myself.jingangshi.model.ToatalwuBean;
import com.example.myself.jingangshi.model.TotalfujinBean;
import com.example.myself.jingangshi.model.TudiBean;
import com.example.myself.jingangshi.model.XiangmuBean;
import com.example.myself.jingangshi.tudi.TudiDetailsActivity;
import com.example.myself.jingangshi.utils.GPSUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import static com.example.myself.jingangshi.HomeJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map page of the home tab and "show on map" from the project list, run as
 * the user runs them: login, main screen, map page, on the backend's stand-in and the Baidu
 * stand-ins, reading back what the map was given and what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {
    /** Nanjing's centre (AppCache.APP_SUPPORT_CITY_CENTER), where the map opens. */
    static final LatLng NANJING = new LatLng(32.0572355018, 118.778074408);
    /**
     * Centre of the second city; the city-switch test looks for project markers within 2500 m of
     * it.
     */
    static final LatLng HEFEI = new LatLng(31.8669422607, 117.282699092);

    /**
     * Static and shared by every test in the class, so closeAll must clear it after each test;
     * otherwise controllers from earlier tests would be paused and destroyed again.
     */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the whole class and must come before the two lines below, which copy
        // jingangshi.base_url. System.setProperty throws NullPointerException if that property is
        // unset.
        StubServer.start();
        // The Baidu web services are answered by the stand-in too (ProjectApp reads these).
        System.setProperty("jingangshi.baidu_api_url", System.getProperty("jingangshi.base_url"));
        System.setProperty("jingangshi.baidu_map_url", System.getProperty("jingangshi.base_url"));
    }

    @AfterClass
    public static void stopServer() {
        // Runs once, after the last test of the class.
        StubServer.stop();
    }

    @After
    public void closeScreens() {
        // Runs after every test, so each test starts with no screens open and no location set.
        closeAll();
    }

    /**
     * Once the answers on their way have arrived, the screens are closed (their EventBus
     * subscribers leave) and the device position is reset.
     */
    static void closeAll() {
        try {
            // Idling the main looper can run callbacks that send new requests. The loop therefore
            // repeats until nothing is in flight even after an idle, not just before one.
            do {
                StubServer.waitFor(() -> StubServer.inFlight() == 0);
                shadowOf(Looper.getMainLooper()).idle();
            } while (StubServer.inFlight() > 0);
        } catch (Exception e) {
            // Wraps the checked exception so that the @After method can fail the test without
            // declaring throws.
            throw new AssertionError(e);
        }
        for (ActivityController<?> c : opened) {
            // setup() left each activity resumed, so it is taken down in lifecycle order: pause,
            // then stop, then destroy.
            c.pause().stop().destroy();
        }
        opened.clear();
        // Undoes the device position that a relocating test sets, so later tests do not start with
        // that fix.
        System.clearProperty("baidu.location.lat");
        System.clearProperty("baidu.location.lng");
        System.clearProperty("baidu.location.city");
        // Both cached position holders are reset as well, since they would otherwise carry one
        // test's fix into the next login.
        AppCache.selfGPSBean = new SelfGPSBean();
        GPSUtils.getInstance().setmDinweiData(null);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume. The controller is kept so
        // that closeAll can end it.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    static MainActivity login(String mobile, String password) throws Exception {
        // The login itself comes from the intent that HomeJobsTest.loginIntent builds;
        // MainActivity acts on it as it starts.
        return open(MainActivity.class, HomeJobsTest.loginIntent(mobile, password));
    }

    /** Logs in and shows the map page of the home tab once its first projects are drawn. */
    static DitumapFragment openMap(String mobile, String password) throws Exception {
        MainActivity main = login(mobile, password);
        ((TabLayout) main.findViewById(R.id.tab_layout_change)).getTabAt(1).select();
        // The map fragment may sit in a child fragment manager, so find() searches nested managers
        // rather than the top level alone.
        final DitumapFragment df = find(main.getSupportFragmentManager());
        // Returns only once at least one project marker (kind 2) is drawn, so callers can take
        // markers(df, 2).get(0) straight away.
        StubServer.waitFor(() -> !markers(df, 2).isEmpty());
        return df;
    }

    static DitumapFragment find(FragmentManager fm) {
        // Depth first: each fragment is checked before its children, and the first match wins. The
        // method returns null when no manager holds one.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DitumapFragment) {
                return (DitumapFragment) f;
            }
            DitumapFragment d = find(f.getChildFragmentManager());
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    static BaiduMap map(DitumapFragment df) {
        // The MapView is looked up on every call, so callers always get the map of the fragment's
        // current view.
        return ((MapView) df.getView().findViewById(R.id.map)).getMap();
    }

    static View view(DitumapFragment df, int id) {
        return df.getView().findViewById(id);
    }

    static String text(View root, int id) {
        // Expects a TextView with that id under root. A missing view fails with
        // NullPointerException, and a view of another type fails with ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Markers of one kind: 1 land, 2 project, 3 developer project, 4 developer land. */
    static List<Marker> markers(DitumapFragment df, int type) {
        List<Marker> list = new ArrayList<>();
        for (Overlay o : map(df).getOverlays()) {
            // Bundle.getInt returns 0 for a missing key, so a marker whose Bundle lacks
            // "dituListenter" never matches kinds 1 to 4.
            if (o instanceof Marker && ((Marker) o).getExtraInfo() != null
                    && ((Marker) o).getExtraInfo().getInt("dituListenter") == type) {
                list.add((Marker) o);
            }
        }
        return list;
    }

    /**
     * Keeps the overlays in the map's own order; the circle() method relies on that order.
     */
    static <T extends Overlay> List<T> overlays(DitumapFragment df, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Overlay o : map(df).getOverlays()) {
            if (type.isInstance(o)) {
                list.add(type.cast(o));
            }
        }
        return list;
    }

    static Circle circle(DitumapFragment df) {
        List<Circle> circles = overlays(df, Circle.class);
        // The last circle in overlay order is taken as the one on show. With none drawn it returns
        // null, and callers that read its centre or radius then fail with NullPointerException.
        return circles.isEmpty() ? null : circles.get(circles.size() - 1);
    }

    static boolean near(LatLng a, LatLng b) {
        // Tolerance of 1e-6 degrees on each axis; in latitude that is about 0.11 m.
        return Math.abs(a.latitude - b.latitude) < 1e-6 && Math.abs(a.longitude - b.longitude) < 1e-6;
    }

    /** Every marker of the kind lies within radius metres of the centre (and there is one). */
    static boolean allWithin(DitumapFragment df, int type, LatLng centre, double radius) {
        List<Marker> list = markers(df, type);
        for (Marker m : list) {
            // Uses the fragment's own getDistance, so the check measures the same way the page
            // filters. The radius is in metres, like the circle's.
            if (df.getDistance(centre, m.getPosition()) > radius) {
                return false;
            }
        }
        // An empty list gives false, so a wait on allWithin cannot pass before any marker of the
        // kind has arrived.
        return !list.isEmpty();
    }

    /** How many markers of the kind lie within radius metres of the centre. */
    static int near(DitumapFragment df, int type, LatLng centre, double radius) {
        int n = 0;
        for (Marker m : markers(df, type)) {
            // Inclusive here, and allWithin rejects only what lies beyond the radius, so a marker
            // at exactly 2500 m counts in both.
            if (df.getDistance(centre, m.getPosition()) <= radius) {
                n++;
            }
        }
        return n;
    }

    /** A finger drag that settles with the centre at the point. */
    static void drag(DitumapFragment df, LatLng to) throws Exception {
        MapView mapView = (MapView) view(df, R.id.map);
        long t = SystemClock.uptimeMillis();
        // Down at (100,100) and up 200 ms later at (300,100): a 200 px horizontal swipe delivered
        // as a finished gesture.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 300, 100, 0));
        // The map status is then set directly, so the centre lands exactly on the target whatever
        // the swipe itself moved.
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(to));
        // The condition holds at once; callers follow with their own wait for the reload.
        StubServer.waitFor(() -> true);
    }

    /** Opens the nearby sheet and hands back its content. */
    static View nearbySheet(DitumapFragment df) throws Exception {
        // The place_details button opens the nearby sheet as a dialog.
        view(df, R.id.place_details).performClick();
        // getLatestDialog returns the most recently shown dialog, so this relies on the click
        // having just opened a new one.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Goes up to the dialog's root view, so that text() can reach any field of the sheet by
        // id.
        return sheet.findViewById(R.id.qy_xmnum).getRootView();
    }

    static Intent next(Activity activity) {
        // getNextStartedActivity consumes what it returns: each call hands back the next started
        // intent, and null once none remain. A second call for the same start therefore finds
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        StubServer.waitFor(condition);
    }

    static void clickRow(RecyclerView list, int position) {
        // Uses HomeJobsTest.row to get the row's view at that adapter position.
        row(list, position).performClick();
    }

    @Test
    public void mapOpensOnTheCityWithDistrictsCircleAndProjects() throws Exception {
        DitumapFragment df = openMap("13800000001", "jgs123456");
        // The city title starts on Nanjing, matching the centre the map opens on.
        assertEquals("南京市", text(df.getView(), R.id.tv_city_name));
        // the 5 districts of the bundled database, each with its name
        assertEquals(5, overlays(df, Polygon.class).size());
        assertTrue(near(NANJING, circle(df).getCenter()));
        // The default radius is 2500 m, matched with a delta of 0.
        assertEquals(2500, circle(df).getRadius(), 0);
        assertTrue(allWithin(df, 2, NANJING, 2500));
        assertTrue(near(NANJING, map(df).getMapStatus().target));
        View sheet = nearbySheet(df);
        // The sheet's project count is the number of project markers followed by "个", e.g. 7
        // markers give "7个".
        assertEquals(markers(df, 2).size() + "个", text(sheet, R.id.qy_xmnum));
    }

    @Test
    public void aSettledDragOfMoreThan500mReloadsAroundTheNewCentre() throws Exception {
        final DitumapFragment df = openMap("13800000001", "jgs123456");
        // About 0.05 degrees of longitude east of the centre; at latitude 32 that is 0.05 × 111.3
        // km × cos 32° ≈ 4.7 km, well past 500 m.
        final LatLng jiangning = new LatLng(32.0580, 118.8280);
        final XiangmuDetailsAdapter home = (XiangmuDetailsAdapter)
                ((RecyclerView) df.getActivity().findViewById(R.id.recyclerView_xm)).getAdapter();
        drag(df, jiangning);
        // Both projects (kind 2) and parcels (kind 1) must have reloaded around the new centre.
        waitFor(() -> allWithin(df, 2, jiangning, 2500) && allWithin(df, 1, jiangning, 2500));
        // the home page's nearby projects follow the map (DituWeidu)
        waitFor(() -> home.getItemCount() > 0 && df.getDistance(jiangning,
                new LatLng(home.getItem(0).getLat(), home.getItem(0).getLng())) <= 2500);
        assertTrue(near(jiangning, circle(df).getCenter()));
        // The sheet shows the centre rounded to two decimals: 32.0580 becomes 32.06 and 118.8280
        // becomes 118.83.
        assertEquals("lat:32.06,lng:118.83", text(nearbySheet(df), R.id.qy_center));
    }

    /** The intent that started the search screen, for handing its result back. */
    static Intent searchRequest;

    /** Types the text in the map's search screen and picks the wanted row once all the rows are listed. */
    static NewSearchMessageActivity search(DitumapFragment df, String typed, final String... rows) throws Exception {
        // Clicking the search field starts NewSearchMessageActivity instead of typing on the map;
        // next() then reads the intent for it.
        view(df, R.id.tv_search).performClick();
        Intent toSearch = next(df.getActivity());
        assertEquals(NewSearchMessageActivity.class.getName(), toSearch.getComponent().getClassName());
        NewSearchMessageActivity search = open(NewSearchMessageActivity.class, toSearch);
        // Kept for returnResult, which must deliver the answer against this same request.
        searchRequest = toSearch;
        // The screen's developer list arrives over the network first, as a user sees it settle.
        final java.lang.reflect.Field developers = NewSearchMessageActivity.class.getDeclaredField("kaifashangdata");
        developers.setAccessible(true);
        waitFor(() -> developers.get(search) != null);
        ((EditText) search.findViewById(R.id.tv_search)).setText(typed);
        // Advances the main looper by 600 ms of clock time, so that work the screen delays after
        // the text changes has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        final RecyclerView list = (RecyclerView) search.findViewById(R.id.recyclerView);
        // Only presence is checked, not order; the first of rows is the one clicked.
        waitFor(() -> rows(list).containsAll(Arrays.asList(rows)));
        clickRow(list, rows(list).indexOf(rows[0]));
        return search;
    }

    /** The first text of each row of the search list. */
    static List<String> rows(RecyclerView list) {
        // Each position gets a freshly created and bound holder instead of an on-screen child, so
        // rows off screen are read too.
        List<String> shown = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder h = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(h, i);
            // Row layouts differ by view type, so every one of the three text ids is tried and
            // each one present adds its text.
            for (int id : new int[]{R.id.mpoiNameT, R.id.txt_search_place, R.id.txt_search_placenew}) {
                if (h.itemView.findViewById(id) != null) {
                    shown.add(text(h.itemView, id));
                }
            }
        }
        return shown;
    }

    /** Hands the search screen's result back to the map, as the system does when it closes. */
    static void returnResult(DitumapFragment df, NewSearchMessageActivity search) throws Exception {
        // The result is read only after the screen has called finish, so its result code and
        // intent are set by then.
        waitFor(() -> search.isFinishing());
        // The map's activity receives it as if the system returned it; a result code of 0 means
        // none was set.
        shadowOf(df.getActivity()).receiveResult(searchRequest,
                shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    @Test
    public void searchListsProjectsLandDevelopersAndPlacesAndAPlaceRecentresTheMap() throws Exception {
        final DitumapFragment df = openMap("13800000001", "jgs123456");
        // the place 夫子庙 is picked from among the project of that name and other places
        NewSearchMessageActivity search = search(df, "夫子庙", "夫子庙", "项目:夫子庙壹号", "夫子庙站");
        returnResult(df, search);
        // Picking a place gives result code 115; below, a parcel gives 112.
        assertEquals(115, shadowOf(search).getResultCode());
        // 夫子庙 of the stand-in's places, back from Baidu Mercator
        final LatLng place = new LatLng(32.062, 118.7799);
        waitFor(() -> allWithin(df, 2, place, 2500) && allWithin(df, 1, place, 2500));
        // The map centre must match the place to within 1e-4 degrees on each axis.
        assertEquals(place.latitude, map(df).getMapStatus().target.latitude, 1e-4);
        assertEquals(place.longitude, map(df).getMapStatus().target.longitude, 1e-4);

        // a parcel: the map is cleared and shows the parcels around it alone
        search = search(df, "江东中路", "土地:宁国土储（2026）17号");
        returnResult(df, search);
        assertEquals(112, shadowOf(search).getResultCode());
        final LatLng parcel = new LatLng(32.103636, 118.723674);
        // After a parcel pick, parcels lie around it and no project marker remains.
        waitFor(() -> allWithin(df, 1, parcel, 2500) && markers(df, 2).isEmpty());
    }

    @Test
    public void aDeveloperShowsItsProjectsParcelsTotalsAndSheet() throws Exception {
        final DitumapFragment df = openMap("13800000001", "jgs123456");
        // A search for a single character picks a developer row, and the map then draws that
        // developer's projects and parcels.
        returnResult(df, search(df, "华", "企业:华润"));
        developerOnMap(df, "华润", "NO.2026G14");
        // a second developer: its totals start from zero, and none of the first one's markers remain
        returnResult(df, search(df, "龙", "企业:龙湖"));
        developerOnMap(df, "龙湖", "NO.2026G14-2");
        // Each project's supply area is rounded before summing, e.g. 120.4 and 80.4 give 120 + 80
        // = 200. The sheet must show that sum with "㎡".
        long supply = 0;
        for (Marker m : markers(df, 3)) {
            supply += Math.round(((XiangmuBean.RowsBean) m.getExtraInfo().getSerializable("RowsBean3")).getGymj());
        }
        // The developer button opens the developer's sheet as the latest dialog.
        view(df, R.id.qiye_details).performClick();
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.qx_num).getRootView();
        assertEquals(markers(df, 3).size() + "个", text(sheet, R.id.qx_num));
        assertEquals(supply + "㎡", text(sheet, R.id.qx_zgy));
        // The first project row of the sheet starts LopanDetailstwo.
        clickRow((RecyclerView) sheet.findViewById(R.id.recyclerView_qyxm), 0);
        assertEquals(LopanDetailstwo.class.getName(), next(df.getActivity()).getComponent().getClassName());
        // the period buttons ask for both again, also when no layer redraw clears the map first
        view(df, R.id.lin_ditu_style).performClick();
        // The style popup is opened from the intent the button started, and the satellite choice
        // is clicked in it.
        open(SelectPicPopupWindow.class, next(df.getActivity())).findViewById(R.id.rB_SATELLITE).performClick();
        view(df, R.id.jin_3nian).performClick();
        developerOnMap(df, "龙湖", "NO.2026G14-2");
        // 周边 in a project's window centres the map on that project
        Marker project = markers(df, 3).get(0);
        XiangmuBean.RowsBean row = (XiangmuBean.RowsBean) project.getExtraInfo().getSerializable("RowsBean3");
        // The map's marker listener is called directly, as a tap would call it, which opens the
        // project's info window.
        map(df).getOnMarkerClickListener().onMarkerClick(project);
        map(df).getInfoWindow().getView().findViewById(R.id.zhoubian_details_ln).performClick();
        // The map centre must equal the project's own coordinates to within 1e-9, with no
        // rounding.
        assertEquals(row.getLat(), map(df).getMapStatus().target.latitude, 1e-9);
        assertEquals(row.getLng(), map(df).getMapStatus().target.longitude, 1e-9);
    }

    /** Once both answers are in, whatever their order: the developer's projects and exactly these parcels. */
    private static void developerOnMap(final DitumapFragment df, final String developer, String... parcels) throws Exception {
        // The button title switches to the developer's name and nothing is left in flight, so both
        // answers are in, whichever came first.
        waitFor(() -> text(df.getView(), R.id.qiye_details).equals(developer + "-详情") && StubServer.inFlight() == 0);
        // Idling runs any drawing posted by the last answer before the markers are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> drawn = new ArrayList<>();
        for (Marker m : markers(df, 4)) {
            drawn.add(((TudiBean.RowsBean) m.getExtraInfo().getSerializable("RowsBean4")).getTdbh());
        }
        // Compared as lists, so both the parcel codes and their drawing order must match, with no
        // extras.
        assertEquals(Arrays.asList(parcels), drawn);
        assertTrue(!markers(df, 3).isEmpty());
        for (Marker m : markers(df, 3)) {
            XiangmuBean.RowsBean row = (XiangmuBean.RowsBean) m.getExtraInfo().getSerializable("RowsBean3");
            // Each project's developer text is the failure message, so a stray marker names
            // itself.
            assertTrue(row.getQy(), row.getQy().contains(developer));
        }
    }

    @Test
    public void theStylePopupTurnsTheMapToSatellite() throws Exception {
        DitumapFragment df = openMap("13800000001", "jgs123456");
        view(df, R.id.lin_ditu_style).performClick();
        SelectPicPopupWindow popup = open(SelectPicPopupWindow.class, next(df.getActivity()));
        popup.findViewById(R.id.rB_SATELLITE).performClick();
        // The popup's choice sets the map type directly on the fragment's map.
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map(df).getMapType());
        assertTrue(popup.isFinishing());
    }

    @Test
    public void theLayerPopupDrawsDistrictsAndReloads() throws Exception {
        final DitumapFragment df = openMap("13800000001", "jgs123456");
        view(df, R.id.lin_ditu_tuceng).performClick();
        Intent toLayers = next(df.getActivity());
        // The layer intent carries num 6; getIntExtra gives 0 if it is missing, which would fail
        // here.
        assertEquals(6, toLayers.getIntExtra("num", 0));
        SelectBankuaiPicPopupWindow popup = open(SelectBankuaiPicPopupWindow.class, toLayers);
        popup.findViewById(R.id.place_qu).performClick();
        assertTrue(popup.isFinishing());
        // Choosing districts again still leaves 5 polygons, so the redraw does not add a second
        // set.
        assertEquals(5, overlays(df, Polygon.class).size());
        waitFor(() -> allWithin(df, 2, NANJING, 2500) && allWithin(df, 1, NANJING, 2500));
    }

    @Test
    public void theNearbyFilterSendsTheChosenKindsAndPeriod() throws Exception {
        final DitumapFragment df = openMap("13800000001", "jgs123456");
        view(df, R.id.lin_ditu_fujin).performClick();
        SelectfujinPopupWindow popup = open(SelectfujinPopupWindow.class, next(df.getActivity()));
        // Ticks two kinds and the 3-year period, then confirms with txt_sure.
        popup.findViewById(R.id.cx_bieshu).performClick();
        popup.findViewById(R.id.cx_czz).performClick();
        popup.findViewById(R.id.jin_3nian).performClick();
        popup.findViewById(R.id.txt_sure).performClick();
        final View sheet = nearbySheet(df);
        // one project with villas (门东里); the 纯住宅 parcels noticed in the last 3 years
        waitFor(() -> text(sheet, R.id.qy_xmnum).equals("1个") && text(sheet, R.id.qy_dknum).equals("4宗"));
        // the markers of the kinds not ticked are gone
        assertEquals(1, markers(df, 2).size());
        assertEquals(4, markers(df, 1).size());
        // The cut-off is now minus three years; one day (86400000 ms) of slack lets a parcel dated
        // at the edge pass.
        Calendar threeYears = Calendar.getInstance();
        threeYears.add(Calendar.YEAR, -3);
        for (Marker m : markers(df, 1)) {
            TotalfujinBean.RowsBean land = (TotalfujinBean.RowsBean) m.getExtraInfo().getSerializable("RowsBean2");
            assertTrue(land.getGgsj() >= threeYears.getTimeInMillis() - 86400000L);
        }

        // 公寓: the serviced flats of 老门东商业广场; 商办: the two office parcels around
        view(df, R.id.lin_ditu_fujin).performClick();
        popup = open(SelectfujinPopupWindow.class, next(df.getActivity()));
        popup.findViewById(R.id.cx_gongyu).performClick();
        popup.findViewById(R.id.cx_sb).performClick();
        popup.findViewById(R.id.jin_3nian).performClick();
        popup.findViewById(R.id.txt_sure).performClick();
        // The second filter replaces the first: one project and two parcels, not the earlier
        // counts.
        waitFor(() -> markers(df, 2).size() == 1 && markers(df, 1).size() == 2);
        assertEquals("老门东商业广场", ((ToatalwuBean.RowsBean) markers(df, 2).get(0).getExtraInfo().getSerializable("RowsBean")).getTgm());
        for (Marker m : markers(df, 1)) {
            assertEquals("商办", ((TotalfujinBean.RowsBean) m.getExtraInfo().getSerializable("RowsBean2")).getYdxz());
        }
    }

    @Test
    public void theRadiusBarRedrawsTheCircleAndReloads() throws Exception {
        final DitumapFragment df = openMap("13800000001", "jgs123456");
        SeekBar bar = (SeekBar) view(df, R.id.seekBar);
        // Setting the progress redraws the circle at once. The reload, however, is checked only
        // after onStopTrackingTouch, which is called by hand here because setProgress does not
        // raise it.
        bar.setProgress(1000);
        assertEquals(1000, circle(df).getRadius(), 0);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitFor(() -> allWithin(df, 2, NANJING, 1000) && allWithin(df, 1, NANJING, 1000));
        assertEquals("1000米", text(df.getView(), R.id.daixao));
        // The same radius shows on the page's label and in the nearby sheet.
        assertEquals("1000米", text(nearbySheet(df), R.id.qy_banjin));
    }

    @Test
    public void fiveYearsReloadsOlderParcelsToo() throws Exception {
        final DitumapFragment df = openMap("13800000001", "jgs123456");
        // The 5-year button reloads parcels over the longer period.
        view(df, R.id.jin_5nian).performClick();
        final Calendar oneYear = Calendar.getInstance();
        oneYear.add(Calendar.YEAR, -1);
        // parcels noticed more than a year ago come too, with the projects around the centre
        waitFor(() -> {
            for (Marker m : markers(df, 1)) {
                TotalfujinBean.RowsBean land = (TotalfujinBean.RowsBean) m.getExtraInfo().getSerializable("RowsBean2");
                // Finding a parcel older than one year proves the wider period applied; projects
                // must still lie around the centre.
                if (land.getGgsj() < oneYear.getTimeInMillis()) {
                    return allWithin(df, 2, NANJING, 2500);
                }
            }
            // False while no older parcel is drawn, so the wait continues.
            return false;
        });
    }

    @Test
    public void relocatingInAnotherPermittedCityOffersTheSwitch() throws Exception {
        // Set before login so the location fix the screens get is in the second city; closeAll
        // clears them.
        System.setProperty("baidu.location.lat", "31.8672");
        System.setProperty("baidu.location.lng", "117.2795");
        System.setProperty("baidu.location.city", "合肥市");
        final DitumapFragment df = openMap("13800000001", "jgs123456");
        // Waits until the cached position is marked usable, before asking the map to return to it.
        waitFor(() -> AppCache.selfGPSBean.isCanUse());
        // Returning to the location opens a dialog offering the switch, and btn_add accepts it.
        view(df, R.id.huanyuan_dingwei).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.btn_add).performClick();
        // Accepting makes city 340100 current.
        assertEquals(Integer.valueOf(340100), AppCache.getCurrentCityId());
        assertEquals("合肥市", text(df.getView(), R.id.tv_city_name));
        final LatLng fix = new LatLng(31.8672, 117.2795);
        waitFor(() -> allWithin(df, 2, fix, 2500));
        assertTrue(near(fix, map(df).getMapStatus().target));
    }

    @Test
    public void switchingTheCityFromMeMovesMapHomeAndTitles() throws Exception {
        MainActivity main = login("13800000001", "jgs123456");
        // Switching city from the me page opens NewChangePermissionCityActivity.
        main.findViewById(R.id.ll_me_changecity).performClick();
        NewChangePermissionCityActivity picker = open(NewChangePermissionCityActivity.class, next(main));
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.ch_shi_recylview);
        // Row 1 of the grid is the second city, checked by its name before clicking.
        assertEquals("合肥", text(row(grid, 1), R.id.txt_name));
        clickRow(grid, 1);
        assertTrue(picker.isFinishing());
        // The picker finishes and starts the main screen with fragment_choose_id 2; getIntExtra
        // gives 0 when the extra is absent.
        assertEquals(2, next(picker).getIntExtra("fragment_choose_id", 0));
        assertEquals(Integer.valueOf(340100), AppCache.getCurrentCityId());
        // The map fragment already in the activity is read; it must follow the switch without
        // reopening the map tab.
        final DitumapFragment df = find(main.getSupportFragmentManager());
        assertEquals("合肥市", text(df.getView(), R.id.tv_city_name));
        final TabLayout inner = (TabLayout) main.findViewById(R.id.tab_layout_change);
        // Hefei's projects around its centre (Nanjing's stay where they were, off screen)
        waitFor(() -> near(df, 2, HEFEI, 2500) > 0 && "合肥主页".equals(inner.getTabAt(0).getText())
                && "合肥地图".equals(inner.getTabAt(1).getText()));
        // The map centre moves to the second city's centre.
        assertTrue(near(HEFEI, map(df).getMapStatus().target));
    }

    @Test
    public void markerWindowsShowTheirFiguresAndOpenDetails() throws Exception {
        final DitumapFragment df = openMap("13800000001", "jgs123456");
        Marker project = markers(df, 2).get(0);
        ToatalwuBean.RowsBean row = (ToatalwuBean.RowsBean) project.getExtraInfo().getSerializable("RowsBean");
        map(df).getOnMarkerClickListener().onMarkerClick(project);
        View window = map(df).getInfoWindow().getView();
        // The window title starts with the project's name followed by "-最新开盘:".
        assertTrue(text(window, R.id.total_zhoubian).startsWith(row.getTgm() + "-最新开盘:"));
        // Supply and deals are shown as "供销：" + supplied + "/" + dealt + "套".
        assertEquals("供销：" + row.getGyts() + "/" + row.getCjts() + "套", text(window, R.id.total_wu_name3));
        window.findViewById(R.id.see_details_txt).performClick();
        // The window's details button starts LopanDetails.
        Intent details = next(df.getActivity());
        assertEquals(LopanDetails.class.getName(), details.getComponent().getClassName());
        // 周边: the parcels around the project come with its window's centre
        map(df).getOnMarkerClickListener().onMarkerClick(project);
        map(df).getInfoWindow().getView().findViewById(R.id.zhoubian_details_ln).performClick();
        final LatLng at = new LatLng(row.getLat(), row.getLng());
        // Parcel markers must appear around the project's own position.
        waitFor(() -> allWithin(df, 1, at, 2500));
        Marker land = markers(df, 1).get(0);
        TotalfujinBean.RowsBean parcel = (TotalfujinBean.RowsBean) land.getExtraInfo().getSerializable("RowsBean2");
        map(df).getOnMarkerClickListener().onMarkerClick(land);
        window = map(df).getInfoWindow().getView();
        assertTrue(text(window, R.id.total_zhoubian).contains(parcel.getTdbh()));
        window.findViewById(R.id.see_details).performClick();
        // TudiDetails receives the parcel id as a String extra, "Tudi_id".
        assertEquals(parcel.getId() + "", next(df.getActivity()).getStringExtra("Tudi_id"));
        // a sold parcel shows its deal price (371000 万元), not its listing price
        for (Marker m : markers(df, 1)) {
            if ("NO.2026G14".equals(((TotalfujinBean.RowsBean) m.getExtraInfo().getSerializable("RowsBean2")).getTdbh())) {
                map(df).getOnMarkerClickListener().onMarkerClick(m);
            }
        }
        window = map(df).getInfoWindow().getView();
        assertTrue(text(window, R.id.total_zhoubian).contains("NO.2026G14 已交易"));
        // 371000 万元 divided by 10000 gives 37.1 亿, shown as "37.1亿拿地".
        assertEquals("37.1亿拿地", text(window, R.id.total_wu_name3));
    }

    @Test
    public void theNearbySheetShowsCountsAndParcelRowsOpenDetails() throws Exception {
        final DitumapFragment df = openMap("13800000001", "jgs123456");
        // Selecting the 3-year period first makes parcel markers arrive, so the sheet has parcel
        // rows.
        view(df, R.id.jin_3nian).performClick();
        waitFor(() -> !markers(df, 1).isEmpty());
        final View sheet = nearbySheet(df);
        // The sheet shows the default radius as "2500米".
        assertEquals("2500米", text(sheet, R.id.qy_banjin));
        waitFor(() -> text(sheet, R.id.qy_dknum).equals(markers(df, 1).size() + "宗")
                && text(sheet, R.id.qy_xmnum).equals(markers(df, 2).size() + "个"));
        // dialog_tp switches the sheet to its parcel list.
        sheet.findViewById(R.id.dialog_tp).performClick();
        RecyclerView parcels = (RecyclerView) sheet.findViewById(R.id.recyclerView_tp);
        // The list holds one row per parcel marker on the map.
        assertEquals(markers(df, 1).size(), parcels.getAdapter().getItemCount());
        clickRow(parcels, 0);
        assertEquals(TudiDetailsActivity.class.getName(), next(df.getActivity()).getComponent().getClassName());
    }

    @Test
    public void facilitiesAroundTheCentreComeFromThePlaceSearch() throws Exception {
        final DitumapFragment df = openMap("13800000001", "jgs123456");
        final View sheet = nearbySheet(df);
        // dialog_peitao switches the sheet to facilities found by place search around the centre.
        sheet.findViewById(R.id.dialog_peitao).performClick();
        // A non-empty transport text is taken as the sign that the answers are in.
        waitFor(() -> text(sheet, R.id.qy_trans).length() > 0);
        assertTrue(text(sheet, R.id.qy_life), text(sheet, R.id.qy_life).contains("南京市第一医院(三甲医院)"));
        assertTrue(text(sheet, R.id.qy_teach), text(sheet, R.id.qy_teach).contains("小学"));
        assertTrue(text(sheet, R.id.qy_trans), text(sheet, R.id.qy_trans).contains("三山街站"));
    }

    @Test
    public void showOnMapFromTheProjectListOpensTheMapOnIt() throws Exception {
        final MainActivity main = login("13800000001", "jgs123456");
        // Found among the top-level fragments only; fragment() returns null for a nested one,
        // which would fail here with NullPointerException.
        final RecyclerView list = (RecyclerView) fragment(main, ProListFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The row's show_ditu button, not the row itself, opens the map on that project.
        clickRowChild(list, 0, R.id.show_ditu);
        final DitumapFragment df = find(main.getSupportFragmentManager());
        TabLayout inner = (TabLayout) main.findViewById(R.id.tab_layout_change);
        // The inner tabs move to the map page, index 1.
        assertEquals(1, inner.getSelectedTabPosition());
        Marker item = markers(df, 3).get(0);
        XiangmuBean.RowsBean row = (XiangmuBean.RowsBean) item.getExtraInfo().getSerializable("RowsBean3");
        // The project's info window is already open, titled with its name.
        assertTrue(text(map(df).getInfoWindow().getView(), R.id.total_zhoubian).startsWith(row.getTgm()));
        final LatLng at = new LatLng(row.getLat(), row.getLng());
        waitFor(() -> allWithin(df, 2, at, 2500));
        assertTrue(near(at, map(df).getMapStatus().target));
        // a sold parcel from the land list opens in its window with its deal price
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        final LandListFragment land = (LandListFragment) fragment(main, LandListFragment.class);
        // ListJobsTest.rows reads the parcels behind the land list; the wait lasts until at least
        // one has loaded.
        waitFor(() -> !ListJobsTest.rows(land).isEmpty());
        List<TudiBean.RowsBean> parcels = ListJobsTest.rows(land);
        for (int i = 0; i < parcels.size(); i++) {
            if ("NO.2026G14".equals(parcels.get(i).getTdbh())) {
                // The tudi_ditu button of each matching row shows that parcel on the map.
                clickRowChild(ListJobsTest.list(land), i, R.id.tudi_ditu);
            }
        }
        View window = map(df).getInfoWindow().getView();
        // A sold parcel's title is its code, "--" and "已交易".
        assertEquals("NO.2026G14--已交易", text(window, R.id.total_zhoubian));
        assertEquals("37.1亿拿地", text(window, R.id.total_wu_name3));
    }

    static Fragment fragment(MainActivity main, Class<?> type) {
        // Looks only at the activity's own fragments, not child managers; returns null when none
        // is of the type.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    static void clickRowChild(RecyclerView list, int position, int childId) {
        // Fails with NullPointerException if the row has no view with childId.
        row(list, position).findViewById(childId).performClick();
    }
}
