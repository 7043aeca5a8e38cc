/*
 * Handler that shows a global message in a ViewFlipper. It inflates one of two item layouts
 * depending on the message type, puts the message content into its tv_content text view, appends
 * the view and flips to it.
 */
package home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import globalmsg.GlobalMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import top.hbsfes.tali.R;

public final class MessageFlipperAction extends Lambda implements Function1 {

    public final ViewFlipper flipper;

    public MessageFlipperAction(ViewFlipper viewFlipper) {
        super(1);
        this.flipper = viewFlipper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        GlobalMessage message = (GlobalMessage) obj;
        Intrinsics.checkNotNullParameter(message, "it");
        ViewFlipper viewFlipper = this.flipper;
        // Type 1 uses the top-item layout. Every other type, including unknown values, falls back
        // to the regular message layout.
        if (message.type == 1) {
            View inflate = LayoutInflater.from(viewFlipper.getContext()).inflate(R.layout.home_global_top_item, (ViewGroup) null);
            ((TextView) inflate.findViewById(R.id.tv_content)).setText(message.content);
            // Views are added here and never removed, so the flipper gains one child per message.
            viewFlipper.addView(inflate);
            viewFlipper.showNext();
        } else {
            View inflate2 = LayoutInflater.from(viewFlipper.getContext()).inflate(R.layout.home_global_msg_item, (ViewGroup) null);
            ((TextView) inflate2.findViewById(R.id.tv_content)).setText(message.content);
            viewFlipper.addView(inflate2);
            viewFlipper.showNext();
        }
        return Unit.INSTANCE;
    }
}
