/*
 * Opens a full-screen image viewer when an image in a comment's CommentImageAdapter is tapped.
 * Every URL in the adapter becomes a PhotoItem, and the tapped one is picked as the starting item.
 * An ImageViewerBuilder is then assembled with the activity's transformer, a PhotoLoader and a
 * ViewerCallback, customized, and shown.
 */
package app.square.coroutines;

import android.view.View;

import com.star.cosmo.common.imageviewer.SimpleViewerCustomizer;
import com.star.cosmo.square.ui.CommentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.imageviewer.PhotoItem;
import app.imageviewer.PhotoLoader;
import app.imageviewer.SimpleTransformer;
import app.imageviewer.ViewerCallback;
import app.square.adapter.CommentImageAdapter;

public final class CommentImageClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {

    public final CommentActivity activity;

    public CommentImageClickListener(CommentActivity commentActivity) {
        this.activity = commentActivity;
    }

    @Override
    public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
        int init = CommentActivity.CLASS_INIT;
        CommentActivity commentActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "adapter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        com.chad.library.adapter.base.BaseQuickAdapter imageAdapter = (CommentImageAdapter) adapter;
        // The adapter's items are URL strings, and the one at the tapped position decides where
        // the viewer opens.
        String item = (String) imageAdapter.getItem(i);
        List data = imageAdapter.getData();
        ArrayList arrayList = new ArrayList(data.size());
        Iterator it = data.iterator();
        int index = 0;
        PhotoItem selected = null;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // The counter only turns negative after integer overflow, which throws. The throw
            // after that call is never reached, because the call always throws.
            if (index >= 0) {
                String str = (String) next;
                // The id is the URL's hashCode, and the video flag comes from MediaUrls.isVideo.
                PhotoItem photo = new PhotoItem(str.hashCode(), str, app.imageviewer.MediaUrls.isVideo(str));
                arrayList.add(photo);
                // For data [a, b, c] and a tap at position 1, item is b and selected becomes the
                // second PhotoItem. If a URL appears twice, the last matching entry wins.
                if (kotlin.jvm.internal.Intrinsics.areEqual(str, item)) {
                    selected = photo;
                }
                index = nextIndex;
            } else {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // Throws NullPointerException if no entry matched the tapped item.
        kotlin.jvm.internal.Intrinsics.checkNotNull(selected);
        SimpleTransformer transformer = commentActivity.transformer;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transformer, "simpleTransformer");
        com.github.iielse.imageviewer.core.SimpleDataProvider dataProvider = new com.github.iielse.imageviewer.core.SimpleDataProvider(selected, arrayList);
        PhotoLoader photoLoader = new PhotoLoader();
        com.github.iielse.imageviewer.ImageViewerBuilder builder = new com.github.iielse.imageviewer.ImageViewerBuilder(commentActivity, photoLoader, dataProvider, transformer);
        builder.setViewerCallback(new ViewerCallback());
        new SimpleViewerCustomizer().customize(commentActivity, builder);
        builder.show();
    }
}
