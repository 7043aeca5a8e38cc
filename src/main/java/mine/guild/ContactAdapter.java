/*
 * Binds ContactData rows into the contact layout: nickname, an avatar panel bound to the user,
 * signature and an age/gender badge. The avatar panel and the chat button are reported to the host
 * as child clicks, and load-more is supported.
 */
package mine.guild;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.common.ktx.ViewsKt;
import com.star.cosmo.common.view.svga.AvatarPanel;
import com.star.cosmo.mine.bean.ContactData;

import top.hbsfes.tali.R;

public final class ContactAdapter extends com.chad.library.adapter.base.BaseQuickAdapter implements com.chad.library.adapter.base.module.LoadMoreModule {
    public ContactAdapter() {
        // Passing null means there are no initial rows; data arrives later through the adapter.
        super(R.layout.mine_recyclerview_item_contact, null);
        addChildClickViewIds(R.id.avatarPanel);
        addChildClickViewIds(R.id.tv_go_chat);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        // Every item must be ContactData, or this cast fails.
        ContactData contactData = (ContactData) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactData, "item");
        ((TextView) baseViewHolder.getView(R.id.title)).setText(contactData.getNickname());
        ((AvatarPanel) baseViewHolder.getView(R.id.avatarPanel)).setAvatar(contactData.getAvatar());
        ((AvatarPanel) baseViewHolder.getView(R.id.avatarPanel)).bindUser(contactData.getUserId(), true, EmptyContactAvatarCallback.INSTANCE);
        ((TextView) baseViewHolder.getView(R.id.content)).setText(contactData.getPrivateSign());
        ViewsKt.bindAgeAndGender(baseViewHolder.getView(R.id.genderAgeInfoPanel), contactData.getAge(), contactData.getSex());
    }
}
