package app.home;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvivan.app.R;
import com.norvivan.app.app.AppController;

import java.math.BigDecimal;

import app.network.ApiUrls;

public class ProfileFragment extends Fragment {

    public SharedPreferences prefs;
    public String accountTypeLabel = "";
    public int accountType;
    public LinearLayout pagesRow, settingsRow, aboutRow, exitRow, walletRow, reportRow, clearRow, supportRow;
    public View walletSection;
    public ProgressBar progressBar;
    public String title;

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {

        // rootView from layout xml
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);

        // account type
        String theId = ((AppController) g().getApplication()).accountTypeId;
        // Throws NumberFormatException if the stored account type id is null or not a number,
        // which stops the view from being built.
        accountType = Integer.parseInt(theId);

        // progress bar
        progressBar = rootView.findViewById(R.id.profileProgressBar);
        progressBar.setVisibility(View.INVISIBLE);

        // preferences
        prefs = g().getSharedPreferences("USER_SHARED", 0);

        // get the fragment data (from bundle)
        title = w.getString("theTitle");
        g().setTitle(title);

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
            accountTypeLabel = l(R.string.text_label_account_type_owner);
        }
        if (accountType == 11) {
            accountTypeLabel = l(R.string.text_label_account_type_viewer);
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

        String userName = ((AppController) g().getApplication()).firstName + " " + ((AppController) g().getApplication()).lastName + " (" + accountTypeLabel + ")";
        BigDecimal userBalance = BigDecimal.ZERO;
        String accountBalanceCurrency = ((AppController) g().getApplication()).balance;
        try {
            // A null or empty balance shows as 0. A value that is not a number is logged, and the
            // balance stays 0.
            if ((accountBalanceCurrency != null) && (!accountBalanceCurrency.isEmpty())) {
                userBalance = new BigDecimal(accountBalanceCurrency);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        accountName.setText(userName);
        accountEmail.setText(((AppController) g().getApplication()).email);
        // The balance text is the BigDecimal as parsed. For example, "12.50" shows as "$12.50"
        // followed by the currency label.
        accountBalance.setText("$" + userBalance + " " + l(R.string.label_account_currency));
        accountPhone.setText(((AppController) g().getApplication()).phone);

        // image
        h.j_2 currentActivity = g();
        // The avatar URL is the image base URL followed by the stored avatar path, and the image
        // is loaded into userImage.
        com.bumptech.glide.b_2.b(currentActivity).c(currentActivity).m(ApiUrls.imageBaseUrl + ((AppController) g().getApplication()).avatarPath).a(new p1.e_2().f().u(new h1.h_2(), new h1.A_2(16)).d(a1.j_2.b).e()).A(userImage);

        // row and image click actions
        userImage.setOnClickListener(new MenuClickListener2(this, 1));

        supportRow.setOnClickListener(new MenuClickListener2(this, 7));

        pagesRow.setOnClickListener(new MenuClickListener2(this, 2));

        settingsRow.setOnClickListener(new MenuClickListener2(this, 3));

        aboutRow.setOnClickListener(new MenuClickListener2(this, 4));

        exitRow.setOnClickListener(new MenuClickListener2(this, 5));

        walletRow.setOnClickListener(new MenuClickListener2(this, 6));

        // The report row uses mode 8, which has no case of its own, so it opens the delete account
        // dialog.
        reportRow.setOnClickListener(new MenuClickListener2(this, 8));

        clearRow.setOnClickListener(new MenuClickListener2(this, 0));

        return rootView;
    }
}
