/*
 * Sets each tab's text from LoudSpeakerDialog.TAB_NAMES at the tab's pager position, so that list
 * needs one entry per page, in page order.
 */
package pager;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import room.dialog.LoudSpeakerDialog;

/** Titles the loudspeaker tabs in pager order (小广播, 大广播). */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(LoudSpeakerDialog.TAB_NAMES.get(position));
    }
}
