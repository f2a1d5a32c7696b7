/*
 * Text view for a tile, showing the title above the value. setStyle 1 picks 14 sp text and any
 * other value picks 18 sp; it returns the view for chaining.
 */
package com.baseapp.ui.dashboard;

import android.content.Context;
import android.widget.TextView;

import com.baseapp.models.dashboard.dynamic.ReportTile;

public class DashboardTextItem extends TextView {

    public DashboardTextItem(Context context) {
        super(context);
    }

    public DashboardTextItem setStyle(int style) {
        setTextSize(style == 1 ? 14 : 18);
        return this;
    }

    public void setData(ReportTile tile) {
        setText(tile.titleText + "\n" + tile.value);
    }
}
