// Stand-in for com.bigkoo.pickerview (Android-PickerView, not served by any registry): a small working
// replacement written from this app's calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Wheels for the fields chosen by the type flags, starting at the current time (years 1900-2100,
 * months shown 1-12). Fields without a wheel keep the current time's value.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Calendar mStart = Calendar.getInstance();
    private final NumberPicker[] mPickers = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < options.type.length && options.type[i]) {
                int min = i == 0 ? 1900 : mStart.getMinimum(FIELDS[i]) + shift(i);
                int max = i == 0 ? 2100 : (i == 2 ? mStart.getActualMaximum(FIELDS[i])
                        : mStart.getMaximum(FIELDS[i])) + shift(i);
                mPickers[i] = addWheel(min, max, mStart.get(FIELDS[i]) + shift(i));
                mPickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
            }
        }
    }

    private static int shift(int index) {
        return index == 1 ? 1 : 0;
    }

    /** The date the wheels show; the day is kept within the chosen month's length. */
    private Calendar current() {
        Calendar cal = (Calendar) mStart.clone();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i != 2 && mPickers[i] != null) {
                cal.set(FIELDS[i], mPickers[i].getValue() - shift(i));
            }
        }
        int day = mPickers[2] != null ? mPickers[2].getValue() : mStart.get(Calendar.DAY_OF_MONTH);
        cal.set(Calendar.DAY_OF_MONTH, Math.min(day, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return cal;
    }

    private void onWheelChanged() {
        Calendar cal = current();
        if (mPickers[2] != null) {
            mPickers[2].setMaxValue(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
            mPickers[2].setValue(cal.get(Calendar.DAY_OF_MONTH));
        }
        if (mOptions.timeSelectChangeListener != null) {
            mOptions.timeSelectChangeListener.onTimeSelectChanged(cal.getTime());
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(current().getTime(), v);
        }
    }
}
