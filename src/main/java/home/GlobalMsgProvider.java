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

/**
 * Renders the global message banner, item type 5, of the home list.
 */
public final class GlobalMsgProvider extends p6.a_2 {

    public final Function1<? super Integer, Unit> onItemClick;

    public GlobalMsgProvider(Function1<? super Integer, Unit> function1) {
        this.onItemClick = function1;
    }

    @Override // p6.a_2
    public final void a(BaseViewHolder baseViewHolder, Object obj) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        ViewFlipper viewFlipper = (ViewFlipper) baseViewHolder.getView(R.id.view_flipper);
        viewFlipper.setOnClickListener(new ViewClickListener(viewFlipper, 1));
        // The manager holds a single callback, so each bind replaces the previous one and only the
        // most recently bound flipper receives messages.
        GlobalMessageManager.Companion.getInstance().onMessage = new MessageFlipperAction(viewFlipper);
    }

    @Override // p6.a_2
    public final int b() {
        return 5;
    }

    @Override // p6.a_2
    public final int c() {
        return R.layout.home_item_global_msg_view;
    }

    @Override // p6.a_2
    public final void d(BaseViewHolder baseViewHolder, View view, Object obj) {
        QuickMultipleEntity quickMultipleEntity = (QuickMultipleEntity) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override // p6.a_2
    public final BaseViewHolder e(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return super.e(viewGroup, i);
    }

    @Override // p6.a_2
    public final boolean f(BaseViewHolder baseViewHolder, View view, Object obj) {
        QuickMultipleEntity quickMultipleEntity = (QuickMultipleEntity) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(view, "view");
        return true;
    }
}
