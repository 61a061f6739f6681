/*
 * Lists backend endpoint strings by operation, one public field each. They cover sections,
 * metadata, device id, status, walls, read-later, notifications, onboarding, FCM, last access,
 * user tickets, authors and topics. getSections is the only logic: it fills a country segment into
 * the sections endpoint.
 */
package com.zalnenor.clarin.model;

public class EndpointConfig {
    public String get_sections;
    public String get_sections_default;
    public String get_metadata;
    public String get_device_id;
    public String get_status;
    public String put_wall;
    public String get_read_later;
    public String delete_read_later;
    public String delete_read_later_all;
    public String get_read_later_status;
    public String patch_read_later_as_read;
    public String get_notifications;
    public String get_onboarding;
    public String post_fcm;
    public String put_last_access;
    public String post_user_ticket;
    public String get_authors;
    public String get_topics;
    public String put_authors;
    public String put_topics;
    public String delete_authors;
    public String delete_topics;

    public EndpointConfig() {
    }

    public EndpointConfig(String get_sections, String get_sections_default, String get_metadata, String get_device_id, String get_status, String put_wall, String get_read_later, String delete_read_later, String delete_read_later_all, String get_read_later_status, String patch_read_later_as_read, String get_notifications, String get_onboarding, String post_fcm, String put_last_access, String post_user_ticket) {
        this.get_sections = get_sections;
        this.get_sections_default = get_sections_default;
        this.get_metadata = get_metadata;
        this.get_device_id = get_device_id;
        this.get_status = get_status;
        this.put_wall = put_wall;
        this.get_read_later = get_read_later;
        this.delete_read_later = delete_read_later;
        this.delete_read_later_all = delete_read_later_all;
        this.get_read_later_status = get_read_later_status;
        this.patch_read_later_as_read = patch_read_later_as_read;
        this.get_notifications = get_notifications;
        this.get_onboarding = get_onboarding;
        this.post_fcm = post_fcm;
        this.put_last_access = put_last_access;
        this.post_user_ticket = post_user_ticket;
    }

    /**
     * Replaces every "{appVersion}" in get_sections: "USA/Mex" gives "usa", "Ecuador" gives
     * "ecuador", and anything else gives an empty string. For example "/s/{appVersion}/list"
     * becomes "/s/usa/list", or "/s//list" for another country. A string without the placeholder
     * comes back unchanged.
     */
    public String getSections(String country) {
        // Null maps to "" so the comparisons work; get_sections itself must be non-null, or
        // replace throws a NullPointerException.
        if (country == null) {
            country = "";
        }

        if (country.equals("USA/Mex")) {
            return get_sections.replace("{appVersion}", "usa");
        } else if (country.equals("Ecuador")) {
            return get_sections.replace("{appVersion}", "ecuador");
        }

        return get_sections.replace("{appVersion}", "");
    }
}
