/*
 * Feeds a grid of cells, each an icon with a title, from two parallel arrays handed in through
 * setStr. setStr must run before the grid asks for its count, because getCount reads
 * titles.length. The images array must be at least as long as titles, since cell i reads
 * images[i].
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

public class TypeGridViewRadioAdapter extends BaseAdapter {
    private final Context mContext;
    private String[] titles = null;
    private int[] images = null;

    public TypeGridViewRadioAdapter(Context context) {
        this.mContext = context;
    }

    public void setStr(String[] titles, int[] images) {
        this.titles = titles;
        this.images = images;
    }

    @Override
    public int getCount() {
        // Only titles decides how many cells there are. Extra entries in images are ignored.
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a title, so callers look values up in their own
        // arrays by index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated only when nothing is recycled. Its two views are cached in the
        // holder set as the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_gridview_radio_type_item, null);
            holder.tv_values = convertView.findViewById(R.id.tv_values);
            holder.iv_icon = convertView.findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_values.setText(titles[position]);
        // The icon is applied as the view's background, not through an image source.
        holder.iv_icon.setBackgroundResource(images[position]);
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_values;
        private ImageView iv_icon;
    }
}
