/*
 * Graph screen for one dashboard tile, built on DashboardGraphFragment. newInstance puts the
 * ReportTile and the TimeType in the arguments, and onViewCreated reads the tile back and turns
 * off decimals for guest-count tiles. loadGraphReport runs the base load, then picks a request by
 * mUtils.ismGraphType() and Utils.getLeftDrawerValue(). Each request is keyed by the tile's title.
 * Every callback sets showPercentage and showTable from data.showTable() and then calls
 * populateData with the location position and salon.
 */
package com.fenvarix.ui.screens.owner.dashboard.dynamic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.baseapp.models.dashboard.dynamic.ReportTile;
import com.baseapp.models.dashboard.dynamic.RequestDashboardInternalGraph;
import com.baseapp.models.requests.TimeType;
import com.baseapp.network.RequestManager;
import com.baseapp.ui.managers.UserManager;
import com.baseapp.utils.Utils;
import com.fenvarix.ui.screens.owner.dashboard.DashboardGraphFragment;

public class DynamicDashboardGraphFragment extends DashboardGraphFragment {
    /**
     * Read in onViewCreated; loadGraphReport uses its titleText, so it relies on the view having
     * been created first.
     */
    ReportTile tile;
    Utils mUtils=new Utils();

    public static DynamicDashboardGraphFragment newInstance(ReportTile tile, @TimeType String timeType) {
        Bundle args = new Bundle();

        DynamicDashboardGraphFragment dashboardGraphFragment = new DynamicDashboardGraphFragment();
        args.putParcelable(ReportTile.class.getSimpleName(), tile);
        args.putString(TimeType.class.getSimpleName(), timeType);

        dashboardGraphFragment.setArguments(args);

        return dashboardGraphFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        tile = bundle.getParcelable(ReportTile.class.getSimpleName());
        // Tiles titled "New Guest" or "Repeat Guest", in any letter case, are shown without
        // decimals; all other tiles keep them.
        showDecimals= !tile.titleText.equalsIgnoreCase("New Guest") && !tile.titleText.equalsIgnoreCase("Repeat Guest");

        Utils.log(this,"showDecimals : "+showDecimals);

    }

    @Override
    public void loadGraphReport(String salonId, int locationPosition) {
        Utils.log(this, getClass().getSimpleName() + " - loadGraphReport()");
        // The base class's load runs first, and the tile-specific request follows.
        super.loadGraphReport(salonId, locationPosition);

        // When ismGraphType is true, the request carries the logged-in staffId.
        if(mUtils.ismGraphType()){
            RequestManager requestManager = new RequestManager(activity);
            requestManager.getDynamicDashboardGraphReport(
                    new RequestDashboardInternalGraph(salonId, tile.titleText, UserManager.getLoginResponse().staffId),
                    timeType,
                    data -> {
                        // Percentage display and table display both follow the single showTable
                        // flag of the response.
                        showPercentage = showTable = data.showTable();

                        Utils.log(this,"locationPosition : "+locationPosition);
                        Utils.log(this,"data : "+data);
                        populateData(data, locationPosition, salonId);
                    });
        }else{

            // Opened from "Dashboard": a salon-level request with no staffId.
            if(Utils.getLeftDrawerValue().equals("Dashboard")){

                RequestManager requestManager = new RequestManager(activity);
                requestManager.getDynamicDashboardGraphReport(
                        new RequestDashboardInternalGraph(salonId, tile.titleText),
                        timeType,
                        data -> {
                            showPercentage = showTable = data.showTable();

                            Utils.log(this,"populating Data.");

                            Utils.log(this,"locationPosition : "+locationPosition);
                            Utils.log(this,"data : "+data);
                            populateData(data, locationPosition, salonId);
                        });
            }else {

                // Opened from "Reports": the staff endpoint with staffId. For any other drawer
                // value, no request is sent.
                if (Utils.getLeftDrawerValue().equals("Reports")){

                    // The staff endpoint gets "Last90Days" for the ninety-day range. The timeType
                    // field itself is overwritten, so later calls keep the new value.
                    if(timeType.equals(TimeType.LAST_NINETY_DAYS)){
                        timeType="Last90Days";
                    }

                    RequestManager requestManager = new RequestManager(activity);
                    requestManager.getDynamicStaffDashboardGraphReport(
                            new RequestDashboardInternalGraph(salonId, tile.titleText, UserManager.getLoginResponse().staffId),
                            timeType,
                            data -> {
                                showPercentage = showTable = data.showTable();
                                populateData(data, locationPosition, salonId);
                            });
                }


            }
        }
    }
}
