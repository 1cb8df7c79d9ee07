// Stand-in for com.bigkoo.pickerview (Android-PickerView, not served by any registry): a small working
// replacement written from this app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
