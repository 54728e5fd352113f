// Replacement of the Android-PickerView library (com.bigkoo.pickerview), not served by a registry: a dialog with a
// date picker (and a time picker when the type has hours) that hands the chosen moment to the listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH_DAY_HOUR_MIN
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final AlertDialog dialog;

    /**
     * The picker here is the platform DatePicker and TimePicker inside an AlertDialog, unlike the
     * Android-PickerView library, which draws its own scrolling wheel columns.
     */
    private TimePickerView(Builder b) {
        Context c = b.context;
        final DatePicker date = new DatePicker(c);
        final TimePicker time = new TimePicker(c);
        time.setIs24HourView(true);
        final LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(date);
        if (b.type == Type.YEAR_MONTH_DAY_HOUR_MIN) box.addView(time);
        ScrollView scroll = new ScrollView(c);
        scroll.addView(box);
        final OnTimeSelectListener listener = b.listener;
        final boolean withTime = b.type == Type.YEAR_MONTH_DAY_HOUR_MIN;
        dialog = new AlertDialog.Builder(c)
                .setView(scroll)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    Calendar cal = Calendar.getInstance();
                    cal.clear();
                    cal.set(date.getYear(), date.getMonth(), date.getDayOfMonth());
                    if (withTime) {
                        cal.set(Calendar.HOUR_OF_DAY, time.getHour());
                        cal.set(Calendar.MINUTE, time.getMinute());
                    }
                    listener.onTimeSelect(cal.getTime(), box);
                })
                .create();
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.YEAR_MONTH_DAY_HOUR_MIN;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
