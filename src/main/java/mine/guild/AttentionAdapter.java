/*
 * Binds AttentionData rows into the contact layout: nickname, avatar panel, signature and an
 * age/gender badge. Taps on the avatar panel and the chat button reach the host through
 * child-click ids, and the list supports load-more.
 */
package mine.guild;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.common.ktx.ViewsKt;
import com.star.cosmo.common.view.svga.AvatarPanel;
import com.star.cosmo.mine.bean.AttentionData;

import top.hbsfes.tali.R;

public final class AttentionAdapter extends com.chad.library.adapter.base.BaseQuickAdapter implements com.chad.library.adapter.base.module.LoadMoreModule {

    public AttentionAdapter() {
        // Passing null means the adapter starts with no rows; the host supplies them later.
        super(R.layout.mine_recyclerview_item_contact, null);
        addChildClickViewIds(R.id.avatarPanel);
        addChildClickViewIds(R.id.tv_go_chat);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        // Every item must be AttentionData. The same layout also serves ContactAdapter and
        // FansAdapter, which differ only in item type and callback.
        AttentionData attentionData = (AttentionData) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attentionData, "item");
        ((TextView) baseViewHolder.getView(R.id.title)).setText(attentionData.getNickname());
        ((AvatarPanel) baseViewHolder.getView(R.id.avatarPanel)).setAvatar(attentionData.getAvatar());
        ((AvatarPanel) baseViewHolder.getView(R.id.avatarPanel)).bindUser(attentionData.getUserId(), true, EmptyAvatarCallback.INSTANCE);
        ((TextView) baseViewHolder.getView(R.id.content)).setText(attentionData.getPrivateSign());
        ViewsKt.bindAgeAndGender(baseViewHolder.getView(R.id.genderAgeInfoPanel), attentionData.getAge(), attentionData.getSex());
    }
}
