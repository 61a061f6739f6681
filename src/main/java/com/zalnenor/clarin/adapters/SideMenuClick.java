/*
 * Callback that ExpandableMenuAdapter calls with the slug of the tapped group title.
 */
package com.zalnenor.clarin.adapters;

public interface SideMenuClick {
    void menuClick(String slug);
}
