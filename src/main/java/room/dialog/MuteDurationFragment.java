/*
 * A fragment whose whole view is one centred text. The chosen index lives in selectedIndex, and
 * getMinutes maps it through MINUTES. The picker's Listener writes a new index and redraws the
 * text. Listener is a Kotlin lambda written in Java, so Kotlin code can call it as (Int) -> Unit.
 */
package room.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.picker.OptionPickerDialog;
import app.decoration.ui.ClickDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The mute duration of a member: a line showing the chosen duration; a tap opens the picker of the
 * five durations (app.decoration.ui.ClickDispatcher case 3), whose pick is kept here.
 */
public final class MuteDurationFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    /** The five durations in minutes, in the picker's order (5, 10, 20, 30 minutes, 1 hour). */
    public static final int[] MINUTES = {5, 10, 20, 30, 60};

    /**
     * An index into MINUTES, kept within 0..4 by the listener's bounds check; it starts at the
     * first duration, 5 minutes.
     */
    public int selectedIndex = DEFAULT_INDEX;
    public TextView durationView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        durationView = new TextView(requireContext());
        durationView.setGravity(Gravity.CENTER);
        durationView.setOnClickListener(new ClickDispatcher(this, 3));
        // Drawn once when the view is created, so the text matches any index set before the view
        // existed.
        showSelection();
        return durationView;
    }

    /** The chosen duration in minutes. */
    public int getMinutes() {
        return MINUTES[selectedIndex];
    }

    private void showSelection() {
        // Before onCreateView there is no view to update; the current index is shown when the view
        // is built.
        if (durationView != null) {
            int minutes = getMinutes();
            // Under an hour the value is shown in minutes, so 20 shows as 20 with the minute unit;
            // 60 shows as 1 with the hour unit, since 60 / 60 is 1.
            durationView.setText(minutes < 60 ? minutes + "分钟" : minutes / 60 + "小时");
        }
    }

    /** The picker's listener: keeps the duration picked and shows it. */
    public static final class Listener extends Lambda<Unit> implements Function1<Integer, Unit> {
        public final MuteDurationFragment fragment;
        public final OptionPickerDialog dialog;

        public Listener(MuteDurationFragment fragment, OptionPickerDialog dialog) {
            // Arity 1 for the Lambda base, matching Function1.
            super(1);
            this.fragment = fragment;
            this.dialog = dialog;
        }

        @Override
        public Unit invoke(Integer position) {
            // An out-of-range position is ignored, so the previous choice and its text stay.
            if (position >= 0 && position < MINUTES.length) {
                fragment.selectedIndex = position;
                fragment.showSelection();
            }
            return Unit.INSTANCE;
        }
    }
}
