/*
 * Keeps the loud-speaker dialog's free-count label in step with the selected pager page; the
 * scroll callbacks only defer to the base class.
 */
package room.dialog;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.star.cosmo.room.bean.LoudSpeakerFreeBean;

import top.hbsfes.tali.R;

public final class LoudSpeakerPageCallback extends ViewPager2.OnPageChangeCallback {
    public final LoudSpeakerDialog dialog;

    public LoudSpeakerPageCallback(LoudSpeakerDialog loudSpeakerDialog) {
        this.dialog = loudSpeakerDialog;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        LoudSpeakerDialog loudSpeakerDialog = this.dialog;
        // Clears the tab text on every selection; a page sets it again through the dialog's tab
        // listener.
        loudSpeakerDialog.currentTab = "";
        LoudSpeakerFreeBean freeBean = loudSpeakerDialog.freeBean;
        // Before the free counts have loaded, the label keeps its old text.
        if (freeBean != null) {
            // Page 0 shows the small-broadcast count, and any other page shows the big-broadcast
            // count, each formatted through room_user_diamond. For example, a small_broadcast of 3
            // on page 0 passes "3".
            if (position == 0) {
                TextView textView = loudSpeakerDialog.tvFree;
                if (textView != null) {
                    textView.setText(loudSpeakerDialog.getString(R.string.room_user_diamond, new Object[]{String.valueOf(freeBean.getSmall_broadcast())}));
                } else {
                    // tvFree is set in onCreateView, so this throws only when a page is selected
                    // before the view exists.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvFree");
                    throw null;
                }
            } else {
                TextView textView2 = loudSpeakerDialog.tvFree;
                if (textView2 != null) {
                    textView2.setText(loudSpeakerDialog.getString(R.string.room_user_diamond, new Object[]{String.valueOf(freeBean.getBig_broadcast())}));
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvFree");
                    throw null;
                }
            }
        }
    }
}
