/*
 * Runs a search screen where the typed term is appended to a comma-separated history string stored
 * through StorageDataUtils under Constants.HISTORY_DATA. After a 500 ms loading dialog, it passes
 * a message quoting the term to showMsg. initViews reveals the history panel only when that stored
 * string is non-empty, and showHistoryList fills flowHistory with one inflated TextView per entry.
 * Tapping an entry puts it in the field and shows the same delayed message without saving it
 * again. The clear button empties the stored string and hides the panel later through
 * clearHandler, whose pending work onDestroy drops.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;
import com.torvalio.gas.textSpeech.utils.StorageDataUtils;
import com.torvalio.gas.textSpeech.wheel.Constants;
import com.torvalio.gas.textSpeech.wheel.FlowViewGroup;
import com.torvalio.gas.textSpeech.wheel.MyGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.mgv_index_search)
    MyGridView mgv_index_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.flowHistory)
    FlowViewGroup flowHistory;
    @BindView(R.id.layout_history)
    LinearLayout layout_history;

    private Context context;
    /** Runs the delayed hide after clearing; what is still pending is dropped in onDestroy. */
    private final Handler clearHandler = new Handler();

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        context=this;
        // When nothing is stored, layout_history keeps the visibility set in activity_search and
        // no entries are built.
        String valueData = StorageDataUtils.getString(Constants.HISTORY_DATA, "");
        if (!TextUtils.isEmpty(valueData)) {
            layout_history.setVisibility(View.VISIBLE);
            showHistoryList();
        }
    }

    @OnClick({R.id.backImageView,R.id.tv_search_,R.id.iv_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_search_:
                // Trimming makes input of only spaces count as empty, so it shows the
                // h_search_null message instead of searching.
                String valueStr = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(valueStr)) {
                    showMsg(getString(R.string.h_search_null));
                    return;
                }
                searchValue(valueStr);
                break;
            case R.id.iv_clear_history:
                // Saving the empty string means the next initViews skips the panel and
                // saveHistoryData starts a new list. The entries already in flowHistory stay, and
                // only their enclosing layout is hidden.
                StorageDataUtils.saveString(Constants.HISTORY_DATA, "");
                showLoadingDialog();
                clearHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        layout_history.setVisibility(View.GONE);
                    }
                }, 500);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable on this handler, so the delayed hide cannot
        // run after the activity is destroyed.
        clearHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void showHistoryList() {
        String valueData = StorageDataUtils.getString(Constants.HISTORY_DATA, "");
        List<String> dataList = new ArrayList<>();
        // Splitting "tea,milk" gives two entries. An entry saved with a comma in it becomes two
        // entries, and a term searched twice appears twice.
        List<String> strings = Arrays.asList(valueData.split(","));
        for (int i=0;i<strings.size();i++){
            dataList.add(strings.get(i));
        }
        for (int i = 0; i < strings.size(); i++) {
            // Inflating with flowHistory as parent but not attaching keeps the item layout's
            // parameters; addView below attaches it.
            TextView historyChip = (TextView) LayoutInflater.from(this)
                    .inflate(R.layout.item_search_history, flowHistory, false);
            historyChip.setText(strings.get(i));
            historyChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The term is read back from the tapped view's text, so each listener needs no
                    // index.
                    String valueStr = ((TextView)view).getText().toString();
                    et_search.setText(valueStr);
                    showLoadingDialog();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingDialog();
                            showMsg("'"+valueStr+"'"+ "暂无搜索结果");
                        }
                    }, 500);
                }
            });
            flowHistory.addView(historyChip);
        }
    }

    private void searchValue(String valueStr) {
        // The term is stored before the delay, but the visible entries are not rebuilt here; it
        // shows up the next time initViews runs.
        saveHistoryData(valueStr);
        showLoadingDialog();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                showMsg("'"+valueStr+"'"+ "暂无搜索结果");
            }
        }, 500);
    }

    // History is stored as one comma-separated string
    private void saveHistoryData(String valueStr) {
        StringBuffer stringBuffer = new StringBuffer();
        // Empty storage plus "tea" saves "tea"; stored "tea" plus "milk" saves "tea,milk", oldest
        // first, with no duplicate check.
        if(TextUtils.isEmpty(StorageDataUtils.getString(Constants.HISTORY_DATA, ""))){
            stringBuffer.append(valueStr);
        }else {
            stringBuffer.append(StorageDataUtils.getString(Constants.HISTORY_DATA, ""));
            stringBuffer.append("," + valueStr);
        }
        StorageDataUtils.saveString(Constants.HISTORY_DATA,stringBuffer.toString());
    }
}
