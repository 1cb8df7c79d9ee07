/*
 * Shows count pages in a horizontal RecyclerView, starting at position, with a PagerSnapHelper
 * snapping one page at a time. Images are not loaded here: each bound page asks the listener to
 * fill its ImageView. setImageInfo has to run before the view is created, since onCreateView reads
 * count, position and showDelete. After that, position tracks the page last settled on, and that
 * index is what onDeleteClick receives.
 */
package com.torvalio.gas.textSpeech.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalio.gas.textSpeech.R;

/**
 * Full-screen preview of one or more images, swiped page by page. The images come from the
 * ActionListener; tapping an image closes the preview.
 */
public class ImagePreviewDialog extends DialogFragment {
    private int count, position;
    private boolean showDelete;
    private ActionListener listener;

    public interface ActionListener {
        void loadImage(ImageView iv, int position);

        void onDeleteClick(int position);
    }

    /**
     * Only stores the values. They are not saved with the fragment state, so an instance recreated
     * by the system starts with count 0 and no listener.
     */
    public void setImageInfo(int count, int position, boolean showDelete, ActionListener listener) {
        this.count = count;
        this.position = position;
        this.showDelete = showDelete;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a full-screen black theme without a title bar, so the pager fills the display.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_preview_image, container, false);
        RecyclerView pager = view.findViewById(R.id.recyclerView);
        TextView tvCount = view.findViewById(R.id.count);
        LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(lm);
        // Snapping makes every fling stop on a whole page, which is why the first completely
        // visible item is the current page.
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_img, parent, false);
                // A tap anywhere on a page closes the preview.
                item.setOnClickListener(v -> dismiss());
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
                // Without a listener, the pages show only the item layout's default content.
                if (listener != null) {
                    listener.loadImage(holder.itemView.findViewById(R.id.imageView), pos);
                }
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // While the list is moving, findFirstCompletelyVisibleItemPosition can return -1.
                // Updating only at idle with a non-negative index keeps the last valid page. For
                // example, settling on index 2 of 5 shows "3/5".
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lm.findFirstCompletelyVisibleItemPosition() >= 0) {
                    position = lm.findFirstCompletelyVisibleItemPosition();
                    tvCount.setText((position + 1) + "/" + count);
                }
            }
        });
        // Jumps to the start page without animation. The counter below is set directly because no
        // idle scroll event has happened yet.
        pager.scrollToPosition(position);
        tvCount.setText((position + 1) + "/" + count);
        View delete = view.findViewById(R.id.btn_delete);
        delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            // The dialog is dismissed before the callback, and the index passed is the page
            // showing when delete was tapped.
            dismiss();
            if (listener != null) {
                listener.onDeleteClick(position);
            }
        });
        return view;
    }
}
