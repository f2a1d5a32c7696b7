/*
 * Robolectric tests that drive the owner screen against a local stub report server. Each test
 * signs in a stub user, points the URL preferences at the server (leaving the dynamic one empty
 * when asked), starts OwnerActivity, and then inspects tabs, grids, the bottom sheet and graph
 * screens. Grids are compared as strings of viewType:spanSize pairs. idle pumps real time and the
 * main looper together, because requests run on background threads.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baseapp.network.RequestManager;
import com.baseapp.ui.managers.UserManager;
import com.baseapp.utils.Utils;
import com.fenvarix.R;
import com.fenvarix.ui.screens.owner.OwnerActivity;
import com.fenvarix.ui.screens.owner.dashboard.dynamic.DynamicDashboardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;

import stubs.ReportServer;
import stubs.SignIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnerActivityTest {

    private ReportServer server;
    private OwnerActivity activity;

    /**
     * Preferences are written before the activity starts because the first tab loads during setup.
     */
    private void start(String userName, boolean dynamic) throws Exception {
        server = new ReportServer("stubs/reports.json");
        SignIn.signIn(userName);
        // An empty new_reports_url leaves dynamic requests with only a path, so only the classic
        // endpoint is reached.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("base_url", server.url())
                .putString("new_reports_url", dynamic ? server.url() : "").commit();
        activity = Robolectric.buildActivity(OwnerActivity.class).setup().get();
        idle();
    }

    /**
     * 40 rounds of 50 ms sleep plus 50 ms of looper time, about two seconds, let request threads
     * finish and their posted callbacks run.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void startExample() throws Exception {
        start("owner", true);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/owner-dashboard.png"));
    }

    private DynamicDashboardFragment tab(int position) {
        return (DynamicDashboardFragment) ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter()).getItem(position);
    }

    /**
     * Builds a string such as "13:3 9:1 " from each position's view type and span size, with a
     * trailing space.
     */
    private String grid(int position) {
        RecyclerView grid = (RecyclerView) tab(position).getView();
        String layout = "";
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            layout += grid.getAdapter().getItemViewType(i) + ":" + ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup().getSpanSize(i) + " ";
        }
        return layout;
    }

    /**
     * Clicks a tile in the first tab, then builds the graph activity from the intent it started,
     * because Robolectric only records started activities.
     */
    private ViewGroup clickTile(int position) throws Exception {
        ((ViewGroup) tab(0).getView()).getChildAt(position).performClick();
        DashboardGraphActivity graph = Robolectric.buildActivity(DashboardGraphActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        return (ViewGroup) graph.getWindow().getDecorView();
    }

    /**
     * Reads one column of the table's first row.
     */
    private static String cell(ViewGroup graph, int column) {
        return ((TextView) ((ViewGroup) ((ViewGroup) graph.findViewById(R.id.table)).getChildAt(0)).getChildAt(column)).getText().toString();
    }

    @Test
    public void showsTheDashboardTabsLoadingTodayThenTheSelectedOneAndTheDrawerPicksReports() throws Exception {
        start("owner", true);
        assertEquals("Dashboard", activity.getTitle());
        assertEquals(4, ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
        // Today tab: two full-width type-13 lines, items of types 9 and 11 taking one span each,
        // another line and a type-12 leader.
        assertEquals("13:3 13:3 9:1 11:1 13:3 12:1 ", grid(0));
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        idle();
        assertEquals("13:3 13:3 10:3 ", grid(1));
        // A different user is signed in before the drawer switch, so the section built for the
        // Reports entry sees that user.
        SignIn.signIn("mikal");
        ((ListView) activity.findViewById(R.id.drawer)).performItemClick(null, 1, 1);
        idle();
        assertEquals("Reports", Utils.getLeftDrawerValue());
        assertEquals(6, ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
    }

    @Test
    public void reportsLackingPartsShowWhatThereIsAndFailedRequestsKeepTheScreen() throws Exception {
        start("owner", true);
        // Each id gets a different reply from the stub server. Ids 0 and 4 must leave an empty
        // grid, and the others keep two full-width lines.
        String[] salons = {"NO_LOCATIONS", "BARE", "UNKNOWN", "BAD_JSON", "NO_DATA"};
        for (int i = 0; i < salons.length; i++) {
            tab(0).reloadReport(salons[i]);
            idle();
            assertEquals(i % 4 == 0 ? "" : "13:3 13:3 ", grid(0));
        }
        // Two of the five reloads must end in a toast.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void classicTabsLoadFromBaseUrlAndReloadThroughTheGivenManager() throws Exception {
        start("owner", false);
        ((OwnerSectionFragment) activity.getSupportFragmentManager().getFragments().get(0)).reload(new RequestManager(activity));
        idle();
        // The start-up load and the explicit reload both hit the classic Today path for S1.
        assertEquals(asList("/dashboard/Today S1", "/dashboard/Today S1"), server.requests);
    }

    @Test
    public void locationPickerListsRelatedSalonsAndReloadsThePickedOne() throws Exception {
        start("owner", true);
        OwnerSectionFragment section = (OwnerSectionFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(section.location.isVisible());
        section.onOptionsItemSelected(section.location);
        idle();
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.bottom_sheet)).getChildAt(0);
        assertEquals(Typeface.BOLD, ((TextView) list.getChildAt(0)).getTypeface().getStyle());
        // Picking the second row reloads the first tab for that salon, which gives a shorter grid.
        list.getChildAt(1).performClick();
        idle();
        assertEquals("13:3 13:3 9:1 ", grid(0));

        // Dropping a related salon and rebuilding the menu must hide the location item.
        UserManager.getLoginResponse().relatedSalons.remove(1);
        activity.invalidateOptionsMenu();
        idle();
        assertFalse(section.location.isVisible());
    }

    @Test
    public void clickingATileShowsItsGraphPerPeriodAskedByDrawerEntryAndGraphType() throws Exception {
        start("owner", true);
        ViewGroup graph = clickTile(2);
        // The third tile's Today graph has two bars, and its first table row shows the value with
        // two decimals and the percentage.
        assertEquals(2, ((ViewGroup) graph.findViewById(R.id.bars)).getChildCount());
        assertEquals("150.50", cell(graph, 1));
        assertEquals("20.04%", cell(graph, 2));

        ((ListView) activity.findViewById(R.id.drawer)).performItemClick(null, 1, 1);
        idle();
        ViewPager pager = clickTile(2).findViewById(R.id.view_pager);
        pager.setCurrentItem(3);
        idle();
        Utils.setmGraphType(true);
        pager.setCurrentItem(1);
        idle();
        // With Reports picked, the Today and 90-day loads must use the staff graph endpoint, and
        // after the flag is set the week load must use the dynamic graph endpoint.
        assertEquals(asList("/staff_graph/Today S1 Total Revenue 7", "/staff_graph/Last90Days S1 Total Revenue 7",
                "/dynamic_graph/LastWeek S1 Total Revenue 7"), server.requests.subList(3, 6));

        // Static Utils values outlive a test, so they are reset here. The fourth tile's graph then
        // shows a whole-number value.
        Utils.setLeftDrawerValue("Dashboard");
        Utils.setmGraphType(false);
        assertEquals("2", cell(clickTile(3), 1));
    }
}
