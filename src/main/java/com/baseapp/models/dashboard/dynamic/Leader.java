/*
 * Name and value entry that reports the fixed item type 12.
 */
package com.baseapp.models.dashboard.dynamic;

import com.baseapp.utils.Item;

public class Leader implements Item {

    public String name;
    public String value;

    @Override
    public int getItemType() {
        return 12;
    }
}
