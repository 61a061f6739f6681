/*
 * Drives a tab page's WebViewClient with synthetic main-frame taps and checks each route. A
 * whitelisted link opens an article screen with the app parameter added, and only once until the
 * main screen is paused and resumed. Home and the current URL load in place, and foreign links go
 * out through an ACTION_VIEW intent. A link with no installed handler shows a message, and an HTTP
 * error shows the error dialog only for the page's own URL. The last test calls URLHelper's
 * rewrite and whitelist rules directly against a hand-built Config.
 */
package com.zalnenor.clarin.article;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.zalnenor.clarin.R;
import com.zalnenor.clarin.activities.MainActivity;
import com.zalnenor.clarin.activities.WebViewActivity;
import com.zalnenor.clarin.fragments.WebViewFragment;
import com.zalnenor.clarin.helpers.URLHelper;
import com.zalnenor.clarin.model.Config;
import com.zalnenor.clarin.utils.ConfigurationManager;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Map;

/** Links tapped in a tab's page, as CustomWebViewClient routes them; the URL rules under them. */
public class LinksTest extends ArticleBase {
    /**
     * Set by startOnATabPage; each test that touches the client must call it first, or page and
     * client stay null.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private WebView page;
    private WebViewClient client;

    /**
     * A minimal request that reads as a top-level, user-gestured GET with no headers, so the
     * client sees a normal link tap.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /**
     * By WebViewClient's contract, true means the client handled the URL itself (started a screen
     * or an app), and false lets the WebView load it in place.
     */
    private boolean tap(String url) {
        return client.shouldOverrideUrlLoading(page, request(url));
    }

    private void startOnATabPage() {
        controller = startMain();
        main = controller.get();
        // If several WebViewFragments exist, page ends as the view of the last one in the
        // manager's list.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof WebViewFragment) page = f.requireView().findViewById(R.id.webView);
        client = page.getWebViewClient();
    }

    @Test
    public void aWhitelistedLinkOpensAnArticleScreenEachTimeThePageIsBackInView() {
        startOnATabPage();
        assertTrue(tap(ARTICLE));
        Intent opened = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The rewrite appends app=android, so the extra differs from the tapped URL.
        assertEquals(ARTICLE + "?app=android", opened.getStringExtra("navigation_url"));
        // While that screen opens, another tap loads in place rather than stacking a second screen.
        assertFalse(tap("https://news.example/otra_0_d.html"));
        assertNull(nextStarted(main));

        // Pausing and resuming the main screen re-arms opening, so the next whitelisted tap starts
        // a screen again.
        controller.pause().resume();
        assertTrue(tap("https://news.example/otra_0_d.html"));
        assertEquals("https://news.example/otra_0_d.html?app=android", nextStarted(main).getStringExtra("navigation_url"));
    }

    @Test
    public void homeAndSameUrlStayOthersGoOutAndFailuresAreShown() {
        startOnATabPage();
        assertFalse(tap("https://www.news.example/"));
        // page.getUrl() is whatever the tab last loaded, so this taps the page's own address.
        assertFalse(tap(page.getUrl()));
        assertNull(nextStarted(main));
        assertTrue(tap("https://otro.example/nota"));
        Intent out = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        // Outside links keep their URL as tapped: no app parameter is added.
        assertEquals("https://otro.example/nota", out.getDataString());

        controller.pause().resume();
        // With checkActivities(true), Robolectric makes startActivity fail when no activity
        // resolves the intent, which is how the missing-app message is reached.
        shadowOf(main.getApplication()).checkActivities(true);
        assertTrue(tap("whatsapp://send?text=hola"));
        settle();
        assertTrue(shows(main.getWindow().getDecorView(), "WhatsApp no está instalado."));

        WebResourceResponse notFound = new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null);
        // An error on a subresource such as an image is not a page failure, so no dialog appears.
        client.onReceivedHttpError(page, request("https://www.news.example/foto.jpg"), notFound);
        settle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ErrorDialogFragment"));
        client.onReceivedHttpError(page, request(page.getUrl()), notFound);
        settle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("ErrorDialogFragment"));
    }

    @Test
    public void theRewriteAddsItsParameterOnceAndTheWhitelistTakesSubdomainsOnly() {
        Config config = new Config();
        config.mobileUrlParam = "app=android";
        config.domains_whitelist = Arrays.asList("news.example", "https://www.partner.example/");
        ConfigurationManager.getInstance().config = config;
        // An existing query gets the parameter after an ampersand: n?x=1 becomes
        // n?x=1&app=android.
        assertEquals("https://a.example/n?x=1&app=android", URLHelper.rewrite("https://a.example/n?x=1"));
        // The parameter goes before the fragment: n#c becomes n?app=android#c.
        assertEquals("https://a.example/n?app=android#c", URLHelper.rewrite("https://a.example/n#c"));
        // A URL that already carries the parameter comes back unchanged, so it is never doubled.
        assertEquals("https://a.example/n?app=android&x=1", URLHelper.rewrite("https://a.example/n?app=android&x=1"));
        assertEquals("whatsapp://send?text=a", URLHelper.rewrite("whatsapp://send?text=a"));
        // Host matching ignores case and accepts subdomains of a whitelisted domain.
        assertTrue(URLHelper.belongsWhitelist("https://deportes.News.example/x"));
        // A whitelist entry may be a full URL with scheme and slash.
        assertTrue(URLHelper.belongsWhitelist("https://www.partner.example/y"));
        // The match needs a dot boundary: fakenews.example is not a subdomain of news.example.
        assertFalse(URLHelper.belongsWhitelist("https://fakenews.example/x"));
        assertFalse(URLHelper.belongsWhitelist("https://news.example.evil.example/x"));
    }
}
