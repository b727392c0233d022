/*
 * Popup-styled activity where the user picks one of four area overlay codes: 4, 5, 6 or 9.
 * onCreate hides each of the first three options whose AppCache list is empty and checks the
 * option named by the "num" intent extra. It then attaches the listeners. When the checked radio
 * changes, a MessageEvent with the code and its label is posted on the default EventBus. The click
 * that follows stores the code under "bankuai" in the "bankuaistyle" preferences and closes the
 * activity.
 */
package com.example.myself.jingangshi.dialog;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class SelectBankuaiPicPopupWindow extends Activity implements View.OnClickListener {
    private RadioButton place_qu, place_bk, place_wbk, place_wu;
    /**
     * The code last written to preferences by onClick: 4, 5, 6 or 9.
     */
    private int bankuai_a;

    SharedPreferences.Editor editor;

    private RadioGroup chooose;
    private RelativeLayout layout;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_bankuaidialog);
        chooose = (RadioGroup) findViewById(R.id.place);

        place_qu = (RadioButton) findViewById(R.id.place_qu);
        place_bk = (RadioButton) findViewById(R.id.place_bk);
        place_wbk = (RadioButton) findViewById(R.id.place_wbk);
        place_wu = (RadioButton) findViewById(R.id.place_wu);

        boolean iScun = true;
        boolean iSbk = true;
        boolean iSwbk = true;
        // Each of the first three options stays visible only when its AppCache list holds at least
        // one entry; place_wu is never hidden here.
        if (AppCache.mQxbean.size()> 0) {
            iScun = true;

        } else {
            iScun = false;

        }
        if (AppCache.mBkbean.size()> 0) {
            iSbk = true;

        } else {
            iSbk = false;

        }
        if (AppCache.mWbean.size()> 0) {
            iSwbk = true;

        } else {
            iSwbk = false;

        }
        if (!iScun) {
            place_qu.setVisibility(View.GONE);
        }
        if (!iSbk) {
            place_bk.setVisibility(View.GONE);
        }
        if (!iSwbk) {
            place_wbk.setVisibility(View.GONE);
        }

        if (getIntent() != null) {
            getSharedPreferences("bankuaistyle", MODE_PRIVATE);
            // A missing "num" extra defaults to 9 and checks place_wu, while a value outside 4, 5,
            // 6 and 9 leaves every option unchecked. This preselection runs before the group
            // listener is attached, so it posts no event.
            int stata = getIntent().getIntExtra("num", 9);
            if (stata == 4) {
                place_qu.setChecked(true);
                place_bk.setChecked(false);
                place_wbk.setChecked(false);
                place_wu.setChecked(false);

            } else if (stata == 5) {
                place_qu.setChecked(false);
                place_bk.setChecked(true);
                place_wbk.setChecked(false);
                place_wu.setChecked(false);

            } else if (stata == 6) {
                place_qu.setChecked(false);
                place_bk.setChecked(false);
                place_wbk.setChecked(true);
                place_wu.setChecked(false);

            } else if (stata == 9) {
                place_qu.setChecked(false);
                place_bk.setChecked(false);
                place_wbk.setChecked(false);
                place_wu.setChecked(true);
            }

        }

        // The group passes the id of the newly checked button in i, so at most one branch matches.
        // Re-tapping the already checked button does not change the group and posts nothing.
        chooose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (place_qu.getId() == i) {
                    EventBus.getDefault().post(new MessageEvent(4, "区县"));
                    ProjectApp.getInstance().setTabPosition(2);
                }
                if (place_bk.getId() == i) {
                    EventBus.getDefault().post(new MessageEvent(5, "板块"));
                    ProjectApp.getInstance().setTabPosition(2);
                }
                if (place_wbk.getId() == i) {
                    EventBus.getDefault().post(new MessageEvent(6, "微板块"));
                    ProjectApp.getInstance().setTabPosition(2);
                }
                if (place_wu.getId() == i) {
                    EventBus.getDefault().post(new MessageEvent(9, "无"));
                    ProjectApp.getInstance().setTabPosition(2);
                }
            }
        });

        layout = (RelativeLayout) findViewById(R.id.pop_layout);
        // An empty click listener makes the panel clickable, so touches on it are consumed here
        // and never reach onTouchEvent, which would close the activity.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // A radio button toggles itself before its click listener runs, so the EventBus post above
        // happens before onClick saves the choice.
        place_qu.setOnClickListener(this);
        place_wbk.setOnClickListener(this);
        place_bk.setOnClickListener(this);
        place_wu.setOnClickListener(this);
        ProjectApp.getInstance().setTabPosition(2);
    }

    /**
     * Receives only touches that no view consumed, such as those off the clickable panel, and
     * closes without saving anything.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    /**
     * Maps the tapped id to its code (for example, place_bk gives 5) and persists it with apply(),
     * which writes asynchronously. The activity finishes for any id, including unmatched ones.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.place_qu:
                bankuai_a = 4;
                editor = getSharedPreferences("bankuaistyle", MODE_PRIVATE).edit();
                editor.putInt("bankuai", bankuai_a);
                editor.apply();
                break;

            case R.id.place_bk:
                bankuai_a = 5;
                editor = getSharedPreferences("bankuaistyle", MODE_PRIVATE).edit();
                editor.putInt("bankuai", bankuai_a);
                editor.apply();
                break;

            case R.id.place_wbk:
                bankuai_a = 6;
                editor = getSharedPreferences("bankuaistyle", MODE_PRIVATE).edit();
                editor.putInt("bankuai", bankuai_a);
                editor.apply();
                break;

            case R.id.place_wu:
                bankuai_a = 9;
                editor = getSharedPreferences("bankuaistyle", MODE_PRIVATE).edit();
                editor.putInt("bankuai", bankuai_a);
                editor.apply();
                break;
            default:
                break;
        }
        finish();
    }
}
