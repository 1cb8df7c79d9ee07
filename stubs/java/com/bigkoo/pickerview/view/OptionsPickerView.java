// Stand-in for com.bigkoo.pickerview (Android-PickerView, not served by any registry): a small working
// replacement written from this app's calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/** One to three independent columns of options; the listener gets each column's index (0 if absent). */
public class OptionsPickerView extends BasePickerView {
    private final NumberPicker[] mColumns = new NumberPicker[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /** A null or empty list leaves that column out. Items show as their toString(). */
    public void setNPicker(List<?> options1, List<?> options2, List<?> options3) {
        clearWheels();
        List<?>[] lists = {options1, options2, options3};
        for (int i = 0; i < lists.length; i++) {
            mColumns[i] = null;
            if (lists[i] != null && !lists[i].isEmpty()) {
                String[] labels = new String[lists[i].size()];
                for (int j = 0; j < labels.length; j++) {
                    labels[j] = String.valueOf(lists[i].get(j));
                }
                mColumns[i] = addWheel(0, labels.length - 1, 0);
                mColumns[i].setDisplayedValues(labels);
            }
        }
    }

    public void setSelectOptions(int option1, int option2) {
        select(0, option1);
        select(1, option2);
    }

    private void select(int column, int index) {
        if (mColumns[column] != null) {
            mColumns[column].setValue(index);
        }
    }

    private int selected(int column) {
        return mColumns[column] == null ? 0 : mColumns[column].getValue();
    }

    @Override
    protected void onSubmit(View v) {
        if (mOptions.optionsSelectListener != null) {
            mOptions.optionsSelectListener.onOptionsSelect(selected(0), selected(1), selected(2), v);
        }
    }
}
