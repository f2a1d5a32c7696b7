/*
 * Shows one time range of the server-built dashboard as a three-column grid of tiles, leaders and
 * text lines. newInstance stores the TimeType in the arguments, and onViewCreated reads it back.
 * Only OD_TODAY or SD_TODAY pages load at once, for the user's own salon; other pages wait for the
 * parent to call reloadReport. setUpDashboard flattens the first location of the response into the
 * items list. That list drives getItemViewType, itemView and bind, which agree on item types 9 to
 * 13. Tapping a ReportTile opens DashboardGraphActivity for that tile and the current salonId.
 */
package com.fenvarix.ui.screens.owner.dashboard.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.baseapp.base.BaseFragment;
import com.baseapp.base.SmartRecyclerView;
import com.baseapp.models.dashboard.dynamic.DynamicReportData;
import com.baseapp.models.dashboard.dynamic.DynamicReportResponse;
import com.baseapp.models.dashboard.dynamic.Leader;
import com.baseapp.models.dashboard.dynamic.Line;
import com.baseapp.models.dashboard.dynamic.ReportTile;
import com.baseapp.models.dashboard.dynamic.SalonLocation;
import com.baseapp.models.requests.BaseRequest;
import com.baseapp.models.requests.TimeType;
import com.baseapp.network.RequestManager;
import com.baseapp.ui.dashboard.DashboardTextItem;
import com.baseapp.ui.dashboard.TextLine;
import com.baseapp.ui.managers.UserManager;
import com.baseapp.utils.Item;
import com.baseapp.utils.TimeUtils;
import com.baseapp.utils.Utils;
import com.fenvarix.R;
import com.fenvarix.ui.customviews.DashboardCircleProgress;
import com.fenvarix.ui.customviews.LeaderView;
import com.fenvarix.ui.screens.owner.dashboard.DashboardGraphActivity;

import java.util.ArrayList;
import java.util.List;

public class DynamicDashboardFragment extends BaseFragment implements SmartRecyclerView.SmartMultipleViewBinder<Item> {

    protected SmartRecyclerView<Item> mDynamicDashboard;
    /**
     * loadReport sends a request only while this is null; reloadReport clears it first.
     */
    protected DynamicReportResponse response;
    @TimeType
    public String timeType;
    /**
     * Salon last passed to loadReport, starting empty. It is used for the request and for the
     * graph screen opened on a tile tap.
     */
    public String salonId = "";
    public String staffId = "";
    /**
     * List the adapter is bound to. getItemViewType reads it by position, so it must be the same
     * list last given to setUpAdapter.
     */
    protected List<Item> items;

    public DynamicDashboardFragment() {
    }

    @Override
    protected int onCreateViewId() {
        return R.layout.fragment_dynamic_dashboard;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // The arguments come from newInstance. A page created without them has a null bundle, and
        // this line throws.
        timeType = bundle.getString(TimeType.class.getSimpleName());

        mDynamicDashboard = view.findViewById(R.id.recycler_view_dashboard);
        mDynamicDashboard.setOnItemClickListener(this::onItemClicked);

        Utils.log(this,"timeType : "+timeType);
        Utils.log(this,"TimeType.OD_TODAY : "+TimeType.OD_TODAY);
        // Only the today ranges load eagerly, so opening the dashboard does not request every
        // range at once.
        if(timeType != null && (timeType.equals(TimeType.OD_TODAY) ||timeType.equals(TimeType.SD_TODAY))){

            loadReport(UserManager.getMySalon().getSalonId());
        }
    }


    /**
     * The listener hands over a plain Object. It is cast to Item and passed to the overridable
     * overload below.
     */
    private void onItemClicked(Object clickedItem) {
        Utils.log(this,"Total Revenue Clicked. - DynamicDashboardFragment");
        Log.i("DASHBOARD", clickedItem.toString());
        Item item = (Item) clickedItem;


        onItemClicked(item);
    }

    protected void onItemClicked(Item item) {

        if (item instanceof ReportTile && (item.getItemType() != 12 || item.getItemType() != 13)) {
            // Taps on report tiles open the graph screen for that tile with the salon currently
            // loaded here.
            ReportTile reportTile = (ReportTile) item;
            DashboardGraphActivity.navigate(
                    activity,
                    salonId,
                    reportTile);
        }
    }


    public void reloadReport(String salonId) {
        // Clearing the response makes loadReport's null check pass, so a new request is always
        // sent.
        response = null;
        loadReport(salonId);
    }

    public void loadReport(String salonId) {
        // Stored before the request, so both the request and later tile taps use the same salon.
        this.salonId = salonId;

        loadReport();
    }

    protected void loadReport() {
        if (response == null) {
            RequestManager requestManager = new RequestManager(activity);

            requestManager.getDynamicDashboardData(
                    new BaseRequest(salonId),
                    timeType,
                    this::setUpDashboard);
        }
    }

    protected void setUpDashboard(DynamicReportResponse response) {

        // The grid is emptied at once. If the response has no data or no locations, it stays empty
        // instead of showing the previous range's items.
        items = new ArrayList<>();
        setUpAdapter(items);

        DynamicReportData dynamicDashboardData = response.dynamicDashboardData;
        if (dynamicDashboardData != null) {
            // only the first location is shown
            List<SalonLocation> locations = dynamicDashboardData.locations;

            if (locations.size() > 0) {
                SalonLocation salonLocation = locations.get(0);

                // Order in the grid: location name, date range, the tiles, then a "TOP LEADERS"
                // line and the leaders when there are any. For example, 4 tiles and 2 leaders give
                // 2 + 4 + 1 + 2 = 9 items.
                items.add(new Line(salonLocation.name));
                items.add(new Line(salonLocation.dateRange));
                if (Utils.isValid(salonLocation.tiles)) {
                    items.addAll(salonLocation.tiles);
                }

                if (Utils.isValid(salonLocation.leaders)) {
                    items.add(new Line("TOP LEADERS"));
                    items.addAll(salonLocation.leaders);
                }

                // Binds again now that the list is filled.
                setUpAdapter(items);
            }
        }
    }


    private String SplitDate(String input) {
        String splits[] = input.split("to");
        return TimeUtils.formatDateStr(splits[0],
                        "yyyy-MM-dd",
                        "MM-dd-yyyy")
                        + " - "
                        + TimeUtils.formatDateStr(splits[1],
                        "yyyy-MM-dd",
                        "MM-dd-yyyy");
    }

    protected void setUpAdapter(@NonNull final List<Item> items) {

        // The grid has three spans, and each item's width comes from its type.
        mDynamicDashboard.smartBinder(this)
                .grid(items, 3, new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        Item item = items.get(position);
                        int itemType = item.getItemType();

                        // adaptive text tiles and line headers take the full row
                        switch (itemType) {
                            // Types 10 and 13 fill the whole row. All others take one column, so
                            // three consecutive type 9 or 11 items share a row. Example: line,
                            // line, tile9, tile9, tile9, tile10 lays out as four rows: line, line,
                            // three tiles, one wide tile.
                            case 10:
                            case 13:
                                return 3;
                            default:
                                return 1;
                        }
                    }
                });

    }

    @Override
    public void bind(View itemView, Item item) {
        // Each case casts the item and view to the classes itemView built for the same type. A
        // cast error for types 9 and 10 is printed and skipped; for types 11 to 13 it propagates.
        switch (item.getItemType()) {
            case 9:
            case 10:
                try {
                    ReportTile reportTile = (ReportTile) item;

                    DashboardTextItem dashboardTextItem = (DashboardTextItem) itemView;
                    dashboardTextItem.setData(reportTile);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 11:
                ReportTile reportTile = (ReportTile) item;
                DashboardCircleProgress dashboardCircleProgress = (DashboardCircleProgress) itemView;

                dashboardCircleProgress.setData(reportTile);


                break;
            case 12:
                Leader leader = (Leader) item;
                LeaderView leaderView = (LeaderView) itemView;
                leaderView.setData(leader);
                break;
            case 13:
                Line line = (Line) item;

                TextLine textLine = (TextLine) itemView;
                textLine.setText(line.text);
                break;
        }
    }

    @Override
    public View itemView(Context context, int viewType) {
        // Types 9 and 10 share one view class and differ only in style, 1 or 2. Any other type
        // gets null.
        switch (viewType) {
            case 9:
                return new DashboardTextItem(context).setStyle(1);

            case 10:
                return new DashboardTextItem(context).setStyle(2);

            case 11:
                return new DashboardCircleProgress(context);

            case 12:
                return new LeaderView(context);

            case 13:
                return new TextLine(context);
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's own type number, which is why itemView and bind switch on
        // the same values.
        return items.get(position).getItemType();
    }

    public static DynamicDashboardFragment newInstance(@TimeType String timeType) {
        DynamicDashboardFragment fragment = new DynamicDashboardFragment();

        Bundle bundle = new Bundle();
        // The key is TimeType's simple class name, the same key onViewCreated reads.
        bundle.putString(TimeType.class.getSimpleName(), timeType);

        fragment.setArguments(bundle);

        return fragment;
    }

}
