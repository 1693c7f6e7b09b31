package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import api.ApiUrls;

import com.bumptech.glide.Glide;

import h1.A_2;

import java.util.ArrayList;

import model.AdItem;
import model.SpotItem;

import r0.V_2;
import r0.x_2;

/**
 * One adapter with two row kinds chosen by mode: AdItem rows with an image, or SpotItem rows
 * showing only a name.
 */
public final class GameAdapter extends x_2 {
    public View view;

    // 0: items with title and thumbnail, otherwise name-only items
    public final int mode;
    public h.j_2 host;
    public ArrayList items;

    /**
     * The no-argument constructor sets mode 1 but leaves host and items null, so items must be
     * assigned before the list asks for a count.
     */
    public GameAdapter() {
        this.mode = 1;
    }


    //imagetext
    public GameAdapter(h.j_2 host, ArrayList items) {
        this.mode = 0;
        this.host = host;
        this.items = items;

    }



    @Override
    public final int a() {
        // Both branches return the same size, so the mode does not change the count.
        switch (mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();

        }

    }


    @Override
    public final void d(V_2 holder, int position) {
        String fullpath1;


        switch (mode) {
            case 0:

                ImageTextHolder holder1 = (ImageTextHolder) holder;
                // Each row view is tagged with its item so that click handling can read it back.
                holder1.a.setTag(this.items.get(position));
                AdItem spot = (AdItem) this.items.get(position);
                holder1.title.setText(spot.title);
                fullpath1 = ApiUrls.adImageUrl + spot.image;
                // The placeholder image is shown while loading. The A_2 value, 16 here, is the
                // only part that differs between adapters, where it is 16, 32, 64 or 180.
                p1.e_2 options1 = (p1.e_2) (new p1.e_2().k(2131230943)).f();
                p1.e_2 requestOptions1 = options1.u(new h1.h_2(), (new A_2(16)));
                p1.e_2 requestOptions2 = (p1.e_2) requestOptions1.d(a1.j_2.b);
                // Glide is bound to host, so loads follow the host's lifecycle.
                Glide.with(host).load(fullpath1)
                        .apply(requestOptions2.e()).into(holder1.thumbnail);
                return;
            default:
                ((NameHolder)holder).a.setTag(this.items.get(position));
                SpotItem spot1 = (SpotItem) this.items.get(position);
                ((NameHolder)holder).title.setText(spot1.name);

                return;
        }



    }

    @Override
    public final V_2 e(ViewGroup parent) {
        // The holder type must match the mode, because d casts to ImageTextHolder or NameHolder
        // without checking.
        switch (mode) {
            case 0:
                boolean attachToRoot = false;
                this.view = LayoutInflater.from(parent.getContext())
                        .inflate(2131493013, parent, attachToRoot);
                return new ImageTextHolder(this, this.view);
            default:
                boolean attachToRoot1 = false;
                this.view = LayoutInflater.from(parent.getContext())
                        .inflate(2131493024, parent, attachToRoot1);
                return new NameHolder(this, this.view);

        }
    }


}
