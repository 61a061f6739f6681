package com.zalnenor.clarin.adapters;

/**
 * Callback fired with the link and id of the alert whose row was tapped.
 */
public interface AlertsItemClick {
    void itemClick(String url, String id);
}
