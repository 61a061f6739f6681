/*
 * Runs the app's main screen: a five-page pager switched only by the bottom navigation bar, plus
 * an end-side drawer whose menu comes from a sections request. The splash stays up until the
 * configuration arrives in onConfigurationLoaded, an error comes back, onboarding content arrives,
 * or the device is found offline. The first configuration load builds the tab URL list, the bottom
 * bar, the pager and the drawer menu, and starts the device, notification, author and topic
 * requests; later loads skip that block. The activity is itself the callback target of every
 * service it starts, so each onSuccess or onError method continues a flow begun elsewhere in this
 * class. The menu list, the tab configuration and the view model's LiveData values are the state
 * these paths share.
 */
package com.zalnenor.clarin.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArraySet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.splashscreen.SplashScreen;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.zalnenor.clarin.R;
import com.zalnenor.clarin.adapters.ExpandableMenuAdapter;
import com.zalnenor.clarin.adapters.ScreenSlidePagerAdapterKt;
import com.zalnenor.clarin.adapters.SideMenuClick;
import com.zalnenor.clarin.components.CustomViewPager;
import com.zalnenor.clarin.databinding.ActivityMainBinding;
import com.zalnenor.clarin.helpers.AnalyticsHelper;
import com.zalnenor.clarin.helpers.AppInfoHelper;
import com.zalnenor.clarin.helpers.EdgeToEdgeHelper;
import com.zalnenor.clarin.helpers.OnboardingHelper;
import com.zalnenor.clarin.helpers.PlaceHolderHelper;
import com.zalnenor.clarin.helpers.ScreenHelper;
import com.zalnenor.clarin.helpers.SharedPreferencesHelper;
import com.zalnenor.clarin.helpers.StatusHelper;
import com.zalnenor.clarin.helpers.URLHelper;
import com.zalnenor.clarin.model.Alert;
import com.zalnenor.clarin.model.Device;
import com.zalnenor.clarin.model.GenericResponse;
import com.zalnenor.clarin.model.MainViewModel;
import com.zalnenor.clarin.model.Metadata;
import com.zalnenor.clarin.model.Status;
import com.zalnenor.clarin.model.TabConfig;
import com.zalnenor.clarin.model.UrlsConfig;
import com.zalnenor.clarin.model.Wall;
import com.zalnenor.clarin.model.menu.Item;
import com.zalnenor.clarin.rest.presenters.AuthorsPresenter;
import com.zalnenor.clarin.rest.presenters.DevicePresenter;
import com.zalnenor.clarin.rest.presenters.MetadataPresenter;
import com.zalnenor.clarin.rest.presenters.NotificationsPresenter;
import com.zalnenor.clarin.rest.presenters.OnboardingPresenter;
import com.zalnenor.clarin.rest.presenters.SectionsPresenter;
import com.zalnenor.clarin.rest.presenters.StatusPresenter;
import com.zalnenor.clarin.rest.presenters.TopicsPresenter;
import com.zalnenor.clarin.rest.presenters.WallPresenter;
import com.zalnenor.clarin.rest.requests.LastAccessRequest;
import com.zalnenor.clarin.rest.responses.AuthorsResponse;
import com.zalnenor.clarin.rest.responses.GenericDeleteResponse;
import com.zalnenor.clarin.rest.responses.OnboardingResponse;
import com.zalnenor.clarin.rest.responses.TopicsResponse;
import com.zalnenor.clarin.rest.services.AuthorsService;
import com.zalnenor.clarin.rest.services.DeviceService;
import com.zalnenor.clarin.rest.services.FcmService;
import com.zalnenor.clarin.rest.services.LastAccessService;
import com.zalnenor.clarin.rest.services.MetadataService;
import com.zalnenor.clarin.rest.services.NotificationsService;
import com.zalnenor.clarin.rest.services.OnboardingService;
import com.zalnenor.clarin.rest.services.SectionsService;
import com.zalnenor.clarin.rest.services.StatusService;
import com.zalnenor.clarin.rest.services.TopicsService;
import com.zalnenor.clarin.rest.services.WallService;
import com.zalnenor.clarin.utils.ConfigurationManager;
import com.zalnenor.clarin.utils.Constants;
import com.zalnenor.clarin.utils.Utils;
import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every service here is built with this activity as its presenter, so results return through the
 * onSuccess, onSuccessGet and onError overrides below rather than through return values.
 */
public class MainActivity extends BaseActivity implements SectionsPresenter, WallPresenter, DevicePresenter, StatusPresenter, MetadataPresenter, NotificationsPresenter, AuthorsPresenter, TopicsPresenter, OnboardingPresenter, SideMenuClick {

    public static final String TAG = "MainActivity";
    /**
     * The cast is valid only after initBinding has run in onCreate; any earlier call sees the base
     * class's binding field unset.
     */
    public ActivityMainBinding getViewBinding() { return (ActivityMainBinding)this.mViewBinding; }

    private AppInfoHelper appInfoHelper;
    /**
     * Starts empty and is replaced by the filtered sections response. Until then, updateMenu and
     * the session observer do nothing, and no list adapter exists yet.
     */
    private List<Item> mMenuLateral = new ArrayList<>();
    private View mNavigationHeader;
    private NavigationView mNavigationView;
    /**
     * Stays null until the first onConfigurationLoaded. The tab helpers below read it without a
     * null check, apart from getAlertsTab and getAlertasItemId, so they must not run earlier.
     */
    private TabConfig mTabItems;
    private UrlsConfig mUrlsTabs;
    /**
     * Holds one URL per pager page, in page order 0 to 4. The first two entries are resolved for
     * the country current at setup time, and the pager adapter is built from this list.
     */
    private List<String> mBottomNavigationUrls;
    private BottomNavigationView mBottomNavigation;
    private CustomViewPager mViewPager;
    private DrawerLayout mDrawerLayout;
    private ExpandableListView mExpandableListView;
    private MainViewModel mMainViewModel;
    /**
     * Created in getNotifications and cancelled in onDestroy so that a pending refresh does not
     * fire after the activity is gone.
     */
    private Timer mNotificationsTimer;
    /**
     * Set at the end of the one-time setup so a later configuration load does not rebuild the
     * tabs, the pager adapter, the menu request or the timer.
     */
    private boolean mIsSetupDone = false;

    //SplashScreen
    private SplashScreen mSplashScreen;
    /**
     * Read by the splash keep-on-screen condition. The splash stays visible while this is true,
     * and only removeSplashScreen clears it.
     */
    private boolean mShouldKeepSplashScreen = true;

    private String _urlSelectedInSpinnerCountry = "https://www.sports-news.example/";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // SplashScreen
        mSplashScreen = SplashScreen.installSplashScreen(this);
        // The lambda reads the field each time it is checked, so setting the field to false is
        // enough to let the splash go.
        mSplashScreen.setKeepOnScreenCondition(() -> mShouldKeepSplashScreen);

        super.onCreate(savedInstanceState);

        mMainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // The badge LiveData carries 1 to show the alerts badge; any other value hides it.
        mMainViewModel.getShowNotificationBadge().observe(this, this::updateNotificationsBadge);
        // A new session state renames the side menu's session entry, as updateMenu does, but
        // without its status check (the first start has no device id yet when the sections arrive).
        mMainViewModel.getOptionSession().observe(this, (nameOptionSession) -> {
            for (Item item : mMenuLateral)
                if (Constants.MENU_LOGIN.contentEquals(item.name) || Constants.MENU_LOGOUT.contentEquals(item.name)) item.name = nameOptionSession;
            // The adapter exists only after populateMenu has run on a non-empty list. This guard
            // keeps notifyDataSetChanged from running with no adapter set.
            if (!mMenuLateral.isEmpty()) ((BaseExpandableListAdapter) mExpandableListView.getExpandableListAdapter()).notifyDataSetChanged();
        });
        // The profile-picture observer is added only when none is active. Each new avatar URL
        // reloads the toolbar profile image.
        if (!mMainViewModel.getUrlPicture().hasActiveObservers()) {
            mMainViewModel.getUrlPicture().observe(this, (avatarUrl) -> {
                loadImageProfile();
            });
        }
        // The helper supplies the device and app values used in the last-access request and in the
        // placeholder replacement in prepareAppInfoScript.
        appInfoHelper = new AppInfoHelper(this, mMainViewModel);

        // The binding must be installed before initViews, which reads its views. Both must run
        // before the edge-to-edge setup, which needs the drawer, the header and the bottom bar.
        initBinding(ActivityMainBinding.inflate(getLayoutInflater()));
        initViews();
        // Edge to Edge
        final var drawerConfig = new EdgeToEdgeHelper.DrawerConfig(
                mDrawerLayout,
                mNavigationHeader.findViewById(R.id.statusBar)
        );



        // mAppBarLayout is the inherited field that initViews assigns, so this call depends on
        // initViews having run first.
        EdgeToEdgeHelper.setup(
                this,
                getViewBinding().getRoot(),
                R.color.main,
                false,
                mAppBarLayout,
                mBottomNavigation,
                drawerConfig
        );

        initFirebaseMessaging();

        // setupDrawer runs again in onConfigurationLoaded. Repeating it only resets sizes and
        // listeners on the same header views.
        setHomeToolbar();
        setupDrawer();
        increaseHomeTabSize();

        AnalyticsHelper.log(this, "Home");

        // With no connection, the splash is released at once instead of waiting for
        // onConfigurationLoaded, onError or the onboarding response.
        if(!Utils.isOnline(this)) removeSplashScreen();

        // this takes a country from the main menu spinner if the user comes from it
        if (!getIntent().getBooleanExtra("fromCountry", false))
            mSharedPreferencesHelper.setCurrentCountry(mSharedPreferencesHelper.getFavoriteCountry()); //restore country
    }

    private void initViews() {
        // Keeps the subscribe view hidden on this screen.
        getViewBinding().suscribe.setVisibility(View.GONE);
        mAppBarLayout = getViewBinding().appBarLayout;
        mDrawerLayout = getViewBinding().drawerLayout;
        mNavigationView = getViewBinding().navView;
        mExpandableListView = getViewBinding().expandableList;
        mBottomNavigation = getViewBinding().bottomNavigation;
        mViewPager = getViewBinding().mainPager;

        // Header index 0 holds the status bar spacer, the close button, the social icons, the
        // retry button and the progress and error views used for the sections request.
        mNavigationHeader = mNavigationView.getHeaderView(0);

    }

    /**
     * The app's icon in the main tab is bigger - this increases the home button size.
     */
    private void increaseHomeTabSize() {
        // Child 0 of the bottom bar is taken as its menu view, and item index 2 as the middle of
        // the five tabs.
        BottomNavigationMenuView bottomNavigationMenuView =
                (BottomNavigationMenuView) mBottomNavigation.getChildAt(0);
        int dimensionsInDp= 72;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Converts 72 dp to pixels for the current density. For example, at density 3.0 this gives
        // 216 px, used for both width and height of the icon.
        int sizeInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dimensionsInDp, displayMetrics);
        View menuView = bottomNavigationMenuView.getChildAt(2);
        View iconView = menuView.findViewById(com.google.android.material.R.id.navigation_bar_item_icon_view);
        ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
        layoutParams.height = sizeInPixels;
        layoutParams.width = sizeInPixels;
        iconView.setLayoutParams(layoutParams);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The view model's WebView flag is stored as the strings "yes" and "no", not as a boolean.
        mMainViewModel.setIsWebViewShowing("no");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mNotificationsTimer != null) mNotificationsTimer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume so the drawer's session entry matches the login state after
        // returning from the login or profile screens.
        updateMenu();
        mMainViewModel.setIsWebViewShowing("yes");
        // When login succeeds, this posts the FCM token for the user. The observer is added once
        // and lives as long as the activity.
        if (!mMainViewModel.getLoginSuccessful().hasObservers())
            mMainViewModel.getLoginSuccessful().observe(this, this::persistFcmIfLoginSuccess);

        // Once a configuration exists, each resume sends a fresh notifications request. The result
        // arrives in onSuccessGetNotifications and may set the badge.
        if (getFirebaseConfig() != null) {
            NotificationsService service = new NotificationsService(mSharedPreferencesHelper.getAccessToken(), this);
            service.start();
        }

        loadImageProfile();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // The flag icon is set on the UI thread from the current country each time the menu is
        // built.
        runOnUiThread(this::updateToolbarIcon);

        // The country picker item is shown only when the current metadata marks the page as home.
        selectCountryVisibility(getMetadata().isHome());

        return true;
    }



    @Override
    public void onConfigurationLoaded() {
        // The token refresh and the FCM setup run on every configuration load, even after the
        // one-time setup is done.
        refreshAuth0Token();
        initFirebaseMessagingFcm();
        if(!mIsSetupDone) {
            mTabItems = getFirebaseConfig().tab_bar;
            mUrlsTabs = getFirebaseConfig().urls;

            // Entries are added in tab order: tabs 1 and 2 come from the per-country URL table,
            // and tabs 3 to 5 from the tab bar items. The pager uses this list, so the order must
            // match the bottom bar.
            mBottomNavigationUrls = new ArrayList<>(5);
            mBottomNavigationUrls.add(mUrlsTabs.getUrlTab(mSharedPreferencesHelper.getCurrentCountry(), 1));
            mBottomNavigationUrls.add(mUrlsTabs.getUrlTab(mSharedPreferencesHelper.getCurrentCountry(), 2));
            mBottomNavigationUrls.add(mTabItems.getItem3().getUrl());
            mBottomNavigationUrls.add(mTabItems.getItem4().getUrl());
            mBottomNavigationUrls.add(mTabItems.getItem5().getUrl());

            // setupNavigationBottom reads mTabItems and mUrlsTabs, so those fields must be
            // assigned above before it is posted.
            setupDrawer();
            setupToolbar();
            runOnUiThread(this::setupNavigationBottom);
            createMenu();
            loadDeviceId();
            initViewPager();
            getNotifications();
            // Topic and author subscriptions need an access token, so they are requested only for
            // a logged-in user.
            if (mMainViewModel.isLogged(this)) {
                topicDefault();
                getAuthors();
                getTopics();
            }
            initComscore();
            mIsSetupDone = true;
        }

        //Validate if should show onboarding
        if (OnboardingHelper.Companion.shouldShow(this)) {
            getOnboarding();
        } else {
            removeSplashScreen();
        }

        // For a logged-in user, the app, device and network details are sent as a last-access PUT.
        // The device id may still be empty on a first run if the device request has not answered
        // yet.
        if (mMainViewModel.isLogged(this)) {
            LastAccessService service = new LastAccessService(this);
            LastAccessRequest request = new LastAccessRequest(
                    appInfoHelper.getAppName(),
                    appInfoHelper.getVersionName(),
                    appInfoHelper.getStatus(),
                    appInfoHelper.getEmail(),
                    appInfoHelper.getPlatform(),
                    appInfoHelper.getDeviceNameAndModel(),
                    mSharedPreferencesHelper.getStringValue("key_device_id"),
                    appInfoHelper.getOsVersion(),
                    appInfoHelper.getDeviceResolution(),
                    appInfoHelper.getWifiStatus()
            );
            service.startPut(request);
        }
        prepareAppInfoScript();
    }

    /**
     * The script is kept in a one-element array because the lambda below can only write to an
     * effectively final variable.
     */
    private void prepareAppInfoScript() {
        final String[] js = {getFirebaseConfig().getJs_additional_injection_script()};

        appInfoHelper.getCurrentInfo().forEach((key, value) -> {
            // Each "{key}" in the script is replaced by the helper's value for that key. For
            // example, a key "email" turns "{email}" into the stored email. The result is written
            // back into the configuration, so later runs find those placeholders already replaced.
            js[0] = js[0].replace("{" + key + "}", value);
        });
        getFirebaseConfig().js_additional_injection_script = js[0];
    }

    /**
     * The login LiveData carries the string "yes" on success. A profile missing its id, email or
     * name is skipped, so no token is posted for it.
     */
    private void persistFcmIfLoginSuccess(String success) {
        if (success.equals("yes")) {
            var userProfile = mMainViewModel.getUserData(this);
            if (userProfile != null) {
                if ((userProfile.getId() == null) || (userProfile.getEmail() == null) || (userProfile.getName() == null))
                    return;

                // The token arrives asynchronously. A failed fetch is only logged, and no
                // registration is sent.
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                        return;
                    }
                    String token = task.getResult();
                    FcmService service = new FcmService(this);
                    service.startPost(
                            userProfile.getId(),
                            userProfile.getEmail(),
                            userProfile.getName(),
                            token,
                            mSharedPreferencesHelper.getAccessToken()
                    );
                });
            }
        }
    }

    private void getOnboarding() {
        OnboardingService service = new OnboardingService(this);
        service.start();
    }

    //Show Onboarding
    private void showOnboarding(String tag) {
        Intent intent = new Intent(this, OnboardingActivity.class);
        intent.putExtra("onboarding", tag);
        // SINGLE_TOP keeps a second launch from stacking another onboarding screen when one is
        // already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void initComscore() {
        String publisherId = "YOUR_COMSCORE_PUBLISHER_ID";
        String microSiteId = "YOUR_COMSCORE_SITE";
        String siteId = "Example Sports";

        // Setup stops if any of the three identifiers is empty, leaving analytics unstarted.
        if (publisherId.isEmpty() || microSiteId.isEmpty() || siteId.isEmpty()) {
            return;
        }

        var labels = new HashMap<String, String>();
        // These labels are registered as persistent, so they are attached to every measurement
        // sent for this publisher.
        labels.put("ns_site", microSiteId);
        labels.put("ns_ap_an", siteId);

        PublisherConfiguration publisherConfiguration = new PublisherConfiguration.Builder()
                .persistentLabels(labels)
                .publisherId(publisherId)
                .build();

        Analytics.getConfiguration().addClient(publisherConfiguration);
        Analytics.getConfiguration().setApplicationName(siteId);
        Analytics.getConfiguration().setUsagePropertiesAutoUpdateMode(20500);
        Analytics.getConfiguration().setUsagePropertiesAutoUpdateInterval(120);


        // Analytics is started only after the client and the usage settings above are configured.
        Analytics.start(this);
    }

    private void initViewPager() {
        runOnUiThread(() -> {
            // Swiping is off, so pages change only through the bottom bar and the navigation code.
            mViewPager.setSwipeEnabled(false);
            ScreenSlidePagerAdapterKt screenSlidePagerAdapter = new ScreenSlidePagerAdapterKt(getSupportFragmentManager(), this.mBottomNavigationUrls);
            mViewPager.setAdapter(screenSlidePagerAdapter);
            // Opens on page 2, the middle tab, before the bottom bar selection runs.
            mViewPager.setCurrentItem(2);

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                @Override
                public void onPageSelected(int position) {
                    // Pager positions and bottom menu indices are the same 0 to 4 range, so the
                    // page index checks the matching tab directly.
                    mBottomNavigation.getMenu().getItem(position).setChecked(true);
                }

                @Override
                public void onPageScrollStateChanged(int state) {}
            });
        });
    }

    private void updateMenu() {
        if (!mMenuLateral.isEmpty()) {
            // The entry is recognised by either of its two titles and then set to the title that
            // matches the login state. For example, after logout a "Cerrar sesión" entry becomes
            // "Iniciar sesión".
            String loggedTitle = mMainViewModel.isLogged(this) ? "Cerrar sesión" : "Iniciar sesión";
            for (int i = 0; i < mMenuLateral.size(); i++) {
                if ("Iniciar sesión".contentEquals(mMenuLateral.get(i).name) || "Cerrar sesión".contentEquals(mMenuLateral.get(i).name)) {
                    mMenuLateral.get(i).name = loggedTitle;
                    // Each renamed entry also triggers a status request, whose answer can log the
                    // user out in onSuccess(Status).
                    checkStatus();
                    // The list shows the new name only once told that its data changed.
                    ((BaseExpandableListAdapter) mExpandableListView.getExpandableListAdapter()).notifyDataSetChanged();
                }
            }
        }
    }

    public void setupToolbar() {
        // The toolbar starts from the default metadata, and later metadata responses replace it
        // through updateAppBar.
        updateAppBar(getDefaultMetadata());
        super.setupToolbarColors();
    }

    private void setupDrawer() {
        // The header's status bar spacer is sized to the real status bar height, so header content
        // starts below it.
        int statusBarHeight = Utils.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams statusBarParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        runOnUiThread(() -> {
            mNavigationHeader.findViewById(R.id.statusBar).setLayoutParams(statusBarParams);
        });

        // Screens of 7 inches or more get a drawer half the screen wide, and smaller ones get the
        // full width. For example, a 1600 px wide tablet gets an 800 px drawer.
        if(ScreenHelper.Companion.getScreenSizeInInches(getWindowManager(), getResources()) >= 7.0){
            mNavigationView.getLayoutParams().width =  ScreenHelper.Companion.getScreenWidthBy(0.5);
        }else{
            mNavigationView.getLayoutParams().width =  ScreenHelper.Companion.getScreenWidthBy(1.0);
        }

        // Needed because the width was changed on the existing layout params rather than set
        // through setLayoutParams.
        mNavigationView.requestLayout();

        ImageView closeDrawer = mNavigationHeader.findViewById(R.id.closeDrawer);
        closeDrawer.setOnClickListener(view -> mDrawerLayout.closeDrawer(Gravity.END, true));

        ImageView facebookIcon = mNavigationHeader.findViewById(R.id.menuIcon1);
        ImageView twitterIcon = mNavigationHeader.findViewById(R.id.menuIcon2);
        ImageView instagramIcon = mNavigationHeader.findViewById(R.id.menuIcon3);
        ImageView youtubeIcon = mNavigationHeader.findViewById(R.id.menuIcon4);
        ImageView tiktokIcon = mNavigationHeader.findViewById(R.id.menuIcon5);
        ImageView twitchIcon = mNavigationHeader.findViewById(R.id.menuIcon6);
        ImageView spotifyIcon = mNavigationHeader.findViewById(R.id.menuIcon7);
        // One VIEW intent is shared by all the icon listeners. Each click sets its own profile URI
        // just before starting it, so the last tap decides the target.
        Intent intent = new Intent(Intent.ACTION_VIEW);

        facebookIcon.setOnClickListener(view -> {
            intent.setData(Uri.parse("https://www.facebook.com/examplesports/"));
            startActivity(intent);
        });

        twitterIcon.setOnClickListener(view -> {
            intent.setData(Uri.parse("http://twitter.com/examplesports/"));
            startActivity(intent);
        });

        instagramIcon.setOnClickListener(view -> {
            intent.setData(Uri.parse("https://www.instagram.com/example.sports/"));
            startActivity(intent);
        });

        youtubeIcon.setOnClickListener(view -> {
            intent.setData(Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID/featured"));
            startActivity(intent);
        });
        tiktokIcon.setOnClickListener(view -> {
            intent.setData(Uri.parse("https://www.tiktok.com/@example.sports"));
            startActivity(intent);

        });

        twitchIcon.setOnClickListener(view -> {
            intent.setData(Uri.parse("https://www.twitch.tv/examplesports"));
            startActivity(intent);

        });

        spotifyIcon.setOnClickListener(view -> {
            intent.setData(Uri.parse("https://open.spotify.com/show/EXAMPLE_SHOW_ID"));
            startActivity(intent);

        });

        Button reintentarSections = mNavigationHeader.findViewById(R.id.reintentarSections);
        // The retry button sends the sections request again only when online and shows the
        // progress bar while it runs. The outcome returns through onSuccess(List<Item>) or
        // onError.
        reintentarSections.setOnClickListener(v -> {
            if (Utils.isOnline(this)) {
                try {
                    SectionsService service = new SectionsService(this, this);
                    service.start();
                    showSectionsLoading();
                } catch (NullPointerException e) {
                    Log.e("API_SECTIONS", e.getLocalizedMessage());
                }

            }
        });

        Button joinTheClub = mNavigationHeader.findViewById(R.id.call_to_action_menu_button);

    }

    private void setupNavigation() {
        mExpandableListView.setOnGroupClickListener((expandableListView, view, groupPosition, id) -> {
            ((ImageView) view.findViewById(R.id.menuItemExpand)).setImageResource(R.drawable.ic_round_remove_24);
            // A group with no children acts as a plain link: it is handled with subPosition -1 and
            // closes the drawer. Returning true consumes the click, while false lets the list
            // expand the group.
            if (mMenuLateral.get(groupPosition).items == null) {
                onSideMenuClick(groupPosition, -1);
                mDrawerLayout.closeDrawer(Gravity.END, true);
                return true;
            } else {
                return false;
            }
        });

        mExpandableListView.setOnChildClickListener((expandableListView, view, groupPosition, childPosition, id) -> {
            onSideMenuClick(groupPosition, childPosition);
            mDrawerLayout.closeDrawer(Gravity.END, true);
            return true;
        });
    }

    private void setupNavigationBottom() {
        // Menu indices 0 to 4 take their titles from tab bar items 1 to 5 in the configuration.
        mBottomNavigation.getMenu().getItem(0).setTitle(mTabItems.item1.getTitle());
        mBottomNavigation.getMenu().getItem(1).setTitle(mTabItems.item2.getTitle());
        mBottomNavigation.getMenu().getItem(2).setTitle(mTabItems.item3.getTitle());
        mBottomNavigation.getMenu().getItem(3).setTitle(mTabItems.item4.getTitle());
        mBottomNavigation.getMenu().getItem(4).setTitle(mTabItems.item5.getTitle());

        // Tabs 1 and 2 resolve their URL for the country current at tap time, while tabs 3 to 5
        // use fixed URLs. Each tap is logged with the tab title, or with "TAB: n" when the title
        // is empty.
        mBottomNavigation.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            if (id == R.id.tab1) {
                bottomNavigateTo(mUrlsTabs.getUrlTab(mSharedPreferencesHelper.getCurrentCountry(), 1));
                AnalyticsHelper.log(this,
                        mTabItems.item1.title.isEmpty() ? "TAB: 1" : mTabItems.item1.title);
                return true;
            } else if (id == R.id.tab2) {
                bottomNavigateTo(mUrlsTabs.getUrlTab(mSharedPreferencesHelper.getCurrentCountry(), 2));
                AnalyticsHelper.log(this,
                        mTabItems.item2.title.isEmpty() ? "TAB: 2" : mTabItems.item2.title);
                return true;
            } else if (id == R.id.tab3) {
                bottomNavigateTo(mTabItems.item3.getUrl());
                AnalyticsHelper.log(this,
                        mTabItems.item3.title.isEmpty() ? "TAB: 3" : mTabItems.item3.title);
                return true;
            } else if (id == R.id.tab4) {
                bottomNavigateTo(mTabItems.item4.getUrl());
                AnalyticsHelper.log(this, mTabItems.item4.title.isEmpty() ? "TAB: 4" : mTabItems.item4.title);
                return true;
            } else if (id == R.id.tab5) {
                bottomNavigateTo(mTabItems.item5.getUrl());
                AnalyticsHelper.log(this, mTabItems.item5.title.isEmpty() ? "TAB: 5" : mTabItems.item5.title);
                return true;
            }
            // An unknown item id returns false, so the bar does not move its selection.
            return false;
        });

        Intent intent = getIntent();
        // A launch carrying the alertas extra opens on the alerts tab, and any other launch opens
        // on the home tab. Selecting the item runs the listener above and so bottomNavigateTo.
        boolean fromAlerts = intent.getBooleanExtra("alertas", false);
        if (fromAlerts) {
            runOnUiThread(() -> mBottomNavigation.setSelectedItemId(getAlertasItemId()));
        } else {
            runOnUiThread(() -> mBottomNavigation.setSelectedItemId(getHomeItemId()));
        }
    }

    private void onSideMenuClick(int position, int subPosition) {
        Item menuItem;
        // subPosition -1 marks a click on a childless group. Any other value indexes into that
        // group's items array.
        if (subPosition == -1) menuItem = mMenuLateral.get(position);
        else menuItem = mMenuLateral.get(position).items[subPosition];

        // Placeholder slugs are resolved inside the app. Otherwise the two session titles start
        // the logout or login flow, and anything else opens in the WebView.
        if (URLHelper.isPlaceholder(menuItem.slug)) handlePlaceholder(menuItem.slug);
        else {
            if ("Cerrar sesión".contentEquals(menuItem.name)) {
                mMainViewModel.logoutAuth0(
                        this,
                        this::loadImageProfile
                );
            }
            else if ("Iniciar sesión".contentEquals(menuItem.name)) mMainViewModel.loginInAuth0(this);
            else navigateTo(menuItem.slug);
        }
    }

    /**
     * Handles a menu placeholder by kind: a tab placeholder, home, alerts, saved items, profile,
     * or, for anything else, a metadata request for the value.
     */
    private void handlePlaceholder(String url) {
        if (URLHelper.isTab(url)) {
            // getTab is treated as 1-based, so a result of 3 selects index 2. The same tab URL is
            // then sent to the wall endpoint.
            bottomNavigateTo(mBottomNavigationUrls.get(URLHelper.getTab(url) - 1));
            putWall(mBottomNavigationUrls.get(URLHelper.getTab(url) - 1));
        } else {
            if (URLHelper.isHome(url, this)) {
                bottomNavigateTo(getFirebaseConfig().getBaseUrl(mSharedPreferencesHelper.getCurrentCountry()));
            } else if (URLHelper.isAlertas(url)) {
                mMainViewModel.setShowNotificationBadge(0);
                setMetadata(new Metadata("Main", "Alertas", false));
                updateAppBar(getMetadata());
                // The alerts branch clears the badge and sets the title locally, so no metadata
                // request is made for it.
                mViewPager.setCurrentItem(getAlertsTab());
            } else if (URLHelper.isGuardadas(url)) {
                startActivity(new Intent(this, GuardadosActivity.class));
            } else if (URLHelper.isProfile(url)) {
                // The profile screen needs a session, so a logged-out user is sent to login
                // instead.
                if (mMainViewModel.isLogged(this)) startActivity(new Intent(this, MiPerfilActivity.class));
                else mMainViewModel.loginInAuth0(this);
            } else {
                MetadataService service = new MetadataService(url, this);
                service.start();
            }
        }
    }

    private int getAlertsTab() {

        if(null == mTabItems && null == mUrlsTabs){
            return 9;
        }

        // Returns the pager index of the first tab whose URL is the alerts page, checking tabs 1
        // to 5 in order, and 0 when none is.
        if (URLHelper.isAlertas(mUrlsTabs.getUrlTab(mSharedPreferencesHelper.getCurrentCountry(), 1)))
            return 0;
        else if (URLHelper.isAlertas(mUrlsTabs.getUrlTab(mSharedPreferencesHelper.getCurrentCountry(), 2)))
            return 1;
        else if (URLHelper.isAlertas(mTabItems.getItem3().url))
            return 2;
        else if (URLHelper.isAlertas(mTabItems.getItem4().url))
            return 3;
        else if (URLHelper.isAlertas(mTabItems.getItem5().url))
            return 4;
        else
            return 0;

    }

    @Override
    public void goHome() {
        // Restarts this activity with its original intent, which repeats the launch-time country
        // handling and the tab selection from the extras.
        var intent = getIntent();
        this.finish();
        startActivity(intent);
    }

    private int getHomeItemId() {
        // Maps getHomeTab's pager index 0 to 4 to the id of the matching bottom menu item, and
        // falls back to the first item.
        return 0 == getHomeTab() ? mBottomNavigation.getMenu().getItem(0).getItemId()
                : 1 == getHomeTab() ? mBottomNavigation.getMenu().getItem(1).getItemId()
                : 2 == getHomeTab() ? mBottomNavigation.getMenu().getItem(2).getItemId()
                : 3 == getHomeTab() ? mBottomNavigation.getMenu().getItem(3).getItemId()
                : 4 == getHomeTab() ? mBottomNavigation.getMenu().getItem(4).getItemId()
                : mBottomNavigation.getMenu().getItem(0).getItemId();
    }

    private void createMenu() {
        try {
            // The response comes back through onSuccess(List<Item>), or through onError with
            // endpoint "SECTIONS", which then tries the default sections.
            SectionsService service = new SectionsService(this, this);
            service.start();
            showSectionsLoading();
        } catch (NullPointerException e) {
            Log.e("API_SECTIONS", e.getLocalizedMessage());
        }

    }

    private void navigateTo(String url) {
        if (!String.valueOf(url).isEmpty()) {
            Intent intent = new Intent(this, WebViewActivity.class);
            // The slug is appended to the configured base URL exactly as given, with no separator
            // added. For example, base "B/" and slug "s" give "B/s".
            intent.putExtra("navigation_url", ConfigurationManager.getInstance().config.base_url.concat(url));

            // The wall endpoint is passed along only when a configuration has been loaded.
            if (getFirebaseConfig() != null)
                intent.putExtra("endpoint_status", getFirebaseConfig().endpoint.put_wall);
            startActivity(intent);
        } else mBottomNavigation.setSelectedItemId(R.id.tab1);
    }

    @Override
    public boolean onSupportNavigateUp() {
        return super.onSupportNavigateUp();
    }

    @Override
    public void onSuccess(Wall response) {

    }

    @Override
    public void onSuccess(List<Item> menuItems) {
        // A null list shows the error panel. Otherwise, unknown placeholders are dropped, the menu
        // is rebuilt, and the session option is refreshed, which renames the session entry through
        // the observer in onCreate.
        if (menuItems != null) {
            mMenuLateral = removeUnknownPlaceHoldersFromList(menuItems);
            hideSectionsError();
            populateMenu();
            mMainViewModel.updateOptionSession(this);
        } else {
            displaySectionsError();
        }
    }

    @Override
    public void onSuccess(Device response) {
        SharedPreferencesHelper helperPreferences = new SharedPreferencesHelper(this);
        // The new device id is stored before the status request, so that request has a device id
        // to send.
        helperPreferences.applyValue("key_device_id", response.getDeviceId());
        checkStatus();
    }

    @Override
    public void onSuccess(Status response) {
        SharedPreferencesHelper helperPreferences = new SharedPreferencesHelper(this);
        // A status equal to the configured logout value signs the user out and reloads the profile
        // image, and that status is not stored. Any other status is saved under key_status.
        if (getFirebaseConfig().getLogout_user_on_status().equals(response.getStatus())) {
            mMainViewModel.logoutAuth0(this, new Runnable() {
                @Override
                public void run() {
                    loadImageProfile();
                }
            });
        } else {
            helperPreferences.applyValue("key_status", response.getStatus());
        }
    }

    @Override
    public void onSuccess(Metadata response) {
        // The metadata is stored before the app bar is redrawn from it, so later reads of
        // getMetadata match the bar.
        setMetadata(response);
        updateAppBar(response);
    }

    private void putWall(String url) {
        // The wall update is sent only when online. A NullPointerException while building or
        // starting the service is logged, and the navigation continues.
        if (Utils.isOnline(this)) {
            try {
                WallService service = new WallService(StatusHelper.getId(this), this);
                service.startPut(url);
            } catch (NullPointerException e) {
                Log.e("API_WALL", e.getLocalizedMessage());
            }
        }
    }

    private void displaySectionsError() {
        // The progress bar and the error layout are toggled together so that at most one of them
        // is visible.
        mNavigationHeader.findViewById(R.id.progressBar).setVisibility(View.GONE);
        mNavigationHeader.findViewById(R.id.layoutErrorSections).setVisibility(View.VISIBLE);
    }

    private void hideSectionsError() {
        mNavigationHeader.findViewById(R.id.progressBar).setVisibility(View.GONE);
        mNavigationHeader.findViewById(R.id.layoutErrorSections).setVisibility(View.GONE);
    }

    private void showSectionsLoading() {
        mNavigationHeader.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        mNavigationHeader.findViewById(R.id.layoutErrorSections).setVisibility(View.GONE);
    }

    private void populateMenu() {
        SharedPreferencesHelper helperPreferences = new SharedPreferencesHelper(this);

        JSONArray jsonArray = new JSONArray();
        Gson gson = new Gson();
        // Each item is serialised through Gson and parsed into a JSONObject. An item that fails to
        // parse is logged and left out of the cached array, but it stays in the menu.
        for (int i = 0; i < mMenuLateral.size(); i++) {
            try {
                JSONObject jsonObject = new JSONObject(gson.toJson(mMenuLateral.get(i), Item.class));
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                Log.e("JSONException", e.getLocalizedMessage());
                e.printStackTrace();
            }
        }

        // With an empty list, neither the adapter nor the cached menu is set, so earlier contents
        // stay in place.
        if (!mMenuLateral.isEmpty()) {
            ExpandableMenuAdapter adapter = new ExpandableMenuAdapter(mMenuLateral, mTabItems, this, this);
            mExpandableListView.setAdapter(adapter);
            mNavigationHeader.setVerticalScrollBarEnabled(false);
            // The menu JSON is cached under key_nav.
            helperPreferences.applyValue("key_nav", jsonArray.toString());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);

            // The list gets 100 px side margins and a top margin equal to the header's height, so
            // it starts below the header. A header not yet laid out has height 0.
            layoutParams.setMargins(100, mNavigationHeader.getHeight(), 100, 0);
            mExpandableListView.setLayoutParams(layoutParams);
            // Click listeners are attached only after the adapter exists, because they index into
            // mMenuLateral.
            setupNavigation();
        }
    }

    private int getHomeTab() {
        // Returns the pager index of the first tab whose URL is home, checking tabs 1 to 5 in
        // order, and 0 when none is.
        if(URLHelper.isHome(mUrlsTabs.getUrlTab(mSharedPreferencesHelper.getCurrentCountry(), 1), this)) {
            return 0;
        }
        if(URLHelper.isHome(mUrlsTabs.getUrlTab(mSharedPreferencesHelper.getCurrentCountry(), 2), this))
            return 1;
        if(URLHelper.isHome(mTabItems.getItem3().url, this))
            return 2;
        if(URLHelper.isHome(mTabItems.getItem4().url, this))
            return 3;
        if(URLHelper.isHome(mTabItems.getItem5().url, this))
            return 4;

        return 0;
    }

    private void refreshHomeWithSpinnerOption(String url) {
        setTabBarItemSelected("[tab3]");
        mViewPager.setCurrentItem(getHomeTab());
        MetadataService service = new MetadataService(url, this);
        service.start();
    }

    private void bottomNavigateTo(String url) {
        // Moves the pager and sets the country picker first. Home URLs then jump to the home page
        // and are swapped for the current country's base URL before any metadata request.
        setTabBarItemSelected(url);
        if (URLHelper.isHome(url, this)) {
            mViewPager.setCurrentItem(getHomeTab());
            if (getFirebaseConfig() != null)
                url = getFirebaseConfig().getBaseUrl(mSharedPreferencesHelper.getCurrentCountry());
        }
        // The alerts page gets a local title and a cleared badge. Every other URL, including saved
        // items and login, triggers a metadata request for the app bar.
        if (URLHelper.isAlertas(url)) {
            mMainViewModel.setShowNotificationBadge(0);
            setMetadata(new Metadata("Main", "Alertas", false));
            updateAppBar(getMetadata());
        }
        else new MetadataService(url, this).start();
        if (URLHelper.isGuardadas(url))
            startActivity(new Intent(this, GuardadosActivity.class));
        // A login URL opens the login flow when logged out, or the profile screen when logged in.
        if (URLHelper.isLogin(url)) {
            if (!mMainViewModel.isLogged(this))
                mMainViewModel.loginInAuth0(this);
            else
                startActivity(new Intent(this, MiPerfilActivity.class));

            // After the login or profile screen opens, the selection returns to the home tab so
            // the login tab does not stay checked. It is posted: the bar checks the login item
            // after this listener returns, which would undo a selection made from inside it.
            mBottomNavigation.post(() -> mBottomNavigation.setSelectedItemId(getHomeItemId()));
        }

    }

    private void setTabBarItemSelected(String url) {
        boolean showCountrySpinner = true;
        // Tabs are matched in order 1 to 5, by URL or by their "[tabN]" placeholder, ignoring
        // case. Tab 3 also matches any home URL and is the only match that shows the country
        // picker. For example, "[tab4]" selects page 3 and hides the picker, and a URL that
        // matches nothing leaves the page as it is and hides the picker.
        if (mUrlsTabs.getUrlTab(mSharedPreferencesHelper.getCurrentCountry(), 1) != null && (mUrlsTabs.getUrlTab(mSharedPreferencesHelper.getCurrentCountry(), 1).equals(url) || "[tab1]".equalsIgnoreCase(url))) {
            mViewPager.setCurrentItem(0);
            showCountrySpinner = false;
        } else if (mUrlsTabs.getUrlTab(mSharedPreferencesHelper.getCurrentCountry(), 2) != null && (mUrlsTabs.getUrlTab(mSharedPreferencesHelper.getCurrentCountry(), 2).equals(url) || "[tab2]".equalsIgnoreCase(url)) ) {
            mViewPager.setCurrentItem(1);
            showCountrySpinner = false;
        }


        else if (mTabItems.getItem3() != null && (mTabItems.getItem3().getUrl().equals(url) || "[tab3]".equalsIgnoreCase(url) || URLHelper.isHome(url, this))) {
            mViewPager.setCurrentItem(2);
        }
        else if (mTabItems.getItem4() != null && (mTabItems.getItem4().getUrl().equals(url) || "[tab4]".equalsIgnoreCase(url)) ) {
            mViewPager.setCurrentItem(3);
            showCountrySpinner = false;
        }
        else if (mTabItems.getItem5() != null && (mTabItems.getItem5().getUrl().equals(url) || "[tab5]".equalsIgnoreCase(url))) {
            mViewPager.setCurrentItem(4);
            showCountrySpinner = false;
        }
        else showCountrySpinner = false;

        selectCountryVisibility(showCountrySpinner);
    }

    private void selectCountryVisibility(boolean visibility) {
        // The app bar may not exist yet when this is first called, and then the visibility change
        // is skipped.
        if (mAppBar != null) {
            mAppBar.getMenu().findItem(R.id.country).setVisible(visibility);
        }
    }

    @Override
    public void updateAppBar(Metadata metadata) {
        super.updateAppBar(metadata);
    }

    /**
     * Removes, in place, every slug that is a placeholder but not a known one, then returns the
     * same list. Ordinary slugs and known placeholders are kept.
     */
    public List<Item> removeUnknownPlaceHoldersFromList(List<Item> list) {
        Iterator<Item> iterator = list.iterator();
        while (iterator.hasNext()) {
            Item item = iterator.next();
            if (PlaceHolderHelper.INSTANCE.isPlaceHolder(item.slug)
                    && !PlaceHolderHelper.INSTANCE.isKnownPlaceHolder(item.slug)) {
                iterator.remove();
            }
        }
        return list;
    }

    @Override
    public void onError(String endpoint, Throwable error) {
        super.onError(endpoint, error);

        // A failed sections request falls back to the default sections. Only a failure of that
        // fallback shows the error panel.
        if ("SECTIONS".equalsIgnoreCase(endpoint)) {
            Log.e(endpoint, String.valueOf(error.getLocalizedMessage()));
            SectionsService service = new SectionsService(this, this);
            service.startDefault();
        }

        if ("SECTIONS_DEFAULT".equalsIgnoreCase(endpoint)) {
            Log.e(endpoint, String.valueOf(error.getLocalizedMessage()));
            displaySectionsError();
        }

        // Any failed request releases the splash, so it cannot stay up after an error.
        removeSplashScreen();
    }

    @Override
    public void onSuccessDelete(GenericDeleteResponse response) {

    }

    @Override
    public void onSuccessGetNotifications(List<Alert> alerts) {
        Set<String> alertsIds = mSharedPreferencesHelper.getStringList("key_read_alerts", new ArraySet<>());
        boolean allAlertsRead = true;
        for (Alert alert : alerts) {
            boolean idFound = false;
            for (String id : alertsIds) {
                if (alert.get_id().equals(id)) {
                    idFound = true;
                    break;
                }
            }

            if (!idFound) {
                allAlertsRead = false;
            }
        }

        // The badge is driven only by the newest alert, at index 0. For example, with "a1" stored
        // and "a2" first in the list, the badge is shown and "a2" is stored, so the next refresh
        // with "a2" first leaves the badge as it is. An empty list changes nothing.
        if (!alerts.isEmpty()) {
            Alert lastAlert = alerts.get(0);
            if (!mSharedPreferencesHelper.getStringValue("last_alert", "").equals(lastAlert.get_id()))
                mMainViewModel.setShowNotificationBadge(1);

            mSharedPreferencesHelper.applyValue("last_alert", lastAlert.get_id());
        }
    }

    @Override
    public void onSuccessPut(GenericResponse response) {

    }

    @Override
    public void onSuccessGetAuthors(List<AuthorsResponse> response) {
        // Each author's key is kept in step with its follow flag: followed keys are subscribed as
        // FCM topics and the others are unsubscribed.
        for (AuthorsResponse item : response) {
            if (item.getFollow()) {
                subscribeToFirebaseTopic(item.getKey());
            } else {
                unsubscribeFromFirebaseTopic(item.getKey());
            }
        }
    }

    @Override
    public void onSuccessGetTopics(List<TopicsResponse> response) {
        // Each topic's key is kept in step with its follow flag, the same way as for authors.
        for (TopicsResponse item : response) {
            if (item.getFollow()) {
                subscribeToFirebaseTopic(item.getKey());
            } else {
                unsubscribeFromFirebaseTopic(item.getKey());
            }
        }
    }

    @Override
    public void onSuccessGetOnboarding(OnboardingResponse response) {
        // The splash is released before deciding, so it goes away whether or not onboarding is
        // shown.
        removeSplashScreen();
        boolean showOnboarding = false;
        String onboardingTag = "";

        // Installation onboarding takes precedence over update onboarding. Each is used only when
        // its helper check passes and the response's list is non-empty, and the content is handed
        // to OnboardingHelper before the screen opens.
        if (OnboardingHelper.Companion.shouldShowInstall(this) && !response.getInstallation().isEmpty()) {
            showOnboarding = true;
            onboardingTag = "ONBOARDING_INSTALLATION";
            OnboardingHelper.Companion.setOnboardingInstall(this, response.getInstallation());
        } else if (OnboardingHelper.Companion.shouldShowUpdate(this) && !response.getUpdate().isEmpty()) {
            showOnboarding = true;
            onboardingTag = "ONBOARDING_UPDATE";
            OnboardingHelper.Companion.setOnboardingUpdate(this, response.getUpdate());
        }

        if (showOnboarding) showOnboarding(onboardingTag);
    }

    private void getNotifications() {
        // One request is sent now, and the timer sends the same service once more after the delay.
        // The timer task runs on the timer's own thread.
        NotificationsService service = new NotificationsService(mSharedPreferencesHelper.getAccessToken(), this);
        service.start();

        long syncTimeInSeconds = 60;
        if (getFirebaseConfig() != null) {
            syncTimeInSeconds = getFirebaseConfig().notifications.sync_time_in_seconds;
            // The configured interval is in seconds and is converted to milliseconds for Timer.
            // For example, 30 becomes 30000.
            syncTimeInSeconds *= 1000;
        }

        mNotificationsTimer = new Timer();
        mNotificationsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                service.start();
            }
        }, syncTimeInSeconds);
    }

    private void getAuthors() {
        if (mMainViewModel.isLogged(this)) {
            // Requested only with a session. The response arrives in onSuccessGetAuthors and
            // drives topic subscriptions.
            AuthorsService service = new AuthorsService(mSharedPreferencesHelper.getAccessToken(), this, "");
            service.startGet();
        }
    }

    private void getTopics() {
        if (mMainViewModel.isLogged(this)) {
            // Requested only with a session. The response arrives in onSuccessGetTopics.
            TopicsService service = new TopicsService(mSharedPreferencesHelper.getAccessToken(), this, "");
            service.startGet();
        }
    }

    private void topicDefault() {
        // When the configuration asks for it, the default topic is subscribed without checking the
        // user's choices.
        if (getFirebaseConfig().notifications.subscribe_always) {
            subscribeToFirebaseTopic(getFirebaseConfig().notifications.default_topic);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The profile item opens login when logged out, or the profile screen when logged in.
        if (id == R.id.profile) {
            if (!mMainViewModel.isLogged(this)) {
                mMainViewModel.loginInAuth0(this);
            } else {
                startActivity(new Intent(this, MiPerfilActivity.class));
            }
            return true;
        } else if (id == R.id.subscription) {
            Intent intent = new Intent(this, WebViewActivity.class);
            // Without a configuration, the WebView is started with no navigation URL.
            if (getFirebaseConfig() != null)
                intent.putExtra("navigation_url", getFirebaseConfig().tab_bar.item3.url);
            startActivity(intent);
            return true;
        } else if (id == R.id.menu) {
            mDrawerLayout.openDrawer(Gravity.END);
            return true;
        } else if (id == R.id.country) {
            startActivity(new Intent(this, SelectCountryActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void updateToolbarIcon() {
        MaterialToolbar toolbar = findViewById(R.id.toolbar_home);

        if (toolbar != null) {
            MenuItem item = toolbar.getMenu().findItem(R.id.country);

            // Only Ecuador has its own flag, and every other country shows the Argentina flag.
            switch (mSharedPreferencesHelper.getCurrentCountry()) {
                case "Ecuador": item.setIcon(R.drawable.ic_ecuador_flag); break;
                default: item.setIcon(R.drawable.ic_argentina_flag); break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always closes this activity.
        finish();
    }

    private void loadDeviceId() {
        if (Utils.isOnline(this)) {
            try {
                // A device id is requested only when none is stored yet. The answer is saved in
                // onSuccess(Device).
                if (mSharedPreferencesHelper.getStringValue("key_device_id").isEmpty()) {
                    DeviceService service = new DeviceService(this);
                    service.start();
                }
            } catch (NullPointerException e) {
                Log.e("API_STATUS", e.getLocalizedMessage());
            }
        }
    }

    private void checkStatus() {
        if (Utils.isOnline(this)) {
            try {
                // The status answer arrives in onSuccess(Status).
                StatusService service = new StatusService(StatusHelper.getId(this), this, mSharedPreferencesHelper.getAccessToken());
                service.startGet();
            } catch (NullPointerException e) {
                Log.e("API_STATUS", e.getLocalizedMessage());
            }
        }
    }

    private void updateNotificationsBadge(Integer show) {
        // The badge is shown only when some tab is the alerts page, and visible only for the value
        // 1.
        if (getAlertasItemId() != null) {
            boolean showBadge = show == 1;
            mBottomNavigation.getOrCreateBadge(getAlertasItemId()).setVisible(showBadge);
        }
    }

    private Integer getAlertasItemId() {
        if (mTabItems == null) return null;

        // Uses the configured URLs of tab items 1 to 5, not the per-country URLs, and returns null
        // when no tab is the alerts page or the tab configuration is missing.
        if (URLHelper.isAlertas(mTabItems.item1.getUrl())) return mBottomNavigation.getMenu().getItem(0).getItemId();
        else if (URLHelper.isAlertas(mTabItems.item2.getUrl())) return mBottomNavigation.getMenu().getItem(1).getItemId();
        else if (URLHelper.isAlertas(mTabItems.item3.getUrl())) return mBottomNavigation.getMenu().getItem(2).getItemId();
        else if (URLHelper.isAlertas(mTabItems.item4.getUrl())) return mBottomNavigation.getMenu().getItem(3).getItemId();

        else if (URLHelper.isAlertas(mTabItems.item5.getUrl())) return mBottomNavigation.getMenu().getItem(4).getItemId();
        else return null;
    }

    private void subscribeToFirebaseTopic(String topic) {
        // Subscription outcomes are only logged, and a failure is not retried.
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(task -> {
                    String msg = topic + " topic subscription success";
                    if (!task.isSuccessful()) {
                        msg = topic + " topic subscription failed";
                    }
                    Log.d(TAG, msg);
                });
    }

    private void unsubscribeFromFirebaseTopic(String topic) {
        // Unsubscription outcomes are only logged, and a failure is not retried.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnCompleteListener(task -> {
                    String msg = topic + " topic unsubscription success";
                    if (!task.isSuccessful()) {
                        msg = topic + " topic unsubscription failed";
                    }
                    Log.d(TAG, msg);
                });
    }

    private void removeSplashScreen() {
        // Clearing the flag lets the splash go on its next check. Registering the condition again
        // is harmless because it reads the same field.
        mShouldKeepSplashScreen = false;
        mSplashScreen.setKeepOnScreenCondition(() -> mShouldKeepSplashScreen);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Only NOTIFICATION_REQUEST_CODE is handled. A grant subscribes to the "release" topic, and a denial
        // or empty result does nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Check if this request is related to notifications
        if (requestCode == Constants.NOTIFICATION_REQUEST_CODE) {
            // If the request is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                FirebaseMessaging.getInstance().subscribeToTopic("release")
                        .addOnCompleteListener(task -> {
                            String msg = "release topic subscription success";
                            if (!task.isSuccessful()) {
                                msg = "release topic subscription failed";
                            }
                            Log.d(TAG, msg);
                        });
            }
        }
    }

    @Override
    public void menuClick(String slug) {
        if (URLHelper.isPlaceholder(slug)) {
            handlePlaceholder(slug);
        } else {
            navigateTo(slug);
        }

        mDrawerLayout.closeDrawer(Gravity.END, true);
    }

    private void displayApiError() {}
}
