/*
 * Binds each contributor row of the list: rank, nickname, score text and an avatar loaded with
 * Glide.
 */
package seat;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.room.bean.ContributeList;

import java.util.List;

import top.hbsfes.tali.R;

/** Rows of the seat score dialog: each contributor's avatar, name and the score they gave. */
public final class UserScoreAdapter extends BaseQuickAdapter<ContributeList.Contributor, BaseViewHolder> {

    public UserScoreAdapter(List<ContributeList.Contributor> data) {
        super(R.layout.room_item_user_score, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ContributeList.Contributor item) {
        // Rank is the row position plus one, so the first row shows 1; it follows the order of the
        // data, not the score.
        holder.setText(R.id.tv_rank, String.valueOf(holder.getLayoutPosition() + 1));
        holder.setText(R.id.tv_name, item.getNickname());
        holder.setText(R.id.tv_score, String.valueOf(item.getScore()));
        ImageView avatar = holder.getView(R.id.iv_avatar);
        // Glide cancels an earlier load on a recycled view before loading this avatar.
        Glide.with(avatar).load(item.getAvatar()).into(avatar);
    }
}
