/*
 * Callback handed to DanmuInputDialog: the text confirmed with the send button arrives here and is
 * passed unchanged to a SendDanmuBlock, which ViewModelLauncher.launch runs on the activity's
 * message view model. The view model is looked up from the activity on each call, so the callback
 * holds only the activity.
 */
package app.ui.common;

import com.star.cosmo.message.ui.global.GlobalMessageActivity;
import com.star.cosmo.message.ui.interaction.SystemMessageViewModel;

import kotlin.jvm.functions.Function1;

import messaging.SendDanmuBlock;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ktx.ViewModelLauncher;

import kotlin.Unit;

public final class MessageSendCallback extends Lambda implements Function1 {
    public final GlobalMessageActivity activity;

    public MessageSendCallback(GlobalMessageActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String)obj;
        Intrinsics.checkNotNullParameter(text, "it");
        SystemMessageViewModel systemMessageViewModel = this.activity.getMessageViewModel();
        systemMessageViewModel.getClass();
        ViewModelLauncher.launch(systemMessageViewModel, new SendDanmuBlock(systemMessageViewModel, text, null));
        return Unit.INSTANCE;
    }
}
