/*
 * Draws a graph report as a row of bars with an optional table. The time type is read from the
 * arguments once the view exists. loadGraphReport clears both containers before a subclass fills
 * them. populateData scales each bar of the chosen location to the tallest value and, when
 * showTable is set, adds a row with label, value and an optional percentage.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.baseapp.base.BaseFragment;
import com.baseapp.models.dashboard.DashboardGraphReport.Point;
import com.baseapp.models.dashboard.DashboardGraphReport;
import com.baseapp.models.requests.TimeType;
import com.fenvarix.R;

import java.util.List;

public class DashboardGraphFragment extends BaseFragment {

    @TimeType
    protected String timeType;
    protected boolean showDecimals = true;
    protected boolean showPercentage;
    protected boolean showTable;

    @Override
    protected int onCreateViewId() {
        return R.layout.fragment_dashboard_graph;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The argument key is the annotation's simple name, TimeType.
        timeType = getArguments().getString(TimeType.class.getSimpleName());
    }

    public void loadGraphReport(String salonId, int locationPosition) {
        ((ViewGroup) view.findViewById(R.id.bars)).removeAllViews();
        ((ViewGroup) view.findViewById(R.id.table)).removeAllViews();
    }

    protected void populateData(DashboardGraphReport data, int locationPosition, String salonId) {
        ViewGroup bars = view.findViewById(R.id.bars);
        // locationPosition must be a valid index into data.locations.
        List<Point> points = data.locations.get(locationPosition);
        // Starting at 0 means negative values never raise the maximum.
        float max = 0;
        for (Point point : points) {
            max = Math.max(max, point.value);
        }
        for (Point point : points) {
            View bar = new View(activity);
            bar.setBackgroundColor(Color.BLUE);
            // Width 0 with weight 1 gives each bar an equal share of the row, so the container
            // needs a fixed pixel height. The bar height is that height times value / max: with
            // height 300 and max 200, a value of 150 gives 225.
            bars.addView(bar, new LinearLayout.LayoutParams(0, (int) (bars.getLayoutParams().height * point.value / max), 1));
            if (showTable) {
                TableRow row = new TableRow(activity);
                // The third cell is left empty rather than dropped when percentages are off, so
                // every row keeps three columns.
                for (String text : new String[]{point.label, format(point.value), showPercentage ? format(point.percentage) + "%" : ""}) {
                    TextView cell = new TextView(activity);
                    cell.setText(text);
                    row.addView(cell);
                }
                ((ViewGroup) view.findViewById(R.id.table)).addView(row);
            }
        }
    }

    private String format(float value) {
        // String.format uses the default locale, so the decimal separator follows the device.
        // 150.5 gives 150.50, or 151 without decimals.
        return String.format(showDecimals ? "%.2f" : "%.0f", value);
    }
}
