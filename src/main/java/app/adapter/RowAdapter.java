package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import api.ApiUrls;

import com.bumptech.glide.Glide;

import h1.A_2;

import java.util.ArrayList;

import model.CategoryItem;

import r0.V_2;
import r0.x_2;

/**
 * Shows CategoryItem rows. The layout string picks which of five row layouts is inflated.
 */
public final class RowAdapter extends  x_2 {
    public View view;
    public final String layout;
    public final h.j_2 host;
    public final ArrayList items;

    public RowAdapter(h.j_2 host, ArrayList items, String layout) {
        this.layout = layout;
        this.host = host;
        this.items = items;


    }


    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void d(V_2 holder, int position) {


        ((BannerHolder)holder).a.setTag(this.items.get(position));
        // Every item must be a CategoryItem. The image URL is categoryImageUrl followed by the
        // item's image name.
        CategoryItem banner = (CategoryItem)this.items.get(position);
        ((BannerHolder)holder).title.setText(banner.name);
        String fullpath = ApiUrls.categoryImageUrl + banner.image;
        p1.e_2 options = (p1.e_2)(new p1.e_2().k(2131230943)).f();
        // The A_2 value of 180 is much larger than the 16 to 64 used in the other adapters.
        p1.e_2 requestOptions = options.u(new h1.h_2(), (new A_2(180)));
        p1.e_2 requestOptions1 = (p1.e_2)requestOptions.d(a1.j_2.b);
        Glide.with(host).load(fullpath).apply(requestOptions1.e()).into(((BannerHolder)holder).thumbnail);
    }

    @Override
    public final V_2 e(ViewGroup parent) {

        View view;

        // the layout name picks the row layout; an unknown name reuses the last inflated view
        if (this.layout.equals("rv_grid")) {
            boolean attachToRoot = false;
            view = LayoutInflater.from(parent.getContext()).inflate(2131493016, parent, attachToRoot);
            this.view = view;

        } else if (this.layout.equals("rv_category_grid_game")) {
            boolean attachToRoot = false;
            view = LayoutInflater.from(parent.getContext()).inflate(2131493017, parent, attachToRoot);
            this.view = view;

        } else if (this.layout.equals("rv_row")) {
            boolean attachToRoot = false;
            view = LayoutInflater.from(parent.getContext()).inflate(2131493018, parent, attachToRoot);
            this.view = view;

        } else if (this.layout.equals("rv_category")) {
            boolean attachToRoot = false;
            view = LayoutInflater.from(parent.getContext()).inflate(2131493014, parent, attachToRoot);
            this.view = view;

        } else if (this.layout.equals("rv_category_app")) {
            boolean attachToRoot = false;
            view = LayoutInflater.from(parent.getContext()).inflate(2131493015, parent, attachToRoot);
            this.view = view;

        }

        // If the layout name is unknown and no view was inflated before, this.view is null and a
        // holder is built with no view.
        return new BannerHolder(this, this.view);

    }



}
