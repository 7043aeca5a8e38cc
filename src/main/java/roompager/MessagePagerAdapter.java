/*
 * Creates each page on demand from its class name. It first checks that the class can be loaded,
 * then builds the page with the activity's FragmentFactory.
 */
package roompager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import top.hbsfes.tali.R;

/**
 * The chat panel's pages: all messages, team messages, guild messages (room.message's tabs). The
 * pages are made by the activity's FragmentFactory from their class names; a page whose class is
 * not in the build (left out in app/excluded.txt) is an empty page, so that its tab can still be
 * swiped to.
 */
public final class MessagePagerAdapter extends FragmentStateAdapter {
    /**
     * Array order is tab order, and getItemCount is the array's length, so a new page needs only a
     * new entry here.
     */
    static final String[] PAGES = {
            "room.message.RoomAllMessageFragment",
            "room.message.RoomTeamMessageFragment",
            "room.message.RoomGuildMessageFragment",
    };

    private final FragmentActivity activity;

    public MessagePagerAdapter(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        try {
            // false skips static initialization, so the call only checks that the class can be
            // loaded.
            Class.forName(PAGES[position], false, activity.getClassLoader());
        } catch (ClassNotFoundException notBuilt) {
            // A new blank fragment built from the layout resource each time.
            return new Fragment(R.layout.room_message_empty_page);
        }
        return activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), PAGES[position]);
    }

    @Override
    public int getItemCount() {
        return PAGES.length;
    }
}
