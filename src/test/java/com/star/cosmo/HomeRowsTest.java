/*
 * Checks the home list's header entries and its footmark row from the app's start against the stub
 * backend. row() waits for the first category page to fill, stores it in page, and returns the
 * laid-out view of a row type. laidOut() reuses that stored page, so row() must run first. next()
 * waits for a started activity and takes its intent, and tests that need special backend data set
 * it between prepare() and launch().
 */
package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ItemClickListener;

import com.star.cosmo.home.bean.QuickMultipleEntity;
import com.star.cosmo.main.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.backend.State;
import top.hbsfes.tali.R;

/** The home list's header entries and footmark row, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeRowsTest {

    private final MainStart start = new MainStart();
    private MainActivity main;

    @After
    public void tearDown() throws Exception {
        start.stop();
    }

    /**
     * Set by row() and read by laidOut() and the tests; it is null until row() has found a filled
     * page.
     */
    private ItemClickListener page;

    /** The view of the first row of a type in the first category's list, laid out. */
    private View row(int type) throws Exception {
        MainStart.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // If several filled pages are attached, the last one in the manager's list is
                // kept.
                if (f instanceof ItemClickListener && ((ItemClickListener) f).getAdapter().getItemCount() > 1) {
                    page = (ItemClickListener) f;
                }
            }
            return page != null;
        });
        View row = laidOut(type);
        assertTrue("no row of type " + type, row != null);
        return row;
    }

    private View laidOut(int type) {
        int at = -1;
        // Stops at the first row of the type; at stays -1 when there is none.
        for (int i = 0; i < page.getAdapter().getData().size() && at < 0; i++) {
            if (page.getAdapter().getData().get(i).getItemType() == type) {
                at = i;
            }
        }
        if (at < 0) {
            return null;
        }
        RecyclerView list = page.recyclerView;
        // Lays the list out on a 1080 × 4000 area, so rows within it get view holders.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    private Intent next() throws Exception {
        // peek waits without taking the intent, and get then takes it, so each start is read once.
        MainStart.await(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(main.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aHeaderEntryEntersAnOpenRoom() throws Exception {
        main = start.start("13900000041");
        row(QuickMultipleEntity.HEADER).findViewById(R.id.iv_masked_chat).performClick();
        Intent room = next();
        assertEquals("com.star.cosmo.room.ui.roombase.RoomCommonActivity", room.getComponent().getClassName());
        // Whatever room the entry picks, its id must be one of the backend's rooms.
        assertTrue(start.backend.state().rooms.containsKey(room.getIntExtra("extraRoomId", 0)));
    }

    @Test
    public void noOpenRoomEntersNothing() throws Exception {
        start.prepare("13900000042");
        for (State.Room r : start.backend.state().rooms.values()) {
            // Every room gets a password before launch, so there is no open room to enter.
            r.password = "1234";
        }
        main = start.launch();
        row(QuickMultipleEntity.HEADER).findViewById(R.id.iv_host_chat).performClick();
        MainStart.await(() -> "暂无可进入的房间".equals(page.getViewModel().errorMessage.getValue()));
        // No activity was started by the tap.
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theFootmarkCreatesARoomWhenTheUserHasNone() throws Exception {
        main = start.start("13900000043");
        View footmark = row(QuickMultipleEntity.FOOTMARK);
        // A user who owns no room sees the create label on the footmark.
        assertEquals("创建房间", ((TextView) footmark.findViewById(R.id.tv_name)).getText().toString());
        footmark.findViewById(R.id.iv_create_room).performClick();
        assertEquals("com.star.cosmo.room.ui.create.CreateRoomActivity", next().getComponent().getClassName());
    }

    @Test
    public void theFootmarkEntersTheUsersLiveRoom() throws Exception {
        start.prepare("13900000044");
        State.Room mine = new State.Room();
        mine.id = 7001;
        mine.ownerId = start.user.id;
        mine.name = "我的房间";
        mine.categoryId = 2;
        // Added before launch, so the footmark's first load finds a room owned by the user.
        start.backend.state().rooms.put(mine.id, mine);
        main = start.launch();
        row(QuickMultipleEntity.FOOTMARK);
        // laidOut is polled rather than row(), since the page is already known and the name
        // changes after the row first shows.
        MainStart.await(() -> "我的房间".equals(((TextView) laidOut(QuickMultipleEntity.FOOTMARK).findViewById(R.id.tv_name)).getText().toString()));
        row(QuickMultipleEntity.FOOTMARK).findViewById(R.id.iv_create_room).performClick();
        // The footmark now enters the user's own room, 7001, instead of creating one.
        assertEquals(7001, next().getIntExtra("extraRoomId", 0));
    }
}
