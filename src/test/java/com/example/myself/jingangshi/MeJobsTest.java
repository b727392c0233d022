/*
 * Robolectric tests of the Me tab and the screens it opens, run against StubServer. Every screen
 * is built through open, which records its controller in OPENED so that closeScreens can pause,
 * stop and destroy it after each test. next reads the application's queue of started activities
 * and checks the class, and drainStarted empties that queue so next only sees what the last click
 * started. openMe chains these steps: it logs in, opens MainActivity from the intent that login
 * started, and selects tab 4. The account constants and helpers are package-visible static
 * members.
 */
package com.example.myself.jingangshi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.myself.jingangshi.me.AboutActivity;
import com.example.myself.jingangshi.me.AlterPwdActivity;
import com.example.myself.jingangshi.me.KefuActivity;
import com.example.myself.jingangshi.me.OpinionActivity;
import com.example.myself.jingangshi.me.RiliWebActivity;
import com.example.myself.jingangshi.me.ZhuzhuangtuActivity;
import com.example.myself.jingangshi.model.Constants;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Me tab's header and rows, the land-auction calendar and the bar chart, on the backend's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    /**
     * The MANAGER account's header shows a manager name; the VISITOR account's header shows the
     * visitor label.
     */
    static final String MANAGER = "13800000001";
    static final String MANAGER_PWD = "jgs123456";
    static final String VISITOR = "13800000002";
    static final String VISITOR_PWD = "guest123";
    /**
     * Controllers opened by the current test, in opening order, destroyed by closeScreens.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // The calendar property below copies jingangshi.base_url, so it has to be read after the
        // server has started.
        StubServer.start();
        // The land calendar is served by the stand-in too (ProjectApp reads this).
        System.setProperty("jingangshi.calendar_url", System.getProperty("jingangshi.base_url"));
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : OPENED) {
            // Walks the lifecycle in order so each activity's teardown callbacks run.
            c.pause().stop().destroy();
        }
        // Cleared so the next test does not tear down the same controllers again.
        OPENED.clear();
    }

    static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        // setup drives the activity through create, start and resume before it is returned.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        OPENED.add(c);
        return c;
    }

    /** The next screen the app started, checked to be of the given class. */
    static Intent next(Class<?> cls) {
        // When nothing was started this is null, so getComponent throws and the test fails at that
        // point.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void drainStarted() {
        // Polls until the queue is empty; the loop has no body of its own.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops what opening a screen started on its own
        }
    }

    /** Types into the login screen opened by this intent and submits; returns once it has answered. */
    static LoginActivity logIn(Intent intent, String mobile, String password) throws Exception {
        final LoginActivity login = open(LoginActivity.class, intent).get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // Cleared first so the wait below reacts only to this login's toast.
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        // Returns on success, when login finishes, or on failure, when a toast appears; an answer
        // with neither keeps the wait going.
        StubServer.waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        return login;
    }

    /** Logs in and opens the main screen on the Me tab. */
    static ActivityController<MainActivity> openMe(String mobile, String password) throws Exception {
        // Drained first so next(MainActivity) cannot pick up an older start.
        drainStarted();
        logIn(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), mobile, password);
        ActivityController<MainActivity> main = open(MainActivity.class, next(MainActivity.class));
        ((TabLayout) main.get().findViewById(R.id.tab_layout)).getTabAt(4).select();
        // Drained again because the main screen and the tab may start screens of their own.
        drainStarted();
        return main;
    }

    /** Every text the view shows, in layout order. */
    static String shown(View view) {
        // A TextView, EditText included, gives its text followed by "|"; a group concatenates its
        // children depth-first; any other view adds nothing. A toolbar whose only text is the
        // title "关于我们" therefore gives "关于我们|".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void headerShowsTheUserAlsoAfterLoggingInAgainFromMe() throws Exception {
        ActivityController<MainActivity> main = openMe(MANAGER, MANAGER_PWD);
        assertEquals("王经理", text(main.get(), R.id.user_name));

        // Uses the login button on the Me header, so the header has to be refreshed after the new
        // login.
        main.get().findViewById(R.id.action_login).performClick();
        Intent toLogin = next(LoginActivity.class);
        // Paused as it would be behind the login screen, and resumed below with the MainActivity
        // intent that login started.
        main.pause();
        LoginActivity login = logIn(toLogin, VISITOR, VISITOR_PWD);
        main.newIntent(next(MainActivity.class)).resume();
        assertTrue(login.isFinishing());
        assertEquals("访客", text(main.get(), R.id.user_name));
    }

    @Test
    public void aboutShowsTheAgreementDialog() throws Exception {
        ActivityController<MainActivity> main = openMe(MANAGER, MANAGER_PWD);
        main.get().findViewById(R.id.ll_me_my).performClick();
        AboutActivity about = open(AboutActivity.class, next(AboutActivity.class)).get();
        // startsWith is used because the toolbar may hold other text views after the title.
        assertTrue(shown(about.findViewById(R.id.toolbar)).startsWith("关于我们|"));
        assertTrue(shown(about.findViewById(R.id.base_container)).startsWith("关于我们|本应用提供"));

        about.findViewById(R.id.fwxy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(text(dialog.findViewById(R.id.tv_agreement)).startsWith("用户服务协议"));
    }

    @Test
    public void customerServiceShowsItsPage() throws Exception {
        ActivityController<MainActivity> main = openMe(MANAGER, MANAGER_PWD);
        main.get().findViewById(R.id.ll_me_mykefu).performClick();
        KefuActivity kefu = open(KefuActivity.class, next(KefuActivity.class)).get();
        assertTrue(shown(kefu.findViewById(R.id.toolbar)).startsWith("客服咨询|"));
        // An exact match: the container holds just these two texts.
        assertEquals("客服咨询|如有疑问，请通过“意见反馈”告诉我们。|", shown(kefu.findViewById(R.id.base_container)));
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        ActivityController<MainActivity> main = openMe(MANAGER, MANAGER_PWD);
        main.get().findViewById(R.id.ll_me_yj).performClick();
        final OpinionActivity opinion = open(OpinionActivity.class, next(OpinionActivity.class)).get();
        ((EditText) opinion.findViewById(R.id.et_opinion_call)).setText("地图");
        ((EditText) opinion.findViewById(R.id.et_opinion_content)).setText("希望增加学区图层");
        opinion.findViewById(R.id.bt_opinion_submit).performClick();
        // Waits for the screen to finish, which follows the server's answer, then checks the
        // success toast.
        StubServer.waitFor(() -> opinion.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calendarLoadsTheCurrentCitysPage() throws Exception {
        ActivityController<MainActivity> main = openMe(MANAGER, MANAGER_PWD);
        ((TabLayout) main.get().findViewById(R.id.tab_layout)).getTabAt(2).select();
        main.get().findViewById(R.id.action_service_in).performClick();
        RiliWebActivity rili = open(RiliWebActivity.class, next(RiliWebActivity.class)).get();
        WebView web = (WebView) rili.findViewById(R.id.web);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL is built from BASE_URL and the current city id, 320100 after this login.
        assertEquals(Constants.BASE_URL + "landCalendar.do?cityId=320100", url);
        // The page is fetched separately because the shadow WebView only records the URL it was
        // asked to load.
        String page = StubServer.fetch(url);
        assertTrue(page, page.contains("南京市土拍日历"));
    }

    @Test
    public void barChartOpensFromTheChangePasswordScreen() throws Exception {
        ActivityController<MainActivity> main = openMe(MANAGER, MANAGER_PWD);
        main.get().findViewById(R.id.ll_me_forget_pwd).performClick();
        AlterPwdActivity alter = open(AlterPwdActivity.class, next(AlterPwdActivity.class)).get();
        alter.findViewById(R.id.zhuzhuangtu).performClick();
        // Passes when the chart screen is built without throwing.
        open(ZhuzhuangtuActivity.class, next(ZhuzhuangtuActivity.class));
    }
}
