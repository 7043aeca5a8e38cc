/*
 * Binds DecomposesBean.Gift rows for a fixed list. Each row shows the gift image, name, an
 * "x"-prefixed count and the price. The list comes in through a constructor, and there is no
 * load-more or child-click handling.
 */
package mine.guild;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.mine.bean.DecomposesBean;

import java.util.ArrayList;

import top.hbsfes.tali.R;

public final class DecomposesAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {
    /** Over a list of the gifts a decompose gave (DecomposesSuccessDialog passes a copy of the bean's list). */
    public DecomposesAdapter(java.util.List<DecomposesBean.Gift> gifts) {
        super(R.layout.mine_item_box_decomposes, gifts);
    }

    /**
     * Java picks this overload for ArrayList arguments because it is more specific. Both
     * constructors give the base adapter the same layout and the list.
     */
    public DecomposesAdapter(ArrayList<DecomposesBean.Gift> arrayList) {
        super(R.layout.mine_item_box_decomposes, arrayList);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        DecomposesBean.Gift gift = (DecomposesBean.Gift) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gift, "item");
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_img);
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_name);
        TextView textView2 = (TextView) baseViewHolder.getView(R.id.tv_num);
        TextView textView3 = (TextView) baseViewHolder.getView(R.id.tv_price);
        String giftImg = gift.getGift_img();
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(giftImg);
        requestBuilder.target(imageView);
        // The request targets the ImageView directly, so Coil sets the loaded image on that view.
        imageLoader.enqueue(requestBuilder.build());

        textView.setText(gift.getGift_name());
        // A count of 3 shows as x3, with no space; RaffleGiftAdapter writes x 3 instead.
        textView2.setText("x" + gift.getNum());
        // The price text is the plain value, with no currency sign or formatting.
        textView3.setText(String.valueOf(gift.getGift_price()));
    }
}
