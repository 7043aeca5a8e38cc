/*
 * A child-click handler for interaction rows that opens the sender's home page through ARouter.
 */
package interactionui;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.star.cosmo.common.db.AttachBody;
import com.star.cosmo.common.db.XMessage;
import com.star.cosmo.message.ui.interaction.InteractionFragment;

/** Avatar clicks of an interaction row open the sender's home page. */
public final class ChildClickListener implements OnItemChildClickListener {
    private final InteractionFragment fragment;

    public ChildClickListener(InteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // fragment.messages must match the adapter's rows, since position indexes it directly.
        XMessage message = fragment.messages.get(position);
        // Only AttachBody attachments carry a sender; AttachAttentionBody and null attachments
        // fail this test and are ignored.
        if (message.getAttachObject() instanceof AttachBody) {
            AttachBody body = (AttachBody) message.getAttachObject();
            // A body without a sender also does nothing.
            if (body.getFromUserId() != null) {
                ARouter.getInstance().build("/module_main/PersonalHomePageActivity")
                        .withInt("extraCommon", body.getFromUserId().getUserId()).navigation(fragment.getContext());
            }
        }
    }
}
