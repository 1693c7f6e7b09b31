package app.adapter;

import android.view.View;

import app.model.Comment;
import app.model.Review;

/**
 * kind 0 expects the tag to be a Comment, and any other kind expects a Review. A tag of the other
 * type throws ClassCastException when cast.
 */
public final class TagClickListener implements View.OnClickListener {
    public final int kind;

    public TagClickListener(int kind) {
        this.kind = kind;
    }

    // only reads the clicked row's tag; no further action is taken
    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:

                Object tag = it.getTag();
                Comment comment = (Comment) tag;
                return;
            default:

                Object tag1 = it.getTag();
                Review review = (Review) tag1;
        }
    }
}
