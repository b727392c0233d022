/*
 * Robolectric tests of the push flow, run against StubServer. push() sends the PUSH broadcast
 * carrying a pushJson payload in the "jozfc" extra. The tests then check the toast, the history
 * file HISTORY and the screens started, read through nextStarted. Screens built with open are kept
 * in OPENED and destroyed by closeAll, which also deletes HISTORY. Before each test cleanHistory
 * deletes HISTORY, grants storage permissions and empties FileProvider's root cache. Parcel pages
 * are compared with the server's own answer, fetched with OkGo in parcel().
 */
package com.example.myself.jingangshi;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.HistoryBean1;
import com.example.myself.jingangshi.tuisong.ChangeCityActivity;
import com.example.myself.jingangshi.tuisong.JrtpActivity;
import com.example.myself.jingangshi.tuisonghistory.AllTongzhiActivity;
import com.example.myself.jingangshi.tuisonghistory.JrtpHistoryActivity;
import com.example.myself.jingangshi.tuisonghistory.NewSeeTongzhifragment;
import com.example.myself.jingangshi.tuisonghistory.SeeTongzhifragment;
import com.example.myself.jingangshi.tuisonghistory.SeetupianActivity;
import com.example.myself.jingangshi.tuisonghistory.TShistoryActivity;
import com.example.myself.jingangshi.tudi.TudiDetailsActivity;
import com.lzy.okgo.OkGo;
import com.selnenia.common.utils.SPUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A land-deal push, its poster, the city switch it may need, the history of pushes, a
 * past poster re-opened and a saved poster image, on the backend's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    /**
     * The push history file that the tests read and delete; it holds the records the history
     * screens list.
     */
    static final File HISTORY = new File("/sdcard/Gyt/tshistoryn.txt");
    /**
     * City ids; a push for NANJING matches the city of the logged-in account, while one for HEFEI
     * needs a city switch.
     */
    static final int NANJING = 320100;
    static final int HEFEI = 340100;
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void cleanHistory() throws Exception {
        // Deleted so each test's history starts empty.
        HISTORY.delete();
        grantStorage();
        // FileProvider keeps the roots of the first test's files folder; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    static void grantStorage() {
        // Storage permissions let the app write HISTORY and the poster image under /sdcard.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The main screens subscribe to EventBus; destroying them keeps one map per test. */
    static void closeAll() {
        for (ActivityController<?> c : OPENED) {
            c.pause().stop().destroy();
        }
        OPENED.clear();
        // Deleted again here so the files a test wrote are not left behind.
        HISTORY.delete();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        OPENED.add(c);
        return c.get();
    }

    static MainActivity loginAndOpenMain() throws Exception {
        // The login intent from HomeJobsTest opens the main screen already logged in as the
        // manager account.
        MainActivity main = open(MainActivity.class, HomeJobsTest.loginIntent("13800000001", "jgs123456"));
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drops what opening the main screen started
        }
        return main;
    }

    static String pushJson(int msgType, String landId, String msgId, int cityId, String msg, long publishTime) {
        // Built by string concatenation with no escaping, so msg must contain no quote or
        // backslash. msgType and cityId go in as numbers, the ids and publishTime as strings; for
        // example (1, "101", "3001", 320100, "x", 5) gives
        // {"msgType":1,"landId":"101","msgId":"3001","cityId":320100,"msg":"x","publishTime":"5"}.
        return "{\"msgType\":" + msgType + ",\"landId\":\"" + landId + "\",\"msgId\":\"" + msgId
                + "\",\"cityId\":" + cityId + ",\"msg\":\"" + msg + "\",\"publishTime\":\"" + publishTime + "\"}";
    }

    /** What the push service hands over: the broadcast the manifest's JgsReceiver receives. */
    static void push(String json) throws Exception {
        // The broadcast action and the "jozfc" extra name must match what the receiver reads.
        app().sendBroadcast(new Intent("com.example.myself.jingangshi.PUSH").putExtra("jozfc", json));
        StubServer.waitFor(() -> true);
    }

    static Intent nextStarted() {
        // Null once the queue of started activities is empty.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Waits for the next start of cls, passing over the screens the main screen opens meanwhile. */
    static Intent nextStarted(Class<?> cls) throws Exception {
        return nextStarted(cls.getName());
    }

    /** The same for a screen class name or an action. */
    static Intent nextStarted(final String what) throws Exception {
        // A one-element array because the lambda can only capture effectively final locals.
        final Intent[] found = new Intent[1];
        StubServer.waitFor(() -> {
            // Takes starts off the queue until one matches or the queue is empty; starts that do
            // not match are discarded for good, and StubServer.waitFor retries the condition until
            // a match is found.
            for (Intent i = nextStarted(); i != null && found[0] == null; i = nextStarted()) {
                // Matches either the action, as for the share chooser, or the component class; the
                // null check covers implicit intents that have no component.
                if (what.equals(i.getAction()) || i.getComponent() != null && what.equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static RecyclerView list(AllTongzhiActivity history, Class<? extends Fragment> page) {
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return (RecyclerView) f.getView().findViewById(R.id.recyclerView);
            }
        }
        // Thrown when no fragment of that class is attached, so a missing tab fails by name.
        throw new AssertionError("no page " + page.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    static List<HistoryBean1> rows(RecyclerView list) {
        // A list with no adapter yet counts as empty rather than throwing.
        return list.getAdapter() == null ? new ArrayList<HistoryBean1>()
                : ((BaseQuickAdapter<HistoryBean1, ?>) list.getAdapter()).getData();
    }

    /** Taps the row's history_lin, as the user taps the message. */
    static void tapRow(RecyclerView list, int position) {
        // Needs the row to be laid out; otherwise findViewHolderForAdapterPosition returns null
        // and this throws.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.history_lin).performClick();
    }

    static AllTongzhiActivity openHistoryFromMe(MainActivity main) {
        main.findViewById(R.id.ll_me_history).performClick();
        // Takes the very next start, so it expects the click on ll_me_history to be the only start
        // since the queue was drained.
        Intent toHistory = nextStarted();
        assertEquals(AllTongzhiActivity.class.getName(), toHistory.getComponent().getClassName());
        return open(AllTongzhiActivity.class, toHistory);
    }

    @Test
    public void pushIsRecordedToldAndOpensThePoster() throws Exception {
        loginAndOpenMain();
        String json = pushJson(1, "101", "3001", NANJING, "南京今日土拍成交1宗", System.currentTimeMillis());
        push(json);

        assertEquals("今日土拍: 南京今日土拍成交1宗", ShadowToast.getTextOfLatestToast());
        String file = new String(Files.readAllBytes(HISTORY.toPath()), StandardCharsets.UTF_8);
        // Each record ends with ";;\n", so the file's end shows the record was completed.
        assertTrue(file, file.contains("\"msgId\":\"3001\"") && file.endsWith(";;\n"));
        Intent poster = nextStarted();
        assertEquals(JrtpActivity.class.getName(), poster.getComponent().getClassName());
        // The poster receives the push JSON unchanged in its "jo" extra.
        assertEquals(json, poster.getStringExtra("jo"));
    }

    @Test
    public void confirmSwitchesCityThenOpensThePoster() throws Exception {
        loginAndOpenMain();
        String json = pushJson(1, "201", "3002", HEFEI, "合肥今日土拍", System.currentTimeMillis());
        push(json);
        // Because HEFEI is not the current city, the push first starts the city-switch screen and
        // not the poster.
        Intent toSwitch = nextStarted();
        assertEquals(ChangeCityActivity.class.getName(), toSwitch.getComponent().getClassName());

        ChangeCityActivity strip = open(ChangeCityActivity.class, toSwitch);
        // Confirming restarts MainActivity and then opens the poster, with the current city now
        // HEFEI.
        strip.findViewById(R.id.btn_add).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        Intent poster = nextStarted(JrtpActivity.class);
        assertEquals(Integer.valueOf(HEFEI), AppCache.getCurrentCityId());
        assertEquals(json, poster.getStringExtra("jo"));
    }

    @Test
    public void historyListsNewMessagesAndOpensThem() throws Exception {
        MainActivity main = loginAndOpenMain();
        push(pushJson(1, "101", "3003", NANJING, "南京成交", System.currentTimeMillis()));
        push(pushJson(1, "201", "3004", HEFEI, "合肥成交", System.currentTimeMillis()));
        // Drains the starts the two pushes made, so openHistoryFromMe finds the history screen
        // first in the queue.
        while (nextStarted() != null) {
            // the pushes' own screens are not opened here
        }

        AllTongzhiActivity history = openHistoryFromMe(main);
        RecyclerView fresh = list(history, NewSeeTongzhifragment.class);
        // Both pushes are unread, so they appear in the new list in the order they were pushed,
        // and the seen list is empty.
        assertEquals(2, rows(fresh).size());
        assertEquals("南京成交", rows(fresh).get(0).getMsg());
        assertEquals(0, rows(list(history, SeeTongzhifragment.class)).size());

        tapRow(fresh, 0);
        Intent past = nextStarted();
        assertEquals(JrtpHistoryActivity.class.getName(), past.getComponent().getClassName());
        // Opening a history row starts the past poster with the record's landId as "Land_id" and
        // msgId as "msgId".
        assertEquals("101", past.getStringExtra("Land_id"));
        assertEquals("3003", past.getStringExtra("msgId"));

        // "全部" in the toolbar opens the full history list.
        clickMenu(history, "全部");
        TShistoryActivity all = open(TShistoryActivity.class, nextStarted(TShistoryActivity.class));
        RecyclerView every = (RecyclerView) all.findViewById(R.id.recyclerView);
        assertEquals(2, rows(every).size());
        // Row 1 of the full list is the second push, HEFEI's 201/3004.
        tapRow(every, 1);
        past = nextStarted(JrtpHistoryActivity.class);
        assertEquals("201", past.getStringExtra("Land_id"));
        assertEquals("3004", past.getStringExtra("msgId"));
    }

    static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The parcel as the stand-in answers it, asked with the app's own session. */
    static JSONObject parcel(String id) throws Exception {
        // Uses OkGo with the app's session and asks for the same TUDI_DETAILS endpoint as the
        // page, so the expected fields come from the same answer.
        return JSON.parseObject(OkGo.<String>get(Constants.BASE_URL + Constants.TUDI_DETAILS)
                .params("id", id).execute().body().string());
    }

    /** The page shows the parcel, its nearby price and stock, and its outline and marker. */
    static void assertShowsParcel(Activity page, String landId) throws Exception {
        JSONObject parcel = parcel(landId);
        assertEquals(parcel.getString("tdbh"), text(page, R.id.tz_tdbh));
        assertEquals(parcel.getString("ydxz"), text(page, R.id.tz_ydxz));
        // Only the format is checked, a whole number with the unit, because these values come from
        // a separate nearby query.
        assertTrue(text(page, R.id.tz_zbjj), text(page, R.id.tz_zbjj).matches("\\d+元/㎡"));
        assertTrue(text(page, R.id.tz_zbkc), text(page, R.id.tz_zbkc).matches("\\d+套"));
        List<String> drawn = new ArrayList<>();
        for (Overlay o : ((MapView) page.findViewById(R.id.map)).getMap().getOverlays()) {
            drawn.add(o.getClass().getSimpleName());
        }
        // Both the parcel outline (Polygon) and its point (Marker) must be on the map.
        assertTrue(drawn.toString(), drawn.contains("Polygon") && drawn.contains("Marker"));
    }

    static void clickMenu(Activity page, String menu) {
        ArrayList<View> found = new ArrayList<>();
        // Finds toolbar views by their shown text; get(0) throws when no menu item has that text.
        page.findViewById(R.id.toolbar).findViewsWithText(found, menu, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** "分享" in the toolbar sends the page image through the FileProvider. */
    static void assertShares(Activity page) throws Exception {
        clickMenu(page, "分享");
        // Sharing goes through a chooser, whose EXTRA_INTENT holds the actual SEND intent.
        Intent chooser = nextStarted(Intent.ACTION_CHOOSER);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image URI must come from the app's FileProvider authority.
        assertEquals("com.example.myself.jingangshi.provider", image.getAuthority());
    }

    @Test
    public void posterShowsTheParcelSavesAndSharesIt() throws Exception {
        loginAndOpenMain();
        push(pushJson(1, "101", "3101", NANJING, "南京成交", System.currentTimeMillis()));
        JrtpActivity page = open(JrtpActivity.class, nextStarted(JrtpActivity.class));
        // The poster stores a value in SPUtil under its msgId once it has saved the image; the
        // checks wait for that.
        StubServer.waitFor(() -> SPUtil.getInstance().getString("3101") != null);

        assertShowsParcel(page, "101");
        assertShares(page);
        page.findViewById(R.id.details_show).performClick();
        Intent details = nextStarted(TudiDetailsActivity.class);
        // The details button passes the push's landId as "Tudi_id".
        assertEquals("101", details.getStringExtra("Tudi_id"));
    }

    @Test
    public void pastPosterReopensFromHistory() throws Exception {
        MainActivity main = loginAndOpenMain();
        push(pushJson(1, "102", "3102", NANJING, "南京成交", System.currentTimeMillis()));
        AllTongzhiActivity history = openHistoryFromMe(main);
        tapRow(list(history, NewSeeTongzhifragment.class), 0);
        JrtpHistoryActivity page = open(JrtpHistoryActivity.class, nextStarted(JrtpHistoryActivity.class));
        // The past poster likewise stores its value under msgId 3102 before the parcel checks.
        StubServer.waitFor(() -> SPUtil.getInstance().getString("3102") != null);

        assertShowsParcel(page, "102");
        assertShares(page);
    }

    @Test
    public void savedPosterImageOpensFromTheSeenList() throws Exception {
        MainActivity main = loginAndOpenMain();
        push(pushJson(1, "103", "3103", NANJING, "南京成交", System.currentTimeMillis()));
        open(JrtpActivity.class, nextStarted(JrtpActivity.class));
        StubServer.waitFor(() -> SPUtil.getInstance().getString("3103") != null);

        AllTongzhiActivity history = openHistoryFromMe(main);
        RecyclerView seen = list(history, SeeTongzhifragment.class);
        // Once the poster has been saved, the push appears first in the seen list.
        assertEquals("3103", rows(seen).get(0).getMsgId());
        tapRow(seen, 0);
        SeetupianActivity image = open(SeetupianActivity.class, nextStarted(SeetupianActivity.class));
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) image.findViewById(R.id.see_tupian)).getDrawable();
        // A width above zero shows that a real bitmap was decoded from the saved image.
        assertTrue(shown.getBitmap().getWidth() > 0);
    }
}
