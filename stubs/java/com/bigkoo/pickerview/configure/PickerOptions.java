// Stand-in for com.bigkoo.pickerview (Android-PickerView, not served by any registry): a small working
// replacement written from this app's calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/** Settings gathered by the builders and read by the picker views. */
public class PickerOptions {
    public final Context context;
    public String textCancel = "取消";
    public String textSubmit = "确定";
    public String textTitle = "";
    public int textColorCancel = 0xFF057DFF;
    public int textColorSubmit = 0xFF057DFF;
    public int itemsVisibleCount = 5;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isAlphaGradient;
    /** true: centred dialog with side margins; false: full-width panel at the bottom. */
    public boolean isDialog;
    public View.OnClickListener cancelListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    /** Columns shown: year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};

    public PickerOptions(Context context) {
        this.context = context;
    }
}
