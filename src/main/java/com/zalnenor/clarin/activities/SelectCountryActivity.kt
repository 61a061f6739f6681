/*
 * Lets the user pick a current country and a favourite country from two radio groups, and persists
 * both as strings through SharedPreferencesHelper. onCreate builds the binding, helper and view
 * model, then initViews restores the saved choices and attaches the listeners. A change in either
 * group writes both selections back. A change in the top group also relaunches MainActivity and
 * closes this screen. Back presses and the toolbar's navigation icon just finish the activity.
 */
package com.zalnenor.clarin.activities

import android.content.Intent
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.zalnenor.clarin.R
import com.zalnenor.clarin.databinding.ActivitySelectCountryBinding
import com.zalnenor.clarin.databinding.ToolbarSectionBinding
import com.zalnenor.clarin.helpers.EdgeToEdgeHelper
import com.zalnenor.clarin.helpers.SharedPreferencesHelper
import com.zalnenor.clarin.model.MainViewModel
import com.auth0.android.result.UserProfile

class SelectCountryActivity: AppCompatActivity() {

    private lateinit var _binding: ActivitySelectCountryBinding
    private lateinit var _loadingLayout: ConstraintLayout

    private lateinit var _radioGroupTop: RadioGroup
    private lateinit var _radioTopArgentina: RadioButton
    private lateinit var _radioTopUsaMex: RadioButton
    private lateinit var _radioTopEcuador: RadioButton
    private lateinit var _radioGroupBottom: RadioGroup
    private lateinit var _radioBottomArgentina: RadioButton
    private lateinit var _radioBottomUsaMex: RadioButton
    private lateinit var _radioBottomEcuador: RadioButton

    private lateinit var mMainViewModel: MainViewModel
    private lateinit var mSharedPreferencesHelper: SharedPreferencesHelper
    private var mUserProfile: UserProfile? = null

    private lateinit var _toolbar: Toolbar

    private var mAnimDuration: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_country)
        setupOnBackPressed()

        _binding = ActivitySelectCountryBinding.inflate(layoutInflater)
        setContentView(_binding.root)

        // The platform's medium animation duration in milliseconds, used by showLoading.
        mAnimDuration = resources.getInteger(android.R.integer.config_mediumAnimTime)

        mSharedPreferencesHelper = SharedPreferencesHelper(this)
        // The view model is scoped to this activity through ViewModelProvider.
        mMainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        mUserProfile = mMainViewModel.getUserData(this)

        initViews()
        initAppbar()

        EdgeToEdgeHelper.setup(this, _binding.root, R.color.main, false, _binding.appBarLayout, null, null)

        showLoading()
    }

    private fun initViews() {
        _loadingLayout = _binding.loadingLayout

        _radioGroupTop = findViewById(R.id.radioGroupCountriesTop)
        _radioTopArgentina = findViewById(R.id.radioArgentinaTop)
        _radioTopUsaMex = findViewById(R.id.radioUSAMexTop)
        _radioTopEcuador = findViewById(R.id.radioEcuadorTop)

        _radioGroupBottom = findViewById(R.id.radioGroupCountriesBottom)
        _radioBottomArgentina = findViewById(R.id.radioArgentinaBottom)
        _radioBottomUsaMex = findViewById(R.id.radioUSAMexBottom)
        _radioBottomEcuador = findViewById(R.id.radioEcuadorBottom)

        // Restore the saved selection before the listeners are attached
        loadPreferences()

        // The listeners are attached after loadPreferences, so only later changes reach them. The
        // first top change saves and leaves immediately, so any bottom change made earlier has
        // already been stored by the bottom listener.
        _radioGroupTop.setOnCheckedChangeListener { group, checkedId ->
            saveSelectedCountryToPref()
            navigateBackToMainActivity()
        }

        _radioGroupBottom.setOnCheckedChangeListener { group, checkedId ->
            saveSelectedCountryToPref()
        }
    }

    private fun initAppbar() {
        // Clears the app bar first so the inflated toolbar section is its only child.
        _binding.appBarLayout.removeAllViews()
        val toolbarBinding = ToolbarSectionBinding.inflate(layoutInflater)
        _binding.appBarLayout.addView(toolbarBinding.root)

        _toolbar = toolbarBinding.toolbarSection
        _toolbar.title = resources.getString(R.string.select_country_edition_toolbar_title)

        _toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Reopens MainActivity with a boolean "fromCountry" extra and finishes this screen.
     */
    private fun navigateBackToMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // With CLEAR_TOP, an existing MainActivity in the task has the activities above it removed
        // and receives this intent, rather than a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("fromCountry", true)
        startActivity(intent)
        finish()
    }

    /**
     * Both calls act on the view's single ViewPropertyAnimator, so the later alpha target of 0 is
     * the one the layout ends at over mAnimDuration.
     */
    private fun showLoading() {
        _loadingLayout.animate()
            .alpha(1f)
            .setDuration(mAnimDuration.toLong())

        _loadingLayout.animate()
            .alpha(0f)
            .setDuration(mAnimDuration.toLong())
    }

    /**
     * A stored value other than the three known strings, including null, matches no branch and
     * leaves that group unchecked.
     */
    private fun loadPreferences() {

        val currentCountry = mSharedPreferencesHelper.getCurrentCountry()
        val favoriteCountry = mSharedPreferencesHelper.getFavoriteCountry()

        when (currentCountry) {
            "Argentina" -> _radioTopArgentina.isChecked = true
            "USA/Mex" -> _radioTopUsaMex.isChecked = true
            "Ecuador" -> _radioTopEcuador.isChecked = true
        }

        when (favoriteCountry) {
            "Argentina" -> _radioBottomArgentina.isChecked = true
            "USA/Mex" -> _radioBottomUsaMex.isChecked = true
            "Ecuador" -> _radioBottomEcuador.isChecked = true
        }
    }

    private fun saveSelectedCountryToPref() {

        // If no button is checked, checkedRadioButtonId is -1 and the else branch stores
        // "Argentina".
        val currentCountry = when (_radioGroupTop.checkedRadioButtonId) {
            R.id.radioArgentinaTop -> "Argentina"
            R.id.radioUSAMexTop -> "USA/Mex"
            R.id.radioEcuadorTop -> "Ecuador"
            else -> "Argentina"
        }

        val favoriteCountry = when (_radioGroupBottom.checkedRadioButtonId) {
            R.id.radioArgentinaBottom -> "Argentina"
            R.id.radioUSAMexBottom -> "USA/Mex"
            R.id.radioEcuadorBottom -> "Ecuador"
            else -> "Argentina"
        }

        // Both values are always written, so a change in one group also rewrites the other group's
        // current value.
        mSharedPreferencesHelper.setCurrentCountry(currentCountry)
        mSharedPreferencesHelper.setFavoriteCountry(favoriteCountry)

    }

    private fun setupOnBackPressed() {
        // Passing true enables the callback at once, so back presses call finish instead of taking
        // the default path.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
    }


}
