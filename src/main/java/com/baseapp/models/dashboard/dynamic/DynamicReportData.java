/*
 * Holds the salon locations of a dynamic report.
 */
package com.baseapp.models.dashboard.dynamic;

import java.util.List;

public class DynamicReportData {

    public List<SalonLocation> locations;
}
