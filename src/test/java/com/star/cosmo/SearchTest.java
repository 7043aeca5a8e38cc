/*
 * Tests the search screen from start to finish. Each test prepares a session through MainStart,
 * launches the app, clicks the home fragment's search icon and takes the SearchActivity that
 * starts next. One test types a backend user's nickname and waits for results. It checks that the
 * first result is that user, taps the row and reads the user's id from the intent of the activity
 * that started. The other test shuts the backend down after the screen is open and expects a
 * network error toast.
 */
package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import app.home.HomeFragment2;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.search.bean.ResultEntity;
import com.star.cosmo.search.ui.SearchActivity;
import com.star.cosmo.search.ui.SearchRequests;
import com.star.cosmo.search.ui.SearchViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.State;
import top.hbsfes.tali.R;

/** The search screen the home page's search icon routes to, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchTest {

    private final MainStart start = new MainStart();

    @After
    public void tearDown() throws Exception {
        // JUnit runs this after every test, whether it passed or failed, so each test instance's
        // MainStart is always stopped.
        start.stop();
    }

    /** The screen the home page's search icon opens; its view model comes from the app's DI. */
    private SearchActivity openSearch() throws Exception {
        start.launch();
        start.fragment(HomeFragment2.class).binding.searchIcon.performClick();
        return start.next(SearchActivity.class);
    }

    private static SearchViewModel viewModel(SearchActivity screen) {
        // An activity-scoped provider returns the instance already held in the activity's store,
        // so the test reads the same LiveData the screen fills.
        return new ViewModelProvider(screen).get(SearchViewModel.class);
    }

    @Test
    public void findsAUserAndOpensTheirHomePage() throws Exception {
        start.prepare("13900000031");
        State.User anna = start.backend.state().userOfPhone("13800000001");
        SearchActivity screen = openSearch();
        ((EditText) screen.findViewById(R.id.etSearch)).setText(anna.nickname);
        screen.findViewById(R.id.tvSearch).performClick();
        RecyclerView list = screen.findViewById(R.id.rvList);
        // Results come in asynchronously, so the test waits until the adapter has at least one row
        // before it reads the view model.
        MainStart.await(() -> list.getAdapter().getItemCount() > 0);
        ResultEntity first = viewModel(screen).searchResults.getValue().get(0);
        assertEquals(ResultEntity.TYPE_USER, first.getType());
        assertEquals(anna.id, first.getUser_id());
        // RecyclerView only creates child views during a layout pass, so without measure and
        // layout getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        // Lets the click's pending work run before the recorded started intent is read.
        MainStart.idle();
        // The default of 0 makes the test fail if the "extraCommon" extra is missing.
        assertEquals(anna.id, shadowOf(start.app).getNextStartedActivity().getIntExtra("extraCommon", 0));
    }

    @Test
    public void aFailedSearchShowsNetworkError() throws Exception {
        start.prepare("13900000032");
        SearchActivity screen = openSearch();
        // The backend goes down only after the screen is open, so the launch succeeds and only the
        // search request fails.
        start.backend.shutdown();
        ((EditText) screen.findViewById(R.id.etSearch)).setText("安娜");
        screen.findViewById(R.id.tvSearch).performClick();
        MainStart.await(() -> SearchRequests.getSearchError(viewModel(screen)).getValue() != null);
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }
}
