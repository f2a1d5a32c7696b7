/*
 * Dashboard tab that loads from the classic dashboard endpoint under the base_url key. It reuses
 * the parent's time type, salon id field and setUpDashboard callback.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import com.baseapp.models.requests.BaseRequest;
import com.baseapp.models.requests.TimeType;
import com.baseapp.network.RequestManager;
import com.fenvarix.ui.screens.owner.dashboard.dynamic.DynamicDashboardFragment;

public class DashboardFragment extends DynamicDashboardFragment {

    public static DashboardFragment newInstance(@TimeType String timeType) {
        DashboardFragment fragment = new DashboardFragment();
        // Copies the arguments bundle built by the parent's factory, so the time type is stored
        // under the same key.
        fragment.setArguments(DynamicDashboardFragment.newInstance(timeType).getArguments());
        return fragment;
    }

    public void loadReport(String salonId, RequestManager requestManager) {
        this.salonId = salonId;
        requestManager.getDashboardData(new BaseRequest(salonId), timeType, this::setUpDashboard);
    }

    @Override
    protected void loadReport() {
        loadReport(salonId, new RequestManager(activity));
    }
}
