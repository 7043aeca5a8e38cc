/*
 * Turns the two actions of a room manager list row into a ManagerUpdateCoroutine launched on the
 * activity's ManagerSettingViewModel. Both actions send the activity's room id and the int the
 * adapter passed. They differ only in the fourth argument: 0 for the primary action and 1 for the
 * secondary.
 */
package app.room.manager;

import com.star.cosmo.room.ui.manager.ManagerSettingActivity;
import com.star.cosmo.room.ui.manager.ManagerSettingViewModel;

import java.util.Objects;

import app.ktx.ViewModelLauncher;
import app.room.seat.ManagerListAdapter;

public final class ManagerMemberListener implements ManagerListAdapter.OnActionListener {

    public final ManagerSettingActivity activity;

    public ManagerMemberListener(ManagerSettingActivity managerSettingActivity) {
        this.activity = managerSettingActivity;
    }

    @Override
    public final void onPrimaryAction(int i) {
        ManagerSettingViewModel viewModel = this.activity.getViewModel();
        int roomId = this.activity.getRoomId();
        // Fails with NullPointerException before any coroutine is launched if the view model is
        // null.
        Objects.requireNonNull(viewModel);
        ViewModelLauncher.launch(viewModel, new ManagerUpdateCoroutine(viewModel, roomId, i, 0, null));
    }

    @Override
    public final void onSecondaryAction(int i) {
        ManagerSettingViewModel viewModel = this.activity.getViewModel();
        int roomId = this.activity.getRoomId();
        Objects.requireNonNull(viewModel);
        ViewModelLauncher.launch(viewModel, new ManagerUpdateCoroutine(viewModel, roomId, i, 1, null));
    }
}
