/*
 * Routes taps and long presses on each item view to listeners that the owner can swap at any time.
 * Subclasses call bindClickListener while binding. Each listener is read when its event fires, so
 * setting one after binding still works, and a null listener ignores the event.
 */
package com.ixmenix.baselib.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表适配器基类：子类在 onBindViewHolder 中调用 bindClickListener，条目的点击与长按交给监听器
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ItemClickListener<T> itemClickListener;
    private ItemLongClickListener<T> itemLongClickListener;

    public void setItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener<T> itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * 绑定条目的点击与长按事件
     */
    protected void bindClickListener(final RecyclerView.ViewHolder holder, final T t) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Position is read at click time, not bind time, so it reflects moves since
                    // binding. RecyclerView reports NO_POSITION (-1) while the item is being
                    // removed.
                    itemClickListener.onItemClick(BaseListAdapter.this, v, holder.getAdapterPosition(), t);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemLongClickListener == null) {
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
                itemLongClickListener.onItemLongClick(BaseListAdapter.this, v, holder.getAdapterPosition(), t);
                return true;
            }
        });
    }

    public interface ItemClickListener<T> {
        void onItemClick(BaseListAdapter adapter, View view, int position, T t);
    }

    public interface ItemLongClickListener<T> {
        void onItemLongClick(BaseListAdapter adapter, View view, int position, T t);
    }
}
