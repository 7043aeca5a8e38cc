package com.star.cosmo.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.drake.statelayout.Status;
import com.star.cosmo.message.data.bean.MessageRepository;
import com.star.cosmo.message.ui.interaction.InteractionFragment;
import com.star.cosmo.message.ui.interaction.SystemMessageViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import databinding.FragmentInteractionBinding;
import message.MessageApiService;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.Backend;
import stubs.backend.MessageRoutes;
import top.hbsfes.tali.R;

/** An interaction messages list (InteractionFragment) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InteractionListTest {
    private final Backend backend = new Backend();
    private ActivityController<FragmentActivity> controller;

    private InteractionFragment open(String token, int type) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("token", token).build()))
                .build();
        MessageApiService api = new Retrofit.Builder().baseUrl(backend.url()).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(MessageApiService.class);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        // What app.di's ViewModelFactory does: the view model over a repository holding the api.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle state) {
                new ViewModelProvider(f.getViewModelStore(), new ViewModelProvider.Factory() {
                    @NonNull
                    @Override
                    @SuppressWarnings("unchecked")
                    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                        MessageRepository repository = new MessageRepository();
                        repository.api = api;
                        return (T) new SystemMessageViewModel(repository);
                    }
                }).get(SystemMessageViewModel.class);
            }
        }, false);
        InteractionFragment fragment = InteractionFragment.InteractionFragmentFactory.newInstance(type);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void likesOfOneTypeAreListed() throws Exception {
        backend.start();
        String token = backend.login("13800000002");
        MessageRoutes.addInteraction(backend.state(), 1,
                "{\"fromUserId\":{\"userId\":7,\"userNickname\":\"小满\",\"avatar\":\"\"},\"message\":\"赞了你的动态\"}",
                1_700_000_000L);
        MessageRoutes.addInteraction(backend.state(), 2, "{\"attentionAvatar\":\"\",\"nickname\":\"阿青\",\"message\":\"关注了你\"}",
                1_700_000_100L);
        InteractionFragment fragment = open(token, 1);
        await(() -> fragment.messages.size() == 1);
        FragmentInteractionBinding binding = (FragmentInteractionBinding) fragment.binding;
        assertEquals(Status.CONTENT, binding.stateLayout.getStatus());
        binding.recyclerView.measure(0, 0);
        binding.recyclerView.layout(0, 0, 1080, 2000);
        TextView name = binding.recyclerView.getChildAt(0).findViewById(R.id.username);
        assertEquals("小满", name.getText().toString());
        TextView content = binding.recyclerView.getChildAt(0).findViewById(R.id.content);
        assertEquals("赞了你的动态", content.getText().toString());
    }

    @Test
    public void lostSessionShowsTheError() throws Exception {
        backend.start();
        InteractionFragment fragment = open("no-such-token", 1);
        FragmentInteractionBinding binding = (FragmentInteractionBinding) fragment.binding;
        await(() -> binding.stateLayout.getStatus() == Status.ERROR);
        assertEquals(0, fragment.messages.size());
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
