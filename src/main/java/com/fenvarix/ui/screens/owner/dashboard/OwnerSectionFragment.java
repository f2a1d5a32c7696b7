/*
 * Builds the owner dashboard as a tab pager of time-range report pages and lets the user switch
 * which salon those reports cover. onViewCreated pairs each tab title with a TimeType: four tabs
 * by default, six when the user's salon isMikal. For each tab it creates a DashboardFragment or a
 * DynamicDashboardFragment, depending on whether the "new_reports_url" preference is empty. The
 * salonId field is the shared state: it starts as the user's salon, is replaced when a location is
 * picked in the bottom sheet, and is passed to the visible page's reloadReport on tab change or
 * reload. The location menu item is hidden for managers; for other users it is shown or hidden by
 * how many related salons there are.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.baseapp.base.BaseSimpleTextBottomSheetRecycle;
import com.baseapp.base.BaseTabsActivity;
import com.baseapp.base.BaseTabsFragment;
import com.baseapp.models.Salon;
import com.baseapp.models.requests.TimeType;
import com.baseapp.network.RequestManager;
import com.baseapp.ui.managers.UserManager;
import com.baseapp.utils.Globals;
import com.baseapp.utils.Utils;
import com.fenvarix.R;
import com.fenvarix.ui.customviews.EnhancedObjectBasedBottomSheet;
import com.fenvarix.ui.screens.owner.dashboard.dynamic.DynamicDashboardFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OwnerSectionFragment extends BaseTabsFragment {

    /**
     * Salon whose reports every page loads; replaced by the salon picked in showLocations.
     */
    String salonId;
    String staffId;
    BaseSimpleTextBottomSheetRecycle<Salon> mLocationsBottomSheet;
    /**
     * Kept after menu inflation so its visibility can be set from the user's role and salon count.
     */
    MenuItem location;

    public OwnerSectionFragment() {
    }

    @Override
    protected int onCreateViewId() {
        return R.layout.fragment_owner_section;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.dashboard);
        setTabLayout(R.id.tab_layout, R.id.view_pager);

        // The isMikal layout gets six tabs, so the strip scrolls instead of squeezing all titles
        // into the width.
        if (UserManager.getMySalon().isMikal()) {
            makeTabScrollable();
        }

        // Three pages are kept on each side of the current one. With the four default tabs, every
        // page stays alive. With six tabs, pages more than three away can be destroyed and
        // recreated.
        setOffscreenPageLimit(3);
        // titles and times are parallel arrays: index 2, for example, labels the tab "30 days" and
        // gives that page LAST_MONTH.
        String[] titles = new String[]{getString(R.string.today), getString(R.string.week), getString(R.string.percent_d_days, 30), getString(R.string.percent_d_days, 90)};
        String[] times = new String[]{TimeType.OD_TODAY, TimeType.LAST_WEEK, TimeType.LAST_MONTH, TimeType.LAST_NINETY_DAYS};

        List<String> tabsList = Arrays.asList(titles);
        List<String> timesList = Arrays.asList(times);

        // Both lists are replaced together and must keep the same length, because the loop below
        // indexes timesList by tabsList's positions.
        if (UserManager.getMySalon().isMikal()) {
            String[] mikalTitles = new String[]{getString(R.string.today), getString(R.string.last_week), getString(R.string.last_month), getString(R.string.monthly), getString(R.string.percent_d_days, 90), getString(R.string.yearly)};
            String[] mikalTimes = new String[]{TimeType.OD_TODAY, TimeType.LAST_WEEK, TimeType.LAST_MONTH, TimeType.MONTHLY, TimeType.LAST_NINETY_DAYS, TimeType.YEARLY};

            tabsList = Arrays.asList(mikalTitles);
            timesList = Arrays.asList(mikalTimes);
        }

        ArrayList<BaseTabsActivity.TabHolder> fragments = new ArrayList<>();

        for (int i = 0; i < tabsList.size(); i++) {
            fragments.add(new BaseTabsActivity.TabHolder(newInstance(timesList.get(i)), tabsList.get(i)));
        }
        setAdapter(fragments);
        setHasOptionsMenu(true);
        // Set after the pages are created. The today pages load themselves for the user's own
        // salon, so this value first matters on a tab change or reload.
        salonId = UserManager.getMySalon().getSalonId();
    }

    /**
     * An empty "new_reports_url" preference selects the older DashboardFragment. Any non-empty
     * value selects DynamicDashboardFragment. Both get the same timeType.
     */
    private Fragment newInstance(@TimeType String timeType) {

        Utils.log(this, "Globals.loadPreferences(getContext(),\"new_reports_url\").length() : " + Globals.loadPreferences(getContext(), "new_reports_url").length());
        return Globals.loadPreferences(getContext(), "new_reports_url").length() == 0 ? DashboardFragment.newInstance(timeType) : DynamicDashboardFragment.newInstance(timeType);
    }

    @Override
    protected void onTabChanged(int position) {
        // Each time a tab becomes selected, its page is asked to reload for the current salonId.
        // This keeps a page created before a location change from showing the old salon.
        Fragment fragment = getFragment(position);
        loadReports(fragment);
    }

    @Override
    public void reload() {
        Fragment fragment = getCurrentFragment();
        loadReports(fragment);
    }

    /**
     * Dispatches on the page's runtime type, since the two page classes share no reload method.
     * This is the overload picked for any Fragment-typed argument.
     */
    private void loadReports(Fragment fragment) {

        if (fragment instanceof DynamicDashboardFragment){

            DynamicDashboardFragment dynamicDashboardFragment = (DynamicDashboardFragment) fragment;
            dynamicDashboardFragment.reloadReport(salonId);
        }
        else if (fragment instanceof DashboardFragment) {

            DashboardFragment dashboardFragment = (DashboardFragment) fragment;
            dashboardFragment.reloadReport(salonId);
        }else{
            DynamicDashboardFragment dynamicDashboardFragment = (DynamicDashboardFragment) fragment;
            dynamicDashboardFragment.reloadReport(salonId);
        }
    }

    private void loadReports(DynamicDashboardFragment fragment) {
        fragment.reloadReport(salonId);
    }

    private void loadReports(DashboardFragment fragment) {
        fragment.reloadReport(salonId);
    }

    @Override
    public void reload(RequestManager requestManager) {
        try {
            if (!(getCurrentFragment() instanceof DashboardFragment)) {
                reload();
                return;
            }
            DashboardFragment fragment = (DashboardFragment) getCurrentFragment();
            fragment.loadReport(salonId, requestManager);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }


    private void showLocations() {

        List<Salon> salons = new ArrayList<>();

        for (Salon salon : UserManager.getRelatedSalons()) {
            // Every salon's flag is recomputed on each open, with trimmed, case-insensitive ids.
            // This clears the flag left on a previously picked salon, because the click handler
            // only sets the new one.
            salon.isSelected = salon.getSalonId().trim().equalsIgnoreCase(salonId.trim());
            salons.add(salon);
        }

        EnhancedObjectBasedBottomSheet<Salon> enhancedObjectBasedBottomSheet = new EnhancedObjectBasedBottomSheet<Salon>(activity, salons) {

            @Override
            public void bindData(TextView textView, Salon salon) {
                // The selected salon is drawn bold and all others in normal weight.
                if (salon.isSelected) {
                    textView.setTypeface(null, Typeface.BOLD);
                } else {
                    textView.setTypeface(null, Typeface.NORMAL);
                }
                textView.setText(salon.getName());
            }
        };

        enhancedObjectBasedBottomSheet.show(view.findViewById(R.id.bottom_sheet));

        enhancedObjectBasedBottomSheet.addOnItemClickListener(salon -> {
            salon.isSelected = true;
            // The pick becomes the shared salonId, and only the visible page reloads now. Other
            // pages pick it up when their tab is next selected.
            salonId = salon.getSalonId();
            reload();
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_appts, menu);
        location = menu.findItem(R.id.action_location);

        // Managers never see the location picker.
        if(UserManager.getCurrentUser().isManager()){
            location.setVisible(false);
        }
        else if (UserManager.getRelatedSalons() != null) {
            // Shown only with two or more related salons. When the list is null, the visibility
            // stays as inflated.
            location.setVisible(!(UserManager.getRelatedSalons().size()<=1));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the location action is handled here; every item is still passed to super.
        switch (item.getItemId()) {
            case R.id.action_location:
                showLocations();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public static OwnerSectionFragment newInstance() {
        return new OwnerSectionFragment();
    }
}
