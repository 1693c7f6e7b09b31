package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int mode;
    public final SplashResponseHandler host;

    public DialogClickHandler(SplashResponseHandler host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Mode 0 only closes the splash screen. Mode 2 continues through checkAndNavigate without
        // finishing. Mode 1 or any other value opens downloadUrl as a URI, then finishes.
        switch (mode) {
            case 0:
                host.splashActivity.finish();
                break;
            case 1:
                host.splashActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(host.splashActivity.downloadUrl)));
                host.splashActivity.finish();
                break;
            case 2:
                host.splashActivity.checkAndNavigate();
                break;
            default:
                host.splashActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(host.splashActivity.downloadUrl)));
                host.splashActivity.finish();
        }
    }
}
