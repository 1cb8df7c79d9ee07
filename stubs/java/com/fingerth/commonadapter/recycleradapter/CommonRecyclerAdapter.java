// Stand-in for com.fingerth.commonadapter CommonRecyclerAdapter (not served by any registry): a small
// working replacement written from this app's calls.
package com.fingerth.commonadapter.recycleradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Rows inflated from setLayoutId and filled by onBind; a tap on a row goes to the item listener. */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<Holder> {
    private final Context mContext;
    private final List<T> mData;
    private OnItemClickListener mListener;

    public CommonRecyclerAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    public abstract int setLayoutId(int viewType);

    public abstract void onBind(Holder holder, int position, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(setLayoutId(viewType), parent, false);
        final Holder holder = new Holder(view);
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                mListener.onItemClick(position, mData.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        onBind(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object item);
    }
}
