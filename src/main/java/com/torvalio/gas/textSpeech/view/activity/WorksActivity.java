/*
 * Lists the user's works in a one-column RecyclerView. initViews shows a loading indicator and
 * posts message 101 to the handler. The handler resets the page number and asks HomePresenter for
 * page 1 with 20 items, and the presenter answers through the HomeView callbacks. getSuccessData
 * and getIndexDataSuc each replace their own backing list and install a fresh adapter, so
 * whichever result arrives last decides what the list shows. Every callback hides the loading
 * indicator.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fingerth.commonadapter.recycleradapter.CommonRecyclerAdapter;
import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.adapter.HomeAdapter;
import com.torvalio.gas.textSpeech.adapter.HomeAllAdapter;
import com.torvalio.gas.textSpeech.bean.IndexBeanModel;
import com.torvalio.gas.textSpeech.bean.NoticeModel;
import com.torvalio.gas.textSpeech.mvp.MvpActivity;
import com.torvalio.gas.textSpeech.mvp.presenter.HomePresenter;
import com.torvalio.gas.textSpeech.mvp.view.HomeView;
import com.torvalio.gas.textSpeech.utils.StorageDataUtils;

import java.util.ArrayList;
import java.util.List;

public class WorksActivity extends MvpActivity<HomePresenter> implements HomeView {


    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Backs the HomeAdapter and is refilled in place on each page result.
     */
    ArrayList<NoticeModel.DataBean.RecordsBean> modelList = new ArrayList<>();
    /**
     * Backs the HomeAllAdapter for the index-data result.
     */
    ArrayList<IndexBeanModel.DataBean> modelListAll = new ArrayList<>();
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    /**
     * Reset to 1 by message 101 before each request.
     */
    private int pageNumber = 1;
    private Context mContext;


    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_works;
    }

    @Override
    protected void initViews() {
        mContext = this;
        titleTextView.setText("我的作品");
        backImageView.setVisibility(View.VISIBLE);
        showLoading();
        // The request is posted rather than called directly, so it runs after initViews returns,
        // on the handler's thread.
        mHandler.sendEmptyMessage(101);
    }

    @OnClick({R.id.backImageView})
    public void onclickWorks(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            default:
                break;
        }
    }

    // 101: reload the first page
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    pageNumber = 1;
                    mvpPresenter.getPageMessage(pageNumber, 20);
                    break;
            }
        }
    };

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void showErrorMessage(String error) {
        hideLoading();
        showMsg(error);
        // A message containing this marker also clears the stored token.
        if (error.contains("Token失效")) {
            StorageDataUtils.saveString("token", "");
        }
    }

    @Override
    public void getSuccessData(NoticeModel.DataBean dataBean) {
        hideLoading();
        // Clearing first makes each result replace the previous rows rather than add to them.
        if (!modelList.isEmpty()) {
            modelList.clear();
        }
        modelList.addAll(dataBean.getRecords());
        // A new adapter and layout manager are set on every result, instead of notifying an
        // existing adapter.
        HomeAdapter homeAdapter = new HomeAdapter(mContext, modelList);
        recycler_view.setLayoutManager(new GridLayoutManager(mContext, 1));
        recycler_view.setAdapter(homeAdapter);
    }


    @Override
    public void getIndexDataSuc(List<IndexBeanModel.DataBean> dataBeans) {
        hideLoading();
        if (!modelListAll.isEmpty()) {
            modelListAll.clear();
        }
        modelListAll.addAll(dataBeans);
        // Built on the cleared and refilled list, so only the latest index data is shown.
        HomeAllAdapter homeAllAdapter = new HomeAllAdapter(mContext, modelListAll);
        recycler_view.setLayoutManager(new GridLayoutManager(mContext, 1));
        recycler_view.setAdapter(homeAllAdapter);
        homeAllAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                showMsg("1111");

            }
        });
    }

}
