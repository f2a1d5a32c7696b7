/*
 * Hosts a ViewPager of ready-made titled fragments. setTabs finds the pager, installs an adapter
 * over the TabHolder list and forwards each page selection to the abstract onTabChanged. The
 * static bind helper is shared with BaseTabsFragment, which passes its child fragment manager
 * instead of the activity's.
 */
package com.baseapp.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.util.List;
import java.util.function.IntConsumer;

public abstract class BaseTabsActivity extends AppCompatActivity {

    protected ViewPager viewPager;

    /**
     * This must run after setContentView so findViewById can find the pager. getFragment relies on
     * the viewPager field set here.
     */
    protected void setTabs(int viewPagerId, List<TabHolder> tabs) {
        viewPager = findViewById(viewPagerId);
        bind(viewPager, getSupportFragmentManager(), tabs, this::onTabChanged);
    }

    protected Fragment getFragment(int position) {
        return ((FragmentPagerAdapter) viewPager.getAdapter()).getItem(position);
    }

    protected abstract void onTabChanged(int position);

    /**
     * The listener fires on page selection but not for the page shown first, which is why
     * DashboardGraphActivity posts onTabChanged(0) itself. getItem returns the instance held in
     * the TabHolder rather than building a new one.
     */
    static void bind(ViewPager viewPager, FragmentManager manager, List<TabHolder> tabs, IntConsumer listener) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.accept(position);
            }
        });
        viewPager.setAdapter(new FragmentPagerAdapter(manager) {
            @Override
            public Fragment getItem(int position) {
                return tabs.get(position).fragment;
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).title;
            }
        });
    }

    public static class TabHolder {
        final Fragment fragment;
        final String title;

        public TabHolder(Fragment fragment, String title) {
            this.fragment = fragment;
            this.title = title;
        }
    }
}
