/*
 * Lets the signed-in user pick a new profile picture. On create it shows the current image, builds
 * an image name, checks storage permission and opens the picker through MediaUtils.pickImage. The
 * picker's result comes back in onActivityResult with request code 2. There the bitmap is encoded
 * by MediaUtils.encodeImage into imagePath and previewed with rounded corners. Taps on the image
 * and on the select button go to ProfileClickListener in modes 0 and 1. Each listener receives
 * this activity, whose public fields hold imagePath, imageName and userId.
 */
package com.norvivan.app.activity;

import app.util.MediaUtils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.norvivan.app.R;
import com.norvivan.app.app.AppController;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import callbacks.ProfileClickListener;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

import java.io.IOException;
import java.util.Locale;
import java.util.Random;

import api.ApiUrls;

import com.bumptech.glide.request.RequestOptions;

public class EditProfileImageActivity extends AppCompatActivity {

    public ProgressBar pb;
    public ImageView imageView;
    public MaterialButton selectButton;
    public String imagePath = "", imageName, userId, imageUrl;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 2 that carries a data URI is handled; a
        // cancelled pick or another code leaves imagePath as it was.
        if (requestCode == 2 && resultCode == RESULT_OK && null != data && data.getData() != null) {
            Uri filePath = data.getData();
            Bitmap bitmap;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                imagePath = MediaUtils.encodeImage(bitmap);

                RequestManager requestManager = Glide.with(this);
                RequestBuilder<Drawable> request = requestManager.load(bitmap);
                // Glide merges options applied later over earlier ones, so the second set's
                // DiskCacheStrategy.ALL replaces the NONE set first.
                request.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                        .apply(new RequestOptions().centerCrop()
                                .transform(new CenterCrop(), new RoundedCorners(120))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                        .into(imageView);

            } catch (IOException e) {
                e.printStackTrace();
                // If the bitmap cannot be read, imagePath keeps its previous value and a toast
                // asks the user to try again.
                Toast.makeText(this, getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile_image);

        /* Set Locale. */
        if (SplashActivity.locale != null) {
            ApiUrls.setLocale(this, new Locale(SplashActivity.locale));
        } else {
            ApiUrls.setLocale(this, new Locale(ApiUrls.defaultLanguage));
        }

        pb = findViewById(R.id.progressBar);
        pb.setVisibility(View.INVISIBLE);
        imageView = findViewById(R.id.GWR_imv);
        selectButton = findViewById(R.id.select_button);

        // get current user id.
        userId = ((AppController) this.getApplication()).userId;
        // Without a user id in the application object, the screen sends the user to MainActivity
        // and returns before loading the image or opening the picker.
        if (userId == null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }

        // get user profile image.
        imageUrl = ((AppController) this.getApplication()).image;
        String imageBaseUrl = ApiUrls.imageBaseUrl;

        // The URL is the image base URL joined with the stored path; a center crop with 120-pixel
        // rounded corners matches the preview shown after a pick.
        Glide.with(this).load(imageBaseUrl + imageUrl)
                .apply(new RequestOptions().centerCrop()
                        .transform(new CenterCrop(), new RoundedCorners(120))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                .into(imageView);

        // build a unique photo name.
        Random r = new Random();
        // nextInt(1000000) gives 0 to 999999, so number 5071 with user id 42 yields img_507142.
        int number = r.nextInt(1000000);
        imageName = "img_" + number + userId;

        // request permission, from the user, to get access in photo gallery.
        if (ContextCompat.checkSelfPermission(EditProfileImageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Both branches call pickImage at once, so the picker opens during onCreate whether or
            // not permission was just requested with code 1.
            ActivityCompat.requestPermissions(EditProfileImageActivity.this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1);
            Log.d("MyTag", "Permission added.");
            MediaUtils.pickImage(EditProfileImageActivity.this);
        } else {
            Log.d("MyTag", "Has permission.");
            MediaUtils.pickImage(EditProfileImageActivity.this);
        }

        /* Set button listeners. */
        imageView.setOnClickListener(new ProfileClickListener(this, 0));
        selectButton.setOnClickListener(new ProfileClickListener(this, 1));
    }
}
