/*
 * Caches the single text view of a GameAdapter name-only row, which onBindViewHolder fills with
 * each PageItem's title.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClickDispatchListener;

public final class NameHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final GameAdapter owner;

    public NameHolder(final GameAdapter adapter, final View v) {
        super(v);
        this.owner = adapter;
        final TextView title = (TextView)v.findViewById(2131296972);
        this.title = title;
        // The listener is attached once per created view and stays through rebinding.
        v.setOnClickListener(new ClickDispatchListener(this, 21));
    }

}
