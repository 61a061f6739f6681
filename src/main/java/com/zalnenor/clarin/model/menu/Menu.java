package com.zalnenor.clarin.model.menu;

import java.util.List;

/**
 * Body of the sections request: the side menu's entries.
 */
public class Menu {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
