/*
 * Binds BlackUser rows: nickname, avatar, signature, an age/gender badge and, when a birthday is
 * known, a zodiac label computed from it. The avatar and the remove button are child-click ids, so
 * the host decides what tapping them does. The list supports load-more.
 */
package mine.guild;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.common.bean.BlackUser;
import com.star.cosmo.common.ktx.ImageViewsKt;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.common.ktx.ViewsKt;

import com.blankj.utilcode.util.TimeUtils;

import top.hbsfes.tali.R;

public final class BlackUserAdapter extends com.chad.library.adapter.base.BaseQuickAdapter implements com.chad.library.adapter.base.module.LoadMoreModule {
    public BlackUserAdapter() {
        super(R.layout.mine_recyclerview_item_black_list_user, null);
        addChildClickViewIds(R.id.avatar);
        addChildClickViewIds(R.id.remove);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        // Every item must be a BlackUser, otherwise the cast throws ClassCastException.
        BlackUser blackUser = (BlackUser) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(blackUser, "item");
        ((TextView) baseViewHolder.getView(R.id.title)).setText(blackUser.getNickname());
        ImageViewsKt.loadAvatar((ImageView) baseViewHolder.getView(R.id.avatar), blackUser.getAvatar());
        ((TextView) baseViewHolder.getView(R.id.content)).setText(blackUser.getPrivateSign());
        ViewsKt.bindAgeAndGender(baseViewHolder.getView(R.id.genderAgeInfoPanel), blackUser.getAge(), blackUser.getSex());
        String birthdayText = blackUser.getBirthday();
        // A null birthday and an empty birthday both hide the zodiac view. Rows are recycled, so
        // visibility must be set on both branches; otherwise a previous user's sign would stay
        // visible.
        if (birthdayText != null && birthdayText.length() != 0) {
            // pair of month and day
            kotlin.Triple birthday = MainKt.birthday(blackUser.getBirthday());
            // TimeUtils.getZodiac takes the month and then the day, so the second and third
            // components of the parsed Triple supply those two values.
            String zodiac = com.blankj.utilcode.util.TimeUtils.getZodiac(((Number) birthday.getSecond()).intValue(), ((Number) birthday.getThird()).intValue());
            ((TextView) baseViewHolder.getView(R.id.zodiac)).setText(zodiac);
            // 0 is View.VISIBLE, which restores a view that an earlier bind may have hidden.
            baseViewHolder.getView(R.id.zodiac).setVisibility(0);
        } else {
            // 8 is View.GONE, so the zodiac view takes no space and leaves no gap in the row.
            baseViewHolder.getView(R.id.zodiac).setVisibility(8);
        }
    }
}
