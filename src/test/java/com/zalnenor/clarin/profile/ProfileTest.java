/*
 * Signs in from the main screen and opens the profile, checking its sections, header, styling and
 * the screens its rows start. It also covers the app-info dialog with its copy-on-tap values and
 * the claims form's checks and posting. The profile is built from the stored profile and the
 * status fetched from the stub server. A refused status fetch still leaves a profile built from
 * what is stored. The helpers read rows from the profile's RecyclerView by their header text, so
 * the tall screen must fit every row. WebAuthProvider.username picks the account that signs in,
 * and it is reset after each test.
 */
package com.zalnenor.clarin.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.auth0.android.provider.WebAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnenor.clarin.AppTest;
import com.zalnenor.clarin.R;
import com.zalnenor.clarin.activities.ConfigurarAlertasActivity;
import com.zalnenor.clarin.activities.GuardadosActivity;
import com.zalnenor.clarin.activities.MainActivity;
import com.zalnenor.clarin.activities.MiPerfilActivity;
import com.zalnenor.clarin.activities.TicketActivity;
import com.zalnenor.clarin.activities.WebViewActivity;
import com.zalnenor.clarin.helpers.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Profile, app info dialog and claims: opened from the toolbar's profile item once signed in. */
@Config(qualifiers = "h1200dp")
public class ProfileTest extends AppTest {

    /**
     * One test signs in as a subscriber; resetting here keeps later tests on the default reader.
     */
    @After
    public void defaultReader() {
        WebAuthProvider.username = "lector@example.com";
    }

    @Test
    public void profileListsTheAllowedSectionsAndItsItemsLeadOn() throws Exception {
        // A section the app does not know (an unknown placeholder) is never listed, whatever its status.
        JsonObject node = JsonParser.parseString(Files.readString(Path.of("stubs/data/production.json"))).getAsJsonObject();
        // An extra section whose URL is an unknown placeholder; it must not show up among the
        // headers.
        JsonObject unknown = new JsonObject();
        unknown.addProperty("id", "app_info");
        unknown.addProperty("url", "[Podcast]");
        unknown.addProperty("header", "Podcast");
        node.getAsJsonArray("profile_sections").add(unknown);
        server.setNode(node.toString());
        MiPerfilActivity profile = openProfile();

        assertEquals(List.of("Mis datos", "Configurar alertas", "Notas guardadas", "Reclamos",
                "Información de la app", "Cerrar sesión"), headers(profile));
        assertEquals("lector@example.com", text(profile, R.id.textoMail));
        // The initials come from the stored names; with an empty family name none are shown, as
        // tested below.
        assertEquals("LP", text(profile, R.id.textoIniciales));
        // Light theme: light icons on the main-coloured status bar, dark ones on the light navigation bar.
        WindowInsetsControllerCompat bars = WindowCompat.getInsetsController(profile.getWindow(), profile.getWindow().getDecorView());
        assertFalse(bars.isAppearanceLightStatusBars());
        assertTrue(bars.isAppearanceLightNavigationBars());
        assertEquals(profile.getString(R.string.aviso_no_suscrito), text(profile, R.id.textoTieneSuscripcion));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.botonSuscribirse).getVisibility());
        TextView logout = row(profile, "Cerrar sesión").findViewById(R.id.textoMenu);
        assertEquals(Color.parseColor("#D0021B"), logout.getCurrentTextColor());
        // Bold counts whether it comes from the typeface style or from the paint's fake bold.
        assertTrue((logout.getTypeface().getStyle() & Typeface.BOLD) != 0 || logout.getPaint().isFakeBoldText());
        // Text sizes are in sp: 16 sp is 16 × scaledDensity pixels, compared within 0.01.
        assertEquals(16 * profile.getResources().getDisplayMetrics().scaledDensity, logout.getTextSize(), 0.01);
        TextView info = row(profile, "Información de la app").findViewById(R.id.textoMenu);
        assertEquals(12 * profile.getResources().getDisplayMetrics().scaledDensity, info.getTextSize(), 0.01);

        assertEquals(ConfigurarAlertasActivity.class.getName(), tap(profile, "Configurar alertas").getComponent().getClassName());
        assertEquals(TicketActivity.class.getName(), tap(profile, "Reclamos").getComponent().getClassName());
        assertEquals(GuardadosActivity.class.getName(), tap(profile, "Notas guardadas").getComponent().getClassName());
        Intent web = tap(profile, "Mis datos");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The account page gets the stored access token as a query parameter, not the app
        // parameter.
        assertEquals("https://www.news.example/mi-cuenta?access_token=" + prefs().getAccessToken(),
                web.getStringExtra("navigation_url"));

        // Logging out clears the stored token and closes the profile.
        row(profile, "Cerrar sesión").performClick();
        waitUntil("the profile to close", profile::isFinishing);
        assertEquals("", prefs().getAccessToken());
    }

    @Test
    public void subscriberSeesAvatarSubscriptionTextAndSubscriberSections() {
        WebAuthProvider.username = "suscriptor@example.com";
        MiPerfilActivity profile = openProfile();

        assertTrue(headers(profile).contains("Mi suscripción"));
        assertEquals(View.GONE, profile.findViewById(R.id.textoIniciales).getVisibility());
        assertEquals(profile.getString(R.string.aviso_suscrito), text(profile, R.id.textoTieneSuscripcion));
        assertEquals(View.GONE, profile.findViewById(R.id.botonSuscribirse).getVisibility());
    }

    @Test
    public void failedStatusFetchStillShowsTheProfileByTheStoredStatus() {
        signIn(startMain().get());
        // After the reset the server refuses the status fetch.
        server.reset(); // the server forgets the session: the status fetch is refused
        MiPerfilActivity profile = Robolectric.buildActivity(MiPerfilActivity.class).setup().get();
        waitUntil("the user data", () -> !text(profile, R.id.textoMail).isEmpty());
        settle();

        // The sections still appear, built from the stored status.
        assertTrue(headers(profile).contains("Cerrar sesión"));
        assertEquals("lector@example.com", text(profile, R.id.textoMail));
    }

    @Test
    public void appInfoShowsVersionTokenAndIdAndCopiesThem() {
        MiPerfilActivity profile = openProfile();
        Dialog dialog = appInfo(profile);
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals("6.9(Production)", text(dialog, R.id.appVersion));
        assertEquals(token, text(dialog, R.id.fcmToken));
        assertEquals("auth0|lector01", text(dialog, R.id.authId));
        // Tapping the token or the id copies its text to the clipboard.
        dialog.findViewById(R.id.fcmToken).performClick();
        assertEquals(token, clipboard());
        dialog.findViewById(R.id.authId).performClick();
        assertEquals("auth0|lector01", clipboard());

        // A stored profile without an id and with an empty family name: no initials, and the dialog hides the
        // id and its label.
        JsonObject stored = new com.google.gson.Gson().fromJson(prefs().getStringValue("key_profile"), JsonObject.class);
        stored.remove("sub");
        stored.addProperty("family_name", "");
        prefs().applyValue("key_profile", stored.toString());
        MiPerfilActivity again = Robolectric.buildActivity(MiPerfilActivity.class).setup().get();
        waitUntil("the user data", () -> !text(again, R.id.textoMail).isEmpty());
        assertEquals("", text(again, R.id.textoIniciales));
        Dialog noId = appInfo(again);
        assertEquals(View.GONE, noId.findViewById(R.id.authId).getVisibility());
        assertEquals(View.GONE, noId.findViewById(R.id.labelAuth).getVisibility());
        assertEquals(token, text(noId, R.id.fcmToken));
    }

    @Test
    public void claimIsCheckedThenPostedOrRefused() {
        MiPerfilActivity profile = openProfile();
        TicketActivity ticket = Robolectric.buildActivity(TicketActivity.class, tap(profile, "Reclamos")).setup().get();
        Spinner subject = ticket.findViewById(R.id.spinnerTicketsActivity);
        EditText description = ticket.findViewById(R.id.editTextTicketsActivity);
        View send = ticket.findViewById(R.id.buttonTicketsActivity);
        assertEquals(0, subject.getSelectedItemPosition());
        // Position 0 is a disabled prompt, so the form starts with no subject chosen.
        assertFalse(((android.widget.BaseAdapter) subject.getAdapter()).isEnabled(0));

        description.setText("No llegan las alertas");
        // Without a subject the form shows the empty-subject message and posts nothing.
        send.performClick();
        assertEquals(ticket.getString(R.string.claims_spinner_empty), dialogMessage());
        subject.setSelection(4);
        // A description of only spaces counts as empty.
        description.setText("   ");
        send.performClick();
        assertEquals(ticket.getString(R.string.claims_description_empty), dialogMessage());
        assertEquals(0, server.state().getAsJsonArray("tickets").size());

        description.setText("No llegan las alertas");
        send.performClick();
        waitUntil("the success toast", () -> ticket.getString(R.string.claims_service_successful).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject posted = server.state().getAsJsonArray("tickets").get(0).getAsJsonObject();
        // Subject 4 is sent as the topic Notificaciones.
        assertEquals("Notificaciones", posted.get("topic").getAsString());
        assertEquals("No llegan las alertas", posted.get("description").getAsString());
        assertEquals("lector@example.com", posted.get("user").getAsString());
        assertEquals("lector@example.com", posted.get("email").getAsString());
        assertEquals("6.9", posted.get("appVersion").getAsString());
        assertEquals("Android", posted.get("os").getAsString());
        assertEquals(prefs().getStringValue("key_status"), posted.get("currentUserStatus").getAsString());
        assertFalse(posted.get("device").getAsString().isEmpty());
        // After a successful post the form is reset to an empty description and the prompt.
        assertEquals("", description.getText().toString());
        assertEquals(0, subject.getSelectedItemPosition());

        // With the reader's sessions ended the post fails, so the server still holds a single
        // ticket.
        server.endSessions("lector@example.com");
        subject.setSelection(2);
        description.setText("No puedo entrar");
        send.performClick();
        waitUntil("the error toast", () -> ticket.getString(R.string.claims_service_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.state().getAsJsonArray("tickets").size());
        // A failed post keeps what the reader typed and chose.
        assertEquals("No puedo entrar", description.getText().toString());
        assertEquals(2, subject.getSelectedItemPosition());
    }

    // ---- helpers ----

    private static SharedPreferencesHelper prefs() {
        // A new helper on each call, over the application context.
        return new SharedPreferencesHelper(context());
    }

    /** Signs in through the toolbar's profile item and waits for the stored profile. */
    private static void signIn(MainActivity main) {
        // Signed out, the profile item starts the sign-in.
        shadowOf(main).clickMenuItem(R.id.profile);
        waitUntil("the sign-in", () -> !prefs().getStringValue("key_profile").isEmpty());
        // Drains every started intent, so the next getNextStartedActivity sees only what later
        // clicks start.
        settle();
        while (shadowOf(main).getNextStartedActivity() != null) ;
    }

    /** From the launcher: signs in, then the profile item opens the profile, which loads. */
    private static MiPerfilActivity openProfile() {
        MainActivity main = startMain().get();
        signIn(main);
        // Signed in, the same item now starts the profile screen.
        shadowOf(main).clickMenuItem(R.id.profile);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MiPerfilActivity.class.getName(), intent.getComponent().getClassName());
        MiPerfilActivity profile = Robolectric.buildActivity(MiPerfilActivity.class, intent).setup().get();
        waitUntil("the user data", () -> !text(profile, R.id.textoMail).isEmpty());
        settle();
        return profile;
    }

    private static List<String> headers(Activity profile) {
        RecyclerView list = profile.findViewById(R.id.recyclerMenues);
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            headers.add(((TextView) list.getChildAt(i).findViewById(R.id.textoMenu)).getText().toString());
        // Every adapter item must have a laid-out row; otherwise the count check fails.
        assertEquals(list.getAdapter().getItemCount(), headers.size());
        return headers;
    }

    private static View row(Activity profile, String header) {
        RecyclerView list = profile.findViewById(R.id.recyclerMenues);
        // Rows are found by their position among the laid-out children, in header order.
        return list.getChildAt(headers(profile).indexOf(header));
    }

    private static Intent tap(Activity profile, String header) {
        row(profile, header).performClick();
        return shadowOf(profile).getNextStartedActivity();
    }

    private static Dialog appInfo(Activity profile) {
        row(profile, "Información de la app").performClick();
        settle();
        // The dialog the app-info row opened is Robolectric's most recent one.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String clipboard() {
        // Reads the text of the first item in the primary clip.
        return context().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String dialogMessage() {
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Closes the dialog so it is not left showing over the next click.
        dialog.dismiss();
        return message;
    }
}
