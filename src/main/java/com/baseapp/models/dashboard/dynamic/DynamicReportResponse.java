/*
 * Response wrapper whose dynamicDashboardData field carries the report data.
 */
package com.baseapp.models.dashboard.dynamic;

public class DynamicReportResponse {

    public DynamicReportData dynamicDashboardData;
}
