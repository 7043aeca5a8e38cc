/*
 * Handles child clicks in the fans list. It takes the row's user from the fragment's fans list by
 * position and routes through ARouter by the clicked view's id.
 */
package fans;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.star.cosmo.mine.bean.FansData;

import relationship.ui.FansListFragment;
import top.hbsfes.tali.R;

/**
 * Row clicks of the fans list: the avatar opens the user's home page, the chat button a
 * one-to-one chat.
 */
public final class FansItemChildClickListener implements OnItemChildClickListener {
    public final FansListFragment fragment;

    public FansItemChildClickListener(FansListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item is read from fragment.fans, not from the adapter, at the clicked position.
        FansData item = fragment.fans.get(position);
        if (view.getId() == R.id.avatarPanel) {
            // The user id goes as an int extra named extraCommon. The fragment's activity serves
            // as the context, and requireActivity demands that it be attached.
            ARouter.getInstance().build("/module_main/PersonalHomePageActivity")
                    .withInt("extraCommon", item.getUserId())
                    .navigation(fragment.requireActivity());
        } else if (view.getId() == R.id.tv_go_chat) {
            // The chat route takes chatType 1 and the user id as a string chatId, and it is
            // navigated without a context.
            ARouter.getInstance().build("/tuichat/TUIC2CChatActivity")
                    .withInt("chatType", 1)
                    .withString("chatId", String.valueOf(item.getUserId()))
                    .navigation();
        }
    }
}
