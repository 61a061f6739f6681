/*
 * Holds the app's remote configuration as public fields: endpoints, font sizes, tab bar,
 * per-country tab URLs, profile sections, injected scripts, notification and wall settings. Nested
 * config objects carry their own parts. getBaseUrl picks a base address from a country label,
 * using the same "USA/Mex" and "Ecuador" labels as EndpointConfig and UrlsConfig.
 */
package com.zalnenor.clarin.model;

import java.util.List;

public class Config {
    public ShareConfig share;
    public String base_url;
    public String default_title;
    public boolean enable_debug;
    public EndpointConfig endpoint;
    public FontSizeConfig font_size;
    public String min_android_version;
    public String min_version_force_update_message;
    public String store_android_url;
    public TabConfig tab_bar;
    public UrlsConfig urls;
    public List<ProfileSectionConfig> profile_sections;
    public List<Elements> elements;
    public List<String> domains_whitelist;
    public String js_autologin_webview_injection_script;
    public String js_additional_injection_script;
    public NotificationsConfig notifications;
    public String logout_user_on_status;
    public WallConfig paywall;
    public WallConfig subscriptionwall;
    /**
     * Primitive, so it reads 0 when never assigned, while the object fields stay null.
     */
    public int webviewDisplayPercentage;
    public String mobileUrlParam;

    /**
     * Leaves every field at its default (null, false or 0), so each one is filled separately.
     */
    public Config() {
    }

    public String getLogout_user_on_status() { return logout_user_on_status; }

    public String getJs_additional_injection_script() { return js_additional_injection_script; }

    public Config(String base_url, String default_title, boolean enable_debug, EndpointConfig endpoint, FontSizeConfig font_size, String min_android_version, String store_android_url, String min_version_force_update_message, TabConfig tab_bar, UrlsConfig urls, List<ProfileSectionConfig> profile_sections, List<Elements> elements, List<String> domains_whitelist, String js_autologin_webview_injection_script, String js_additional_injection_script, NotificationsConfig notifications, String logout_user_on_status, WallConfig paywall, WallConfig subscriptionwall, int webviewDisplayPercentage, String mobileUrlParam) {
        this.base_url = base_url;
        this.default_title = default_title;
        this.enable_debug = enable_debug;
        this.endpoint = endpoint;
        this.font_size = font_size;
        this.min_android_version = min_android_version;
        this.min_version_force_update_message = min_version_force_update_message;
        this.store_android_url = store_android_url;
        this.tab_bar = tab_bar;
        this.urls = urls;
        this.profile_sections = profile_sections;
        this.elements = elements;
        this.domains_whitelist = domains_whitelist;
        this.js_autologin_webview_injection_script = js_autologin_webview_injection_script;
        this.js_additional_injection_script = js_additional_injection_script;
        this.notifications = notifications;
        this.logout_user_on_status = logout_user_on_status;
        this.paywall = paywall;
        this.subscriptionwall = subscriptionwall;
        this.webviewDisplayPercentage = webviewDisplayPercentage;
        this.mobileUrlParam = mobileUrlParam;
    }

    /**
     * Appends a country path to base_url. With base_url "B", "USA/Mex" gives "B/usa" and "Ecuador"
     * gives "B/ecuador". Null, any other label, or the same label in a different case returns
     * base_url unchanged.
     */
    public String getBaseUrl(String country) {
        // Null becomes an empty string so the equals calls below cannot throw; it then falls
        // through to the plain base URL.
        if (country == null) {
            country = "";
        }

        if (country.equals("USA/Mex")) {
            return this.base_url + "/usa";
        } else if (country.equals("Ecuador")) {
            return this.base_url + "/ecuador";
        }

        return base_url;
    }
}
