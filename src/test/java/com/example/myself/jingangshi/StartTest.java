/*
 * Robolectric tests of the app's start as a user goes through it: intro, then login, then the main
 * screen. The tests run against StubServer, which is started once for the class. The first test
 * follows the whole path and checks what login stores in AppCache and SPUtil. The other two tests
 * check that a wrong password and an empty password keep the user on the login screen.
 */
package com.example.myself.jingangshi;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import com.example.myself.jingangshi.model.Constants;
import com.selnenia.common.utils.SPUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as its users take it: intro → login → main screen, on the backend's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private LoginActivity loginAs(String mobile, String password) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled and the login button is clicked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void introThenLoginOpensMainScreenWithFiveTabs() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // goMain is called directly with a null View, so it must not read its argument.
        intro.goMain(null);
        Intent toLogin = shadowOf(intro).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        final LoginActivity login = loginAs("13800000001", "jgs123456");
        // The login answer arrives asynchronously, so the test polls until LoginActivity finishes
        // before it reads the started intent.
        StubServer.waitFor(() -> login.isFinishing());
        Intent toMain = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(AppCache.getLogin());
        // The default 0 is returned only when the key is absent, so reading 10 proves login wrote
        // "shenfen".
        assertEquals(10, SPUtil.getInstance().getInt("shenfen", 0));
        assertEquals(Integer.valueOf(320100), AppCache.getCurrentCityId());
        // The list of cities the user may log into is compared through its toString, so both order
        // and content must match.
        assertEquals("[320100, 340100]", AppCache.getcanLoginCityId().toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_layout);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            shown.append(tabs.getTabAt(i).getText()).append(' ');
        }
        // Prints the tab titles and the current city name to the test output only; the assertions
        // follow.
        System.out.println("main screen: tabs " + shown + "| city " + AppCache.getCurrentCityName());
        assertEquals(5, tabs.getTabCount());
        assertEquals("首页", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginActivity login = loginAs("13800000001", "wrong");
        // The refusal also comes back asynchronously, so the test waits for the first toast to
        // appear.
        StubServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(Constants.LOGIN_FAILURE_MESSAGE, ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(AppCache.getLogin());
    }

    @Test
    public void emptyPasswordIsNotSent() {
        LoginActivity login = loginAs("13800000001", "");
        // The toast is read with no wait, so the empty-password check must run on the click
        // itself, before any request is sent.
        assertEquals(Constants.NULL_PWD_MESSAGE, ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
