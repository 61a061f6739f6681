/*
 * Bundles a Color pair, a tab flag and a tab image string; the boxed Boolean flag stays null when
 * unset.
 */
package com.zalnenor.clarin.model.menu;

import java.io.Serializable;

public class Extra implements Serializable{

    public Color colors;
    public Boolean isTab;
    public String tabImage;

    public Extra(){}

    public Extra(Color colors, Boolean isTab, String tabImage) {
        this.colors = colors;
        this.isTab = isTab;
        this.tabImage = tabImage;
    }
}
