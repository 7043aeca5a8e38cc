/*
 * Runs each guild job the way a user would tap it. Every test starts from openSquare for one of
 * the three phones and asserts both on the screens and on the backend's State, which some tests
 * seed directly before the app opens. Helpers hold the repeated steps: searchAnnasGuild opens the
 * owner's guild through the square's search, annasGuild also waits for the owner's page to be
 * ready, pickMenu and confirm drive row popups and confirmation dialogs, and received adds gift
 * records for the data pages. Every wait goes through await, because the replies come on
 * background threads.
 */
package com.star.cosmo.mine.ui.guild;

import static com.star.cosmo.mine.ui.guild.GuildApp.ANNA;
import static com.star.cosmo.mine.ui.guild.GuildApp.BO;
import static com.star.cosmo.mine.ui.guild.GuildApp.CHEN;
import static com.star.cosmo.mine.ui.guild.GuildApp.await;
import static com.star.cosmo.mine.ui.guild.GuildApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.mine.ui.settings.GuildSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.guild.requests.GuildApplyListFragment;
import app.guild.requests.GuildDataFragment;
import app.guild.requests.GuildListFragment;
import stubs.backend.State;
import top.hbsfes.tali.R;

/**
 * The guild jobs from the app's start (main screen, Mine tab, guild entry) through the real screens,
 * against the backend stand-in: 安娜 owns 星辰公会 with 晨曦 as a member, 博文 has no guild.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GuildViewModelJobsTest {
    /**
     * One app per test; tearDown stops its screens and its backend.
     */
    private final GuildApp app = new GuildApp();

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    private State state() {
        return app.backend.state();
    }

    private State.Guild starGuild() {
        // Takes the first guild in the map, so it is the owner's guild only while the state holds
        // just that one, as it does in every test that calls it.
        return state().guilds.values().iterator().next();
    }

    private static View row(RecyclerView list, int position) {
        // Idles first so the adapter has bound its rows; findViewHolderForAdapterPosition returns
        // null for an unbound position, and the itemView read would then throw.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String toast() {
        // ShadowToast keeps only the latest text, so each check sees the most recent message.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The square's search, the guild owner's number typed and the one result opened. */
    private <T extends Activity> T searchAnnasGuild(GuildSqaureActivity square, Class<T> screen) throws Exception {
        square.findViewById(R.id.search).performClick();
        GuildSearchActivity search = app.next(GuildSearchActivity.class);
        search.getBinding().searchInput.setText(String.valueOf(state().userOfPhone(ANNA).number));
        row(search.getBinding().recyclerView, 0).performClick();
        return app.next(screen);
    }

    private static void confirm(FragmentActivity activity) {
        idle();
        // The confirmation is a DialogFragment added under the tag "dialog"; the idles before and
        // after let it show and let the work started by its confirm button run.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        dialog.requireDialog().findViewById(R.id.confirm).performClick();
        idle();
    }

    private MyGuildActivity annasGuild() throws Exception {
        MyGuildActivity guild = searchAnnasGuild(app.openSquare(ANNA), MyGuildActivity.class);
        // Waits for manage mode as well as both members, since the owner's row menus are used
        // right after.
        await(() -> guild.members.size() == 2 && guild.adapter.manageMode);
        return guild;
    }

    /** The row menu of the member at [position], with [item] picked. */
    private static void pickMenu(MyGuildActivity guild, int position, int item) {
        row(guild.guildBinding().recyclerView, position).findViewById(R.id.more).performClick();
        // The popup's own view is never clicked; its click listener is called directly with the
        // item looked up by id.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        idle();
    }

    @Test
    public void theMineTabOpensTheGuildSquare() throws Exception {
        // BO has no guild, so the square shows the one existing guild and getRole is 0.
        GuildSqaureActivity square = app.openSquare(BO);
        assertEquals("星辰公会", square.guilds.get(0).getGuildName());
        View first = row(((RecyclerView) square.findViewById(R.id.recyclerView)), 0);
        assertEquals("星辰公会", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals(0, square.getRole());
    }

    @Test
    public void theSquareLoadsTheNextPageAtItsEnd() throws Exception {
        // Seeds PAGE_SIZE more guilds, so together with the owner's guild there is one more than a
        // page, and the second page holds only the last one seeded, with index PAGE_SIZE - 1.
        for (int i = 0; i < GuildSqaureActivity.PAGE_SIZE; i++) {
            State.Guild guild = new State.Guild();
            guild.id = state().nextId();
            guild.name = "公会" + i;
            guild.ownerId = state().userOfPhone(ANNA).id;
            state().guilds.put(guild.id, guild);
        }
        GuildSqaureActivity square = app.openSquare(BO);
        await(() -> square.guilds.size() == GuildSqaureActivity.PAGE_SIZE);
        // Starts load-more directly instead of scrolling the list to its end.
        square.adapter.getLoadMoreModule().loadMoreToLoading();
        await(() -> square.guilds.size() == GuildSqaureActivity.PAGE_SIZE + 1);
        assertEquals("公会499", square.guilds.get(GuildSqaureActivity.PAGE_SIZE).getGuildName());
    }

    @Test
    public void applyingToCreateFromTheSquareMakesTheGuild() throws Exception {
        // BO has no guild, so his application to create one is accepted and the backend records
        // the new guild as his guildId.
        app.openSquare(BO).findViewById(R.id.applyCreate).performClick();
        ApplyCreateGuildActivity form = app.next(ApplyCreateGuildActivity.class);
        ((EditText) form.findViewById(R.id.nameEditText)).setText("晚风公会");
        ((EditText) form.findViewById(R.id.numberEditText)).setText("5");
        ((EditText) form.findViewById(R.id.contactEditText)).setText(BO);
        form.findViewById(R.id.submit).performClick();
        await(form::isFinishing);
        assertEquals("申请成功", toast());
        assertEquals("晚风公会", state().guilds.get(state().userOfPhone(BO).guildId).name);
    }

    @Test
    public void aBadContactAndAnApplicantInAGuildAreRefused() throws Exception {
        app.openSquare(ANNA).findViewById(R.id.applyCreate).performClick();
        ApplyCreateGuildActivity form = app.next(ApplyCreateGuildActivity.class);
        ((EditText) form.findViewById(R.id.nameEditText)).setText("第二公会");
        ((EditText) form.findViewById(R.id.numberEditText)).setText("5");
        ((EditText) form.findViewById(R.id.contactEditText)).setText("1380000");
        form.findViewById(R.id.submit).performClick();
        // Checked without waiting, so the short contact is refused on the screen itself.
        assertEquals("联系方式有误", toast());

        ((EditText) form.findViewById(R.id.contactEditText)).setText(ANNA);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        form.findViewById(R.id.submit).performClick();
        // ANNA already owns a guild, so the backend refuses with its message and no second guild
        // is made.
        await(() -> "你已加入公会".equals(toast()));
        assertEquals(1, state().guilds.size());
    }

    @Test
    public void aUserFindsAGuildAndAppliesToJoin() throws Exception {
        // BO is outside the guild, so the search result opens the join screen.
        JoinGuildActivity join = searchAnnasGuild(app.openSquare(BO), JoinGuildActivity.class);
        assertEquals("星辰公会", ((TextView) join.findViewById(R.id.title)).getText().toString());
        join.findViewById(R.id.submit).performClick();
        await(join::isFinishing);
        State.Application application = starGuild().applications.get(0);
        assertEquals(state().userOfPhone(BO).id, application.userId);
        // Type 0 is a join application here, against type 1 for the leave application in
        // aMemberAppliesToLeaveThenQuitsAtOnce.
        assertEquals(0, application.type);
    }

    @Test
    public void theOwnerRemovesAMember() throws Exception {
        MyGuildActivity guild = annasGuild();
        assertEquals("晨曦", guild.members.get(1).getNickname());
        // Row 0 is the owner and row 1 is CHEN; menu_item1 asks to remove him, and the dialog
        // confirms it.
        pickMenu(guild, 1, R.id.menu_item1);
        confirm(guild);
        await(() -> guild.members.size() == 1);
        // guildId 0 is how the backend state marks a user without a guild.
        assertEquals(0, state().userOfPhone(CHEN).guildId);
    }

    @Test
    public void theOwnerGivesARoomAnotherTypeButNotToAMemberWithoutOne() throws Exception {
        MyGuildActivity guild = annasGuild();
        // CHEN has no room, so the type change is refused with a toast and no dialog opens.
        pickMenu(guild, 1, R.id.menu_item2);
        assertEquals("该用户暂无可修改类型的房间，请通知ta先创建房间", toast());

        // Row 0 is the owner, who has a live room, so the type dialog opens under the tag
        // "typedialog".
        pickMenu(guild, 0, R.id.menu_item2);
        await(() -> guild.getSupportFragmentManager().findFragmentByTag("typedialog") != null);
        GuildFragment dialog = (GuildFragment) guild.getSupportFragmentManager().findFragmentByTag("typedialog");
        // The type options are the children of the dialog content's first child, in the same order
        // as roomTypes.
        ViewGroup types = (ViewGroup) ((ViewGroup) dialog.requireDialog().findViewById(android.R.id.content)).getChildAt(0);
        State.Room room = state().liveRoomOf(state().userOfPhone(ANNA));
        // Picks whichever of the first two types the room does not have yet: index 1 if type 0 is
        // its current category, otherwise index 0. The wait ends when the backend has stored that
        // id.
        int other = dialog.roomTypes.get(0).getId() == room.categoryId ? 1 : 0;
        int picked = dialog.roomTypes.get(other).getId();
        types.getChildAt(other).performClick();
        await(() -> room.categoryId == picked);
    }

    @Test
    public void theOwnerForbidsAMembersPrivateChat() throws Exception {
        MyGuildActivity guild = annasGuild();
        // Tapping CHEN's chat control must set permitChat to 0 on his member record in the
        // backend.
        row(guild.guildBinding().recyclerView, 1).findViewById(R.id.chat).performClick();
        State.Member chen = starGuild().members.get(state().userOfPhone(CHEN).id);
        await(() -> chen.permitChat == 0);
    }

    @Test
    public void theOwnerAgreesToAnApplicationAndSeesTheNotice() throws Exception {
        // Seeds a pending application from BO before the app opens, so the message screen lists it
        // on its first load.
        State.Application application = new State.Application();
        application.id = state().nextId();
        application.userId = state().userOfPhone(BO).id;
        application.guildId = starGuild().id;
        starGuild().applications.add(application);
        MyGuildActivity guild = annasGuild();
        guild.findViewById(R.id.guildMessage).performClick();
        GuildMessageActivity messages = app.next(GuildMessageActivity.class);
        // Page 0 of the message pager holds applications and page 1 holds notices.
        GuildApplyListFragment applies = (GuildApplyListFragment) messages.adapter.fragments.get(0);
        await(() -> applies.applies.size() == 1);
        RecyclerView list = applies.requireView().findViewById(R.id.recyclerView);
        row(list, 0).findViewById(R.id.agree).performClick();
        await(() -> state().userOfPhone(BO).guildId == starGuild().id);

        ((androidx.viewpager2.widget.ViewPager2) messages.findViewById(R.id.viewPager)).setCurrentItem(1);
        GuildListFragment notices = (GuildListFragment) messages.adapter.fragments.get(1);
        await(() -> !notices.feedbackList.isEmpty());
        assertEquals("入会申请已通过: 博文", notices.feedbackList.get(0).getContent());
    }

    @Test
    public void theOwnerRefusesAnApplicant() throws Exception {
        State.Application application = new State.Application();
        application.id = state().nextId();
        application.userId = state().userOfPhone(BO).id;
        application.guildId = starGuild().id;
        starGuild().applications.add(application);
        annasGuild().findViewById(R.id.guildMessage).performClick();
        GuildMessageActivity messages = app.next(GuildMessageActivity.class);
        GuildApplyListFragment applies = (GuildApplyListFragment) messages.adapter.fragments.get(0);
        await(() -> applies.applies.size() == 1);
        // The button with id object refuses; status 2 is what the backend state records for a
        // refused application, and BO stays without a guild.
        row(applies.requireView().findViewById(R.id.recyclerView), 0).findViewById(R.id.object).performClick();
        await(() -> application.status == 2);
        assertEquals(0, state().userOfPhone(BO).guildId);
    }

    /** A gift of [value] diamonds received by the user of [phone] in 安娜's room, [daysAgo] days ago. */
    private void received(String phone, long value, int daysAgo) {
        State.GiftRecord g = new State.GiftRecord();
        g.roomId = state().liveRoomOf(state().userOfPhone(ANNA)).id;
        // The sender is always BO and the gift is the first one in the map; only the receiver,
        // value and day vary.
        g.senderId = state().userOfPhone(BO).id;
        g.receiverId = state().userOfPhone(phone).id;
        g.giftId = state().gifts.keySet().iterator().next();
        g.num = 1;
        g.value = value;
        // Times are in seconds, so daysAgo 1 gives now() - 86400, which falls on the yesterday
        // page.
        g.time = state().now() - daysAgo * 86400L;
        state().giftRecords.add(g);
    }

    private static GuildDataFragment page(GuildDataActivity data, int position) throws InterruptedException {
        // Takes the fragment the data pager holds at [position] and waits until it lists both
        // members.
        GuildDataFragment page = (GuildDataFragment) ((mine.guild.GuildPagerAdapter)
                data.dataBinding().viewPager.getAdapter()).fragments.get(position);
        await(() -> page.guildUsers.size() == 2);
        return page;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theOwnerSeesTheGuildData() throws Exception {
        // CHEN receives 100 today and ANNA 30 yesterday, so the today page shows 100 and the
        // yesterday page 30, each coming entirely from the one party-hall room.
        received(CHEN, 100, 0);
        received(ANNA, 30, 1);
        annasGuild().findViewById(R.id.guildData).performClick();
        GuildDataActivity data = app.next(GuildDataActivity.class);
        GuildDataFragment today = page(data, 0);
        assertEquals("1人", today.mineGuildDataBaseInfoBinding.liveNumber.getText().toString());
        assertTrue(data.dataBinding().tab1.isSelected());
        // 今日: the guild's and the party hall's takings of today
        assertEquals("100钻石", today.mineGuildDataBaseInfoBinding.totalsBils.getText().toString());
        View hall = today.mineGuildDataBaseInfoBinding.hallContainer.getChildAt(0);
        assertEquals("派对厅流水：", text(hall, R.id.title));
        assertEquals("100钻石", text(hall, R.id.roomBils));

        // Tapping tab2 moves the pager to page 1, the yesterday figures.
        data.dataBinding().tab2.performClick();
        GuildDataFragment yesterday = page(data, 1);
        assertEquals("30钻石", yesterday.mineGuildDataBaseInfoBinding.totalsBils.getText().toString());
        assertEquals("30钻石", text(yesterday.mineGuildDataBaseInfoBinding.hallContainer.getChildAt(0), R.id.roomBils));
    }

    @Test
    public void aMemberAppliesToLeaveThenQuitsAtOnce() throws Exception {
        // CHEN is a member, so the search opens the member page.
        MemberRoleMyGuildActivity guild = searchAnnasGuild(app.openSquare(CHEN), MemberRoleMyGuildActivity.class);
        guild.findViewById(R.id.leave).performClick();
        confirm(guild);
        await(() -> !starGuild().applications.isEmpty());
        // The leave request becomes an application of type 1 on the guild.
        assertEquals(1, starGuild().applications.get(0).type);

        guild.findViewById(R.id.forceQuit).performClick();
        // the screen's refusal (its toast may be followed by another screen's)
        await(() -> "钻石不足".equals(guild.getViewModel().exitMessage.getValue()));
        // The refusal leaves CHEN in the guild.
        assertEquals(starGuild().id, state().userOfPhone(CHEN).guildId);

        // Giving CHEN exactly the guild's quitFee is enough for the forced quit to go through.
        state().userOfPhone(CHEN).diamond = starGuild().quitFee;
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        guild.findViewById(R.id.forceQuit).performClick();
        await(guild::isFinishing);
        assertEquals(0, state().userOfPhone(CHEN).guildId);
    }

    /** The member menu of the member's page: its rows (the action sheet's column). */
    private static android.view.ViewGroup memberMenu(MemberRoleMyGuildActivity guild) {
        // The more button opens an ActionSheetDialog; its rows are the first child of the
        // bottom-sheet container.
        guild.findViewById(R.id.more).performClick();
        idle();
        app.common.async.ActionSheetDialog sheet = (app.common.async.ActionSheetDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.ViewGroup holder = sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        return (android.view.ViewGroup) holder.getChildAt(0);
    }

    @Test
    public void aMemberReportsTheGuildFromTheMenu() throws Exception {
        MemberRoleMyGuildActivity guild = searchAnnasGuild(app.openSquare(CHEN), MemberRoleMyGuildActivity.class);
        android.view.ViewGroup menu = memberMenu(guild);
        assertEquals("举报", ((android.widget.TextView) menu.getChildAt(0)).getText().toString());
        menu.getChildAt(0).performClick();
        com.star.cosmo.common.ui.ReportActivity report = app.next(com.star.cosmo.common.ui.ReportActivity.class);
        // The first row reports the guild, and ReportActivity must have loaded its options.
        await(() -> report.adapter != null && !report.adapter.getData().isEmpty());
    }

    @Test
    public void cancellingTheMemberMenuOpensNoReport() throws Exception {
        MemberRoleMyGuildActivity guild = searchAnnasGuild(app.openSquare(CHEN), MemberRoleMyGuildActivity.class);
        android.view.ViewGroup menu = memberMenu(guild);
        // The last row cancels, so no screen is started and getNextStartedActivity returns null.
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        idle();
        assertEquals(null, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
