package room.message;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.decoration.ui.ClickDispatcher;

import com.star.cosmo.room.bean.MessageEntity;
import com.star.cosmo.room.view.SmoothScrollLayoutManager;

import ext.ViewExtensions;

import roombinding.RoomMessageBinding;

import roomdata.MessageCache;
import roomdata.MessageFilter;

/**
 * The guild tab reads cache slot 2 and keeps only guild messages.
 */
@dagger.hilt.android.AndroidEntryPoint
public final class RoomGuildMessageFragment extends BaseGuildMessageFragment {

    /**
     * 新消息
     *
     * @param message
     */
    @Override
    public final void onNewMessage(MessageEntity message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        // Type -100 clears the list whether or not it is a guild message.
        if (message.getType() != -100) {
            // Non-guild messages are dropped here and never added to this list.
            if (MessageFilter.isGuildMessage(message)) {
                adapter.addData(0, message);
                adapter.notifyItemInserted(adapter.getFooterViewPosition());
                kotlin.jvm.internal.Intrinsics.checkNotNull(mBinding);
                // Scrolls to the newest message only when the list is already at the end it cannot
                // scroll past.
                if (!((RoomMessageBinding) mBinding).recyclerView.canScrollVertically(1)) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(mBinding);
                    ((RoomMessageBinding) mBinding).recyclerView.smoothScrollToPosition(0);
                }
            }
            return;
        }
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void initUI(RoomMessageBinding binding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "<this>");
        adapter.setList(MessageCache.Companion.getInstance().getMessages(2));
        SmoothScrollLayoutManager manager = new SmoothScrollLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        // Clears the unread badge once the first item, the newest message, becomes visible.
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
        ClickDispatcher clickDispatcher = new ClickDispatcher(this, 4);
        binding.tvUnReadCount.setOnClickListener(clickDispatcher);
    }
}
