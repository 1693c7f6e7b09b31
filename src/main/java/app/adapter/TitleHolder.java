/*
 * Caches the title and subtitle views of one LabelAdapter row, which LabelAdapter.onBindViewHolder
 * fills with each LanguageItem's title and locale.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClickDispatchListener;

public final class TitleHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView subtitle;
    public final LabelAdapter owner;

    public TitleHolder(final LabelAdapter adapter, final View v) {
        super(v);
        this.owner = adapter;
        final TextView title = (TextView)v.findViewById(2131296988);
        this.title = title;
        final TextView subtitle = (TextView)v.findViewById(2131296987);
        this.subtitle = subtitle;
        // The listener is attached once at creation, so recycling only rebinds the text.
        v.setOnClickListener(new ClickDispatchListener(this, 20));
    }


}
