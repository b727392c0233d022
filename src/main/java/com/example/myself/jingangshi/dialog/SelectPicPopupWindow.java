/*
 * Popup-styled activity for choosing between a normal map (code 1) and a satellite map (code 2).
 * The current choice is read from "ditu" in the "ditustyle" preferences. A radio change posts the
 * new code on the default EventBus, and the click handler then writes that code back and closes
 * the activity.
 */
package com.example.myself.jingangshi.dialog;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class SelectPicPopupWindow extends Activity implements View.OnClickListener {
    private RadioButton rB_NORMAL, rB_SATELLITE;
    /**
     * Starts at 1, the same default used when "ditu" has never been stored.
     */
    private int mapType = 1;
    SharedPreferences.Editor editor;

    private RadioGroup chooose;
    private RelativeLayout layout;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog);
        chooose=(RadioGroup )findViewById(R.id.rg);
        rB_NORMAL = (RadioButton) findViewById(R.id.rB_NORMAL);
        rB_SATELLITE = (RadioButton) findViewById(R.id.rB_SATELLITE);
      if (getIntent() != null) {
            SharedPreferences pt = getSharedPreferences("ditustyle", MODE_PRIVATE);
            // Any stored value other than 1, such as 2, selects the satellite button. The buttons
            // are checked before the group listener is attached, so no event is posted.
            int stata = pt.getInt("ditu", 1);
            Log.e("stata", "" + stata);
            if (stata == 1) {
                rB_NORMAL.setChecked(true);
                rB_SATELLITE.setChecked(false);

            } else {
                rB_NORMAL.setChecked(false);
                rB_SATELLITE.setChecked(true);

            }

      }
      ProjectApp.getInstance().setTabPosition(2);
        // Fires only when the checked button changes. Re-tapping the current choice posts nothing
        // but still reaches onClick.
        chooose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(rB_NORMAL.getId()==i)
                {
                    EventBus.getDefault().post(new MessageEvent(1,"普通地图"));
                }
                if(rB_SATELLITE.getId()==i){
                    EventBus.getDefault().post(new MessageEvent(2,"卫星地图"));
                }
            }
        });

        layout=(RelativeLayout)findViewById(R.id.pop_layout);
        // Makes the panel consume its own touches, so they do not fall through to onTouchEvent and
        // close the activity.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        rB_NORMAL.setOnClickListener(this);
        rB_SATELLITE.setOnClickListener(this);
    }

    /**
     * Closes on touches that no view consumed, leaving the stored map type unchanged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    /**
     * Saves the tapped radio's code with apply() and closes the activity for any view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rB_NORMAL:
                mapType = 1;
                editor = getSharedPreferences("ditustyle", MODE_PRIVATE).edit();
                editor.putInt("ditu",mapType);
                editor.apply();
                break;

            case R.id.rB_SATELLITE:
                mapType = 2;
                editor = getSharedPreferences("ditustyle", MODE_PRIVATE).edit();
                editor.putInt("ditu",mapType);
                editor.apply();
                break;
            default:
                break;
        }
        finish();
    }
}
