/*
 * Shared base for the app's activities: it watches connectivity, loads remote configuration, gates
 * on app version, swaps toolbars by page metadata, and sets up messaging and login token refresh.
 * Each resume runs checkInternet, which registers networkCallback when online; its onAvailable
 * calls initFirebase, which reads the "Production" node of Firebase Realtime Database or reuses
 * the config already held by the ConfigurationManager singleton. checkVersion then either opens
 * UpdateAppActivity or calls onConfigurationLoaded, the hook subclasses override. Toolbars are
 * inflated into mAppBarLayout, which this class never assigns, so a subclass must set it before
 * updateAppBar or setHomeToolbar runs.
 */
package com.zalnenor.clarin.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBinding;

import com.zalnenor.clarin.R;
import com.zalnenor.clarin.databinding.ToolbarBasicBinding;
import com.zalnenor.clarin.databinding.ToolbarDetailBinding;
import com.zalnenor.clarin.databinding.ToolbarExclusiveBinding;
import com.zalnenor.clarin.databinding.ToolbarHomeBinding;
import com.zalnenor.clarin.databinding.ToolbarSectionBinding;
import com.zalnenor.clarin.fragments.ErrorDialogFragment;
import com.zalnenor.clarin.helpers.AnalyticsHelper;
import com.zalnenor.clarin.helpers.FCMHelper;
import com.zalnenor.clarin.helpers.SharedPreferencesHelper;
import com.zalnenor.clarin.helpers.VersionHelper;
import com.zalnenor.clarin.model.Config;
import com.zalnenor.clarin.model.Metadata;
import com.zalnenor.clarin.utils.ConfigurationManager;
import com.zalnenor.clarin.utils.Constants;
import com.zalnenor.clarin.utils.Utils;
import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.Callback;
import com.auth0.android.result.Credentials;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Subclasses customise behaviour mainly by overriding getDefaultMetadata and onConfigurationLoaded
 * and by calling updateAppBar with metadata for their page.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Set only through initBinding, which also makes it the content view.
     */
    public ViewBinding mViewBinding;
    /**
     * The toolbar currently shown; replaced on every updateAppBar and null after a "None" header,
     * which makes loadImageProfile and getToolbarLogoIcon do nothing.
     */
    public Toolbar mAppBar;
    /**
     * Container that every toolbar binding is added to and cleared from.
     */
    public AppBarLayout mAppBarLayout;

    /**
     * Lets repeated home metadata keep the existing home toolbar instead of inflating a second
     * one; updateAppBar resets it whenever it clears the layout for non-home metadata.
     */
    private boolean mIsHomeToolbarSet = false;
    protected static final String TAG = "BaseActivity";
    public SharedPreferencesHelper mSharedPreferencesHelper;
    /**
     * One instance built in onCreate and reused, so onLost and onAvailable toggle the same bar.
     */
    private Snackbar mNetworkErrorSnackbar;
    /**
     * Null until observeNetworkChanges first runs; onPause may therefore call unregister on null,
     * and its catch absorbs that as well as an unregister of a callback that is not registered.
     */
    private ConnectivityManager mConnectivityManager;
    /**
     * Same object as ConfigurationManager's config once initFirebase has run; checkVersion reads
     * min_android_version from this field, so it must be set first.
     */
    private Config mFirebaseConfig;
    /**
     * Filled lazily by onConfigurationLoaded or onCreateOptionsMenu, both falling back to
     * getDefaultMetadata.
     */
    private Metadata metadata;
    /**
     * Registered in initFirebaseMessaging and used by askNotificationPermission, so that method
     * needs initFirebaseMessaging to have run first.
     */
    private ActivityResultLauncher<String> mRequestPermissionLauncher;

    /**
     * Called on a ConnectivityManager thread, not the UI thread, so onAvailable posts its work to
     * the UI thread. Regaining a network is what starts configuration loading here, because
     * checkInternet only registers this callback and never calls initFirebase itself.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // Every event that passes the online check calls initFirebase; when config is already
            // cached that goes straight to checkVersion, so onConfigurationLoaded can run again on
            // each reconnection.
            runOnUiThread(() -> {
                if(Utils.isOnline(BaseActivity.this)){
                    dismissErrorDialog();
                    hideNetworkErrorBottomBar();
                    initFirebase();
                } else {
                    showNetworkErrorDialog();
                }
            });
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            // Losing a network only shows the bottom bar; hiding it happens in onAvailable once a
            // network is back and Utils.isOnline agrees.
            showNetworkErrorBottomBar();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once here for loadImageProfile; other methods build their own
        // SharedPreferencesHelper instances instead of using this field.
        mSharedPreferencesHelper = new SharedPreferencesHelper(this);

        // Initialize the common Snackbar instance
        mNetworkErrorSnackbar = Snackbar.make(findViewById(android.R.id.content), // Use the root view to attach the Snackbar
                getResources().getString(R.string.error_internet_subtitle),
                Snackbar.LENGTH_INDEFINITE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stop observing network changes
        try {
            // Paired with the registration in onResume, so at most one callback is active per
            // resume cycle.
            mConnectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (Exception e){
            Log.d(TAG, "Already unregistered");
        }
    }

    /**
     * Runs on every resume, so a callback can be registered again after onPause removed it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkInternet();
    }

    /**
     * Appends without clearing the layout, relying on updateAppBar to clear it first when needed;
     * the analytics "Home" event is logged only when the toolbar is actually inflated.
     */
    public void setHomeToolbar() {
        if(!mIsHomeToolbarSet){
            AnalyticsHelper.log(this, "Home");
            ToolbarHomeBinding toolbarHomeBinding = ToolbarHomeBinding.inflate(getLayoutInflater());
            mAppBarLayout.addView(toolbarHomeBinding.getRoot());

            mAppBar = toolbarHomeBinding.toolbarHome;


            toolbarHomeBinding.headerLogo.setOnClickListener(w -> {
                goHome();
            });
            mIsHomeToolbarSet = true;
        }
    }

    public void goHome(){
        Intent intent = new Intent(this, MainActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the activities
        // above it are finished instead of a new copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void initBinding(ViewBinding viewBinding) {
        mViewBinding = viewBinding;
        setContentView(mViewBinding.getRoot());
    }

    /**
     * Only "METADATA" has a recovery path: it applies the default metadata so a toolbar still
     * appears. The other known sources only log under a tag such as "API_WALL", an unrecognised
     * source is ignored without logging, and a null source makes the switch throw
     * NullPointerException.
     */
    public void onError(String source, Throwable t) {
        String TAG_API = "API_";
        switch (source) {
            case "METADATA":
                // String.valueOf turns a missing message into the text "null" instead of passing
                // null to Log.e.
                Log.e(TAG_API + source, String.valueOf(t.getLocalizedMessage()));
                Metadata metadata = getDefaultMetadata();
                updateAppBar(metadata);
                break;
            case "WALL":
                Log.e(TAG_API + source, String.valueOf(t.getLocalizedMessage()));
                break;
            case "SECTIONS":
                Log.e(TAG_API + source, String.valueOf(t.getLocalizedMessage()));
                break;
            case "STATUS":
                Log.e(TAG_API + source, String.valueOf(t.getLocalizedMessage()));
                break;
            case "DEVICE":
                Log.e(TAG_API + source, String.valueOf(t.getLocalizedMessage()));
                break;
        }
    }

    /**
     * Wrapped in runOnUiThread so it can be called from network callbacks. Clearing depends on
     * both isHome and the flag: home to home keeps the layout and setHomeToolbar does nothing;
     * home to "Detail" clears the layout, inflates the detail toolbar and resets the flag; back to
     * home then clears again and reinflates the home toolbar.
     */
    public void updateAppBar(Metadata metadata) {
        runOnUiThread(() -> {

            if(metadata.isHome()){
                if(!mIsHomeToolbarSet) {
                    mAppBarLayout.removeAllViews();
                }
            } else {
                mAppBarLayout.removeAllViews();
                mIsHomeToolbarSet = false;
            }

            ImageView headerLogo = null;
            // A null header would make this switch throw NullPointerException; "Main" and "Home"
            // share the home toolbar.
            switch (metadata.getHeader()) {
                case "Main":
                case "Home":
                    setHomeToolbar();
                    break;
                case "Basic":
                    ToolbarBasicBinding toolbarBasicBinding = ToolbarBasicBinding.inflate(getLayoutInflater());
                    mAppBarLayout.addView(toolbarBasicBinding.getRoot());

                    mAppBar = toolbarBasicBinding.toolbarBasic;
                    break;
                case "Exclusivo":
                    ToolbarExclusiveBinding toolbarExclusiveBinding = ToolbarExclusiveBinding.inflate(getLayoutInflater());
                    mAppBarLayout.addView(toolbarExclusiveBinding.getRoot());
                    mAppBar = toolbarExclusiveBinding.toolbarExclusive;
                    break;
                case "Detail":
                    ToolbarDetailBinding toolbarDetailBinding = ToolbarDetailBinding.inflate(getLayoutInflater());
                    mAppBarLayout.addView(toolbarDetailBinding.getRoot());
                    mAppBar = toolbarDetailBinding.toolbarDetail;
                    headerLogo = toolbarDetailBinding.headerLogo;
                    ActionMenuItemView saveItem = mAppBar.findViewById(R.id.save);
                    // Only the detail toolbar changes the status bar colours; no branch here
                    // restores them.
                    invertToolbarColors();

                    break;
                case "None":
                    // Leaves mAppBar null, so the title, support action bar and back navigation
                    // steps below are all skipped.
                    mAppBarLayout.removeAllViews();
                    mAppBar = null;
                    break;
                case "Section":
                default:
                    // Unknown headers fall back to the section toolbar
                    ToolbarSectionBinding toolbarSectionBinding = ToolbarSectionBinding.inflate(getLayoutInflater());
                    mAppBarLayout.addView(toolbarSectionBinding.getRoot());

                    mAppBar = toolbarSectionBinding.toolbarSection;
                    headerLogo = toolbarSectionBinding.headerLogo;
                    break;
            }
            // Only the "Detail" and section toolbars expose a logo here; the home toolbar wires
            // its own logo in setHomeToolbar, and "Basic" and "Exclusivo" get no logo click.
            if(headerLogo != null) {
                headerLogo.setOnClickListener(w -> {
                    goHome();
                });
            }

            // Logged for every metadata, including "None" headers.
            AnalyticsHelper.log(this, metadata);

            if (mAppBar != null) {
                mAppBar.setTitle(metadata.getTitle());
                // setSupportActionBar makes this toolbar the action bar, which leads
                // onCreateOptionsMenu to inflate a menu into it.
                setSupportActionBar(mAppBar);
                if (!metadata.isHome()) {
                    mAppBar.setTitle(metadata.getTitle());
                    mAppBar.setNavigationOnClickListener(v -> runOnUiThread(() -> {
                        finish();
                        // When opened from a push notification, reopen the MainActivity
                        if(getIntent().getBooleanExtra("key_from_push", false)) {
                            Intent i = new Intent(this, MainActivity.class);
                            startActivity(i);
                        }
                    }));
                }
            }
        });
    }

    /**
     * The profile item exists only in some menus, so findItem returns null when the current menu
     * has none, and then nothing changes. An empty stored URL shows the default avatar; otherwise
     * Glide loads the image as a circle-cropped bitmap and sets it as the icon when it arrives.
     * The request is tied to this activity's lifecycle through Glide.with(this).
     */
    public void loadImageProfile() {
        if(mAppBar != null){
            String url = mSharedPreferencesHelper.getUrlProfileImage();
            final MenuItem profileMenu = mAppBar.getMenu().findItem(R.id.profile);

            if(profileMenu != null) {
                if (url.isEmpty()) {
                    profileMenu.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_avatar, this.getTheme()));
                } else {
                    Glide.with(this)
                            .asBitmap()
                            .load(url)
                            .circleCrop()
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    profileMenu.setIcon(new BitmapDrawable(getResources(), resource));
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                }
            }
        }
    }

    /**
     * Finds the toolbar's logo view by searching for views whose content description matches the
     * logo description. When none is set, it assigns the placeholder "logoContentDescription",
     * searches for that, then restores null so the toolbar's accessibility text is unchanged.
     * Returns the first match, or null when no view carries that description.
     */
    private View getToolbarLogoIcon(){
        if(mAppBar != null){

            String contentDescription;
            boolean logoDescriptionWasNull = TextUtils.isEmpty(mAppBar.getLogoDescription());
            if (!logoDescriptionWasNull) {
                contentDescription = String.valueOf(mAppBar.getLogoDescription());
            }
            else {
                contentDescription = "logoContentDescription";
                mAppBar.setLogoDescription(contentDescription);
            }

            ArrayList<View> potentialViews = new ArrayList<>();
            mAppBar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

            View logoIcon = null;
            if(potentialViews.size() > 0){
                logoIcon = potentialViews.get(0);
            }

            if (logoDescriptionWasNull) {
                mAppBar.setLogoDescription(null);
            }

            return logoIcon;

        } else {
            return null;
        }
    }

    public Metadata getMetadata(){
        return metadata;
    }

    public void setMetadata(Metadata metadata){
        this.metadata = metadata;
    }

    /**
     * Callers in this class use it whenever no metadata is available: onError,
     * onConfigurationLoaded and onCreateOptionsMenu.
     */
    protected Metadata getDefaultMetadata(){
        return new Metadata("Home", "", false);
    }

    /**
     * When offline no callback is registered, so only the error dialog appears and nothing here
     * calls initFirebase until a later resume finds the device online.
     */
    public void checkInternet() {
        if(Utils.isOnline(this)) {
            observeNetworkChanges();
        }
        else {
            showNetworkErrorDialog();
        }
    }

    private void dismissErrorDialog(){
        // Skips the fragment transaction while the activity is finishing; uses the same tag as
        // showNetworkErrorDialog.
        if(!isFinishing()) {
            ErrorDialogFragment errorDialogFragment =
                    (ErrorDialogFragment) getSupportFragmentManager()
                            .findFragmentByTag("ErrorDialogFragment");
            if (errorDialogFragment != null) {
                errorDialogFragment.dismiss();
            }
        }
    }

    private void showNetworkErrorBottomBar() {
        // The isShown guards keep repeated onLost and onAvailable events from showing or
        // dismissing the bar again.
        if (!mNetworkErrorSnackbar.isShown()) {
            mNetworkErrorSnackbar.show();
        }
    }

    private void hideNetworkErrorBottomBar() {
        if (mNetworkErrorSnackbar.isShown()) {
            mNetworkErrorSnackbar.dismiss();
        }
    }

    private void observeNetworkChanges() {
        // The two transport types are alternatives: a Wi-Fi or a cellular network with internet
        // capability satisfies the request.
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();

        mConnectivityManager = getSystemService(ConnectivityManager.class);
        // requestNetwork asks the system for a matching network and reports it to networkCallback;
        // because this runs on every online resume, the manager reference is fetched again each
        // time.
        mConnectivityManager.requestNetwork(networkRequest, networkCallback);
    }

    /**
     * Dismissing any dialog under the tag before showing a new one keeps repeated calls from
     * stacking dialogs on top of each other.
     */
    public void showNetworkErrorDialog(){

        runOnUiThread(() -> {
            if (!isFinishing()) {
                ErrorDialogFragment errorDialogFragment =
                        (ErrorDialogFragment) getSupportFragmentManager()
                                .findFragmentByTag("ErrorDialogFragment");
                if (errorDialogFragment != null) {
                    errorDialogFragment.dismiss();
                }

                errorDialogFragment = ErrorDialogFragment.newInstance(R.drawable.ic_baseline_signal_wifi_off_big,
                        getResources().getString(R.string.error_internet_title),
                        getResources().getString(R.string.error_internet_subtitle),
                        getResources().getString(R.string.reintentar),
                        null);

                if (!isFinishing()) {
                    errorDialogFragment.show(getSupportFragmentManager(), "ErrorDialogFragment");
                }
            }
        });
    }

    /**
     * Fetches remote configuration only when the singleton holds none. A failed read shows the
     * network dialog; a snapshot that cannot be mapped to Config throws DatabaseException and
     * shows an alert whose button finishes the activity. A missing node yields a null Config, and
     * then none of the later steps run, including checkVersion.
     */
    public void initFirebase(){
        if(ConfigurationManager.getInstance().config == null) {
            DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Production");
            ref.get().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    Log.e("firebase", "Error getting data", task.getException());
                    showNetworkErrorDialog();
                } else {
                    Log.d("firebase", String.valueOf(task.getResult().getValue()));
                    try {
                        this.mFirebaseConfig = task.getResult().getValue(Config.class);
                        if (this.mFirebaseConfig != null) {
                            // Storing it on the singleton lets later calls and other activities
                            // skip the database read and take the else branch.
                            ConfigurationManager.getInstance().config = this.mFirebaseConfig;

                            // Serialised with Gson so the elements can be kept as one string
                            // preference value.
                            String elements = new Gson().toJson(this.mFirebaseConfig.elements);
                            SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(this);
                            sharedPreferencesHelper.applyValue("key_firebase_elements", elements);
                            sharedPreferencesHelper.applyValue("key_firebase_url_status", this.mFirebaseConfig.endpoint.get_status);
                            checkVersion();
                        }
                    } catch (DatabaseException e) {
                        Log.e("firebase", e.getLocalizedMessage());
                        runOnUiThread(() -> {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle(getResources().getString(R.string.error_title))
                                    .setMessage(getResources().getString(R.string.error_firebase))
                                    .setNeutralButton(getResources().getString(R.string.button_dismiss), (dialogInterface, i) ->
                                            finish());
                            builder.show();
                        });
                    }
                }
            });
        } else {
            mFirebaseConfig = ConfigurationManager.getInstance().config;
            checkVersion();
        }
    }

    /**
     * Requires mFirebaseConfig to be set, which initFirebase does on both paths before calling
     * this. When the installed version is too old, UpdateAppActivity is started with the
     * force-update message and store URL, and onConfigurationLoaded is not called.
     */
    public void checkVersion() {
        boolean isVersionOk = VersionHelper.Companion.checkVersion(mFirebaseConfig.min_android_version, this);
        Log.d("mensaje_version", getFirebaseConfig().min_version_force_update_message);
        Log.d("min_android_version", getFirebaseConfig().min_android_version);
        if(!isVersionOk){
            Intent intent = new Intent(this, UpdateAppActivity.class);
            intent.putExtra("min_version_force_update_message", getFirebaseConfig().min_version_force_update_message);
            // String.valueOf stores a missing store URL as the text "null".
            intent.putExtra("store_android_url", String.valueOf(getFirebaseConfig().store_android_url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            onConfigurationLoaded();
        }
    }

    /**
     * Reads the singleton rather than mFirebaseConfig; both refer to the same object once
     * initFirebase has run.
     */
    public Config getFirebaseConfig(){
        return ConfigurationManager.getInstance().config;
    }

    /**
     * Auth0(Context) reads the client ID and domain from the app's string resources. The stored
     * refresh token is exchanged for new credentials, and both tokens are overwritten on success;
     * on failure the stored tokens stay as they were and the error is only printed.
     */
    public void refreshAuth0Token(){
        Auth0 auth0 = new Auth0(this);
        // Captured because inside the anonymous callback "this" refers to the callback, not the
        // activity.
        Context ctx = this;
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(this);
        AuthenticationAPIClient loginClient = new AuthenticationAPIClient(auth0);
        String refreshToken = sharedPreferencesHelper.getStringValue("key_refresh_token");
        loginClient
                .renewAuth(refreshToken)
                .start(new Callback<Credentials, AuthenticationException>() {

                    @Override
                    public void onSuccess(Credentials credentials) {
                        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper( ctx);
                        sharedPreferencesHelper.applyValue("key_token", credentials.getAccessToken());
                        sharedPreferencesHelper.applyValue("key_refresh_token", credentials.getRefreshToken());
                    }

                    @Override
                    public void onFailure(@NonNull AuthenticationException error) {
                        error.printStackTrace();
                        System.out.println("Error trying to refresh token");
                    }
                });
    }

    public void initFirebaseMessaging(){
        FCMHelper fcmHelper = new FCMHelper(this);
        // The token is only logged as received; its value is not stored or sent anywhere here.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                return;
            }

            Log.d("FCM_TOKEN", "FCM registration token received");
        });

        fcmHelper.createNotificationChannel(
            getResources().getString(R.string.default_notification_channel_id),
            getResources().getString(R.string.default_notification_channel_name),
            getResources().getString(R.string.default_notification_channel_description));

        // Register the permissions callback for the system permissions dialog
        mRequestPermissionLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                    // Do Nothing
                });

        // Only API 33 and above ask for permission, so askNotificationPermission never runs on
        // older devices from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Since android 13 we have to check permission
            askNotificationPermission();
        }
    }

    /**
     * Same token fetch as initFirebaseMessaging, without creating the channel or asking for
     * permission.
     */
    public void initFirebaseMessagingFcm() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                return;
            }

            Log.d("FCM_TOKEN", "FCM registration token received");
        });
    }

    /**
     * Both ungranted branches launch the same request, with or without a rationale being due; the
     * result callback ignores the outcome, so a denial changes nothing in this class. An already
     * granted permission leads to no action.
     */
    private void askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED) {
            // FCM SDK (and your app) can post notifications.
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mRequestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            } else {
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, Constants.NOTIFICATION_REQUEST_CODE);
            }
        } else {
            // Directly ask for the permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mRequestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            } else {
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, Constants.NOTIFICATION_REQUEST_CODE);
            }
        }
    }

    /**
     * Base behaviour only resets the metadata to the default; subclasses override it to start
     * their own loading once the version check passes.
     */
    protected void onConfigurationLoaded() {
        metadata = getDefaultMetadata();
    }

    protected void setupToolbarColors(){
        runOnUiThread(() -> {
        });
    }

    /**
     * Dark theme uses main_variant for the status bar. Light theme uses main and turns off light
     * status bar icons, so they are drawn light on that colour: through the insets controller on
     * API 30 and above, by clearing SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on API 26 to 29, and with a
     * colour change only below that.
     */
    public void invertToolbarColors(){
        runOnUiThread(() -> {
            if (Utils.isDarkTheme(this)) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.main_variant));
            }
            else {
                getWindow().setStatusBarColor(getResources().getColor(R.color.main));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    @SuppressLint("RestrictedApi") final WindowInsetsControllerCompat windowInsetsController =
                            ViewCompat.getWindowInsetsController(getWindow().getDecorView());
                    if (windowInsetsController != null) {
                        windowInsetsController.setAppearanceLightStatusBars(false);
                    }
                }
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getWindow().getDecorView().setSystemUiVisibility(
                            getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // After this step metadata is non-null unless an override of getDefaultMetadata returns
        // null, which is the only way into the else branch.
        if(getMetadata() == null){
            setMetadata(getDefaultMetadata());
        }

        if(getMetadata() != null) {
            // Headers other than home, main and "Detail" inflate no menu, so their toolbar has no
            // actions and loadImageProfile finds no profile item.
            switch (getMetadata().getHeader()) {
                case "Home":
                case "Main":
                    // Dark theme picks the white menu variant so icons stay visible on the dark
                    // toolbar.
                    if (Utils.isDarkTheme(this)) {
                        getMenuInflater().inflate(R.menu.menu_toolbar_home_white, menu);
                    } else {
                        getMenuInflater().inflate(R.menu.menu_toolbar_home, menu);
                    }
                    break;
                case "Detail":
                    getMenuInflater().inflate(R.menu.menu_toolbar_detail, menu);
                    break;
            }
        } else {
            if (Utils.isDarkTheme(this)) {
                getMenuInflater().inflate(R.menu.menu_toolbar_home_white, menu);
            } else {
                getMenuInflater().inflate(R.menu.menu_toolbar_home, menu);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }
}
