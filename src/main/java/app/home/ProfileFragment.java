/*
 * Builds the profile screen from account data held on the application object: name, email, phone,
 * balance, avatar and role. The numeric role decides whether the wallet section shows and which
 * type label follows the name. The avatar and every tappable row get a MenuClickListener2 whose
 * mode picks the action, so changing what a row does means changing the number passed here.
 */
package app.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norvivan.app.R;
import com.norvivan.app.app.AppController;

import java.math.BigDecimal;

import api.ApiUrls;
public class ProfileFragment extends Fragment {

    public SharedPreferences prefs;
    public String accountTypeLabel = "";
    public int accountType;
    public LinearLayout pagesRow, settingsRow, aboutRow, exitRow, walletRow, reportRow, clearRow, supportRow;
    public View walletSection;
    public ProgressBar progressBar;
    public String title;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView from layout xml
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);

        // account type
        String theId = ((AppController) getActivity().getApplication()).roleId;
        // roleId must be a decimal integer string; null or non-numeric text throws
        // NumberFormatException, which nothing here catches.
        accountType = Integer.parseInt(theId);

        // progress bar
        progressBar = rootView.findViewById(R.id.profileProgressBar);
        progressBar.setVisibility(View.INVISIBLE);

        // preferences
        prefs = getActivity().getSharedPreferences("USER_SHARED", 0);

        // get the fragment data (from bundle)
        title = requireArguments().getString("theTitle");
        getActivity().setTitle(title);

        // rows
        walletSection = rootView.findViewById(R.id.walletGroup);
        pagesRow = rootView.findViewById(R.id.goPages);
        settingsRow = rootView.findViewById(R.id.goToSettings);
        aboutRow = rootView.findViewById(R.id.goToAbout);
        walletRow = rootView.findViewById(R.id.goToWallet);

        // wallet section
        if ((accountType >= 10) && (accountType != 11)) {
            walletSection.setVisibility(View.VISIBLE);
            walletRow.setVisibility(View.VISIBLE);
        }

        // account type
        if (accountType == 10) {
            // Only roles 10 and 11 get a label; any other role keeps the empty string, so the name
            // line ends in " ()".
            accountTypeLabel = getString(R.string.text_label_account_type_owner);
        }
        if (accountType == 11) {
            accountTypeLabel = getString(R.string.text_label_account_type_viewer);
        }

        exitRow = rootView.findViewById(R.id.goToExit);
        reportRow = rootView.findViewById(R.id.goToPostReview);
        clearRow = rootView.findViewById(R.id.goToClearCache);
        supportRow = rootView.findViewById(R.id.goToSupport);

        // user account data
        TextView accountName = rootView.findViewById(R.id.userName);
        TextView accountEmail = rootView.findViewById(R.id.userEmail);
        TextView accountBalance = rootView.findViewById(R.id.userBalance);
        TextView accountPhone = rootView.findViewById(R.id.userPhone);
        ImageView userImage = rootView.findViewById(R.id.userImage);

        // Built after the label is chosen, since the label is part of the displayed name.
        String userName = ((AppController) getActivity().getApplication()).firstName + " " + ((AppController) getActivity().getApplication()).lastName + " (" + accountTypeLabel + ")";
        BigDecimal userBalance = BigDecimal.ZERO;
        String accountBalanceCurrency = ((AppController) getActivity().getApplication()).credit;
        try {
            // Null or empty credit leaves the balance at zero, and a non-numeric value is caught
            // and also shows zero. Example: "12.50" displays as "$12.50 " followed by the currency
            // label, BigDecimal keeping both decimals.
            if ((accountBalanceCurrency != null) && (!accountBalanceCurrency.isEmpty())) {
                userBalance = new BigDecimal(accountBalanceCurrency);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        accountName.setText(userName);
        accountEmail.setText(((AppController) getActivity().getApplication()).email);
        accountBalance.setText("$" + userBalance + " " + getString(R.string.label_account_currency));
        accountPhone.setText(((AppController) getActivity().getApplication()).mobile);

        // image
        FragmentActivity currentActivity = getActivity();
        // The URL is imageBaseUrl plus the stored image path; the picture is centre-cropped,
        // rounded with a 16 px corner radius, cached on disk in all forms and shown without
        // animation.
        Glide.with(currentActivity).load(ApiUrls.imageBaseUrl + ((AppController) getActivity().getApplication()).image).apply(new RequestOptions().centerCrop().transform(new CenterCrop(), new RoundedCorners(16)).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()).into(userImage);

        // row and image click actions
        userImage.setOnClickListener(new MenuClickListener2(this, 9));

        supportRow.setOnClickListener(new MenuClickListener2(this, 7));

        pagesRow.setOnClickListener(new MenuClickListener2(this, 2));

        settingsRow.setOnClickListener(new MenuClickListener2(this, 3));

        aboutRow.setOnClickListener(new MenuClickListener2(this, 4));

        exitRow.setOnClickListener(new MenuClickListener2(this, 5));

        walletRow.setOnClickListener(new MenuClickListener2(this, 6));

        // Mode 8 has no case of its own, so the report row gets MenuClickListener2's default
        // branch, the delete-account dialog.
        reportRow.setOnClickListener(new MenuClickListener2(this, 8));

        clearRow.setOnClickListener(new MenuClickListener2(this, 0));

        return rootView;
    }
}
