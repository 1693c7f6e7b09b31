/*
 * Polls the DownloadManager every half second for the download whose id the activity holds, and
 * turns bytes done over total into a percentage for the screen's progress bar. Polling stops when
 * the query finds no row, when the download succeeds or fails, when the activity is finishing, or
 * when the thread is interrupted.
 */
package tasks;

import android.app.DownloadManager;
import android.database.Cursor;
import android.util.Log;

import com.norvivan.app.activity.FileDetailsActivity;

/**
 * Runs on its own thread after a download is queued: shows the download's progress in the file
 * screen's progress bar until the download ends or the screen goes away.
 */
public final class DownloadRunnable implements Runnable {
    public final FileDetailsActivity activity;
    public final int kind;

    public DownloadRunnable(FileDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(activity.downloadId);
        while (!activity.isFinishing()) {
            int status;
            long done, total;
            // try-with-resources closes each cursor before the sleep, so no cursor stays open
            // between polls.
            try (Cursor cursor = activity.downloadManager.query(query)) {
                // No row means the id matches no download, so there is nothing left to track.
                if (cursor == null || !cursor.moveToFirst()) {
                    return;
                }
                status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            }
            // Until the size is known the total is not positive, and this check avoids dividing by
            // zero. Example: 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25.
            // Multiplying before dividing keeps whole percents, and long arithmetic keeps the
            // product from overflowing.
            if (total > 0) {
                final int percent = (int) (done * 100 / total);
                // Views may only be changed on the UI thread, so the update is posted there.
                activity.runOnUiThread(() -> activity.downloadProgressBar.setProgress(percent));
            }
            // Pending, running and paused states keep the loop polling.
            if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                Log.d("MyTag", "Download ended with status " + status);
                return;
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
