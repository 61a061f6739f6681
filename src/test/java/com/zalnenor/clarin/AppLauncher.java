package com.zalnenor.clarin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalnenor.clarin.activities.BaseActivity;
import com.zalnenor.clarin.model.menu.Item;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start (README): does the host's part only. The stand-in server runs, the manifest's launcher activity
 * is launched as a first start, the device announces its network, and once the configuration has loaded and the
 * screen has settled it prints what the screen shows and saves target/screenshot.png. Not part of the test suite.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AppLauncher extends AppTest {

    @Test
    public void launch() throws Exception {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The window is shown once the configuration has loaded: a kept splash cancels every frame until then.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch)
                .create().start().postCreate(null).resume();
        Activity activity = controller.get();
        networkAvailable();
        waitUntil("the configuration", () -> ((BaseActivity) activity).getFirebaseConfig() != null);
        settle();
        controller.visible();
        // Drawing runs animations frame after frame here, so the looper runs a bounded number of tasks at a time.
        for (int i = 0; i < 100; i++) {
            for (int task = 0; task < 50 && !shadowOf(Looper.getMainLooper()).isIdle(); task++)
                shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(20);
        }

        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Toolbar title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        Menu tabs = ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getMenu();
        for (int i = 0; i < tabs.size(); i++) System.out.println("Tab " + (i + 1) + ": " + tabs.getItem(i).getTitle());
        ExpandableListAdapter menu = ((ExpandableListView) activity.findViewById(R.id.expandableList)).getExpandableListAdapter();
        for (int i = 0; menu != null && i < menu.getGroupCount(); i++)
            System.out.println("Side menu: " + ((Item) menu.getGroup(i)).name);
        Intent onTop = shadowOf(activity).peekNextStartedActivity();
        if (onTop != null) System.out.println("Started on top: " + onTop.getComponent().getShortClassName());

        View root = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
