/*
 * Tests of the permission layer that need no server. Each test stores a role under "shenfen"
 * through role(), then either calls PermissionCenter.hasPer directly or builds a bare widget whose
 * JGSPer listener appends to calls. An allowed action shows up as entries in calls; a denied one
 * must raise the dialog and toast while calls stays empty, which assertDenied checks. Roles 10 and
 * 0 serve as the permitted and the visitor cases. A LoginActivity built per test provides the
 * context that the listeners and the dialog use.
 */
package com.example.myself.jingangshi;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.example.myself.jingangshi.level.JGSPerClickListener;
import com.example.myself.jingangshi.level.JGSPerRGListener;
import com.example.myself.jingangshi.level.JGSPerSerbarListener;
import com.example.myself.jingangshi.level.JGSPeradapterListener;
import com.example.myself.jingangshi.level.PermissionCenter;
import com.example.myself.jingangshi.level.PermitTextView;
import com.selnenia.common.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * PermissionCenter's role table (role from SharedPreferences "shenfen"), the four JGSPer
 * listeners' allow / deny paths and PermitTextView's masking.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionRulesTest {

    private Activity activity;
    /** What the listeners' callbacks received. */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // Built again for each test so dialogs and views never carry over from another test.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void role(int shenfen) {
        // Written before the listener or PermissionCenter is used, so the role is in place when it
        // is read.
        SPUtil.getInstance().putInt("shenfen", shenfen);
    }

    /** The denial: the no-permission dialog is up and the toast says so; no callback ran. */
    private void assertDenied() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // btn_diss marks the dialog as the no-permission one and not some other dialog.
        assertNotNull(dialog.findViewById(R.id.btn_diss));
        assertEquals(activity.getString(R.string.jgs_persiom), ShadowToast.getTextOfLatestToast());
        // An empty calls list shows that the subclass callback never ran.
        assertTrue(calls.isEmpty());
    }

    @Test
    public void registeredRoleHoldsEveryListedFunctionOnly() {
        role(PermissionCenter.ROLE_LOGINED_COMMON);
        PermissionCenter center = PermissionCenter.getInstance();
        // Function ids 1 to 19 except 10 and 12; the two missing ids are checked to be refused.
        for (int id : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 13, 14, 15, 16, 17, 18, 19}) {
            assertTrue("function " + id, center.hasPer(id));
        }
        assertFalse(center.hasPer(10));
        assertFalse(center.hasPer(12));
    }

    @Test
    public void visitorHoldsNoFunction() {
        role(PermissionCenter.ROLE_VISITER);
        // The visitor must be refused every id in the same 1 to 19 range.
        for (int id = 1; id <= 19; id++) {
            assertFalse("function " + id, PermissionCenter.getInstance().hasPer(id));
        }
    }

    @Test
    public void roleOutsideTheTableIsDenied() {
        // 5 is not a role in the table, so even the year selector is refused.
        role(5);
        assertFalse(PermissionCenter.getInstance().hasPer(PermissionCenter.FUNC_ZB_YEAR_SELECTER));
    }

    private View clickable() {
        View button = new View(activity);
        button.setOnClickListener(new JGSPerClickListener(PermissionCenter.FUNC_ME_CHANGEPWD, activity) {
            @Override
            public void onJGSCheckedChanged(View v) {
                calls.add("click");
            }
        });
        return button;
    }

    @Test
    public void clickListenerRunsCallbackForPermittedRole() {
        // With role 10 the click reaches the callback and no dialog is ever created.
        role(10);
        clickable().performClick();
        assertEquals(Arrays.asList("click"), calls);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void clickListenerShowsDialogAndToastForVisitorAndDialogButtonClosesIt() {
        role(0);
        clickable().performClick();
        assertDenied();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's own button must close it.
        dialog.findViewById(R.id.btn_diss).performClick();
        assertFalse(dialog.isShowing());
    }

    /** A group with one radio button, which the user taps. */
    private RadioButton radioButton() {
        RadioGroup group = new RadioGroup(activity);
        RadioButton one = new RadioButton(activity);
        // A fixed id so the callback's checkedId can be compared with 101.
        one.setId(101);
        group.addView(one);
        group.setOnCheckedChangeListener(new JGSPerRGListener(PermissionCenter.FUNC_ZB_BANJIN, activity) {
            @Override
            public void onJGSCheckedChanged(RadioGroup g, int checkedId) {
                calls.add("checked " + checkedId);
            }
        });
        return one;
    }

    @Test
    public void radioGroupListenerRunsCallbackForPermittedRole() {
        role(10);
        // Clicking an unchecked radio button inside a group checks it, and the group then calls
        // its change listener.
        radioButton().performClick();
        assertEquals(Arrays.asList("checked 101"), calls);
    }

    @Test
    public void radioGroupListenerShowsDialogAndToastForVisitor() {
        role(0);
        radioButton().performClick();
        assertDenied();
    }

    /** A laid-out seek bar dragged by touch from the left edge to the middle. */
    private void dragSeekBar() {
        SeekBar bar = new SeekBar(activity);
        bar.setMax(100);
        bar.setOnSeekBarChangeListener(new JGSPerSerbarListener(PermissionCenter.FUNC_ZB_BANJIN, activity) {
            @Override
            public void onJGSCheckedonStop(SeekBar seekBar) {
                calls.add("stop");
            }

            @Override
            public void onJGSCheckedChanged(SeekBar seekBar, int progress, boolean fromUser) {
                calls.add("progress");
            }
        });
        // Measured and laid out at 400×60 so that touch x positions map to progress values.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 60);
        // Pressed at x = 200 of 400, about 50 of 100, then released 10 ms later; this gives
        // progress changes from the user and then a stop.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 30, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 200, 30, 0));
    }

    @Test
    public void seekBarListenerRunsProgressAndStopCallbacksForPermittedRole() {
        role(10);
        dragSeekBar();
        assertEquals("progress", calls.get(0));
        // Only the first and last entries are checked, since the drag may report progress more
        // than once.
        assertEquals("stop", calls.get(calls.size() - 1));
    }

    @Test
    public void seekBarListenerShowsDialogAndToastForVisitor() {
        role(0);
        dragSeekBar();
        assertDenied();
    }

    private void clickFirstItem() {
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"项目A"}));
        list.setOnItemClickListener(new JGSPeradapterListener(PermissionCenter.FUNC_XM_ADAPTER, activity) {
            @Override
            public void onJGSCheckedChangedAdapter(AdapterView<?> parent, View view, int position, long id) {
                calls.add("item " + parent.getItemAtPosition(position));
            }
        });
        // Clicks position 0 with id 0, using a view taken from the adapter because the list is
        // never laid out.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    @Test
    public void adapterListenerRunsCallbackForPermittedRole() {
        role(10);
        clickFirstItem();
        assertEquals(Arrays.asList("item 项目A"), calls);
    }

    @Test
    public void adapterListenerShowsDialogAndToastForVisitor() {
        role(0);
        clickFirstItem();
        assertDenied();
    }

    @Test
    public void permitTextViewMasksValueInRedForVisitorAndToastsOnClick() {
        role(0);
        PermitTextView view = new PermitTextView(activity);
        // For the visitor the number is replaced by asterisks while the unit is kept, and the text
        // turns red.
        view.setText(12.6, "万");
        assertEquals("****万", view.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.colorRed), view.getCurrentTextColor());
        view.performClick();
        assertEquals("游客无权限，仅限于已注册的企业", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permitTextViewShowsRoundedValueOrDashesForRegisteredRole() {
        role(10);
        PermitTextView view = new PermitTextView(activity);
        view.setText(12.6, "万");
        // 12.6 is shown rounded to 13; a null value is shown as "--" with the unit kept.
        assertEquals("13万", view.getText().toString());
        view.setText(null, "套");
        assertEquals("--套", view.getText().toString());
        view.performClick();
        // A registered role's click shows no toast.
        assertNull(ShadowToast.getLatestToast());
    }
}
