/*
 * Lists LanguageItem entries, with each row showing a title and its locale. The row whose locale
 * equals SplashActivity.locale is marked by swapping two icons and darkening the title text. Each
 * row stores its item as the view tag.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivan.app.R;
import com.norvivan.app.activity.SplashActivity;

import java.util.ArrayList;

import app.model.LanguageItem;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

import app.result.ResultUtils;

/**
 * Shows LanguageItem rows. The last bound row's views are also kept in fields, so they are only valid
 * during onBindViewHolder.
 */
public final class LabelAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public TextView label;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public FragmentActivity host;
    public ArrayList items;
    public View view;

    public LabelAdapter() {
    }

    @Override
    public final int getItemCount() {

        // items is null after construction, so it must be assigned before the RecyclerView asks
        // for the count.
        return this.items.size();

    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((TitleHolder)holder).itemView.setTag(this.items.get(position));
        LanguageItem labels = (LanguageItem)this.items.get(position);

        ((TitleHolder)holder).title.setText(labels.title);
        ((TitleHolder)holder).subtitle.setText(ResultUtils.appendTwoTexts(new StringBuilder("("), labels.locale, ")"));
        // These views are found again on every bind instead of being cached in TitleHolder, and
        // each bind overwrites the shared fields.
        label = holder.itemView.findViewById(R.id.language_title);
        leftIcon = holder.itemView.findViewById(R.id.language_icon_left);
        rightIcon = holder.itemView.findViewById(R.id.language_icon_right);
        // highlight the row whose value is the currently selected one
        if (labels.locale.equals(SplashActivity.locale)) {
            leftIcon.setVisibility(View.GONE);
            rightIcon.setVisibility(View.VISIBLE);
            label.setTextColor(Color.parseColor("#000000"));
        } else {
            // a recycled row may have been the selected one
            leftIcon.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.GONE);
            label.setTextColor(Color.parseColor("#757575"));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        boolean attachToRoot = false;
        // The same layout is used for every row, since viewType is ignored.
        view = LayoutInflater.from(parent.getContext()).inflate(2131493023, parent, attachToRoot);
        return new TitleHolder(this, view);

    }


}
