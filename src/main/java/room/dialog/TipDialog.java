package room.dialog;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.decoration.ui.MineClickListener;

/**
 * A tip: the message of the "msg" argument and a button that closes it
 * (app.decoration.ui.MineClickListener case 2).
 */
public class TipDialog extends DialogFragment {
    /**
     * The message is placed in the fragment arguments, which Android keeps when it recreates the
     * dialog, so the text survives a rotation; create the dialog through newInstance for this
     * reason.
     */
    public static final int $stable = 0;

    public static TipDialog newInstance(String msg) {
        TipDialog dialog = new TipDialog();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, used for the root's padding and for the button's top and sides; at
        // density 2 it is 32 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, getResources().getDisplayMetrics());
        root.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(requireContext());
        // A missing argument bundle leaves the message empty instead of throwing.
        message.setText(getArguments() == null ? null : getArguments().getString("msg"));
        root.addView(message);
        TextView ok = new TextView(requireContext());
        // The label is a fixed string in code, not a string resource.
        ok.setText("知道了");
        ok.setGravity(Gravity.CENTER);
        // The bottom padding is 0 because the root already pads its bottom edge.
        ok.setPadding(padding, padding, padding, 0);
        ok.setOnClickListener(new MineClickListener(this, 2));
        root.addView(ok);
        return root;
    }
}
