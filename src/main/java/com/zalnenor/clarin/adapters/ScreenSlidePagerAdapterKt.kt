/*
 * Supplies the fragments for a five-page pager, choosing for each position between an alerts
 * fragment and a web view fragment based on the URL at that index.
 */
package com.zalnenor.clarin.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zalnenor.clarin.fragments.AlertasFragment
import com.zalnenor.clarin.fragments.WebViewFragment
import com.zalnenor.clarin.helpers.URLHelper

class ScreenSlidePagerAdapterKt(fm: FragmentManager, navigationUrls: MutableList<String>) : FragmentPagerAdapter(fm) {

    /**
     * getCount always reports this value, so navigationUrls needs at least five entries or getItem
     * fails on a missing index.
     */
    private val NUM_PAGES = 5
    private var mNavigationUrls: MutableList<String> = navigationUrls

    override fun getCount(): Int = NUM_PAGES

    /**
     * A URL that URLHelper.isAlertas accepts gets an AlertasFragment with no arguments; every
     * other URL is passed to WebViewFragment under "navigation_url".
     */
    override fun getItem(position: Int): Fragment = if (URLHelper.isAlertas(mNavigationUrls[position])) {
        AlertasFragment()
    } else {
        val fragment = WebViewFragment()
        fragment.arguments = Bundle().apply {
            putString("navigation_url", mNavigationUrls[position])
        }
        fragment
    }

}
