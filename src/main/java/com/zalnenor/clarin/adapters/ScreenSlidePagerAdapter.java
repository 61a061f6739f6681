/*
 * Supplies the five pages of a ViewPager2. Page 1 is an AlertasFragment, and every other page is a
 * WebViewFragment given the URL at the same index of navigationUrls under the key
 * "navigation_url".
 */
package com.zalnenor.clarin.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalnenor.clarin.fragments.AlertasFragment;
import com.zalnenor.clarin.fragments.WebViewFragment;

import java.util.List;

public class ScreenSlidePagerAdapter extends FragmentStateAdapter {
    private static final int NUM_PAGES = 5;
    private final List<String> mNavigationUrls;

    public ScreenSlidePagerAdapter(FragmentActivity fa,  List<String> navigationUrls) {
        super(fa);
        this.mNavigationUrls = navigationUrls;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        // Index 1 still takes up a slot, so the URL list is read at indexes 0, 2, 3 and 4 and
        // needs at least five entries.
        if (position != 1) {
            fragment = new WebViewFragment();
            Bundle args = new Bundle();
            args.putString("navigation_url", mNavigationUrls.get(position));
            fragment.setArguments(args);
        } else {
            fragment = new AlertasFragment();
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return NUM_PAGES;
    }
}
