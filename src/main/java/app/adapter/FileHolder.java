/*
 * Caches the title, thumbnail and badge views of one FileAdapter file row, found once by resource
 * id, and attaches a click listener built from this holder. FileAdapter.onBindViewHolder then
 * fills these views for each FileItem.
 */
package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClickDispatchListener;

public final class FileHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView thumbnail;
    public final FrameLayout badge;
    public final FileAdapter owner;

    public FileHolder(final FileAdapter adapter, final View v) {

        super(v);
        this.owner = adapter;
        final TextView title = (TextView) v.findViewById(2131296523);
        this.title = title;
        final ImageView thumbnail = (ImageView) v.findViewById(2131296522);
        this.thumbnail = thumbnail;
        // The badge is shown or hidden for each row in FileAdapter.onBindViewHolder, because recycled rows keep
        // their previous state.
        final FrameLayout badge = (FrameLayout) v.findViewById(2131296779);
        this.badge = badge;
        // The listener is registered at creation rather than on bind, so each recycled row keeps
        // exactly one listener.
        v.setOnClickListener(new ClickDispatchListener(this, 18));
    }

}
