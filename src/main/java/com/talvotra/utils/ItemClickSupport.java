/*
 * Adds item click and long-click callbacks to a RecyclerView. addTo keeps one instance per
 * RecyclerView in a view tag. That instance watches children as they attach and sets shared
 * handlers on them, which look up the child's adapter position and call the registered listener.
 * Set listeners before items appear: a child that is already attached when a listener is set gets
 * no handler until it attaches again.
 */
package com.talvotra.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvotra.R;

@SuppressWarnings("unused")
public class ItemClickSupport {
    private RecyclerView recyclerView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private View.OnClickListener mOnClickListener = v -> {
        if (mOnItemClickListener != null) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter has
            // pending changes, and that value is passed on unchanged.
            mOnItemClickListener.onItemClicked(recyclerView, holder.getAdapterPosition(), v);
        }
    };
    private View.OnLongClickListener mOnLongClickListener = v -> {
        if (mOnItemLongClickListener != null) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            return mOnItemLongClickListener.onItemLongClicked(recyclerView, holder.getAdapterPosition(), v);
        }
        // Returning false leaves the long press unconsumed.
        return false;
    };
    private RecyclerView.OnChildAttachStateChangeListener mAttachListener
        = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (mOnItemClickListener != null) {
                view.setOnClickListener(mOnClickListener);
            }
            if (mOnItemLongClickListener != null) {
                view.setOnLongClickListener(mOnLongClickListener);
            }
        }

        // Handlers stay on a detached view, so a recycled view keeps them.
        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.recyclerView.setTag(R.id.item_click_support, this);
        this.recyclerView.addOnChildAttachStateChangeListener(mAttachListener);
    }

    public static ItemClickSupport addTo(RecyclerView view) {

        // The tag set in the constructor makes repeated addTo calls on one RecyclerView return the
        // same instance instead of adding a second attach listener.
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (support == null) {
            support = new ItemClickSupport(view);
        }
        return support;
    }



    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public ItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {

        mOnItemLongClickListener = listener;
        return this;
    }

    @FunctionalInterface
    public interface OnItemClickListener {

        void onItemClicked(RecyclerView view, int position, View v);
    }

    @FunctionalInterface
    public interface OnItemLongClickListener {

        boolean onItemLongClicked(RecyclerView view, int position, View v);
    }
}
