/*
 * This hand-written ViewBinding for the comment screen looks up every child by id once, in the
 * constructor, starting from the root LinearLayout. Both inflate overloads and bind all funnel
 * into that constructor. Callers then use the public fields and getRoot instead of calling
 * findViewById again.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.star.cosmo.common.view.svga.AvatarPanel;

import top.hbsfes.tali.R;

/** View binding of square_activity_comment: the moment on top, its comments, the comment input. */
public final class CommentActivityBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivBack;
    public final AvatarPanel userAvatar;
    public final TextView tvNickname;
    public final TextView tvTime;
    public final TextView tvFollowState;
    public final ImageView ivMore;
    public final TextView tvContent;
    public final RecyclerView imagesRecyclerView;
    public final LinearLayout likePanel;
    public final ImageView ivLike;
    public final TextView tvLikeNum;
    public final TextView tvCommentNum;
    public final RecyclerView commentsRecyclerView;
    public final EditText commentInput;
    public final TextView tvSend;

    /**
     * findViewById returns null for an id missing from the layout and nothing here checks for it,
     * so such a field stays null. A view of another type fails with ClassCastException right here
     * in the constructor, because the assignment casts it.
     */
    private CommentActivityBinding(LinearLayout root) {
        this.root = root;
        ivBack = root.findViewById(R.id.ivBack);
        userAvatar = root.findViewById(R.id.userAvatar);
        tvNickname = root.findViewById(R.id.tvNickname);
        tvTime = root.findViewById(R.id.tvTime);
        tvFollowState = root.findViewById(R.id.tvFollowState);
        ivMore = root.findViewById(R.id.ivMore);
        tvContent = root.findViewById(R.id.tvContent);
        imagesRecyclerView = root.findViewById(R.id.imagesRecyclerView);
        likePanel = root.findViewById(R.id.likePanel);
        ivLike = root.findViewById(R.id.ivLike);
        tvLikeNum = root.findViewById(R.id.tvLikeNum);
        tvCommentNum = root.findViewById(R.id.tvCommentNum);
        commentsRecyclerView = root.findViewById(R.id.commentsRecyclerView);
        commentInput = root.findViewById(R.id.commentInput);
        tvSend = root.findViewById(R.id.tvSend);
    }

    /**
     * With no parent, the XML root's layout_* attributes are not turned into layout params; the
     * container the view later joins supplies them.
     */
    public static CommentActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommentActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated without attaching and is added afterwards, so the returned
        // view is the layout root rather than the parent, which bind needs.
        View view = inflater.inflate(R.layout.square_activity_comment, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CommentActivityBinding bind(View view) {
        // The view must be the layout's root LinearLayout; any other view makes the cast throw
        // ClassCastException.
        return new CommentActivityBinding((LinearLayout) view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
