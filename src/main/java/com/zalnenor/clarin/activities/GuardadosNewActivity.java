/*
 * Bookmarks screen built on chips instead of radio buttons; it inflates its layout, adds a toolbar
 * and caches view references, but loads no data. The only behaviour wired is on the "todas" chip,
 * which on every checked change is removed from its ChipGroup and added back at the same index.
 * showError and hideError swap between the empty-state block and the logo.
 */
package com.zalnenor.clarin.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnenor.clarin.databinding.ActivityGuardadosNewBinding;
import com.zalnenor.clarin.databinding.ToolbarSectionBinding;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public class GuardadosNewActivity extends AppCompatActivity {

    private ActivityGuardadosNewBinding mViewBinding;

    private ProgressBar mProgressBar;
    private ConstraintLayout mLoadingLayout;

    private RecyclerView mListaNotas;
    private ChipGroup mChipGroup;
    private Chip mTodas, mNoLeidas;
    private Button mBorrarTodas;

    private Toolbar mAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = ActivityGuardadosNewBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());

        initAppbar();
        initViews();

        mTodas.setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Reinserting the chip at the index it was taken from keeps the chip order in
                    // the group unchanged.
                    int currentPosition = mChipGroup.indexOfChild(buttonView);
                    mChipGroup.removeView(buttonView);
                    mChipGroup.addView(buttonView, currentPosition);
                }
            }
        );
    }

    public void initAppbar() {
        ToolbarSectionBinding toolbarSectionBinding = ToolbarSectionBinding.inflate(getLayoutInflater());
        mViewBinding.appBarLayout.addView(toolbarSectionBinding.getRoot());
        mAppBar = toolbarSectionBinding.toolbarSection;
        // The inflated toolbar is placed in the app bar and set as the support action bar.
        setSupportActionBar(mAppBar);
    }

    public void initViews() {
        mProgressBar = mViewBinding.progressBar;
        mLoadingLayout = mViewBinding.loadingLayout;
        mChipGroup = mViewBinding.chipGroup;
        mTodas = mViewBinding.chipTodas;
        mNoLeidas = mViewBinding.chipNoLeidas;
        mBorrarTodas = mViewBinding.botonBorrarTodas;
        mListaNotas = mViewBinding.listaNotas;
    }

    /**
     * icon is a drawable resource id; the retry button is made INVISIBLE rather than GONE, so it
     * keeps its space in the layout.
     */
    private void showError(int icon, String text, boolean showRetry) {
        runOnUiThread(() -> {
            mProgressBar.setVisibility(View.GONE);
            mViewBinding.logo.setVisibility(View.GONE);
            mViewBinding.layoutSinGuardados.imagenError.setImageResource(icon);
            mViewBinding.layoutSinGuardados.textoError.setText(text);
            if (showRetry) mViewBinding.layoutSinGuardados.botonError.setVisibility(View.VISIBLE);
            else mViewBinding.layoutSinGuardados.botonError.setVisibility(View.INVISIBLE);
            mViewBinding.layoutSinGuardados.getRoot().setVisibility(View.VISIBLE);
        });
    }

    /**
     * Reverses showError's swap, hiding the empty-state block and showing the logo again; the
     * progress bar is left as it is.
     */
    private void hideError() {
        runOnUiThread(() -> {
            mViewBinding.layoutSinGuardados.getRoot().setVisibility(View.GONE);
            mViewBinding.logo.setVisibility(View.VISIBLE);
        });
    }
}
