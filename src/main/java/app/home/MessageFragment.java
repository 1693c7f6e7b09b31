package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.norvivan.app.R;

import app.ui.ClickDispatchListener;

/**
 * Fragment class used for displaying a text message with an image.
 */

public class MessageFragment extends Fragment {

    // [START variable_declaration]
    public String title;

    // image
    public ImageView messageImage;

    // [START app_bar_declaration]
    // TextViews
    public TextView titleView;
    public TextView descriptionView;
    // [END app_bar_declaration]

    // Button
    public MaterialButton actionButton;
    // [END variable_declaration]

    /**
     * Create the view for this fragment
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(2131492931, container, false);

        // [START get_parameter]
        Bundle bundle = requireArguments();
        this.title = bundle.getString("theTitle");
        // A missing "messageImage" argument gives null, and the equals call below then throws, so
        // callers must always supply it.
        String messageImage = bundle.getString("messageImage");
        String messageTitle = bundle.getString("messageTitle");
        String messageDescription = bundle.getString("messageDescription");
        String messageButton = bundle.getString("messageButton");
        // [END get_parameter]

        // [START load_app_bar_id]
        // bind the image view variable to its UI
        this.messageImage = rootView.findViewById(R.id.image_view);

        // bind the text view variables to their ids
        this.titleView = rootView.findViewById(R.id.message_title);
        this.descriptionView = rootView.findViewById(R.id.message_description);

        // bind the button
        this.actionButton = rootView.findViewById(R.id.message_action);
        // [END load_app_bar_id]

        // [START set_texts]
        // set the button text
        this.actionButton.setText(messageButton);

        // set the image
        if (messageImage.equals("img_no_internet_satellite")) {
            this.messageImage.setImageResource(2131230953);
        } else if (messageImage.equals("img_no_data_found")) {
            this.messageImage.setImageResource(2131230951);
        } else if (messageImage.equals("img_no_data_found_2")) {
            this.messageImage.setImageResource(2131230952);
        } else if (messageImage.equals("img_error")) {
            this.messageImage.setImageResource(2131230948);
        } else if (messageImage.equals("img_warning")) {
            this.messageImage.setImageResource(2131230957);
        } else if (messageImage.equals("img_ok")) {
            this.messageImage.setImageResource(2131230954);
        } else {
            // default img
            this.messageImage.setImageResource(2131230951);
        }

        // set the title
        this.titleView.setText(messageTitle);

        // set the description
        this.descriptionView.setText(messageDescription);
        // [END set_texts]

        // [START action_button]
        // Perform the action of the button
        this.actionButton.setOnClickListener(new ClickDispatchListener(this, 25));
        // [END action_button]

        return rootView;
    }
}
