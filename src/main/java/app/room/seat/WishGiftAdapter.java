/*
 * Lists wish gifts, each row showing a gift image with rounded corners, the gift name, a count and
 * a selection mark. Each row gets a WishGiftClickListener for taps. Adding an item through either
 * addData overload also calls the optional WishListener's onDataAdded once the base adapter holds
 * the item.
 */
package app.room.seat;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.room.bean.GiftListBean;

import java.util.ArrayList;

import adapter.BaseItemAdapter;
import app.room.create.WishBgFooterCallback;
import app.util.DimensionUtils;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;
import top.hbsfes.tali.R;

public final class WishGiftAdapter extends BaseItemAdapter {
    /**
     * Null when the one-argument constructor is used; additions are then not reported.
     */
    public final WishListener listener;

    public interface WishListener {
        void onDataAdded();
        void onDataChanged();
    }

    /** A gift picker's list (app.quavimex.WishGiftDialog): no listener, a tapped row is selected. */
    public WishGiftAdapter(ArrayList arrayList) {
        this(arrayList, null);
    }

    public WishGiftAdapter(ArrayList arrayList, WishBgFooterCallback wishBgFooterCallback) {
        super(R.layout.room_item_wish, arrayList);
        this.listener = wishBgFooterCallback;
    }

    public final void addData(GiftListBean.GiftListBeanItem data) {
        // The base add runs first, so the listener is called only after the item is already in the
        // list.
        super.addData(data);
        WishListener wishListener = this.listener;
        if (wishListener != null) {
            getItemCount();
            wishListener.onDataAdded();
        }
    }

    // Untyped additions go through the typed overload so the listener is notified
    @Override
    public final void addData(Object obj) {
        addData((GiftListBean.GiftListBeanItem) obj);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        int imageId = R.id.iv_img;
        GiftListBean.GiftListBeanItem item = (GiftListBean.GiftListBeanItem) obj;
        ImageView imageView = (ImageView) holder.getView(imageId);
        int selectBgId = R.id.iv_select_bg;
        ImageView imageView2 = (ImageView) holder.getView(selectBgId);
        int nameId = R.id.tv_name;
        TextView textView = (TextView) holder.getView(nameId);
        int numId = R.id.tv_num;
        ((TextView) holder.getView(numId)).setText("x" + item.getNum());
        // An item without a gift still shows its count, with a null name and null image data.
        GiftListBean.Gift gift = item.getGift();
        String str = null;
        textView.setText(gift != null ? gift.getName() : null);
        // 0 is View.VISIBLE and 8 is View.GONE, so only selected items show the mark.
        imageView2.setVisibility(item.isSelect() ? 0 : 8);
        GiftListBean.Gift gift2 = item.getGift();
        if (gift2 != null) {
            str = gift2.getGift_img();
        }
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
        imageRequestBuilder.data(str);
        imageRequestBuilder.target(imageView);
        // All four corners of the gift image get the same radius.
        float radius = DimensionUtils.dp(12.0f);
        imageRequestBuilder.transformations(new RoundedCornersTransformation(radius, radius, radius, radius));
        imageLoader.enqueue(imageRequestBuilder.build());
        holder.itemView.setOnClickListener(new WishGiftClickListener(this, item));
    }
}
