/*
 * Opens article screens under different reader states and checks which wall appears and what its
 * buttons do. A signed-in reader without a subscription who has used up the free notes gets the
 * pay wall. Its already-subscribed button logs out, logs in with a new token and sends the reader
 * home with CLEAR_TOP. An anonymous reader over the limit goes to login, and a failed login closes
 * the article and starts the main screen. An exclusive note shows a dismissible wall to an
 * anonymous reader unless the disable_walls preference is set.
 */
package com.zalnenor.clarin.article;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.auth0.android.provider.WebAuthProvider;
import com.zalnenor.clarin.R;
import com.zalnenor.clarin.activities.MainActivity;
import com.zalnenor.clarin.activities.WebViewActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The wall answer's status decides, by the configuration's elements, which wall the reader meets. */
public class WallsTest extends ArticleBase {
    /**
     * A note under the exclusive path, which the tests expect to get the subscribers-only wall.
     */
    private static final String EXCLUSIVE = "https://www.news.example/exclusivo/la-nota_0_x.html";

    /** Detail pages; the stand-in lets a reader have three of them free. */
    private static String note(int n) {
        return "https://www.news.example/sociedad/nota-" + n + "_0_n.html";
    }

    @Test
    public void thePayWallNamesTheReaderAndAlreadySubscribedLogsOutAndIn() {
        signIn("lector@example.com");
        for (int n = 1; n <= 3; n++) read(note(n));
        WebViewActivity a = open(article(note(4))).get();
        // The fourth note, after three read ones, is over the free limit.
        assertEquals("LOGGED_IN_NO_SUBSCRIPTION_CANT_READ", status());
        Dialog wall = ShadowDialog.getLatestDialog();
        assertTrue(shows(wall.getWindow().getDecorView(), "Lucía Pérez, llegaste al límite de notas gratuitas"));
        assertTrue(shows(wall.getWindow().getDecorView(), "Suscribite para seguir leyendo sin límites."));

        // The token is kept so the assertion below can prove a fresh login, not a reused one.
        String token = prefs().getString("key_token", "");
        wall.findViewById(R.id.isSubscribed).performClick();
        waitUntil("the logout", () -> prefs().getString("key_token", "").isEmpty());
        // The main looper's clock moves on 600 ms between seeing the logout and waiting for the
        // new token.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitUntil("the new login", () -> !prefs().getString("key_token", "").isEmpty());
        assertNotEquals(token, prefs().getString("key_token", ""));
        Intent home = nextStarted(a);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP lets the home intent return to an existing main screen rather than stacking a
        // new one.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void theLoginWallStartsLoginAndAFailedLoginClosesTheArticle() {
        // The main screen is started and then left in the background, so the article opens over
        // it.
        startMain().pause().stop();
        for (int n = 1; n <= 3; n++) read(note(n));
        // A different password makes the wall's login fail.
        WebAuthProvider.password = "otra";
        ActivityController<WebViewActivity> c = open(article(note(4)));
        assertEquals("ANONYMOUS_CANT_READ", status());
        waitUntil("the article to close", c.get()::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(c.get()).getComponent().getClassName());
    }

    @Test
    public void theSubscriberWallDismissesTheArticleUnlessWallsAreDisabled() {
        startMain().pause().stop();
        ActivityController<WebViewActivity> c = open(article(EXCLUSIVE));
        WebViewActivity a = c.get();
        assertEquals("ANONYMOUS_CAN_READ", status());
        // That status hides read_later_add_button: the save item is greyed and cannot be tapped.
        assertEquals(R.drawable.ic_leer_despues_disable, shadowOf(a.mAppBar.getMenu().findItem(R.id.save).getIcon()).getCreatedFromResId());
        assertFalse(a.mAppBar.findViewById(R.id.save).isEnabled());

        Dialog wall = ShadowDialog.getLatestDialog();
        assertTrue(shows(wall.getWindow().getDecorView(), ", esta nota es exclusiva para suscriptores"));
        wall.findViewById(R.id.dismiss).performClick();
        assertTrue(a.isFinishing());
        assertFalse(wall.isShowing());
        // The first article is fully destroyed, so the reopen below starts a new screen.
        c.pause().stop().destroy();

        // commit writes synchronously, so the flag is stored before the next article opens.
        prefs().edit().putBoolean("disable_walls", true).commit();
        open(article(EXCLUSIVE));
        // The latest dialog is still the first wall, so the second open showed no wall.
        assertEquals(wall, ShadowDialog.getLatestDialog());
    }
}
