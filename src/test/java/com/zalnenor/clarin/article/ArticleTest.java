/*
 * Tests the article screen, WebViewActivity, which the tests open through ArticleBase.open. It
 * loads the link with "?app=android" appended, records it in the history, and takes its toolbar
 * from the page metadata. That toolbar's navigation, save and text-size items are then exercised.
 * The server's node and state are read to check the metadata fallback and the stored bookmarks.
 * Preferences set in one test step, such as the font size or the login, carry over to the next
 * screen opened.
 */
package com.zalnenor.clarin.article;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.zalnenor.clarin.R;
import com.zalnenor.clarin.activities.MainActivity;
import com.zalnenor.clarin.activities.WebViewActivity;
import com.zalnenor.clarin.utils.ConfigurationManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The article screen (rewritten URL, history, toolbar from the metadata) and its Detail toolbar's items. */
public class ArticleTest extends ArticleBase {

    @Test
    public void aDeepLinkedArticleLoadsRewrittenWithItsToolbarReloadsOnPullAndClosesOnBack() {
        // The main screen is started and stopped before any article, so the app has started once
        // when the article opens.
        startMain().pause().stop();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(ARTICLE));
        // The manifest resolves a VIEW intent for an article URL to the article screen itself.
        assertEquals(WebViewActivity.class.getName(), context().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ActivityController<WebViewActivity> c = open(link.setClass(context(), WebViewActivity.class));
        WebViewActivity a = c.get();
        WebView w = a.getViewBinding().newWebView;
        assertEquals(ARTICLE + "?app=android", shadowOf(w).getLastLoadedUrl());
        assertTrue(a.mSharedPreferencesHelper.getHistorialNavegacion().contains(ARTICLE + "?app=android"));
        assertEquals(R.id.toolbar_detail, a.mAppBar.getId());
        // The title comes from the page's metadata section, "Politica".
        assertEquals("Politica", a.mAppBar.getTitle().toString());

        // The page moved on by itself; a pull reloads where it is now, rewritten.
        w.loadUrl("https://news.example/b_0_b.html");
        // The refresh listener is read from the layout's private field and called, just as a pull
        // would call it; the URL reloaded is the page the WebView shows now.
        ReflectionHelpers.<OnRefreshListener>getField(a.getViewBinding().swipeRefresh, "mListener").onRefresh();
        assertEquals("https://news.example/b_0_b.html?app=android", shadowOf(w).getLastLoadedUrl());
        clickNavigation(a.mAppBar);
        assertTrue(a.isFinishing());
        // Opened without the push extra, going back only finishes the screen and starts nothing.
        assertNull(nextStarted(a));
        c.pause().stop().destroy();

        // Opened from a push, going back starts the main screen, since there may be nothing under
        // it.
        WebViewActivity pushed = open(article(ARTICLE).putExtra("key_from_push", true)).get();
        clickNavigation(pushed.mAppBar);
        assertTrue(pushed.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(pushed).getComponent().getClassName());
    }

    @Test
    public void theToolbarFollowsTheHeaderAndFallsBackWhenTheMetadataFails() throws Exception {
        startMain().pause().stop();
        // "/podcasts" answers a header that no toolbar has; "/juegos" answers "None".
        String[] pages = {"/", "home", "/especiales", "basic", "/exclusivo", "exclusive", "/politica", "section", "/podcasts", "section", "/juegos", null};
        for (int i = 0; i < pages.length; i += 2) {
            ActivityController<WebViewActivity> c = open(article("https://www.news.example" + pages[i]));
            WebViewActivity a = c.get();
            // The first 8 characters, "toolbar_", are cut from the resource name; for example,
            // toolbar_section gives "section".
            assertEquals(pages[i], pages[i + 1], a.mAppBar == null ? null : a.getResources().getResourceEntryName(a.mAppBar.getId()).substring(8));
            // The app bar layout holds the chosen toolbar alone, or nothing when there is none.
            assertEquals(a.mAppBar == null ? 0 : 1, a.getViewBinding().appBarLayout.getChildCount());
            c.pause().stop().destroy();
        }
        String node = new String(Files.readAllBytes(Paths.get("stubs/data/production.json")), UTF_8);
        // Pointing the metadata endpoint at another path makes the metadata request fail.
        server.setNode(node.replace("18089/metadata", "18089/no-metadata"));
        // The configuration is cleared so that the changed node is loaded again.
        ConfigurationManager.getInstance().config = null;
        // Built directly rather than through open, since the wait here is for the toolbar and not
        // for the wall answer.
        WebViewActivity failed = Robolectric.buildActivity(WebViewActivity.class, article(ARTICLE)).setup().get();
        networkAvailable();
        waitUntil("the default toolbar", () -> failed.mAppBar != null);
        assertEquals(R.id.toolbar_detail, failed.mAppBar.getId());
        // When the metadata fails, the detail toolbar with the title "Noticias" is used.
        assertEquals("Noticias", failed.mAppBar.getTitle().toString());
        // Metadata without a title names no section.
        assertNull(new com.zalnenor.clarin.model.Metadata().getSectionName());
    }

    private static int icon(WebViewActivity a) {
        // The shadow drawable reports the resource it was made from, which tells the empty and the
        // filled bookmark icons apart.
        return shadowOf(a.mAppBar.getMenu().findItem(R.id.save).getIcon()).getCreatedFromResId();
    }

    private JsonArray saved() {
        // The server keeps bookmarks per user, under the signed-in address.
        return server.state().getAsJsonObject("bookmarks").getAsJsonArray("lector@example.com");
    }

    @Test
    public void theSaveItemShowsTheSavedStateAndTogglesIt() {
        signIn("lector@example.com");
        ActivityController<WebViewActivity> first = open(article(ARTICLE));
        WebViewActivity a = first.get();
        assertEquals(R.drawable.ic_leer_despues, icon(a));

        MenuItem save = a.mAppBar.getMenu().findItem(R.id.save);
        a.mAppBar.findViewById(R.id.save).performClick();
        // The item is disabled while the save request runs and enabled again when it answers,
        // which the wait relies on.
        assertFalse(save.isEnabled());
        waitUntil("the save", save::isEnabled);
        assertTrue(shows(a.getWindow().getDecorView(), "Nota guardada para leer después"));
        assertEquals(R.drawable.ic_leer_despues_fill, icon(a));
        // The saved URL is the rewritten one, with "?app=android".
        assertEquals(ARTICLE + "?app=android", saved().get(0).getAsJsonObject().get("url").getAsString());

        first.pause().stop();
        WebViewActivity again = open(article(ARTICLE)).get();
        // The saved state is fetched after the screen opens, so the filled icon is polled for.
        waitUntil("the saved state", () -> icon(again) == R.drawable.ic_leer_despues_fill);
        MenuItem remove = again.mAppBar.getMenu().findItem(R.id.save);
        again.mAppBar.findViewById(R.id.save).performClick();
        assertFalse(remove.isEnabled());
        waitUntil("the removal", remove::isEnabled);
        assertTrue(shows(again.getWindow().getDecorView(), "Nota quitada de leer después"));
        assertEquals(R.drawable.ic_leer_despues, icon(again));
        assertEquals(0, saved().size());
    }

    @Test
    public void theTextSizeSheetSetsAndKeepsTheZoom() {
        startMain().pause().stop();
        // Font size 0 is the "Normal" step, which maps to a text zoom of 100.
        prefs().edit().putInt("key_font_size", 0).commit();
        ActivityController<WebViewActivity> first = open(article(ARTICLE));
        WebViewActivity a = first.get();
        assertEquals(100, a.getViewBinding().newWebView.getSettings().getTextZoom());

        a.mAppBar.findViewById(R.id.textSize).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        SeekBar bar = sheet.findViewById(R.id.seekBar);
        TextView label = sheet.findViewById(R.id.fontSize);
        assertEquals(0, bar.getProgress());
        assertEquals("Normal", label.getText().toString());
        // Step 1 is "Grande", and the WebView's zoom becomes 125 at once.
        bar.setProgress(1);
        assertEquals("Grande", label.getText().toString());
        assertEquals(125, a.getViewBinding().newWebView.getSettings().getTextZoom());

        first.pause().stop();
        WebViewActivity next = open(article("https://www.news.example/economia/otra_0_e.html")).get();
        // The step is kept in the preferences, so the next article opens at 125 too.
        assertEquals(125, next.getViewBinding().newWebView.getSettings().getTextZoom());
        next.mAppBar.findViewById(R.id.textSize).performClick();
        // The sheet opens at the stored step, not at zero.
        assertEquals(1, ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar)).getProgress());
    }
}
