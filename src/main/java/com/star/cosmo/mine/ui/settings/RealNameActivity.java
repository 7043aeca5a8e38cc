/*
 * Shows a user's completed real-name certification. The certification arrives as a JSON string in
 * the intent extra "extraCommon" and is parsed lazily on first use. Its ID number and real name
 * are then written into two labels. createBinding inflates the layout and fails fast if a required
 * view is absent, setupViews styles the status bar and sets up the toolbar as an up-enabled action
 * bar, and initData reads the parsed certification.
 */
package com.star.cosmo.mine.ui.settings;

import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;

import app.common.async.BaseViewModelActivity;

import binding.ItemClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.mine.bean.UserCertification;

import app.common.json.JsonUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.common.async.BackNavigationListener;

/**
 * 显示实名认证信息
 */
@Route(path = "/module_mine/RealNameActivity")
public final class RealNameActivity extends BaseViewModelActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Parsed once, on the first getValue call, and cached for the activity's lifetime; initData's
     * reads are what trigger the parse.
     */
    public final Lazy<UserCertification> userCertification = LazyKt.lazy(new UserCertificationLoader());

    public RealNameActivity() {
        // the view model producers are created, but no view model is requested from them
        new DefaultViewModelFactoryGetter(this);
        Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        new ViewModelStoreGetter(this);
        new CreationExtrasGetter(this);
    }

    @Override
    public final void setupViews(ViewBinding viewBinding) {
        // Makes the status bar transparent with dark icons, and because fitsSystemWindows is false
        // the layout draws beneath it; none of these settings take effect until init() is called.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(false);
        immersionBar.init();
        Toolbar toolbar = ((ItemClickListener) getBinding()).toolbar;
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // The up arrow is enabled only when an action bar was actually installed; a null action
        // bar leaves the toolbar without it.
        if (supportActionBar == null) {
        } else {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new BackNavigationListener(this, 0));
        // The colour is resolved against this context, so a theme-dependent value of the resource
        // is honoured.
        toolbar.setTitleTextColor(ContextCompat.getColor(this, top.hbsfes.tali.R.color.common_view_background));
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent, so the root's own layout params are not applied; the required
        // children are then looked up in the order idcard, name, toolbar.
        View viewInflate = getLayoutInflater().inflate(top.hbsfes.tali.R.layout.mine_real_name_show_activity, null, false);
        int i2 = top.hbsfes.tali.R.id.idcard;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, i2);
        if (textView != null) {
            i2 = top.hbsfes.tali.R.id.name;
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, i2);
            if (textView2 != null) {
                i2 = top.hbsfes.tali.R.id.toolbar;
                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, i2);
                if (toolbar != null) {
                    return new ItemClickListener((LinearLayoutCompat) viewInflate, textView, textView2, toolbar);
                }
            }
        }
        // i2 still holds the ID of the first lookup that returned null, so the message names that
        // view; for example, if idcard is found but name is not, the message names name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void initData() {
        // All three getValue calls return the same cached object, so the JSON extra is
        // deserialized only once for both labels.
        UserCertification userCertification = (UserCertification) this.userCertification.getValue();
        ((ItemClickListener) getBinding()).idcard.setText("身份证号: " + ((UserCertification) this.userCertification.getValue()).getUserCertification().getNumber());
        ((ItemClickListener) getBinding()).name.setText("真实姓名: " + ((UserCertification) this.userCertification.getValue()).getUserCertification().getRealname());
    }

    /**
     * Nothing to observe here, because the displayed data comes only from the intent extra.
     */
    @Override
    public final void observeData() {
    }

    @Override
    public final void onInitComplete() {
    }

    /**
     * Lazy initializer for userCertification: it reads the "extraCommon" extra, which
     * RealNameAuthenticationActivity fills with MainKt.toJson of the certification, and
     * deserializes it with JsonUtils.
     */
    private final class UserCertificationLoader extends Lambda<UserCertification> implements Function0<UserCertification> {
        UserCertificationLoader() {
            super(0);
        }

        @Override
        public final UserCertification invoke() {
            return (UserCertification) JsonUtils.fromJson(RealNameActivity.this.getIntent().getStringExtra("extraCommon"), UserCertification.class);
        }
    }

    /**
     * Captures the activity so that the default factory is read at invoke time rather than while
     * the activity is being constructed.
     */
    public static final class DefaultViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final ComponentActivity activity;

        public DefaultViewModelFactoryGetter(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Supplies the activity's ViewModelStore on invoke; deferring the read matters because
     * ComponentActivity refuses to hand out its store before it is attached to the Application.
     */
    public static final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final ComponentActivity activity;

        public ViewModelStoreGetter(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = activity.getViewModelStore();
            return viewModelStore;
        }
    }

    /**
     * Supplies the activity's default CreationExtras on invoke, which include the intent's extras
     * as default arguments for the factory.
     */
    public static final class CreationExtrasGetter extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        public final ComponentActivity activity;

        public CreationExtrasGetter(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final CreationExtras invoke() {
            CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
            return defaultViewModelCreationExtras;
        }
    }
}
