/*
 * Shows one article page inside a WebView under an app bar that offers bookmarking and a font-size
 * sheet, and enforces login and paywall rules for the page. onCreate takes the target URL either
 * from an ACTION_VIEW intent's data or from the "navigation_url" extra. onConfigurationLoaded then
 * rewrites that URL, starts the metadata request and loads the page once. The metadata callback
 * updates the app bar, may ask for login, reports the page to the wall service and queries
 * bookmark status. The wall and bookmark callbacks then choose which wall to show and keep the
 * save item's icon, enabled state and the bookmarked flag in step.
 */
package com.zalnenor.clarin.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;

import com.zalnenor.clarin.R;
import com.zalnenor.clarin.adapters.IWallModal;
import com.zalnenor.clarin.components.wall.WallModal;
import com.zalnenor.clarin.databinding.ActivityWebviewBinding;
import com.zalnenor.clarin.databinding.FontSizeBottomSheetBinding;
import com.zalnenor.clarin.fragments.DebugDialogFragment;
import com.zalnenor.clarin.helpers.AnalyticsHelper;
import com.zalnenor.clarin.helpers.ArticleIdHelper;
import com.zalnenor.clarin.helpers.EdgeToEdgeHelper;
import com.zalnenor.clarin.helpers.FontSizeHelper;
import com.zalnenor.clarin.helpers.StatusHelper;
import com.zalnenor.clarin.helpers.URLHelper;
import com.zalnenor.clarin.model.Bookmark;
import com.zalnenor.clarin.model.BookmarkStatus;
import com.zalnenor.clarin.model.FontSize;
import com.zalnenor.clarin.model.MainViewModel;
import com.zalnenor.clarin.model.Metadata;
import com.zalnenor.clarin.model.Wall;
import com.zalnenor.clarin.rest.presenters.BookmarkPresenter;
import com.zalnenor.clarin.rest.presenters.MetadataPresenter;
import com.zalnenor.clarin.rest.presenters.WallPresenter;
import com.zalnenor.clarin.rest.services.BookmarkService;
import com.zalnenor.clarin.rest.services.MetadataService;
import com.zalnenor.clarin.rest.services.WallService;
import com.zalnenor.clarin.utils.ConfigurationManager;
import com.zalnenor.clarin.utils.CustomWebViewClient;
import com.zalnenor.clarin.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

/**
 * Receives results from MetadataService, WallService and BookmarkService through the presenter
 * interfaces, and wall-modal dismissals through IWallModal.
 */
public class WebViewActivity extends BaseActivity implements MetadataPresenter, WallPresenter, BookmarkPresenter, IWallModal {

    private MainViewModel mMainViewModel;
    private String mResetURL;
    /**
     * Rewritten form of mNewUrl, used for the first load, the wall PUT and the bookmark status
     * query.
     */
    private String mUrlRewritten;

    /**
     * Static, so the value is shared by every instance of this activity; onCreate resets it to
     * false so each new instance loads its page once.
     */
    private static boolean mIsWebViewSetup;
    /**
     * Set by the dialog's show listener and cleared on cancel or dismiss, so a second font sheet
     * is not shown over an open one.
     */
    private boolean mIsFontSizeDialogShowing;
    private final WebViewWrapper webview = new WebViewWrapper();
    /**
     * Local copy of the read-later state; it decides whether tapping save deletes or saves, and
     * only setBookmark changes it.
     */
    private Boolean bookmarked = false;
    private BookmarkService bookmarkService;

    /**
     * Raw URL from the launching intent, before URLHelper.rewrite.
     */
    private String mNewUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before initViews reads its app bar, and mAppBarLayout must be set
        // before EdgeToEdgeHelper receives it.
        initBinding(ActivityWebviewBinding.inflate(getLayoutInflater()));
        initViews();
        EdgeToEdgeHelper.setup(this, getViewBinding().getRoot(), R.color.main, false, mAppBarLayout, null, null);
        webview.init(getViewBinding(), this, getResources());
        // A deep link carries its URL as the intent data; any other launch must include extras
        // holding "navigation_url".
        if (getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_VIEW))
            mNewUrl = getIntent().getDataString();
        else
            mNewUrl = getIntent().getExtras().getString("navigation_url");

        // Cleared so setupWebView loads the page for this instance.
        mIsWebViewSetup = false;

        bookmarkService = new BookmarkService(this, mSharedPreferencesHelper.getAccessToken(), this);
        // An "id" extra marks that article as read.
        if (getIntent().getStringExtra("id") != null) {
            ArticleIdHelper.addIdToReadList(getIntent().getStringExtra("id"), this);
        }
        setupDebugView();
    }

    /**
     * The debug button opens a DebugDialogFragment bound to this wrapper, and is only made visible
     * when the config exists and enable_debug is true.
     */
    private void setupDebugView() {
        webview.mDebug.setOnClickListener(v -> {
            new DebugDialogFragment(webview, this, getLayoutInflater()).show(getSupportFragmentManager(), "DebugDialogFragment");
        });
        if (webview.getFirebaseConfig() != null && webview.getFirebaseConfig().enable_debug) {
            webview.mDebug.setVisibility(View.VISIBLE);
        }
    }


    private void setupEdgeToEdge() {
        // Enable edge-to-edge mode
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.main));

        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        insetsController.setAppearanceLightStatusBars(false); // Light icons

        // Adjust UI when layout changes
        ViewCompat.setOnApplyWindowInsetsListener(getViewBinding().getRoot(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            Insets navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

            // Adjust only the AppBarLayout while keeping WebView expanded
            mAppBarLayout.setPadding(
                    mAppBarLayout.getPaddingLeft(),
                    systemBars.top,
                    mAppBarLayout.getPaddingRight(),
                    mAppBarLayout.getPaddingBottom()
            );

            return insets;
        });
    }

    /**
     * Casts the base class's binding; only valid after initBinding in onCreate.
     */
    public ActivityWebviewBinding getViewBinding() {
        return (ActivityWebviewBinding) mViewBinding;
    }

    private void initViews() {
        mAppBarLayout = getViewBinding().appBarLayout;
    }

    @Override
    protected void onPause() {
        super.onPause();
        webview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume installs a new CustomWebViewClient, unless the activity is already
        // finishing.
        if (!isFinishing()) {
            webview.setClient(new CustomWebViewClient(this, getSupportFragmentManager()));
        }

        // Notify the WebView that the app is resuming
        webview.onResume();

        // ViewModelProvider returns the same MainViewModel for this activity on every resume, so
        // the hasObservers check below sees earlier observers.
        mMainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // A value of "no" hides and pauses the WebView; any other value shows and resumes it. The
        // observer is added once and lives as long as the activity.
        if (!mMainViewModel.getIsWebViewShowing().hasObservers()) {
            mMainViewModel.getIsWebViewShowing().observe(this, isWebViewShowing -> {
                // Pause the WebView while it is hidden
                if (isWebViewShowing.equals("no")) {
                    webview.onPause();
                    webview.setWebViewVisible(false);
                } else {
                    webview.onResume();
                    webview.setWebViewVisible(true);
                }
            });
        }
    }

    @Override
    public void onConfigurationLoaded() {
        // Both fields receive the same rewritten URL; the toolbar and metadata request start
        // before the page load.
        mResetURL = mUrlRewritten = URLHelper.rewrite(mNewUrl);
        setupToolbarColors();
        setupWebView();
    }

    @Override
    public void updateAppBar(Metadata metadata) {
        super.updateAppBar(metadata);

        // Only non-home pages get this back arrow, which behaves like onBackPressed; the listener
        // is set on the UI thread.
        if (!metadata.isHome() && mAppBar != null) {

            runOnUiThread(() -> mAppBar.setNavigationOnClickListener(v -> {
                // Opened from a push there is no MainActivity underneath, so it is started before
                // this screen finishes.
                if (getIntent().getBooleanExtra("key_from_push", false))
                    startActivity(new Intent(this, MainActivity.class));
                finish();
            }));
        }
    }

    @Override
    public void setupToolbarColors() {
        // Metadata is requested for the raw mNewUrl, not the rewritten one; a NullPointerException
        // is logged so the colors below are still set.
        try {
            new MetadataService(mNewUrl, this).start();
        } catch (NullPointerException e) {
            Log.e("API_METADATA", e.getLocalizedMessage());
        }

        super.setupToolbarColors();
    }

    /**
     * Runs the first load at most once per instance: client and settings, then history, then
     * loadUrl, which skips invalid URLs.
     */
    private void setupWebView() {
        if (!mIsWebViewSetup) {
            runOnUiThread(() -> {
                if (!isFinishing()) {
                    String url = mUrlRewritten;
                    webview.setupWebView(new CustomWebViewClient(this, getSupportFragmentManager()));
                    // Store the current history in shared preferences
                    webview.addHistorialNavegacion(url);
                    webview.loadUrl(url);
                    mIsWebViewSetup = true;
                }
            });
        }
    }

    @Override
    public Metadata getDefaultMetadata() {
        // Fallback metadata built from a string resource and the configured default title.
        return new Metadata(getResources().getString(R.string.default_header), ConfigurationManager.getInstance().config.default_title, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The save item is disabled until a bookmark callback re-enables it, so repeated taps do
        // not send overlapping requests.
        if (itemId == R.id.textSize) {
            displayFontSizeModalSheet();
            return true;
        }
        if (itemId == R.id.save) {
            item.setEnabled(false);
            if (isBookmarked()) {
                deleteBookmark();
            } else {
                saveBookmark();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(Metadata response) {
        // setMetadata must come before putWall because the wall callback reads
        // getMetadata().isSubscriberContent().
        setMetadata(response);
        updateAppBar(response);
        if (StatusHelper.shouldShowForStatus(response.getForceLoginForStatus(), this))
            askForLogin();

        putWall();
        bookmarkService.startGetStatus(mUrlRewritten);
    }

    @Override
    public void onSuccess(Wall response) {
        // The user status is stored before the checks below; of login, subscriber wall and pay
        // wall, only the first that applies is shown.
        mSharedPreferencesHelper.setUserStatus(response.getStatus());
        if (StatusHelper.shouldShow("loginwall", this)) {
            askForLogin();
        } else if (getMetadata().isSubscriberContent() && StatusHelper.shouldShowSubscriberWall(this)) {
            presentWall("SUBSCRIBER_WALL");
        } else if (StatusHelper.shouldShowPayWall(this)) {
            presentWall("PAY_WALL");
        }

        // When "read_later_add_button" should not show, the save item gets the disabled icon and
        // stays disabled.
        if (mAppBar != null && !StatusHelper.shouldShow("read_later_add_button", this)) {
            ActionMenuItemView menuItem = mAppBar.findViewById(R.id.save);
            if (menuItem != null) {
                setDisableBookmark();
                menuItem.setEnabled(false);
            }
        }
    }

    private void presentWall(String wallType) {
        // The "disable_walls" preference suppresses every wall; the user name stays empty when no
        // user data is available.
        if (!mSharedPreferencesHelper.getBooleanValue("disable_walls")) {
            String userName = "";
            if (mMainViewModel.getUserData(this) != null) {
                userName = mMainViewModel.getUserData(this).getName();
            }
            WallModal modal = new WallModal(this, getLayoutInflater(), wallType, this, userName);
            modal.displayWallModalSheet();
        }
    }

    private void putWall() {
        // The wall PUT is skipped when offline; a NullPointerException while building or starting
        // it is only logged.
        if (Utils.isOnline(this)) {
            try {
                new WallService(StatusHelper.getId(this), this).startPut(mUrlRewritten);
            } catch (NullPointerException e) {
                Log.e("API_WALL", e.getLocalizedMessage());
            }
        }
    }

    /**
     * Seek bar progress is the stored font-size index (0, 1 or 2); each change updates the label,
     * saves the index and applies the zoom at once.
     */
    private void displayFontSizeModalSheet() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        final FontSizeBottomSheetBinding binding = FontSizeBottomSheetBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        TextView fontSize = binding.fontSize;
        fontSize.setText(getFontSize(mSharedPreferencesHelper.getFontSize()).label);

        SeekBar seekBar = binding.seekBar;
        seekBar.setProgress(mSharedPreferencesHelper.getFontSize());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                fontSize.setText(getFontSize(progress).label);
                mSharedPreferencesHelper.setFontSize(progress);
                // Applies the value read back from preferences rather than progress directly.
                applyFontSizeToWebView(mSharedPreferencesHelper.getFontSize());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        dialog.setOnShowListener(dialogInterface -> mIsFontSizeDialogShowing = true);
        dialog.setOnCancelListener(dialogInterface -> mIsFontSizeDialogShowing = false);
        dialog.setOnDismissListener(dialogInterface -> mIsFontSizeDialogShowing = false);

        // When a sheet is already open the new dialog is built but never shown.
        if (!mIsFontSizeDialogShowing) {
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("key_from_push", false))
            startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onSuccessSaveBookmark(String message) {
        Snackbar.make(mViewBinding.getRoot(), message, Snackbar.LENGTH_LONG).show();
        if (mAppBar != null) {
            MenuItem menuItem = mAppBar.getMenu().findItem(R.id.save);
            setBookmark(true);
            menuItem.setEnabled(true);
        }
    }

    @Override
    public void onErrorSaveBookmark(String tag, Throwable error) {
        // On failure the bookmarked flag is left as it was and the item is re-enabled so the user
        // can retry.
        Log.e(tag, String.valueOf(error.getLocalizedMessage()));
        MenuItem menuItem = mAppBar.getMenu().findItem(R.id.save);
        menuItem.setEnabled(true);
        Snackbar.make(mViewBinding.getRoot(), getResources().getString(R.string.error_save_bookmark), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onSuccessDelete(int position, String url) {
        // A successful delete switches back to the outline icon and re-enables the item.
        Snackbar.make(mViewBinding.getRoot(), getResources().getString(R.string.bookmark_delete_successful), Snackbar.LENGTH_LONG).show();
        if (mAppBar != null) {
            MenuItem menuItem = mAppBar.getMenu().findItem(R.id.save);
            setBookmark(false);
            menuItem.setEnabled(true);
        }
    }

    @Override
    public void onErrorDelete(String tag, Throwable throwable) {
        // A failed delete only re-enables the item; icon and flag stay unchanged.
        MenuItem menuItem = mAppBar.getMenu().findItem(R.id.save);
        menuItem.setEnabled(true);
    }

    @Override
    public void onSuccessGetStatus(BookmarkStatus bookmarkStatus) {
        // Syncs icon and flag with the server's read-later state for this page.
        if (mAppBar != null) {
            setBookmark(bookmarkStatus.isReadlater());
        }
    }

    @Override
    public void onErrorGetStatus(String tag, Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * The flag is stored even when the save item is missing from the menu; true shows the filled
     * icon, false the outline one.
     */
    private void setBookmark(Boolean bookmarked) {
        this.bookmarked = bookmarked;
        MenuItem item = mAppBar.getMenu().findItem(R.id.save);
        if (item == null)
            return;
        if (this.bookmarked) {
            item.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_leer_despues_fill, getTheme()));
        } else {
            item.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_leer_despues, getTheme()));
        }
    }

    /**
     * Changes only the icon; the bookmarked flag is untouched.
     */
    private void setDisableBookmark() {
        MenuItem item = mAppBar.getMenu().findItem(R.id.save);
        if (item == null)
            return;

        item.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_leer_despues_disable, getTheme()));
    }

    /**
     * List operations from BookmarkPresenter have no effect on this screen.
     */
    @Override
    public void onSuccessDeleteAll() {
    }

    @Override
    public void onSuccessGet(List<Bookmark> response) {
    }

    @Override
    public void onSuccessMarkAsRead() {
    }

    @Override
    public void onErrorGet(String tag, Throwable throwable) {
    }

    /**
     * Uses the WebView's current URL, which can differ from mUrlRewritten after in-page
     * navigation.
     */
    private void saveBookmark() {
        String url = webview.getUrl();
        bookmarkService.startSave(url);
    }

    private void deleteBookmark() {
        String url = webview.getUrl();
        // -1 is passed as the position because there is no list row here.
        bookmarkService.startDelete(url, -1);
    }

    private boolean isBookmarked() {
        return bookmarked;
    }

    /**
     * Maps the stored index to a configured size: 0 left, 1 middle, 2 right; any other value, e.g.
     * 5, falls back to left.
     */
    private FontSize getFontSize(int indexId) {
        switch (indexId) {
            case 0:
                return ConfigurationManager.getInstance().config.font_size.left;
            case 1:
                return ConfigurationManager.getInstance().config.font_size.middle;
            case 2:
                return ConfigurationManager.getInstance().config.font_size.right;
            default:
                return ConfigurationManager.getInstance().config.font_size.left;
        }
    }

    /**
     * The configured size is a scale factor: "1.2" becomes 1.2 * 100 = 120, so text zoom is 120%.
     */
    private void applyFontSizeToWebView(int fontSizeId) {
        FontSize fontSizeLevel = FontSizeHelper.getFontSizeById(fontSizeId);
        float fontSizePercentage = Float.parseFloat(fontSizeLevel.size) * 100;
        webview.mWebView.getSettings().setTextZoom(Math.round(fontSizePercentage));
    }

    /**
     * Logs the event, starts the login flow and closes this page if the login result is "no".
     */
    private void askForLogin() {
        AnalyticsHelper.log(this, "Muro: Login");

        mMainViewModel.loginInAuth0(this);

        mMainViewModel.getLoginSuccessful().observe(this, response -> {
            if ("no".equals(response))
                finish();
        });
    }

    /**
     * After a wall login, "no" closes the page and "yes" goes home.
     */
    private void putLoginPostModalWall() {
        mMainViewModel.loginInAuth0(this);

        mMainViewModel.getLoginSuccessful().observe(this, response -> {
            if ("no".equals(response)) {
                finish();
            }

            if ("yes".equals(response)) {
                goHome();
            }
        });
    }

    @Override
    public void onDismissAndFinishActivity() {
        finish();
    }

    @Override
    public void onDismissAndCallLogin() {
        // Logs out first, then waits 500 ms and starts the wall login on the UI thread.
        mMainViewModel.logoutAuth0(this, () -> {
            // Wait half a second before login in auth0
            Handler handler = new Handler();
            handler.postDelayed(() -> runOnUiThread(() -> putLoginPostModalWall()), 500);
        });
    }
}
