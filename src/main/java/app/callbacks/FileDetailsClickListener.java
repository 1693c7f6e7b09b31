/*
 * Handles clicks on file detail views, with the mode fixed at construction choosing the action:
 * opening the review flow, running the activity's install-permission check, or launching an
 * installed app through PackageManager. It reaches the activity through the holder's activity
 * field.
 */
package app.callbacks;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import com.norvivan.app.activity.FileDetailsActivity;

/** @noinspection ALL*/
public final class FileDetailsClickListener implements View.OnClickListener {
    public final int mode;
    public final FileDetailsHolder holder;
    public FileDetailsClickListener(FileDetailsHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> holder.activity.openReview();
            case 1 -> FileDetailsActivity.checkInstallPermission(holder.activity);
            case 2 -> {
                // The package name is taken from the activity's fileSize field;
                // getLaunchIntentForPackage returns null when no launchable app matches, and then
                // only a log line is written.
                String packageName = holder.activity.fileSize;
                PackageManager manager = holder.activity.getPackageManager();
                Intent intent = manager.getLaunchIntentForPackage(packageName);
                if (intent != null) {
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    holder.activity.startActivity(intent);
                    Log.d("MyTag", "Open clicked." + packageName);
                } else Log.d("MyTag", "App is not installed.");
            }
            // Any mode other than 0 and 2 behaves like mode 1.
            default -> FileDetailsActivity.checkInstallPermission(holder.activity);
        }
    }
}
