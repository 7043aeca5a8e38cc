/*
 * Item provider for view type 5 that turns its ViewFlipper row into the display for global
 * messages. Each bind sets a click listener on the flipper. It also installs a
 * MessageFlipperAction bound to that flipper as the GlobalMessageManager's onMessage handler.
 * Later messages are therefore appended to whichever flipper was bound most recently. Row clicks
 * do nothing and long presses are consumed.
 */
package home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.home.bean.QuickMultipleEntity;

import globalmsg.GlobalMessageManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import listener.ViewClickListener;

import top.hbsfes.tali.R;

public final class GlobalMsgProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {

    public final Function1<? super Integer, Unit> onItemClick;

    public GlobalMsgProvider(Function1<? super Integer, Unit> function1) {
        this.onItemClick = function1;
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        ViewFlipper viewFlipper = (ViewFlipper) baseViewHolder.getView(R.id.view_flipper);
        viewFlipper.setOnClickListener(new ViewClickListener(viewFlipper, 1));
        // This assignment replaces any earlier handler, so only one flipper receives messages at a
        // time. The manager keeps a reference to this view after the bind.
        GlobalMessageManager.Companion.getInstance().onMessage = new MessageFlipperAction(viewFlipper);
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final int getItemViewType() {
        return 5;
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final int getLayoutId() {
        return R.layout.home_item_global_msg_view;
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final void onClick(BaseViewHolder baseViewHolder, View view, Object obj, int position) {
        QuickMultipleEntity quickMultipleEntity = (QuickMultipleEntity) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return super.onCreateViewHolder(viewGroup, i);
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final boolean onLongClick(BaseViewHolder baseViewHolder, View view, Object obj, int position) {
        QuickMultipleEntity quickMultipleEntity = (QuickMultipleEntity) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(view, "view");
        // Returning true consumes the long press.
        return true;
    }
}
