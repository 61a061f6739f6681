/*
 * Callback that BookmarksAdapter calls with the bookmark whose row was tapped.
 */
package com.zalnenor.clarin.adapters;

import com.zalnenor.clarin.model.Bookmark;

public interface BookmarksItemClick {
    void itemClick(Bookmark bookmark);
}
