/*
 * Runs the member search as the owner, ANNA. First the guild search is checked to be in its empty
 * state after an unknown name. Then her user number finds her guild, whose page must hold both
 * members before the member search opens. The member search's results are asserted straight after
 * each setText with no waiting, so the filtering they check has to happen synchronously on the
 * text change.
 */
package com.star.cosmo.mine.ui.guild;

import static com.star.cosmo.mine.ui.guild.GuildApp.ANNA;
import static com.star.cosmo.mine.ui.guild.GuildApp.CHEN;
import static com.star.cosmo.mine.ui.guild.GuildApp.await;
import static com.star.cosmo.mine.ui.guild.GuildApp.idle;
import static org.junit.Assert.assertEquals;

import com.drake.statelayout.Status;
import com.star.cosmo.mine.ui.settings.GuildMemberSearchActivity;
import com.star.cosmo.mine.ui.settings.GuildSearchActivity;

import databinding.GuildMemberSearchBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import top.hbsfes.tali.R;

/**
 * Member search from the app's start: mine tab, guild square, its search, 安娜's guild, then the
 * member search over the members the guild page hands over; a name nobody has shows the empty state.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GuildMemberSearchTest {
    /**
     * One app per test; tearDown stops its screens and its backend.
     */
    private final GuildApp app = new GuildApp();

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    @Test
    public void theOwnerFindsAMemberByNameAndNobodyByAnUnknownOne() throws Exception {
        GuildSqaureActivity square = app.openSquare(ANNA);
        square.findViewById(R.id.search).performClick();
        GuildSearchActivity search = app.next(GuildSearchActivity.class);
        search.getBinding().searchInput.setText("无此公会");
        assertEquals(Status.EMPTY, search.getBinding().stateLayout.getStatus());
        // The guild search matches the owner's user number, so her guild is the first row; the
        // idle lets the list bind before the row is read.
        search.getBinding().searchInput.setText(String.valueOf(app.backend.state().userOfPhone(ANNA).number));
        idle();
        search.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        MyGuildActivity guild = app.next(MyGuildActivity.class);
        // Both members must be loaded, because the member search works only on the list this page
        // passes on.
        await(() -> guild.members.size() == 2);

        guild.findViewById(R.id.memberSearch).performClick();
        GuildMemberSearchActivity members = app.next(GuildMemberSearchActivity.class);
        GuildMemberSearchBinding binding = (GuildMemberSearchBinding) members.getBinding();
        binding.searchEditText.setText("晨曦");
        // The nickname 晨曦 matches exactly one member, and the check is by user id against CHEN's
        // record.
        assertEquals(1, members.result.size());
        assertEquals(app.backend.state().userOfPhone(CHEN).id, members.result.get(0).getUserId());

        binding.searchEditText.setText("无此人");
        assertEquals(0, members.result.size());
        // A name with no match leaves the result list empty and switches the state layout to
        // EMPTY.
        assertEquals(Status.EMPTY, binding.stateLayout.getStatus());
    }
}
