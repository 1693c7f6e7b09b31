package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import r0.V_2;

/**
 * All fields are public and left null here, and DetailAdapter.e fills them right after
 * construction.
 */
public final class ReviewHolder extends V_2 {

    public TextView reviewer;
    public TextView date;
    public TextView comment;
    public RatingBar rating;
    public ImageView thumbnail;

    public ReviewHolder(View v) {
        super(v);
    }

}
