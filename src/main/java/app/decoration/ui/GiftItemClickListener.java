/*
 * Item-child click listener for its GiftBagFragment's list that reacts only to taps on the
 * buyPanel view.
 */
package app.decoration.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import top.hbsfes.tali.R;

public final class GiftItemClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {

    public final GiftBagFragment owner;

    public GiftItemClickListener(GiftBagFragment giftBagFragment) {
        this.owner = giftBagFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
        GiftBagFragment giftBagFragment = this.owner;
        GiftBagFragment.Companion companion = GiftBagFragment.INSTANCE;
        Intrinsics.checkNotNullParameter(giftBagFragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Only the buyPanel child passes this check; a tap on any other child view id does
        // nothing.
        if (view.getId() == R.id.buyPanel) {
            giftBagFragment.giftList.get(i);
        }
    }
}
