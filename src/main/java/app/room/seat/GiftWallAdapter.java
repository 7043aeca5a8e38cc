/*
 * Displays gift-wall entries, each row showing the gift image, its name and its count. The image
 * is requested asynchronously through Coil's shared loader, and rows have no click handling.
 */
package app.room.seat;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.room.bean.GiftWallItem;

import java.util.ArrayList;

import adapter.BaseItemAdapter;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import top.hbsfes.tali.R;

public final class GiftWallAdapter extends BaseItemAdapter {
    public GiftWallAdapter(ArrayList arrayList) {
        super(R.layout.common_item_gift_wall, arrayList);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        GiftWallItem item = (GiftWallItem) obj;
        ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
        TextView textView = (TextView) holder.getView(R.id.tv_name);
        TextView textView2 = (TextView) holder.getView(R.id.tv_num);
        String giftImg = item.getGiftImg();
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
        imageRequestBuilder.data(giftImg);
        imageRequestBuilder.target(imageView);
        // The request runs later, so on a recycled row the texts change before the new image
        // arrives.
        imageLoader.enqueue(imageRequestBuilder.build());
        textView.setText(item.getGiftName());
        // The prefix includes a space, so a gift count of 5 reads "x 5".
        textView2.setText("x " + item.getGiftNum());
    }
}
