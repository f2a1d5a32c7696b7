/*
 * Anything that exposes an integer item type, as the dashboard entries do.
 */
package com.baseapp.utils;

public interface Item {

    int getItemType();
}
