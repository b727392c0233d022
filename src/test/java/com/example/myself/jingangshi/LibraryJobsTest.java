/*
 * Exercises library code directly, on a freshly set-up Activity and against the stub server that
 * is started once for the whole class. The cloud tests register a recording listener on an
 * ICloudCenter and pass it request URLs built from the jingangshi.base_url system property. They
 * then block on StubServer.waitFor until the expected number of callbacks has come in; the
 * recording lists are synchronized because callbacks may arrive on another thread. The other tests
 * drive a popup, the location manager, the external map launcher, bitmap saving and the web
 * layout, and check toasts, started intents and files. The baidu.auth.token property is set only
 * inside try blocks and is cleared in finally, so each test starts without it.
 */
package com.example.myself.jingangshi;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudPoiInfo;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.platform.comjni.map.cloud.ICloudCenter;
import com.example.myself.jingangshi.jstoandroid.JavaScriptUtil;
import com.example.myself.jingangshi.webshow.WebLayout;
import com.selnenia.common.location.RxLocationManager;
import com.selnenia.common.location.RxMapManager;
import com.selnenia.widget.multiplephotoselector.util.FileUtils;
import com.selnenia.widget.popupwindow.ActionItem;
import com.selnenia.widget.popupwindow.WidgetPopup;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The library code nothing in the app calls yet, each called the way a caller would.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {

    /**
     * setup() takes the Activity through create, start and resume, so views, toasts and system
     * services are usable in the tests.
     */
    private static Activity screen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Only the provider and coordinates are set; every other field keeps its default, and no test
     * here reads those fields.
     */
    private static Location fix(String provider, double lat, double lng) {
        Location l = new Location(provider);
        l.setLatitude(lat);
        l.setLongitude(lng);
        return l;
    }

    /**
     * Every test in the class shares one server, so it starts once before them all and stops once
     * after them all.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** Records what reaches the listener: "kind:error" in got, the result in results. */
    private static CloudListener recorder(final List<String> got, final List<Object> results) {
        // Each callback adds to results before got, so once got holds n entries, results holds at
        // least n. That makes results.get(i) safe to read after waiting on got.size().
        return new CloudListener() {
            @Override
            public void onGetSearchResult(CloudSearchResult result, int error) {
                results.add(result);
                got.add("search:" + error);
            }

            @Override
            public void onGetDetailSearchResult(DetailSearchResult result, int error) {
                results.add(result);
                got.add("detail:" + error);
            }

            @Override
            public void onGetCloudRgcResult(CloudRgcResult result, int error) {
                results.add(result);
                got.add("rgc:" + error);
            }
        };
    }

    @Test
    public void cloudSearchesComeBackToTheListener() throws Exception {
        // The value is joined straight onto paths such as geosearch/v3/local, so it must end with
        // a slash.
        String host = System.getProperty("jingangshi.base_url");
        System.setProperty("baidu.auth.token", "tok");
        try {
            final List<String> got = Collections.synchronizedList(new ArrayList<String>());
            List<Object> results = Collections.synchronizedList(new ArrayList<Object>());
            // A new instance is made for each test, and the listener is registered on it before
            // any request is sent.
            ICloudCenter cloud = new com.baidu.platform.comjni.map.cloud.a();
            cloud.a(recorder(got, results));
            // Expected to return true and later deliver one search callback whose titles come back
            // in a fixed order of three schools, with a total of 3.
            assertTrue(cloud.a(host + "geosearch/v3/local?ak=k&geotable_id=1&q=小学&region=南京"));
            // The callback may arrive later on another thread, so the test polls instead of
            // checking at once; got.size()==1 also means results.get(0) is set.
            StubServer.waitFor(() -> got.size() == 1);
            CloudSearchResult schools = (CloudSearchResult) results.get(0);
            List<String> titles = new ArrayList<>();
            for (CloudPoiInfo poi : schools.poiList) {
                titles.add(poi.title);
            }
            assertEquals("[长乐路小学, 中华门小学, 百家湖小学]", titles.toString());
            assertEquals(3, schools.total);

            // The detail request reuses the uid at index 1 of the search result, so the test
            // depends on that order: index 1 is 中华门小学, whose title, address and coordinates are
            // checked next.
            assertTrue(cloud.b(host + "geosearch/v3/detail/" + schools.poiList.get(1).uid + "?ak=k&geotable_id=1"));
            StubServer.waitFor(() -> got.size() == 2);
            CloudPoiInfo school = ((DetailSearchResult) results.get(1)).poiInfo;
            assertEquals("中华门小学 秦淮区雨花路60号 32.0552,118.7829", school.title + " " + school.address + " " + school.latitude + "," + school.longitude);

            // The point 32.0553,118.7828 lies beside the school's 32.0552,118.7829 and is expected
            // to resolve to the school's formatted address.
            assertTrue(cloud.c(host + "cloudrgc/v1?ak=k&geotable_id=1&location=32.0553,118.7828"));
            StubServer.waitFor(() -> got.size() == 3);
            assertEquals("南京市秦淮区雨花路60号", ((CloudRgcResult) results.get(2)).formattedAddress);
            // There is one callback per kind, each with error 0, in request order, because each
            // request was awaited before the next was sent.
            assertEquals("[search:0, detail:0, rgc:0]", got.toString());

            // a search and a detail sent together each come back as their own kind
            got.clear();
            // Only got was cleared; results keeps growing, since this part checks only the kinds
            // that come back.
            cloud.a(host + "geosearch/v3/local?ak=k&geotable_id=1&q=小学&region=南京");
            cloud.b(host + "geosearch/v3/detail/" + school.uid + "?ak=k&geotable_id=1");
            StubServer.waitFor(() -> got.size() == 2);
            // Both requests are in flight at once, so their arrival order is not fixed; sorting
            // makes the check independent of it.
            Collections.sort(got);
            assertEquals("[detail:0, search:0]", got.toString());
        } finally {
            // Clearing the token keeps the errors test, which begins without one, from depending
            // on test order.
            System.clearProperty("baidu.auth.token");
        }
    }

    @Test
    public void cloudSearchErrorsAreReportedByKind() throws Exception {
        String host = System.getProperty("jingangshi.base_url");
        final List<String> got = Collections.synchronizedList(new ArrayList<String>());
        ICloudCenter cloud = new com.baidu.platform.comjni.map.cloud.a();
        cloud.a(recorder(got, new ArrayList<Object>()));
        // Sent before the token is set, so it is expected to return false. Its callback is still
        // recorded, as the search:-4 that opens the expected list, which is why the first wait is
        // for two entries.
        assertFalse(cloud.a(host + "geosearch/v3/local?ak=k&q=小学"));
        System.setProperty("baidu.auth.token", "tok");
        try {
            // the service's own errors: no q, an unknown place, a location that doesn't parse
            cloud.a(host + "geosearch/v3/local?ak=k&region=南京");
            // The waits count callbacks cumulatively: 2, 3, 4 and so on. One missing or extra
            // callback shifts every later entry and fails the final check.
            StubServer.waitFor(() -> got.size() == 2);
            cloud.b(host + "geosearch/v3/detail/999?ak=k");
            StubServer.waitFor(() -> got.size() == 3);
            cloud.c(host + "cloudrgc/v1?ak=k&location=nowhere");
            StubServer.waitFor(() -> got.size() == 4);
            // an answer that is no success, and no answer
            cloud.b(host + "geosearch/v3/nowhere?ak=k");
            StubServer.waitFor(() -> got.size() == 5);
            // Nothing is expected to listen on port 1 of the loopback address, so the connection
            // fails and the rgc callback reports -3.
            cloud.c("http://127.0.0.1:1/cloudrgc/v1?ak=k");
            StubServer.waitFor(() -> got.size() == 6);
            assertEquals("[search:-4, search:2, detail:2, rgc:2, detail:1, rgc:-3]", got.toString());
        } finally {
            System.clearProperty("baidu.auth.token");
        }
    }

    @Test
    public void popupShowsItsItemsAndReportsTheTappedOne() {
        Activity activity = screen();
        final List<String> tapped = new ArrayList<>();
        // The listener receives the tapped item and its index, which are recorded as
        // "index:title".
        new WidgetPopup(activity, 2)
                .addAction(new ActionItem("南京", R.color.white, R.color.colorRed))
                .addAction(new ActionItem("合肥", R.color.white, R.color.colorRed))
                .setItemOnClickListener((item, view, index) -> tapped.add(index + ":" + item.getChildTitle()))
                .show(activity.getWindow().getDecorView());

        // The popup is read from the application shadow as the latest one shown, since the builder
        // chain hands no PopupWindow back here.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        GridView grid = (GridView) popup.getContentView().findViewById(R.id.popup_window_data_list);
        // Row 1 is inflated straight from the adapter, giving a view to tap without waiting for
        // layout.
        View second = grid.getAdapter().getView(1, null, grid);
        assertEquals("合肥", ((TextView) second.findViewById(R.id.pop_child_title)).getText().toString());
        // Position 1 is expected to reach the listener as index 1, close the popup and mark
        // adapter item 1 as selected.
        grid.performItemClick(second, 1, 1);
        assertEquals("[1:合肥]", tapped.toString());
        assertFalse(popup.isShowing());
        assertTrue(((ActionItem) grid.getAdapter().getItem(1)).isSelected());
    }

    @Test
    public void deviceLocationReportsTheLastFixAndLaterOnes() throws Exception {
        Activity activity = screen();
        // Both location permissions are granted before location starts; the toast and fixes
        // checked below are expected under this grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The last known GPS fix is set before beginLocation, so it is the first fix reported, the
        // 32.06,118.8 at the head of the expected list.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 32.06, 118.80));
        final List<String> fixes = new ArrayList<>();
        RxLocationManager.getInstance().beginLocation(activity,
                (location, addresses) -> fixes.add(location.getLatitude() + "," + location.getLongitude()));
        assertEquals("GPS定位成功", ShadowToast.getTextOfLatestToast());
        shadowOf(lm).simulateLocation(fix(LocationManager.GPS_PROVIDER, 31.82, 117.23));
        // Idling the main looper runs any posted work, so the simulated fix reaches the callback
        // before the list is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Doubles print in their shortest form, so 118.80 appears as 118.8.
        assertEquals("[32.06,118.8, 31.82,117.23]", fixes.toString());

        // a screen that started location and was closed is not kept alive by the manager
        WeakReference<Activity> closed = locatedAndClosed();
        // Runs up to 20 rounds of gc plus a 50 ms sleep, about a second in all, because one
        // System.gc() call does not promise a collection.
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(closed.get());
    }

    private static WeakReference<Activity> locatedAndClosed() {
        // The Activity is built in a separate method so its locals are out of scope before
        // collection is tried.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        RxLocationManager.getInstance().beginLocation(screen.get(), (location, addresses) -> { });
        // The screen goes all the way through destroy after location starts; the empty callback
        // keeps only the registration itself under test.
        screen.pause().stop().destroy();
        return new WeakReference<>(screen.get());
    }

    @Test
    public void externalMapAppOpensWhenInstalledElseToasts() {
        Activity activity = screen();
        // With no map package installed, the call only toasts and starts no activity.
        RxMapManager.getInstance().invokingGD(activity);
        assertEquals("没有安装高德地图客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Registering a package under this name is what lets the next call start an activity
        // instead of toasting.
        shadowOf(activity.getPackageManager()).installPackage(baidu);
        RxMapManager.getInstance().invokingBD(activity, "jingangshi", 32.06, 118.8, "楼盘", "鼓楼区");
        Intent marker = shadowOf(activity).getNextStartedActivity();
        // Only the prefix is checked, so any parameters appended after src still pass; on failure,
        // the message shows the actual URI.
        assertTrue(marker.getDataString(), marker.getDataString().startsWith(
                "baidumap://map/marker?location=32.06,118.8&title=楼盘&content=鼓楼区&src=jingangshi"));
    }

    @Test
    public void bitmapIsSavedOnceUnderItsName() {
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // An 8x8 bitmap is enough, since the only check is that a non-empty file appears under the
        // given name.
        String path = FileUtils.saveBitToSD(bmp, "poster.jpg");
        File saved = new File(path);
        assertTrue(path, path.endsWith("/gaorenzhilu/poster.jpg") && saved.length() > 0);
        long written = saved.lastModified();
        // A different 2x2 bitmap saved under the same name is expected to return the same path and
        // leave the file untouched, which the unchanged modification time confirms.
        assertEquals(path, FileUtils.saveBitToSD(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), "poster.jpg"));
        assertEquals(written, saved.lastModified());
        bmp.recycle();
        // A recycled bitmap is expected to yield an empty string instead of a path.
        assertEquals("", FileUtils.saveBitToSD(bmp, "other.jpg"));
    }

    @Test
    public void webLayoutHostsTheX5WebViewAndThePageCanToast() {
        Activity activity = screen();
        WebLayout layout = new WebLayout(activity);
        // The web view's parent must be exactly the layout's container object.
        assertSame(layout.getLayout(), layout.getWeb().getParent());
        JavaScriptUtil bridge = new JavaScriptUtil(activity);
        layout.getWeb().addJavascriptInterface(bridge, "android");
        // The bridge method is called directly, the same call a page would make through the
        // android interface, and it is expected to toast its argument.
        bridge.title("已加载");
        assertEquals("已加载", ShadowToast.getTextOfLatestToast());
    }
}
