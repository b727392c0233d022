/*
 * Robolectric tests of how the app handles incoming pushes and how it shows its push history, run
 * against the local StubServer. The helpers shared with PushJobsTest carry most of the work: push
 * feeds a JSON string to the receiver, nextStarted takes the next started screen, and list and
 * rows read a history page's RecyclerView. Every test starts with the HISTORY file deleted and
 * ends with all opened screens closed, so the tests share no history or screens. The tests cover
 * ignored pushes, the no-history case, the split between new and seen messages with old ones
 * dropped, and the confirmation asked before a message from another city switches the current
 * city.
 */
package com.example.myself.jingangshi;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.myself.jingangshi.tuisong.ChangeCityActivity;
import com.example.myself.jingangshi.tuisong.JrtpActivity;
import com.example.myself.jingangshi.tuisonghistory.AllTongzhiActivity;
import com.example.myself.jingangshi.tuisonghistory.NewSeeTongzhifragment;
import com.example.myself.jingangshi.tuisonghistory.SeeTongzhifragment;
import com.example.myself.jingangshi.tuisonghistory.SeetupianActivity;
import com.selnenia.common.utils.SPUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.myself.jingangshi.PushJobsTest.HEFEI;
import static com.example.myself.jingangshi.PushJobsTest.HISTORY;
import static com.example.myself.jingangshi.PushJobsTest.NANJING;
import static com.example.myself.jingangshi.PushJobsTest.list;
import static com.example.myself.jingangshi.PushJobsTest.loginAndOpenMain;
import static com.example.myself.jingangshi.PushJobsTest.nextStarted;
import static com.example.myself.jingangshi.PushJobsTest.openHistoryFromMe;
import static com.example.myself.jingangshi.PushJobsTest.push;
import static com.example.myself.jingangshi.PushJobsTest.pushJson;
import static com.example.myself.jingangshi.PushJobsTest.rows;
import static com.example.myself.jingangshi.PushJobsTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push receiver's branches and the rules of the push history: new, seen, too old, another city.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRulesTest {
    /**
     * One day in milliseconds, 86,400,000; the 24L keeps the product in long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class, so the server's state lasts through all four tests.
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void cleanHistory() {
        // Removing the history file before each test is what lets
        // receiverIgnoresOtherTypesAndMalformedJson assert that no file exists, and lets the
        // no-data test find none.
        HISTORY.delete();
    }

    @After
    public void closeScreens() {
        // Closes every screen a test opened, so no screen from one test still receives the next
        // test's pushes.
        PushJobsTest.closeAll();
    }

    @Test
    public void receiverIgnoresOtherTypesAndMalformedJson() throws Exception {
        PushJobsTest.grantStorage();
        // This push has message type 2, which the receiver is expected to skip.
        push(pushJson(2, "101", "4001", NANJING, "其他消息", System.currentTimeMillis()));
        // The JSON is cut off after "landId", so it cannot be parsed.
        push("{\"msgType\":1,\"landId\":");
        // This JSON is well formed but carries no msgType field.
        push("{\"landId\":\"101\"}");

        // After all three pushes the receiver must have written no history, shown no toast and
        // started no screen.
        assertFalse(HISTORY.exists());
        assertNull(ShadowToast.getLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void historyWithoutFileSaysNoDataAndAsksForStorage() throws Exception {
        // This test calls no grantStorage, so the history screen has to request
        // READ_EXTERNAL_STORAGE itself.
        MainActivity main = loginAndOpenMain();
        AllTongzhiActivity history = openHistoryFromMe(main);

        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        // NewSeeTongzhifragment's list holds the new messages; with no file it has zero rows.
        assertEquals(0, rows(list(history, NewSeeTongzhifragment.class)).size());
        String[] asked = shadowOf(history).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
    }

    @Test
    public void seenMessagesMoveToTheirPageAndOldOnesDrop() throws Exception {
        PushJobsTest.grantStorage();
        MainActivity main = loginAndOpenMain();
        long now = System.currentTimeMillis();
        push(pushJson(1, "101", "4011", NANJING, "新的", now));
        push(pushJson(1, "102", "4012", NANJING, "看过的", now - DAY));
        // The three ages are now, one day back and six days back; the six-day-old one must show on
        // neither page.
        push(pushJson(1, "103", "4013", NANJING, "六天前的", now - 6 * DAY));
        // Writing a value under the message id 4012 is what moves that message to the seen page.
        // The history screen reads this key, not the value.
        SPUtil.getInstance().putString("4012", "iVBORw0KGgo=");
        // Drains every intent started by the three pushes, so that the nextStarted call after
        // tapRow returns the history screen's intent and not a leftover.
        while (nextStarted() != null) {
            // the pushes' own posters are not opened here
        }

        AllTongzhiActivity history = openHistoryFromMe(main);
        RecyclerView fresh = list(history, NewSeeTongzhifragment.class);
        RecyclerView seen = list(history, SeeTongzhifragment.class);
        assertEquals(1, rows(fresh).size());
        assertEquals("新的", rows(fresh).get(0).getMsg());
        assertEquals(1, rows(seen).size());
        assertEquals("看过的", rows(seen).get(0).getMsg());

        tapRow(seen, 0);
        Intent image = nextStarted();
        // Tapping a seen message opens SeetupianActivity and passes the message id as the msgId
        // extra.
        assertEquals(SeetupianActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("4012", image.getStringExtra("msgId"));
    }

    @Test
    public void anotherCitysMessageAsksFirstAndCancelLeavesNothingQueued() throws Exception {
        PushJobsTest.grantStorage();
        MainActivity main = loginAndOpenMain();
        push(pushJson(1, "201", "4021", HEFEI, "合肥的", System.currentTimeMillis()));
        // The current city is NANJING, so a HEFEI push opens ChangeCityActivity first and does not
        // go straight to the poster.
        ChangeCityActivity strip = PushJobsTest.open(ChangeCityActivity.class, nextStarted(ChangeCityActivity.class));
        strip.findViewById(R.id.btn_diss).performClick();
        // Dismissing that screen with btn_diss returns to MainActivity. The message still goes
        // into the history as new.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        AllTongzhiActivity history = openHistoryFromMe(main);
        RecyclerView fresh = list(history, NewSeeTongzhifragment.class);
        tapRow(fresh, 0);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // btn_diss closes the dialog. The current city must stay NANJING and no screen may start.
        ask.findViewById(R.id.btn_diss).performClick();
        assertFalse(ask.isShowing());
        assertEquals(Integer.valueOf(NANJING), AppCache.getCurrentCityId());
        assertNull(nextStarted());

        tapRow(fresh, 0);
        // A second tap shows a new dialog; btn_add accepts it, which switches the city to HEFEI
        // and opens JrtpActivity with the message in its jo extra.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_add).performClick();
        Intent poster = nextStarted(JrtpActivity.class);
        assertEquals(Integer.valueOf(HEFEI), AppCache.getCurrentCityId());
        assertTrue(poster.getStringExtra("jo").contains("\"msgId\":\"4021\""));
        // waitFor gets a condition that holds at once. The loop after it takes every intent still
        // queued and fails if any is a second JrtpActivity.
        StubServer.waitFor(() -> true);
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            assertFalse("a second poster", JrtpActivity.class.getName().equals(i.getComponent().getClassName()));
        }
    }
}
