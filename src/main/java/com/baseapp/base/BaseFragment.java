/*
 * Base for fragments whose layout id comes from the subclass. onCreateView inflates that layout
 * and stores the host activity and root view in protected fields, which setTitle and subclasses
 * use once the view exists.
 */
package com.baseapp.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baseapp.network.RequestManager;

public abstract class BaseFragment extends Fragment {

    protected FragmentActivity activity;
    protected View view;

    protected abstract int onCreateViewId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        view = inflater.inflate(onCreateViewId(), container, false);
        return view;
    }

    protected void setTitle(int titleId) {
        activity.setTitle(titleId);
    }

    /**
     * Both reload overloads do nothing here, so subclasses override the one they need.
     */
    public void reload() {
    }

    public void reload(RequestManager requestManager) {
    }
}
