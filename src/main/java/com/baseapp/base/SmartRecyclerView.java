/*
 * RecyclerView that lays its items out in a grid and takes its item views from a pluggable binder.
 * smartBinder stores the binder; grid then installs a GridLayoutManager with the caller's span
 * lookup and an adapter whose view types, view creation and binding all delegate to that binder.
 * Clicks on a bound item go to the item click listener. The binder must be set before the adapter
 * starts creating views.
 */
package com.baseapp.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.function.Consumer;

public class SmartRecyclerView<T> extends RecyclerView {

    private SmartMultipleViewBinder<T> binder;
    private Consumer<Object> onItemClickListener;

    public SmartRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRecyclerView<T> smartBinder(SmartMultipleViewBinder<T> binder) {
        this.binder = binder;
        return this;
    }

    /**
     * The adapter reads the caller's list directly, so later changes to it show only after the
     * adapter is notified. With spans 3, a lookup returning 3 gives an item a whole row, and 1
     * gives it a third.
     */
    public void grid(List<T> items, int spans, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spans);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        setLayoutManager(layoutManager);
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public int getItemViewType(int position) {
                return binder.getItemViewType(position);
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // An empty anonymous subclass is needed because ViewHolder is abstract.
                return new ViewHolder(binder.itemView(parent.getContext(), viewType)) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                T item = items.get(position);
                binder.bind(holder.itemView, item);
                // The click listener is re-attached on every bind, so a recycled view reports its
                // current item.
                holder.itemView.setOnClickListener(v -> onItemClickListener.accept(item));
            }
        });
    }

    public void setOnItemClickListener(Consumer<Object> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface SmartMultipleViewBinder<T> {
        void bind(View itemView, T item);

        View itemView(Context context, int viewType);

        int getItemViewType(int position);
    }
}
