package com.star.cosmo.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.drake.statelayout.Status;
import com.star.cosmo.message.data.bean.MessageRepository;
import com.star.cosmo.message.ui.notice.NoticeMessageActivity;
import com.star.cosmo.message.ui.notice.NoticeMessageViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import databinding.ActivityNoticeBinding;
import message.MessageApiService;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.Backend;
import stubs.backend.MessageRoutes;
import top.hbsfes.tali.R;

/** The notices list (NoticeMessageActivity) against the backend stand-in: pages, and a lost session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NoticeListTest {
    private final Backend backend = new Backend();
    private ActivityController<NoticeMessageActivity> controller;

    private NoticeMessageActivity open(String token) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("token", token).build()))
                .build();
        MessageApiService api = new Retrofit.Builder().baseUrl(backend.url()).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(MessageApiService.class);
        controller = Robolectric.buildActivity(NoticeMessageActivity.class);
        NoticeMessageActivity activity = controller.get();
        // What app.di's ViewModelFactory does: the view model over a repository holding the api.
        new ViewModelProvider(activity.getViewModelStore(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                MessageRepository repository = new MessageRepository();
                repository.api = api;
                return (T) new NoticeMessageViewModel(repository);
            }
        }).get(NoticeMessageViewModel.class);
        controller.setup();
        return activity;
    }

    @Test
    public void pagesOfOrderNoticesLoadAndMore() throws Exception {
        backend.start();
        String phone = "13800000001";
        String token = backend.login(phone);
        for (int i = 1; i <= 12; i++) {
            MessageRoutes.addOrderNotice(backend.state(), "陪玩订单" + i, 100 * i, i == 12 ? 1 : 2, "房间" + i,
                    1_700_000_000L + i);
        }
        NoticeMessageActivity activity = open(token);
        await(() -> activity.adapter.getData().size() == 10);
        ActivityNoticeBinding binding = (ActivityNoticeBinding) activity.getBinding();
        assertEquals("公告", binding.title.getText().toString());
        assertEquals(Status.CONTENT, binding.stateLayout.getStatus());
        // newest first: an order still being dispatched
        binding.recyclerView.measure(0, 0);
        binding.recyclerView.layout(0, 0, 1080, 4000);
        TextView status = binding.recyclerView.getChildAt(0).findViewById(R.id.tv_order_status);
        assertEquals("派单中", status.getText().toString());
        TextView price = binding.recyclerView.getChildAt(0).findViewById(R.id.tv_order_price);
        assertEquals("1200 钻石", price.getText().toString());

        // the rows above fill the screen down to the load-more row: the adapter asks for page 2
        await(() -> activity.adapter.getData().size() == 12);
        assertEquals(2, activity.pageNum);
    }

    @Test
    public void lostSessionShowsTheError() throws Exception {
        backend.start();
        NoticeMessageActivity activity = open("no-such-token");
        ActivityNoticeBinding binding = (ActivityNoticeBinding) activity.getBinding();
        await(() -> binding.stateLayout.getStatus() == Status.ERROR);
        assertTrue(activity.adapter.getData().isEmpty());
        assertEquals("登录已失效，请重新登录", activity.getViewModel().errorMessage.getValue());
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.shutdown();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
