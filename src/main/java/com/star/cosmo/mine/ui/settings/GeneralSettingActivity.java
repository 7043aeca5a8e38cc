/*
 * Builds the general settings screen: a SettingLayoutV2 panel whose panel 3 clicks go to a
 * BlackListNavigateLambda and whose two switches mirror two flags in the shared SettingsStore.
 * initView styles both switches, loads their checked state from the store, and only then attaches
 * FirstSwitchListener and SecondSwitchListener. inflateBinding verifies the required views before
 * wrapping them in GeneralSettingBinding, and the observer and data hooks do nothing.
 */
package com.star.cosmo.mine.ui.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;

import binding.GeneralSettingBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.star.cosmo.common.view.SettingLayoutV2;

import app.common.async.BaseActivity;

import app.mine.settings.BlackListNavigateLambda;
import app.mine.settings.FirstSwitchListener;
import app.mine.settings.SecondSwitchListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ext.ViewExtensions;

import store.SettingsStoreKt;
import store.SettingsStore;

@Route(path = "/module_mine/GeneralSettingActivity")
public final class GeneralSettingActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public GeneralSettingActivity() {
        // The SettingsViewModel delegate is built here but never read.
        new Function0() {
            public final Object invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory = GeneralSettingActivity.this.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        };
        Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        new Function0() {
            public final Object invoke() {
                ViewModelStore viewModelStore = GeneralSettingActivity.this.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
        };
        new Function0() {
            public final Object invoke() {
                CreationExtras defaultViewModelCreationExtras = GeneralSettingActivity.this.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
        };
    }

    @Override
    public void initView(ViewBinding viewBinding) {
        GeneralSettingBinding mBinding = (GeneralSettingBinding) viewBinding;
        Intrinsics.checkNotNullParameter(mBinding, "<this>");
        // Clicks on panel 3 are routed to a BlackListNavigateLambda holding this activity.
        ViewExtensions.bindClick(mBinding.bindInfoPanel.getPanel3(),
            new BlackListNavigateLambda(this)
        );

        ((GeneralSettingBinding) getMBinding()).bindInfoPanel.getSwitchButton1().setThumbResource(top.hbsfes.tali.R.drawable.common_shape_sw_thumb);
        ((GeneralSettingBinding) getMBinding()).bindInfoPanel.getSwitchButton1().setTrackResource(top.hbsfes.tali.R.drawable.common_shape_sw_track);

        ((GeneralSettingBinding) getMBinding()).bindInfoPanel.getSwitchButton2().setThumbResource(top.hbsfes.tali.R.drawable.common_shape_sw_thumb);
        ((GeneralSettingBinding) getMBinding()).bindInfoPanel.getSwitchButton2().setTrackResource(top.hbsfes.tali.R.drawable.common_shape_sw_track);

        SwitchCompat switchButton1 = mBinding.bindInfoPanel.getSwitchButton1();
        // The switch states come from the shared SettingsStore returned by getSettingsStore, read
        // through its Kotlin delegated properties: getValue takes the store and the property
        // descriptor, with properties[0] paired to firstSwitch and properties[1] to secondSwitch,
        // so the indexes must follow those properties' positions in delegatedProperties.
        SettingsStore switchConfig = SettingsStoreKt.getSettingsStore();
        KProperty<Object>[] properties = SettingsStore.delegatedProperties;
        switchButton1.setChecked((Boolean) switchConfig.firstSwitch.getValue(switchConfig, properties[0]));
        SwitchCompat switchButton2 = mBinding.bindInfoPanel.getSwitchButton2();
        SettingsStore switchConfig2 = SettingsStoreKt.getSettingsStore();
        switchButton2.setChecked((Boolean) switchConfig2.secondSwitch.getValue(switchConfig2, properties[1]));

        // Listeners are attached after setChecked, so loading the stored state does not trigger
        // them; moving these calls above the setChecked calls could make startup fire the
        // listeners with the stored values.
        mBinding.bindInfoPanel.getSwitchButton1().setOnCheckedChangeListener(
                new FirstSwitchListener()
        );
        mBinding.bindInfoPanel.getSwitchButton2().setOnCheckedChangeListener(
                new SecondSwitchListener()
        );
    }

    @Override
    public ViewBinding inflateBinding() {
        // Same check-in-order pattern as the other bindings: id tracks the view being looked up,
        // and only the panel is kept; title and toolbar are required but not stored.
        View inflate = this.getLayoutInflater().inflate(top.hbsfes.tali.R.layout.mine_general_setting_activity, null, false);
        int id = top.hbsfes.tali.R.id.bindInfoPanel;
        SettingLayoutV2 settingLayoutV2 = (SettingLayoutV2)androidx.viewbinding.ViewBindings.findChildViewById(inflate, top.hbsfes.tali.R.id.bindInfoPanel);
        if (settingLayoutV2 != null) {
            id = top.hbsfes.tali.R.id.title;
            if ((TextView)androidx.viewbinding.ViewBindings.findChildViewById(inflate, top.hbsfes.tali.R.id.title) != null) {
                id = top.hbsfes.tali.R.id.toolbar;
                if ((Toolbar)androidx.viewbinding.ViewBindings.findChildViewById(inflate, top.hbsfes.tali.R.id.toolbar) != null) {
                    return new GeneralSettingBinding((LinearLayoutCompat)inflate, settingLayoutV2);
                }
            }
        }

        // Only reached after a failed lookup, so the message names the first missing view.
        String name = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Nothing is observed here; the screen reads the store once in initView.
     */
    @Override
    public void initObserver() {
    }

    /**
     * Nothing to load: the switch states come from SettingsStore during initView.
     */
    @Override
    public void initData() {
    }

}
