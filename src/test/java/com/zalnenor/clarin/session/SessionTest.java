package com.zalnenor.clarin.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ExpandableListView;

import com.auth0.android.provider.WebAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.zalnenor.clarin.AppTest;
import com.zalnenor.clarin.R;
import com.zalnenor.clarin.activities.MainActivity;
import com.zalnenor.clarin.helpers.SharedPreferencesHelper;
import com.zalnenor.clarin.model.menu.Item;
import com.zalnenor.clarin.utils.ConfigurationManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;

/** Login, profile, messaging token, topics, last access, renewal and logout. */
public class SessionTest extends AppTest {
    private static final String SUBSCRIBER = "suscriptor@example.com";
    private final SharedPreferencesHelper prefs = new SharedPreferencesHelper(context());

    /**
     * Tests overwrite the static credentials, so they are restored after each test to keep them
     * from carrying into the next one.
     */
    @After
    public void typedNothingElse() {
        WebAuthProvider.username = "lector@example.com";
        WebAuthProvider.password = "clave123";
    }

    @Test
    public void loginFromTheMenuThenNextStartThenLogout() {
        WebAuthProvider.username = SUBSCRIBER;
        // The reader's follows do not include this topic, so the next start must unsubscribe from
        // it.
        FirebaseMessaging.getInstance().subscribeToTopic("autor-bruno-ruiz"); // followed once, not any more
        ActivityController<MainActivity> main = startMain();
        // Before sign-in, the profile icon is created from ic_avatar.
        assertEquals(R.drawable.ic_avatar, avatarRes(main.get()));

        signIn(main, () -> tapSessionEntry(main.get(), "Iniciar sesión"));
        assertFalse(prefs.getStringValue("key_idtoken").isEmpty());
        assertEquals("auth0|suscriptor01", prefs.getStringValue("key_id"));
        assertEquals("http://127.0.0.1:18089/img/avatar.png", prefs.getStringValue("key_profile_picture"));
        // The view model's login value is the string "yes" on success and "no" on refusal, as the
        // failed-login test shows.
        assertEquals("yes", viewModelLogin(main.get()));
        assertNotEquals(R.drawable.ic_avatar, avatarRes(main.get()));
        assertEquals("Cerrar sesión", sessionEntry(main.get()).name);
        // The token post happens asynchronously, so the test waits until the server has recorded
        // an "fcm" entry before checking its id, email, name and token.
        waitUntil("the messaging token posted", () -> server.state().getAsJsonArray("fcm").size() > 0);
        JsonObject fcm = server.state().getAsJsonArray("fcm").get(0).getAsJsonObject();
        assertEquals("auth0|suscriptor01", fcm.get("id").getAsString());
        assertEquals(SUBSCRIBER, fcm.get("email").getAsString());
        assertEquals("Sergio Díaz", fcm.get("nombre").getAsString());
        assertEquals(messagingToken(), fcm.get("token").getAsString());

        // Next start: the token is renewed, follows become topic subscriptions, last access is reported.
        String access = prefs.getStringValue("key_token"), refresh = prefs.getStringValue("key_refresh_token");
        main.pause().stop().destroy();
        ConfigurationManager.getInstance().config = null;
        ActivityController<MainActivity> next = startMain();
        // Renewal is detected by a new refresh token, and the access token must differ too.
        waitUntil("the renewed tokens", () -> !refresh.equals(prefs.getStringValue("key_refresh_token")));
        assertNotEquals(access, prefs.getStringValue("key_token"));
        // After the follows arrive as topics, "general" is also subscribed and the old author
        // topic is gone.
        waitUntil("the follows as topics", () -> topics().contains("tema-deportes"));
        assertTrue(topics().contains("general"));
        assertFalse(topics().contains("autor-bruno-ruiz"));
        waitUntil("the last access", () -> server.state().getAsJsonArray("lastAccess").size() > 0);
        JsonObject last = server.state().getAsJsonArray("lastAccess").get(0).getAsJsonObject();
        assertEquals(SUBSCRIBER, last.get("user").getAsString());
        assertEquals(prefs.getStringValue("key_device_id"), last.get("deviceId").getAsString());
        assertEquals("6.9", last.get("appVersion").getAsString());

        // Logout from the menu entry clears the session and restores the default avatar.
        next.pause().resume();
        tapSessionEntry(next.get(), "Cerrar sesión");
        // Joining several values and comparing to "" checks in one assertion that all of them were
        // cleared.
        waitUntil("the logout", () -> prefs.getStringValue("key_token").isEmpty());
        assertEquals("", prefs.getStringValue("key_refresh_token") + prefs.getStringValue("key_id") + prefs.getStringValue("key_profile_picture"));
        assertEquals("", prefs.getStringValue("key_idtoken") + prefs.getStringValue("key_profile"));
        settle();
        assertEquals(R.drawable.ic_avatar, avatarRes(next.get()));
    }

    @Test
    public void failedLoginFromTheProfileItemReturnsToTheMainScreen() {
        // With a wrong password the stub refuses sign-in. The view model turns "no", MainActivity
        // is started again, no tokens are stored and the avatar stays default.
        WebAuthProvider.password = "otra";
        MainActivity main = startMain().get();
        main.mAppBar.getMenu().performIdentifierAction(R.id.profile, 0);
        waitUntil("the refusal", () -> "no".equals(viewModelLogin(main)));
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", prefs.getStringValue("key_token") + prefs.getStringValue("key_refresh_token"));
        assertEquals(R.drawable.ic_avatar, avatarRes(main));
    }

    @Test
    public void refusedRenewalKeepsTheTokens() {
        ActivityController<MainActivity> main = startMain();
        signIn(main, () -> main.get().mAppBar.getMenu().performIdentifierAction(R.id.profile, 0));
        String access = prefs.getStringValue("key_token"), refresh = prefs.getStringValue("key_refresh_token");
        // After the reset the server refuses the stored refresh token. The two settles give the
        // start-up renewal time to fail, and both stored tokens must be unchanged.
        server.reset(); // the sign-in service no longer knows the refresh token
        main.pause().stop().destroy();
        ConfigurationManager.getInstance().config = null;
        startMain();
        settle();
        settle();
        assertEquals(access, prefs.getStringValue("key_token"));
        assertEquals(refresh, prefs.getStringValue("key_refresh_token"));
    }

    @Test
    public void statusEqualToLogoutUserOnStatusLogsOut() {
        WebAuthProvider.username = SUBSCRIBER;
        ActivityController<MainActivity> main = startMain();
        signIn(main, () -> main.get().mAppBar.getMenu().performIdentifierAction(R.id.profile, 0));
        settle();
        assertEquals("LOGGED_IN_SUBSCRIBER", prefs.getStringValue("key_status"));
        server.endSessions(SUBSCRIBER);
        // The resume makes the screen check the session again, finding it ended. Tokens and
        // identity are cleared, while key_status still reads LOGGED_IN_SUBSCRIBER.
        main.pause().resume();
        waitUntil("the logout", () -> prefs.getStringValue("key_token").isEmpty());
        assertEquals("LOGGED_IN_SUBSCRIBER", prefs.getStringValue("key_status"));
        assertEquals("", prefs.getStringValue("key_id") + prefs.getStringValue("key_profile_picture"));
        settle();
        assertEquals(R.drawable.ic_avatar, avatarRes(main.get()));
    }

    @Test
    public void sessionEntryFollowsTheLoginState() {
        WebAuthProvider.username = SUBSCRIBER;
        ActivityController<MainActivity> main = startMain();
        signIn(main, () -> main.get().mAppBar.getMenu().performIdentifierAction(R.id.profile, 0));
        main.pause().stop().destroy();
        ConfigurationManager.getInstance().config = null;
        ActivityController<MainActivity> next = startMain();
        ExpandableListView list = next.get().findViewById(R.id.expandableList);
        // The drawer entries are read only once the list has an adapter; with stored tokens the
        // entry reads "Cerrar sesión".
        waitUntil("the sections", () -> list.getExpandableListAdapter() != null);
        assertEquals("Cerrar sesión", sessionEntry(next.get()).name);

        server.endSessions(SUBSCRIBER);
        next.pause().resume();
        waitUntil("the logout", () -> prefs.getStringValue("key_token").isEmpty());
        settle();
        assertEquals("Iniciar sesión", sessionEntry(next.get()).name);
    }

    /** The hosted sign-in page covers the screen while the reader signs in, then closes. */
    private void signIn(ActivityController<MainActivity> main, Runnable tap) {
        // The tap starts sign-in and the screen is paused and stopped while the hosted page covers
        // it. Once key_profile is stored, both tokens must be present. The screen is then started,
        // resumed and settled.
        tap.run();
        main.pause().stop();
        waitUntil("the profile", () -> !prefs.getStringValue("key_profile").isEmpty());
        assertFalse(prefs.getStringValue("key_token").isEmpty());
        assertFalse(prefs.getStringValue("key_refresh_token").isEmpty());
        main.start().resume();
        settle();
    }

    /**
     * Returns the first group whose name begins with "Iniciar" or "Cerrar", whichever state the
     * menu is in.
     */
    private static Item sessionEntry(MainActivity main) {
        ExpandableListView list = main.findViewById(R.id.expandableList);
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            Item item = (Item) list.getExpandableListAdapter().getGroup(i);
            if (item.name.startsWith("Iniciar") || item.name.startsWith("Cerrar")) return item;
        }
        throw new AssertionError("no session entry in the menu");
    }

    /**
     * Matches the exact name, builds that group's row and clicks it at its flat position, so the
     * list's group click handling runs as for a tap.
     */
    private static void tapSessionEntry(MainActivity main, String name) {
        ExpandableListView list = main.findViewById(R.id.expandableList);
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            if (!name.equals(((Item) list.getExpandableListAdapter().getGroup(i)).name)) continue;
            View row = list.getExpandableListAdapter().getGroupView(i, false, null, list);
            list.performItemClick(row, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i)), i);
            return;
        }
        throw new AssertionError("no menu entry " + name);
    }

    /**
     * Reports the resource the profile icon was created from, so the default avatar is told apart
     * from a loaded picture.
     */
    private static int avatarRes(MainActivity main) {
        Drawable icon = main.mAppBar.getMenu().findItem(R.id.profile).getIcon();
        return shadowOf(icon).getCreatedFromResId();
    }

    private static String viewModelLogin(MainActivity main) {
        return new androidx.lifecycle.ViewModelProvider(main).get(com.zalnenor.clarin.model.MainViewModel.class).getLoginSuccessful().getValue();
    }

    private static String messagingToken() {
        return context().getSharedPreferences("firebase_messaging_stub", 0).getString("token", null);
    }

    /**
     * Yields an empty set when no topics have been stored.
     */
    private static Set<String> topics() {
        return context().getSharedPreferences("firebase_messaging_stub", 0).getStringSet("topics", Set.of());
    }
}
