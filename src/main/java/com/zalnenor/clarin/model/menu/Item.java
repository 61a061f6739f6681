/*
 * Describes one menu entry that can nest child entries in items, forming a tree; extras carries
 * its colours and tab settings.
 */
package com.zalnenor.clarin.model.menu;

import java.io.Serializable;

public class Item implements Serializable{

    public boolean colored;
    public Item[] items;
    public Extra extras;
    public String image;
    public String type;
    public String name;
    public String slug;

    public Item(){}

    /**
     * Takes colored last, unlike the field order.
     */
    public Item(Item[] items, Extra extras, String image, String type, String name, String slug, boolean colored) {
        this.items = items;
        this.extras = extras;
        this.image = image;
        this.type = type;
        this.name = name;
        this.slug = slug;
        this.colored = colored;
    }
}
