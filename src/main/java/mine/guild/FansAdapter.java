/*
 * Binds FansData rows into the contact layout that the contact and attention lists also use:
 * nickname, avatar panel, signature and an age/gender badge. The avatar panel and the chat button
 * are child-click ids for the host, and load-more is supported.
 */
package mine.guild;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.common.ktx.ViewsKt;
import com.star.cosmo.common.view.svga.AvatarPanel;
import com.star.cosmo.mine.bean.FansData;

import top.hbsfes.tali.R;

public final class FansAdapter extends com.chad.library.adapter.base.BaseQuickAdapter implements com.chad.library.adapter.base.module.LoadMoreModule {

    public FansAdapter() {
        // Null initial data means the host sets the rows later.
        super(R.layout.mine_recyclerview_item_contact, null);
        addChildClickViewIds(R.id.avatarPanel);
        addChildClickViewIds(R.id.tv_go_chat);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        // Items must be FansData, otherwise the cast throws.
        FansData fansData = (FansData) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fansData, "item");
        ((TextView) baseViewHolder.getView(R.id.title)).setText(fansData.getNickname());
        ((AvatarPanel) baseViewHolder.getView(R.id.avatarPanel)).setAvatar(fansData.getAvatar());
        ((AvatarPanel) baseViewHolder.getView(R.id.avatarPanel)).bindUser(fansData.getUserId(), true, EmptyFansAvatarCallback.INSTANCE);
        ((TextView) baseViewHolder.getView(R.id.content)).setText(fansData.getPrivateSign());
        ViewsKt.bindAgeAndGender(baseViewHolder.getView(R.id.genderAgeInfoPanel), fansData.getAge(), fansData.getSex());
    }
}
