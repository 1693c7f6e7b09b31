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

import app.model.AdItem;
import app.model.PageItem;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

/**
 * One adapter with two row kinds chosen by mode: AdItem rows with an image, or PageItem rows
 * showing only a name.
 */
public final class GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public View view;

    // 0: items with title and thumbnail, otherwise name-only items
    public final int mode;
    public FragmentActivity host;
    public ArrayList items;

    /**
     * The no-argument constructor sets mode 1 but leaves host and items null, so items must be
     * assigned before the list asks for a count.
     */
    public GameAdapter() {
        this.mode = 1;
    }


    //imagetext
    public GameAdapter(FragmentActivity host, ArrayList items) {
        this.mode = 0;
        this.host = host;
        this.items = items;

    }



    @Override
    public final int getItemCount() {
        // Both branches return the same size, so the mode does not change the count.
        switch (mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();

        }

    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String fullpath1;


        switch (mode) {
            case 0:

                ImageTextHolder holder1 = (ImageTextHolder) holder;
                // Each row view is tagged with its item so that click handling can read it back.
                holder1.itemView.setTag(this.items.get(position));
                AdItem spot = (AdItem) this.items.get(position);
                holder1.title.setText(spot.title);
                fullpath1 = ApiUrls.adImageUrl + spot.image;
                // The placeholder image is shown while loading. The corner radius, 16 here, is the
                // only part that differs between adapters, where it is 16, 32, 64 or 180.
                RequestOptions options = new RequestOptions().placeholder(R.drawable.image_placeholder).centerCrop()
                        .transform(new CenterCrop(), new RoundedCorners(16)).diskCacheStrategy(DiskCacheStrategy.ALL);
                // Glide is bound to host, so loads follow the host's lifecycle.
                Glide.with(host).load(fullpath1)
                        .apply(options.dontAnimate()).into(holder1.thumbnail);
                return;
            default:
                ((NameHolder)holder).itemView.setTag(this.items.get(position));
                PageItem page = (PageItem) this.items.get(position);
                ((NameHolder)holder).title.setText(page.title);

                return;
        }



    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder type must match the mode, because onBindViewHolder casts to ImageTextHolder or NameHolder
        // without checking.
        switch (mode) {
            case 0:
                boolean attachToRoot = false;
                this.view = LayoutInflater.from(parent.getContext())
                        .inflate(2131493013, parent, attachToRoot);
                return new ImageTextHolder(this, this.view);
            default:
                boolean attachToRoot1 = false;
                this.view = LayoutInflater.from(parent.getContext())
                        .inflate(2131493024, parent, attachToRoot1);
                return new NameHolder(this, this.view);

        }
    }


}
