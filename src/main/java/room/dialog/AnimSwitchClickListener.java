/*
 * Flips a stored on/off flag in the default MMKV store, then asks the dialog in target to redraw
 * its switch. The type chooses both the key and the dialog class that target is cast to.
 */
package room.dialog;

import android.view.View;

import com.tencent.mmkv.MMKV;

/** A game dialog's animation switch: type 0 turns the capsule-toy machine's draw animation on or off, type 2 the wish box's opening animation. */
public final class AnimSwitchClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public AnimSwitchClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            CapsuleToysDialog dialog = (CapsuleToysDialog) target;
            MMKV mmkv = MMKV.defaultMMKV();
            // An absent key reads as false, so the first click stores true. Type 1, or any other
            // value, matches no branch and does nothing.
            mmkv.encode("enable.capsule.toys.animation", !mmkv.decodeBool("enable.capsule.toys.animation", false));
            dialog.updateAnimSwitch();
        } else if (type == 2) {
            WishDialog dialog = (WishDialog) target;
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode("enable.game.box.animation", !mmkv.decodeBool("enable.game.box.animation", false));
            dialog.updateAnimSwitch();
        }
    }
}
