/*
 * Binds IndexBeanModel entries into item_home rows through CommonRecyclerAdapter, which asks
 * setLayoutId for the layout and calls onBind for each entry. Each row gets a fixed intro text,
 * the company name, an avatar and a nested tag grid. setHeadImg chooses between a Glide-loaded
 * logo and the first character of the name, and switches which of the two views is visible.
 * showSchoolType builds the tags from the entry's brief address and benefits joined by a comma,
 * and sizes the grid so all tags sit on one line.
 */
package com.torvalio.gas.textSpeech.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fingerth.commonadapter.recycleradapter.CommonRecyclerAdapter;
import com.fingerth.commonadapter.recycleradapter.Holder;
import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.bean.IndexBeanModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeAllAdapter extends CommonRecyclerAdapter<IndexBeanModel.DataBean> {
    private Context mContext;

    public HomeAllAdapter(Context mContext, ArrayList<IndexBeanModel.DataBean> mDatas) {
        super(mContext,mDatas);
        this.mContext = mContext;
    }

    @Override
    public int setLayoutId(int viewType) {
        return R.layout.item_home;
    }

    @Override
    public void onBind(Holder holder, int position, IndexBeanModel.DataBean bean) {

        // The intro text is a constant shared by every row.
        holder.setText(R.id.tv_home_js,"\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb\u7b80\u4ecb");
        holder.setText(R.id.tv_home_name,bean.getCompanyName());
        //头像
        CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.mCircleImg);
        TextView tv_head_first = (TextView) holder.getView(R.id.tv_head_first);
        // Runs on every bind, so the visibility of both avatar views is reset for recycled rows.
        setHeadImg(circleImageView,tv_head_first,bean);

        RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.mRecyclerView);
        //学校类型
        showSchoolType(mRecyclerView,bean.getBriefAddress()+","+bean.getBenefits());
    }

    /**
     * After this call exactly one of the two avatar views is visible. A null or empty logo counts
     * as missing.
     */
    private void setHeadImg(CircleImageView circleImageView,TextView tv_head_first,IndexBeanModel.DataBean bean) {
        if (!TextUtils.isEmpty(bean.getLogo())) {
            circleImageView.setVisibility(View.VISIBLE);
            tv_head_first.setVisibility(View.GONE);
            Glide.with(mContext).load(bean.getLogo()).into(circleImageView);
        } else {
            circleImageView.setVisibility(View.GONE);
            tv_head_first.setVisibility(View.VISIBLE);
            // An empty name is skipped, so substring(0, 1) cannot throw, and clears the letter a
            // recycled view showed. companyName must be non-null.
            if (bean.getCompanyName().length() > 0) {
                tv_head_first.setText(bean.getCompanyName().substring(0, 1));
            } else {
                tv_head_first.setText("");
            }
        }
    }

    /**
     * 学校类别&福利
     * @param recyclerView
     */
    private void showSchoolType(RecyclerView recyclerView,String type) {
        ArrayList<String> mList = new ArrayList<>();
        // A benefits value that ends in a comma adds no empty tag, because split drops trailing
        // empty strings.
        List<String> stringList = Arrays.asList(type.split(","));
        for (int i = 0; i <stringList.size(); i++) {
            mList.add(stringList.get(i));
        }
        // The span count equals the tag count, so every tag shares one row. For example, three
        // tags give a three-column grid.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(mContext, stringList.size());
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
        // Replacing the adapter on each bind discards the previous row's tags.
        recyclerView.setAdapter(recyclerAdapter);
    }

}
