/*
 * Fills a settings-style list with MeItem rows. Each row shows the item's name and an icon that
 * ToolUtils.getIdForIcon resolves from its logo string. Views are recycled through a ViewHolder
 * stored in each row's tag.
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

/**
 * 设置适配器
 */
public class MeListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<MeItem> mList;
    private Context mContext;

    public MeListAdapter(Context context, List<MeItem> list) {
        mInflater = LayoutInflater.from(context);
        this.mList = list;
        this.mContext = context;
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
        // Inflates and looks up the child views only for a new row. A reused row gets its holder
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_me_menu_adapter, null);
            holder.item_adapter_icon = convertView.findViewById(R.id.item_adapter_icon);
            holder.item_adapter_name = convertView.findViewById(R.id.item_adapter_name);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        holder.item_adapter_name.setText(mList.get(position).getName());
        // The icon is applied as the view background, so it fills the view's bounds instead of
        // being scaled as image content.
        holder.item_adapter_icon.setBackgroundResource(ToolUtils.getIdForIcon(mList.get(position).getLogo()));

        return convertView;
    }

    /**
     * Caches the icon and name views of one row.
     */
    class ViewHolder {
        ImageView item_adapter_icon;
        TextView item_adapter_name;
    }

}
