/*
 * Holds three public, nullable strings for a header's center, left and right slots.
 */
package com.zalnenor.clarin.model;

public class HeaderConfig {
    public String center;
    public String left;
    public String right;

    public HeaderConfig() {
    }

    public HeaderConfig(String center, String left, String right) {
        this.center = center;
        this.left = left;
        this.right = right;
    }
}
