package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.search.bean.ResultEntity;
import com.star.cosmo.search.ui.SearchActivity;
import com.star.cosmo.search.ui.SearchRequests;
import com.star.cosmo.search.ui.SearchViewModel;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import search.SearchApiService;
import searchdata.SearchRepository;
import stubs.backend.State;
import top.hbsfes.tali.R;

/** The search screen the home page's search icon routes to, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchTest {

    private final MainStart start = new MainStart();

    @After
    public void tearDown() throws Exception {
        start.stop();
    }

    /** The screen the route opens, with its view model over the backend (what app.di would give it). */
    private SearchActivity openSearch() {
        Postcard route = ARouter.getInstance().build("/module_search/SearchActivity");
        LogisticsCenter.completion(route);
        assertEquals(SearchActivity.class, route.getDestination());
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class,
                new Intent(start.app, SearchActivity.class));
        String token = start.token;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("token", token).build()))
                .build();
        SearchRepository repository = new SearchRepository();
        repository.api = new Retrofit.Builder().baseUrl(start.backend.url()).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(SearchApiService.class);
        new ViewModelProvider(c.get().getViewModelStore(), new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> type) {
                return (T) new SearchViewModel(repository);
            }
        }).get(SearchViewModel.class);
        return c.setup().get();
    }

    private static SearchViewModel viewModel(SearchActivity screen) {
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
        MainStart.await(() -> list.getAdapter().getItemCount() > 0);
        ResultEntity first = viewModel(screen).searchResults.getValue().get(0);
        assertEquals(ResultEntity.TYPE_USER, first.getType());
        assertEquals(anna.id, first.getUser_id());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        MainStart.idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(start.app).getNextStartedActivity();
        }
        assertEquals(anna.id, next.getIntExtra("extraCommon", 0));
    }

    @Test
    public void aFailedSearchShowsNetworkError() throws Exception {
        start.prepare("13900000032");
        SearchActivity screen = openSearch();
        start.backend.shutdown();
        SearchRequests.search(viewModel(screen), "安娜");
        MainStart.await(() -> SearchRequests.getSearchError(viewModel(screen)).getValue() != null);
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }
}
