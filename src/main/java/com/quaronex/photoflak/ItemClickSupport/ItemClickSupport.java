/*
 * Gives a RecyclerView one shared click listener, which each child view receives as it attaches. A
 * click is turned into the child's adapter position and passed to a single item listener. addTo
 * keeps one instance per RecyclerView by storing it under a view tag, and setOnItemClickListener
 * replaces any earlier listener and returns the support for chaining.
 */
package com.quaronex.photoflak.ItemClickSupport;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaronex.photoflak.R;

/**
 * Reports taps on a RecyclerView's items. Each item view gets a click listener when it is attached;
 * one support is kept per RecyclerView, as a tag on it.
 */
public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    public final RecyclerView recyclerView;
    public OnItemClickListener onItemClickListener;

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This is NO_POSITION for a view that is not a child or whose position is not known
            // yet. Such clicks are dropped, as are clicks while no listener is set.
            int position = recyclerView.getChildAdapterPosition(v);
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClicked(recyclerView, position, v);
            }
        }
    };

    public ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The tag lets addTo find this instance again rather than add a second attach listener.
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // This replaces any click listener the adapter set on the item view, and a view
                // that comes back into view gets it again.
                view.setOnClickListener(clickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /** Returns the RecyclerView's support, making it on first use. */
    public static ItemClickSupport addTo(RecyclerView view) {
        // The tag key must be the same id the constructor uses.
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        return support != null ? support : new ItemClickSupport(view);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }
}
