/*
 * Builds a text page from its arguments. onCreateView sets the activity title and hands the page
 * content to showContent, which renders it as HTML.
 */
package app.home;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvivan.app.R;

/**
 * Shows one text page: the "theTitle" argument as the screen title and "pageContent", which may
 * hold HTML, as its text.
 */
public class PageFragment extends Fragment {
    public String title;
    public TextView contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_page, container, false);
        // requireArguments throws if the fragment was created without arguments, so the caller
        // must set them.
        title = requireArguments().getString("theTitle");
        getActivity().setTitle(title);
        contentView = rootView.findViewById(R.id.page_content);
        showContent(requireArguments().getString("pageContent"));
        return rootView;
    }

    public final void showContent(String content) {
        // Null content leaves the text empty rather than failing.
        contentView.setText(content == null ? "" : Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
    }
}
