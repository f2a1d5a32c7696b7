/*
 * Shows one tile's graph across four periods. navigate passes the salon id and the parcelled tile
 * as extras. onCreate builds one graph fragment per period as tabs, and each tab change asks that
 * tab's fragment to load its graph for location 0 of the salon.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baseapp.base.BaseTabsActivity;
import com.baseapp.models.dashboard.dynamic.ReportTile;
import com.baseapp.models.requests.TimeType;
import com.fenvarix.R;
import com.fenvarix.ui.screens.owner.dashboard.dynamic.DynamicDashboardGraphFragment;

import java.util.ArrayList;

public class DashboardGraphActivity extends BaseTabsActivity {

    private String salonId;

    public static void navigate(Activity activity, String salonId, ReportTile tile) {
        activity.startActivity(new Intent(activity, DashboardGraphActivity.class).putExtra("salonId", salonId).putExtra("tile", tile));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_owner_section);
        salonId = getIntent().getStringExtra("salonId");
        ReportTile tile = getIntent().getParcelableExtra("tile");
        // getParcelableExtra rebuilds the tile through its JSON-based CREATOR.
        setTitle(tile.titleText);

        String[] titles = {getString(R.string.today), getString(R.string.week), getString(R.string.percent_d_days, 30), getString(R.string.percent_d_days, 90)};
        // These match titles by index.
        String[] times = {TimeType.OD_TODAY, TimeType.LAST_WEEK, TimeType.LAST_MONTH, TimeType.LAST_NINETY_DAYS};
        ArrayList<TabHolder> tabs = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            tabs.add(new TabHolder(DynamicDashboardGraphFragment.newInstance(tile, times[i]), titles[i]));
        }
        setTabs(R.id.view_pager, tabs);
        // The call is deferred to a later main-thread message so the tab fragments' views exist
        // before loading. The page-change listener does not fire for the page shown first.
        viewPager.post(() -> onTabChanged(0));
    }

    @Override
    protected void onTabChanged(int position) {
        ((DashboardGraphFragment) getFragment(position)).loadGraphReport(salonId, 0);
    }
}
