/*
 * Pairs a display label with a size kept as a string.
 */
package com.zalnenor.clarin.model;

public class FontSize {
    public String label;
    public String  size;

    public FontSize() {
    }

    public FontSize(String label, String size) {
        this.label = label;
        this.size = size;
    }
}
