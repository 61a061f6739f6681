/*
 * Holds a saved article's fields behind read-only getters; the class sets none of them itself, so
 * any field left unfilled stays null, or false for read.
 */
package com.zalnenor.clarin.model;

import java.util.List;

/**
 * An article saved to read later.
 */
public class Bookmark {
    private String url;
    private String title;
    private String brief;
    private String photo;
    private List<String> authors;
    private boolean read;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getPhoto() {
        return photo;
    }

    public List<String> getAuthors() {
        return authors;
    }

    public boolean isRead() {
        return read;
    }
}
