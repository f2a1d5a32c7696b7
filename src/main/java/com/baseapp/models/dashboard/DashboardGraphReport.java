/*
 * Graph data holding one list of labelled points per location, each point with a value and a
 * percentage, plus a flag for showing a table.
 */
package com.baseapp.models.dashboard;

import java.util.List;

public class DashboardGraphReport {

    private boolean showTable;
    public List<List<Point>> locations;

    public boolean showTable() {
        return showTable;
    }

    public static class Point {
        public String label;
        public float value;
        public float percentage;
    }
}
