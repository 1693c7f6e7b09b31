/*
 * Binds either files or posts into a RecyclerView. The mode chooses the holder type, the item
 * class and the image base URL, and the layout string chooses which row layout to inflate. Each
 * row stores its item as the view tag, fills its text views and loads a rounded, disk-cached
 * thumbnail through Glide. File rows also show or hide a badge according to the item's powerRibbon
 * value.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import api.ApiUrls;
import com.norvivan.app.R;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.model.FileItem;
import app.model.Post;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

public final class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public View view;
    /**
     * 0 selects FileItem rows in FileHolder; any other value selects Post rows in PostHolder.
     */
    public final int mode;
    /**
     * onCreateViewHolder compares this name exactly, so it must be one of the names checked for
     * the current mode.
     */
    public final String layout;
    public final FragmentActivity host;
    public final ArrayList items;
    public Intent intent;

    public FileAdapter(FragmentActivity host, ArrayList items, final String layout, int mode) {
        this.mode = mode;
        this.layout = layout;
        this.host = host;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the same size, so mode does not change the count.
        switch (mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String fullpath;

        switch (mode) {
            case 0:
                ((FileHolder) holder).itemView.setTag(this.items.get(position));
                // A list element that is not a FileItem throws ClassCastException here, after the
                // tag has already been set.
                FileItem file = (FileItem) this.items.get(position);

                ((FileHolder) holder).title.setText(file.title);
                fullpath = ApiUrls.fileImageUrl + file.image;
                // File thumbnails use a corner radius of 32, compared with 16 for posts.
                RequestOptions options = new RequestOptions().placeholder(R.drawable.image_placeholder).centerCrop()
                        .transform(new CenterCrop(), new RoundedCorners(32)).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(host).load(fullpath).apply(options.dontAnimate()).into(((FileHolder) holder).thumbnail);
                // badge type "0" or anything unknown hides the badge, "1".."4" pick its background
                boolean noBadge = "0".equals(file.powerRibbon);
                View badge = ((FileHolder) holder).badge;
                if (noBadge) {
                    // Visibility 4 is View.INVISIBLE, which keeps the badge's space in the layout;
                    // 0 is View.VISIBLE.
                    badge.setVisibility(4);
                } else if ("1".equals(file.powerRibbon)) {
                    badge.setVisibility(0);
                    badge.setBackground(ContextCompat.getDrawable(host, R.drawable.ribbon_1));
                } else if ("2".equals(file.powerRibbon)) {
                    badge.setVisibility(0);
                    badge.setBackground(ContextCompat.getDrawable(host, R.drawable.ribbon_2));
                } else if ("3".equals(file.powerRibbon)) {
                    badge.setVisibility(0);
                    badge.setBackground(ContextCompat.getDrawable(host, R.drawable.ribbon_3));
                } else if ("4".equals(file.powerRibbon)) {
                    badge.setVisibility(0);
                    badge.setBackground(ContextCompat.getDrawable(host, R.drawable.ribbon_4));
                } else {
                    badge.setVisibility(4);
                }

                return;
            default:

                ((PostHolder) holder).itemView.setTag(this.items.get(position));
                Post post = (Post) this.items.get(position);
                ((PostHolder) holder).title.setText(post.title);
                // Posts use postImageUrl; an image value of "p.jpg" is appended unchanged to that
                // base.
                fullpath = ApiUrls.postImageUrl + post.image;
                RequestOptions postOptions = new RequestOptions().placeholder(R.drawable.image_placeholder).centerCrop()
                        .transform(new CenterCrop(), new RoundedCorners(16)).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(host).load(fullpath).apply(postOptions.dontAnimate()).into(((PostHolder) holder).thumbnail);
                ((PostHolder) holder).detailOne.setText(post.categoryTitle);
                ((PostHolder) holder).detailThree.setText(post.views);
                ((PostHolder) holder).detailTwo.setText(post.createdAt);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        switch (mode) {
            case 0:
                // If layout matches neither file name, this.view is not replaced, so the holder is
                // built from a view inflated by an earlier call, or from null on the first call.
                if (this.layout.equals("rv_file_grid")) {
                    boolean attachToRoot = false;
                    view = LayoutInflater.from(parent.getContext()).inflate(2131493021, parent, attachToRoot);
                    this.view = view;
                } else if (this.layout.equals("rv_file")) {
                    boolean attachToRoot = false;
                    view = LayoutInflater.from(parent.getContext()).inflate(2131493020, parent, attachToRoot);
                    this.view = view;
                }

                // FileHolder looks up its child views once here, so binding never searches the
                // view tree again.
                return new FileHolder(this, this.view);
            default:
                // The same rule applies to posts: only the two card names inflate a view, and the
                // card chosen sets the row's look but not the holder type.
                if (this.layout.equals("rv_post_small_image_card")) {
                    boolean attachToRoot = false;
                    view = LayoutInflater.from(parent.getContext()).inflate(2131493026, parent, attachToRoot);
                    this.view = view;
                } else if (this.layout.equals("rv_post_big_image_card")) {
                    boolean attachToRoot = false;
                    view = LayoutInflater.from(parent.getContext()).inflate(2131493025, parent, attachToRoot);
                    this.view = view;
                }

                return new PostHolder(this, this.view);
        }


    }

}
