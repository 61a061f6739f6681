/*
 * Shows the signed-in user's saved bookmarks with an all/unread filter, opening, marking read,
 * deleting one and deleting all. onCreate sends a logged-out user to login and closes; otherwise
 * it wires the views, toolbar, filters, delete-all button and swipe refresh. Each onResume builds
 * a new BookmarkService with the stored access token and asks for "all"; replies come back through
 * the BookmarkPresenter callbacks, which cache the list in mBookmarks and show either the list or
 * an empty screen. mBookmarks and mUnreadBookmarks are shared by the filter methods and the delete
 * callbacks, and the unread list is always rebuilt from mBookmarks before it is shown. Clicking an
 * item marks it read and opens it in WebViewActivity, and a successful mark-as-read triggers
 * another fetch.
 */
package com.zalnenor.clarin.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnenor.clarin.R;
import com.zalnenor.clarin.adapters.BookmarksAdapter;
import com.zalnenor.clarin.adapters.BookmarksItemClick;
import com.zalnenor.clarin.databinding.ActivityGuardadosBinding;
import com.zalnenor.clarin.databinding.ToolbarSectionBinding;
import com.zalnenor.clarin.helpers.AnalyticsHelper;
import com.zalnenor.clarin.helpers.EdgeToEdgeHelper;
import com.zalnenor.clarin.helpers.SharedPreferencesHelper;
import com.zalnenor.clarin.model.Bookmark;
import com.zalnenor.clarin.model.BookmarkStatus;
import com.zalnenor.clarin.model.MainViewModel;
import com.zalnenor.clarin.rest.presenters.BookmarkPresenter;
import com.zalnenor.clarin.rest.services.BookmarkService;
import com.zalnenor.clarin.utils.Utils;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class GuardadosActivity extends AppCompatActivity implements BookmarkPresenter, BookmarksItemClick {

    /**
     * Every view reference below is taken from this binding in initViews, so it must be inflated
     * first.
     */
    private ActivityGuardadosBinding mViewBinding;

    private ProgressBar mProgressBar;
    private ConstraintLayout mLoadingLayout;
    private Button mErrorSalir;

    private RecyclerView mListaNotas;
    private RadioButton mTodas, mNoLeidas;
    private Button mBorrarTodas;

    /**
     * Stays null until the first successful fetch; the show methods do nothing while it is null,
     * and a failed fetch leaves it unchanged.
     */
    private List<Bookmark> mBookmarks;
    /**
     * Filtered copy of mBookmarks; while the unread filter is on, adapter positions index into
     * this list, which onSuccessDelete relies on.
     */
    private List<Bookmark> mUnreadBookmarks;

    /**
     * Length of the loading overlay fade in hideLoading, in milliseconds.
     */
    private int mAnimDuration;

    /**
     * Replaced on every getAllNotas call; adapters keep the instance they were built with.
     */
    private BookmarkService mBookmarkService;
    private SharedPreferencesHelper mSharedPreferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.log(this, "Guardadas");
        MainViewModel mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mViewBinding = ActivityGuardadosBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        EdgeToEdgeHelper.setup(
            this,
            mViewBinding.getRoot(),
            R.color.main,
            false,
            mViewBinding.appBarLayout,
            null,
            null
        );

        // The login check runs before any view setup, so after finish and return none of the other
        // fields is initialised.
        if (!mainViewModel.isLogged(this)) {
            mainViewModel.loginInAuth0(this);
            finish();
            return;
        }

        mAnimDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);

        mSharedPreferencesHelper = new SharedPreferencesHelper(this);

        initViews();
        initAppbar();
        // mErrorSalir is the same view as botonError, so this default exit handler is replaced
        // whenever customizeErrorScreen sets a new listener.
        mErrorSalir.setOnClickListener(v -> finish());
        // Must run after initViews, since it attaches listeners to mTodas and mNoLeidas.
        setupFilters();
        mBorrarTodas.setOnClickListener(v -> {
            // The delete-all request is sent only when the cached list has items; an empty cache
            // just shows a short snackbar.
            if (!mBookmarks.isEmpty()) mBookmarkService.startDeleteAll();
            else
                Snackbar
                    .make(
                        mViewBinding.getRoot(),
                        getResources().getString(R.string.text_no_bookmarks_short),
                        Snackbar.LENGTH_SHORT
                    )
                    .show();
        });

        SwipeRefreshLayout swipeContainer = findViewById(R.id.swipeContainer);
        // The spinner is turned off at once, not when the new data arrives; the result still comes
        // through onSuccessGet.
        swipeContainer.setOnRefreshListener(() -> {
            getAllNotas();
            swipeContainer.setRefreshing(false);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the cached state right away while a new fetch is in flight; on the first resume
        // the cache is null, so nothing changes until the callback.
        if (mBookmarks != null) {
            if (mBookmarks.isEmpty()) {
                showNoBookmarks();
            } else {
                showAllBookmarks();
            }
        }
        getAllNotas();
        // Each resume resets the filter to all; if unread was checked, the change listeners switch
        // the view back to the full list.
        mTodas.setChecked(true);
    }

    private void getAllNotas() {
        // A new service is created each time so the access token is read fresh from preferences.
        mBookmarkService = new BookmarkService(this, mSharedPreferencesHelper.getAccessToken(), this);
        mBookmarkService.startGet("all");
    }

    public void initAppbar() {
        mViewBinding.appBarLayout.removeAllViews();
        ToolbarSectionBinding toolbarSectionBinding = ToolbarSectionBinding.inflate(getLayoutInflater());
        mViewBinding.appBarLayout.addView(toolbarSectionBinding.getRoot());
        Toolbar appBar = toolbarSectionBinding.toolbarSection;
        appBar.setTitle(getResources().getString(R.string.bookmarks));

        // Use light status and navigation bar icons on the light theme
        if (!Utils.isDarkTheme(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat windowInsetsControllerCompat = ViewCompat.getWindowInsetsController(
                getWindow().getDecorView()
            );
            if (windowInsetsControllerCompat != null) {
                windowInsetsControllerCompat.setAppearanceLightStatusBars(false);
                windowInsetsControllerCompat.setAppearanceLightNavigationBars(false);
            }
        }

        setSupportActionBar(appBar);
        appBar.setNavigationOnClickListener(v -> finish());
    }

    public void initViews() {
        mErrorSalir = mViewBinding.botonError;
        mProgressBar = mViewBinding.progressBar;
        mLoadingLayout = mViewBinding.loadingLayout;
        mTodas = mViewBinding.radioTodas;
        mNoLeidas = mViewBinding.radioNoLeidas;
        mBorrarTodas = mViewBinding.botonBorrarTodas;
        mListaNotas = mViewBinding.listaNotas;
    }

    public void setupFilters() {
        // Each listener rebuilds the list on both check and uncheck, so a change on either button
        // alone is enough to switch the view.
        mTodas.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                showAllBookmarks();
            } else {
                showUnreadBookmarks();
            }
        });
        mNoLeidas.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                showUnreadBookmarks();
            } else {
                showAllBookmarks();
            }
        });
    }

    private void showAllBookmarks() {
        if (mBookmarks != null) {
            if (!mBookmarks.isEmpty()) {
                hideError();
                // A new adapter and layout manager are made on each call; the all view passes
                // false where the unread view passes true.
                BookmarksAdapter adapter = new BookmarksAdapter(this, mBookmarks, false, this, mBookmarkService);
                mListaNotas.setAdapter(adapter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                mListaNotas.setLayoutManager(linearLayoutManager);
            } else {
                showNoBookmarks();
            }
        }
    }

    private void showUnreadBookmarks() {
        if (mBookmarks != null) {
            if (!mBookmarks.isEmpty()) {
                // Recomputed every time so bookmarks that became read or were deleted are
                // reflected.
                updateUnreadBookmarks();
                if (!mUnreadBookmarks.isEmpty()) {
                    hideError();
                    BookmarksAdapter adapter = new BookmarksAdapter(
                        this,
                        mUnreadBookmarks,
                        true,
                        this,
                        mBookmarkService
                    );
                    mListaNotas.setAdapter(adapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                        this,
                        LinearLayoutManager.VERTICAL,
                        false
                    );
                    mListaNotas.setLayoutManager(linearLayoutManager);
                } else {
                    showNoUnreadBookmarks();
                }
            } else {
                showNoBookmarks();
            }
        }
    }

    private void updateUnreadBookmarks() {
        // Collects into a new list: with four bookmarks of which one is read, it holds three, and
        // removing from it leaves mBookmarks untouched.
        mUnreadBookmarks = mBookmarks.stream().filter(bookmark -> !bookmark.isRead()).collect(Collectors.toList());
    }

    private void showNoBookmarks() {
        // Runs on the UI thread so it can be called from any callback thread.
        runOnUiThread(() -> {
            customizeErrorScreen(
                getResources().getString(R.string.text_no_bookmarks_short),
                getResources().getString(R.string.text_no_bookmarks),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_bookmark_solid, getTheme()),
                getResources().getString(R.string.exit),
                v -> finish()
            );
            mProgressBar.setVisibility(View.GONE);
            mViewBinding.layoutError.setVisibility(View.VISIBLE);
            mViewBinding.layoutGuardados.setVisibility(View.GONE);
            // Unlike showNoUnreadBookmarks, this also hides the header with the filters, since
            // there is nothing to switch to.
            mViewBinding.botonBorrarTodas.setVisibility(View.GONE);
            mViewBinding.layoutHeader.setVisibility(View.GONE);
        });
    }

    private void hideError() {
        runOnUiThread(() -> {
            mViewBinding.layoutGuardados.setVisibility(View.VISIBLE);
            mViewBinding.layoutError.setVisibility(View.GONE);
            mViewBinding.botonBorrarTodas.setVisibility(View.VISIBLE);
            mViewBinding.layoutHeader.setVisibility(View.VISIBLE);
        });
    }

    private void showNoUnreadBookmarks() {
        runOnUiThread(() -> {
            customizeErrorScreen(
                getResources().getString(R.string.error_no_unread_bookmarks_title),
                getResources().getString(R.string.error_no_unread_bookmarks_text),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_check_circle_outline_24, getTheme()),
                getResources().getString(R.string.error_no_unread_bookmarks_button),
                v -> {
                    // Checking mTodas already triggers showAllBookmarks through its listener; the
                    // direct call shows the list again anyway.
                    mTodas.setChecked(true);
                    showAllBookmarks();
                }
            );
            mProgressBar.setVisibility(View.GONE);
            mViewBinding.layoutError.setVisibility(View.VISIBLE);
            mViewBinding.layoutGuardados.setVisibility(View.GONE);
            mViewBinding.botonBorrarTodas.setVisibility(View.GONE);
        });
    }

    private void customizeErrorScreen(
        String titulo,
        String texto,
        Drawable imagen,
        String textoBoton,
        View.OnClickListener onClickBoton
    ) {
        mViewBinding.tituloError.setText(titulo);
        mViewBinding.textoError.setText(texto);
        mViewBinding.imagenError.setImageDrawable(imagen);
        mViewBinding.botonError.setText(textoBoton);
        mViewBinding.botonError.setOnClickListener(onClickBoton);
    }

    /**
     * Fades the overlay to transparent, then sets it GONE when the animation ends so it no longer
     * takes space.
     */
    private void hideLoading() {
        mLoadingLayout
            .animate()
            .alpha(0f)
            .setDuration(mAnimDuration)
            .setListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mLoadingLayout.setVisibility(View.GONE);
                    }
                }
            );
    }

    @Override
    public void onSuccessGet(List<Bookmark> data) {
        hideLoading();
        // This replaces the cached list. A later delete changes this same list in place. The list
        // shown follows the checked filter.
        mBookmarks = data;
        // An empty reply goes straight to the empty screen whatever the filter is.
        if (mBookmarks.isEmpty()) showNoBookmarks();
        else if (mTodas.isChecked()) showAllBookmarks();
        else showUnreadBookmarks();
    }

    @Override
    public void onErrorGet(String tag, Throwable e) {
        hideLoading();
        // A failed fetch is logged and treated like an empty list.
        Log.e(tag, getResources().getString(R.string.error_api), e);
        showNoBookmarks();
    }

    @Override
    public void onSuccessGetStatus(BookmarkStatus data) {}

    @Override
    public void onErrorGetStatus(String tag, Throwable error) {}

    @Override
    public void onSuccessDelete(int position, String url) {
        Snackbar
            .make(
                mViewBinding.getRoot(),
                getResources().getString(R.string.bookmark_delete_successful),
                Snackbar.LENGTH_LONG
            )
            .show();
        if (!mTodas.isChecked()) {
            // In the unread view the position refers to mUnreadBookmarks; the same object is then
            // removed from mBookmarks. With all = [A,B,C,D] and unread = [B,D], position 1 removes
            // D from both.
            Bookmark bookmark = mUnreadBookmarks.remove(position);
            mBookmarks.remove(bookmark);
            showUnreadBookmarks();
        } else {
            // In the all view the position indexes mBookmarks directly.
            mBookmarks.remove(position);
            showAllBookmarks();
        }
    }

    @Override
    public void onSuccessDeleteAll() {
        Snackbar
            .make(
                mViewBinding.getRoot(),
                getResources().getString(R.string.bookmark_delete_all_successful),
                Snackbar.LENGTH_LONG
            )
            .show();
        // The cache is replaced with a new empty list, and the rows and adapter are cleared before
        // the empty screen is shown.
        mBookmarks = new ArrayList<>();
        mListaNotas.removeAllViews();
        mListaNotas.setAdapter(new BookmarksAdapter(this, mBookmarks, mTodas.isSelected(), this, mBookmarkService));
        showNoBookmarks();
    }

    @Override
    public void onErrorDelete(String tag, Throwable e) {
        Snackbar
            .make(
                mViewBinding.getRoot(),
                getResources().getString(R.string.bookmark_delete_not_successful),
                Snackbar.LENGTH_LONG
            )
            .show();
    }

    @Override
    public void onSuccessSaveBookmark(String message) {}

    @Override
    public void onErrorSaveBookmark(String tag, Throwable e) {}

    @Override
    public void onSuccessMarkAsRead() {
        // After the mark-as-read call the list is requested again with "all" or "unread",
        // depending on the filter's checked state.
        if (mTodas.isChecked()) {
            // The reply arrives in onSuccessGet and replaces mBookmarks, so after an "unread"
            // request the cache holds only that subset.
            mBookmarkService.startGet("all");
        } else {
            mBookmarkService.startGet("unread");
        }
    }

    @Override
    public void itemClick(Bookmark bookmark) {
        // The mark-as-read request is sent before the page opens; the two go ahead independently.
        mBookmarkService.startMarkAsRead(bookmark.getUrl());
        Intent intent = new Intent(GuardadosActivity.this, WebViewActivity.class);
        intent.putExtra("navigation_url", bookmark.getUrl());
        startActivity(intent);
    }
}
