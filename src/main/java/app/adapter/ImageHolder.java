/*
 * Caches the single thumbnail view of a DetailAdapter image row, so onBindViewHolder can load each
 * ImageItem's picture into it with Glide.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClickDispatchListener;

public final class ImageHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final DetailAdapter owner;

    public ImageHolder(final DetailAdapter adapter, final View v) {

        super(v);
        this.owner = adapter;
        final ImageView thumbnail = (ImageView) v.findViewById(2131296572);
        this.thumbnail = thumbnail;
        // The listener is created once per holder and receives this holder.
        v.setOnClickListener(new ClickDispatchListener(this, 19));
    }


}
