/*
 * Handles the result of a compose request for BoxFragment. On code 200 it dismisses the fragment's
 * compose dialog, reloads the box list and, if the response carries data, shows a
 * ComposesSuccessDialog with it. Other response codes show the server message as a toast, and
 * thrown failures show the exception message.
 */
package app.decoration.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog.ComposesSuccessDialog;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.mine.bean.ComposesBean;

import kotlin.jvm.internal.Intrinsics;
import toast.ToastHelper;

public final class ComposeCallback extends LiveRequestCallback<ComposesBean> {

    public final BoxFragment fragment;

    public ComposeCallback(BoxFragment boxFragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.fragment = boxFragment;
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
    }

    @Override
    public void onFailure(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        super.onFailure(th);
        ToastHelper.show(th.getMessage());
    }

    @Override
    public void onSuccessful(BaseResponse<ComposesBean> baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "response");
        if (baseResponse.getCode() == 200) {
            BoxFragment boxFragment = this.fragment;
            // Reads the field directly; it is the same one behind BoxFragment's getDialog and
            // setDialog, and it may be unset.
            DialogFragment dialogFragment = boxFragment.boxItemDialog;
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
            // Reloads the whole box list, so items used up by the compose disappear and new ones
            // appear.
            boxFragment.loadBoxData();
            ComposesBean data = baseResponse.getData();
            if (data != null) {
                ComposesSuccessDialog composesSuccessDialog = new ComposesSuccessDialog(data);
                // Shown on the activity's fragment manager rather than the fragment's child
                // manager.
                composesSuccessDialog.show(boxFragment.requireActivity().getSupportFragmentManager(), composesSuccessDialog.getTag());
            }
        } else {
            ToastHelper.show(baseResponse.getMsg());
        }
    }
}
