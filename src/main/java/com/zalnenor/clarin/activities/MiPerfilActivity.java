/*
 * Shows the signed-in user's profile screen: a photo or initials, the email, subscription notices
 * and a list of configurable profile sections. onCreate binds the views, reads the user from
 * MainViewModel, sets up the toolbar and system bars, then starts a status request. Both
 * StatusPresenter callbacks build the section list and, when a user profile exists, fill in the
 * user data, which fades the content in over the loading layout. Tapping a section routes it by
 * its URL or target to logout, another activity, an app-info dialog or a web view.
 */
package com.zalnenor.clarin.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnenor.clarin.R;
import com.zalnenor.clarin.adapters.ProfileSectionsAdapter;
import com.zalnenor.clarin.adapters.ProfileSectionsItemClick;
import com.zalnenor.clarin.databinding.ActivityMiPerfilBinding;
import com.zalnenor.clarin.databinding.DialogAppInfoBinding;
import com.zalnenor.clarin.helpers.AnalyticsHelper;
import com.zalnenor.clarin.helpers.PlaceHolderHelper;
import com.zalnenor.clarin.helpers.SharedPreferencesHelper;
import com.zalnenor.clarin.helpers.StatusHelper;
import com.zalnenor.clarin.helpers.URLHelper;
import com.zalnenor.clarin.model.MainViewModel;
import com.zalnenor.clarin.model.ProfileSectionConfig;
import com.zalnenor.clarin.model.Status;
import com.zalnenor.clarin.rest.presenters.StatusPresenter;
import com.zalnenor.clarin.rest.services.StatusService;
import com.zalnenor.clarin.utils.ConfigurationManager;
import com.zalnenor.clarin.utils.Utils;
import com.auth0.android.result.UserProfile;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.elevation.SurfaceColors;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MiPerfilActivity extends AppCompatActivity implements ProfileSectionsItemClick, StatusPresenter {

    /**
     * Used as the log tag when fetching the FCM token fails.
     */
    private static final String TAG = "MiPerfilActivity";
    private MainViewModel mMainViewModel;
    private ActivityMiPerfilBinding mViewBinding;
    private CardView mAlertas;
    private CardView mGuardados;
    private CardView mNewsletter;
    private RecyclerView mListaMenues;
    private MaterialToolbar mAppBar;
    private ImageView mImagenCirculo;
    private TextView mEmail;
    private TextView mTextoSuscripcion;
    private Button mSuscribite;
    /**
     * Read once in onCreate; when null, neither status callback fills in the user data.
     */
    private UserProfile mUserProfile;
    private TextView mIniciales;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsHelper.log(this, "Mi Perfil");

        mViewBinding = ActivityMiPerfilBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        mMainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // The profile is fetched once here and not refreshed while the activity lives.
        mUserProfile = mMainViewModel.getUserData(this);
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(this);

        initViews();
        setupSystemBars();
        // Started after initViews because both callbacks use the cached views. Whichever callback
        // runs, the menu is built and, if a profile exists, the user data is shown.
        new StatusService(StatusHelper.getId(this), this, sharedPreferencesHelper.getAccessToken()).startGet();
    }

    /**
     * Returns the URL of the first configured section whose id is "mi_newsletter". It returns null
     * when ConfigurationManager has no instance or no section matches.
     */
    private String getNewsletterSectionUrl() {

        if (ConfigurationManager.getInstance() != null) {

            for (ProfileSectionConfig profileSectionConfig : ConfigurationManager.getInstance().config.profile_sections) {
                if ("mi_newsletter".equals(profileSectionConfig.id)) {
                    return profileSectionConfig.url;
                }

            }
        }

        return null;


    }
    /**
     * Caches binding views in fields. The subscribe button starts hidden until showUserData
     * decides from the status flags whether to show it.
     */
    private void initViews(){
        mAppBar = mViewBinding.toolbar.toolbarSection;
        mImagenCirculo = mViewBinding.imagenCirculo;

        mIniciales = mViewBinding.textoIniciales;
        mEmail = mViewBinding.textoMail;
        mTextoSuscripcion = mViewBinding.textoTieneSuscripcion;
        mSuscribite = mViewBinding.botonSuscribirse;
        mListaMenues = mViewBinding.recyclerMenues;
        mSuscribite.setVisibility(View.GONE);
    }
    /**
     * Builds a new adapter from the filtered sections on each call. The activity acts as both the
     * context and the click listener.
     */
    private void setupBottomMenues() {
        ProfileSectionsAdapter adapterMenues = new ProfileSectionsAdapter(this, getMenuListVisibility(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mListaMenues.setAdapter(adapterMenues);
        mListaMenues.setLayoutManager(linearLayoutManager);
    }
    /**
     * Binds the toolbar as the action bar; its navigation icon closes the activity.
     */
    private void setupSystemBars() {

        if(mAppBar != null) {
            setSupportActionBar(mAppBar);
            mAppBar.setTitle("Mi Clarín");
            mAppBar.setNavigationOnClickListener(n -> finish());
        }

        if (!(Utils.isDarkTheme(this))){
            // This runs only in the light theme and on API 30 and later; it requests
            // light-coloured status bar icons on the main-coloured status bar, and dark navigation
            // bar icons on the light surface colour set below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsControllerCompat windowInsetsController =
                        ViewCompat.getWindowInsetsController(getWindow().getDecorView());
                if (windowInsetsController != null) {
                    windowInsetsController.setAppearanceLightStatusBars(false);
                    windowInsetsController.setAppearanceLightNavigationBars(true);
                }
            }

        }

        // Applied in every theme and on every API level, unlike the icon appearance above.
        getWindow().setNavigationBarColor(SurfaceColors.SURFACE_0.getColor(this));
    }

    /**
     * Expects ConfigurationManager to already hold a loaded config. Keeps each section's
     * configured order and filters it in two passes.
     */
    private List<ProfileSectionConfig> getMenuListVisibility() {

        List<ProfileSectionConfig> sections = ConfigurationManager.getInstance().config.profile_sections;

        List<ProfileSectionConfig> shownSections = new ArrayList<>(sections.size());

        for (int x = 0; x < sections.size(); x++) {
            // Drops any section whose URL is exactly "[delete_account]" and any section whose id
            // StatusHelper says not to show. For example, a section with id "mi_newsletter" stays
            // only if shouldShow returns true for that id.
            if (!"[delete_account]".equals(sections.get(x).url) && StatusHelper.shouldShow(sections.get(x).getId(), this))
                shownSections.add(sections.get(x));
        }
        //Avoid showing not implemented sections
        shownSections.removeIf(config ->
                PlaceHolderHelper.INSTANCE.isPlaceHolder(config.url) &&
                        !PlaceHolderHelper.INSTANCE.isKnownPlaceHolder(config.url));

        // May be empty, and the adapter then shows no rows.
        return shownSections;
    }

    private void showUserData() {

        // An empty URL means there is no photo, so initials are used instead. Otherwise Glide
        // loads the photo and the initials are hidden.
        String urlProfile = mMainViewModel.getUrlProfile(this);
        if (urlProfile.isEmpty()) {

            // Initials are shown only when both names are present and not empty; otherwise the
            // initials view keeps its layout state.
            if (!TextUtils.isEmpty(mUserProfile.getName()) && !TextUtils.isEmpty(mUserProfile.getFamilyName())) {
                // Takes the first UTF-16 char of each name and uppercases it with Locale.ROOT, so
                // the result does not depend on the device locale. For example, "ana" and "pérez"
                // give "AP".
                String inicialesConcatenadas = mUserProfile.getName().substring(0, 1)
                        .toUpperCase(Locale.ROOT)
                        .concat(
                                mUserProfile.getFamilyName().substring(0, 1)
                                        .toUpperCase(Locale.ROOT)
                        );
                mIniciales.setText(inicialesConcatenadas);
                mIniciales.setVisibility(View.VISIBLE);
            }
        } else {
            Glide.with(this)
                    .load(urlProfile)
                    .circleCrop()
                    .into(mImagenCirculo);
            mIniciales.setVisibility(View.GONE);
        }

        mEmail.setText(mUserProfile.getEmail());

        // The two flags are checked in order. The call-to-action flag shows the button with the
        // "not subscribed" notice, or hides both. The subscription flag then makes the text
        // visible again with the subscribed notice. If both flags are true, the button stays
        // visible next to the subscribed text.
        if(StatusHelper.shouldShow("call_to_action_profile_button", this)) {
            mSuscribite.setVisibility(View.VISIBLE);
            mTextoSuscripcion.setVisibility(View.VISIBLE);
            mTextoSuscripcion.setText(getResources().getString(R.string.aviso_no_suscrito));
        }
        else
        {
            mSuscribite.setVisibility(View.GONE);
            mTextoSuscripcion.setVisibility(View.GONE);
        }
        if(StatusHelper.shouldShow("subscription_profile_text", this))
        {
            mTextoSuscripcion.setVisibility(View.VISIBLE);
            mTextoSuscripcion.setText(getResources().getString(R.string.aviso_suscrito));
        }

        // Runs after every view is filled, so the fade-in never shows half-set fields.
        showContent();

    }

    /**
     * Cross-fades using alpha only: perfilMain goes to 1 and loadingLayout goes to 0, both over
     * the platform medium animation time. Visibility is not changed.
     */
    public void showContent() {

        mViewBinding.perfilMain.animate().alpha(1F).setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        mViewBinding.loadingLayout.animate().alpha(0F).setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
    }
    @Override
    public void itemClick(ProfileSectionConfig profileSection) {
        // The checks are separate ifs, not else-ifs, so one section that matches several
        // predicates triggers each matching action. Logout finishes the activity only from the
        // callback passed to logoutAuth0.
        if (URLHelper.isLogout(profileSection.url)) {
            mMainViewModel.logoutAuth0(this, new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        if(URLHelper.isAlertas(profileSection.url)) {
            startActivity(new Intent(this, ConfigurarAlertasActivity.class));
        }

        if (URLHelper.isTicket(profileSection.url)) {
            startActivity(new Intent(this, TicketActivity.class));
        }

        if (URLHelper.isGuardadas(profileSection.url)) {
            startActivity(new Intent(this, GuardadosActivity.class));
        }

        if (URLHelper.isAppInfo(profileSection.url)) {
            displayAppInfo();
        }

        // The target is checked independently of the URL predicates above. The URL has credentials
        // added before it is passed as the "navigation_url" extra.
        if ("webview".equals(profileSection.target)) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("navigation_url", URLHelper.addCredentials(profileSection.url, this));
            startActivity(intent);
        }

    }

    private void displayAppInfo() {
        DialogAppInfoBinding dialogAppInfoBinding = DialogAppInfoBinding.inflate(getLayoutInflater());
        // Built from string literals, giving "6.9(Production)".
        String appInfoText = "6.9"
                .concat("(")
                .concat("Production")
                .concat(")");

        dialogAppInfoBinding.appVersion.setText(appInfoText);

        // Runs when the token task completes, which may be after the dialog is already shown. On
        // failure it logs and shows the error string. On success it shows the token and lets a tap
        // copy it to the clipboard.
        OnCompleteListener<String> fcmCompleteListener = task -> {
            if (!task.isSuccessful()) {
                Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                dialogAppInfoBinding.fcmToken.setText(getResources().getString(R.string.error_fcm));
                return;
            }

            // Get new FCM registration token
            String token = task.getResult();
            dialogAppInfoBinding.fcmToken.setText(token);
            dialogAppInfoBinding.fcmToken.setOnClickListener(v ->
                    Utils.copyStringToClipboard(
                            MiPerfilActivity.this,
                            "Token de Firebase Cloud Messaging",
                            dialogAppInfoBinding.fcmToken.getText().toString()
                    )
            );

        };

        // The request is asynchronous, so the dialog appears first and the token text fills in
        // later.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(fcmCompleteListener);
        // With no user id, both the id value and its label are hidden, so no empty row appears.
        // Otherwise a tap copies the id.
        if(mUserProfile.getId() == null) {
            dialogAppInfoBinding.authId.setVisibility(View.GONE);
            dialogAppInfoBinding.labelAuth.setVisibility(View.GONE);
        }
        else {
            dialogAppInfoBinding.authId.setText(mUserProfile.getId());
            dialogAppInfoBinding.authId.setOnClickListener(v ->
                    Utils.copyStringToClipboard(
                            MiPerfilActivity.this,
                            "Id de usuario",
                            dialogAppInfoBinding.authId.getText().toString()
                    )
            );
        }

        // show() both creates and displays the dialog. The dialog is not kept in a field.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogAppInfoBinding.getRoot());
        builder.show();
    }

    @Override
    public void onSuccess(Status status) {

        // Stores the fetched status string under "key_status" before the menu is built.
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(this);
        sharedPreferencesHelper.applyValue("key_status", status.getStatus());
        // The menu is built before the user data, and the user data ends by revealing the content.
        setupBottomMenues();
        if(mUserProfile!= null) {
            showUserData();
        }
    }

    @Override
    public void onError(String tag, Throwable t) {
        // String.valueOf keeps a null message from throwing, so "null" is logged instead. The
        // error path then builds the same UI as success, without storing a new status.
        Log.e("API_STATUS", String.valueOf(t.getLocalizedMessage()));
        setupBottomMenues();
        if(mUserProfile!= null) {
            showUserData();
        }
    }
}
