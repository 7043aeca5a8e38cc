/*
 * A child-click dispatcher keyed by kind. Only a kind 3 click on the delete icon acts: it removes
 * a picked item from the publish screen's adapter and brings back the add tile when needed.
 * Finally it has the activity recompute its publish state.
 */
package itemclicks;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.star.cosmo.square.ui.PublishPosterActivity;

import squareimages.LocalImageItem;
import squareimages.LocalImagesAdapter;
import top.hbsfes.tali.R;

/**
 * Child clicks of a list, by kind. Kind 3: the publish screen's picked items, whose delete button
 * takes the item out (the add tile comes back when the last picture goes).
 */
public final class ItemChildClickListener implements OnItemChildClickListener {
    public final Object target;
    public final int kind;

    public ItemChildClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (kind == 3 && view.getId() == R.id.ivDelete) {
            PublishPosterActivity activity = (PublishPosterActivity) target;
            LocalImagesAdapter images = (LocalImagesAdapter) adapter;
            // The item is read before removal, because removeAt shifts the rows that follow.
            LocalImageItem removed = images.getItem(position);
            images.removeAt(position);
            // Checks whether an add tile is still among the remaining items.
            boolean hasAdd = false;
            for (LocalImageItem item : images.getData()) {
                hasAdd |= item.isAddButton;
            }
            // An add tile is appended only when none exists and either a video was removed or the
            // list is now empty; for example, deleting the only item from [video] gives [add] and
            // clears hasVideo.
            if (!hasAdd && (removed.isVideo || images.getData().isEmpty())) {
                activity.hasVideo = false;
                images.addData(new LocalImageItem(null, "", false, 0, "", true));
            }
            // Passes a snapshot copy of the current items, not the adapter's own list.
            PublishPosterActivity.updatePublishState(new java.util.ArrayList<>(images.getData()), activity);
        }
    }
}
