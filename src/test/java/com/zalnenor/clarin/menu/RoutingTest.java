/*
 * Calls URLHelper's static rules directly, with no screen. It checks how bracketed placeholders
 * are recognised and numbered. It also checks how a URL is judged to be home, both before and
 * after a configuration is loaded and under a chosen edition.
 */
package com.zalnenor.clarin.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zalnenor.clarin.AppTest;
import com.zalnenor.clarin.helpers.SharedPreferencesHelper;
import com.zalnenor.clarin.helpers.URLHelper;
import com.zalnenor.clarin.model.Config;
import com.zalnenor.clarin.utils.ConfigurationManager;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The routing rules the menu and the tabs rest on: URLHelper's placeholders and its home test. */
public class RoutingTest extends AppTest {

    @Test
    public void placeholdersMatchWholeAndIgnoringCase() {
        // Tab placeholders cover 1 to 5, in any case, and the whole string must match: a trailing
        // space fails.
        assertTrue(URLHelper.isTab("[Tab1]"));
        assertTrue(URLHelper.isTab("[tab5]"));
        assertFalse(URLHelper.isTab("[Tab6]"));
        assertFalse(URLHelper.isTab("[Tab1] "));
        assertEquals(3, URLHelper.getTab("[TAB3]"));
        // getTab gives the tab number for a placeholder and 0 for anything else.
        assertEquals(0, URLHelper.getTab("/deportes"));
        assertTrue(URLHelper.isAlertas("[alertas]"));
        // A real URL ending in alertas is not the placeholder.
        assertFalse(URLHelper.isAlertas("https://www.news.example/alertas"));
        assertTrue(URLHelper.isGuardadas("[GUARDADAS]"));
        assertTrue(URLHelper.isProfile("[preferencias]"));
        assertTrue(URLHelper.isLogin("[Login]"));
        // Anything with "[" is a placeholder; the unknown ones are dropped from the menu.
        assertTrue(URLHelper.isPlaceholder("[Podcasts]"));
        assertFalse(URLHelper.isPlaceholder("/politica"));
        // A null URL is simply not a placeholder.
        assertFalse(URLHelper.isPlaceholder(null));
    }

    @Test
    public void homeIsThePlaceholderTheBaseUrlOrTheCurrentEditionsOne() throws Exception {
        assertTrue(URLHelper.isHome("[HOME]", context()));
        // Without a loaded configuration there is no base URL to compare, so only the placeholder
        // counts as home.
        assertFalse(URLHelper.isHome("https://www.news.example", context())); // no configuration yet
        // The stub configuration is loaded straight into the manager, with no server.
        ConfigurationManager.getInstance().config =
                new Gson().fromJson(Files.readString(Paths.get("stubs/data/production.json")), Config.class);
        assertTrue(URLHelper.isHome("https://www.news.example", context()));
        // A trailing slash does not change the result.
        assertTrue(URLHelper.isHome("https://www.news.example/", context()));
        assertFalse(URLHelper.isHome("https://www.news.example/deportes", context()));

        // Under the Ecuador edition, that edition's own path is also home, and the base URL still
        // is; another edition's path is not.
        new SharedPreferencesHelper(context()).setCurrentCountry("Ecuador");
        assertTrue(URLHelper.isHome("https://www.news.example/ecuador/", context()));
        assertTrue(URLHelper.isHome("https://www.news.example", context())); // the home tab's URL
        assertFalse(URLHelper.isHome("https://www.news.example/usa", context()));
    }
}
