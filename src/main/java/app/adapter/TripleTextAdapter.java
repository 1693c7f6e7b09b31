package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import app.model.Comment;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows Comment items as three text lines. The no-argument constructor leaves items null, so it must
 * be set before use.
 */
public final class TripleTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public View view;
    public ArrayList items;

    public TripleTextAdapter() {
    }


    @Override
    public final int getItemCount() {
        return this.items.size();
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TripleTextHolder)holder).itemView.setTag(this.items.get(position));
        Comment comment = (Comment)this.items.get(position);
        ((TripleTextHolder)holder).firstText.setText(comment.authorName);
        ((TripleTextHolder)holder).secondText.setText(comment.comment);
        ((TripleTextHolder)holder).thirdText.setText(comment.createdAt);


    }



    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        boolean attachToRoot = false;
        view = LayoutInflater.from(parent.getContext()).inflate(2131493019, parent, attachToRoot);
        // The holder fields are filled here rather than in the holder's constructor. Any other
        // creator of TripleTextHolder must set them, or onBindViewHolder throws a NullPointerException.
        TripleTextHolder holder = new TripleTextHolder(view);
        holder.firstText = (TextView)view.findViewById(2131296979);
        holder.secondText = (TextView)view.findViewById(2131296982);
        holder.thirdText = (TextView)view.findViewById(2131296983);
        // Clicks are read as Comment, matching the tag set in onBindViewHolder.
        view.setOnClickListener(new TagClickListener(0));
        return holder;
    }


}
