/*
 * Binds RaffleBean.Gift rows for a fixed list. Each row shows the gift image, name and a count
 * such as "x 2". There is no price, load-more or child-click handling.
 */
package mine.guild;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.mine.bean.RaffleBean;

import java.util.ArrayList;

import top.hbsfes.tali.R;

public final class RaffleGiftAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {
    /**
     * The ArrayList goes straight to the base adapter as its data.
     */
    public RaffleGiftAdapter(ArrayList<RaffleBean.Gift> arrayList) {
        super(R.layout.mine_item_box_obtain, arrayList);
    }

    /** The won gifts as BoxObtainDialog hands them (a copy of its list). */
    public RaffleGiftAdapter(java.util.List<RaffleBean.Gift> list) {
        // Wraps the list in a new ArrayList, so adding to or removing from the caller's list
        // afterwards does not change the adapter's rows.
        this(new ArrayList<>(list));
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        RaffleBean.Gift gift = (RaffleBean.Gift) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gift, "item");
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_img);
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_name);
        TextView textView2 = (TextView) baseViewHolder.getView(R.id.tv_num);
        String giftImg = gift.getGift_img();
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(giftImg);
        requestBuilder.target(imageView);
        // The request targets the ImageView directly, and Coil sets the loaded image on it.
        imageLoader.enqueue(requestBuilder.build());

        textView.setText(gift.getGift_name());
        // A count of 2 shows as "x 2", with a space, unlike the "x2" written by DecomposesAdapter.
        textView2.setText("x " + gift.getNum());
    }
}
