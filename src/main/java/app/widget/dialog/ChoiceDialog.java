package app.widget.dialog;

/**
 * The two answers of a choice dialog.
 */
public class ChoiceDialog {

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }
}
