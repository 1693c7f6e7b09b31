package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The text fields stay null until TripleTextAdapter.onCreateViewHolder assigns them after construction.
 */
public final class TripleTextHolder extends RecyclerView.ViewHolder {

    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;

    public TripleTextHolder(View v) {
        super(v);
    }

}
