/*
 * Holds the views of one RowAdapter row. The title text and thumbnail image are looked up once in
 * the constructor, and RowAdapter.onBindViewHolder writes each bound CategoryItem into them.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClickDispatchListener;

public final class BannerHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView thumbnail;
    public final RowAdapter owner;

    public BannerHolder(final RowAdapter adapter, final View v) {
        super(v);
        this.owner = adapter;
        final TextView title = (TextView)v.findViewById(2131296415);
        this.title = title;
        final ImageView thumbnail = (ImageView)v.findViewById(2131296414);
        this.thumbnail = thumbnail;
        // The listener is set once per inflated view rather than on each bind, so a recycled row
        // keeps the same listener.
        v.setOnClickListener(new ClickDispatchListener(this, 17));
    }

}
