package com.star.cosmo.wallet;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import java.util.Collections;

import app.wallet.BillActivityInjector;
import app.wallet.WalletActivityV2Injector;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The application of the wallet tests while the app's own component (app.di.AppComponent) is out of
 * the build: the Hilt component chain the wallet screens' Hilt bases walk (retained component,
 * activity component with the screens' injectors). The screens' view models are put in their
 * stores by the tests, as the app's ViewModel factory would build them.
 */
public class WalletTestApp extends Application implements GeneratedComponentManager<Object> {
    private final Retained retained = new Retained();

    @Override
    public Object generatedComponent() {
        return retained;
    }

    static final class Retained implements GeneratedComponent, ActivityRetainedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return () -> this;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new Screens();
                }
            };
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return new RetainedLifecycleImpl();
        }
    }

    /** The activity component: the wallet screens' injectors (no injected members) and their factory. */
    static final class Screens implements GeneratedComponent, ActivityComponent, WalletActivityV2Injector,
            BillActivityInjector, DefaultViewModelFactories.ActivityEntryPoint {
        @Override
        public void inject() {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.emptySet(),
                    new ViewModelComponentBuilder() {
                        @Override
                        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                            return this;
                        }

                        @Override
                        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                            return this;
                        }

                        @Override
                        public ViewModelComponent build() {
                            throw new IllegalStateException("no Hilt view models in the wallet tests");
                        }
                    });
        }
    }
}
