package mf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import top.hbsfes.tali.R;

/**
 * The app's confirm dialog: a message with a cancel and a confirm button, reported to a
 * CommonDialogListener. Callers fill it through the factories or set its fields (the code names
 * the message content, message or title, and the listener onConfirm or listener).
 */
public class CommonDialog extends DialogFragment {
    public static final int DEFAULT = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int COMPANION_MARKER = 0;

    /**
     * content wins over message, and message over title; with all three null, the text view shows
     * nothing.
     */
    public String content;
    public String message;
    public String title;
    public String confirmText;
    public String positiveText;
    public String cancelText;
    public String negativeText;
    public Integer mode;
    public Integer type;
    public Integer dialogType;
    /**
     * Used only when listener is null, so a dialog with both set reports to listener alone.
     */
    public CommonDialogListener onConfirm;
    public CommonDialogListener listener;

    /** The two buttons of the dialog. */
    public interface CommonDialogListener {
        void positiveClick();

        void negativeClick();
    }

    /**
     * Adds no methods, so an implementation of either subtype can be passed wherever a
     * CommonDialogListener is taken.
     */
    public interface DialogListener extends CommonDialogListener {
    }

    public interface ClickListener extends CommonDialogListener {
    }

    /**
     * The Companion and Factory methods all delegate here, so every factory gives the same dialog.
     */
    public static CommonDialog newInstance(String content, String confirmText, String cancelText, CommonDialogListener listener) {
        CommonDialog dialog = new CommonDialog();
        dialog.content = content;
        dialog.confirmText = confirmText;
        dialog.cancelText = cancelText;
        dialog.listener = listener;
        return dialog;
    }

    public static final class Companion {
        private Companion() {
        }

        public static CommonDialog newInstance(String content, String confirmText, String cancelText, CommonDialogListener listener) {
            return CommonDialog.newInstance(content, confirmText, cancelText, listener);
        }

        public static CommonDialog create(String content, String confirmText, String cancelText, CommonDialogListener listener) {
            return CommonDialog.newInstance(content, confirmText, cancelText, listener);
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public static CommonDialog newInstance(String content, String confirmText, String cancelText, CommonDialogListener listener) {
            return CommonDialog.newInstance(content, confirmText, cancelText, listener);
        }

        public static CommonDialog create(String content, String confirmText, String cancelText, CommonDialogListener listener) {
            return CommonDialog.newInstance(content, confirmText, cancelText, listener);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_dialog_confirm, container, false);
        ((TextView) view.findViewById(R.id.content)).setText(first(content, message, title));
        TextView confirm = view.findViewById(R.id.confirm);
        // A button falls back to its fixed label only when both of its fields are null; for
        // example, with confirmText null and positiveText set, positiveText is shown.
        confirm.setText(first(confirmText, positiveText, "确定"));
        TextView cancel = view.findViewById(R.id.cancel);
        cancel.setText(first(cancelText, negativeText, "取消"));
        confirm.setOnClickListener(v -> {
            // dismiss runs before the callback, so the dialog closes on either button even when no
            // listener is set.
            dismiss();
            CommonDialogListener l = listener();
            if (l != null) {
                l.positiveClick();
            }
        });
        cancel.setOnClickListener(v -> {
            dismiss();
            // listener() is called at click time, so a listener set after the view is built is
            // still used.
            CommonDialogListener l = listener();
            if (l != null) {
                l.negativeClick();
            }
        });
        return view;
    }

    private CommonDialogListener listener() {
        return listener != null ? listener : onConfirm;
    }

    private static String first(String a, String b, String c) {
        // Only null falls through; any non-null string is taken as it is.
        return a != null ? a : b != null ? b : c;
    }
}
