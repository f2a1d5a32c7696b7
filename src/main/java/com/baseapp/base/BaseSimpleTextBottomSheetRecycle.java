/*
 * Fills a bottom sheet with one padded text row per item and expands it. Tapping a row hides the
 * sheet and passes that row's item to every registered listener, in registration order. Row text
 * comes from bindData, which subclasses may override.
 */
package com.baseapp.base;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class BaseSimpleTextBottomSheetRecycle<T> {

    private final Context context;
    private final List<T> items;
    private final List<Consumer<T>> onItemClickListeners = new ArrayList<>();

    public BaseSimpleTextBottomSheetRecycle(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The sheet must be a ViewGroup with a BottomSheetBehavior attached. Its old children are
     * removed first, so calling show again replaces the list instead of stacking a second one.
     */
    public void show(View sheet) {
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (T item : items) {
            TextView row = new TextView(context);
            row.setPadding(48, 32, 48, 32);
            bindData(row, item);
            // Each lambda captures its own loop item, so a row reports the item it was built for.
            row.setOnClickListener(v -> {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                for (Consumer<T> listener : onItemClickListeners) {
                    listener.accept(item);
                }
            });
            list.addView(row);
        }
        ((ViewGroup) sheet).removeAllViews();
        ((ViewGroup) sheet).addView(list);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void addOnItemClickListener(Consumer<T> listener) {
        onItemClickListeners.add(listener);
    }

    public void bindData(TextView textView, T item) {
        textView.setText(item.toString());
    }
}
