/*
 * Holds the views of a web page screen, taken from either an activity or a fragment binding, and
 * drives the WebView they contain. One of the public init overloads must run first, since it
 * assigns the views and the preferences helper that every other method uses. setupWebView then
 * configures the page settings and a progress listener. That listener fades the content in once
 * loading passes a configured percentage. When loading reaches 100 on a page of the configured
 * site, it injects the configured scripts. The lifecycle and visibility calls forward to the
 * WebView and to the current CustomWebViewClient.
 */
package com.zalnenor.clarin.activities;

import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnenor.clarin.databinding.ActivityWebviewBinding;
import com.zalnenor.clarin.databinding.FragmentWebviewBinding;
import com.zalnenor.clarin.helpers.FontSizeHelper;
import com.zalnenor.clarin.helpers.SharedPreferencesHelper;
import com.zalnenor.clarin.helpers.URLHelper;
import com.zalnenor.clarin.model.Config;
import com.zalnenor.clarin.model.FontSize;
import com.zalnenor.clarin.utils.ConfigurationManager;
import com.zalnenor.clarin.utils.CustomWebViewClient;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;
import java.util.Locale;

/**
 * Fields are public so callers such as the activity can reach mWebView and mDebug directly.
 */
public class WebViewWrapper {
    public Resources mResources;
    public ProgressBar mProgressBar;
    public SwipeRefreshLayout mSwipeToRefresh;
    public WebView mWebView;
    public CustomWebViewClient mWebViewClient;
    public String mNavigationUrl;
    public SharedPreferencesHelper mSharedPreferencesHelper;
    public ExtendedFloatingActionButton mDebug;
    /**
     * True once the content has faded in; it keeps showContent from repeating on each progress
     * update and is reset by hideContent.
     */
    public boolean mIsPageShowing;

    /**
     * Duration of the fade animations in milliseconds.
     */
    public int mAnimDuration;

    /**
     * Needs mSwipeToRefresh and mWebView already assigned by a public overload; a pull to refresh
     * hides the content and reloads the rewritten current URL.
     */
    private void init(FragmentActivity activity, Resources resources){
        mSharedPreferencesHelper = new SharedPreferencesHelper(activity);
        mResources = resources;
        mSwipeToRefresh.setOnRefreshListener(() -> {
            hideContent();
            String url = URLHelper.rewrite(mWebView.getUrl());
            mWebView.loadUrl(url);
        });
    }

    /**
     * Fragment layout; its WebView is named webView.
     */
    public void init(FragmentWebviewBinding binding, FragmentActivity activity, Resources resources){
        mWebView = binding.webView;
        mProgressBar = binding.progressBar;
        mSwipeToRefresh = binding.swipeRefresh;
        mDebug = binding.debug;

        init(activity,resources);
    }

    /**
     * Activity layout; its WebView is named newWebView.
     */
    public void init(ActivityWebviewBinding binding, FragmentActivity activity, Resources resources){
        mWebView = binding.newWebView;
        mProgressBar = binding.progressBar;
        mSwipeToRefresh = binding.swipeRefresh;
        mDebug = binding.debug;

        init(activity,resources);
    }

    /**
     * Shows the progress bar and installs the client, then enables JavaScript, script-opened
     * windows, DOM storage and image loading; the text zoom comes from the saved font size.
     */
    public void setupWebView(CustomWebViewClient client) {

        mProgressBar.setVisibility(View.VISIBLE);

        // Set up the WebViewClient
        mWebViewClient = client;
        this.mWebView.setWebViewClient(client);
        WebSettings webSetting = this.mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setBlockNetworkImage(false);

        mWebView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 7.0; SM-G930V Build/NRD90M) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/59.0.3071.125 Mobile Safari/537 .36");
        applyUserFontSize();

        /*
         * Called when the current progress for a loading page
         * has changed. Update progress on the webview view.
         */
        this.mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // With a display threshold of 70, progress 70 reveals the page once; at 100,
                // scripts are injected only when the page is on the base URL's site.
                mProgressBar.setProgress(newProgress);
                if (getFirebaseConfig() != null) {
                    // The rewritten base URL for the current country plus "/". It is only used
                    // for the same-site check.
                    String baseUrl = URLHelper.rewrite(getFirebaseConfig().getBaseUrl(mSharedPreferencesHelper.getCurrentCountry()) + "/");
                    if (newProgress >= getFirebaseConfig().webviewDisplayPercentage && !mIsPageShowing) {
                        showContent();
                    }
                    if (newProgress >= 100 && isSameSite(view.getUrl(), baseUrl)) {
                        injectJs();
                    }
                }

            }
        });
    }

    private boolean isSameSite(String pageUrl, String baseUrl) {
        if (pageUrl == null || baseUrl == null) return false;
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(baseUrl);
        String pageHost = page.getHost();
        String baseHost = base.getHost();
        if (pageHost == null || baseHost == null || page.getScheme() == null
                || !page.getScheme().equalsIgnoreCase(base.getScheme())) return false;
        pageHost = pageHost.toLowerCase(Locale.ROOT);
        baseHost = baseHost.toLowerCase(Locale.ROOT);
        return pageHost.equals(baseHost) || pageHost.endsWith("." + baseHost);
    }

    // Apply font size to WebView
    private void applyUserFontSize() {
        // "1.2" * 100 rounds to a text zoom of 120.
        FontSize fontSizeLevel = FontSizeHelper.getFontSizeById(mSharedPreferencesHelper.getFontSize());
        float fontSizePercentage = Float.parseFloat(fontSizeLevel.size) * 100;
        mWebView.getSettings().setTextZoom(Math.round(fontSizePercentage));
    }

    // Apply font size to WebView
    private void applyDefaultFontSize() {
        FontSize fontSizeLevel = FontSizeHelper.getFontSizeById(mSharedPreferencesHelper.getFontSize());
        int fontSizePercentage = Integer.parseInt(fontSizeLevel.size);
        mWebView.getSettings().setTextZoom(fontSizePercentage);
    }

    /**
     * Swaps only the client; the settings and the chrome client from setupWebView stay in place.
     */
    public void setClient(CustomWebViewClient client) {
        mWebViewClient = client;
        this.mWebView.setWebViewClient(client);
    }

    /**
     * Shows the debug button only when the config exists and enable_debug is true.
     */
    public void setupDebugger() {
        if (getFirebaseConfig() != null && getFirebaseConfig().enable_debug) {
            mDebug.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fades the page in and removes the progress bar.
     */
    private void showContent() {
        mIsPageShowing = true;
        mWebView.animate()
                .alpha(1f)
                .setDuration(mAnimDuration)
                .setListener(null);

        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Fades the page out, shows the progress bar and stops the swipe spinner, since the progress
     * bar now shows the reload.
     */
    private void hideContent() {
        mIsPageShowing = false;
        mWebView.animate()
                .alpha(0f)
                .setDuration(mAnimDuration)
                .setListener(null);

        mProgressBar.setVisibility(View.VISIBLE);

        if (mSwipeToRefresh.isRefreshing()) {
            mSwipeToRefresh.setRefreshing(false);
        }
    }

    /**
     * Shared configuration; callers check it for null before use.
     */
    public Config getFirebaseConfig() {
        return ConfigurationManager.getInstance().config;
    }

    /**
     * Replaces the "{token}" placeholder with the access token and prints the script's result to
     * standard output; the additional script runs only when the autologin script exists.
     */
    private void injectJs() {
        if (ConfigurationManager.getInstance().config != null) {
            String js = ConfigurationManager.getInstance().config.js_autologin_webview_injection_script;
            if (js != null) {
                js = js.replace("{token}", mSharedPreferencesHelper.getAccessToken());
                this.mWebView.evaluateJavascript(js, System.out::println);
                // Additional js to inject
                js = ConfigurationManager.getInstance().config.js_additional_injection_script;
                this.mWebView.evaluateJavascript(js, null);
            }
        }
    }

    /**
     * History entries are stored in rewritten form.
     */
    public void addHistorialNavegacion(String url) {
        mSharedPreferencesHelper.addHistorialNavegacion(URLHelper.rewrite(url));
    }

    public List<String> getHistorialNavegacion() {
        return mSharedPreferencesHelper.getHistorialNavegacion();
    }

    /**
     * URLs that URLHelper.isValid rejects are ignored without any error.
     */
    public void loadUrl(String url) {
        if (URLHelper.isValid(url)) {
            this.mWebView.loadUrl(url);
        }
    }

    public void onPause(){
        if (this.mWebView != null) this.mWebView.onPause();
    }

    /**
     * Resuming also marks the WebView visible on the client.
     */
    public void onResume(){
        if (this.mWebView != null) this.mWebView.onResume();
        setWebViewVisible(true);
    }

    public String getUrl(){
        return mWebView.getUrl();
    }

    /**
     * Does nothing until a client has been set by setupWebView or setClient.
     */
    public void setWebViewVisible(boolean isWebViewVisible) {
        if (mWebViewClient != null)
            mWebViewClient.setWebViewVisible(isWebViewVisible);
    }

    public void evaluateJavascript(String javascript, ValueCallback<String> callback) {
        mWebView.evaluateJavascript(javascript, callback);
    }
}
