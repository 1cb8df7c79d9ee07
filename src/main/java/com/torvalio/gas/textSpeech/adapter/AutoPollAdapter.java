/*
 * Feeds a RecyclerView with an endless carousel of MeItem entries. getItemCount reports
 * Integer.MAX_VALUE, and onBindViewHolder maps each adapter position back onto the list with a
 * modulo, so the same few items repeat as the list scrolls. Each bound row shows the item's name
 * and logo text and picks one of three backgrounds from the name. Taps on the row layout go to the
 * ClickItemListenerAdapter together with that name.
 */
package com.torvalio.gas.textSpeech.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.bean.MeItem;
import com.torvalio.gas.textSpeech.wheel.ClickItemListenerAdapter;

import java.util.List;

/**
 * 轮播适配器
 */

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {
    /**
     * Read on every bind and held by reference, so changes to the caller's list show up on the
     * next bind.
     */
    private final List<MeItem> mData;
    private final ClickItemListenerAdapter mClickListener;

    public AutoPollAdapter(List<MeItem> list, ClickItemListenerAdapter mClickListener) {
        this.mData = list;
        this.mClickListener = mClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.auto_poll_list_item, parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // With an empty list the modulo below would divide by zero. Returning early leaves a
        // recycled holder showing whatever it last bound.
        if (this.mData.size() == 0) {
            return;
        }
        // 位置对数据长度取模，循环使用数据
        final String name = mData.get(position % mData.size()).getName();
        // The same index feeds both fields. For example, with three items, position 7 reads index
        // 7 % 3 = 1 for both name and logo.
        String text = mData.get(position % mData.size()).getLogo();

        holder.tv_auto_poll_txt1.setText(name);
        holder.tv_auto_poll_txt2.setText(text);

        // The background is chosen by exact name text. "1" or "3" gives the first drawable, "2" or
        // "6" the second, and any other name, such as "4", the third. The name must be non-null
        // for equals to be called on it.
        if(name.equals("1") || name.equals("3")){
            holder.layout_bg.setBackgroundResource(R.drawable.icon_dhb_bg_one);
        }else if(name.equals("2") || name.equals("6")){
            holder.layout_bg.setBackgroundResource(R.drawable.icon_dhb_bg_two);
        }else{
            holder.layout_bg.setBackgroundResource(R.drawable.icon_dhb_bg_three);
        }

        // A new listener is set on every bind and replaces the one a recycled holder carried, so a
        // click always reports the name bound last.
        holder.relayout_poll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onClick(v,name);
            }
        });
    }

    @Override
    public int getItemCount() {
        // 这里直接返回一个最大的值，让它可以一直轮播
        return Integer.MAX_VALUE;
    }

    /**
     * Looks up the four row views once per inflated item, so binds only set text, background and
     * listener.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView tv_auto_poll_txt1, tv_auto_poll_txt2;
        RelativeLayout relayout_poll;
        LinearLayout layout_bg;

        public BaseViewHolder(View itemView) {
            super(itemView);
            tv_auto_poll_txt1 = itemView.findViewById(R.id.tv_auto_poll_txt1);
            tv_auto_poll_txt2 = itemView.findViewById(R.id.tv_auto_poll_txt2);
            relayout_poll = itemView.findViewById(R.id.relayout_poll);
            layout_bg = itemView.findViewById(R.id.layout_bg);
        }
    }

}
