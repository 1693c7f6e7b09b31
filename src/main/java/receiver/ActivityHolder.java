/*
 * Receives download-complete broadcasts for a file-details screen and acts only on the one whose
 * id equals that screen's downloadId. For that download it marks completed, hides the progress
 * bar, and re-enables the download button with its normal label. It then hands the button's clicks
 * to a ClickDispatchListener holding this receiver and starts the install.
 */
package receiver;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.norvivan.app.R;
import com.norvivan.app.activity.FileDetailsActivity;

import app.ui.ClickDispatchListener;

/**
 * The file screen's DOWNLOAD_COMPLETE receiver: when its own download ends it hides the progress,
 * starts the install and leaves the button to ClickDispatchListener case 5.
 */
public final class ActivityHolder extends BroadcastReceiver {
    public final int kind;
    public final Activity activity;
    public boolean completed;

    public ActivityHolder(int kind, Activity activity, boolean completed) {
        this.kind = kind;
        this.activity = activity;
        this.completed = completed;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The held activity must be a FileDetailsActivity, or this cast fails.
        FileDetailsActivity fileDetailsActivity = (FileDetailsActivity) activity;
        // A broadcast without the extra yields -1 and is dropped by the check below unless
        // downloadId is also -1.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (id != fileDetailsActivity.downloadId) {
            return;
        }
        Log.d("MyTag", "Download completed: " + id);
        // completed is public and is set before the button is rewired, so the listener given this
        // object sees it as true.
        completed = true;
        fileDetailsActivity.downloadProgressBar.setVisibility(View.GONE);
        fileDetailsActivity.downloadButton.setEnabled(true);
        fileDetailsActivity.downloadButton.setText(R.string.download);
        fileDetailsActivity.downloadButton.setOnClickListener(new ClickDispatchListener(this, 5));
        FileDetailsActivity.installApk(fileDetailsActivity);
    }
}
