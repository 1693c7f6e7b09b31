package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import api.ApiUrls;

import com.bumptech.glide.Glide;

import h1.A_2;

import java.util.ArrayList;

import model.FileItem;
import model.Post;

import r0.V_2;
import r0.x_2;

/**
 * mode 0 shows FileItem rows in FileHolder. Any other mode shows Post rows in PostHolder. The
 * layout string must name a layout valid for that mode.
 */
public final class FileAdapter extends x_2 {
    public View view;
    public final int mode;
    public final String layout;
    public final h.j_2 host;
    public final ArrayList items;
    public Intent intent;

    public FileAdapter(h.j_2 host, ArrayList items, final String layout, int mode) {
        this.mode = mode;
        this.layout = layout;
        this.host = host;
        this.items = items;
    }

    @Override
    public final int a() {
        switch (mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void d(V_2 holder, int position) {
        String fullpath;

        switch (mode) {
            case 0:
                ((FileHolder) holder).a.setTag(this.items.get(position));
                FileItem file = (FileItem) this.items.get(position);

                ((FileHolder) holder).title.setText(file.name);
                fullpath = ApiUrls.fileImageUrl + file.image;
                p1.e_2 options = (p1.e_2) (new p1.e_2().k(2131230943)).f();
                // File thumbnails use an A_2 value of 32, compared with 16 for posts.
                p1.e_2 requestOptions = options.u(new h1.h_2(), (new A_2(32)));
                p1.e_2 requestOptions1 = (p1.e_2) requestOptions.d(a1.j_2.b);
                Glide.with(host).load(fullpath).apply(requestOptions1.e()).into(((FileHolder) holder).thumbnail);
                // badge type "0" or anything unknown hides the badge, "1".."4" pick its background
                boolean noBadge = "0".equals(file.badgeType);
                View badge = ((FileHolder) holder).badge;
                if (noBadge) {
                    // Visibility 4 is View.INVISIBLE, so the badge keeps its space in the row.
                    // Visibility 0 is VISIBLE.
                    badge.setVisibility(4);
                } else if ("1".equals(file.badgeType)) {
                    badge.setVisibility(0);
                    // Every visible branch sets the background again, so a recycled row never
                    // keeps the previous item's badge.
                    badge.setBackground(G.a_2.b(host, 2131231037));
                } else if ("2".equals(file.badgeType)) {
                    badge.setVisibility(0);
                    badge.setBackground(G.a_2.b(host, 2131231038));
                } else if ("3".equals(file.badgeType)) {
                    badge.setVisibility(0);
                    badge.setBackground(G.a_2.b(host, 2131231035));
                } else if ("4".equals(file.badgeType)) {
                    badge.setVisibility(0);
                    badge.setBackground(G.a_2.b(host, 2131231036));
                } else {
                    badge.setVisibility(4);
                }

                return;
            default:

                ((PostHolder) holder).a.setTag(this.items.get(position));
                // The order of detail fields does not matter, because each one goes to its own
                // TextView.
                Post post = (Post) this.items.get(position);
                ((PostHolder) holder).title.setText(post.title);
                fullpath = ApiUrls.postImageUrl + post.image;
                p1.e_2 options2 = (p1.e_2) (new p1.e_2().k(2131230943)).f();
                p1.e_2 requestOptions2 = options2.u(new h1.h_2(), (new A_2(16)));
                p1.e_2 requestOptions3 = (p1.e_2) requestOptions2.d(a1.j_2.b);
                Glide.with(host).load(fullpath).apply(requestOptions3.e()).into(((PostHolder) holder).thumbnail);
                ((PostHolder) holder).detailOne.setText(post.detailOne);
                ((PostHolder) holder).detailThree.setText(post.detailThree);
                ((PostHolder) holder).detailTwo.setText(post.detailTwo);
                return;
        }
    }

    @Override
    public final V_2 e(ViewGroup parent) {

        View view;
        switch (mode) {
            case 0:
                // With an unmatched layout, the last inflated view is reused, or null on the first
                // call. Sharing one View between two holders breaks the list.
                if (this.layout.equals("rv_file_grid")) {
                    boolean attachToRoot = false;
                    view = LayoutInflater.from(parent.getContext()).inflate(2131493021, parent, attachToRoot);
                    this.view = view;
                } else if (this.layout.equals("rv_file")) {
                    boolean attachToRoot = false;
                    view = LayoutInflater.from(parent.getContext()).inflate(2131493020, parent, attachToRoot);
                    this.view = view;
                }

                return new FileHolder(this, this.view);
            default:
                if (this.layout.equals("rv_post_small_image_card")) {
                    boolean attachToRoot = false;
                    view = LayoutInflater.from(parent.getContext()).inflate(2131493026, parent, attachToRoot);
                    this.view = view;
                } else if (this.layout.equals("rv_post_big_image_card")) {
                    boolean attachToRoot = false;
                    view = LayoutInflater.from(parent.getContext()).inflate(2131493025, parent, attachToRoot);
                    this.view = view;
                }

                // PostHolder expects the post layouts, because its findViewById ids only exist
                // there.
                return new PostHolder(this, this.view);
        }


    }

}
