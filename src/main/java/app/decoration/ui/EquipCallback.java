/*
 * A request callback for an action started from DecorationGoodsFragment. Both outcomes hide the
 * fragment's loading dialog. A code 200 response reloads the list from page 1, shows a fixed
 * confirmation toast and refreshes the shared SvgaManager; any other code shows the server's
 * message instead.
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

public final class EquipCallback extends LiveRequestCallback<Empty> {
    public final DecorationGoodsFragment fragment;

    public EquipCallback(DecorationGoodsFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        super.onFailure(throwable);
        LoadingViewKt.toggleVisibility(fragment.getLoadingDialog(), false);
    }

    @Override
    public void onSuccessful(BaseResponse<Empty> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        DecorationGoodsFragment fragment = this.fragment;
        LoadingViewKt.toggleVisibility(fragment.getLoadingDialog(), false);
        if ((response.getCode()) == 200) {
            // Resetting page to 1 makes loadGoods replace the whole list so the changed item state
            // appears; loadMoreComplete first clears any load-more still in progress.
            fragment.page = 1;
            BaseItemAdapter adapter = fragment.goodsAdapter;
            adapter.getLoadMoreModule().loadMoreComplete();
            fragment.loadGoods();
            ToastHelper.show("使用成功");
            SvgaManager.INSTANCE.refresh();
            return;
        }
        ToastHelper.show(response.getMsg());
    }
}
