/*
 * Callback contract ThreeLevelListAdapter calls when a menu row is tapped.
 */
package com.welnonex.yespls.dashboard.ui.sidemenu;

/**
 * Receives a click on a side menu row by its label. flowType: 1 group, 2 row, 3 third-level row.
 */
public interface MenuClickListner {
    void onMenuClick(String menuItem, int flowType);
}
