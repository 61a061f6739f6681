package com.zalnenor.clarin.model;

/**
 * Answer to a wall request: the reader status after counting the page.
 */
public class Wall {
    private String status;

    public String getStatus() {
        return status;
    }
}
