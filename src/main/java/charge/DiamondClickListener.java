/*
 * On click, routes to the wallet path with the dialog's context, leaving the dialog open
 * underneath.
 */
package charge;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import router.ArouterRouter;

/**
 * The diamond figure of a paid input dialog (type 1: the danmu input): opens the wallet to recharge.
 */
public final class DiamondClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public DiamondClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // target must be a DialogFragment, or the click throws at this cast.
        DialogFragment dialog = (DialogFragment) target;
        ArouterRouter.build("/module_wallet/WalletActivityV2").navigation(dialog.getContext());
    }
}
