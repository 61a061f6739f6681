/*
 * Drives the app's first-start onboarding through MainActivity and OnboardingActivity. Each test
 * starts the main screen, waits for the onboarding intent it launches, then builds that screen
 * from the intent and works its pager, finish button and exit button. OnboardingHelper.shouldShow,
 * read from the shared preferences, decides whether a later start shows the onboarding again.
 */
package com.zalnenor.clarin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.zalnenor.clarin.activities.MainActivity;
import com.zalnenor.clarin.activities.OnboardingActivity;
import com.zalnenor.clarin.helpers.OnboardingHelper;
import com.zalnenor.clarin.helpers.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The onboarding a start shows when one is due, and not again. */
public class OnboardingTest extends AppTest {

    @Test
    public void firstStartShowsTheInstallationSlidesOnce() {
        MainActivity main = startMainAsIs().get();
        Intent intent = awaitOnboarding();
        // The splash is let go as soon as the onboarding is launched, so it does not stay over the
        // onboarding screen.
        assertFalse("splash released", StartTest.splashHeld(main));
        assertEquals("ONBOARDING_INSTALLATION", intent.getStringExtra("onboarding"));

        // Built from the captured intent so that the "onboarding" extra picks which set of slides
        // the adapter gets.
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, intent).setup().get();
        ViewPager pager = onboarding.findViewById(R.id.onboarding);
        View finish = onboarding.findViewById(R.id.finish);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) onboarding.findViewById(R.id.indicator)).getChildCount());
        View first = slide(pager, "Bienvenido");
        assertEquals("Las noticias de todo el país, en tu mano.", ((TextView) first.findViewById(R.id.text)).getText().toString());
        // The slide image arrives after setup, so it is polled for instead of asserted at once.
        waitUntil("the slide's image", () -> ((ImageView) first.findViewById(R.id.slide)).getDrawable() != null);
        // The finish button stays hidden on the first of the three slides.
        assertEquals(View.GONE, finish.getVisibility());

        // Jumps to the last slide without smooth scrolling; settle lets the pager lay out that
        // page before slide() looks among its children.
        pager.setCurrentItem(2, false);
        settle();
        assertNotNull(slide(pager, "Guardá notas"));
        assertEquals(View.VISIBLE, finish.getVisibility());
        finish.performClick();
        assertTrue(onboarding.isFinishing());

        // A second start on the same preferences launches no onboarding and does not hold the
        // splash.
        MainActivity again = startMainAsIs().get();
        assertNull(StartTest.nextStarted(OnboardingActivity.class));
        assertFalse(StartTest.splashHeld(again));
    }

    @Test
    public void aNewOnboardingVersionShowsTheUpdateSlides() {
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(context());
        // Installation onboarding counts as done, but a different update value is stored, which
        // shouldShow treats as still due.
        prefs.applyValue("ONBOARDING_INSTALLATION", true);
        prefs.applyValue("ONBOARDING_UPDATE", "ONBOARDING_6.8");
        assertTrue(OnboardingHelper.Companion.shouldShow(context()));

        startMainAsIs();
        Intent intent = awaitOnboarding();
        assertEquals("ONBOARDING_UPDATE", intent.getStringExtra("onboarding"));

        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, intent).setup().get();
        ViewPager pager = onboarding.findViewById(R.id.onboarding);
        // The update set has a single slide, so the finish button is visible on it straight away.
        assertEquals(1, pager.getAdapter().getCount());
        assertNotNull(slide(pager, "Novedades"));
        assertEquals(View.VISIBLE, onboarding.findViewById(R.id.finish).getVisibility());
        onboarding.findViewById(R.id.exit).performClick();
        assertTrue(onboarding.isFinishing());
        // Leaving with the exit button also clears the due state.
        assertFalse(OnboardingHelper.Companion.shouldShow(context()));
    }

    @Test
    public void aFailedOnboardingRequestReleasesTheSplashAndIsAskedAgainLater() {
        JsonObject node = StartTest.node();
        // The onboarding endpoint is pointed at a path on the local port so that the request
        // fails.
        node.getAsJsonObject("endpoint").addProperty("get_onboarding", "http://127.0.0.1:18089/missing");
        server.setNode(node.toString());
        MainActivity main = startMainAsIs().get();
        waitUntil("the splash released", () -> !StartTest.splashHeld(main));
        settle();
        assertNull(StartTest.nextStarted(OnboardingActivity.class));
        // After the failure nothing is marked as seen, so a later start still asks.
        assertTrue(OnboardingHelper.Companion.shouldShow(context()));
    }

    private static Intent awaitOnboarding() {
        // A one-element array lets the lambda keep the intent; nextStarted consumes intents, so
        // the match must be held the moment it is found.
        Intent[] intent = new Intent[1];
        waitUntil("the onboarding", () -> (intent[0] = StartTest.nextStarted(OnboardingActivity.class)) != null);
        return intent[0];
    }

    /** The slide the pager holds with that title, or null. */
    private static View slide(ViewPager pager, String title) {
        // Only pages the ViewPager has already created are its children, which is why a far slide
        // is made current before it is looked up.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (title.equals(((TextView) page.findViewById(R.id.title)).getText().toString())) return page;
        }
        return null;
    }
}
