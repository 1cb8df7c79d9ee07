/*
 * Lists music entries. Each row shows an icon resolved from the entry's mu_icon string, the
 * entry's name and its time text. Taps on a row's play button go to the ClickListenerAdapter given
 * at construction, with a fixed 1 and the row's position, and the caller handles what happens
 * next.
 */
package com.torvalio.gas.textSpeech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.bean.MeItem;
import com.torvalio.gas.textSpeech.utils.ToolUtils;
import com.torvalio.gas.textSpeech.wheel.ClickListenerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 轻音乐 适配器
 */
public class MusicAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<MeItem> mList;
    /**
     * Called from every play button, so it must be non-null once rows can be tapped.
     */
    private ClickListenerAdapter mClickListener;  //自定义点击监听器

    public MusicAdapter(Context context, List<MeItem> list, ClickListenerAdapter clickListener) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mList = list;
        this.mClickListener = clickListener;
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
            convertView = mInflater.inflate(R.layout.item_music_adapter, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.iv_music_head = convertView.findViewById(R.id.iv_music_head);
            holder.btn_play = convertView.findViewById(R.id.btn_play);
            holder.tv_time = convertView.findViewById(R.id.tv_time);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        String mu_name = mList.get(position).getMu_name();

        // Icon, name and time are all rewritten on each bind, so a reused row shows only the
        // current entry.
        holder.iv_music_head.setImageResource(ToolUtils.getIdForIcon(mList.get(position).getMu_icon()));
        holder.tv_name.setText(mu_name);
        holder.tv_time.setText(mList.get(position).getMu_time());

        //点击监听
        holder.btn_play.setOnClickListener(new View.OnClickListener() {
            // A fresh listener replaces the one a reused button carried, so the reported position
            // is the one bound last. For example, a row rebound from position 2 to position 9
            // reports 9.
            @Override
            public void onClick(View v) {
                // The second argument is always 1 here. The position lets the caller look up the
                // entry in its own list.
                mClickListener.onClick(v, 1, position);
            }
        });

        return convertView;
    }

    /**
     * Holds the four row views found once at inflation.
     */
    class ViewHolder {
        TextView tv_name;
        CircleImageView iv_music_head;
        Button btn_play;
        TextView tv_time;
    }

}
