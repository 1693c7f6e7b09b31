/*
 * Caches the title, thumbnail and three detail text views of one FileAdapter post row.
 * FileAdapter.onBindViewHolder fills them from each Post: the category goes in detailOne, the
 * creation date in detailTwo and the view count in detailThree.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClickDispatchListener;

public final class PostHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView thumbnail;
    public final TextView detailOne;
    public final TextView detailTwo;
    public final TextView detailThree;
    public final FileAdapter owner;

    public PostHolder(final FileAdapter adapter, final View v) {

        super(v);
        this.owner = adapter;
        final TextView title = (TextView)v.findViewById(2131296917);
        this.title = title;
        final ImageView thumbnail = (ImageView)v.findViewById(2131296568);
        this.thumbnail = thumbnail;
        // The field names do not follow the order of the content: the adapter puts the date in
        // detailTwo and the views in detailThree.
        final TextView detailOne = (TextView)v.findViewById(2131296911);
        this.detailOne = detailOne;
        final TextView detailTwo = (TextView)v.findViewById(2131296918);
        this.detailTwo = detailTwo;
        final TextView detailThree = (TextView)v.findViewById(2131296912);
        this.detailThree = detailThree;
        v.setOnClickListener(new ClickDispatchListener(this, 22));
    }


}
