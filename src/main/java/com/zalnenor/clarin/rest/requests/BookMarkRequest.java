package com.zalnenor.clarin.rest.requests;

/**
 * Body naming the saved article's URL.
 */
public class BookMarkRequest {
    private final String url;

    public BookMarkRequest(String url) {
        this.url = url;
    }
}
