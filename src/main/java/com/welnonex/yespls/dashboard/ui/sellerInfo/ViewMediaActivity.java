/*
 * Loads the url extra into media_iv with Glide; tapping drawer_iv closes the screen.
 */
package com.welnonex.yespls.dashboard.ui.sellerInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.welnonex.yespls.R;

/**
 * Shows the image at the "url" extra.
 */
public class ViewMediaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_media);
        findViewById(R.id.drawer_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView media_iv = findViewById(R.id.media_iv);
        // Glide ties this load to the activity's lifecycle, so a request still running stops when
        // the activity is destroyed.
        Glide.with(this).load(getIntent().getStringExtra("url")).into(media_iv);
    }
}
