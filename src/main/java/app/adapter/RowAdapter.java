/*
 * Binds CategoryItem entries into BannerHolder rows. onCreateViewHolder inflates one of five row
 * layouts, picked by the layout string, and onBindViewHolder sets the title and loads the category
 * image through Glide with strong corner rounding and disk caching. Each row stores its item as
 * the view tag, and each layout has to contain the views that BannerHolder looks up.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import api.ApiUrls;

import com.bumptech.glide.Glide;
import com.norvivan.app.R;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import app.model.CategoryItem;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

public final class RowAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds whichever view was inflated last; onCreateViewHolder builds its holder from this
     * field, not from a local variable.
     */
    public View view;
    public final String layout;
    public final FragmentActivity host;
    public final ArrayList items;

    /**
     * host, items and layout are stored as given, so a null items list or layout fails later, in
     * getItemCount or onCreateViewHolder.
     */
    public RowAdapter(FragmentActivity host, ArrayList items, String layout) {
        this.layout = layout;
        this.host = host;
        this.items = items;


    }


    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        ((BannerHolder)holder).itemView.setTag(this.items.get(position));
        // The cast requires every list element to be a CategoryItem.
        CategoryItem banner = (CategoryItem)this.items.get(position);
        ((BannerHolder)holder).title.setText(banner.title);
        // The URL is concatenated directly: an image value of "c.png" becomes categoryImageUrl
        // immediately followed by "c.png".
        String fullpath = ApiUrls.categoryImageUrl + banner.image;
        // The corner radius of 180 is much larger than the 16 to 64 used in the other adapters.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.image_placeholder).centerCrop()
                .transform(new CenterCrop(), new RoundedCorners(180)).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(host).load(fullpath).apply(options.dontAnimate()).into(((BannerHolder)holder).thumbnail);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        // the layout name picks the row layout; an unknown name reuses the last inflated view
        if (this.layout.equals("rv_grid")) {
            boolean attachToRoot = false;
            // With attachToRoot false, RecyclerView adds the view to the parent itself.
            view = LayoutInflater.from(parent.getContext()).inflate(2131493016, parent, attachToRoot);
            this.view = view;

        } else if (this.layout.equals("rv_category_grid_game")) {
            boolean attachToRoot = false;
            view = LayoutInflater.from(parent.getContext()).inflate(2131493017, parent, attachToRoot);
            this.view = view;

        } else if (this.layout.equals("rv_row")) {
            boolean attachToRoot = false;
            view = LayoutInflater.from(parent.getContext()).inflate(2131493018, parent, attachToRoot);
            this.view = view;

        } else if (this.layout.equals("rv_category")) {
            boolean attachToRoot = false;
            view = LayoutInflater.from(parent.getContext()).inflate(2131493014, parent, attachToRoot);
            this.view = view;

        } else if (this.layout.equals("rv_category_app")) {
            boolean attachToRoot = false;
            view = LayoutInflater.from(parent.getContext()).inflate(2131493015, parent, attachToRoot);
            this.view = view;

        }

        // The holder is built from the field, so it gets the view inflated in this call only when
        // the layout name matched.
        return new BannerHolder(this, this.view);

    }



}
