/*
 * Checks the main screen's bottom tabs and the bind-channel pop-up from the app's start against
 * the stub backend. The pop-up tests call ChannelBindHelper.OnChannelConfirmed directly and read
 * MainRoutes to see whether the backend recorded the pop-up as closed.
 */
package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;
import com.star.cosmo.main.ui.ChannelBindHelper;
import com.star.cosmo.main.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.backend.MainRoutes;
import top.hbsfes.tali.R;
import widget.MainTabItemView;

/** The main screen from the app's start: bottom tabs, bind-channel pop-up (the first-recharge pop-up: FirstChargeServiceTest). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainScreenTest {

    private final MainStart start = new MainStart();

    @After
    public void tearDown() throws Exception {
        start.stop();
    }

    private static MainTabItemView item(TabLayout.Tab tab) {
        // Each tab's custom view holds a MainTabItemView that carries the tab's title and selected
        // state.
        return tab.getCustomView().findViewById(R.id.main_item_tab);
    }

    @Test
    public void bottomTabsSwitchThePages() throws Exception {
        MainActivity main = start.start("13900000001");
        TabLayout tabs = main.binding.tabLayout;
        assertEquals(4, tabs.getTabCount());
        assertEquals("我的", item(tabs.getTabAt(3)).getTitle().getText().toString());
        assertTrue(item(tabs.getTabAt(0)).getItemSelected());

        tabs.getTabAt(3).select();
        // Lets pending main-looper work run, so the pager and tab states catch up with the
        // selection.
        MainStart.idle();
        assertEquals(3, main.binding.viewPager.getCurrentItem());
        assertTrue(item(tabs.getTabAt(3)).getItemSelected());
        assertFalse(item(tabs.getTabAt(0)).getItemSelected());
        // The mine page is set up once its tab has been shown.
        assertTrue(main.getMineFragment().isInitialized());
    }

    @Test
    public void closingTheChannelPopUpTellsTheServer() throws Exception {
        MainActivity main = start.start("13900000003");
        // A user with no channel bound gets the pop-up.
        MainStart.await(() -> Boolean.TRUE.equals(main.getViewModel().getChannelPop().getValue()));
        // The dialog closed with no code typed.
        new ChannelBindHelper.OnChannelConfirmed(main).invoke("");
        MainRoutes routes = MainRoutes.of(start.backend);
        MainStart.await(() -> routes.channelPopClosed(start.user.id));
        // After the close, asking the server again must give false.
        main.getViewModel().fetchChannelPop();
        MainStart.await(() -> Boolean.FALSE.equals(main.getViewModel().getChannelPop().getValue()));
    }

    @Test
    public void aTypedCodeDoesNotCloseThePopUp() throws Exception {
        MainActivity main = start.start("13900000004");
        MainStart.await(() -> main.getViewModel().getChannelPop().getValue() != null);
        new ChannelBindHelper.OnChannelConfirmed(main).invoke("ABC123");
        // A negative check has nothing to wait for, so the test gives any request a short fixed
        // time and drains the looper before asserting.
        Thread.sleep(300);
        MainStart.idle();
        // A typed code must not mark the pop-up as closed.
        assertFalse(MainRoutes.of(start.backend).channelPopClosed(start.user.id));
    }
}
