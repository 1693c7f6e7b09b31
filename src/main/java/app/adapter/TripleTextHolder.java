package app.adapter;

import android.view.View;
import android.widget.TextView;

import r0.V_2;

/**
 * The text fields stay null until TripleTextAdapter.e assigns them after construction.
 */
public final class TripleTextHolder extends V_2 {

    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;

    public TripleTextHolder(View v) {
        super(v);
    }

}
