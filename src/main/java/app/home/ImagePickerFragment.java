/*
 * Lets the user view and replace a profile image. onCreateView loads the current image from
 * ApiUrls.userImageUrl plus the stored image name, builds a random new file name and opens the
 * picker at once. ImageClickListener opens the picker again on image taps and uploads on button
 * taps. onActivityResult turns the picked image into a Bitmap, stores its encoded form in
 * encodedImage and shows it rounded in imageView. encodedImage stays empty until a pick succeeds,
 * and the upload step depends on it.
 */
package app.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.norvivan.app.app.AppController;

import java.io.IOException;
import java.util.Random;

import api.ApiUrls;
import app.util.MediaUtils;

public class ImagePickerFragment extends Fragment {

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Handled only for request code 2, RESULT_OK and a non-null data URI; a cancelled pick or
        // any other code leaves encodedImage and the preview unchanged.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    if (intent.getData() != null) {
                        Uri filePath = intent.getData();

                        try {
                            // getBitmap reads the whole image through the content resolver; an
                            // IOException is only printed and encodedImage keeps its old value.
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), filePath);
                            // The image is encoded before it is displayed, so the upload has the
                            // picked image even if the preview load fails.
                            encodedImage = MediaUtils.encodeImage(bitmap);
                            RequestManager requestManager = Glide.with(this);
                            RequestBuilder<Drawable> requestBuilder = requestManager.load(bitmap);
                            // RoundedCorners(120) rounds the centre-cropped image with a 120 pixel
                            // radius, the same as the first load in onCreateView.
                            requestBuilder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                                    .apply(new RequestOptions()
                                            .centerCrop()
                                            .transform(new CenterCrop(), new RoundedCorners(120))
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .dontAnimate()
                                    )
                                    .into(imageView);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131492925, container, false);

        // Initializing Widgets
        progressBar = rootView.findViewById(2131296781);
        progressBar.setVisibility(View.INVISIBLE);

        imageView = rootView.findViewById(2131296590);
        uploadButton = rootView.findViewById(2131296394);
        // appKey holds AppController.userId, and userId below holds AppController.image; the
        // upload sends them as id and old_image_name.
        appKey = ((AppController) getActivity().getApplication()).userId;

        // Set Title
        title = requireArguments().getString("theTitle");
        getActivity().setTitle(title);

        userId = ((AppController) getActivity().getApplication()).image;

        RequestManager requestManager;
        // Fails fast when the fragment has no Context, before any load starts.
        // Off the main thread the load is tied to the application context, not to this fragment's
        // lifecycle.
        // On the main thread the request manager follows this fragment's lifecycle
        requestManager = Glide.with(this);
        // The URL is the base followed by the stored image name, so a name "a.jpg" loads
        // userImageUrl + "a.jpg".
        requestManager.load(ApiUrls.userImageUrl + userId)
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new CenterCrop(), new RoundedCorners(120))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                )
                .into(imageView);

        Random rand = new Random();
        // nextInt(1000000) gives 0 to 999999; with 42 and an appKey of "17" the name is
        // "img_4217". The name is set once per view, so every upload from this view uses the same
        // name.
        int randomNumber = rand.nextInt(1000000);
        imageFileName = "img_" + randomNumber + appKey;

        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Permission is asked for only when write access is missing, but the picker opens in both
        // cases, every time the view is created.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]
                            {Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
            String messageOne = "Permission added.";
            Log.d("MyTag", messageOne);
            MediaUtils.pickImage(getActivity());
        } else {
            String messageTwo = "Has permission.";
            Log.d("MyTag", messageTwo);
            MediaUtils.pickImage(getActivity());
        }

        // Mode 0 opens the picker again on image taps; mode 1, like any non-zero mode, uploads.
        imageView.setOnClickListener(new ImageClickListener(this, 0));
        uploadButton.setOnClickListener(new ImageClickListener(this, 1));

        return rootView;
    }

    public ImageView imageView;
    public MaterialButton uploadButton;
    
    public ProgressBar progressBar;
    /**
     * The empty string means that nothing has been picked yet; ImageClickListener checks for it
     * before uploading.
     */
    public String encodedImage = "";
    public String title;
    public String appKey;
    public String imageFileName;
    public String userId;
}
