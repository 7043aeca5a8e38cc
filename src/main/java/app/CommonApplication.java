/*
 * Application subclass that publishes itself in a static field once onCreate runs, and builds a
 * single CommonViewModel lazily from an injected factory. AppAccessor.getInstance hands back that
 * static field and throws UninitializedPropertyAccessException if it is read before onCreate has
 * set it. The commonViewModelFactory field must be assigned before commonViewModel is first read.
 * The lazy initializer calls getCommonViewModelFactory, which throws while the field is still
 * null.
 */
package app;

import android.annotation.SuppressLint;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.base.BaseApplication;

import com.star.cosmo.common.ui.CommonViewModel;

import factory.CommonViewModelFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;

public class CommonApplication extends BaseApplication {

    @SuppressLint("StaticFieldLeak")
    public static CommonApplication instance;

    /**
     * Holds the value lazily: the first access runs the initializer and every later access returns
     * that same CommonViewModel. kotlin.LazyKt.lazy uses synchronized mode by default.
     */
    public final Lazy commonViewModel;

    public CommonApplication() {
        // Builds the shared CommonViewModel from the injected factory on first access
        final class CommonViewModelInitializer extends Lambda<CommonViewModel> implements Function0<CommonViewModel> {
            CommonViewModelInitializer() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final CommonViewModel invoke() {
                // The ViewModelStore is created inline and referenced only by this provider call,
                // so the model is held by the Lazy and not by any activity or fragment lifecycle.
                return (CommonViewModel) new ViewModelProvider(new ViewModelStore(), CommonApplication.this.getCommonViewModelFactory()).get(CommonViewModel.class);
            }
        }
        commonViewModel = LazyKt.lazy(new CommonViewModelInitializer());
    }

    public static final class AppAccessor {
        public static CommonApplication getInstance() {
            CommonApplication commonApplication = CommonApplication.instance;
            if (commonApplication != null) {
                return commonApplication;
            }
            Intrinsics.throwUninitializedPropertyAccessException("commonApplication");
            throw null;
        }
    }

    /**
     * This class never assigns it, so it must be set from outside before the getter below is used.
     */
    public CommonViewModelFactory commonViewModelFactory;

    public final CommonViewModelFactory getCommonViewModelFactory() {
        CommonViewModelFactory factory;
        factory = this.commonViewModelFactory;
        if (factory != null) {
            return factory;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("commonViewModelFactory");
            throw null;
        }
    }

    @Override // app.base.BaseApplication, android.app.Application
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate, so AppAccessor callers only see the instance once base setup
        // has run.
        instance = this;
    }

}
