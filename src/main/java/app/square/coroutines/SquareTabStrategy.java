/*
 * TabLayoutMediator calls this for each tab it creates on attach; the empty body leaves those tabs
 * without text or icon until SquareFragment adds its views.
 */
package app.square.coroutines;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * The square's tab mediator strategy: it sets nothing on the tabs, whose titles come from the
 * custom tab views that SquareFragment sets after attaching.
 */
public final class SquareTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
    }
}
