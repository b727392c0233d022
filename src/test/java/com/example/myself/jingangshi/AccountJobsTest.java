/*
 * Drives the account flows through the real screens and LoginMgr against StubServer: changing the
 * password, logging out, registering with a verification code, and the refusals for wrong input,
 * empty fields, missing rights or a stopped server. Each test starts the server in @Before and
 * points Constants.BASE_URL at the jingangshi.base_url property. In @After it closes the screens
 * opened through MeJobsTest's helpers and stops the server, so every test runs on its own server
 * start. Before acting, the helpers reset ShadowToast and then wait for a new toast. That way, the
 * toast a test reads answers the action just taken rather than an earlier login.
 */
package com.example.myself.jingangshi;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.example.myself.jingangshi.me.AlterPwdActivity;
import com.example.myself.jingangshi.me.OpinionActivity;
import com.example.myself.jingangshi.model.Constants;
import com.selnenia.common.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.myself.jingangshi.MeJobsTest.MANAGER;
import static com.example.myself.jingangshi.MeJobsTest.MANAGER_PWD;
import static com.example.myself.jingangshi.MeJobsTest.VISITOR;
import static com.example.myself.jingangshi.MeJobsTest.VISITOR_PWD;
import static com.example.myself.jingangshi.MeJobsTest.logIn;
import static com.example.myself.jingangshi.MeJobsTest.next;
import static com.example.myself.jingangshi.MeJobsTest.open;
import static com.example.myself.jingangshi.MeJobsTest.openMe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Change password, log out, register, and their error paths, each on a fresh stand-in
 * (a changed password or a new user stays on the server).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Both registration tests use this number. Each one can register it from scratch because every
     * test gets its own server start.
     */
    private static final String NEW_MOBILE = "13900000009";

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        // This is set after StubServer.start, so every request the app makes in the test goes to
        // the URL held in that system property.
        Constants.BASE_URL = System.getProperty("jingangshi.base_url");
    }

    @After
    public void stopServer() {
        // Screens are closed before the server stops, the reverse of the setup order.
        new MeJobsTest().closeScreens();
        StubServer.stop();
    }

    /**
     * Logs in as MANAGER, taps the change-password row on the Me screen, builds the
     * AlterPwdActivity that was started, fills both fields and submits. The screen is returned so
     * callers can check whether it closed.
     */
    private static AlterPwdActivity changePassword(String oldPwd, String newPwd) throws Exception {
        ActivityController<MainActivity> main = openMe(MANAGER, MANAGER_PWD);
        main.get().findViewById(R.id.ll_me_forget_pwd).performClick();
        final AlterPwdActivity alter = open(AlterPwdActivity.class, next(AlterPwdActivity.class)).get();
        ((EditText) alter.findViewById(R.id.et_old_pwd)).setText(oldPwd);
        ((EditText) alter.findViewById(R.id.et_new_pwd)).setText(newPwd);
        // Without this reset, the toast left from logging in would end the wait before the submit
        // had been answered.
        ShadowToast.reset();
        alter.findViewById(R.id.action_submit).performClick();
        StubServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        return alter;
    }

    /** Asks for a code as the caller would, and reads it from the message the app toasts. */
    private static String verifyCode(String mobile) throws Exception {
        ShadowToast.reset();
        LoginMgr.getInstance().sendVerifyCode(mobile);
        StubServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        String msg = ShadowToast.getTextOfLatestToast();
        // The toast itself is the assertion message, so a failure shows what actually arrived. The
        // code is whatever follows the fixed prefix; for example, prefix + "123456" gives
        // "123456".
        assertTrue(msg, msg.startsWith("验证码已发送："));
        return msg.substring("验证码已发送：".length());
    }

    private static String register(String mobile, String password, String code) throws Exception {
        ShadowToast.reset();
        LoginMgr.getInstance().register(mobile, password, code, "");
        StubServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * This intent is built directly for tests that reach the login screen without a screen
     * starting it.
     */
    private static Intent toLogin() {
        return new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
    }

    @Test
    public void newPasswordWorksAtTheLoginScreenAndTheOldOneIsRefused() throws Exception {
        AlterPwdActivity alter = changePassword(MANAGER_PWD, "new654321");
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(alter.isFinishing());
        Intent login = next(LoginActivity.class);

        // The same login intent is used twice. The old password must leave the screen open with
        // LOGIN_FAILURE_MESSAGE, and only then does the new password close it.
        assertFalse(logIn(login, MANAGER, MANAGER_PWD).isFinishing());
        assertEquals(Constants.LOGIN_FAILURE_MESSAGE, ShadowToast.getTextOfLatestToast());
        assertTrue(logIn(login, MANAGER, "new654321").isFinishing());
        next(MainActivity.class);
    }

    @Test
    public void logoutClearsTheSessionKeepsTheCityAndShowsLogin() throws Exception {
        final ActivityController<MainActivity> main = openMe(MANAGER, MANAGER_PWD);
        // The city is switched before logout so the test can see it survive. It is stored as the
        // string "340100" under lastLoginCityId and becomes the current city again after the next
        // login.
        assertTrue(AppCache.switchCity(RuntimeEnvironment.getApplication(), 340100));
        main.get().findViewById(R.id.ll_me_setting).performClick();
        // A finishing MainActivity marks that the logout answer has been handled, and only then is
        // the session checked.
        StubServer.waitFor(() -> main.get().isFinishing());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AppCache.getLogin());
        assertNull(AppCache.getUser());
        assertEquals("340100", SPUtil.getInstance().getString("lastLoginCityId"));

        assertTrue(logIn(next(LoginActivity.class), MANAGER, MANAGER_PWD).isFinishing());
        assertEquals(Integer.valueOf(340100), AppCache.getCurrentCityId());
    }

    @Test
    public void registeredUserCanLogIn() throws Exception {
        String code = verifyCode(NEW_MOBILE);
        assertEquals("注册成功", register(NEW_MOBILE, "abc12345", code));
        assertTrue(logIn(toLogin(), NEW_MOBILE, "abc12345").isFinishing());
        // The 0 default means a missing shenfen value fails the check instead of passing silently.
        assertEquals(10, SPUtil.getInstance().getInt("shenfen", 0));
    }

    // ---- error paths ----

    @Test
    public void wrongOldPasswordIsRefusedAndTheScreenStays() throws Exception {
        AlterPwdActivity alter = changePassword("not-mine", "new654321");
        assertEquals("修改密码失败", ShadowToast.getTextOfLatestToast());
        assertFalse(alter.isFinishing());
        assertTrue(logIn(toLogin(), MANAGER, MANAGER_PWD).isFinishing());
    }

    @Test
    public void wrongCodeIsRefusedAndNobodyIsRegistered() throws Exception {
        String code = verifyCode(NEW_MOBILE);
        // The wrong code is chosen to differ from the real one: if the sent code is "000000",
        // "111111" is used, otherwise "000000". This way the wrong code can never match by chance.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals("验证码错误", register(NEW_MOBILE, "abc12345", wrong));
        // A refused registration must create no account, so logging in with the same details is
        // refused too.
        assertFalse(logIn(toLogin(), NEW_MOBILE, "abc12345").isFinishing());
        // An empty code gets its own message, separate from the wrong-code message.
        assertEquals("验证码不能为空", register(NEW_MOBILE, "abc12345", ""));
    }

    @Test
    public void failedLogoutKeepsTheSessionAndTheScreen() throws Exception {
        final ActivityController<MainActivity> main = openMe(MANAGER, MANAGER_PWD);
        // The server is stopped after login but before the tap. The logout request therefore fails
        // while the session is still set.
        StubServer.stop();
        // This reset keeps the login toast from satisfying the wait below.
        ShadowToast.reset();
        main.get().findViewById(R.id.ll_me_setting).performClick();
        StubServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(Constants.NET_WORK_ERROR, ShadowToast.getTextOfLatestToast());
        assertFalse(main.get().isFinishing());
        assertTrue(AppCache.getLogin());
    }

    @Test
    public void feedbackWithAnEmptyFieldIsNotSent() throws Exception {
        ActivityController<MainActivity> main = openMe(MANAGER, MANAGER_PWD);
        main.get().findViewById(R.id.ll_me_yj).performClick();
        OpinionActivity opinion = open(OpinionActivity.class, next(OpinionActivity.class)).get();
        ((EditText) opinion.findViewById(R.id.et_opinion_content)).setText("希望增加学区图层");
        // The title is still empty here. The refusal toast is read at once, with no wait, because
        // it comes from the screen's own check rather than from the server.
        opinion.findViewById(R.id.bt_opinion_submit).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) opinion.findViewById(R.id.et_opinion_call)).setText("地图");
        ((EditText) opinion.findViewById(R.id.et_opinion_content)).setText(" ");
        opinion.findViewById(R.id.bt_opinion_submit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Neither refused submit closes the screen.
        assertFalse(opinion.isFinishing());
    }

    @Test
    public void visitorCannotOpenChangePassword() throws Exception {
        ActivityController<MainActivity> main = openMe(VISITOR, VISITOR_PWD);
        main.get().findViewById(R.id.ll_me_forget_pwd).performClick();
        assertEquals("您暂无此功能的权限", ShadowToast.getTextOfLatestToast());
        // For a visitor, the refusal shows both a toast and a dialog, and no activity is started.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
