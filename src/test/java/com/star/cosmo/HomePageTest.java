/*
 * Drives the home page through the app's start against the stub backend, checking what it shows
 * and which screen each tap starts. Helpers look fragments up in the main activity's fragment
 * manager: party() waits for the party page and its binding, firstList() waits for the first
 * category's list to fill, and rowOf() finds a row type's position in that list. Taps are checked
 * through the next started intent, which nextStarted() takes off Robolectric's queue, so each test
 * reads it once. Tests that need special backend data set it between prepare() and launch(), so
 * the first load already sees it.
 */
package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment;
import app.home.HomeFragment2;
import app.home.ItemClickListener;

import com.star.cosmo.home.bean.BannerBean;
import com.star.cosmo.home.bean.PartyListBean;
import com.star.cosmo.home.bean.QuickMultipleEntity;
import com.star.cosmo.home.ui.HomeViewModel;
import com.star.cosmo.main.ui.MainActivity;

import databinding.HomeBinding;
import home.RoomNavigationAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.backend.State;
import top.hbsfes.tali.R;

/** The home page from the app's start: top tabs, party page, room lists, entering a room. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomePageTest {

    private final MainStart start = new MainStart();
    private MainActivity main;

    @After
    public void tearDown() throws Exception {
        start.stop();
    }

    /**
     * Returns the first attached fragment of the type, or null while there is none; callers poll
     * it because pages are added asynchronously.
     */
    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private HomeFragment party() throws Exception {
        // The binding is checked too, as the fragment can be found before its binding is set.
        MainStart.await(() -> find(HomeFragment.class) != null && find(HomeFragment.class).binding != null);
        return find(HomeFragment.class);
    }

    /** The first category's list, once its rows are in. */
    private RecyclerView firstList() throws Exception {
        // Polls until the first category page exists and its adapter holds more than one row, then
        // hands back that page's list.
        MainStart.await(() -> find(ItemClickListener.class) != null && find(ItemClickListener.class).getAdapter().getItemCount() > 1);
        return find(ItemClickListener.class).recyclerView;
    }

    /** Position of the first row of a type in the first category's list, -1 when none. */
    private int rowOf(int type) {
        java.util.List<QuickMultipleEntity> rows = find(ItemClickListener.class).getAdapter().getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getItemType() == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * getNextStartedActivity removes the intent it returns and gives null when no activity was
     * started, so a second call sees the next start or null.
     */
    private Intent nextStarted() {
        return shadowOf(main.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeShowsTopTabsBannerCategoriesAndRooms() throws Exception {
        main = start.start("13900000021");
        HomeFragment2 home = find(HomeFragment2.class);
        assertNotNull(home);
        // The top tab bar holds a single tab, while the party page's own tab layout fills in with
        // five categories once loaded.
        assertEquals(1, home.binding.tabLayout.getTabCount());
        HomeBinding party = (HomeBinding) party().binding;
        MainStart.await(() -> party.tabLayout.getTabCount() == 5);
        assertEquals("热门", party.tabLayout.getTabAt(0).getText().toString());
        // The stub backend serves two banners.
        assertEquals(2, party.banner.getRealCount());
        assertFalse(party.refreshLayout.isRefreshing());
        RecyclerView list = firstList();
        // (header, footmark,) ticker, then the live rooms by heat
        assertTrue(rowOf(QuickMultipleEntity.GLOBAL_MSG) >= 0);
        // rowOf gives -1 for a missing type, so this also fails when no room row comes after the
        // ticker.
        assertTrue(rowOf(QuickMultipleEntity.ROOM) > rowOf(QuickMultipleEntity.GLOBAL_MSG));
    }

    @Test
    public void pullToRefreshReloadsAndStops() throws Exception {
        main = start.start("13900000022");
        HomeBinding party = (HomeBinding) party().binding;
        MainStart.await(() -> party.tabLayout.getTabCount() == 5);
        // Turned on by hand, so the assertion at the end proves that the refresh turned it off.
        party.refreshLayout.setRefreshing(true);
        // the listener the party page set
        HomeViewModel vm = (HomeViewModel) party().viewModel.getValue();
        // Kept by reference; the wait below ends once listData holds a different list object.
        java.util.List<?> before = vm.listData.getValue();
        // Calls the refresh listener directly with the party page, as a swipe would.
        new callback.RefreshListener(party()).onRefresh();
        MainStart.await(() -> vm.listData.getValue() != before);
        assertFalse(party.refreshLayout.isRefreshing());
    }

    @Test
    public void roomListPagesOnLoadMore() throws Exception {
        start.prepare("13900000023");
        State state = start.backend.state();
        State.User anna = state.userOfPhone("13800000001");
        // Twenty-five rooms, ids 5000 to 5024, owned by an existing user and put in category 2,
        // are added before launch so the first load includes them.
        for (int i = 0; i < 25; i++) {
            State.Room r = new State.Room();
            r.id = 5000 + i;
            r.ownerId = anna.id;
            r.name = "房间" + i;
            r.categoryId = 2;
            state.rooms.put(r.id, r);
        }
        main = start.launch();
        RecyclerView list = firstList();
        ItemClickListener page = find(ItemClickListener.class);
        // The rows before the first room row are the list's other rows, and the first load puts 20
        // rooms after them.
        int head = rowOf(QuickMultipleEntity.ROOM);
        assertEquals(head + 20, page.getAdapter().getData().size());
        // Loading more appends to the list, so at least all 25 added rooms must then be in it.
        new app.home.RefreshCallback(page).onLoadMore();
        MainStart.await(() -> page.getAdapter().getData().size() > head + 20);
        assertTrue(page.getAdapter().getData().size() >= head + 25);
    }

    @Test
    public void unknownCategoryGivesTheServersMessage() throws Exception {
        main = start.start("13900000024");
        party();
        ItemClickListener page = firstPage();
        HomeViewModel vm = page.getViewModel();
        new app.home.FetchRoomListTask(vm, 20, 999, app.home.RoomListCallback.INSTANCE, null);
        // Launches the fetch in the view model's scope with category 999, which the test expects
        // the backend to refuse, then waits for the refusal text to reach errorMessage.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vm),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new app.home.FetchRoomListTask(vm, 20, 999, app.home.RoomListCallback.INSTANCE, null));
        MainStart.await(() -> "房间分类不存在".equals(vm.errorMessage.getValue()));
    }

    private ItemClickListener firstPage() throws Exception {
        // Blocks until the list has rows, so the page returned already has data.
        firstList();
        return find(ItemClickListener.class);
    }

    @Test
    public void tappingARoomEntersIt() throws Exception {
        main = start.start("13900000025");
        RecyclerView list = firstList();
        ItemClickListener page = find(ItemClickListener.class);
        int at = rowOf(QuickMultipleEntity.ROOM);
        PartyListBean.Room room = page.getAdapter().getItem(at).getRoom();
        // Measuring and laying out the list creates its view holders; without this,
        // findViewHolderForAdapterPosition gives null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(at).itemView.performClick();
        Intent next = nextStarted();
        assertEquals("com.star.cosmo.room.ui.roombase.RoomCommonActivity", next.getComponent().getClassName());
        // The -1 default makes a missing extra fail instead of matching.
        assertEquals(room.getRoom_id(), next.getIntExtra("extraRoomId", -1));
    }

    @Test
    public void anEmptyAnswerEntersNoRoom() throws Exception {
        main = start.start("13900000026");
        PartyListBean.Room room = new PartyListBean.Room();
        // An empty answer for a new, empty room must start no activity.
        new RoomNavigationAction(room).invoke("");
        assertNull(nextStarted());
    }

    @Test
    public void searchIconOpensTheSearchScreen() throws Exception {
        main = start.start("13900000027");
        find(HomeFragment2.class).binding.searchIcon.performClick();
        assertEquals("com.star.cosmo.search.ui.SearchActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void bannerTapOpensItsPage() throws Exception {
        main = start.start("13900000028");
        HomeFragment fragment = party();
        BannerBean banner = new BannerBean(1, "活动1", "", "https://h5.example/act/1", 1);
        // Calls the banner click listener directly with the party page, as a tap on the banner at
        // position 0 would.
        new callback.BannerClickListener(fragment, 1).OnBannerClick(banner, 0);
        Intent next = nextStarted();
        assertEquals("com.star.cosmo.web.ui.WebActivity", next.getComponent().getClassName());
        // The banner's link reaches the web screen under the "url" extra.
        assertEquals("https://h5.example/act/1", next.getStringExtra("url"));
    }

    @Test
    public void globalTickerShowsTheWorldMessagesAndOpensTheGlobalMessageScreen() throws Exception {
        start.prepare("13900000032");
        java.util.Map<String, Object> msg = new java.util.HashMap<>();
        msg.put("nickname", "安娜");
        msg.put("content", "大家好");
        msg.put("type", 0);
        // Added before launch, so the first ticker fetch includes it.
        start.backend.state().worldMessages.add(msg);
        main = start.launch();
        RecyclerView list = firstList();
        // laid out on each try: the header and footmark rows above the ticker come in on their own
        MainStart.await(() -> tickerLines(list) != null && !tickerLines(list).isEmpty() && tickerLines(list).get(0).contains("大家好"));
        // Tapping the flipper inside the ticker row opens the global message screen.
        list.findViewHolderForAdapterPosition(rowOf(QuickMultipleEntity.GLOBAL_MSG)).itemView.findViewById(R.id.view_flipper).performClick();
        assertEquals("com.star.cosmo.message.ui.global.GlobalMessageActivity", nextStarted().getComponent().getClassName());
    }

    /** The ticker row's flipper texts, once the list is laid out, null while the row isn't in. */
    private java.util.List<String> tickerLines(RecyclerView list) {
        // Exact 1080 × 4000 specs give every row room, so the ticker row gets a holder whenever it
        // is in the adapter.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(rowOf(QuickMultipleEntity.GLOBAL_MSG));
        if (h == null) {
            return null;
        }
        ViewFlipper flipper = h.itemView.findViewById(R.id.view_flipper);
        java.util.List<String> lines = new java.util.ArrayList<>();
        for (int i = 0; i < flipper.getChildCount(); i++) {
            // Each flipper child holds one message, read from its tv_content text.
            lines.add(((TextView) flipper.getChildAt(i).findViewById(R.id.tv_content)).getText().toString());
        }
        return lines;
    }

    @Test
    public void afterARefreshTheNewTickerShowsTheWorldMessages() throws Exception {
        start.prepare("13900000033");
        java.util.List<java.util.Map<String, Object>> world = start.backend.state().worldMessages;
        world.add(stubs.backend.J.o("nickname", "安娜", "content", "大家好", "type", 0));
        main = start.launch();
        RecyclerView before = firstList();
        MainStart.await(() -> tickerLines(before) != null && !tickerLines(before).isEmpty());
        // Added only after the first ticker has shown, so it can reach the screen only through the
        // refresh.
        world.add(stubs.backend.J.o("nickname", "安娜", "content", "刷新后", "type", 0));
        ItemClickListener old = find(ItemClickListener.class);
        new callback.RefreshListener(party()).onRefresh();
        // A refresh replaces the category page, so the wait ends once a different instance is
        // found.
        MainStart.await(() -> find(ItemClickListener.class) != old);
        RecyclerView after = firstList();
        // Ticker lines join nickname and content with a full-width colon, as the assertions
        // expect; the new ticker must show the new message and still keep the old one.
        MainStart.await(() -> tickerLines(after) != null && tickerLines(after).contains("安娜：刷新后"));
        assertTrue(tickerLines(after).contains("安娜：大家好"));
    }

    @Test
    public void theSelectedCategoryTabTakesTheSelectedStyle() throws Exception {
        main = start.start("13900000034");
        HomeBinding party = (HomeBinding) party().binding;
        MainStart.await(() -> party.tabLayout.getTabCount() == 5);
        // Clicks the second tab's view to select it, as a user would.
        party.tabLayout.getTabAt(1).view.performClick();
        View first = party.tabLayout.getTabAt(0).getCustomView();
        View second = party.tabLayout.getTabAt(1).getCustomView();
        TextView text = second.findViewById(R.id.tabtext);
        float sp = main.getResources().getDisplayMetrics().scaledDensity;
        // Text sizes are given in pixels, and dividing by scaledDensity gives sp; for example, 32
        // px at a density of 2 is 16 sp. The selected tab is 16 sp with tab_img_text visible, and
        // the unselected first tab is 14 sp with it gone.
        assertEquals(16f, text.getTextSize() / sp, 0.01f);
        assertEquals(main.getColor(R.color.common_333333), text.getCurrentTextColor());
        assertEquals(View.VISIBLE, second.findViewById(R.id.tab_img_text).getVisibility());
        assertEquals("热门", ((TextView) first.findViewById(R.id.tabtext)).getText().toString());
        assertEquals(14f, ((TextView) first.findViewById(R.id.tabtext)).getTextSize() / sp, 0.01f);
        assertEquals(View.GONE, first.findViewById(R.id.tab_img_text).getVisibility());
    }
}
