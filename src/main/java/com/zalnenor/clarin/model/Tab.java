package com.zalnenor.clarin.model;

/**
 * One bottom tab of the config's tab_bar: its title and the URL (or placeholder) it opens.
 */
public class Tab {
    public String title;
    public String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
