package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivan.app.activity.SplashActivity;

import java.util.ArrayList;

import model.Label;

import r0.V_2;
import r0.x_2;

import app.result.ResultUtils;

/**
 * Shows Label items. The last bound row's views are also kept in fields, so they are only valid
 * during d.
 */
public final class LabelAdapter extends  x_2 {
    public TextView label;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public h.j_2 host;
    public ArrayList items;
    public View view;

    public LabelAdapter() {
    }

    @Override
    public final int a() {

        return this.items.size();

    }


    @Override
    public final void d(V_2 holder, int position) {

        ((TitleHolder)holder).a.setTag(this.items.get(position));
        Label labels = (Label)this.items.get(position);

        ((TitleHolder)holder).title.setText(labels.name);
        ((TitleHolder)holder).subtitle.setText(ResultUtils.appendStrings(new StringBuilder("("), labels.value, ")"));
        // The label id is the same as the TitleHolder title id, so this is the same TextView.
        label = holder.a.findViewById(2131296988);
        leftIcon = holder.a.findViewById(2131296587);
        rightIcon = holder.a.findViewById(2131296588);
        // highlight the row whose value is the currently selected one
        if (labels.value.equals(SplashActivity.selectedValue)) {
            leftIcon.setVisibility(View.GONE);
            rightIcon.setVisibility(View.VISIBLE);
            label.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public final V_2 e(ViewGroup parent) {

        boolean attachToRoot = false;
        view = LayoutInflater.from(parent.getContext()).inflate(2131493023, parent, attachToRoot);
        return new TitleHolder(this, view);

    }


}
