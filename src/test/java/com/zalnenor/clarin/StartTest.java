/*
 * Tests the app start: configuration loading behind the splash, the offline error dialog and its
 * retry, the minimum version gate, device registration, and the reaction to the network being lost
 * and regained. They drive MainActivity in Robolectric and steer connectivity through the shadow
 * ConnectivityManager. They also read the test server's node and state, which are shared through
 * AppTest. The static helpers node, splashHeld and nextStarted are also used by the onboarding and
 * article tests. nextStarted drains the queue of started activities as it searches, so its order
 * of calls matters.
 */
package com.zalnenor.clarin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.comscore.Analytics;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnenor.clarin.activities.MainActivity;
import com.zalnenor.clarin.activities.UpdateAppActivity;
import com.zalnenor.clarin.helpers.OnboardingHelper;
import com.zalnenor.clarin.helpers.SharedPreferencesHelper;
import com.zalnenor.clarin.helpers.URLHelper;
import com.zalnenor.clarin.helpers.VersionHelper;
import com.zalnenor.clarin.model.Config;
import com.zalnenor.clarin.utils.ConfigurationManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** Start, version gate, device and status, network; and the rules they rest on. */
public class StartTest extends AppTest {

    @Test
    public void startLoadsTheConfigurationAndShowsTheHomeScreen() {
        // Analytics' static flags are reset first so that the later assertions prove this start
        // set them.
        Analytics.started = false;
        Analytics.getConfiguration().clients.clear();
        // Onboarding is switched off so that it neither launches its own screen nor takes part in
        // releasing the splash.
        OnboardingHelper.Companion.disableOnboardingAll(context());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue("splash kept while loading", splashHeld(activity));
        // The network only becomes available after setup, which is why the splash was still held
        // just above.
        networkAvailable();
        waitUntil("the configuration", () -> ConfigurationManager.getInstance().config != null);
        settle();
        Config config = activity.getFirebaseConfig();
        assertFalse("splash released", splashHeld(activity));
        Menu toolbar = activity.mAppBar.getMenu();
        for (int id : new int[]{R.id.country, R.id.profile, R.id.menu}) assertTrue(toolbar.findItem(id).isVisible());
        assertNotNull(activity.mAppBar.findViewById(R.id.headerLogo));

        BottomNavigationView bottom = activity.findViewById(R.id.bottom_navigation);
        Menu tabs = bottom.getMenu();
        assertEquals(5, tabs.size());
        String[] titles = {config.tab_bar.item1.title, config.tab_bar.item2.title, config.tab_bar.item3.title,
                config.tab_bar.item4.title, config.tab_bar.item5.title};
        for (int i = 0; i < 5; i++) assertEquals(titles[i], tabs.getItem(i).getTitle().toString());

        ViewPager pager = activity.findViewById(R.id.mainPager);
        // The pager opens on item 2, the third tab, which matches the selected tab3.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.id.tab3, bottom.getSelectedItemId());
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this is the fragment at position 2.
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mainPager + ":2");
        WebView page = home.requireView().findViewById(R.id.webView);
        assertEquals(URLHelper.rewrite(config.base_url), shadowOf(page).getLastLoadedUrl());

        assertTrue(Analytics.started);
        assertFalse(Analytics.getConfiguration().clients.isEmpty());
        NotificationManager notifications = context().getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel(context().getString(R.string.default_notification_channel_id)));
    }

    @Test
    public void offlineShowsTheNetworkErrorDialogWhoseRetryLoadsOnceOnline() {
        OnboardingHelper.Companion.disableOnboardingAll(context());
        // The default network is made inactive before the activity is built, so the first check
        // already finds it offline.
        network().setDefaultNetworkActive(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        assertFalse("splash released", splashHeld(activity));
        View retry = errorDialog(activity).findViewById(R.id.botonError);
        assertEquals(context().getString(R.string.reintentar), ((TextView) retry).getText().toString());
        retry.performClick();
        // A retry while still offline restarts nothing.
        assertNull(nextStarted(MainActivity.class));

        network().setDefaultNetworkActive(true);
        retry.performClick();
        Intent restart = nextStarted(MainActivity.class);
        assertNotNull(restart);
        // The restart intent is built into a new main screen, which then loads the configuration
        // once the network is reported available.
        Robolectric.buildActivity(MainActivity.class, restart).setup();
        networkAvailable();
        waitUntil("the configuration", () -> ConfigurationManager.getInstance().config != null);
    }

    @Test
    public void aMinimumVersionAboveTheAppsOpensTheUpdateScreen() {
        JsonObject node = node();
        // The versions test shows checkVersion returning false for "6.10", so this minimum is
        // above the app's version.
        node.addProperty("min_android_version", "6.10");
        server.setNode(node.toString());
        MainActivity main = startMain().get();

        Intent update = nextStarted(UpdateAppActivity.class);
        assertNotNull(update);
        // With no adapter on the main pager, the gate stopped the start before the main screen was
        // built.
        assertNull("main screen not set up", ((ViewPager) main.findViewById(R.id.mainPager)).getAdapter());
        UpdateAppActivity screen = Robolectric.buildActivity(UpdateAppActivity.class, update).setup().get();
        assertEquals(node.get("min_version_force_update_message").getAsString(),
                ((TextView) screen.findViewById(R.id.textoActualizarApp)).getText().toString());
        screen.findViewById(R.id.botonActualizarApp).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(node.get("store_android_url").getAsString(), store.getDataString());
    }

    @Test
    public void firstStartRegistersTheDeviceAndStoresItsStatus() {
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(context());
        startMain();
        // The status is saved only after the device registration answers, so it is polled for.
        waitUntil("the status", () -> !prefs.getStringValue("key_status").isEmpty());
        String id = prefs.getStringValue("key_device_id");
        assertTrue(server.state().getAsJsonObject("devices").has(id));
        assertEquals("ANONYMOUS_CAN_READ", prefs.getStringValue("key_status"));

        startMainAsIs();
        assertEquals(id, prefs.getStringValue("key_device_id"));
        // The second start reuses the stored id, so the server still holds exactly one device.
        assertEquals(1, server.state().getAsJsonObject("devices").size());
    }

    @Test
    public void losingTheNetworkShowsTheSnackbarAndRegainingItLoadsTheConfiguration() {
        MainActivity activity = startMain().get();
        network().setDefaultNetworkActive(false);
        // Every callback registered with the shadow is told of the loss directly, as the app would
        // be on a real device.
        for (ConnectivityManager.NetworkCallback callback : network().getNetworkCallbacks()) callback.onLost(null);
        networkAvailable(); // a network that does not reach anything
        // Advances the main looper's clock by a second so that delayed posts, such as showing the
        // snackbar, get to run.
        idleFor(1);
        assertTrue(snackbarShown(activity));
        assertNotNull(errorDialog(activity));

        network().setDefaultNetworkActive(true);
        // The configuration is cleared so that the wait below proves it was loaded again after the
        // network came back.
        ConfigurationManager.getInstance().config = null;
        networkAvailable();
        waitUntil("the configuration", () -> ConfigurationManager.getInstance().config != null);
        idleFor(1);
        assertFalse(snackbarShown(activity));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ErrorDialogFragment"));
    }

    @Test
    public void versionsAndEditionUrlsFollowTheirRules() {
        // Values at or below the app's version pass, and so do empty and null. "6.9" and "6.9.0"
        // both pass while "6.9.1" fails, so a trailing zero part counts as equal. "6.10" fails
        // where "6.9" passes, so parts compare as numbers, not as text.
        for (String older : new String[]{"6.9", "6.9.0", "6.8.12", "5.10", "", null})
            assertTrue(older, VersionHelper.Companion.checkVersion(older, context()));
        for (String newer : new String[]{"6.9.1", "6.10", "7", "10.0"})
            assertFalse(newer, VersionHelper.Companion.checkVersion(newer, context()));

        Config config = new Gson().fromJson(node(), Config.class);
        String[][] editions = {{"Argentina", "", "/"}, {"USA/Mex", "/usa", "/usa"}, {"Ecuador", "/ecuador", "/ecuador"}};
        for (String[] edition : editions) {
            String base = "https://www.news.example" + edition[1];
            assertEquals(base, config.getBaseUrl(edition[0]));
            assertEquals(base + "/ultimas-noticias", config.urls.getUrlTab(edition[0], 1));
            assertEquals(base + "/deportes", config.urls.getUrlTab(edition[0], 2));
            assertEquals("http://127.0.0.1:18089/sections" + edition[2], config.endpoint.getSections(edition[0]));
        }
    }

    static JsonObject node() {
        try {
            // The path is relative, so the tests must run with the module directory as the working
            // directory. A read failure becomes an AssertionError, which fails the test.
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data/production.json")), "UTF-8")).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static ShadowConnectivityManager network() {
        return shadowOf(context().getSystemService(ConnectivityManager.class));
    }

    /** The splash's pre-draw listener cancels drawing for as long as the splash is kept. */
    static boolean splashHeld(MainActivity activity) {
        // dispatchOnPreDraw runs the listeners and returns true when any of them cancels the draw,
        // so true means the splash is still held.
        return activity.findViewById(android.R.id.content).getViewTreeObserver().dispatchOnPreDraw();
    }

    /** The next started activity of that class, skipping others (null when none). */
    static Intent nextStarted(Class<?> type) {
        Intent intent;
        // Intents that do not match, or that have no component, are taken off the queue and
        // dropped, so a later call will not see them.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) return intent;
        return null;
    }

    private static View errorDialog(MainActivity activity) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("ErrorDialogFragment");
        // Asserting here gives a named failure, instead of the NullPointerException that
        // requireView would throw.
        assertNotNull("network error dialog", dialog);
        return dialog.requireView();
    }

    private static boolean snackbarShown(MainActivity activity) {
        View text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Visibility alone is not enough: the snackbar must also show the no-internet text.
        return text != null && text.isShown()
                && context().getString(R.string.error_internet_subtitle).equals(((TextView) text).getText().toString());
    }

    private static void idleFor(int seconds) {
        // Only the main looper's clock moves, and only tasks that fall due within that time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
