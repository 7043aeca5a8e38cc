/*
 * Item provider for view type 1 that binds a footmark row. The row has a room entry image with a
 * label and a nested RecyclerView filled from the entity's footmark list. The entity's alive state
 * picks which of two labels and image indexes is shown. Tapping the image goes through
 * FootmarkClickListener type 0, which reports 0 to onItemClick.
 */
package home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.home.bean.QuickMultipleEntity;

import home.adapter.FootmarkAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import top.hbsfes.tali.R;

public final class FootmarkProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {

    /**
     * Both entries hold the same mipmap, so the alive and not-alive cases show the same picture.
     * Index 1 is used when alive and index 0 otherwise.
     */
    public static final List<Integer> ROOM_ENTRY_IMAGES = CollectionsKt.listOf(Integer.valueOf(R.mipmap.home_footmark_create_room_bg), Integer.valueOf(R.mipmap.home_footmark_create_room_bg));
    public final Function1<? super Integer, Unit> onItemClick;

    public FootmarkProvider(Function1<? super Integer, Unit> function1) {
        this.onItemClick = function1;
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        QuickMultipleEntity quickMultipleEntity = (QuickMultipleEntity) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.rv_footmark);
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_create_room);
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_name);
        // Set again on every bind. The listener holds this provider, not the bound entity.
        imageView.setOnClickListener(new FootmarkClickListener(this, 0));
        boolean isAlive = true;
        // A null entity counts as not alive here, but checkNotNull below still throws for it
        // before the adapter is set.
        if (quickMultipleEntity == null || !quickMultipleEntity.isAlive()) {
            isAlive = false;
        }
        List<Integer> images = ROOM_ENTRY_IMAGES;
        if (isAlive) {
            textView.setText("我的房间");
            imageView.setImageResource(((Number) images.get(1)).intValue());
        } else {
            textView.setText("创建房间");
            imageView.setImageResource(((Number) images.get(0)).intValue());
        }
        // Adds the spacing decoration only once. Holders are reused, and without this check each
        // rebind would stack another decoration and widen the gaps.
        if (recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.addItemDecoration(new FootmarkSpacingDecoration());
        }
        Intrinsics.checkNotNull(quickMultipleEntity);
        // A new FootmarkAdapter is created on every bind.
        recyclerView.setAdapter(new FootmarkAdapter(quickMultipleEntity.getFootmarkList()));
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final int getItemViewType() {
        // Providers in this document use 0 for the header, 1 here and 5 for global messages.
        return 1;
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final int getLayoutId() {
        return R.layout.home_item_footmark_view;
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
        // Returning true consumes the long press, so it is not passed on.
        return true;
    }
}
