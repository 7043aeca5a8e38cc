/*
 * Rewrites the ids of a list of comment nodes in place. Each new id is the moment's id followed by
 * the node's old id.
 */
package app.square.coroutines;

import com.star.cosmo.square.data.MomentsDetails;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import qf.CommentNode;
import kotlin.Unit;

public final class MomentsIdApplier extends Lambda implements Function1 {
    public final MomentsDetails details;

    public MomentsIdApplier(MomentsDetails momentsDetails) {
        super(1);
        this.details = momentsDetails;
    }

    @Override
    public final Object invoke(Object obj) {
        List it = (List) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        Iterator iterator = it.iterator();
        while (iterator.hasNext()) {
            CommentNode comment = (CommentNode) iterator.next();
            // 以动态 ID 作为前缀，拼出新的 ID
            comment.id = Long.parseLong("" + details.getMomentsId() + comment.id);
        }
        return Unit.INSTANCE;
    }
}
