/*
 * Click listener that dispatches on clickType. Type 0 is the plus button of BoxItemDialogFragment,
 * type 1 triggers back handling in GuildMemberSearchActivity, and type 2 opens a billboard web
 * page from GameSingingDialog. Any other value starts a seat-score coroutine for SeatActionDialog.
 * target is typed Object because one host is an activity rather than a fragment, and each branch
 * casts it to the host it expects.
 */
package app.dialog;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.star.cosmo.mine.bean.BoxItemBean;
import com.star.cosmo.mine.bean.GuildMemberInfo;
import com.star.cosmo.mine.ui.settings.GuildMemberSearchActivity;

import app.image.GlideImageLoader;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import mine.databinding.MineDialogBoxComposesBinding;

import room.dialog.ClearSeatScoreCoroutine;
import room.dialog.GameSingingDialog;
import room.dialog.RoomWebDialog;
import room.dialog.SeatActionDialog;

import webconfig.H5Routes;

public final class ObjectClickListener implements View.OnClickListener {
    public final int clickType;
    public final Object target;

    public ObjectClickListener(Object target, int type) {
        this.clickType = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (clickType) {
            case 0:
                BoxItemDialogFragment boxItemDialog = (BoxItemDialogFragment) target;
                Intrinsics.checkNotNullParameter(boxItemDialog, "this$0");
                MineDialogBoxComposesBinding binding = boxItemDialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The field's number as the text watcher read it (an empty field is 1).
                int parsedQuantity = boxItemDialog.quantity;
                BoxItemBean.Item item = boxItemDialog.item;
                int quantity = item == null ? 0 : item.getItem_num();
                // The upper bound is item_num: with item_num 5, quantity 4 becomes 5 and quantity
                // 5 stays. A missing item gives a bound of 0, so the button then does nothing.
                if (parsedQuantity < quantity) {
                    int incrementedQuantity = parsedQuantity+1;
                    MineDialogBoxComposesBinding binding2 = boxItemDialog.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // quantity is not written here; setting the text refires the watcher, which
                    // updates quantity and the count labels.
                    binding2.etInputNum.setText(String.valueOf(incrementedQuantity));
                    return;
                }
                return;
            case 1:
                GuildMemberSearchActivity guildMemberSearchActivity = (GuildMemberSearchActivity) target;
                List<GuildMemberInfo> list = GuildMemberSearchActivity.ALL_MEMBERS;
                Intrinsics.checkNotNullParameter(guildMemberSearchActivity, "this$0");
                // Runs the activity's own back handling.
                guildMemberSearchActivity.onBackPressed();
                return;
            case 2: {
                GameSingingDialog gameSingingDialog = (GameSingingDialog) target;
                int gameFlag = GameSingingDialog.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(gameSingingDialog, "this$0");
                RoomWebDialog trackOnline = new RoomWebDialog(H5Routes.tonalityBillboardUrl);
                trackOnline.show(gameSingingDialog.getParentFragmentManager(), trackOnline.getTag());
                return;
            }
            default:
                SeatActionDialog seatActionDialog = (SeatActionDialog) target;
                int seatFlag = SeatActionDialog.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(seatActionDialog, "this$0");
                // Builds a ClearSeatScoreCoroutine holding the dialog and the flag true, and hands
                // it to GlideImageLoader.launchJob together with the dialog's lifecycleScope.
                GlideImageLoader.launchJob(
                        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(seatActionDialog), null, 0, new ClearSeatScoreCoroutine(seatActionDialog, null, null, true), 3);
                return;
        }
    }
}
