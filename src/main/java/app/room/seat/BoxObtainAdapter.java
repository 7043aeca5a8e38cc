/*
 * Shows obtained gifts, one row per Redemption.Gift, with the gift image, name and count. The
 * image is requested through Coil's shared loader, while the texts are set directly. Rows have no
 * click handling and the adapter keeps no state of its own.
 */
package app.room.seat;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.room.bean.Redemption;

import java.util.ArrayList;

import adapter.BaseItemAdapter;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import top.hbsfes.tali.R;

public final class BoxObtainAdapter extends BaseItemAdapter {
    public BoxObtainAdapter(ArrayList arrayList) {
        super(R.layout.room_item_box_obtain_singing, arrayList);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        int imageId = R.id.iv_img;
        Redemption.Gift gift2 = (Redemption.Gift) obj;
        ImageView imageView = (ImageView) holder.getView(imageId);
        TextView textView = (TextView) holder.getView(R.id.tv_name);
        TextView textView2 = (TextView) holder.getView(R.id.tv_num);
        String gift_img = gift2.getGift_img();
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
        imageRequestBuilder.data(gift_img);
        imageRequestBuilder.target(imageView);
        // enqueue returns at once, so the image appears later than the texts set below.
        imageLoader.enqueue(imageRequestBuilder.build());
        textView.setText(gift2.getGift_name());
        // No space follows the prefix, so a num of 3 reads "x3".
        textView2.setText("x" + gift2.getNum());
    }
}
