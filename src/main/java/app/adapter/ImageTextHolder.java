/*
 * Caches the title and thumbnail views of one GameAdapter mode 0 row, which
 * GameAdapter.onBindViewHolder fills from each AdItem.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClickDispatchListener;

public final class ImageTextHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView thumbnail;
    public final GameAdapter owner;

    public ImageTextHolder(final GameAdapter adapter, final View v) {
        super(v);
        this.owner = adapter;
        final TextView title = (TextView)v.findViewById(2131296348);
        this.title = title;
        final ImageView thumbnail = (ImageView)v.findViewById(2131296347);
        this.thumbnail = thumbnail;
        // The listener is added once at creation; recycling the row keeps it and only rebinds the
        // text and image.
        v.setOnClickListener(new ClickDispatchListener(this, 16));
    }

}
