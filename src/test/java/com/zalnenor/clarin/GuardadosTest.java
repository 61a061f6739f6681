/*
 * Tests the saved-articles screen: the sign-in redirect, the list, read marks, deleting one row or
 * all, the unread filter, pull-to-refresh and the empty state. A last test covers a separate chip
 * layout that loads no data. Articles are saved by posting straight to the server with the stored
 * token, as another device would, and results are checked against the bookmarks in the server's
 * state. A row tap or a resume fetches the list again and installs a new adapter. The helpers
 * therefore wait for the adapter instance to change rather than for a fixed time.
 */
package com.zalnenor.clarin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonArray;
import com.zalnenor.clarin.activities.GuardadosActivity;
import com.zalnenor.clarin.activities.GuardadosNewActivity;
import com.zalnenor.clarin.activities.MainActivity;
import com.zalnenor.clarin.activities.WebViewActivity;
import com.zalnenor.clarin.helpers.SharedPreferencesHelper;
import com.zalnenor.clarin.model.MainViewModel;
import com.zalnenor.clarin.model.menu.Item;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Saved articles (GuardadosActivity), opened from the side menu's [Guardadas] entry; the chip layout. */
@Config(qualifiers = "w360dp-h1600dp")
public class GuardadosTest extends AppTest {
    /**
     * A, B and C are saved in that order. The screen lists them newest first (C, B, A), while the
     * server's array keeps the saving order (A, B, C).
     */
    private static final String A = "https://www.news.example/politica/elecciones/resultados_0_aaa111.html";
    private static final String B = "https://www.news.example/deportes/futbol/final-torneo_0_bbb222.html";
    private static final String C = "https://www.news.example/sociedad/clima-fin-de-semana_0_ccc333.html";

    @Test
    public void savedArticlesNeedLoginThenListOpenAndDelete() {
        MainActivity main = startMain().get();

        // Signed out: the screen starts the sign-in and closes.
        assertTrue(openFromMenu(main).isFinishing());
        // Opening the screen signed out started the sign-in, so later saves carry a real token.
        waitUntil("the sign-in", () -> !prefs().getStringValue("key_token").isEmpty());

        save(A);
        save(B);
        save(C);
        GuardadosActivity screen = openFromMenu(main);
        RecyclerView list = screen.findViewById(R.id.listaNotas);
        waitUntil("the list", () -> list.getChildCount() == 3);
        // Row 0 is C and row 2 is A, which confirms the newest-first order. Each row shows the
        // topic, the section and the author.
        assertEquals("Clima fin de semana", row(list, 0, R.id.tema));
        assertEquals("Sociedad", row(list, 0, R.id.titular));
        assertEquals("Redacción.", row(list, 0, R.id.autor));
        assertEquals("Resultados", row(list, 2, R.id.tema));

        // A tap marks it read and opens it in the article screen.
        tap(list, 1);
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(B, article.getStringExtra("navigation_url"));
        assertTrue(saved().get(1).getAsJsonObject().get("read").getAsBoolean());

        // Row 2 is A. Deleting it leaves C and B, so row 1 becomes B, "Final torneo".
        list.getChildAt(2).findViewById(R.id.delete).performClick();
        waitUntil("the deletion", () -> saved().size() == 2 && list.getChildCount() == 2);
        assertEquals(context().getString(R.string.bookmark_delete_successful), snackbar(screen));
        assertEquals("Final torneo", row(list, 1, R.id.tema));

        // Deleting all empties the server's list and hides the header along with the rows.
        screen.findViewById(R.id.botonBorrarTodas).performClick();
        waitUntil("the empty state", () -> screen.findViewById(R.id.layoutError).getVisibility() == View.VISIBLE);
        assertEquals(0, saved().size());
        assertEquals(context().getString(R.string.text_no_bookmarks_short), text(screen, R.id.tituloError));
        assertEquals(View.GONE, screen.findViewById(R.id.layoutHeader).getVisibility());
    }

    @Test
    public void unreadFilterDeletesTheShownRowAndRefreshes() throws Exception {
        startMain();
        new MainViewModel().loginInAuth0(context());
        waitUntil("the sign-in", () -> !prefs().getStringValue("key_token").isEmpty());
        save(A);
        save(B);
        save(C);
        ActivityController<GuardadosActivity> controller = Robolectric.buildActivity(GuardadosActivity.class).setup();
        GuardadosActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.listaNotas);
        waitUntil("the list", () -> list.getChildCount() == 3);
        // Reading C leaves B and A unread, which the filtered list shows in that order.
        tap(list, 0);
        backFromArticle(controller, list);

        // Unread: B and A; deleting the second row deletes A, not the list's second (B).
        screen.findViewById(R.id.radioNoLeidas).performClick();
        waitUntil("the unread list", () -> list.getChildCount() == 2);
        list.getChildAt(1).findViewById(R.id.delete).performClick();
        waitUntil("the deletion", () -> saved().size() == 2 && list.getChildCount() == 1);
        // After A is gone the server holds C and B, so index 1 is B.
        assertEquals(B, saved().get(1).getAsJsonObject().get("url").getAsString());
        assertEquals("Final torneo", row(list, 0, R.id.tema));

        // All read: with "unread" still checked the refreshed list is the "no unread" state; again after
        // coming back, and its button returns to all.
        list.getChildAt(0).performClick();
        waitUntil("the no-unread state", () -> screen.findViewById(R.id.layoutError).getVisibility() == View.VISIBLE);
        backFromArticle(controller, list);
        screen.findViewById(R.id.radioNoLeidas).performClick();
        waitUntil("the no-unread state", () -> screen.findViewById(R.id.layoutError).getVisibility() == View.VISIBLE);
        assertEquals(context().getString(R.string.error_no_unread_bookmarks_title), text(screen, R.id.tituloError));
        // The error button drops the filter, showing C and B again.
        screen.findViewById(R.id.botonError).performClick();
        settle();
        assertEquals(View.GONE, screen.findViewById(R.id.layoutError).getVisibility());
        assertEquals(2, list.getChildCount());

        // An article saved elsewhere shows after a pull.
        save(A);
        pull(screen.findViewById(R.id.swipeContainer));
        waitUntil("the refreshed list", () -> list.getChildCount() == 3);
        assertEquals("Resultados", row(list, 0, R.id.tema));
    }

    @Test
    public void withNoneSavedTheEmptyStateShows() {
        startMain();
        new MainViewModel().loginInAuth0(context());
        waitUntil("the sign-in", () -> !prefs().getStringValue("key_token").isEmpty());
        GuardadosActivity screen = Robolectric.buildActivity(GuardadosActivity.class).setup().get();
        waitUntil("the empty state", () -> screen.findViewById(R.id.layoutError).getVisibility() == View.VISIBLE);
        // With nothing saved, the delete-all button is hidden; performClick still fires on it
        // below.
        assertEquals(context().getString(R.string.text_no_bookmarks), text(screen, R.id.textoError));
        assertEquals(View.GONE, screen.findViewById(R.id.botonBorrarTodas).getVisibility());

        // "Borrar todas" with none asks nothing of the server: a short snackbar.
        screen.findViewById(R.id.botonBorrarTodas).performClick();
        settle();
        assertEquals(context().getString(R.string.text_no_bookmarks_short), snackbar(screen));
        // In the empty state the error button closes the screen.
        screen.findViewById(R.id.botonError).performClick();
        assertTrue(screen.isFinishing());
    }

    /** The chip layout opens with its toolbar and its chips toggle (it loads no data). */
    @Test
    public void chipLayoutOpensAndItsChipsToggle() {
        // The chip group allows a single selection: "Todas" starts checked and is its first child,
        // and checking one chip unchecks the other.
        GuardadosNewActivity screen = Robolectric.buildActivity(GuardadosNewActivity.class).setup().get();
        AppBarLayout appBar = screen.findViewById(R.id.appBarLayout);
        assertTrue(find(appBar, R.id.toolbar_section) != null);
        Chip all = screen.findViewById(R.id.chipTodas), unread = screen.findViewById(R.id.chipNoLeidas);
        assertTrue(all.isChecked());
        unread.performClick();
        assertTrue(unread.isChecked() && !all.isChecked());
        assertEquals(0, ((ChipGroup) screen.findViewById(R.id.chipGroup)).indexOfChild(all));
        all.performClick();
        assertTrue(all.isChecked() && !unread.isChecked());
    }

    /** Taps a row (read mark, then the list is fetched again) and waits for the new list. */
    private static void tap(RecyclerView list, int index) {
        // The read mark triggers a new fetch that replaces the adapter. Comparing instances tells
        // the refreshed list from the one shown at the tap.
        RecyclerView.Adapter<?> shown = list.getAdapter();
        list.getChildAt(index).performClick();
        waitUntil("the list after the read mark", () -> list.getAdapter() != shown);
    }

    /** The screen resumes (the cached list is drawn at once) and its list comes again. */
    private static void backFromArticle(ActivityController<GuardadosActivity> controller, RecyclerView list) {
        controller.pause().resume();
        // Right after resume the adapter holds the cached list; the wait ends when the fetched one
        // replaces it.
        RecyclerView.Adapter<?> cached = list.getAdapter();
        waitUntil("the list after resuming", () -> list.getAdapter() != cached);
    }

    /** The reader's pull: what SwipeRefreshLayout calls at the end of the gesture. */
    private static void pull(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        // The listener is private, so reflection reaches it. setRefreshing(true) only shows the
        // spinner and does not notify the listener, which is why onRefresh is called by hand, as
        // at the end of a gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    private static SharedPreferencesHelper prefs() {
        return new SharedPreferencesHelper(context());
    }

    /**
     * Bookmarks of the signed-in account in the server's state, in saving order. Each has url and
     * read fields.
     */
    private JsonArray saved() {
        return server.state().getAsJsonObject("bookmarks").getAsJsonArray("lector@example.com");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String row(RecyclerView list, int index, int id) {
        return ((TextView) list.getChildAt(index).findViewById(id)).getText().toString();
    }

    /** The text of the snackbar on screen, or null. */
    private static String snackbar(Activity activity) {
        // Settling first lets a snackbar that was just posted attach to the window before the
        // search.
        settle();
        View found = find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return found == null ? null : ((TextView) found).getText().toString();
    }

    /**
     * A depth-first search that checks the view itself first and returns the first match, or null.
     */
    private static View find(View view, int id) {
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the side menu's "Notas guardadas" entry and starts the screen it asks for. */
    private static GuardadosActivity openFromMenu(MainActivity main) {
        ExpandableListView menu = main.findViewById(R.id.expandableList);
        waitUntil("the side menu", () -> menu.getExpandableListAdapter() != null);
        // Scans the menu groups by name; the test relies on a group named "Notas guardadas" being
        // present.
        int group = 0;
        while (!"Notas guardadas".equals(((Item) menu.getExpandableListAdapter().getGroup(group)).name)) group++;
        View view = menu.getExpandableListAdapter().getGroupView(group, false, null, menu);
        // ListView positions count header views, so the group's flat position is shifted by the
        // header count.
        menu.performItemClick(view, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)) + menu.getHeaderViewsCount(), group);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GuardadosActivity.class.getName(), intent.getComponent().getClassName());
        // As on a device, an activity that finishes in onCreate goes no further.
        ActivityController<GuardadosActivity> controller = Robolectric.buildActivity(GuardadosActivity.class, intent).create();
        if (!controller.get().isFinishing()) controller.start().postCreate(null).resume().visible();
        settle();
        return controller.get();
    }

    /** The user saves an article (as from the article screen on another device). */
    private static void save(String url) {
        // Sends the link form-encoded, with the stored token as the Authorization header. Any
        // reply other than 200, or any I/O failure, fails the test.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18089/read-later").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Authorization", prefs().getStringValue("key_token"));
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("url=" + URLEncoder.encode(url, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, c.getResponseCode());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
