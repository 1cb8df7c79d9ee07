/*
 * Shows a ranked list of MeItem names, where each row carries a 1-based rank badge next to the
 * name. getView turns the list position into the rank and gives ranks one to three their own badge
 * backgrounds, while all later ranks share one. Rows are reused through a ViewHolder held in the
 * view's tag, and the list is kept by reference from the constructor.
 */
package com.torvalio.gas.textSpeech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.bean.MeItem;

import java.util.List;

public class SearchAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<MeItem> mList;

    public SearchAdapter(Context context, List<MeItem> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row is inflated. Both TextViews are cached in the holder so that later
        // binds of a recycled row skip the lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_search_adapter, null);
            viewHolder.item_index_search_count = convertView.findViewById(R.id.item_index_search_count);
            viewHolder.item_index_search_name = convertView.findViewById(R.id.item_index_search_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The rank is position + 1. Every branch sets a background because a recycled badge would
        // otherwise keep the colour of the rank it showed before. For example, position 0 gives
        // rank 1 with its own background, while position 4 gives rank 5 with the shared
        // background.
        if (position + 1 == 1) {
            viewHolder.item_index_search_count.setBackgroundResource(R.drawable.six_radius_search_bg_one);
        } else if (position + 1 == 2) {
            viewHolder.item_index_search_count.setBackgroundResource(R.drawable.six_radius_search_bg_two);
        } else if (position + 1 == 3) {
            viewHolder.item_index_search_count.setBackgroundResource(R.drawable.six_radius_search_bg_three);
        } else {
            viewHolder.item_index_search_count.setBackgroundResource(R.drawable.six_radius_search_bg_other);
        }
        // The int is turned into a String first, because passing it straight to setText would make
        // it be read as a string resource id.
        viewHolder.item_index_search_count.setText(String.valueOf(position + 1));
        viewHolder.item_index_search_name.setText(mList.get(position).getName());

        return convertView;
    }

    class ViewHolder {
        TextView item_index_search_count;
        TextView item_index_search_name;
    }
}
