/*
 * Item provider for view type 0 that binds the header row. The row has three entry images, and
 * each gets its own click listener class constructed with this provider and the value 1. The
 * onAction callback is only stored; this class never calls it itself. Row-level clicks do nothing
 * and long presses are consumed.
 */
package home;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.home.bean.QuickMultipleEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mf.ActionClickListener;
import listener.EntryClickListener;
import mf.RelationDialogClickListener;

import top.hbsfes.tali.R;

public final class HeaderProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {
    public final Function1<? super Integer, Unit> onAction;

    public HeaderProvider(Function1<? super Integer, Unit> function1) {
        this.onAction = function1;
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_dating);
        ImageView imageView2 = (ImageView) baseViewHolder.getView(R.id.iv_masked_chat);
        ImageView imageView3 = (ImageView) baseViewHolder.getView(R.id.iv_host_chat);
        // The three listeners are recreated on every bind and hold the provider, not the bound
        // item.
        imageView.setOnClickListener(new EntryClickListener(this, 1));
        imageView2.setOnClickListener(new RelationDialogClickListener(this, 1));
        imageView3.setOnClickListener(new ActionClickListener(this, 1));
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final int getItemViewType() {
        return 0;
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final int getLayoutId() {
        return R.layout.home_item_header_view;
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final void onClick(BaseViewHolder baseViewHolder, View view, Object obj, int position) {
        QuickMultipleEntity quickMultipleEntity = (QuickMultipleEntity) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(view, "view");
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
