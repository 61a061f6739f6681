package com.zalnenor.clarin.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnenor.clarin.R;

/**
 * Asks the reader to update the app: shows the configured message and opens the store page.
 * It is not a BaseActivity, whose configuration check would open this screen again.
 */
public class UpdateAppActivity extends AppCompatActivity {

    private TextView mUpdateText;
    private View mUpdateButton;
    private String mStoreUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app);

        mUpdateText = findViewById(R.id.textoActualizarApp);
        mUpdateButton = findViewById(R.id.botonActualizarApp);

        mUpdateText.setText(getIntent().getStringExtra("min_version_force_update_message"));
        mStoreUrl = getIntent().getStringExtra("store_android_url");

        mUpdateButton.setOnClickListener(v -> {
            if (mStoreUrl != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mStoreUrl)));
            }
        });
    }
}
