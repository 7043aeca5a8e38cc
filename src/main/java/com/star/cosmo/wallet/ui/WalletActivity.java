package com.star.cosmo.wallet.ui;

import kotlin.Lazy;

/**
 * The wallet screen opened for one operation (extra "type": 0 withdraws, any other value
 * recharges) over the charge options of the recharge screen; the amount is the picked option's
 * price in fen. Written with only what the shared click listeners call (account helper); the wallet
 * area's fuller screen replaces it.
 */
public class WalletActivity extends WalletActivityV2 {
    public static final String EXTRA_TYPE = "type";

    public final Lazy viewModel = viewModelLazy;
    public int type;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        super.onCreate(savedInstanceState);
    }

    /** The price of the picked charge option, in fen (0 when none is picked). */
    public int getAmount() {
        return selectedCharge == null ? 0 : Math.round(selectedCharge.getCurrency_num() * 100);
    }
}
