/*
 * Tests the alerts tab of MainActivity and the alert settings screen reached from it. Each test
 * starts MainActivity through AppTest with onboarding already seen and drives the views by
 * performing clicks. It polls with waitUntil, because replies arrive from other threads. The
 * server's data is changed through its setters or by adding alerts, and results are read back from
 * its state. Failures come from pointing an endpoint in the served configuration at a path the
 * server does not serve. A test signs in either by tapping "configurar" or through MainViewModel,
 * then waits until the stored key_token is no longer empty.
 */
package com.zalnenor.clarin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.zalnenor.clarin.activities.ConfigurarAlertasActivity;
import com.zalnenor.clarin.activities.MainActivity;
import com.zalnenor.clarin.activities.WebViewActivity;
import com.zalnenor.clarin.fragments.AlertasFragment;
import com.zalnenor.clarin.helpers.SharedPreferencesHelper;
import com.zalnenor.clarin.utils.ConfigurationManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The alerts tab (AlertasFragment) and alert settings (ConfigurarAlertasActivity). */
@Config(qualifiers = "w360dp-h1600dp")
public class AlertasTest extends AppTest {
    /**
     * The link of the alert listed first. The test expects it both as the article's navigation_url
     * extra and as the shared text.
     */
    private static final String NEWEST = "https://www.news.example/deportes/futbol/final-torneo_0_bbb222.html";

    @Test
    public void alertsTabListsOpensSharesAndLeadsToSettings() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        // Unread alerts raise the tab's badge before the tab is ever opened, and selecting the tab
        // clears it.
        assertTrue(tabs.getBadge(R.id.tab4).isVisible());

        tabs.setSelectedItemId(R.id.tab4);
        settle();
        assertFalse(tabs.getBadge(R.id.tab4).isVisible());
        View page = alertas(main).requireView();
        RecyclerView list = page.findViewById(R.id.listaAlertas);
        // Under the tall screen qualifier all rows are laid out, so getChildAt(i) is also adapter
        // position i.
        waitUntil("the alerts", () -> list.getChildCount() == 3);
        assertEquals("Final del torneo: el local ganó por penales", text(list.getChildAt(0), R.id.alertTitle));
        assertEquals("2025-05-20 21:40", text(list.getChildAt(0), R.id.alertDate));
        assertEquals("Un partido que se definió en la última serie.", text(list.getChildAt(0), R.id.alertBrief));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.imagen).getVisibility());

        // A tap opens the article and marks the alert read: dimmed when the list comes back.
        shadowOf(main).clearNextStartedActivities();
        // The earlier clearNextStartedActivities makes sure the intent popped next is the one this
        // tap started.
        list.getChildAt(0).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(NEWEST, article.getStringExtra("navigation_url"));
        // Pausing and resuming fetches the list again. The read mark then shows as an alpha below
        // 1 on the tapped row only, and the next row stays at exactly 1.
        controller.pause().resume();
        waitUntil("the dimmed alert", () -> list.getChildCount() == 3 && list.getChildAt(0).getAlpha() < 1f);
        assertEquals(1f, list.getChildAt(1).getAlpha(), 0f);

        // The generic share wraps an inner intent in ACTION_CHOOSER, and the link travels as that
        // inner intent's EXTRA_TEXT.
        list.getChildAt(0).findViewById(R.id.compartirApp).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(NEWEST, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        list.getChildAt(0).findViewById(R.id.compartirWpp).performClick();
        Intent whatsapp = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        // The second share button opens a link whose text query is the title, a space and the
        // link, percent-encoded as UTF-8. For example, ":" becomes %3A, "ó" becomes %C3%B3, "/"
        // becomes %2F and spaces become %20.
        assertEquals("https://wa.me/?text=Final%20del%20torneo%3A%20el%20local%20gan%C3%B3%20por%20penales%20"
                + "https%3A%2F%2Fwww.news.example%2Fdeportes%2Ffutbol%2Ffinal-torneo_0_bbb222.html", whatsapp.getDataString());

        // "Configurar": signed out it starts the sign-in; signed in, the alert settings.
        page.findViewById(R.id.configurar).performClick();
        // The first tap while signed out only starts the sign-in. The same button opens the
        // settings once the token is stored.
        waitUntil("the sign-in", () -> !new SharedPreferencesHelper(context()).getStringValue("key_token").isEmpty());
        page.findViewById(R.id.configurar).performClick();
        assertEquals(ConfigurarAlertasActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A newer alert raises the badge again.
        server.addAlert("{\"_id\":\"alerta-004\",\"date\":\"2025-05-21 07:00\",\"title\":\"Nueva alerta\",\"text\":\"\",\"photo\":\"\",\"link\":\"https://www.news.example/politica/nueva_0_ddd444.html\"}");
        // After the server gains a fourth alert, a resume fetches again. The new alert comes first
        // and the badge reappears.
        controller.pause().resume();
        waitUntil("the badge", () -> tabs.getBadge(R.id.tab4).isVisible());
        waitUntil("the new alert", () -> list.getChildCount() == 4);
        assertEquals("Nueva alerta", text(list.getChildAt(0), R.id.alertTitle));
    }

    @Test
    public void failedOrEmptyAlertListsShowTheirStates() throws Exception {
        // The configuration the app loads is the data file with the notifications address moved to
        // a missing path, so the first fetch fails.
        server.setNode(node().replace("18089/notifications\"", "18089/missing\""));
        ActivityController<MainActivity> controller = startMain();
        AlertasFragment alertas = alertas(controller.get());
        View page = alertas.requireView();
        waitUntil("the error", () -> page.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        assertEquals(context().getString(R.string.error_api_alertas), text(page, R.id.textoError));
        assertEquals(View.GONE, page.findViewById(R.id.configurar).getVisibility());
        // A later fetch that succeeds brings "configurar" back; answers after the screen is gone are dropped.
        ConfigurationManager.getInstance().config.endpoint.get_notifications = "http://127.0.0.1:18089/notifications";
        controller.pause().resume();
        waitUntil("configurar", () -> page.findViewById(R.id.configurar).getVisibility() == View.VISIBLE);
        controller.pause().stop().destroy();
        // Presenter callbacks delivered after destroy must return without touching the gone views;
        // the test fails if either call throws.
        alertas.onSuccessGetNotifications(java.util.List.of());
        alertas.onError("NOTIFICATIONS", new Throwable("late"));

        // Resetting mid-test starts a fresh server state and clears the configuration, so the next
        // startMain loads it again. An empty alerts array then yields the empty state instead of
        // the error state.
        resetBackend();
        server.setAlerts("[]");
        View empty = alertas(startMain().get()).requireView();
        waitUntil("the empty state", () -> empty.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        assertEquals(context().getString(R.string.text_no_alertas), text(empty, R.id.textoError));
        assertEquals(context().getString(R.string.alertas_configurar), text(empty, R.id.botonError));
    }

    @Test
    public void alertSettingsFollowAndUnfollow() {
        ConfigurarAlertasActivity screen = settingsFromAlertsTab();
        RecyclerView authors = screen.findViewById(R.id.recyclerAutores), topics = screen.findViewById(R.id.recyclerTemas);
        // The server's data gives three authors and three topics. The first author and the first
        // topic start out followed.
        waitUntil("the lists", () -> authors.getChildCount() == 3 && topics.getChildCount() == 3);
        assertEquals("Ana Gómez", text(authors.getChildAt(0), R.id.titulo));
        assertEquals("Diaria", text(authors.getChildAt(0), R.id.subtitulo));
        // The third author's row hides its subtitle entirely.
        assertEquals(View.GONE, authors.getChildAt(2).findViewById(R.id.subtitulo).getVisibility());
        assertTrue(toggle(authors, 0).isChecked());
        assertFalse(toggle(authors, 1).isChecked());
        assertTrue(toggle(topics, 0).isChecked());

        // Following author 1 and topic 2 and unfollowing author 0 and topic 0 must leave exactly
        // two follows on the server. follows() reads the server state anew on each call.
        toggle(authors, 1).performClick();
        toggle(authors, 0).performClick();
        toggle(topics, 2).performClick();
        toggle(topics, 0).performClick();
        waitUntil("the follows", () -> follows().size() == 2 && follows().contains(new JsonPrimitive("autor-bruno-ruiz"))
                && follows().contains(new JsonPrimitive("tema-tecnologia")));
        // Rows bound again, as when scrolled back into view, keep the new states.
        for (RecyclerView list : new RecyclerView[] {authors, topics})
            for (int i = 0; i < 3; i++) ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(list.getChildViewHolder(list.getChildAt(i)), i);
        assertTrue(toggle(authors, 1).isChecked() && toggle(topics, 2).isChecked());
        assertFalse(toggle(authors, 0).isChecked() || toggle(topics, 0).isChecked());
    }

    @Test
    public void alertSettingsWithNothingOrAFailureShowNoConfiguration() throws Exception {
        // With no authors and no topics the screen shows its "no configuration" layout instead of
        // the lists.
        server.setFollowables("{\"authors\":[],\"topics\":[]}");
        ConfigurarAlertasActivity screen = settingsFromAlertsTab();
        waitUntil("the empty state", () -> screen.findViewById(R.id.layoutSinConfigAlertas).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.layoutConfigAlertas).getVisibility());
        assertEquals(context().getString(R.string.error_sin_config_alertas), text(screen.findViewById(R.id.layoutSinConfigAlertas), R.id.textoError));

        resetBackend();
        // A failed topics fetch ends in the same layout as an empty answer.
        server.setNode(node().replace("18089/topics\"", "18089/missing\""));
        ConfigurarAlertasActivity failed = settingsFromAlertsTab();
        waitUntil("the error state", () -> failed.findViewById(R.id.layoutSinConfigAlertas).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.findViewById(R.id.layoutConfigAlertas).getVisibility());
    }

    /**
     * Returns the first AlertasFragment among the activity's fragments, and fails the test when
     * there is none.
     */
    private static AlertasFragment alertas(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof AlertasFragment) return (AlertasFragment) f;
        throw new AssertionError("no alerts page");
    }

    /** Signed in, the alerts page's "configurar" opens the settings. */
    private static ConfigurarAlertasActivity settingsFromAlertsTab() {
        // Signs in directly through MainViewModel instead of tapping. Clearing the started intents
        // first makes the popped intent the settings screen's. settle then lets both lists load.
        MainActivity main = startMain().get();
        new com.zalnenor.clarin.model.MainViewModel().loginInAuth0(context());
        waitUntil("the sign-in", () -> !new SharedPreferencesHelper(context()).getStringValue("key_token").isEmpty());
        shadowOf(main).clearNextStartedActivities();
        alertas(main).requireView().findViewById(R.id.configurar).performClick();
        ConfigurarAlertasActivity screen = Robolectric.buildActivity(ConfigurarAlertasActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        return screen;
    }

    /**
     * The signed-in reader's follow list in the server's state, keyed by the account from the
     * server's data.
     */
    private JsonArray follows() {
        return server.state().getAsJsonObject("follows").getAsJsonArray("lector@example.com");
    }

    private static MaterialSwitch toggle(RecyclerView list, int index) {
        return list.getChildAt(index).findViewById(R.id.toggle);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Reads the served configuration file, relative to the working directory, as UTF-8, so a test
     * can rewrite an endpoint before serving it.
     */
    private static String node() throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/data/production.json")), "UTF-8");
    }
}
