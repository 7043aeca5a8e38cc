package mine.guild;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.mine.bean.ImageUrlEntity;

import coil.Coil;
import coil.request.ImageRequest;
import top.hbsfes.tali.R;

/**
 * The profile album grid: an image per entry with its delete button; the entry of id -1 is the
 * add tile.
 */
public final class AlbumAdapter extends BaseQuickAdapter<ImageUrlEntity, BaseViewHolder> {
    public AlbumAdapter() {
        super(R.layout.mine_recyclerview_item_album, null);
        // Clicks on these two views go to the adapter's item child click listener rather than to
        // the row's item click.
        addChildClickViewIds(R.id.image, R.id.delete);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ImageUrlEntity item) {
        ImageView image = holder.getView(R.id.image);
        boolean addTile = item.getId() == -1;
        // setVisible hides the marker as INVISIBLE, keeping its space, while delete is hidden as
        // GONE.
        holder.setVisible(R.id.add, addTile);
        holder.getView(R.id.delete).setVisibility(addTile ? View.GONE : View.VISIBLE);
        if (addTile) {
            // Cleared because the holder may be recycled from a picture cell and would otherwise
            // still show that picture.
            image.setImageDrawable(null);
            return;
        }
        // A picture with no url is loaded from its local path; one with a url is loaded from the
        // url.
        Object data = item.getUrl().isEmpty() ? item.getPath() : item.getUrl();
        Coil.imageLoader(image.getContext()).enqueue(
                new ImageRequest.Builder(image.getContext()).data(data).target(image).build());
    }
}
