/*
 * Shows MeItem entries as grid cells. Each cell has the item's name and an icon whose drawable id
 * ToolUtils.getIdForIcon resolves from the item's logo string. The list is held by reference, so
 * callers that change it must notify the grid before it redraws.
 */
package com.torvalio.gas.textSpeech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.bean.MeItem;
import com.torvalio.gas.textSpeech.utils.ToolUtils;

import java.util.List;

public class LanguageGridviewAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<MeItem> mList;

    public LanguageGridviewAdapter(Context context, List<MeItem> list) {
        mInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    @Override
    public int getCount() {
        // The count follows the list's current size on every call.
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
        ViewHolder holder;
        // Inflation happens only when the grid has no view to reuse. The ViewHolder kept in the
        // tag then serves later binds of the same view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_language_gridview_list, null);
            holder.tv_gridview_name = convertView.findViewById(R.id.tv_gridview_name);
            holder.iv_gridview_icon = convertView.findViewById(R.id.iv_gridview_icon);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_gridview_name.setText(mList.get(position).getName());
        // The logo string is turned into a resource id on each bind. Both fields are overwritten,
        // so a reused cell shows only the current item.
        holder.iv_gridview_icon.setImageResource(ToolUtils.getIdForIcon(mList.get(position).getLogo()));

        return convertView;
    }

    /**
     * Caches the two child views found at inflation.
     */
    class ViewHolder {
        TextView tv_gridview_name;
        ImageView iv_gridview_icon;
    }

}
