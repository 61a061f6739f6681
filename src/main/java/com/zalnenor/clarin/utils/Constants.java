/*
 * Shared string and number constants, grouped into nested classes by topic: lookup keys, country
 * names, menu and screen labels, wall identifiers and fixed profile addresses. Values are stored
 * and compared as text, so changing one breaks any match against data saved or sent under the old
 * value.
 */
package com.zalnenor.clarin.utils;

public class Constants {

    public static final String AUTH0_SCHEME = "ole";
    public static final String WALL_LOGIN = "loginwall";
    public static final String ONBOARDING_UPDATE = "ONBOARDING_UPDATE";
    public static final String ONBOARDING_INSTALL = "ONBOARDING_INSTALLATION";
    /**
     * A concatenation of constants is itself a compile-time constant, giving "ONBOARDING_6.9". A
     * new value here makes the key differ from any key stored under the old one.
     */
    public static final String ONBOARDING_CURRENT_VERSION = "ONBOARDING_" + "6.9";
    /**
     * Each CURRENT_COUNTRY_ value equals the FAVORITE_COUNTRY_ value with the same suffix, so
     * values from the two sets can be compared with equals.
     */
    public static final String CURRENT_COUNTRY_ARG = "Argentina";
    public static final String CURRENT_COUNTRY_ECU = "Ecuador";
    public static final String CURRENT_COUNTRY_USA_MEX = "USA/Mex";

    public static final String FAVORITE_COUNTRY_ARG = "Argentina";
    public static final String FAVORITE_COUNTRY_ECU = "Ecuador";
    public static final String FAVORITE_COUNTRY_USA_MEX = "USA/Mex";
    public static final String STATUS_PAYWALL = "LOGGED_IN_NO_SUBSCRIPTION_CANT_READ";
    public static final String PUSH_TEST_URL = "https://www.news.example/sports/match-report_0_example.html";
    /**
     * KEY_ONBOARDING and KEY_ALERTAS hold lowercase text, unlike MENU_ALERTAS and
     * AppSections.ALERTAS, so they cannot be used in place of each other.
     */
    public static final String KEY_ONBOARDING = "onboarding";
    public static final String KEY_ALERTAS = "alertas";
    public static final String KEY_ONBOARDING_INSTALL_SLIDES = "key_onboarding_install";
    public static final String KEY_ONBOARDING_UPDATE_SLIDES = "key_onboarding_update";
    public static final String KEY_FIREBASE_ELEMENTS = "key_firebase_elements";
    public static final String KEY_FIREBASE_URL_STATUS = "key_firebase_url_status";
    public static final String KEY_FIREBASE_CURRENT_COUNTRY = "key_firebase_current_country";
    public static final String KEY_FIREBASE_FAVORITE_COUNTRY = "key_firebase_favorite_country";
    public static final String KEY_PUSH = "key_from_push";
    public static final String KEY_NAVIGATION_HISTORY = "key_navigation_history";

    public static final String SUCCESS = "yes";
    public static final String NO_SUCCESS = "no";
    public static final String MENU_ALERTAS = "Alertas";
    public static final String KEY_ARTICLE_ID = "id";
    public static final String MENU_GUARDADAS = "Guardadas";
    public static final String MENU_LOGOUT = "Cerrar sesión";
    public static final String MENU_LOGIN = "Iniciar sesión";

    public static final String KEY_AUTH0_ID = "key_id";
    public static final String KEY_AUTH0_TOKEN = "key_token";
    public static final String KEY_AUTH0_IDTOKEN = "key_idtoken";
    public static final String KEY_AUTH0_REFRESH_TOKEN = "key_refresh_token";
    public static final String KEY_AUTH0_PROFILE = "key_profile";
    public static final String KEY_AUTH0_PROFILE_PICTURE = "key_profile_picture";

    public static final String KEY_DEVICE_ID = "key_device_id";
    public static final String FB_MIN_VERSION = "min_android_version";
    public static final String FB_UPDATE_MESSAGE = "min_version_force_update_message";
    public static final String FB_UPDATE_LINK = "store_android_url";
    public static final String ENDPOINT_STATUS = "endpoint_status";
    public static final String TARGET_APP = "nativa";
    public static final String TARGET_WEB = "webview";
    public static final String KEY_STATUS = "key_status";
    public static final String KEY_LAST_ALERT = "last_alert";
    public static final String KEY_FONT_SIZE = "key_font_size";
    public static final String KEY_READ_ALERTS = "key_read_alerts";
    public static final String KEY_DISABLE_WALLS = "disable_walls";
    /**
     * CustomWebViewClient passes the rewritten URL to WebViewActivity as an intent extra under
     * this key.
     */
    public static final String NAVIGATION_URL = "navigation_url";
    public static final String KEY_NAVIGATION = "key_nav";

    /**
     * Android tells request results apart by this code, so it must stay distinct from any other
     * request code handled by the same component.
     */
    public static final int NOTIFICATION_REQUEST_CODE = 1;


    /**
     * Labels naming the app's screens and walls. Several share text with the menu constants above:
     * ALERTAS and MENU_ALERTAS are both "Alertas".
     */
    public static class AppSections {
        public static final String UNKNOWN = "Unknown";
        public static final String HOME = "Home";
        public static final String ALERTAS = "Alertas";
        public static final String MAIN = "Main";
        public static final String GUARDADAS = "Guardadas";
        public static final String MI_PERFIL = "Mi Perfil";
        public static final String DETAIL = "Detail";
        public static final String SECTION = "Section";
        public static final String EXCLUSIVO = "Exclusivo";
        public static final String ALERTAS_CONFIGURAR = "Alertas/Configurar";
        /**
         * The leading underscore is needed because a Java identifier cannot begin with a digit.
         */
        public static final String _365 = "365";
        public static final String EPAPER = "Ed.Papel";
        public static final String LOGINWALL = "Muro: Login";
        public static final String SUBSCRIPTIONWALL = "Muro: Contenido exclusivo";
        public static final String PAYWALL = "Muro: Cantidad de notas";

    }

    /**
     * TAG has the same text as WallService.TAG, "WALL", so errors reported by that service can be
     * matched against this constant.
     */
    public static class Wall {
        public static final String TAG = "WALL";
        /**
         * SUBSCRIBER and PAY identify the two wall kinds as text. AppSections keeps separate,
         * differently worded labels for them.
         */
        public static final String SUBSCRIBER = "SUBSCRIBER_WALL";
        public static final String PAY = "PAY_WALL";
    }

    /**
     * Fixed public profile pages, one per network, held as full addresses.
     */
    public static class SocialNetworks{
        public final static String FACEBOOK = "https://www.facebook.com/examplenews/";
        public final static String INSTAGRAM = "https://www.instagram.com/examplenews/";
        public final static String YOUTUBE = "https://www.youtube.com/channel/UCexamplenews/featured";
        public final static String SPOTIFY = "https://open.spotify.com/show/examplenews";
        public final static String TWITTER = "http://twitter.com/examplenews/";
        public final static String TIKTOK = "https://www.tiktok.com/@examplenews";
        public final static String TWITCH = "https://www.twitch.tv/examplenews";

    }

    public static class Comscore {

        public final static String APPNAME = "Example News";
        public final static String CUSTOMER = "YOUR_COMSCORE_CUSTOMER_ID";
        public final static String NS_SITE = "YOUR_COMSCORE_NS_SITE";
    }
}
