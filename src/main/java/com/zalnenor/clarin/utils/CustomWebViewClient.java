/*
 * Decides, for each link followed in a WebView, whether to load it in place, open it in a new
 * WebViewActivity or hand it to another app. It also shows an error dialog when the page itself
 * fails with an HTTP error. A visibility flag allows only one activity to be launched until
 * setWebViewVisible(true) is called again, so repeated taps do not stack screens. URLs are
 * normalised with URLHelper.rewrite before they are compared or forwarded.
 */
package com.zalnenor.clarin.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentManager;

import com.zalnenor.clarin.R;
import com.zalnenor.clarin.activities.WebViewActivity;
import com.zalnenor.clarin.fragments.ErrorDialogFragment;
import com.zalnenor.clarin.helpers.SharedPreferencesHelper;
import com.zalnenor.clarin.helpers.URLHelper;
import com.google.android.material.snackbar.Snackbar;

public class CustomWebViewClient extends WebViewClient {

    private final Context mContext;
    /**
     * Starts true. It is cleared after each launched activity and set again only through
     * setWebViewVisible.
     */
    private boolean mIsWebViewVisible;
    private final FragmentManager mFm;
    private SharedPreferencesHelper mSharedPreferencesHelper;

    public CustomWebViewClient(Context context, FragmentManager fm) {
        mContext = context;
        mIsWebViewVisible = true;
        mFm = fm;
        mSharedPreferencesHelper = new SharedPreferencesHelper(mContext);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        Intent intent = null;

        // ConfigurationManager's config must be loaded before any link is followed. The base URL
        // depends on the current country read through SharedPreferencesHelper.
        String homeUrl = ConfigurationManager.getInstance().config.getBaseUrl(mSharedPreferencesHelper.getCurrentCountry())+"/";
        String viewUrl = URLHelper.rewrite(view.getUrl());
        String requestUrl = URLHelper.rewrite(request.getUrl().toString());

        homeUrl = URLHelper.rewrite(homeUrl);

        // All three URLs are rewritten first, so equal addresses written in different forms
        // compare equal. The appended "/" can leave a doubled slash before a query, so "…//?a=1"
        // is compared as "…/?a=1".
        if (requestUrl.equals(homeUrl.replace("//?", "/?")))  {
            // The home URL opens no new activity
        }
        else if (requestUrl.equals(viewUrl)) {
            // We avoid to load a webview over itself
        }
        else if (URLHelper.belongsWhitelist(request.getUrl().toString())) {
            intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra(Constants.NAVIGATION_URL, URLHelper.rewrite(request.getUrl().toString()));
        }
        else {
            // Any link that is not whitelisted, including non-web schemes, goes to whichever app
            // handles it.
            intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
        }

        try {
            // Returning false lets the WebView load the URL itself. This happens for the home URL,
            // for the current URL, and for every link while the flag is false.
            if (mIsWebViewVisible && intent!=null) {
                mContext.startActivity(intent);
                mIsWebViewVisible = false;
                // Returning true stops the WebView from also loading the URL behind the new
                // activity.
                return true;
            }
            else {
                return false;
            }
        }
        catch (ActivityNotFoundException anfe) {
            // No app handles the URL. The user is told which one is missing, and execution falls
            // through to return true, so the WebView does not try to load it.
            String app;
            switch (request.getUrl().getScheme()) {
                case "facebook":
                    app = "Facebook";
                    break;
                case "twitter":
                    app = "Twitter";
                    break;
                case "whatsapp":
                    app = "WhatsApp";
                    break;
                case "mailto":
                    app = "Correo";
                    break;
                default:
                    app = "El app requerido";
            }
            Snackbar.make(this.mContext, view, app + " no está instalado.", Snackbar.LENGTH_LONG).show();
        }
        return true;
    }

    public void setWebViewVisible(boolean flag) {
        mIsWebViewVisible = flag;
    }

    // Función para tomar errores HTTP
    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(webView, request, errorResponse);
        // The page itself failed loading
        if (request.getUrl().toString().equals(webView.getUrl())) {
            // The earlier dialog is looked up under the same tag that show uses, which keeps at
            // most one error dialog on screen.
            ErrorDialogFragment oldErrorDialogFragment = (ErrorDialogFragment) mFm.findFragmentByTag("ErrorDialogFragment");
            // Dismiss any previous error dialog
            if (oldErrorDialogFragment != null) {
                oldErrorDialogFragment.dismiss();
            }
            // We create the fragment with custom properties
            ErrorDialogFragment errorFragmentDialog = ErrorDialogFragment.newInstance(
                    R.drawable.ic_round_cloud_off_big,
                    mContext.getResources().getString(R.string.error_title),
                    mContext.getResources().getString(R.string.error_not_found),
                    mContext.getResources().getString(R.string.text_return),
                    null
            );
            errorFragmentDialog.show(mFm, "ErrorDialogFragment");
        } else {
            // else it means that some URL inside the website failed loading
            Log.e("onReceivedHttpError", request.getUrl().toString() + " throws " + errorResponse.getStatusCode());
        }
    }
}
