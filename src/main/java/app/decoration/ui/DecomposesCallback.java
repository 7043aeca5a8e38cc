/*
 * Handles the result of a decompose request started from a BoxFragment. Both outcomes first
 * dismiss the fragment's pendingDialog if there is one. A response code of 200 then reloads the
 * box and shows a DecomposesSuccessDialog with the returned data, while any other code shows the
 * server message as a toast.
 */
package app.decoration.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.mine.bean.DecomposesBean;

import app.dialog.DecomposesSuccessDialog;
import toast.ToastHelper;

public final class DecomposesCallback extends LiveRequestCallback<DecomposesBean> {

    public final BoxFragment owner;

    public DecomposesCallback(BoxFragment boxFragment, FragmentActivity activity) {
        super(activity);
        this.owner = boxFragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    }

    @Override
    public final void onFailure(Throwable throwable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
        // The base failure handling runs before the dialog is dismissed.
        super.onFailure(throwable);
        DialogFragment dialog = this.owner.pendingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onSuccessful(BaseResponse<DecomposesBean> response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        BoxFragment boxFragment = this.owner;
        DialogFragment dialog = boxFragment.pendingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Only code 200 counts as success. A 200 response with null data still reloads the box but
        // shows no dialog.
        if (response.getCode() == 200) {
            boxFragment.loadBoxData();
            DecomposesBean data = response.getData();
            if (data != null) {
                DecomposesSuccessDialog decomposesSuccessDialog = new DecomposesSuccessDialog(data);
                decomposesSuccessDialog.show(boxFragment.requireActivity().getSupportFragmentManager(), decomposesSuccessDialog.getTag());
                return;
            }
            return;
        }
        ToastHelper.show(response.getMsg());
    }
}
