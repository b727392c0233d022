/*
 * Filter activity with two groups of three checkboxes, each group with its own select-all box,
 * plus a radio group that picks a start date one, three or five years before today. Pressing
 * txt_sure joins the labels of the checked boxes of each group into comma-separated strings. Those
 * strings are posted with the start date as MessageEvents 7 and 8 on the default EventBus, with
 * code 9 posted when either group is empty, and then the activity finishes. The child and
 * select-all listeners keep each select-all box in step with its three children.
 */
package com.example.myself.jingangshi.dialog;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.MessageEvent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SelectfujinPopupWindow extends Activity implements View.OnClickListener {
    private CheckBox cx_zhuzhai,cx_bieshu,cx_all,cx_gongyu,cx_czz,cx_sb,cx_sz,cx_all2;
    private int mapType = 1;
    /**
     * Rebuilt on every confirm: remind and remind2 collect labels with trailing commas, and
     * remindall and remindall2 hold the same strings trimmed.
     */
    private String remind,remind2,remindall,remindall2;

    RadioButton jin_1nian;
    RadioButton jin_3nian;
    RadioButton jin_5nian;
    /**
     * Formats start dates as a four-digit year, then a zero-padded month and day, separated by
     * hyphens.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Start date sent with events 7 and 8. It keeps this initial value unless a period radio is
     * chosen before confirming.
     */
    private String year = "2018-01-01";


    SharedPreferences.Editor editor;

    private RadioGroup chooose;
    private RelativeLayout layout;
    private TextView txt_sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_fujin);
        cx_zhuzhai = (CheckBox) findViewById(R.id.cx_zhuzhai);
        cx_bieshu= (CheckBox)findViewById(R.id.cx_bieshu);
        cx_all =(CheckBox)findViewById(R.id.cx_all);
        cx_gongyu = (CheckBox) findViewById(R.id.cx_gongyu);
        cx_czz = (CheckBox) findViewById(R.id.cx_czz);
        cx_sb = (CheckBox) findViewById(R.id.cx_sb);
        cx_sz = (CheckBox) findViewById(R.id.cx_sz);
        cx_all2 =(CheckBox)findViewById(R.id.cx_all2);
        chooose = (RadioGroup) findViewById(R.id.jin_time);
        jin_1nian=(RadioButton)findViewById(R.id.jin_1nian);
        jin_3nian =(RadioButton)findViewById(R.id.jin_3nian);
        jin_5nian=(RadioButton)findViewById(R.id.jin_5nian);

        // The first three boxes report to cx_all, and the other three to cx_all2, through two
        // shared listeners.
        cx_zhuzhai.setOnCheckedChangeListener(zhuzhaiCheckListener);
        cx_bieshu.setOnCheckedChangeListener(zhuzhaiCheckListener);
        cx_gongyu.setOnCheckedChangeListener(zhuzhaiCheckListener);
        cx_czz.setOnCheckedChangeListener(otherCheckListener);
        cx_sb.setOnCheckedChangeListener(otherCheckListener);
        cx_sz.setOnCheckedChangeListener(otherCheckListener);
        ProjectApp.getInstance().setTabPosition(2);
        // The select-all boxes use click listeners, not checked-change listeners. When a child
        // listener calls setChecked on a select-all box, nothing cascades back to the children;
        // only a user tap on a select-all box changes all three.
        AllCheckListener2 allCheckListener2 = new AllCheckListener2();
        cx_all2.setOnClickListener(allCheckListener2);
        AllCheckListener allCheckListener = new AllCheckListener();
        cx_all.setOnClickListener(allCheckListener);

        layout = (RelativeLayout) findViewById(R.id.pop_layout);
        txt_sure =(TextView)findViewById(R.id.txt_sure);
        chooose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each branch rolls today back with Calendar.add. For example, jin_3nian gives the
                // same month and day three years earlier, and a leap day becomes the last day of
                // February when the target year is not a leap year.
                if (jin_1nian.getId() == i) {
                    jin_1nian.setChecked(true);
                    jin_3nian.setChecked(false);
                    jin_5nian.setChecked(false);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());//设置当前日期
                    calendar.add(Calendar.YEAR, -1); //年份减1
                    Date date = calendar.getTime();
                    year = format.format(date);


                }
                if (jin_3nian.getId() == i) {
                    jin_1nian.setChecked(false);
                    jin_3nian.setChecked(true);
                    jin_5nian.setChecked(false);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());//设置当前日期
                    calendar.add(Calendar.YEAR, -3); //年份减3
                    Date date = calendar.getTime();
                    year = format.format(date);



                }
                if (jin_5nian.getId() == i) {
                    jin_1nian.setChecked(false);
                    jin_3nian.setChecked(false);
                    jin_5nian.setChecked(true);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());//设置当前日期
                    calendar.add(Calendar.YEAR, -5); //年份减5
                    Date date = calendar.getTime();
                    year = format.format(date);

                }
            }
        });

        txt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Labels are appended in a fixed order, not tap order: cx_bieshu, cx_zhuzhai,
                    // cx_gongyu, then cx_czz, cx_sb, cx_sz, each followed by a comma.
                    remind = "";
                    remind2 = "";
                    if (cx_bieshu.isChecked()) {
                        remind += cx_bieshu.getText() + ",";

                    }
                    if (cx_zhuzhai.isChecked()) {
                        remind += cx_zhuzhai.getText() + ",";
                    }
                    if (cx_gongyu.isChecked()) {
                        remind+= cx_gongyu.getText() + ",";
                    }

                    if (cx_czz.isChecked()) {
                        remind2 += cx_czz.getText() + ",";
                    }
                    if (cx_sb.isChecked()) {
                        remind2 += cx_sb.getText() + ",";

                    }
                    if (cx_sz.isChecked()) {
                        remind2 += cx_sz.getText() + ",";
                    }

                // The ",$" pattern removes only the final comma. For example, labels X and Y give
                // "X,Y," and then "X,Y", and an empty string stays empty.
                remindall=remind.replaceFirst(",$","");
                remindall2=remind2.replaceFirst(",$","");
                // Posts code 9 with empty text whenever either group has nothing checked. A
                // one-sided selection therefore posts 9 followed by 7 or 8, two empty groups post
                // only 9, and two filled groups post 7 then 8.
                if (remindall.equals("")||remindall2.equals("")){
                    ProjectApp.getInstance().setTabPosition(2);
                    EventBus.getDefault().post(new MessageEvent(9,""));
                }
                if (remindall!=null&&!remindall.equals("")){
                    ProjectApp.getInstance().setTabPosition(2);
                    EventBus.getDefault().post(new MessageEvent(7, remindall,year));
                }
                if (remindall2!=null&&!remindall2.equals("")){
                    EventBus.getDefault().post(new MessageEvent(8, remindall2,year));
                }

                finish();
            }
        });

        // The empty listener keeps taps on the panel from reaching onTouchEvent and closing the
        // activity.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Also runs when AllCheckListener checks the children one by one, so cx_all may flip off and
     * on during that pass before it is left checked by the last child set.
     */
    private CompoundButton.OnCheckedChangeListener zhuzhaiCheckListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            // A newly checked child updates cx_all, which becomes checked once all three
            // children are checked. Unchecking a child unchecks cx_all.
            if(arg1){
                if(cx_bieshu.isChecked()&&cx_gongyu.isChecked()&&cx_zhuzhai.isChecked()){
                    cx_all.setChecked(true);
                } else {
                    cx_all.setChecked(false);
                }
            }
            else{
                cx_all.setChecked(false);
                boolean Child1 = cx_zhuzhai.isChecked();
                boolean Child2 = cx_bieshu.isChecked();
                boolean Child3 = cx_gongyu.isChecked();
                cx_zhuzhai.setChecked(Child1);
                cx_bieshu.setChecked(Child2);
                cx_gongyu.setChecked(Child3);
            }


        }

    };
    /**
     * Applies the same rule as zhuzhaiCheckListener to cx_czz, cx_sb and cx_sz, with cx_all2 as
     * the select-all box.
     */
    private CompoundButton.OnCheckedChangeListener otherCheckListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            if(arg1){
                if(cx_sb.isChecked()&&cx_sz.isChecked()&&cx_czz.isChecked()){
                    cx_all2.setChecked(true);
                } else {
                    cx_all2.setChecked(false);
                }
            }
            else{
                cx_all2.setChecked(false);
                boolean Child4 = cx_czz.isChecked();
                boolean Child5 = cx_sb.isChecked();
                boolean Child6 = cx_sz.isChecked();
                cx_czz.setChecked(Child4);
                cx_sb.setChecked(Child5);
                cx_sz.setChecked(Child6);

            }


        }

    };






    /**
     * 点击cx_all
     * */
    class AllCheckListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // cx_all has already toggled by the time onClick runs, so its new state is copied onto
            // all three children.
            if(cx_all.isChecked()){
                cx_bieshu.setChecked(true);
                cx_gongyu.setChecked(true);
                cx_zhuzhai.setChecked(true);            }
            else{
                cx_bieshu.setChecked(false);
                cx_gongyu.setChecked(false);
                cx_zhuzhai.setChecked(false);
            }
        }
    }
    /**
     * 点击cx_all2
     * */
    class AllCheckListener2 implements View.OnClickListener{

        @Override
        public void onClick(View arg0) {
            // Same as AllCheckListener, applied to the second group and cx_all2.
            if(cx_all2.isChecked()){
                cx_czz.setChecked(true);
                cx_sb.setChecked(true);
                cx_sz.setChecked(true);
            }
            else{
                cx_czz.setChecked(false);
                cx_sb.setChecked(false);
                cx_sz.setChecked(false);
            }
        }

    }
    /**
     * Closes on a touch that no view consumed, without posting any event, so the current selection
     * is dropped.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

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
