/*
 * Lists notification alerts fetched through NotificationsService with the stored access token,
 * fetching again on every resume. onViewCreated caches the binding's views and sets isLayoutReady,
 * and only then may onResume fetch; the service answers through onSuccessGetNotifications or
 * onError. Every UI change from these callbacks is posted with runOnUiThread and skipped once the
 * fragment is detached. An empty list or a failure swaps the list for the error layout, and both
 * the configure button and the error button open alert settings when logged in, or start login
 * otherwise. Tapping an alert records its id as read and opens its URL in a web view.
 */
package com.zalnenor.clarin.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnenor.clarin.R
import com.zalnenor.clarin.activities.ConfigurarAlertasActivity
import com.zalnenor.clarin.activities.WebViewActivity
import com.zalnenor.clarin.adapters.AlertsAdapter
import com.zalnenor.clarin.adapters.AlertsItemClick
import com.zalnenor.clarin.databinding.FragmentAlertasBinding
import com.zalnenor.clarin.databinding.FullscreenErrorBinding
import com.zalnenor.clarin.helpers.ArticleIdHelper
import com.zalnenor.clarin.helpers.SharedPreferencesHelper
import com.zalnenor.clarin.model.Alert
import com.zalnenor.clarin.model.MainViewModel
import com.zalnenor.clarin.rest.presenters.NotificationsPresenter
import com.zalnenor.clarin.rest.services.NotificationsService

class AlertasFragment: Fragment(), NotificationsPresenter, AlertsItemClick {

    private var _binding: FragmentAlertasBinding? = null

    // This property is only valid between onCreateView and
    // onDestroy.
    private val binding get() = _binding!!

    private lateinit var loadingLayout: ConstraintLayout
    private lateinit var errorLayout : FullscreenErrorBinding
    private lateinit var listaAlertas : RecyclerView
    private lateinit var logo : ImageView
    private lateinit var progressBar: ProgressBar
    private lateinit var configurar: ConstraintLayout


    /**
     * Set by initViews; onResume checks it so getAlerts never reaches the lateinit views before
     * they are assigned.
     */
    private var isLayoutReady  = false
    /**
     * Last list delivered by the service, handed to the adapter.
     */
    private var alertas : List<Alert> = ArrayList<Alert>()


    private var animationDuration = 0

    private  lateinit var sharedPreferencesHelper : SharedPreferencesHelper

    private lateinit var mainViewModel: MainViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentAlertasBinding.inflate(inflater, container, false)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Platform medium animation time, used for the loading overlay fades.
        animationDuration = resources.getInteger(android.R.integer.config_mediumAnimTime)

        sharedPreferencesHelper = SharedPreferencesHelper(requireContext())
        // Scoped to the activity, so this fragment shares one MainViewModel with anything else in
        // that activity.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)


        initViews()


        configurar.setOnClickListener {
            showLoginOrSetting()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Refetching here refreshes the list when returning from the settings or web view activities.
     */
    override fun onResume() {
        super.onResume()
        if (isLayoutReady) {
            getAlerts()
        }
    }


    private fun initViews() {
        loadingLayout = binding.loadingLayout
        errorLayout = binding.errorLayout
        listaAlertas = binding.listaAlertas
        logo = binding.logo
        progressBar = binding.progressBar
        configurar = binding.configurar

        isLayoutReady = true
    }


    private fun getAlerts(){
        showLoading()

        val accessToken = sharedPreferencesHelper.getAccessToken()

        // The service reports back to this fragment through the NotificationsPresenter callbacks.
        NotificationsService(accessToken, this).start()
    }


    /**
     * Hides the progress bar and logo, then fills and shows the error layout in place of the list.
     * A hidden button uses INVISIBLE, so it keeps its space; when shown it always leads to
     * showLoginOrSetting.
     */
    private fun showError(errorImg : Int, errorMsg : String, showButton : Boolean, buttonText : String){

        requireActivity().runOnUiThread {
            progressBar.visibility = View.GONE
            logo.visibility = View.GONE
            errorLayout.imagenError.setImageResource(errorImg)
            errorLayout.textoError.text = errorMsg
            if(showButton){
                errorLayout.botonError.visibility = View.VISIBLE
            }
            else{
                errorLayout.botonError.visibility = View.INVISIBLE
            }
            errorLayout.botonError.text = buttonText


            errorLayout.botonError.setOnClickListener {
                showLoginOrSetting()
            }





            listaAlertas.visibility = View.GONE
            errorLayout.root.visibility = View.VISIBLE
        }


    }

    /**
     * Opens alert settings for a logged-in user, otherwise starts the Auth0 login through the view
     * model.
     */
    private fun showLoginOrSetting() {

        if (mainViewModel.isLogged(requireContext())){

            val intent = Intent(requireContext(), ConfigurarAlertasActivity::class.java)

            requireContext().startActivity(intent)
        }
        else{
            mainViewModel.loginInAuth0(requireContext())
        }
    }


    /**
     * Undoes showError's swap; the progress bar stays as showError left it.
     */
    private fun hideError(){
        requireActivity().runOnUiThread {
            errorLayout.root.visibility = View.GONE
            logo.visibility = View.VISIBLE
            listaAlertas.visibility = View.VISIBLE
        }
    }



    /**
     * The isAdded check drops calls after detachment, where requireActivity would throw
     * IllegalStateException.
     */
    private fun showLoading(){
        if(isAdded && activity != null){
            requireActivity().runOnUiThread {
                loadingLayout.animate().alpha(1f).setDuration(animationDuration.toLong()).setListener(object: AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {

                        loadingLayout.visibility = View.VISIBLE
                    }
                })
            }
        }

    }

    private fun hideLoading(){
        if(isAdded && activity != null){
            requireActivity().runOnUiThread {
                // After fading out, the overlay is set to GONE so it no longer takes space or
                // touches.
                loadingLayout.animate().alpha(0f).setDuration(animationDuration.toLong()).setListener(object: AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {

                        loadingLayout.visibility = View.GONE
                    }
                })
            }
        }
    }

    override fun onSuccessGetNotifications(alerts: List<Alert>) {
        // The response may arrive after the fragment left its activity; then it is ignored.
        if (!isAdded || activity == null) return
        requireActivity().runOnUiThread {
            hideLoading()
            // Shown again after an earlier failure hid it.
            configurar.visibility = View.VISIBLE
            alertas = alerts

            if (alerts.isNotEmpty()){
                hideError()

                val alertsAdapter =
                    AlertsAdapter(requireContext(), alertas, this)

                // Each successful fetch builds a new adapter and layout manager over the latest
                // list.
                listaAlertas.setAdapter(alertsAdapter)

                val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                listaAlertas.setLayoutManager(layoutManager)

                val listReadAlertPref = sharedPreferencesHelper.getStringList("key_read_alerts", setOf<String>())


                for (alerta in alertas.iterator()){
                    var wasFound = false
                    for (alertaLeida in listReadAlertPref){
                        if (alerta._id == alertaLeida){
                            wasFound = true
                            break
                        }
                    }
                    if (wasFound){
                        continue
                    }

                }

            }
            else{
                // An empty result is shown as the error layout with a button leading to alert
                // configuration.
                activity?.resources?.let {
                    showError(
                        R.drawable.ic_bell_solid,
                        it.getString(R.string.text_no_alertas),
                        true,
                        it.getString(R.string.alertas_configurar)
                    )
                }
            }

        }
    }

    override fun onError(tag: String, t: Throwable) {
        if (!isAdded || activity == null) return
        requireActivity().runOnUiThread {
            hideLoading()
            // The configure button is hidden after a failure, and the error shows no button.
            configurar.visibility = View.GONE
            Log.e(tag, activity?.resources?.getString(R.string.error_api_alertas), t)


            activity?.resources?.let {
                showError(R.drawable.ic_bell_solid,
                    it.getString(R.string.error_api_alertas),
                    false,
                    "")
            }

        }
    }


    override fun itemClick(url: String, id: String) {
        if (isAdded && context != null)
            // Marks the alert as read only while the fragment is attached.
            ArticleIdHelper.addIdToReadList(id, requireContext())

        val intent = Intent(requireContext(), WebViewActivity::class.java)
        // WebViewActivity reads the URL under the navigation_url key.
        intent.putExtra("navigation_url", url)
        startActivity(intent)
    }
}
