package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import api.ApiUrls;

import com.bumptech.glide.Glide;
import com.norvivan.app.activity.FileDetailsActivity;
import com.norvivan.app.activity.ReviewActivity;

import h1.A_2;

import java.util.ArrayList;

import model.DetailImage;
import model.ReviewItem;

import r0.V_2;
import r0.x_2;

/**
 * mode 0 shows DetailImage thumbnails, and any other mode shows reviews. host and items are public
 * and unset by the constructor, so both must be assigned first.
 */
public final class DetailAdapter extends x_2 {
    public View view;
    public final int mode;
    public h.j_2 host;
    public ArrayList items;

    public DetailAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final int a() {

        switch (mode) {
            case 0:
            default:
                return this.items.size();
        }
    }

    @Override
    public final void d(V_2 holder, int position) {
        String fullpath;

        switch (mode) {
            case 0:
                ((ImageHolder) holder).a.setTag(this.items.get(position));
                DetailImage images = (DetailImage) this.items.get(position);
                fullpath = ApiUrls.detailImageUrl + images.image;
                p1.e_2 options = (p1.e_2) (new p1.e_2().k(2131230947)).f();
                p1.e_2 requestOptions = options.u(new h1.h_2(), (new A_2(16)));
                p1.e_2 requestOptions1 = (p1.e_2) requestOptions.d(a1.j_2.b);
                // In mode 0, host must be a FileDetailsActivity or the cast throws.
                Glide.with((FileDetailsActivity) host).load(fullpath).apply(requestOptions1.e()).into(((ImageHolder) holder).thumbnail);

                return;
            default:

                ((ReviewHolder) holder).a.setTag(this.items.get(position));
                // In review mode, rating must be a numeric string. null or text like "abc" makes
                // Float.parseFloat throw during binding.
                ReviewItem review = (ReviewItem) this.items.get(position);
                ((ReviewHolder) holder).reviewer.setText(review.firstName + " " + review.lastName);
                ((ReviewHolder) holder).date.setText(review.date);
                ((ReviewHolder) holder).comment.setText(review.comment);
                ((ReviewHolder) holder).comment.setText(review.comment);
                ((ReviewHolder) holder).rating.setRating(Float.parseFloat(review.rating));
                // Avatars use an A_2 value of 64, a larger value than the detail images' 16.
                fullpath = ApiUrls.reviewerImageUrl + review.avatar;
                p1.e_2 options2 = (p1.e_2) (new p1.e_2().k(2131230943)).f();
                p1.e_2 requestOptions2 = options2.u(new h1.h_2(), (new A_2(64)));
                p1.e_2 requestOptions3 = (p1.e_2) requestOptions2.d(a1.j_2.b);
                // In review mode, host must be a ReviewActivity.
                Glide.with((ReviewActivity) host).load(fullpath).apply(requestOptions3.e()).into(((ReviewHolder) holder).thumbnail);
                return;
        }
    }


    @Override
    public final V_2 e(ViewGroup parent) {

        View view;

        switch (mode) {
            case 0:
                boolean attachToRoot = false;
                view = LayoutInflater.from(parent.getContext()).inflate(2131493022, parent, attachToRoot);
                this.view = view;
                return new ImageHolder(this, view);
            default:
                // attachToRoot is declared in case 0 but is still in scope here, so it is assigned
                // rather than redeclared.
                attachToRoot = false;
                view = LayoutInflater.from(parent.getContext()).inflate(2131493027, parent, attachToRoot);
                this.view = view;

                // ReviewHolder has no view lookups of its own, so every field is set here before
                // the holder is returned.
                ReviewHolder holder = new ReviewHolder(view);
                holder.thumbnail = (ImageView) view.findViewById(2131296590);
                holder.rating = (RatingBar) view.findViewById(2131296796);
                holder.reviewer = (TextView) view.findViewById(2131296986);
                holder.date = (TextView) view.findViewById(2131296998);
                holder.comment = (TextView) view.findViewById(2131296983);
                // Clicks are read as ReviewItem, matching the tag set in d.
                view.setOnClickListener(new TagClickListener(1));
                return holder;
        }
    }

}
