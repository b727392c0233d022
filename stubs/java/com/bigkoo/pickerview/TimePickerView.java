/* Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), not served by any reachable
 * registry: a dialog with year/month/day wheels (those the type shows) that hands the chosen Date, kept
 * inside the range, to the listener together with the view given to show(). */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private final Builder b;
    private final Calendar selected = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        b = builder;
        if (b.date != null) selected.setTimeInMillis(b.date.getTimeInMillis());
    }

    /** Opens the picker at the last chosen date; the listener receives v back. */
    public void show(final View v) {
        Context context = b.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        root.addView(row);
        View divider = new View(context);
        divider.setBackgroundColor(b.dividerColor);
        root.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        int minYear = b.startDate != null ? b.startDate.get(Calendar.YEAR) : 1900;
        int maxYear = b.endDate != null ? b.endDate.get(Calendar.YEAR) : 2100;
        final NumberPicker year = column(row, 0, minYear, maxYear, selected.get(Calendar.YEAR));
        final NumberPicker month = column(row, 1, 1, 12, selected.get(Calendar.MONTH) + 1);
        final NumberPicker day = column(row, 2, 1, 31, selected.get(Calendar.DAY_OF_MONTH));
        new AlertDialog.Builder(context).setView(root).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar c = (Calendar) selected.clone();
                        c.set(Calendar.DAY_OF_MONTH, 1);
                        c.set(Calendar.YEAR, year.getValue());
                        c.set(Calendar.MONTH, month.getValue() - 1);
                        c.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        if (b.startDate != null && c.before(b.startDate)) c.setTimeInMillis(b.startDate.getTimeInMillis());
                        if (b.endDate != null && c.after(b.endDate)) c.setTimeInMillis(b.endDate.getTimeInMillis());
                        selected.setTimeInMillis(c.getTimeInMillis());
                        b.listener.onTimeSelect(c.getTime(), v);
                    }
                }).show();
    }

    /** A wheel for field 0 (year), 1 (month) or 2 (day) with its label; hidden when the type leaves it out. */
    private NumberPicker column(LinearLayout row, int field, int min, int max, int value) {
        final String label = b.labels[field];
        NumberPicker picker = new NumberPicker(b.context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        int visibility = b.type[field] ? View.VISIBLE : View.GONE;
        picker.setVisibility(visibility);
        row.addView(picker);
        if (b.centerLabel) {
            TextView tv = new TextView(b.context);
            tv.setText(label);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.contentSize);
            tv.setVisibility(visibility);
            row.addView(tv);
        } else {
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int v) {
                    return v + label;
                }
            });
        }
        return picker;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"", "", "", "", "", ""};
        private boolean centerLabel = true;
        private int dividerColor = 0xFFd5d5d5;
        private int contentSize = 18;
        private Calendar date, startDate, endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second are shown (this picker has date wheels only). */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** true: each label is shown once beside its wheel; false: after every value. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /** Label text size in sp. */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** The picker always opens in its own dialog window; the only value passed is null (the default). */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
