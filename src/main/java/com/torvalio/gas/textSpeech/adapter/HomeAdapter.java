/*
 * Binds NoticeModel records into item_home rows through the CommonRecyclerAdapter base, which
 * calls setLayoutId for the row layout and onBind for each record. Each row gets a fixed intro
 * text, the record's company name, its logo loaded by Glide into a circular image, and a nested
 * RecyclerView of tags. The tags come from the type field rather than from the record, so every
 * row shows the same tags.
 */
package com.torvalio.gas.textSpeech.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fingerth.commonadapter.recycleradapter.CommonRecyclerAdapter;
import com.fingerth.commonadapter.recycleradapter.Holder;
import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.bean.NoticeModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeAdapter extends CommonRecyclerAdapter<NoticeModel.DataBean.RecordsBean> {
    private Context mContext;
    /**
     * A comma-separated tag source shared by all rows. showSchoolType splits it into one tag per
     * part, which gives three tags here.
     */
    private String type ="湖南省长沙市,民办,985";

    public HomeAdapter(Context mContext, ArrayList<NoticeModel.DataBean.RecordsBean> mDatas) {
        super(mContext,mDatas);
        this.mContext = mContext;
    }

    @Override
    public int setLayoutId(int viewType) {
        return R.layout.item_home;
    }

    @Override
    public void onBind(Holder holder, int position, NoticeModel.DataBean.RecordsBean bean) {

        // The intro text is a constant and is identical for every record.
        holder.setText(R.id.tv_home_js,"\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb");
        holder.setText(R.id.tv_home_name,bean.getCompanyName());
        CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.mCircleImg);
        // Glide loads asynchronously and puts the image into the given view when it arrives.
        Glide.with(mContext)
                .load(bean.getLogo())
                .into(circleImageView);

        // A new layout manager and adapter are attached to the nested list on each bind, so a
        // recycled row drops its old tag list.
        RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.mRecyclerView);
        //学校类型
        showSchoolType(mRecyclerView,type);
    }

    /**
     * 学校类别&福利
     * @param recyclerView
     */
    private void showSchoolType(RecyclerView recyclerView,String type) {
        ArrayList<String> mList = new ArrayList<>();
        // split drops trailing empty strings: "a,b," yields two tags, while "a,,b" keeps an empty
        // middle tag.
        List<String> stringList = Arrays.asList(type.split(","));
        for (int i = 0; i <stringList.size(); i++) {
            mList.add(stringList.get(i));
        }
        // Five columns, so the three tags from type fill one row with two cells to spare, and a
        // sixth tag would wrap to a second row.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 5);
        recyclerView.setLayoutManager(linearLayoutManager);
        CommonRecyclerAdapter<String> recyclerAdapter = new CommonRecyclerAdapter<String>(mContext, mList) {
            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_school_type;
            }

            @Override
            public void onBind(Holder holder, int position, String mItem) {
                TextView mTextView = (TextView) holder.getView(R.id.welfareTv);
                mTextView.setText(mItem);
            }
        };
        recyclerView.setAdapter(recyclerAdapter);
    }

}
