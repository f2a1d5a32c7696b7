/*
 * Fragment counterpart of BaseTabsActivity. setTabLayout finds a TabLayout and a ViewPager inside
 * the inflated view. setAdapter binds the tabs through BaseTabsActivity.bind with the child
 * fragment manager, so the tab fragments are nested in this one. setTabLayout must come first,
 * after onCreateView, because the tab mode, page limit, adapter and getFragment setters all
 * dereference the fields it fills.
 */
package com.baseapp.base;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

public abstract class BaseTabsFragment extends BaseFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    protected void setTabLayout(int tabLayoutId, int viewPagerId) {
        tabLayout = view.findViewById(tabLayoutId);
        viewPager = view.findViewById(viewPagerId);
    }

    protected void makeTabScrollable() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    protected void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    protected void setAdapter(List<BaseTabsActivity.TabHolder> tabs) {
        BaseTabsActivity.bind(viewPager, getChildFragmentManager(), tabs, this::onTabChanged);
    }

    protected Fragment getFragment(int position) {
        return ((FragmentPagerAdapter) viewPager.getAdapter()).getItem(position);
    }

    protected Fragment getCurrentFragment() {
        return getFragment(viewPager.getCurrentItem());
    }

    protected abstract void onTabChanged(int position);
}
