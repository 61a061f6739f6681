package com.zalnenor.clarin.helpers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Draws the screen edge to edge: the content goes under the system bars, and the bars' insets
 * are given back as padding to the app bar (status bar) and the bottom navigation (navigation
 * bar), and as the height of the drawer header's status-bar spacer.
 */
public class EdgeToEdgeHelper {

    /**
     * The drawer of a screen that has one, and the header view sized to the status bar.
     */
    public static class DrawerConfig {
        public final DrawerLayout drawerLayout;
        public final View statusBarSpacer;

        public DrawerConfig(DrawerLayout drawerLayout, View statusBarSpacer) {
            this.drawerLayout = drawerLayout;
            this.statusBarSpacer = statusBarSpacer;
        }
    }

    /**
     * lightStatusBars false gives light status-bar icons (for a dark status bar colour).
     */
    public static void setup(@NonNull Activity activity, @NonNull View root, @ColorRes int statusBarColor,
                             boolean lightStatusBars, @Nullable AppBarLayout appBar,
                             @Nullable View bottomNavigation, @Nullable DrawerConfig drawer) {
        Window window = activity.getWindow();
        int color = ContextCompat.getColor(activity, statusBarColor);
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(color);
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(lightStatusBars);
        if (drawer != null && drawer.drawerLayout != null) {
            drawer.drawerLayout.setStatusBarBackgroundColor(color);
        }

        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

            if (appBar != null) {
                appBar.setPadding(appBar.getPaddingLeft(), statusBars.top, appBar.getPaddingRight(), appBar.getPaddingBottom());
            }
            if (bottomNavigation != null) {
                bottomNavigation.setPadding(bottomNavigation.getPaddingLeft(), bottomNavigation.getPaddingTop(),
                        bottomNavigation.getPaddingRight(), navigationBars.bottom);
            }
            if (drawer != null && drawer.statusBarSpacer != null) {
                ViewGroup.LayoutParams params = drawer.statusBarSpacer.getLayoutParams();
                if (params != null) {
                    params.height = statusBars.top;
                    drawer.statusBarSpacer.setLayoutParams(params);
                }
            }
            return insets;
        });
    }
}
