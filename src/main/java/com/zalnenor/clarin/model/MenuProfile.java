/*
 * Pairs a menu label with a target string. Both are set at construction and can be changed through
 * setters; there is no no-arg constructor.
 */
package com.zalnenor.clarin.model;

public class MenuProfile {
    private String mMenu;
    private String mTarget;

    public MenuProfile(String menu, String target) {
        this.mMenu = menu;
        this.mTarget = target;
    }

    public String getMenu() {
        return mMenu;
    }

    public void setMenu(String menu) {
        this.mMenu = menu;
    }

    public String getTarget() {
        return mTarget;
    }

    public void setTarget(String target) {
        this.mTarget = target;
    }
}
