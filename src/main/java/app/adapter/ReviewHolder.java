package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * All fields are public and left null here, and DetailAdapter.onCreateViewHolder fills them right after
 * construction.
 */
public final class ReviewHolder extends RecyclerView.ViewHolder {

    public TextView reviewer;
    public TextView date;
    public TextView comment;
    public RatingBar rating;
    public ImageView thumbnail;

    public ReviewHolder(View v) {
        super(v);
    }

}
