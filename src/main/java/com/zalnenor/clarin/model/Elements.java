package com.zalnenor.clarin.model;

import java.util.List;

/**
 * A config element (wall, button, profile section) and the reader statuses it is shown for.
 */
public class Elements {
    public String id;
    public List<String> status;
}
