/*
 * Groups three FontSize choices named left, middle and right; any of them can be null.
 */
package com.zalnenor.clarin.model;

public class FontSizeConfig {
    public FontSize left;
    public FontSize  middle;
    public FontSize  right;

    public FontSizeConfig() {
    }

    public FontSizeConfig(FontSize left, FontSize middle, FontSize right) {
        this.left = left;
        this.middle = middle;
        this.right = right;
    }
}
