/*
 * Tests AppCache's static rules. These cover which cities a login may use, the city lists saved
 * through SPUtil, the fallbacks for boards and price bands when no city is current, switching city
 * through StubServer, and the date helpers. One server runs for the whole class. setUp clears
 * cityId and cityName, so each test starts with no current city unless it logs in. The login-city
 * tests read the city table of the asset database found through AssetsDBUtils.
 */
package com.example.myself.jingangshi;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.example.myself.jingangshi.model.BankuaixzBean;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.JunjiaBean;
import com.example.myself.jingangshi.model.QXBean;
import com.example.myself.jingangshi.utils.AssetsDBUtils;
import com.selnenia.common.utils.JSONUtil;
import com.selnenia.common.utils.SPUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * AppCache's city rules (permitted login cities, the stored readers, boards, switching city on the
 * backend's stand-in) and its date rules.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCacheRulesTest {

    private Context context;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Both fields are static, so they are cleared by hand before each test.
        AppCache.cityId = null;
        AppCache.cityName = null;
    }

    private static List<String> names(List<QXBean> beans) {
        List<String> names = new ArrayList<>();
        for (QXBean bean : beans) {
            names.add(bean.getName());
        }
        return names;
    }

    /** Logs in as the role-10 user (cities 320100, 340100) the way the user does. */
    private void loginAsMember() throws Exception {
        HomeJobsTest.loginIntent("13800000001", "jgs123456");
        // The switch tests rely on this login leaving 320100 as the current city.
        assertEquals(Integer.valueOf(320100), AppCache.getCurrentCityId());
    }

    @Test
    public void loginCitiesKeepOnlyPermittedIdsInDatabaseOrder() {
        // The ids go in as 340100, 320100, 110100, but the names come out in the table's order,
        // and 110100 gives no entry.
        List<QXBean> cities = AppCache.getLoinCity2(context, Arrays.asList(340100, 320100, 110100));
        assertEquals(Arrays.asList("南京市", "合肥市"), names(cities));
    }

    @Test
    public void loginCitiesDropPermittedCityTheAppDoesNotSupport() {
        // 320600 is inserted into the city table first, so the city does exist in the database. It
        // is still dropped, which shows the filter is not just about the table holding the id.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(AssetsDBUtils.getPath(context), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("insert into city (Id, Name, Pid, issxq) values (?, ?, ?, ?)", new Object[]{320600, "南通市", 320000, 0});
        db.close();
        assertEquals(Arrays.asList("无锡市"), names(AppCache.getLoinCity2(context, Arrays.asList(320600, 320200))));
    }

    @Test
    public void loginCitiesAreEmptyWithoutPermittedIds() {
        // A null id list gives an empty result rather than an exception.
        assertTrue(AppCache.getLoinCity2(context, null).isEmpty());
    }

    @Test
    public void canLoginReadersGiveEmptyListsWhenNothingIsSaved() {
        assertTrue(AppCache.getcanLoginCityName().isEmpty());
        assertTrue(AppCache.getcanLoginCityId().isEmpty());
        // getcanLoginResultCityName returns an array of lists; with nothing saved, every slot is
        // empty.
        for (List<QXBean> slot : AppCache.getcanLoginResultCityName()) {
            assertTrue(slot.isEmpty());
        }
    }

    @Test
    public void canLoginCitiesSplitByProvinceAndDropOtherProvinces() {
        AppCache.savecanLoginCity(Arrays.asList(
                new QXBean(320100, "南京市", 320000, 0, null),
                new QXBean(330100, "杭州市", 330000, 0, null),
                new QXBean(340100, "合肥市", 340000, 0, null),
                new QXBean(110100, "北京市", 110000, 0, null),
                new QXBean(320200, "无锡市", 320000, 0, null)));
        // The id list keeps the saved order and still includes 110100.
        assertEquals(Arrays.asList(320100, 330100, 340100, 110100, 320200), AppCache.getcanLoginCityId());
        List<QXBean>[] byProvince = AppCache.getcanLoginResultCityName();
        // Slot 0 holds the cities whose Pid is 320000, slot 1 holds 330000 and slot 2 holds
        // 340000, each in the order saved. The test checks only these three slots.
        assertEquals(Arrays.asList("南京市", "无锡市"), names(byProvince[0]));
        assertEquals(Arrays.asList("杭州市"), names(byProvince[1]));
        assertEquals(Arrays.asList("合肥市"), names(byProvince[2]));
    }

    @Test
    public void boardsFallBackToNanjingWithoutCurrentCity() {
        List<BankuaixzBean> boards = AppCache.getBankuai();
        assertEquals(1, boards.size());
        // When cityName is null, a single board is returned, for 320100.
        assertEquals(320100, boards.get(0).getCityId());
    }

    @Test
    public void boardsTakeTheStoredLoginCityNamedLikeTheCurrentCity() {
        // The saved login cities are written as JSON under load_logincity. The board is then
        // picked by matching cityName against their names.
        SPUtil.getInstance().putString("load_logincity", JSONUtil.toJSON(Arrays.asList(
                new QXBean(320100, "南京市", 320000, 0, null),
                new QXBean(340100, "合肥市", 340000, 0, null))));
        AppCache.cityName = "合肥市";
        List<BankuaixzBean> boards = AppCache.getBankuai();
        assertEquals(1, boards.size());
        assertEquals(340100, boards.get(0).getCityId());
    }

    @Test
    public void priceBandsFallBackToNanjingWithoutCurrentCity() {
        List<String> shown = new ArrayList<>();
        // Without a city, getJJD gives the same band names as getJJD for 320100. The non-empty
        // check keeps two empty lists from passing as equal.
        for (JunjiaBean band : AppCache.getJJD(context)) {
            shown.add(band.getRname());
        }
        List<String> nanjing = new ArrayList<>();
        for (JunjiaBean band : AppCache.getJJD(context, 320100)) {
            nanjing.add(band.getRname());
        }
        assertFalse(nanjing.isEmpty());
        assertEquals(nanjing, shown);
    }

    @Test
    public void switchCitySetsCityDataVersionAndDistricts() throws Exception {
        loginAsMember();
        assertTrue(AppCache.switchCity(context, 340100));
        assertEquals(Integer.valueOf(340100), AppCache.getCurrentCityId());
        assertEquals("合肥市", AppCache.getCurrentCityName());
        // data.json is read relative to the working directory. The expected version is 340100's
        // "updated" value, passed through StubServer.dataDate and rendered by getShowTime.
        String data = new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), StandardCharsets.UTF_8);
        String updated = JSONObject.parseObject(data).getJSONObject("cities").getJSONObject("340100").getString("updated");
        assertEquals(StubServer.dataDate(updated), AppCache.getShowTime(AppCache.dataVersion));
        assertEquals(Arrays.asList("蜀山区", "包河区", "庐阳区", "瑶海区"), names(AppCache.mQxbean));
    }

    @Test
    public void switchCityRefusedByServerLeavesCurrentCity() throws Exception {
        loginAsMember();
        // The server refuses 320300, so the 320100 left by the login stays current.
        assertFalse(AppCache.switchCity(context, 320300));
        assertEquals(Integer.valueOf(320100), AppCache.getCurrentCityId());
        assertEquals("南京市", AppCache.getCurrentCityName());
    }

    @Test
    public void switchCityWithServerUnreachableLeavesNoCity() {
        // BASE_URL is pointed at a port where the request fails. Since setUp cleared the city and
        // no login ran, both city values stay null.
        Constants.BASE_URL = "http://127.0.0.1:1/";
        assertFalse(AppCache.switchCity(context, 320100));
        assertEquals(null, AppCache.getCurrentCityId());
        assertEquals(null, AppCache.getCurrentCityName());
    }

    @Test
    public void lastYearIsTodayOneYearBack() {
        // The result is compared as ISO yyyy-MM-dd text.
        assertEquals(LocalDate.now().minusYears(1).toString(), AppCache.getTimeNowLastYear());
    }

    @Test
    public void showTimeIsTheLocalDay() {
        // GregorianCalendar counts months from zero, so 1 means February. The time of 23:59 local
        // checks that the day is not moved into the next one.
        long lateOnLeapDay = new GregorianCalendar(2024, 1, 29, 23, 59).getTimeInMillis();
        assertEquals("2024-02-29", AppCache.getShowTime(lateOnLeapDay));
    }

    @Test
    public void dateDiffCountsWholeDays() {
        // Dates three days apart give 3.
        assertEquals(3, AppCache.dateDiff("2024-03-01", "2024-03-04", "yyyy-MM-dd"));
    }

    @Test
    public void dateDiffGivesOneWithinADay() {
        // Twelve hours apart on the same day gives 1, so a gap shorter than a day is not reported
        // as 0.
        assertEquals(1, AppCache.dateDiff("2024-03-01 08:00", "2024-03-01 20:00", "yyyy-MM-dd HH:mm"));
    }

    @Test
    public void dateDiffGivesZeroWhenEndIsDaysBeforeStart() {
        // An end date three days before the start gives 0, not a negative number.
        assertEquals(0, AppCache.dateDiff("2024-03-04", "2024-03-01", "yyyy-MM-dd"));
    }

    @Test
    public void dateDiffGivesZeroForUnparsableDate() {
        // A date that does not fit the pattern gives 0 instead of throwing.
        assertEquals(0, AppCache.dateDiff("2024-03-01", "soon", "yyyy-MM-dd"));
    }
}
