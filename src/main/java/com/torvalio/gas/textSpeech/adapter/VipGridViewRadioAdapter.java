/*
 * Shows membership plan cells, each with a title, a price and a struck-through higher price, and
 * highlights the one cell chosen through setSelection. Titles come from setStr, which must be
 * called before the grid asks for its count. Prices are not passed in; getView picks them from the
 * title text. A cell is highlighted when lastPosition matches its position.
 */
package com.torvalio.gas.textSpeech.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvalio.gas.textSpeech.R;

public class VipGridViewRadioAdapter extends BaseAdapter {

    private String[] titles = null;
    private final Context mContext;
    /**
     * -1 matches no position, so no cell is highlighted until setSelection is called.
     */
    private int lastPosition = -1;

    public VipGridViewRadioAdapter(Context context) {
        this.mContext = context;
    }

    public void setStr(String[] titles) {
        this.titles = titles;
    }

    public void setSelection(int position) {
        // This only records the index. Cells change their look once the grid redraws, for example
        // after notifyDataSetChanged.
        lastPosition = position;

    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_gridview_radio_vip_item, null);
            holder.textView = convertView.findViewById(R.id.textView);
            holder.tv_money = convertView.findViewById(R.id.tv_money);
            holder.tv_money_yj = convertView.findViewById(R.id.tv_money_yj);
            holder.relayout_bg = convertView.findViewById(R.id.relayout_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(titles[position]);
        holder.tv_money_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加上删除线
        // setFlags above replaces every paint flag with the strike-through one alone, so
        // anti-aliasing has to be switched back on after it.
        holder.tv_money_yj.getPaint().setAntiAlias(true);//抗锯齿，让字体变平滑

        // Only the titles "月卡" and "季卡" get their own prices. Any other title falls through to the
        // ¥108.00 and ¥228.00 pair.
        if (titles[position].equals("月卡")) {
            holder.tv_money.setText("\u00a512.00");
            holder.tv_money_yj.setText("\u00a519.00");
        } else if (titles[position].equals("季卡")) {
            holder.tv_money.setText("\u00a529.00");
            holder.tv_money_yj.setText("\u00a557.00");
        } else {
            holder.tv_money.setText("\u00a5108.00");
            holder.tv_money_yj.setText("\u00a5228.00");
        }

        // Both branches set a background, so a recycled cell that was once selected is reset to
        // the white one.
        if (lastPosition == position) {
            holder.relayout_bg.setBackgroundResource(R.drawable.selector_shape_bg_zhu);
        } else
            holder.relayout_bg.setBackgroundResource(R.drawable.selector_vip_bg_white);
        return convertView;
    }

    static class ViewHolder {
        private TextView textView;
        private TextView tv_money;
        private TextView tv_money_yj;
        private LinearLayout relayout_bg;
    }
}
