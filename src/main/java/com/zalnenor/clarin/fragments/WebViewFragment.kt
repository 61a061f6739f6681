/*
 * Shows one web page inside a fragment. onCreateView inflates the binding, and onViewCreated hands
 * it to a WebViewWrapper, sets up the debug button and the web client, then resolves, rewrites,
 * records and loads the URL. After that, the activity's MainViewModel controls the page: the value
 * "no" pauses and hides it, and any other value resumes and shows it. The fragment's own onPause
 * and onResume are also passed on to the wrapper.
 */
package com.zalnenor.clarin.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnenor.clarin.activities.WebViewWrapper
import com.zalnenor.clarin.databinding.FragmentWebviewBinding
import com.zalnenor.clarin.helpers.SharedPreferencesHelper
import com.zalnenor.clarin.helpers.URLHelper
import com.zalnenor.clarin.model.MainViewModel
import com.zalnenor.clarin.utils.ConfigurationManager
import com.zalnenor.clarin.utils.CustomWebViewClient

/**
 * One bottom tab's page: loads the "navigation_url" argument, rewritten, in a WebView set up as
 * WebViewActivity sets up its own. A home URL loads the current edition's base URL.
 */
class WebViewFragment : Fragment() {

    private var _binding: FragmentWebviewBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    private val webview = WebViewWrapper()

    private lateinit var mainViewModel: MainViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webview.init(binding, requireActivity(), resources)
        webview.mAnimDuration = resources.getInteger(android.R.integer.config_mediumAnimTime)
        webview.mNavigationUrl = arguments?.getString("navigation_url")

        setupDebugView()

        webview.setupWebView(CustomWebViewClient(requireActivity(), requireActivity().supportFragmentManager))
        // The URL is resolved before it is rewritten, so a home URL also gets the mobile
        // parameter. For example, "[Home]" becomes the current country's base URL and then gains
        // mobileUrlParam. A null argument stays null through both steps.
        val url = URLHelper.rewrite(resolveUrl(webview.mNavigationUrl))
        // Store the current history in shared preferences
        webview.addHistorialNavegacion(url)
        webview.loadUrl(url)

        // The model is scoped to the activity, so this fragment sees the same visibility value as
        // everything else that uses the activity's MainViewModel.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // Observing with viewLifecycleOwner stops the callbacks at onDestroyView, before the
        // binding is cleared.
        mainViewModel.getIsWebViewShowing().observe(viewLifecycleOwner) { isWebViewShowing ->
            if (isWebViewShowing == "no") {
                webview.onPause()
                webview.setWebViewVisible(false)
            } else {
                webview.onResume()
                webview.setWebViewVisible(true)
            }
        }
    }

    private fun setupDebugView() {
        webview.mDebug.setOnClickListener {
            DebugDialogFragment(webview, requireActivity(), layoutInflater)
                .show(requireActivity().supportFragmentManager, DebugDialogFragment.TAG)
        }
        webview.setupDebugger()
    }

    /**
     * "[Home]" or a base URL stands for the home page of the current edition.
     */
    private fun resolveUrl(url: String?): String? {
        val config = ConfigurationManager.getInstance().config
        // If the config is not loaded yet, the URL is returned as given, so "[Home]" is passed on
        // unchanged.
        if (url != null && config != null && URLHelper.isHome(url, requireContext())) {
            return config.getBaseUrl(SharedPreferencesHelper(requireContext()).currentCountry)
        }
        return url
    }

    override fun onPause() {
        super.onPause()
        webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        webview.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Accessing the binding after this point throws.
        _binding = null
    }
}
