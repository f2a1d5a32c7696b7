/*
 * Graph request body: the salon id from BaseRequest plus the tile title, and through the second
 * constructor a staff id. staffId stays null when the first constructor is used.
 */
package com.baseapp.models.dashboard.dynamic;

import com.baseapp.models.requests.BaseRequest;

public class RequestDashboardInternalGraph extends BaseRequest {

    public String title;
    public String staffId;

    public RequestDashboardInternalGraph(String salonId, String title) {
        super(salonId);
        this.title = title;
    }

    public RequestDashboardInternalGraph(String salonId, String title, String staffId) {
        this(salonId, title);
        this.staffId = staffId;
    }
}
