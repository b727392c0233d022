/*
 * Drives the project and land lists on the main screen against the stub server: it logs in, works
 * the filter popups and the search box, and taps rows to open the details. The static helpers find
 * a fragment in the nested fragment tree, read the adapter's data, tap tabs, tags and list rows,
 * and wait for answers. reload is the central wait: it settles, records the adapter's current data
 * list, runs an action, and waits until a different list object is installed. ListRulesTest and
 * DetailJobsTest reuse these helpers, so the same waiting rules hold there.
 */
package com.example.myself.jingangshi;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myself.jingangshi.ditu.LopanDetailstwo;
import com.example.myself.jingangshi.mainFragment.LandListFragment;
import com.example.myself.jingangshi.mainFragment.ProListFragment;
import com.example.myself.jingangshi.model.TudiBean;
import com.example.myself.jingangshi.model.XiangmuBean;
import com.example.myself.jingangshi.tudi.TudiDetailsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The project and land lists, their filters, and the row that opens the details.
 * The helpers here are shared with ListRulesTest and DetailJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ListJobsTest {

    /**
     * An account the server accepts with full rights; ListRulesTest logs in with a second account
     * to check what a visitor is refused.
     */
    static final String USER = "13800000001", PASSWORD = "jgs123456";

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** Logs in through LoginActivity and builds the main screen it starts, on the given tab. */
    static MainActivity openMain(String mobile, String password, int tab) throws Exception {
        // Tab 0 is the project list and tab 1 the land list in the tests here.
        MainActivity main = HomeJobsTest.login(mobile, password).get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(tab);
        return main;
    }

    /** The fragment of that type among the main screen's pages and the pages inside them. */
    static <F extends Fragment> F fragment(MainActivity main, Class<F> type) {
        // Pager pages can hold their own child fragments, so the search descends through child
        // managers. A miss fails with the type's name instead of returning null.
        F found = find(main.getSupportFragmentManager().getFragments(), type);
        if (found == null) {
            throw new AssertionError(type.getSimpleName() + " not shown");
        }
        return found;
    }

    private static <F extends Fragment> F find(List<Fragment> fragments, Class<F> type) {
        for (Fragment f : fragments) {
            // Depth first: a match at this level wins; otherwise f's children are searched before
            // f's later siblings.
            F found = type.isInstance(f) ? type.cast(f) : find(f.getChildFragmentManager().getFragments(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static RecyclerView list(Fragment f) {
        // Needs the fragment's view to exist; before the view is created, getView() returns null
        // and this throws.
        return (RecyclerView) f.getView().findViewById(R.id.recyclerView);
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(Fragment f) {
        // The cast is unchecked, so T is whatever the caller assigns it to, and a wrong choice
        // fails only when an element is read. The returned object is the adapter's current data
        // list, which reload compares by identity.
        return ((BaseQuickAdapter<T, ?>) list(f).getAdapter()).getData();
    }

    /** Waits until no request is on its way and every answer has been handled. */
    static void settle() throws Exception {
        // The second wait has a condition that already holds; settle relies on it to cover answers
        // that have arrived but whose handling is still pending.
        StubServer.waitFor(() -> StubServer.inFlight() == 0);
        StubServer.waitFor(() -> true);
    }

    /** Runs the action, then waits until the list shows the rows of the answer it caused. */
    static void reload(Fragment f, Runnable action) throws Exception {
        // Settling first keeps an earlier request's answer from being taken as the one this action
        // causes.
        settle();
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list(f).getAdapter();
        // Held by reference: the wait ends when the adapter holds a different list object, even
        // one with the same rows. An action that only changed this list in place would not end it.
        final List<?> before = adapter.getData();
        action.run();
        StubServer.waitFor(() -> adapter.getData() != before);
    }

    /** Taps filter tab `position` and returns the popup it opens. */
    static PopupWindow filter(Fragment f, int position) {
        RecyclerView tabs = (RecyclerView) f.getView().findViewById(R.id.tab_choose);
        // The tab is found by child index among the laid-out children, counted from 0.
        tabs.getChildAt(position).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Asserting the popup is showing catches a tap that opened nothing, where the latest popup
        // would be a stale one.
        assertTrue(popup.isShowing());
        return popup;
    }

    /** Taps the tag (tag popups) or the row (list popups) showing the text. */
    static void pick(PopupWindow popup, String text) {
        // A popup holds either a tag layout or a list. Whichever is present sets both the loop
        // bound and the way a choice is tapped.
        ViewGroup tags = (ViewGroup) popup.getContentView().findViewById(R.id.id_tagflowlayout);
        ListView items = (ListView) popup.getContentView().findViewById(R.id.lv_pop_window);
        for (int i = 0; i < (tags != null ? tags.getChildCount() : items.getCount()); i++) {
            // List rows are inflated from the adapter, so rows off screen can match too; tags are
            // real children and are clicked directly.
            View choice = tags != null ? tags.getChildAt(i) : items.getAdapter().getView(i, null, items);
            if (shows(choice, text)) {
                if (tags != null) {
                    choice.performClick();
                } else {
                    items.performItemClick(choice, i, i);
                }
                return;
            }
        }
        throw new AssertionError("no choice " + text);
    }

    private static boolean shows(View view, String text) {
        // The whole text must match exactly, so 秦淮 would not match a choice showing 秦淮区.
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        // Searches nested groups at any depth; a view that is neither a TextView nor a group
        // yields false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
    }

    /**
     * Only sets the text; the search runs when the caller clicks tv_choose.
     */
    static void type(Fragment f, String text) {
        ((EditText) f.getView().findViewById(R.id.et_search)).setText(text);
    }

    /** The text of a view in the first row on screen. */
    static String firstRow(Fragment f, int id) {
        // Child 0 is the first row laid out on screen, which can differ from data index 0 after a
        // scroll.
        return ((TextView) list(f).getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void projectListFiltersByDistrictAndNameAndOpensTheProject() throws Exception {
        MainActivity main = openMain(USER, PASSWORD, 0);
        final ProListFragment pro = fragment(main, ProListFragment.class);
        // The first page arrives asynchronously after login, and 20 rows make a full first page.
        StubServer.waitFor(() -> !rows(pro).isEmpty());
        assertEquals(20, rows(pro).size());

        final PopupWindow district = filter(pro, 0);
        pick(district, "秦淮区");
        // Picking a district changes nothing until yongdi_finish is clicked, and that click is
        // what sends the request.
        reload(pro, () -> district.getContentView().findViewById(R.id.yongdi_finish).performClick());
        List<XiangmuBean.RowsBean> shown = rows(pro);
        assertFalse(shown.isEmpty());
        for (XiangmuBean.RowsBean row : shown) {
            assertEquals("秦淮区", row.getQx());
        }
        // The bound row view shows the district in xu_quyu, not just the data.
        assertEquals("秦淮区", firstRow(pro, R.id.xu_quyu));

        // The name search keeps the district chosen in the popup.
        type(pro, "府");
        // Every row must both keep 秦淮区 and contain 府 in its tgm.
        reload(pro, () -> click(pro, R.id.tv_choose));
        shown = rows(pro);
        assertFalse(shown.isEmpty());
        for (XiangmuBean.RowsBean row : shown) {
            assertEquals("秦淮区", row.getQx());
            assertTrue(row.getTgm(), row.getTgm().contains("府"));
        }

        // re_zhoubian in the first row opens LopanDetailstwo, carrying the whole row as a
        // Serializable under RowsBean2.
        list(pro).getChildAt(0).findViewById(R.id.re_zhoubian).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(LopanDetailstwo.class.getName(), details.getComponent().getClassName());
        assertEquals(shown.get(0).getTgm(), ((XiangmuBean.RowsBean) details.getSerializableExtra("RowsBean2")).getTgm());
    }

    @Test
    public void landListFiltersByUseAndLocationAndOpensTheParcel() throws Exception {
        MainActivity main = openMain(USER, PASSWORD, 1);
        final LandListFragment land = fragment(main, LandListFragment.class);
        StubServer.waitFor(() -> !rows(land).isEmpty());

        // Tab 1 of the land list is the one that filters by ydxz.
        final PopupWindow use = filter(land, 1);
        pick(use, "纯办公");
        reload(land, () -> use.getContentView().findViewById(R.id.yongdi_finish).performClick());
        List<TudiBean.RowsBean> shown = rows(land);
        assertFalse(shown.isEmpty());
        for (TudiBean.RowsBean row : shown) {
            assertEquals("纯办公", row.getYdxz());
        }
        // The cell shows 办公 while the row's ydxz is 纯办公, so the view text differs from the data
        // field.
        assertEquals("办公", firstRow(land, R.id.td_yongtu));

        // The location search keeps the land use chosen in the popup.
        String place = shown.get(0).getDkwz().substring(0, 3);
        // place holds the first three characters of the first row's location, which must be at
        // least three long or substring throws, so the search surely matches at least that row.
        type(land, place);
        reload(land, () -> click(land, R.id.tv_choose));
        shown = rows(land);
        assertFalse(shown.isEmpty());
        for (TudiBean.RowsBean row : shown) {
            assertEquals("纯办公", row.getYdxz());
            assertTrue(row.getDkwz().startsWith(place));
        }

        // li_tudi opens TudiDetailsActivity, passing the row's numeric id as a String extra named
        // Tudi_id.
        list(land).getChildAt(0).findViewById(R.id.li_tudi).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(TudiDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(String.valueOf(shown.get(0).getId()), details.getStringExtra("Tudi_id"));
    }
}
