package com.zalnenor.clarin.model;

/**
 * A profile screen entry from the config. size 0 means unset; color is "#RRGGBB" or null; target
 * "webview" opens url in the article screen.
 */
public class ProfileSectionConfig {
    public String id;
    public String url;
    public String header;
    public int size;
    public String color;
    public boolean bold;
    public String target;

    public String getId() {
        return id;
    }
}
