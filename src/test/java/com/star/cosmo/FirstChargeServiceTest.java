package com.star.cosmo;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.wallet.arouter.FirstChargeWalletServiceImpl;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import wallet.FirstChargeWalletService;

/** The first-charge wallet service the room's first-charge dialog looks up by route. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FirstChargeServiceTest {

    private final MainStart start = new MainStart();

    @After
    public void tearDown() throws Exception {
        start.stop();
    }

    @Test
    public void theRoutedServiceRunsTheCallbackOncePaid() throws Exception {
        start.start("13900000061");
        FirstChargeWalletService service = (FirstChargeWalletService) ARouter.getInstance()
                .build("/module_wallet/FirstChargeWalletServiceImpl").navigation();
        AtomicBoolean paid = new AtomicBoolean();
        service.recharge("6礼包", "6元", 1, () -> {
            paid.set(true);
            return kotlin.Unit.INSTANCE;
        });
        MainStart.idle();
        FirstChargeWalletServiceImpl.paid();
        assertTrue(paid.get());
    }
}
