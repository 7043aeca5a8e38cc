/*
 * Shows the room's seats in a RecyclerView and routes seat events into it. The constructor wires a
 * RoomSeatViewModel lookup through small supplier classes, onBindingCreated attaches the adapter
 * and click handler, seat list changes are posted as a SeatListUpdateTask, and EventBus messages
 * update a seat's avatar URL. Binding, destroy and event code all reach the views through
 * adapter.recyclerView, and onDestroy switches off every bound seat view.
 */
package room.seat;

import kotlin.LazyKt;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import app.common.async.BaseViewModelFragment;
import app.gift.RoomConfig;
import app.room.callbacks.RoomSeatClickHandler;
import seatadapter.BannerClickListener;

import com.star.cosmo.common.event.RoomMsgEvent;
import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.bean.signalling.GiftMsg;
import com.star.cosmo.room.ui.message.RoomSeatViewModel;
import com.star.cosmo.room.view.avatar.AvatarView;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;

import util.MainHandler;

import androidx.viewbinding.ViewBinding;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import viewutil.DelayedRefreshTask;

import state.TypeMarker;

import databinding.RoomFragmentNormalSeatPageBinding;

import tasks.SeatListUpdateTask;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@TypeMarker
public final class SeatPageFragment extends BaseViewModelFragment implements RoomSeatViewModel.SeatListener {

    /**
     * Created once with the fragment; its recyclerView field is filled in onBindingCreated and
     * stays null before that.
     */
    public final BannerClickListener adapter = new BannerClickListener();

    /**
     * Set through setClickHandler and read on each item click; until set, seat clicks are ignored.
     */
    public RoomSeatViewModel.OnSeatClickListener listener;

    public static final int defaultIndex = 0;

    /**
     * One lazy store owner in NONE thread-safety mode, so meant for single-thread use, is shared
     * by the store, extras and factory suppliers; via FragmentProvider and ViewModelStoreProvider
     * that owner is this fragment.
     */
    public SeatPageFragment() {
        final SeatPageFragment$FragmentProvider seatPageFragment$FragmentProvider = new SeatPageFragment$FragmentProvider(this);
        final Lazy lazyOwner = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new SeatPageFragment$ViewModelStoreProvider(seatPageFragment$FragmentProvider));
        FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(RoomSeatViewModel.class),
                new SeatPageFragment$ViewModelStoreSupplier(lazyOwner),
                new SeatPageFragment$CreationExtrasSupplier(lazyOwner),
                new SeatPageFragment$ViewModelFactorySupplier(this, lazyOwner));
    }

    @Override
    public final void onSeatChanged(final int position, final int len, final int payloadsFlag) {
    }

    @Override
    public final void onBindingCreated(@org.jetbrains.annotations.NotNull final ViewBinding binding) {
        // The cast fails with ClassCastException if a binding of another type is passed in.
        Intrinsics.checkNotNullParameter((RoomFragmentNormalSeatPageBinding) binding, "<this>");
        final ViewBinding viewBinding = this.mBinding;
        Intrinsics.checkNotNull(viewBinding);
        final RecyclerView recyclerView = ((RoomFragmentNormalSeatPageBinding) viewBinding).rvList;
        final BannerClickListener adapter = this.adapter;
        recyclerView.setAdapter(adapter);
        final ViewBinding viewBinding2 = this.mBinding;
        Intrinsics.checkNotNull(viewBinding2);
        ((RoomFragmentNormalSeatPageBinding) viewBinding2).rvList.setItemAnimator(null);
        final ViewBinding viewBinding3 = this.mBinding;
        Intrinsics.checkNotNull(viewBinding3);
        final RecyclerView rvList = ((RoomFragmentNormalSeatPageBinding) viewBinding3).rvList;
        Intrinsics.checkNotNullExpressionValue(rvList, "mBinding.rvList");
        // Stored on the adapter so onDestroy and onSendMsgEvent can find view holders and item
        // views by position.
        adapter.recyclerView = rvList;
        // Clicks go through SeatItemClickHandler, which reads listener at click time.
        adapter.onItemClick = new SeatItemClickHandler(this);
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false, so the view is not added anywhere here.
        final View itemView = getLayoutInflater().inflate(top.hbsfes.tali.R.layout.room_fragment_normal_seat_page, null, false);
        if (itemView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root must be a RecyclerView; it serves as both the binding root and rvList.
        final RecyclerView itemLayout = (RecyclerView) itemView;
        return new RoomFragmentNormalSeatPageBinding(itemLayout, itemLayout);
    }

    @Override
    public final void setClickHandler(@org.jetbrains.annotations.NotNull final RoomSeatClickHandler listener) {
        // Replaces any earlier handler; this is the listener SeatItemClickHandler calls.
        this.listener = listener;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initObserver() {
    }

    @Override
    public final void onTopBossChanged(final int len, final int top, @org.jetbrains.annotations.NotNull final List<GiftMsg.TopBoss> contributions, @org.jetbrains.annotations.NotNull final List<GiftMsg.TopBoss> viewers) {
    }

    @Override
    public final void onSeatSelected(final int index) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        final BannerClickListener adapter = this.adapter;
        com.blankj.utilcode.util.LogUtils.d("releaseAllViewHolders");
        // Walks every adapter position but only laid-out BannerViewHolders are switched off, e.g.
        // with 12 seats and 8 bound holders only those 8 change. A null recyclerView makes every
        // lookup null, so nothing is touched.
        final int itemCount = adapter.getItemCount();
        int payloadsFlag = 0;
        while (true) {
            if (payloadsFlag < itemCount) {
                final RecyclerView recyclerView = adapter.recyclerView;
                final RecyclerView.ViewHolder findViewHolderForAdapterPosition;
                if (recyclerView != null) {
                    findViewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(payloadsFlag);
                } else {
                    findViewHolderForAdapterPosition = null;
                }
                final BannerClickListener.BannerViewHolder bannerViewHolder = findViewHolderForAdapterPosition instanceof BannerClickListener.BannerViewHolder ? (BannerClickListener.BannerViewHolder) findViewHolderForAdapterPosition : null;
                if (bannerViewHolder != null) {
                    bannerViewHolder.seatView.setActive(false);
                }
                payloadsFlag++;
            } else {
                return;
            }
        }
    }

    @Override
    public final void onSeatListChange(@org.jetbrains.annotations.NotNull final List<SeatBean> seatBeans) {
        Intrinsics.checkNotNullParameter(seatBeans, "list");
        // Handed over in a posted task with the fixed value 1 instead of applied here, so the
        // update runs as a later message on MainHandler's handler.
        MainHandler.handler.post(new SeatListUpdateTask(this, 1, seatBeans));
    }

    /**
     * Runs on the main thread, where the seat list and its views change, and only type 9 events are
     * handled. The seat index is found by userId in the shared seatList, and the view update is
     * then posted to the main looper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSendMsgEvent(@org.jetbrains.annotations.NotNull final RoomMsgEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.getType() != 9) {
            return;
        }
        final TRTCVoiceRoomDef.UserInfo userInfo = event.getUserInfo();
        final List<SeatBean> seatList = RoomConfig.Companion.getInstance().seatList;
        final Iterator iterator = seatList.iterator();
        int payloadsFlag = 0;
        int index;
        while (true) {
            if (iterator.hasNext()) {
                // Kotlin equality is used, so a null userInfo or userId matches the first seat
                // whose userId is also null.
                if (Intrinsics.areEqual((Object) ((SeatBean) iterator.next()).getUserId(), (Object) (userInfo != null ? userInfo.userId : null))) {
                    index = payloadsFlag;
                    break;
                } else {
                    payloadsFlag++;
                }
            } else {
                // -1 marks a user with no seat, and then nothing is updated.
                index = -1;
                break;
            }
        }
        View itemLayout;
        if (index != -1) {
            final RecyclerView recyclerView = this.adapter.recyclerView;
            if (recyclerView != null) {
                itemLayout = DelayedRefreshTask.findViewAt(recyclerView, index);
            } else {
                itemLayout = null;
            }
            // Only an AvatarView at that position is updated; any other view or a missing one ends
            // the handler.
            final View it = itemLayout instanceof AvatarView ? itemLayout : null;
            if (it == null) {
                return;
            }
            final String url = event.getUrl();
            if (url != null) {
                // Posted rather than set here, so the URL is applied in a later main-looper
                // message; a null URL leaves the avatar as it is.
                new Handler(Looper.getMainLooper()).post(new AvatarUrlTask(it, url));
            }
        }
    }
}
