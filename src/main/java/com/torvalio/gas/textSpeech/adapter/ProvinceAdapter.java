/*
 * Shows a list of MeItem entries as single-line rows, each row filled with the item's name. The
 * list passed to the constructor is kept by reference, so the caller owns it and must notify the
 * adapter after changing it, because getCount, getItem and getView all read it directly.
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

public class ProvinceAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<MeItem> mList;

    public ProvinceAdapter(Context context, List<MeItem> list) {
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
        // The position doubles as the id, so an item's id changes whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered. Its TextView lookup is cached
        // in a ViewHolder stored as the view's tag, so recycled rows skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_province_adapter, null);
            viewHolder.item_adapter_name = convertView.findViewById(R.id.item_adapter_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The name is set on every call, whether the row is new or recycled, so a reused row never
        // keeps an earlier item's text.
        viewHolder.item_adapter_name.setText(mList.get(position).getName());

        return convertView;
    }

    class ViewHolder {
        TextView item_adapter_name;
    }
}
