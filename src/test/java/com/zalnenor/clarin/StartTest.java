package com.zalnenor.clarin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalnenor.clarin.activities.MainActivity;

import org.junit.Test;

/** J1: the launcher loads the "Production" node and shows the tabs it names. */
public class StartTest extends AppTest {

    @Test
    public void startLoadsTheConfigurationAndShowsItsTabs() {
        MainActivity activity = startMain().get();

        Menu tabs = ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getMenu();
        assertEquals(5, tabs.size());
        for (int i = 0; i < 5; i++) assertTrue(tabs.getItem(i).getTitle().length() > 0);
        assertEquals(activity.getFirebaseConfig().tab_bar.getItem1().title, tabs.getItem(0).getTitle().toString());
    }
}
