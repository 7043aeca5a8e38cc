/*
 * Binds room background choices into list rows, each showing a name, a selection mark and an image
 * loaded through Coil with rounded corners. Each bound row gets a BgClickListener that holds this
 * adapter and its item. A tap marks that item alone as selected, reports it through the listener
 * and redraws the whole list.
 */
package app.room.seat;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.room.bean.RoomBgBeanItem;

import java.util.ArrayList;

import adapter.BaseItemAdapter;
import app.room.create.BgCallback;
import app.util.DimensionUtils;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;
import top.hbsfes.tali.R;

public final class BgAdapter extends BaseItemAdapter {
    /**
     * May be null, in which case a tap still updates the selection but reports nothing.
     */
    public final BgListener listener;

    public interface BgListener {
        void onBgSelected(RoomBgBeanItem roomBgBeanItem);
    }

    public BgAdapter(ArrayList arrayList, BgCallback bgCallback) {
        super(R.layout.room_item_live_bg, arrayList);
        this.listener = bgCallback;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        int imageId = R.id.iv_img;
        RoomBgBeanItem item = (RoomBgBeanItem) obj;
        ImageView imageView = (ImageView) holder.getView(imageId);
        int selectBgId = R.id.iv_select_bg;
        ImageView imageView2 = (ImageView) holder.getView(selectBgId);
        int nameId = R.id.tv_name;
        TextView textView = (TextView) holder.getView(nameId);
        textView.setText(item.getName());
        // 0 is View.VISIBLE and 8 is View.GONE, so the mark shows only on items whose select flag
        // is set.
        imageView2.setVisibility(item.isSelect() ? 0 : 8);
        String path = item.getPath();
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
        imageRequestBuilder.data(path);
        imageRequestBuilder.target(imageView);
        // The same radius goes to all four corners of the loaded image.
        float radius = DimensionUtils.dp(12.0f);
        imageRequestBuilder.transformations(new RoundedCornersTransformation(radius, radius, radius, radius));
        imageLoader.enqueue(imageRequestBuilder.build());
        holder.itemView.setOnClickListener(new BgClickListener(this, item));
    }
}
