/*
 * Keeps a title, a message, two optional buttons and a cancelable flag in public fields. show()
 * builds and displays an AlertDialog from them. Values must be set before show(), which reads them
 * only once. The built dialog is kept so cancel() can close it later.
 */
package app.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Two-button dialog: title, message, a confirm and a cancel button.
 */
public class ConfirmDialog {

    public interface DialogConfirmListener {
        void onConfirm();
    }

    public interface DialogCancelListener {
        void onCancel();
    }

    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public String confirmText;
    public DialogConfirmListener confirmListener;
    public String cancelText;
    public DialogCancelListener cancelListener;
    /**
     * Defaults to true, so back or an outside tap closes the dialog unless a caller turns it off.
     */
    public boolean cancelable = true;
    public AlertDialog dialog;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void setPositiveButton(String text, DialogConfirmListener listener) {
        confirmText = text;
        confirmListener = listener;
    }

    public void setNegativeButton(String text, DialogCancelListener listener) {
        cancelText = text;
        cancelListener = listener;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable);
        // A button is added only when its listener is set; text without a listener produces no
        // button.
        if (confirmListener != null) {
            builder.setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    confirmListener.onConfirm();
                }
            });
        }
        if (cancelListener != null) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    cancelListener.onCancel();
                }
            });
        }
        // The dialog is created and shown in one step; until then dialog stays null, which
        // cancel() checks.
        dialog = builder.show();
    }

    /**
     * Does nothing before show(). Closing this way does not run cancelListener, because only the
     * negative button calls it.
     */
    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
