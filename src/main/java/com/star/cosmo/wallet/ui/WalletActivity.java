package com.star.cosmo.wallet.ui;

import com.star.cosmo.common.ktx.LoadingWeakReference;

import kotlin.Lazy;
import mf.CommonDialog;

/**
 * The wallet screen opened for one operation (extra "type": 0 withdraws, any other value
 * recharges) over the charge options of the recharge screen; the amount is the picked option's
 * price in fen. Written with only what the shared click listeners call (account helper); the wallet
 * area's fuller screen replaces it.
 */
public class WalletActivity extends WalletActivityV2 {
    public static final String EXTRA_TYPE = "type";
    public static final int REQUEST_CODE = 0;

    public final Lazy viewModel = viewModelLazy;
    public int type;
    /** The loading dialog under the name the certification callback reads (the base's, from onCreate). */
    public LoadingWeakReference loadingDialog;
    /** The real-name prompt the certification callback shows (go to real-name or cancel). */
    public CommonDialog dialog;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        super.onCreate(savedInstanceState);
        loadingDialog = getLoadingDialog();
    }

    /** Alipay answered paid (PayResultRunnable): the balance is loaded again. */
    public void onPaySuccess() {
        loadBalance();
    }

    /** The price of the picked charge option, in fen (0 when none is picked). */
    public int getAmount() {
        return selectedCharge == null ? 0 : Math.round(selectedCharge.getCurrency_num() * 100);
    }
}
