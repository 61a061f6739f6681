// Stand-in for the comScore publisher configuration and its builder: keeps the publisher id and labels.
package com.comscore;

import java.util.HashMap;
import java.util.Map;

/**
 * build() passes the builder's id and copied labels to public fields, unvalidated; null labels
 * throw when copied.
 */
public class PublisherConfiguration {
    public final String publisherId;
    public final Map<String, String> persistentLabels;

    private PublisherConfiguration(Builder builder) {
        publisherId = builder.mPublisherId;
        persistentLabels = builder.mPersistentLabels;
    }

    public static class Builder {
        private String mPublisherId;
        private Map<String, String> mPersistentLabels = new HashMap<>();

        public Builder publisherId(String publisherId) {
            mPublisherId = publisherId;
            return this;
        }

        public Builder persistentLabels(Map<String, String> labels) {
            mPersistentLabels = new HashMap<>(labels);
            return this;
        }

        public PublisherConfiguration build() {
            return new PublisherConfiguration(this);
        }
    }
}
