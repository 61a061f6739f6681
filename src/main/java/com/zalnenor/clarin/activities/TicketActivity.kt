/*
 * Collects a support claim, made of a subject picked from a spinner and a free-text description,
 * and sends it as a ticket along with details about the app and device. onCreate wires the helpers
 * and view model, then builds the form and replaces the app bar with a titled toolbar. Pressing
 * the button runs checkInputs, which shows an error dialog on the first failed check or else
 * builds a TicketRequest and hands it to TicketService. The service reports back through the
 * TicketPresenter callbacks on this activity: success clears the form, and failure logs the
 * message.
 */
package com.zalnenor.clarin.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.zalnenor.clarin.R
import com.zalnenor.clarin.components.CustomSpinnerAdapter
import com.zalnenor.clarin.databinding.ActivityTicketBinding
import com.zalnenor.clarin.databinding.ToolbarSectionBinding
import com.zalnenor.clarin.helpers.AppInfoHelper
import com.zalnenor.clarin.helpers.SharedPreferencesHelper
import com.zalnenor.clarin.model.GenericResponse
import com.zalnenor.clarin.model.MainViewModel
import com.zalnenor.clarin.rest.presenters.TicketPresenter
import com.zalnenor.clarin.rest.requests.TicketRequest
import com.zalnenor.clarin.rest.services.TicketService
import com.zalnenor.clarin.utils.Utils
import com.auth0.android.result.UserProfile

/**
 * Implements TicketPresenter so that it can pass itself to TicketService and receive onSuccess or
 * onError for each ticket sent.
 */
class TicketActivity : AppCompatActivity(), TicketPresenter {

    private lateinit var _binding: ActivityTicketBinding
    private lateinit var mMainViewModel: MainViewModel
    private lateinit var mSharedPreferencesHelper: SharedPreferencesHelper
    private lateinit var mAppInfoHelper: AppInfoHelper
    private var mUserProfile: UserProfile? = null
    /**
     * Holds the platform's medium animation time in milliseconds, read in onCreate and used by
     * hideLoading for its fade.
     */
    private var mAnimDuration: Int = 0
    private lateinit var _loadingLayout: ConstraintLayout

    private lateinit var _spinner: Spinner
    private lateinit var _spinnerAdapter: SpinnerAdapter
    private lateinit var _claimEditText: EditText
    private lateinit var _buttonClaim: Button

    private lateinit var _toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityTicketBinding.inflate(layoutInflater)
        setContentView(_binding.root)

        mAnimDuration = resources.getInteger(android.R.integer.config_mediumAnimTime)

        mSharedPreferencesHelper = SharedPreferencesHelper(this)
        // The view model must exist before the next two lines, because both the user profile
        // lookup and AppInfoHelper take it.
        mMainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        mUserProfile = mMainViewModel.getUserData(this)
        mAppInfoHelper = AppInfoHelper(this, mMainViewModel)

        initViews()
        initAppbar()
    }

    private fun initViews() {
        //loading view with animation
        _loadingLayout = _binding.loadingLayout

        // spinner
        val items = resources.getStringArray(R.array.claims_options)
        _spinner = _binding.spinnerTicketsActivity
        // Items come from the claims_options array, and the spinner's selected item text later
        // becomes the ticket subject.
        _spinnerAdapter = CustomSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, items)
        _spinner.adapter = _spinnerAdapter

        // edittext
        _claimEditText = _binding.editTextTicketsActivity

        // button
        _buttonClaim = _binding.buttonTicketsActivity
        _buttonClaim.setOnClickListener {
            checkInputs()
        }
    }

    private fun checkInputs() {
        // checkSpinner
        val spinnerItem = _spinner.selectedItem.toString()
        // The hint string is treated as "no subject chosen", so this check works only while the
        // hint appears among the items as identical text.
        if (spinnerItem == getString(R.string.claims_spinner_hint)) {
            showDialogError(getString(R.string.claims_spinner_empty))
            return
        }

        // checkEditText
        val editTextItem = _claimEditText.text
        if (editTextItem.trim().isEmpty()) {
            showDialogError(getString(R.string.claims_description_empty))
            return
        }

        // WS
        val appName = mAppInfoHelper.appName
        val versionName = mAppInfoHelper.versionName
        val status = mAppInfoHelper.status
        val description = _claimEditText.text.toString()
        val subject = _spinner.selectedItem.toString()
        val email = mAppInfoHelper.email
        val platform = mAppInfoHelper.platform
        val device = mAppInfoHelper.deviceNameAndModel
        val osVersion = mAppInfoHelper.osVersion
        val resolution = mAppInfoHelper.deviceResolution
        val wifi = mAppInfoHelper.wifiStatus

        // Arguments are positional, so their order must match TicketRequest's constructor, and the
        // ninth slot is passed an empty string.
        val request = TicketRequest(
            appName,
            versionName,
            status,
            description,
            subject,
            email,
            platform,
            device,
            "",
            osVersion,
            resolution,
            wifi
        )

        // The activity serves both as context and as presenter, so the result comes back to
        // onSuccess or onError below.
        val service = TicketService(this,this)
        service.startSendTicket(request)
    }

    private fun showDialogError(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Error")
        builder.setMessage(message)
        builder.setPositiveButton("Aceptar") { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun initAppbar() {
        // Clears whatever the layout put in the app bar so that only the inflated section toolbar
        // remains.
        _binding.appBarLayout.removeAllViews() // remove basic toolbar
        val toolbarBinding = ToolbarSectionBinding.inflate(layoutInflater)
        _binding.appBarLayout.addView(toolbarBinding.root)
        _toolbar = toolbarBinding.toolbarSection
        _toolbar.title = resources.getString(R.string.claims)

        // Dark theme keeps the default bars, and light theme sets the toolbar_home status bar
        // color and asks for dark bar icons.
        if (!Utils.isDarkTheme(this)) {
            window.statusBarColor = resources.getColor(R.color.toolbar_home)
            // API 30 and up use the insets controller, API 26 to 29 fall back to the older
            // visibility flags, and below 26 only the color changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ViewCompat.getWindowInsetsController(window.decorView)?.apply {
                    isAppearanceLightStatusBars = true  // Íconos oscuros en status bar
                    isAppearanceLightNavigationBars = true  // Íconos oscuros en nav bar
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }

        // The navigation icon closes the screen without sending anything.
        _toolbar.setNavigationOnClickListener {
            finish()
        }
    }


    private fun hideLoading() {
        // Fades the overlay to fully transparent and then removes it from layout once the
        // animation ends, so it stops covering the form.
        _loadingLayout.animate()
            .alpha(0f)
            .setDuration(mAnimDuration.toLong())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    _loadingLayout.visibility = View.GONE
                }
            })
    }

    private fun resetInputs() {
        _claimEditText.text.clear()
        // Returns the spinner to position 0 after a successful send, ready for a new claim.
        _spinner.setSelection(0)
    }


    override fun onSuccess(response: GenericResponse) {
        resetInputs()
        Toast.makeText(this, R.string.claims_service_successful, Toast.LENGTH_SHORT).show()
    }

    override fun onError(tag: String, t: Throwable) {
        // A throwable without a localized message is not logged, but the error toast below is
        // shown in every case.
        t.localizedMessage?.let {
            Log.e(tag, it)
        }
        Toast.makeText(this, R.string.claims_service_error, Toast.LENGTH_SHORT).show()
    }

}
