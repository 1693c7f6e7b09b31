package app.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.google.android.material.button.MaterialButton;
import com.norvivan.app.app.AppController;

import java.io.IOException;
import java.util.Random;

import app.api.ApiUrls;
import app.base.HostActivity;
import app.compat.ActivityHelper;
import app.image.cache.DiskCachePolicy;
import app.image.options.GlideRequestOptions;
import app.image.transform.CenterCropTransform;
import app.image.transform.RoundedCornersTransform;
import app.image.util.Checks;
import app.image.util.ImageUtil;
import app.permission.PermissionHelper;
import app.util.MediaUtils;

/**
 * Lets the user pick a profile picture, previews it rounded, and uploads it. Request code 2 is the
 * picker result this fragment expects.
 */
public class ImagePickerFragment extends Fragment {

    @Override
    public final void t(int requestCode, int resultCode, Intent intent) {
        super.t(requestCode, resultCode, intent);

        // Only a successful picker reply that carries a data Uri is processed. Anything else
        // leaves encodedImage empty, so upload stays blocked.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    if (intent.getData() != null) {
                        Uri filePath = intent.getData();

                        try {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(g().getContentResolver(), filePath);
                            // Encoded before the preview loads, so an IOException from getBitmap
                            // leaves the previous value in place.
                            encodedImage = MediaUtils.encodeImage(bitmap);
                            HostActivity hostActivity = g();
                            RequestManager requestManager = Glide.b(hostActivity).c(hostActivity);
                            RequestBuilder requestBuilder = new RequestBuilder(requestManager.r, requestManager, Drawable.class, requestManager.s).C(bitmap);
                            // The preview is taken from the in-memory bitmap with disk caching
                            // off. The following options reapply center-crop and rounded corners
                            // of radius 120.
                            requestBuilder.a(new GlideRequestOptions().diskCacheStrategy(DiskCachePolicy.NO_CACHE))
                                    .a(new GlideRequestOptions()
                                            .prepare()
                                            .transform(new CenterCropTransform(), new RoundedCornersTransform(120))
                                            .diskCacheStrategy(DiskCachePolicy.CACHE_ALL)
                                            .build()
                                    )
                                    .A(imageView);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final android.view.View w(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(2131492925, container, false);

        // Initializing Widgets
        progressBar = rootView.findViewById(2131296781);
        progressBar.setVisibility(View.INVISIBLE);

        imageView = rootView.findViewById(2131296590);
        uploadButton = rootView.findViewById(2131296394);
        // appKey takes the application's userId, and userId below takes userImage. The names are
        // swapped relative to their sources.
        appKey = ((AppController) g().getApplication()).userId;

        // Set Title
        title = w.getString("theTitle");
        g().setTitle(title);

        userId = ((AppController) g().getApplication()).userImage;

        RequestManagerRetriever retriever = Glide.b(i());
        // Fails fast when the fragment has no Context, before any load starts.
        Checks.checkNotNull(i(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
        char[] chars = ImageUtil.CHARS;
        RequestManager requestManager;
        // Off the main thread the load is tied to the application context, not to this fragment's
        // lifecycle.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            requestManager = retriever.b(i().getApplicationContext());
        } else {
            // On the main thread the request manager follows this fragment's lifecycle
            if (g() != null) {
                retriever.s.e(g());
            }
            FragmentManager childManager = h();
            Context context = i();
            Glide glide = Glide.a(context.getApplicationContext());
            androidx.lifecycle.t_2 lifecycle = this.d0;
            boolean visible = r();
            requestManager = retriever.t.a(context, glide, lifecycle, childManager, visible);
        }
        requestManager.m(ApiUrls.userImageUrl + userId)
                .a(new GlideRequestOptions()
                        .prepare()
                        .transform(new CenterCropTransform(), new RoundedCornersTransform(120))
                        .diskCacheStrategy(DiskCachePolicy.CACHE_ALL)
                        .build()
                )
                .A(imageView);

        Random rand = new Random();
        // A random number in the range 0 to 999999 plus the key gives the new file name. For
        // example, 42 with key "7" gives "img_427". Names can repeat.
        int randomNumber = rand.nextInt(1000000);
        imageFileName = "img_" + randomNumber + appKey;

        int permissionCheck = PermissionHelper.checkSelfPermission(g(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityHelper.requestPermissions(g(), new String[]
                            {Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
            String messageOne = "Permission added.";
            Log.d("MyTag", messageOne);
            // The picker opens as soon as the view is created, as well as on tapping the image.
            MediaUtils.pickImage(g());
        } else {
            String messageTwo = "Has permission.";
            Log.d("MyTag", messageTwo);
            MediaUtils.pickImage(g());
        }

        // Mode 0 opens the picker again, and mode 1 uploads.
        imageView.setOnClickListener(new ImageClickListener(this, 0));
        uploadButton.setOnClickListener(new ImageClickListener(this, 1));

        return rootView;
    }

    public ImageView imageView;
    public MaterialButton uploadButton;
    
    public ProgressBar progressBar;
    public String encodedImage = "";
    public String title;
    public String appKey;
    public String imageFileName;
    public String userId;
}
