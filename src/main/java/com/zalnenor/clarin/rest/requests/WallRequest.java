package com.zalnenor.clarin.rest.requests;

/**
 * Body of the wall request: the URL of the page being read.
 */
public class WallRequest {
    private final String url;

    public WallRequest(String url) {
        this.url = url;
    }
}
