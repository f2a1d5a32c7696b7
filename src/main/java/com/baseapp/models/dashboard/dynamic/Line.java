/*
 * Item holding a single line of text, with the fixed item type 13.
 */
package com.baseapp.models.dashboard.dynamic;

import com.baseapp.utils.Item;

public class Line implements Item {

    public String text;

    public Line(String text) {
        this.text = text;
    }

    @Override
    public int getItemType() {
        return 13;
    }
}
