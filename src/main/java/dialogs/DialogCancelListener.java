package dialogs;

import android.content.DialogInterface;

/**
 * The negative button of the app's dialogs. kind tells which dialog it belongs to; every one of
 * them only closes.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    /**
     * kind is not read; every dialog's negative button just cancels it.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
