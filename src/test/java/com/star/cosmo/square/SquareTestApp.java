package com.star.cosmo.square;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.Utils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.square.ui.CommentViewModel;
import com.star.cosmo.square.ui.PublishPosterViewModel;
import com.star.cosmo.square.ui.SquareRecommondViewModel;
import com.star.cosmo.square.ui.SquareViewModel;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.inject.Provider;

import app.square.coroutines.SquareViewModel2;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import proxy.CommonApplicationProxy;
import square.api.SquareApi;

/**
 * The application of the square tests: what the app's Hilt graph (app.di) gives the square's
 * screens, while that graph is not in the build yet: the component the screens' injectors cast to
 * and the square's view models, each with a repository whose API is {@link #api}.
 */
public class SquareTestApp extends Application implements GeneratedComponentManager<Object> {
    /** The square API the view models get (set by the test before a screen opens). */
    public static Supplier<SquareApi> api;
    /** The app's Retrofit against the backend stand-in (for the upload credential). */
    public static Supplier<retrofit2.Retrofit> retrofit;

    private final Component component = new Component();

    @Override
    public void onCreate() {
        super.onCreate();
        app.base.BaseApplication.appContext = this;
        Utils.init(this);
        MMKV.initialize(this);
        CommonApplicationProxy.writeRouteCache(this);
        ARouter.init(this);
        // ARouter keeps its context and main-thread handler in statics from the first test's
        // application: point them at this test's.
        try {
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            java.lang.reflect.Field handler = router.getDeclaredField("mHandler");
            handler.setAccessible(true);
            handler.set(null, new android.os.Handler(android.os.Looper.getMainLooper()));
            java.lang.reflect.Field context = router.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object generatedComponent() {
        return component;
    }

    static SquareViewModel2 repository() {
        SquareViewModel2 repository = new SquareViewModel2();
        repository.api = api.get();
        return repository;
    }

    /** One object as every component of the graph the square uses. */
    static final class Component implements dagger.hilt.internal.GeneratedComponent,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ActivityRetainedComponentBuilder, ActivityRetainedComponent,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityComponentBuilder, ActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            FragmentComponentBuilder, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
            ViewModelComponentBuilder, ViewModelComponent, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
            app.square.coroutines.Refreshable, app.square.coroutines.RecommendFragmentInjector,
            app.square.coroutines.InjectableCallback, app.square.coroutines.PosterInjectableCallback,
            app.network.NetworkEntryPoint {
        private final Map<String, Provider<ViewModel>> viewModels = new HashMap<>();

        Component() {
            viewModels.put(SquareViewModel.class.getName(), () -> new SquareViewModel(repository()));
            viewModels.put(SquareRecommondViewModel.class.getName(), () -> new SquareRecommondViewModel(repository()));
            viewModels.put(CommentViewModel.class.getName(), () -> new CommentViewModel(repository()));
            viewModels.put(PublishPosterViewModel.class.getName(), () -> {
                PublishPosterViewModel vm = new PublishPosterViewModel(repository());
                vm.draftData = api.get();
                return vm;
            });
        }

        @Override public ActivityRetainedComponentBuilder retainedComponentBuilder() { return this; }
        @Override public Component build() { return this; }
        @Override public ActivityRetainedLifecycle getActivityRetainedLifecycle() { return new RetainedLifecycleImpl(); }
        @Override public ActivityComponentBuilder activityComponentBuilder() { return this; }
        @Override public ActivityComponentBuilder activity(Activity activity) { return this; }
        @Override public FragmentComponentBuilder fragmentComponentBuilder() { return this; }
        @Override public FragmentComponentBuilder fragment(Fragment fragment) { return this; }
        @Override public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) { return this; }
        @Override public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) { return this; }
        @Override public Map<String, Provider<ViewModel>> getHiltViewModelMap() { return viewModels; }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModels.keySet(), this);
        }

        @Override public java.util.Set<Boolean> getDisableFragmentGetContextFix() { return java.util.Collections.emptySet(); }
        @Override public retrofit2.Retrofit getRetrofit() { return retrofit.get(); }
        @Override public repository.CommonApiService getCommonApiService() { return retrofit.get().create(repository.CommonApiService.class); }
        @Override public void refresh() { }
        @Override public void injectRecommendFragment() { }
        @Override public void onReady() { }
    }
}
