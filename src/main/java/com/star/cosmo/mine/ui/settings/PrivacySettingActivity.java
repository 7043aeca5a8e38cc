/*
 * Privacy settings screen with three switches backed by SettingsViewModel, created through
 * ViewModelLazy from the store, factory and extras producers on the first getViewModel call.
 * observeData watches the view model's settingList and sets each switch from the bean with the
 * matching profile flag. Each switch's change listener is a separate PrivacyCheckedListener class.
 * saveSettings launches a SaveSettingsCoroutine on the same view model. Clicks on the
 * privacyContent image go to a WebNavigationAction.
 */
package com.star.cosmo.mine.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import bh.PrivacySettingBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.star.cosmo.common.ktx.ExtraFunctionKt;
import com.star.cosmo.common.view.SettingLayoutV2;
import com.star.cosmo.mine.bean.SettingBean;

import androidx.viewbinding.ViewBinding;

import java.util.List;

import app.mine.settings.FunctionObserver2;
import app.mine.settings.PrivacyCheckedListener;
import app.mine.settings.PrivacyCheckedListener2;
import app.mine.settings.PrivacyCheckedListener3;
import app.mine.settings.PrivacySettingHiltBase;
import app.mine.settings.SaveSettingsCoroutine;
import app.mine.settings.WebNavigationAction;

import kotlin.jvm.functions.Function1;

import app.ktx.ViewModelLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import ext.ViewExtensions;

import top.hbsfes.tali.R;

import kotlin.Unit;

@Route(path = "/module_mine/PrivacySettingActivity")
public final class PrivacySettingActivity extends PrivacySettingHiltBase {

    public static final int UNSET_VALUE = 0;
    /**
     * ViewModelLazy creates SettingsViewModel on its first getValue, using the activity's store,
     * default factory and default extras, and caches it. Later getViewModel calls therefore return
     * the same instance held in the activity's store.
     */
    public final ViewModelLazy viewModelDelegate
            = new ViewModelLazy<SettingsViewModel>(
            Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
            new PrivacySettingActivity$ViewModelStoreProvider(this),
            new PrivacySettingActivity$ViewModelFactoryProvider(this),
            new PrivacySettingActivity$CreationExtrasProvider(this)
    );
    /**
     * The cast is needed because the field is declared with the raw ViewModelLazy type, so
     * getValue returns Object.
     */
    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.mine_privacy_setting_activity, null, false);
        // Tracks the id of the view being looked up, for the error message below.
        int missingId = R.id.enterRoomPanel;
        SettingLayoutV2 enterRoomPanel = (SettingLayoutV2) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.enterRoomPanel);
        if (enterRoomPanel != null) {
            missingId = R.id.metchChattingPanel;
            // metchChattingPanel, title and toolbar must exist but are not stored;
            // PrivacySettingBinding holds only the root, enterRoomPanel and privacyContent.
            if ((SettingLayoutV2) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.metchChattingPanel) != null) {
                missingId = R.id.privacyContent;
                ImageView privacyContent = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.privacyContent);
                if (privacyContent != null) {
                    missingId = R.id.title;
                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title) != null) {
                        missingId = R.id.toolbar;
                        if ((Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                            return new PrivacySettingBinding((LinearLayoutCompat) view, enterRoomPanel, privacyContent);
                        }
                    }
                }
            }
        }
        // For example, if privacyContent is absent, missingId is R.id.privacyContent when control
        // falls through the nested checks to here.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews(ViewBinding binding) {
        PrivacySettingBinding bind = (PrivacySettingBinding) binding;
        Intrinsics.checkNotNullParameter(bind, "<this>");
        // All three switches on enterRoomPanel get the same thumb and track drawables.
        SwitchCompat switchButton1 = ((PrivacySettingBinding) getBinding()).enterRoomPanel.getSwitchButton1();
        switchButton1.setThumbResource(R.drawable.common_shape_sw_thumb);
        switchButton1.setTrackResource(R.drawable.common_shape_sw_track);
        SwitchCompat switchButton2 = ((PrivacySettingBinding) getBinding()).enterRoomPanel.getSwitchButton2();
        switchButton2.setThumbResource(R.drawable.common_shape_sw_thumb);
        switchButton2.setTrackResource(R.drawable.common_shape_sw_track);
        SwitchCompat switchButton3 = ((PrivacySettingBinding) getBinding()).enterRoomPanel.getSwitchButton3();
        switchButton3.setThumbResource(R.drawable.common_shape_sw_thumb);
        switchButton3.setTrackResource(R.drawable.common_shape_sw_track);
        // This local holds bind.enterRoomPanel, the panel styled above, so the three listeners go
        // on those same switches, each listener given this activity.
        SettingLayoutV2 metchChattingPanel = bind.enterRoomPanel;
        metchChattingPanel.getSwitchButton1().setOnCheckedChangeListener(new PrivacyCheckedListener(
                this));
        metchChattingPanel.getSwitchButton2().setOnCheckedChangeListener(new PrivacyCheckedListener2(
                this));
        metchChattingPanel.getSwitchButton3().setOnCheckedChangeListener(new PrivacyCheckedListener3(
                this));
        ImageView privacyContent = bind.privacyContent;
        Intrinsics.checkNotNullExpressionValue(privacyContent, "privacyContent");
        ViewExtensions.onClick(privacyContent, new WebNavigationAction(this));
        privacyContent.setColorFilter(-1);
    }

    @Override
    public final void observeData() {
        SettingsViewModel viewModel = getViewModel();
        // settingList is treated as a LiveData of SettingBean lists, as the observer's casts
        // assume.
        LiveData settingList = viewModel.settingList;

        // Mirrors the stored privacy flags onto the three switches.
        final class ProfileObserver extends Lambda implements Function1 {

            ProfileObserver() {
                // Arity 1: invoke receives the value emitted by the LiveData.
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                // A null emission leaves every switch as it is, while an empty list unchecks all
                // three.
                if (value != null) {
                    List list = (List) value;
                    if (list.isEmpty()) {
                        ((PrivacySettingBinding) getBinding()).enterRoomPanel.getSwitchButton1().setChecked(false);
                        ((PrivacySettingBinding) getBinding()).enterRoomPanel.getSwitchButton2().setChecked(false);
                        ((PrivacySettingBinding) getBinding()).enterRoomPanel.getSwitchButton3().setChecked(false);
                    } else {
                        // Beans with other profile flags are skipped by the default continue. When
                        // two beans share a flag, the later one in the list decides the switch
                        // state.
                        for (SettingBean bean : (List<SettingBean>) list) {
                            SwitchCompat target;
                            // Profile flags 10, 12 and 13 belong to the first, second and third switch.
                            switch (bean.getProfile_flag()) {
                                case 10:
                                    target = ((PrivacySettingBinding) getBinding()).enterRoomPanel.getSwitchButton1();
                                    break;
                                case 12:
                                    target = ((PrivacySettingBinding) getBinding()).enterRoomPanel.getSwitchButton2();
                                    break;
                                case 13:
                                    target = ((PrivacySettingBinding) getBinding()).enterRoomPanel.getSwitchButton3();
                                    break;
                                default:
                                    continue;
                            }
                            // setChecked notifies the OnCheckedChangeListener set in setupViews
                            // whenever the state actually changes, so applying loaded values can
                            // run those listeners.
                            target.setChecked(ExtraFunctionKt.toBoolean(bean.getSetting_flag()));
                        }
                    }
                }
                // Unit.INSTANCE is the Kotlin no-value result that Function1 must return.
                return Unit.INSTANCE;
            }
        }

        // With this activity as LifecycleOwner, values arrive only while it is started, and the
        // observer is removed on destroy. FunctionObserver2 is given the Function1 and is what
        // observe receives.
        settingList.observe(this, new FunctionObserver2(new ProfileObserver()));
    }

    @Override
    public final void saveSettings() {
        SettingsViewModel viewModel = getViewModel();
        // Starts a SaveSettingsCoroutine against the same cached view model that feeds the
        // switches, passing the view model and null.
        ViewModelLauncher.launch(viewModel, new SaveSettingsCoroutine(viewModel, null));
    }

}
