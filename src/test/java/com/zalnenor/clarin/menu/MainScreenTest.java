/*
 * Starts the main screen and drives its side menu, bottom tabs and edition picker, checking what
 * each shows, loads or starts. The menu's groups come from the edition's sections; their rows are
 * read and clicked through the ExpandableListView, and unknown placeholders are left out. Bottom
 * tabs map to pager positions 0 to 4. The toolbar title comes from the page's metadata, and tab
 * pages load their URL with the app parameter. Failing section endpoints show an error panel whose
 * retry loads the defaults. Choosing a current and a favourite edition changes the loaded URLs and
 * menu at once, and the favourite becomes the current edition at the next start. The helpers share
 * the main field, which restarting tests reassign.
 */
package com.zalnenor.clarin.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnenor.clarin.AppTest;
import com.zalnenor.clarin.R;
import com.zalnenor.clarin.activities.GuardadosActivity;
import com.zalnenor.clarin.activities.MainActivity;
import com.zalnenor.clarin.activities.MiPerfilActivity;
import com.zalnenor.clarin.activities.SelectCountryActivity;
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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Side menu, bottom tabs and edition, from the main screen. A tall screen shows the whole menu. */
@Config(qualifiers = "h1000dp")
public class MainScreenTest extends AppTest {
    /**
     * The screen under test; every helper reads it, so tests that restart must reassign it.
     */
    private MainActivity main;

    /** The toolbar's menu opens the drawer with the edition's sections; entries open pages; icons go out. */
    @Test
    public void sideMenuOpensWithTheEditionsSectionsAndOpensTheirPages() {
        main = startMain().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.onOptionsItemSelected(main.mAppBar.getMenu().findItem(R.id.menu));
        // Lets the drawer's open animation finish before isDrawerOpen is asked.
        frames();
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        // get_sections of the edition, without the unknown placeholder [Podcasts].
        assertEquals(List.of("Inicio", "Últimas noticias", "Política", "Deportes", "Exclusivo", "Alertas",
                "Notas guardadas", "Preferencias", "Iniciar sesión"), groupTitles());

        // Group 2 (Política) has children, so clicking it expands it rather than opening a page.
        clickRow(list().getFlatListPosition(ExpandableListView.getPackedPositionForGroup(2)));
        frames();
        assertTrue(list().isGroupExpanded(2));
        // The flat position of child 0 counts the rows opened by the expansion; this child's URL
        // is the congress page.
        clickRow(list().getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 0)));
        Intent article = next();
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://www.news.example/politica/congreso", article.getStringExtra("navigation_url"));
        frames();
        // Opening a page from the menu also closes the drawer.
        assertFalse(drawer.isDrawerOpen(Gravity.END));

        List<String> links = new ArrayList<>();
        for (int icon : new int[]{R.id.menuIcon1, R.id.menuIcon2, R.id.menuIcon3, R.id.menuIcon4, R.id.menuIcon5,
                R.id.menuIcon6, R.id.menuIcon7}) {
            main.findViewById(icon).performClick();
            Intent out = next();
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            links.add(out.getData().getHost().replaceFirst("^(www|open)\\.", ""));
        }
        assertEquals(List.of("facebook.com", "twitter.com", "instagram.com", "youtube.com", "tiktok.com", "twitch.tv",
                "spotify.com"), links);

        main.onOptionsItemSelected(main.mAppBar.getMenu().findItem(R.id.menu));
        frames();
        main.findViewById(R.id.closeDrawer).performClick();
        frames();
        assertFalse(drawer.isDrawerOpen(Gravity.END));
    }

    /** Placeholders route inside the app; the login entry signs in and, back on screen, out. */
    @Test
    public void menuPlaceholdersRouteInsideTheApp() {
        // The controller is kept so the screen can be paused and resumed after the profile and the
        // logout.
        ActivityController<MainActivity> controller = startMain();
        main = controller.get();
        ((TextView) row(3).findViewById(R.id.menuItemTitle)).performClick(); // [Tab2]: its title routes
        settle();
        assertPage(1, R.id.tab2);
        clickGroup(5); // [Alertas]
        // Alertas is a native page at position 3, and the toolbar takes its title.
        assertPage(3, R.id.tab4);
        assertEquals("Alertas", main.mAppBar.getTitle().toString());
        clickGroup(0); // [Home]
        // Home is the middle page, position 2, behind the third tab.
        assertPage(2, R.id.tab3);
        clickGroup(6); // [Guardadas]
        assertEquals(GuardadosActivity.class.getName(), next().getComponent().getClassName());

        // Signed out, the Preferencias entry starts a login instead of the profile; the same entry
        // then opens the profile.
        clickGroup(7); // [Preferencias], anonymous: login
        waitUntil("the login", this::loggedIn);
        clickGroup(7);
        assertEquals(MiPerfilActivity.class.getName(), next().getComponent().getClassName());

        controller.pause().resume(); // back from the profile
        // The last entry's label follows the login state once the screen is resumed.
        assertEquals("Cerrar sesión", groupTitles().get(8));
        clickGroup(8);
        waitUntil("the logout", () -> !loggedIn());
        controller.pause().resume();
        assertEquals("Iniciar sesión", groupTitles().get(8));
        clickGroup(8);
        waitUntil("the login", this::loggedIn);
    }

    /** get_sections fails, then get_sections_default too: the error panel, whose retry loads the menu. */
    @Test
    public void failedSectionsShowTheErrorPanelWhoseRetryLoadsTheDefaultSections() throws Exception {
        // Takes the stub configuration, breaks both section endpoints and serves it.
        JsonObject node = JsonParser.parseString(Files.readString(Paths.get("stubs/data/production.json"))).getAsJsonObject();
        JsonObject endpoint = node.getAsJsonObject("endpoint");
        String defaults = endpoint.get("get_sections_default").getAsString();
        // The broken URL keeps the {appVersion} template so the app's substitution still runs, but
        // the path does not exist.
        endpoint.addProperty("get_sections", defaults.replace("default", "gone{appVersion}"));
        endpoint.addProperty("get_sections_default", defaults.replace("default", "gone"));
        server.setNode(node.toString());
        main = startMain().get();
        View panel = main.findViewById(R.id.layoutErrorSections);
        waitUntil("the error panel", () -> panel.getVisibility() == View.VISIBLE);

        // Only the configuration the app already holds is repaired, so the retry, not a new
        // configuration fetch, loads the defaults.
        ConfigurationManager.getInstance().config.endpoint.get_sections_default = defaults; // the default answers again
        main.findViewById(R.id.reintentarSections).performClick();
        waitUntil("the default sections", () -> list().getExpandableListAdapter() != null);
        settle();
        assertEquals(View.GONE, panel.getVisibility());
        // The default sections give just these three groups.
        assertEquals(List.of("Inicio", "Últimas noticias", "Iniciar sesión"), groupTitles());
    }

    /** Each tab moves the pager to its page and sets the toolbar from get_metadata; the login tab. */
    @Test
    public void tabsShowTheirPagesAndTheirToolbars() {
        main = startMain().get();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        String[] urls = {"https://www.news.example/ultimas-noticias", "https://www.news.example/deportes",
                "https://www.news.example"};
        String[] titles = {"Ultimas noticias", "Deportes", "Noticias"};
        int[] ids = {R.id.tab1, R.id.tab2, R.id.tab3};
        // Tab i moves the pager to position i; for example tab2 shows page 1, whose toolbar reads
        // Deportes and whose WebView loaded the sports URL with ?app=android.
        for (int i = 0; i < 3; i++) {
            tabs.setSelectedItemId(ids[i]);
            String title = titles[i];
            // The title comes asynchronously from get_metadata, so the test waits for it before
            // checking the page.
            waitUntil("the toolbar of tab " + (i + 1), () -> title.equals(String.valueOf(main.mAppBar.getTitle())));
            assertPage(i, ids[i]);
            assertEquals(urls[i] + "?app=android", loaded(i));
        }
        // Tab 4 is the native alerts page, not a WebView.
        tabs.setSelectedItemId(R.id.tab4);
        settle();
        assertPage(3, R.id.tab4);
        assertTrue(page(3) instanceof AlertasFragment);
        assertEquals("Alertas", main.mAppBar.getTitle().toString());

        // Signed out, the profile tab starts a login and leaves the selection on home.
        tabs.setSelectedItemId(R.id.tab5); // anonymous: login, and the selection goes back home
        waitUntil("the login", this::loggedIn);
        settle();
        assertPage(2, R.id.tab3);
        // Signed in, the same tab starts the profile screen and the pager stays on home.
        tabs.setSelectedItemId(R.id.tab5);
        settle();
        assertEquals(MiPerfilActivity.class.getName(), next().getComponent().getClassName());
        assertPage(2, R.id.tab3);
    }

    /** The flag opens the editions; the current one sets tabs, sections and flag; the favourite comes back. */
    @Test
    public void chosenEditionChangesTabsSectionsAndFlagAndTheFavouriteReturnsAtTheNextStart() {
        main = startMain().get();
        main.onOptionsItemSelected(main.mAppBar.getMenu().findItem(R.id.country));
        // The country item's intent is replayed into a real SelectCountryActivity; top radios set
        // the current edition and bottom ones the favourite, both starting on Argentina.
        SelectCountryActivity select = Robolectric.buildActivity(SelectCountryActivity.class, next()).setup().get();
        assertTrue(((RadioButton) select.findViewById(R.id.radioArgentinaTop)).isChecked()
                && ((RadioButton) select.findViewById(R.id.radioArgentinaBottom)).isChecked());
        select.findViewById(R.id.radioEcuadorBottom).performClick(); // favourite
        select.findViewById(R.id.radioUSAMexTop).performClick();     // current: back to the main screen
        assertTrue(select.isFinishing());

        // The main screen restarts from the intent the picker started, so it runs under the new
        // current edition.
        main = startWith(shadowOf(select).getNextStartedActivity());
        assertEquals(List.of("Inicio", "Estados Unidos", "México", "Alertas", "Iniciar sesión"), groupTitles());
        assertEquals(R.drawable.ic_argentina_flag, flag());
        // The home page loads the edition's URL with the app parameter.
        assertEquals("https://www.news.example/usa?app=android", loaded(2));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab1);
        settle();
        // The tab URLs carry the edition's path too, as ultimas-noticias under usa shows.
        assertEquals("https://www.news.example/usa/ultimas-noticias?app=android", loaded(0));

        // A plain start stands for the next launch; the stored current country has become the
        // favourite.
        main = startWith(new Intent(context(), MainActivity.class)); // the next start
        assertEquals("Ecuador", new SharedPreferencesHelper(context()).getCurrentCountry());
        assertEquals(List.of("Inicio", "Ecuador", "Alertas", "Iniciar sesión"), groupTitles());
        assertEquals(R.drawable.ic_ecuador_flag, flag());
    }

    /**
     * Waits until the menu's adapter exists, meaning the sections have loaded, then settles so the
     * rows are laid out.
     */
    private MainActivity startWith(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        networkAvailable();
        waitUntil("the sections", () -> ((ExpandableListView) activity.findViewById(R.id.expandableList)).getExpandableListAdapter() != null);
        settle();
        return activity;
    }

    /**
     * Compares icons by the drawable resource they were created from, which Robolectric's shadow
     * records.
     */
    private int flag() {
        return shadowOf(main.mAppBar.getMenu().findItem(R.id.country).getIcon()).getCreatedFromResId();
    }

    /**
     * Signed in means a non-empty stored access token.
     */
    private boolean loggedIn() {
        return !new SharedPreferencesHelper(context()).getAccessToken().isEmpty();
    }

    /**
     * Robolectric hands out started intents one by one; each call consumes one and returns null
     * when none is left.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    private Fragment page(int position) {
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>; only pages
        // the adapter has created are found.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mainPager + ":" + position);
    }

    private String loaded(int position) {
        // The last URL given to loadUrl on that page's WebView, as the shadow records it.
        return shadowOf((WebView) page(position).getView().findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private void assertPage(int position, int tabId) {
        assertEquals(position, ((ViewPager) main.findViewById(R.id.mainPager)).getCurrentItem());
        assertEquals(tabId, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    private ExpandableListView list() {
        return main.findViewById(R.id.expandableList);
    }

    /**
     * Reads titles from laid-out rows, so a group scrolled out of view would have no row; settle
     * first lets the adapter's latest data reach the views.
     */
    private List<String> groupTitles() {
        settle();
        List<String> titles = new ArrayList<>();
        for (int g = 0; g < list().getExpandableListAdapter().getGroupCount(); g++)
            titles.add(((TextView) row(g).findViewById(R.id.menuItemTitle)).getText().toString());
        return titles;
    }

    /**
     * getChildAt indexes visible rows only, so the flat position is made relative to the first
     * visible one: flat 5 with first visible 2 is child 3.
     */
    private View row(int group) {
        int flat = list().getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        return list().getChildAt(flat - list().getFirstVisiblePosition());
    }

    private void clickGroup(int group) {
        clickRow(list().getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)));
        settle();
    }

    private void clickRow(int flat) {
        // Passes the row view, position and id, as a real touch on the list would.
        list().performItemClick(list().getChildAt(flat - list().getFirstVisiblePosition()), flat, list().getItemIdAtPosition(flat));
    }

    /** Lets the drawer's animation run: frames pass and the screen is drawn. */
    private void frames() {
        // Bitmap.createBitmap throws on a zero width or height, so the decor view must already be
        // laid out.
        View root = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 steps of 20 ms give 800 ms of looper time, drawing once a step so animations that
        // advance on draw progress too.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.draw(canvas);
        }
    }
}
