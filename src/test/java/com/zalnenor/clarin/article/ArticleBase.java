package com.zalnenor.clarin.article;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.auth0.android.provider.WebAuthProvider;
import com.zalnenor.clarin.AppTest;
import com.zalnenor.clarin.activities.MainActivity;
import com.zalnenor.clarin.activities.WebViewActivity;
import com.zalnenor.clarin.model.MainViewModel;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the article screen's tests share: opening articles as the app does, and reading the screen. */
abstract class ArticleBase extends AppTest {
    static final String ARTICLE = "https://www.news.example/politica/una-nota_0_abc.html";

    @After
    public void typedCredentialsBack() {
        WebAuthProvider.username = "lector@example.com";
        WebAuthProvider.password = "clave123";
    }

    static SharedPreferences prefs() {
        return context().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    static String status() {
        return prefs().getString("key_status", "");
    }

    static Intent article(String url) {
        return new Intent(context(), WebViewActivity.class).putExtra("navigation_url", url);
    }

    /** Opens the article screen and waits for the wall answer (it follows the metadata). */
    static ActivityController<WebViewActivity> open(Intent intent) {
        prefs().edit().remove("key_status").commit();
        ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        networkAvailable();
        waitUntil("the wall answer", () -> !status().isEmpty());
        settle();
        return c;
    }

    /** Opens an article and leaves it (the screen stops and goes away). */
    static void read(String url) {
        open(article(url)).pause().stop().destroy();
    }

    /** Signs in from the main screen, then starts the app again so that it reports the session with its device. */
    void signIn(String user) {
        WebAuthProvider.username = user;
        ActivityController<MainActivity> main = startMain();
        new ViewModelProvider(main.get()).get(MainViewModel.class).loginInAuth0(main.get());
        waitUntil("the login", () -> !prefs().getString("key_token", "").isEmpty());
        main.pause().stop().destroy();
        ActivityController<MainActivity> again = startMainAsIs();
        String device = prefs().getString("key_device_id", "");
        waitUntil("the device's session", () -> server.state().getAsJsonObject("devices").get(device).getAsString().equals(user));
        again.pause().stop();
    }

    static void clickNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        settle();
    }

    /** True when a TextView under the view (a window's decor view: a snackbar's too) shows exactly this text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** The next screen the activity started, past the notification permission request of the start. */
    static Intent nextStarted(Activity activity) {
        Intent i = shadowOf(activity).getNextStartedActivity();
        while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction()))
            i = shadowOf(activity).getNextStartedActivity();
        return i;
    }
}
