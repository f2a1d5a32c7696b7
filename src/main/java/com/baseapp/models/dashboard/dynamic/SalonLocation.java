/*
 * One report location: name, date range, tiles and leaders.
 */
package com.baseapp.models.dashboard.dynamic;

import java.util.List;

public class SalonLocation {

    public String name;
    public String dateRange;
    public List<ReportTile> tiles;
    public List<Leader> leaders;
}
