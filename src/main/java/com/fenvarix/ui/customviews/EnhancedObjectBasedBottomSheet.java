/*
 * Bottom sheet variant that forces subclasses to supply the row text, because bindData is
 * redeclared abstract instead of falling back to toString.
 */
package com.fenvarix.ui.customviews;

import android.content.Context;
import android.widget.TextView;

import com.baseapp.base.BaseSimpleTextBottomSheetRecycle;

import java.util.List;

public abstract class EnhancedObjectBasedBottomSheet<T> extends BaseSimpleTextBottomSheetRecycle<T> {

    public EnhancedObjectBasedBottomSheet(Context context, List<T> items) {
        super(context, items);
    }

    @Override
    public abstract void bindData(TextView textView, T item);
}
