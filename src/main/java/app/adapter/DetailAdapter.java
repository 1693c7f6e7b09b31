/*
 * Binds either detail images or user reviews into a RecyclerView. The mode fixed at construction
 * decides which layout onCreateViewHolder inflates, which holder it builds, and which holder and
 * item casts onBindViewHolder applies. Each bound row stores its item as the view tag, so click
 * handlers can read it back. Images are fetched with Glide from a base URL plus the item's file
 * name, then center-cropped, rounded, cached on disk and shown without animation.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import api.ApiUrls;

import com.bumptech.glide.Glide;
import com.norvivan.app.R;
import com.norvivan.app.activity.FileDetailsActivity;
import com.norvivan.app.activity.ReviewActivity;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import app.model.ImageItem;
import app.model.Review;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

/**
 * mode 0 shows ImageItem thumbnails, and any other mode shows reviews. host and items are public
 * and unset by the constructor, so both must be assigned first.
 */
public final class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the last view inflated by onCreateViewHolder. Each call overwrites it, so it does not
     * identify any particular row.
     */
    public View view;
    public final int mode;
    public FragmentActivity host;
    public ArrayList items;

    public DetailAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {

        // Both branches return the list size, and a null items list throws NullPointerException
        // here.
        switch (mode) {
            case 0:
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String fullpath;

        // The holder must come from the same mode's branch of onCreateViewHolder, or the cast
        // throws ClassCastException.
        switch (mode) {
            case 0:
                ((ImageHolder) holder).itemView.setTag(this.items.get(position));
                ImageItem images = (ImageItem) this.items.get(position);
                // The URL is plain string concatenation: an image value of "a.png" yields
                // detailImageUrl followed directly by "a.png".
                fullpath = ApiUrls.detailImageUrl + images.image;
                RequestOptions options = new RequestOptions().placeholder(R.drawable.image_thumbnail).centerCrop()
                        .transform(new CenterCrop(), new RoundedCorners(16)).diskCacheStrategy(DiskCacheStrategy.ALL);
                // In mode 0, host is cast to FileDetailsActivity, so a host of any other class
                // throws ClassCastException.
                Glide.with((FileDetailsActivity) host).load(fullpath).apply(options.dontAnimate()).into(((ImageHolder) holder).thumbnail);

                return;
            default:

                ((ReviewHolder) holder).itemView.setTag(this.items.get(position));
                Review review = (Review) this.items.get(position);
                ((ReviewHolder) holder).reviewer.setText(review.firstName + " " + review.lastName);
                ((ReviewHolder) holder).date.setText(review.createdAt);
                ((ReviewHolder) holder).comment.setText(review.description);
                ((ReviewHolder) holder).rating.setRating(Float.parseFloat(review.rating));
                // Avatars use a corner radius of 64, larger than the detail images' 16.
                fullpath = ApiUrls.reviewerImageUrl + review.profileImage;
                RequestOptions avatarOptions = new RequestOptions().placeholder(R.drawable.image_placeholder).centerCrop()
                        .transform(new CenterCrop(), new RoundedCorners(64)).diskCacheStrategy(DiskCacheStrategy.ALL);
                // Here host must be a ReviewActivity, the counterpart of the FileDetailsActivity
                // cast in mode 0.
                Glide.with((ReviewActivity) host).load(fullpath).apply(avatarOptions.dontAnimate()).into(((ReviewHolder) holder).thumbnail);
                return;
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        switch (mode) {
            case 0:
                boolean attachToRoot = false;
                // With attachToRoot false, the parent supplies layout parameters, and RecyclerView
                // attaches the view itself later.
                view = LayoutInflater.from(parent.getContext()).inflate(2131493022, parent, attachToRoot);
                this.view = view;
                return new ImageHolder(this, view);
            default:
                attachToRoot = false;
                view = LayoutInflater.from(parent.getContext()).inflate(2131493027, parent, attachToRoot);
                this.view = view;

                ReviewHolder holder = new ReviewHolder(view);
                holder.thumbnail = (ImageView) view.findViewById(2131296590);
                holder.rating = (RatingBar) view.findViewById(2131296796);
                holder.reviewer = (TextView) view.findViewById(2131296986);
                holder.date = (TextView) view.findViewById(2131296998);
                holder.comment = (TextView) view.findViewById(2131296983);
                // Clicks are read as Review, matching the tag set in onBindViewHolder.
                view.setOnClickListener(new TagClickListener(1));
                return holder;
        }
    }

}
