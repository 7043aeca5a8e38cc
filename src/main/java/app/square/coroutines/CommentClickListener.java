/*
 * Click handler for the comment send button. It checks the typed text and builds a publish request
 * from the current moment and the comment being replied to. It then starts the publish coroutine
 * on the comment view model and resets the input box.
 */
package app.square.coroutines;

import android.view.View;

import com.star.cosmo.square.data.Comment;
import com.star.cosmo.square.data.PublishCommentParam;
import com.star.cosmo.square.ui.CommentActivity;
import com.star.cosmo.square.ui.CommentViewModel;

import app.room.binding.CommentActivityBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ktx.ViewModelLauncher;
import toast.ToastHelper;
import kotlin.Unit;

public final class CommentClickListener extends Lambda implements Function1 {
    public final CommentActivity activity;

    public CommentClickListener(CommentActivity commentActivity) {
        super(1);
        this.activity = commentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        CommentActivity commentActivity = activity;
        CharSequence text = ((CommentActivityBinding) commentActivity.getBinding()).commentInput.getText();
        // A null or empty input only shows a toast. When the moment details are null, nothing
        // happens at all, not even a toast.
        if (text == null || text.length() == 0) {
            ToastHelper.show("发布的评论不能为空");
        } else if (commentActivity.getMomentsDetails() != null) {
            commentActivity.getLoadingDialog().show();
            Comment contentReply = commentActivity.replyComment;
            // Reply targets default to 0 when replyComment is null. A top-level comment therefore
            // goes out as (text, momentsId, 0, 0), while a reply carries that comment's user and
            // comment ids.
            Integer replyUserId = contentReply != null ? contentReply.getUserId() : Integer.valueOf(0);
            Comment contentReply1 = commentActivity.replyComment;
            Integer replyCommentId = contentReply1 != null ? contentReply1.getCommentId() : Integer.valueOf(0);
            String content = text.toString();
            PublishCommentParam publishCommentParam = new PublishCommentParam(content, commentActivity.getMomentsDetails().getMomentsId(), replyUserId, replyCommentId);
            CommentViewModel commentViewModel = commentActivity.getCommentViewModel();
            ViewModelLauncher.launch(commentViewModel, new CommentPublishCoroutine(commentViewModel,publishCommentParam, null));
            // The text was already copied by toString, so clearing the field here does not change
            // the request. The request runs without waiting for a result.
            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(commentActivity);
            ((CommentActivityBinding) commentActivity.getBinding()).commentInput.setText("");
            ((CommentActivityBinding) commentActivity.getBinding()).commentInput.clearFocus();
        }
        return Unit.INSTANCE;
    }
}
