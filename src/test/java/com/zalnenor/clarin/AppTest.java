package com.zalnenor.clarin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.zalnenor.clarin.activities.MainActivity;
import com.zalnenor.clarin.helpers.OnboardingHelper;
import com.zalnenor.clarin.utils.ConfigurationManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the app's tests: the stand-in server runs on 127.0.0.1, every test starts from its data files and an
 * unloaded configuration, and the test plays the device's part (network announcements, idling the main looper).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        // The device's part: on Android the VM reports itself as Dalvik, which is how Retrofit knows to deliver
        // its callbacks on the main thread. The JVM under Robolectric reports its own name.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected StubServer server;

    @Before
    public void resetBackend() throws ReflectiveOperationException {
        server = StubServer.start();
        server.reset();
        ConfigurationManager.getInstance().config = null;
        // As in a new process: Material's snackbar queue would keep an earlier test's snackbar as the current one,
        // and a snackbar queued behind it is held weakly, so a garbage collection could drop it unseen.
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds; replies arrive from other threads. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets replies already on their way arrive and settle. */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's part: the network callbacks the app requested hear that a network is available. */
    protected static void networkAvailable() {
        ConnectivityManager cm = context().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks())
            callback.onAvailable(cm.getActiveNetwork());
    }

    /** Starts the launcher activity with onboarding already seen, and waits until its configuration is loaded. */
    protected static ActivityController<MainActivity> startMain() {
        OnboardingHelper.Companion.disableOnboardingAll(context());
        return startMainAsIs();
    }

    protected static ActivityController<MainActivity> startMainAsIs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        networkAvailable();
        waitUntil("the configuration", () -> ConfigurationManager.getInstance().config != null);
        settle();
        return controller;
    }
}
