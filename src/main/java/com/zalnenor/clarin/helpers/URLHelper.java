package com.zalnenor.clarin.helpers;

import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

import com.zalnenor.clarin.model.Config;
import com.zalnenor.clarin.utils.ConfigurationManager;

import java.util.Locale;

/**
 * Recognises the in-app placeholders (as PlaceHolderHelper lists them, matched ignoring case) and
 * prepares URLs for the web views.
 */
public class URLHelper {

    private static final String HOME = "[Home]";
    private static final String ALERTAS = "[Alertas]";
    private static final String TICKET = "[Ticket]";
    private static final String GUARDADAS = "[Guardadas]";
    private static final String LOGIN = "[Login]";
    private static final String LOGOUT = "[Logout]";
    private static final String PREFERENCIAS = "[Preferencias]";
    private static final String APP_INFO = "[AppInfo]";
    private static final String TAB_PATTERN = "\\[(?i:tab)[1-5]\\]";

    private static boolean matches(String url, String placeholder) {
        return url != null && placeholder.equalsIgnoreCase(url);
    }

    public static boolean isPlaceholder(String url) {
        return url != null && PlaceHolderHelper.INSTANCE.isPlaceHolder(url);
    }

    /**
     * "[Tab1]" to "[Tab5]".
     */
    public static boolean isTab(String url) {
        return url != null && url.matches(TAB_PATTERN);
    }

    /**
     * The 1-based tab number of a "[TabN]" placeholder, 0 for anything else.
     */
    public static int getTab(String url) {
        if (!isTab(url)) return 0;
        return Character.getNumericValue(url.charAt(url.length() - 2));
    }

    /**
     * "[Home]", the config's base_url (the home tab's URL, which callers replace by the edition's
     * home) or the base URL of the current edition (a trailing "/" does not matter).
     */
    public static boolean isHome(String url, Context context) {
        if (url == null) return false;
        if (matches(url, HOME)) return true;
        Config config = ConfigurationManager.getInstance().config;
        if (config == null) return false;
        String baseUrl = config.getBaseUrl(new SharedPreferencesHelper(context).getCurrentCountry());
        return sameUrl(url, config.base_url) || sameUrl(url, baseUrl);
    }

    private static boolean sameUrl(String url, String baseUrl) {
        return baseUrl != null && withoutTrailingSlash(url).equals(withoutTrailingSlash(baseUrl));
    }

    public static boolean isAlertas(String url) {
        return matches(url, ALERTAS);
    }

    public static boolean isGuardadas(String url) {
        return matches(url, GUARDADAS);
    }

    public static boolean isProfile(String url) {
        return matches(url, PREFERENCIAS);
    }

    public static boolean isLogin(String url) {
        return matches(url, LOGIN);
    }

    public static boolean isLogout(String url) {
        return matches(url, LOGOUT);
    }

    public static boolean isTicket(String url) {
        return matches(url, TICKET);
    }

    public static boolean isAppInfo(String url) {
        return matches(url, APP_INFO);
    }

    /**
     * True when the URL's host is one of the config's domains_whitelist entries or a subdomain of
     * one. Entries may be bare hosts or full URLs.
     */
    public static boolean belongsWhitelist(String url) {
        Config config = ConfigurationManager.getInstance().config;
        if (url == null || config == null || config.domains_whitelist == null) return false;
        String host = Uri.parse(url).getHost();
        if (host == null) return false;
        host = host.toLowerCase(Locale.ROOT);
        for (String entry : config.domains_whitelist) {
            if (entry == null || entry.trim().isEmpty()) continue;
            String domain = entry.contains("://") ? Uri.parse(entry.trim()).getHost() : entry.trim();
            if (domain == null) continue;
            domain = domain.toLowerCase(Locale.ROOT);
            if (domain.startsWith(".")) domain = domain.substring(1);
            if (host.equals(domain) || host.endsWith("." + domain)) return true;
        }
        return false;
    }

    /**
     * Only http and https URLs are loaded.
     */
    public static boolean isValid(String url) {
        return url != null && URLUtil.isNetworkUrl(url);
    }

    /**
     * Adds the config's mobileUrlParam ("name=value") to an http(s) URL as a query parameter,
     * once: a URL that already carries it is returned unchanged. Null stays null; anything else
     * is returned as given.
     */
    public static String rewrite(String url) {
        Config config = ConfigurationManager.getInstance().config;
        if (url == null || config == null || config.mobileUrlParam == null || !isValid(url)) return url;
        String param = config.mobileUrlParam.trim();
        while (param.startsWith("?") || param.startsWith("&")) param = param.substring(1);
        if (param.isEmpty()) return url;

        String fragment = "";
        String base = url;
        int hash = url.indexOf('#');
        if (hash >= 0) {
            fragment = url.substring(hash);
            base = url.substring(0, hash);
        }
        int question = base.indexOf('?');
        if (question >= 0) {
            for (String pair : base.substring(question + 1).split("&")) {
                if (pair.equals(param)) return url;
            }
        }
        String separator = question < 0 ? "?" : (base.endsWith("?") || base.endsWith("&") ? "" : "&");
        return base + separator + param + fragment;
    }

    /**
     * Adds the stored access token to a web section URL as the "access_token" query parameter.
     * Without a session the URL is returned unchanged.
     */
    public static String addCredentials(String url, Context context) {
        String token = new SharedPreferencesHelper(context).getAccessToken();
        if (url == null || token.isEmpty()) return url;
        return Uri.parse(url).buildUpon().appendQueryParameter("access_token", token).build().toString();
    }

    private static String withoutTrailingSlash(String url) {
        String result = url;
        while (result.endsWith("/")) result = result.substring(0, result.length() - 1);
        return result;
    }
}
