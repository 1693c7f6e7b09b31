package com.norvivan.app.activity;

import insets.InsetsListener;

import core.ViewHelper;
import core.ViewStates;

import app.ui.ClickDispatchListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norvivan.app.R;

import base.HostActivity;

import java.util.WeakHashMap;

import config.ApiUrls;

import options.GlideRequestOptions;

import cache.DiskCacheStrategy;

public class ImageGalleryActivity extends HostActivity {

    public static final int DEFAULT_FLAG = 0;

    public ImageView imageView;
    public String imageUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_gallery_layout);
        View statusBarBackground = findViewById(R.id.statusBarBackground);
        InsetsListener insetsListener = new InsetsListener(23);
        // Reading the shared view table makes sure it is initialised before use
        WeakHashMap viewMap = ViewStates.viewMap;
        ViewHelper.setOnApplyWindowInsetsListener(statusBarBackground, insetsListener);
        getIntent().getStringExtra("imgId");
        imageUrl = getIntent().getStringExtra("imgImage");
        imageView = findViewById(R.id.fullscreen_image_view);
        ImageView backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new ClickDispatchListener(this, 6));
        Glide.getRetriever(this).get(this).load(ApiUrls.imageBaseUrl + imageUrl).apply(new GlideRequestOptions().placeholder(R.drawable.bg_banner).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()).into(imageView);
    }
}
