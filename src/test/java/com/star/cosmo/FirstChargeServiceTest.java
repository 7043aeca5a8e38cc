package com.star.cosmo;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.wallet.arouter.FirstChargeWalletServiceImpl;
import com.star.cosmo.wallet.ui.WalletActivityV2;

import mf.FirstChargeDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import top.hbsfes.tali.R;

/**
 * The first-charge pop-up of the main screen, from the app's start: a pack picked there goes by the
 * routed first-charge wallet service to the wallet, which gets the pack's id.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FirstChargeServiceTest {

    private MineTabStart start;

    @After
    public void tearDown() throws Exception {
        if (start != null) {
            start.stop();
        }
    }

    @Test
    public void aPackOfThePopUpOpensTheWalletForIt() throws Exception {
        start = new MineTabStart().start();
        FirstChargeDialog[] dialog = new FirstChargeDialog[1];
        MineTabStart.await(() -> {
            dialog[0] = (FirstChargeDialog) start.main.getSupportFragmentManager().findFragmentByTag(MainActivity.FIRST_CHARGE_TAG);
            return dialog[0] != null && dialog[0].getView() != null;
        });
        LinearLayout packs = dialog[0].requireView().findViewById(R.id.ll_items);
        assertEquals(2, packs.getChildCount());
        packs.getChildAt(0).performClick();
        WalletActivityV2 wallet = (WalletActivityV2) start.open(WalletActivityV2.class);
        assertEquals(1, wallet.getIntent().getIntExtra(FirstChargeWalletServiceImpl.EXTRA_ID, 0));
        assertEquals("6元", wallet.getIntent().getStringExtra(FirstChargeWalletServiceImpl.EXTRA_PRICE));
    }
}
