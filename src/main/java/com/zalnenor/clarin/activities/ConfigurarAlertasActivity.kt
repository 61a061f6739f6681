/*
 * Shows the user's alert subscriptions as two lists, authors and topics, under a toolbar that
 * closes the screen. onCreate builds the views and prepares a fallback error panel. It then starts
 * two fetches that report back through the presenter callbacks this activity implements. Each
 * success callback either fills its RecyclerView or hides its section and sets an empty flag. The
 * fallback panel replaces the configuration layout once both flags are true, or as soon as either
 * fetch reports an error.
 */
package com.zalnenor.clarin.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalnenor.clarin.R
import com.zalnenor.clarin.adapters.AuthorsAdapter
import com.zalnenor.clarin.adapters.TopicsAdapter
import com.zalnenor.clarin.databinding.ActivityConfigurarAlertasBinding
import com.zalnenor.clarin.helpers.AnalyticsHelper
import com.zalnenor.clarin.helpers.EdgeToEdgeHelper
import com.zalnenor.clarin.helpers.SharedPreferencesHelper
import com.zalnenor.clarin.model.GenericResponse
import com.zalnenor.clarin.rest.presenters.AuthorsPresenter
import com.zalnenor.clarin.rest.presenters.TopicsPresenter
import com.zalnenor.clarin.rest.responses.AuthorsResponse
import com.zalnenor.clarin.rest.responses.GenericDeleteResponse
import com.zalnenor.clarin.rest.responses.TopicsResponse
import com.zalnenor.clarin.rest.services.AuthorsService
import com.zalnenor.clarin.rest.services.TopicsService
import com.zalnenor.clarin.utils.Utils
import com.google.android.material.appbar.MaterialToolbar

class ConfigurarAlertasActivity : AppCompatActivity(), AuthorsPresenter,
    TopicsPresenter {
    private lateinit var binding: ActivityConfigurarAlertasBinding
    private lateinit var sharedPreferencesHelper: SharedPreferencesHelper
    private lateinit var recyclerAuthors: RecyclerView
    private lateinit var recyclerTopics: RecyclerView
    private lateinit var appBar: MaterialToolbar

    /**
     * Set only when the matching response list is empty. The "nothing configured" panel needs both
     * flags, so both callbacks run the check, and it is the later of two empty results that
     * triggers it.
     */
    private var isAuthorsEmpty = false
    private var isTopicsEmpty = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsHelper.log(this, "Alertas/Configurar")

        binding = ActivityConfigurarAlertasBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPreferencesHelper = SharedPreferencesHelper(this)

        initViews()
        setupAppBar()
        EdgeToEdgeHelper.setup(
            this, binding.root,
            R.color.main,
            false,
            binding.appBarLayout,
            null,
            null
        )
        // The panel is configured before the fetches start, so its image, text and dismiss button
        // are ready whenever onError or the empty check makes it visible.
        prepareErrorLayout()
        // Both services receive this activity as presenter, so their results arrive through
        // onSuccessGetAuthors, onSuccessGetTopics or onError.
        AuthorsService(sharedPreferencesHelper.accessToken, this, "").startGet() // Call authors
        TopicsService(sharedPreferencesHelper.accessToken, this, "").startGet() // Call topics
        // On a light theme, the bars are switched to light icons and the status bar is painted
        // with the main color, so the icons stay readable on the colored bar.
        if (!Utils.isDarkTheme(this)) {
            val insetsController = WindowInsetsControllerCompat(window, window.decorView)
            insetsController.isAppearanceLightStatusBars = false
            insetsController.isAppearanceLightNavigationBars = false
            window.statusBarColor = getColor(R.color.main)
        }
    }

    private fun initViews() {
        appBar = binding.appbar.toolbarSection
        recyclerAuthors = binding.recyclerAutores
        recyclerTopics = binding.recyclerTemas
    }

    private fun setupAppBar() {
        appBar.title = ""
        // Both this listener and the home branch in onOptionsItemSelected close the activity.
        appBar.setNavigationOnClickListener {
            finish()
        }
        setSupportActionBar(appBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun prepareErrorLayout() {
        binding.layoutSinConfigAlertas.imagenError.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_round_error_big,
                theme
            )
        )
        binding.layoutSinConfigAlertas.botonError.text =
            resources.getString(R.string.button_dismiss)
        binding.layoutSinConfigAlertas.botonError.setOnClickListener { finish() }
        binding.layoutSinConfigAlertas.textoError.text =
            resources.getString(R.string.error_sin_config_alertas)
    }

    private fun hideConfig() {
        binding.layoutConfigAlertas.visibility = View.GONE
    }

    private fun showNoConfigAvailable() {
        binding.layoutSinConfigAlertas.root.visibility = View.VISIBLE
    }

    /**
     * An empty list hides both the authors header and its recycler. A non-empty list gets a
     * vertical layout with dividers and an adapter that is also given the access token and this
     * activity as presenter.
     */
    override fun onSuccessGetAuthors(authors: List<AuthorsResponse>) {
        if (authors.isEmpty()) {
            isAuthorsEmpty = true
            binding.layoutAutores.visibility = View.GONE
            binding.recyclerAutores.visibility = View.GONE
        } else {
            recyclerAuthors.adapter =
                AuthorsAdapter(authors, sharedPreferencesHelper.accessToken, this)
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            recyclerAuthors.layoutManager = layoutManager
            val dividerItemDecoration = DividerItemDecoration(
                recyclerAuthors.context,
                layoutManager.orientation
            )
            recyclerAuthors.addItemDecoration(dividerItemDecoration)
            binding.layoutAutores.visibility = View.VISIBLE
        }
        // Example: topics arrive empty first, so isTopicsEmpty is true but isAuthorsEmpty is still
        // false and nothing changes. Authors then arrive empty, both flags are true and the panel
        // is shown. If either list has entries, the panel is never shown by this path.
        if (isTopicsEmpty && isAuthorsEmpty) {
            hideConfig()
            showNoConfigAvailable()
        }
    }

    /**
     * Mirrors onSuccessGetAuthors for the topics section, using the same shared empty check.
     */
    override fun onSuccessGetTopics(topics: List<TopicsResponse>) {
        if (topics.isEmpty()) {
            isTopicsEmpty = true
            binding.layoutTemas.visibility = View.GONE
            binding.recyclerTemas.visibility = View.GONE
        } else {
            recyclerTopics.adapter =
                TopicsAdapter(topics, sharedPreferencesHelper.accessToken, this)
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            recyclerTopics.layoutManager = layoutManager
            val dividerItemDecoration = DividerItemDecoration(
                recyclerTopics.context,
                layoutManager.orientation
            )
            recyclerTopics.addItemDecoration(dividerItemDecoration)
            binding.layoutTemas.visibility = View.VISIBLE
        }
        if (isTopicsEmpty && isAuthorsEmpty) {
            hideConfig()
            showNoConfigAvailable()
        }
    }

    /**
     * Any failure from either service, whatever its tag, hides the whole configuration and shows
     * the fallback panel, even if the other list has already loaded.
     */
    override fun onError(tag: String, t: Throwable) {
        hideConfig()
        showNoConfigAvailable()
    }

    /**
     * These presenter callbacks have empty bodies, so a delete or put result leaves this screen
     * unchanged.
     */
    override fun onSuccessDelete(response: GenericDeleteResponse) {
    }

    override fun onSuccessPut(response: GenericResponse) {
    }

    /**
     * The home item closes the screen. Every item, home included, is still passed to the
     * superclass for its default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
