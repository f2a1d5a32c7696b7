/*
 * Text view showing a leader's name above its value.
 */
package com.fenvarix.ui.customviews;

import android.content.Context;
import android.widget.TextView;

import com.baseapp.models.dashboard.dynamic.Leader;

public class LeaderView extends TextView {

    public LeaderView(Context context) {
        super(context);
    }

    public void setData(Leader leader) {
        setText(leader.name + "\n" + leader.value);
    }
}
