/*
 * Fills a menu list whose row layout depends on the list length. With three or fewer items, every
 * row shows its name and icon and the divider bar is hidden. With more items, row 3 becomes a bare
 * divider bar with its body hidden, and row 4 adds the total cache size from CleanDataUtils. The
 * other rows show name and icon. The separator view is hidden on rows 3 and 4.
 */
package com.torvalio.gas.textSpeech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.bean.MeItem;
import com.torvalio.gas.textSpeech.utils.CleanDataUtils;
import com.torvalio.gas.textSpeech.utils.ToolUtils;

import java.util.List;

/**
 * 设置适配器
 */
public class MessageAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<MeItem> mList;
    private Context mContext;

    public MessageAdapter(Context context, List<MeItem> list) {
        mInflater = LayoutInflater.from(context);
        this.mList = list;
        this.mContext = context;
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_message_adapter, null);
            holder.view = convertView.findViewById(R.id.view);
            holder.view_bar = convertView.findViewById(R.id.view_bar);
            holder.layout_body = convertView.findViewById(R.id.layout_body);
            holder.item_adapter_icon = convertView.findViewById(R.id.item_adapter_icon);
            holder.item_adapter_name = convertView.findViewById(R.id.item_adapter_name);
            holder.item_hc = convertView.findViewById(R.id.item_hc);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        // In a short list the divider bar is hidden on every row, and each row binds its name and
        // icon.
        if (mList.size() <=3) {
            holder.view_bar.setVisibility(View.GONE);
            holder.item_adapter_name.setText(mList.get(position).getName());
            holder.item_adapter_icon.setBackgroundResource(ToolUtils.getIdForIcon(mList.get(position).getLogo()));

            if (position == 3) {
                holder.view.setVisibility(View.GONE);
            } else {
                holder.view.setVisibility(View.VISIBLE);
            }
        } else {
            // Rows 3 and 4 lose the separator line, so the bar row and the row after it show none.
            if (position == 3 || position == 4) {
                holder.view.setVisibility(View.GONE);
            } else {
                holder.view.setVisibility(View.VISIBLE);
            }

            // Position 3 only shows the bar and does not read its list item's name or logo.
            if (position == 3) {
                holder.view_bar.setVisibility(View.VISIBLE);
                holder.layout_body.setVisibility(View.GONE);
            } else {
                holder.view_bar.setVisibility(View.GONE);
                holder.layout_body.setVisibility(View.VISIBLE);
                holder.item_adapter_name.setText(mList.get(position).getName());
                holder.item_adapter_icon.setBackgroundResource(ToolUtils.getIdForIcon(mList.get(position).getLogo()));

                // For example, with six items, position 4 shows the cache size, and positions 0 to
                // 2 and position 5 get empty text in item_hc.
                if(position ==4){
                    // Any exception thrown while measuring the cache is printed, and the row falls
                    // back to showing "0M".
                    try {
                        holder.item_hc.setText(CleanDataUtils.getTotalCacheSize(mContext));
                    }catch (Exception e){
                        e.printStackTrace();
                        holder.item_hc.setText("0M");
                    }
                }else{
                    // Clearing the text stops a reused view from keeping the cache size it showed
                    // at row 4.
                    holder.item_hc.setText("");
                }

            }
        }

        return convertView;
    }

    /**
     * Caches every child view that getView toggles or fills.
     */
    class ViewHolder {
        View view;
        View view_bar;
        LinearLayout layout_body;
        ImageView item_adapter_icon;
        TextView item_adapter_name;
        TextView item_hc;  //缓存
    }

}
