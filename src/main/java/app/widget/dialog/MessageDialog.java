/*
 * Takes its two buttons through its own fields and listener types, and turns them into
 * ConfirmDialog buttons when shown.
 */
package app.widget.dialog;

import android.content.Context;

/**
 * Message dialog whose buttons are set as positive and negative.
 */
public class MessageDialog extends ConfirmDialog {

    public interface ActionListener {
        void onAction();
    }

    public interface CancelListener {
        void onCancel();
    }

    public String positiveText;
    public ActionListener positiveListener;
    public String negativeText;
    public CancelListener negativeListener;

    public MessageDialog(Context context) {
        super(context);
    }

    /**
     * Wraps each listener that is set in the parent's listener type, so ConfirmDialog.show()
     * treats them as its confirm and cancel buttons. A null listener skips the wrap, and that
     * button does not appear.
     */
    @Override
    public void show() {
        if (positiveListener != null) {
            setPositiveButton(positiveText, new DialogConfirmListener() {
                @Override
                public void onConfirm() {
                    positiveListener.onAction();
                }
            });
        }
        if (negativeListener != null) {
            setNegativeButton(negativeText, new DialogCancelListener() {
                @Override
                public void onCancel() {
                    negativeListener.onCancel();
                }
            });
        }
        super.show();
    }
}
