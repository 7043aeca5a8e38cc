/*
 * A request callback for an action started from DecorationGoodsFragment, following the same steps
 * as EquipCallback but with a different confirmation toast. Both outcomes hide the loading dialog.
 * Code 200 reloads the list from page 1 and refreshes SvgaManager, and any other code shows the
 * server's message.
 */
package app.decoration.ui;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.Empty;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.view.svga.SvgaManager;

import adapters.BaseItemAdapter;
import kotlin.jvm.internal.Intrinsics;
import toast.ToastHelper;

public final class UnequipCallback extends LiveRequestCallback<Empty> {
    public final DecorationGoodsFragment fragment;

    public UnequipCallback(DecorationGoodsFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        super.onFailure(throwable);
        LoadingViewKt.toggleVisibility(this.fragment.getLoadingDialog(), false);
    }

    @Override
    public void onSuccessful(BaseResponse<Empty> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        DecorationGoodsFragment fragment = this.fragment;
        LoadingViewKt.toggleVisibility(fragment.getLoadingDialog(), false);
        if ((response.getCode()) == 200) {
            // Going back to page 1 makes loadGoods clear and refill the list so the changed item
            // shows its new state; loadMoreComplete first ends any load-more still in progress.
            fragment.page = 1;
            BaseItemAdapter adapter = fragment.goodsAdapter;
            adapter.getLoadMoreModule().loadMoreComplete();
            fragment.loadGoods();
            ToastHelper.show("取消使用");
            SvgaManager.INSTANCE.refresh();
            return;
        }
        ToastHelper.show(response.getMsg());
    }
}
