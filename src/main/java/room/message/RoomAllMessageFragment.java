package room.message;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import com.star.cosmo.common.event.RoomMsgEvent;
import com.star.cosmo.common.view.CommonClickListener;
import com.star.cosmo.room.bean.MessageEntity;
import com.star.cosmo.room.view.SmoothScrollLayoutManager;

import ext.ViewExtensions;

import roombinding.RoomMessageBinding;

import roomdata.MessageCache;

import top.hbsfes.tali.R;

/**
 * The full message tab shows every message type from cache slot 0.
 */
@dagger.hilt.android.AndroidEntryPoint
public final class RoomAllMessageFragment extends BaseAllMessageFragment {

    /**
     * 新消息
     *
     * @param message
     */
    @Override
    public final void onNewMessage(MessageEntity message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        // Type -100 clears the list instead of adding a message.
        if (message.getType() != -100) {
            // New messages go to index 0, so the newest is first in the list.
            adapter.addData(0, message);
            adapter.notifyItemInserted(adapter.getFooterViewPosition());
            kotlin.jvm.internal.Intrinsics.checkNotNull(mBinding);
            // Only auto-scrolls when the list cannot scroll further, so a user reading older
            // messages is not pulled away.
            if (!((RoomMessageBinding) mBinding).recyclerView.canScrollVertically(1)) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(mBinding);
                ((RoomMessageBinding) mBinding).recyclerView.smoothScrollToPosition(0);
            }
            return;
        }
        // After clearing, a system notice event is posted and the list is redrawn in full.
        adapter.getData().clear();
        String str = com.blankj.utilcode.util.StringUtils.getString(R.string.room_system_notice);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "str");
        EventBus.getDefault().post(new RoomMsgEvent(str, 1, null, null, null, null, null, null, 0, null, false, 0, 0, 8188, null));
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void initUI(RoomMessageBinding binding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "<this>");
        adapter.setList(MessageCache.Companion.getInstance().getMessages(0));
        SmoothScrollLayoutManager manager = new SmoothScrollLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        // Reaching item 0 means the newest message is visible, so the unread count resets and its
        // badge hides.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof SmoothScrollLayoutManager) {
                    if (((SmoothScrollLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0) {
                        unreadCount = 0;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(mBinding);
                        TextView textView = ((RoomMessageBinding) mBinding).tvUnReadCount;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvUnReadCount");
                        ViewExtensions.setVisible(textView, false);
                    }
                }
            }
        });
        CommonClickListener clickListener = new CommonClickListener(this, 4);
        binding.tvUnReadCount.setOnClickListener(clickListener);
    }

}
