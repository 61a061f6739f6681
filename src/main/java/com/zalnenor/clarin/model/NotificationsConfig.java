/*
 * Holds notification settings as public fields that also have getters and setters: a default
 * count, a default topic, a subscribe-always flag and a sync interval in seconds.
 */
package com.zalnenor.clarin.model;

public class NotificationsConfig {
    /**
     * Primitive fields read 0 or false when never set, so a zero count or a zero sync interval is
     * also the unset default.
     */
    public int default_count;
    public String default_topic;
    public boolean subscribe_always;
    public int sync_time_in_seconds;

    public int getDefault_count() {
        return default_count;
    }

    public void setDefault_count(int default_count) {
        this.default_count = default_count;
    }

    public String getDefault_topic() {
        return default_topic;
    }

    public void setDefault_topic(String default_topic) {
        this.default_topic = default_topic;
    }

    public boolean isSubscribe_always() {
        return subscribe_always;
    }

    public void setSubscribe_always(boolean subscribe_always) {
        this.subscribe_always = subscribe_always;
    }

    public int getSync_time_in_seconds() {
        return sync_time_in_seconds;
    }

    public void setSync_time_in_seconds(int sync_time_in_seconds) {
        this.sync_time_in_seconds = sync_time_in_seconds;
    }
}
