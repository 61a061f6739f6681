/*
 * Shows a swipeable onboarding walkthrough whose pages are chosen by the "onboarding" intent
 * extra. onCreate picks the page list and, if one was found, attaches it to the ViewPager and its
 * indicator. It wires two close buttons and shows the finish button only while the last page is
 * the current scroll position. Every launch then disables all onboardings through
 * OnboardingHelper, whatever the type, before the content view is set.
 */
package com.zalnenor.clarin.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager

import com.zalnenor.clarin.adapters.OnboardingAdapter
import com.zalnenor.clarin.databinding.ActivityOnboardingBinding
import com.zalnenor.clarin.helpers.OnboardingHelper
import com.zalnenor.clarin.model.Onboarding
import com.zalnenor.clarin.utils.Utils

class OnboardingActivity : AppCompatActivity() {
    lateinit var _binding: ActivityOnboardingBinding
    lateinit var viewPagerAdapter: OnboardingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor()

        _binding = ActivityOnboardingBinding.inflate(layoutInflater)

        //Seteo onboarding segun el tipo
        val onboarding: List<Onboarding>?
        val type = this.intent.extras?.getString("onboarding")

        // A missing or unrecognized type gives null. In that case no adapter or indicator is
        // attached, and the finish button is never shown, which leaves only the exit button.
        when (type) {
            "ONBOARDING_INSTALLATION" -> {
                onboarding = OnboardingHelper.getOnboardingInstall(this)
            }
            "ONBOARDING_UPDATE" -> {
                onboarding = OnboardingHelper.getOnboardingUpdate(this)
            }
            else -> {
                onboarding = null
            }
        }

        if (onboarding != null) {
            viewPagerAdapter = OnboardingAdapter(this, onboarding.toMutableList())
            _binding.onboarding.adapter = viewPagerAdapter

            _binding.indicator.setViewPager(_binding.onboarding)
        }

        //Cerrar onboarding
        _binding.exit.setOnClickListener { finish() }
        _binding.finish.setOnClickListener { finish() }

        _binding.onboarding.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
            }

            // position is the page at the left edge during a scroll. With 3 pages, finish shows
            // while position is 2 and hides again once a swipe back toward page 1 begins, because
            // position drops to 1.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (onboarding != null && position == onboarding.size - 1) {
                    _binding.finish.visibility = View.VISIBLE
                } else {
                    _binding.finish.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        //Deshabilitar onboardings para que no vuelvan a salir
        OnboardingHelper.disableOnboardingAll(this)

        setContentView(_binding.root)
    }

    /**
     * On a light theme, this requests dark status and navigation bar icons. API 30 and above use
     * the insets controller, while API 26 to 29 set the legacy systemUiVisibility flags, which
     * replaces any flags already set. Older versions and dark themes keep the default appearance.
     */
    fun setStatusBarColor() {
        if (!Utils.isDarkTheme(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowInsetsController =
                    ViewCompat.getWindowInsetsController(window.decorView)
                if (windowInsetsController != null) {
                    windowInsetsController.isAppearanceLightStatusBars = true
                    windowInsetsController.isAppearanceLightNavigationBars = true
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }
}
