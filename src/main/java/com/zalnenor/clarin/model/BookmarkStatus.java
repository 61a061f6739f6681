/*
 * Carries whether a URL is marked to read later, as a mutable bean; the no-arg constructor leaves
 * readlater false and url null.
 */
package com.zalnenor.clarin.model;

public class BookmarkStatus {
    private boolean readlater;
    private String url;

    public BookmarkStatus() {
    }

    public BookmarkStatus(boolean readlater, String url) {
        this.readlater = readlater;
        this.url = url;
    }

    public boolean isReadlater() {
        return readlater;
    }

    public void setReadlater(boolean readlater) {
        this.readlater = readlater;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
