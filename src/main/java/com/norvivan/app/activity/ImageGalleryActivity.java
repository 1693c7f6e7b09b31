/*
 * Shows one image full screen. The "imgImage" extra is appended to ApiUrls.imageBaseUrl and loaded
 * by Glide into the image view, and the back button gets a ClickDispatchListener with code 6.
 */
package com.norvivan.app.activity;

import insets.InsetsListener;

import androidx.core.view.ViewCompat;

import app.ui.ClickDispatchListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norvivan.app.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.WeakHashMap;

import api.ApiUrls;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageGalleryActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    public ImageView imageView;
    public String imageUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_gallery_layout);
        View statusBarBackground = findViewById(R.id.statusBarBackground);
        InsetsListener insetsListener = new InsetsListener(23);
        // The status bar background view is given InsetsListener code 23 to handle window insets.
        ViewCompat.setOnApplyWindowInsetsListener(statusBarBackground, insetsListener);
        getIntent().getStringExtra("imgId");
        imageUrl = getIntent().getStringExtra("imgImage");
        imageView = findViewById(R.id.fullscreen_image_view);
        ImageView backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new ClickDispatchListener(this, 6));
        // If the extra is missing, string concatenation puts the text "null" in the URL. The
        // placeholder shows while loading, DiskCacheStrategy.ALL caches both the source and the
        // cropped image, and dontAnimate turns off the fade-in.
        Glide.with(this).load(ApiUrls.imageBaseUrl + imageUrl).apply(new RequestOptions().placeholder(R.drawable.bg_banner).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()).into(imageView);
    }
}
