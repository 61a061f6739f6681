/*
 * Drives the article screen's debug dialog end to end under Robolectric in a single test. An
 * article is opened, and the dialog is reopened through openDialog before most steps: loading a
 * typed URL, reading the history, resetting to the edition's home, copying the messaging token,
 * toggling disable_walls, opening both walls and sending a test notification. The notification's
 * saved intent then feeds openArticle again to check that back and the toolbar's back button lead
 * to MainActivity. A final recreate checks that the dialog does not survive.
 */
package com.zalnenor.clarin.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.zalnenor.clarin.AppTest;
import com.zalnenor.clarin.R;
import com.zalnenor.clarin.activities.MainActivity;
import com.zalnenor.clarin.activities.WebViewActivity;
import com.zalnenor.clarin.helpers.SharedPreferencesHelper;
import com.zalnenor.clarin.helpers.URLHelper;
import com.zalnenor.clarin.utils.ConfigurationManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The debug dialog of the article screen (enable_debug in the node). */
public class DebugDialogTest extends AppTest {

    @Test
    public void debugDialogDrivesTheArticleScreen() {
        startMain();
        String article = "https://www.news.example/politica/congreso/ley_0_abc.html";
        ActivityController<WebViewActivity> first = openArticle(new Intent(context(), WebViewActivity.class).putExtra("navigation_url", article));
        WebViewActivity screen = first.get();
        WebView web = screen.findViewById(R.id.newWebView);
        // The WebView receives the rewritten form of the address, so the expectation passes the
        // article through URLHelper.rewrite first.
        String opened = URLHelper.rewrite(article);
        assertEquals(opened, shadowOf(web).getLastLoadedUrl());

        // Current URL; a typed URL loads and joins the history; an empty field loads nothing.
        Dialog dialog = openDialog(screen);
        // The dialog shows the current URL exactly as loaded, in its rewritten form.
        assertEquals(opened, ((TextView) dialog.findViewById(R.id.urlActual)).getText().toString());
        String typed = "https://www.news.example/deportes/futbol/gol_0_xyz.html";
        ((EditText) dialog.findViewById(R.id.nuevaUrl)).setText(typed);
        dialog.findViewById(R.id.cargarURL).performClick();
        settle();
        assertFalse(dialog.isShowing());
        // The typed URL is compared as typed, while the history check further on looks for its
        // rewritten form.
        assertEquals(typed, shadowOf(web).getLastLoadedUrl());
        dialog = openDialog(screen);
        ((EditText) dialog.findViewById(R.id.nuevaUrl)).setText("");
        dialog.findViewById(R.id.cargarURL).performClick();
        settle();
        // An empty field loads nothing, so the last loaded URL is still the typed one.
        assertEquals(typed, shadowOf(web).getLastLoadedUrl());

        // The history lists the visited URLs; "reset" loads the edition's home.
        dialog = openDialog(screen);
        RecyclerView history = dialog.findViewById(R.id.listaHistorial);
        StringBuilder shown = new StringBuilder();
        // Only rows the RecyclerView has laid out are children, so both entries must be visible.
        // Each url text gets a trailing newline so contains() matches whole entries rather than
        // prefixes.
        for (int i = 0; i < history.getChildCount(); i++)
            shown.append(((TextView) history.getChildAt(i).findViewById(R.id.url)).getText()).append('\n');
        assertTrue(shown.toString(), shown.toString().contains(opened + "\n") && shown.toString().contains(URLHelper.rewrite(typed) + "\n"));
        dialog.findViewById(R.id.reset).performClick();
        settle();
        // Reset loads the configured base_url, rewritten like every other loaded address.
        assertEquals(URLHelper.rewrite(ConfigurationManager.getInstance().config.base_url), shadowOf(web).getLastLoadedUrl());

        // "copiar" puts the messaging token on the clipboard.
        dialog = openDialog(screen);
        dialog.findViewById(R.id.copiarFCM).performClick();
        settle();
        // The token is read from the stub messaging preferences file under "token"; the
        // clipboard's first item must equal it.
        String token = context().getSharedPreferences("firebase_messaging_stub", 0).getString("token", null);
        ClipboardManager clipboard = context().getSystemService(ClipboardManager.class);
        assertEquals(token, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The switch keeps disable_walls and shows its stored state.
        MaterialSwitch disableWalls = dialog.findViewById(R.id.disableWalls);
        // No disable_walls value is stored yet, so the switch starts unchecked. The click stores
        // true at once, and a freshly opened dialog shows it checked.
        assertFalse(disableWalls.isChecked());
        disableWalls.performClick();
        assertTrue(new SharedPreferencesHelper(context()).getBooleanValue("disable_walls"));
        dialog.dismiss();
        dialog = openDialog(screen);
        assertTrue(((MaterialSwitch) dialog.findViewById(R.id.disableWalls)).isChecked());

        // The wall buttons open the pay and subscriber walls.
        dialog.findViewById(R.id.goToPayWall).performClick();
        settle();
        // wallShown reads the most recent dialog, which is the wall just opened. Its title is the
        // configured title with "[nombre]" removed.
        assertEquals(wallTitle(ConfigurationManager.getInstance().config.paywall.getTitle()), wallShown());
        dialog.findViewById(R.id.goToSubscriberWall).performClick();
        settle();
        assertEquals(wallTitle(ConfigurationManager.getInstance().config.subscriptionwall.getTitle()), wallShown());

        // The test notification opens the article screen as from a push: back and the toolbar's
        // back lead to the main screen.
        dialog.findViewById(R.id.enviarPush).performClick();
        settle();
        NotificationManager notifications = context().getSystemService(NotificationManager.class);
        // Exactly one notification must exist; the last intent saved on its content intent is what
        // a tap would start.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification push = shadowOf(notifications).getAllNotifications().get(0);
        Intent tapped = shadowOf(push.contentIntent).getSavedIntents()[shadowOf(push.contentIntent).getSavedIntents().length - 1];
        assertEquals(WebViewActivity.class.getName(), tapped.getComponent().getClassName());

        // The first screen is paused and stopped before the pushed one is built, as when the user
        // leaves it for the notification.
        first.pause().stop();
        ActivityController<WebViewActivity> pushed = openArticle(tapped);
        WebViewActivity fromPush = pushed.get();
        assertEquals(URLHelper.rewrite(tapped.getStringExtra("navigation_url")),
                shadowOf((WebView) fromPush.findViewById(R.id.newWebView)).getLastLoadedUrl());
        // Opened from a push, back starts MainActivity and finishes the article screen.
        fromPush.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(fromPush).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fromPush.isFinishing());

        pushed.pause().stop();
        fromPush = openArticle(tapped).get();
        // The toolbar's back arrow is found as its ImageButton child.
        navigationButton(fromPush.mAppBar).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(fromPush).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fromPush.isFinishing());

        // Open while the screen is re-created (rotation), the dialog closes.
        ActivityController<WebViewActivity> rotated = openArticle(tapped);
        openDialog(rotated.get());
        // recreate rebuilds the activity; afterwards no fragment with the dialog's tag may remain.
        rotated.recreate();
        settle();
        assertNull(rotated.get().getSupportFragmentManager().findFragmentByTag("DebugDialogFragment"));
    }

    /**
     * Builds and sets up the activity, marks the network available, then waits until mAppBar is
     * set and settles, so callers can use the WebView and debug button immediately.
     */
    private ActivityController<WebViewActivity> openArticle(Intent intent) {
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebViewActivity screen = controller.get();
        networkAvailable();
        waitUntil("the article's toolbar", () -> screen.mAppBar != null);
        settle();
        return controller;
    }

    /**
     * Fails unless the debug button is visible. After the click and settle, the fragment is looked
     * up by the tag "DebugDialogFragment" and its Dialog is returned.
     */
    private static Dialog openDialog(WebViewActivity screen) {
        View debug = screen.findViewById(R.id.debug);
        assertEquals(View.VISIBLE, debug.getVisibility());
        debug.performClick();
        settle();
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DebugDialogFragment")).getDialog();
    }

    /**
     * For example, "Hola [nombre]" becomes "Hola ".
     */
    private static String wallTitle(String configured) {
        return configured.replace("[nombre]", "");
    }

    private static String wallShown() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.wallTitle)).getText().toString();
    }

    /**
     * Returns the first ImageButton child in child order, or throws AssertionError when there is
     * none.
     */
    private static View navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        throw new AssertionError("no navigation button");
    }
}
