package app.decoration.ui;

import android.graphics.Color;
import android.widget.TextView;

/**
 * Tab title listener that only recolours its text view; enter and leave are deliberately no-ops,
 * so styling changes happen solely through the two colour setters.
 */
public final class TextViewColorizer implements tabs.TabTitle.StateListener {
    public final TextView textView;

    public TextViewColorizer(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onEnter() {
    }

    @Override
    public final void onLeave() {
    }

    @Override
    public final void setTextWhite() {
        int parseColor = Color.parseColor("#FFFFFF");
        textView.setTextColor(parseColor);
    }

    @Override
    public final void setTextBlue() {
        int parseColor = Color.parseColor("#86BDD8");
        textView.setTextColor(parseColor);
    }
}
