package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import model.Tags;

import r0.V_2;
import r0.x_2;

/**
 * Shows Tags items as three text lines. The no-argument constructor leaves items null, so it must
 * be set before use.
 */
public final class TripleTextAdapter extends x_2 {
    public View view;
    public ArrayList items;

    public TripleTextAdapter() {
    }


    @Override
    public final int a() {
        return this.items.size();
    }
    @Override
    public final void d(V_2 holder, int position) {
        ((TripleTextHolder)holder).a.setTag(this.items.get(position));
        Tags tags = (Tags)this.items.get(position);
        ((TripleTextHolder)holder).firstText.setText(tags.firstText);
        ((TripleTextHolder)holder).secondText.setText(tags.secondText);
        ((TripleTextHolder)holder).thirdText.setText(tags.thirdText);
        // These lookups search only the most recently inflated view, and their results are never
        // used.
        TextView firstText = view.findViewById(2131296979);
        TextView secondText = view.findViewById(2131296982);
        TextView thirdText = view.findViewById(2131296983);


    }



    @Override
    public final V_2 e(ViewGroup parent) {
        boolean attachToRoot = false;
        view = LayoutInflater.from(parent.getContext()).inflate(2131493019, parent, attachToRoot);
        // The holder fields are filled here rather than in the holder's constructor. Any other
        // creator of TripleTextHolder must set them, or d throws a NullPointerException.
        TripleTextHolder holder = new TripleTextHolder(view);
        holder.firstText = (TextView)view.findViewById(2131296979);
        holder.secondText = (TextView)view.findViewById(2131296982);
        holder.thirdText = (TextView)view.findViewById(2131296983);
        // Clicks are read as Tags, matching the tag set in d.
        view.setOnClickListener(new TagClickListener(0));
        return holder;
    }


}
