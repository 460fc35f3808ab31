/*
 * Shows content as the message, always adds both buttons and turns off back and outside taps. Both
 * listeners must be set before show(), because the buttons call them unconditionally.
 */
package app.widget.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Consent dialog: its content may hold links, and only its two buttons close it.
 */
public class PrivacyDialog extends ConfirmDialog {
    public CharSequence content;
    public String positiveText;
    public ChoiceDialog.ConfirmListener positiveListener;
    public String negativeText;
    public ChoiceDialog.CancelListener negativeListener;

    public PrivacyDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        // Copied at every show(), so a later change to content takes effect on the next show.
        message = content;
        setCancelable(false);
        setPositiveButton(positiveText, new DialogConfirmListener() {
            @Override
            public void onConfirm() {
                positiveListener.onConfirm();
            }
        });
        setNegativeButton(negativeText, new DialogCancelListener() {
            @Override
            public void onCancel() {
                negativeListener.onCancel();
            }
        });
        // The message view exists only after super.show(), so LinkMovementMethod is set here to
        // make link spans in content tappable.
        super.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }
}
