/*
 * Callback that ProfileSectionsAdapter calls with the section whose row was tapped.
 */
package com.zalnenor.clarin.adapters;

import com.zalnenor.clarin.model.ProfileSectionConfig;

public interface ProfileSectionsItemClick {
    void itemClick(ProfileSectionConfig section);
}
