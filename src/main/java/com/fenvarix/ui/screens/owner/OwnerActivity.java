/*
 * Owner home screen with a side drawer listing two localised entries. Picking one records it as
 * the left drawer value, swaps a new section fragment into the content container and closes the
 * drawer. The first entry is shown on creation.
 */
package com.fenvarix.ui.screens.owner;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.baseapp.utils.Utils;
import com.fenvarix.R;
import com.fenvarix.ui.screens.owner.dashboard.OwnerSectionFragment;

public class OwnerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner);
        String[] entries = {getString(R.string.dashboard), getString(R.string.reports)};
        ListView drawer = findViewById(R.id.drawer);
        drawer.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entries));
        drawer.setOnItemClickListener((parent, view, position, id) -> show(entries[position]));
        show(entries[0]);
    }

    private void show(String entry) {
        // This is set before the transaction, so the value already holds the picked entry when the
        // new section fragment starts.
        Utils.setLeftDrawerValue(entry);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, OwnerSectionFragment.newInstance()).commit();
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawers();
    }
}
