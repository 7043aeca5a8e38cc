/*
 * Runs a real-name verification form with two text fields and a confirm button, whose results come
 * back as values observed on a SettingsViewModel that ViewModelLazy resolves on first access. When
 * face-auth data arrives, WbCloudFaceVerifySdk is initialised for the logged-in user. A
 * certification result marks the session user as verified, posts a MineEvent, opens
 * RealNameActivity with the certification as JSON and closes this screen. Error, toast and loading
 * messages hide the loading dialog, and an empty result launches SettingsRefreshBlock on the same
 * view model.
 */
package com.star.cosmo.mine.ui.settings;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;

import binding.ItemChildClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.mine.bean.Empty;
import com.star.cosmo.mine.bean.FaceAuthData;
import com.star.cosmo.mine.bean.MineEvent;
import com.star.cosmo.mine.bean.UserCertification;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import app.ktx.ViewModelLauncher;

import ext.ViewExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;

import app.mine.settings.FaceLoginListener;
import app.mine.settings.FaceLoginListener2;
import settings.GiftAdapter;
import app.mine.settings.ObserverFunctionAdapter;
import app.mine.settings.RealNameAuthHiltBase;
import settings.SettingsRefreshBlock;

import toast.ToastHelper;

import userdata.UserSession;

/**
 * 实名认证
 */
@Route(path = "/module_mine/RealNameAuthenticationActivity")
public final class RealNameAuthenticationActivity extends RealNameAuthHiltBase {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Resolves SettingsViewModel from this activity's store on the first getSettingsViewModel call
     * and returns that same instance afterwards; creating the delegate reads neither the store nor
     * the factory.
     */
    public final ViewModelLazy viewModelDelegate;

    /**
     * Also read through the activity parameter in the static onFaceLoginFailed.
     */
    public final String logTag = "RealNameAuthenticationActivity";

    /**
     * Being static, it takes the activity explicitly; it hides the loading dialog and logs all
     * four error fields, but shows a toast only for the WBFaceErrorDomainParams domain, so other
     * failures just close the dialog.
     */
    public static final void onFaceLoginFailed(RealNameAuthenticationActivity activity, WbFaceError error) {
        String logTag = activity.logTag;
        Log.i(logTag, "onLoginFailed!");
        LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
        String domain = error.getDomain();
        String code = error.getCode();
        String desc = error.getDesc();
        String reason = error.getReason();
        Log.d(logTag, "登录失败！domain=" + domain + " ;code= " + code + " ;desc=" + desc + ";reason=" + reason);
        // areEqual tolerates null, so a null domain simply skips the toast.
        if (Intrinsics.areEqual(error.getDomain(), "WBFaceErrorDomainParams")) {
            ToastHelper.show("传入参数有误！" + error.getDesc());
        }
    }

    @Override
    public final void setupViews(ViewBinding viewBinding) {
        // Taps on confirm are handled by GiftAdapter, which is given this activity.
        ItemChildClickListener activityBinding = (ItemChildClickListener) viewBinding;
        TextView confirm = activityBinding.confirm;
        ViewExtensions.setOnClick(confirm, new GiftAdapter(this));
    }

    @Override
    public final ViewBinding createBinding() {
        // Each required child is looked up in turn; the toolbar must exist, though the binding is
        // built from the root, the two edit texts and the confirm view.
        View viewInflate = getLayoutInflater().inflate(top.hbsfes.tali.R.layout.mine_real_name_setting_activity, null, false);
        int i2 = top.hbsfes.tali.R.id.accountEditText;
        AppCompatEditText appCompatEditText = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, i2);
        if (appCompatEditText != null) {
            i2 = top.hbsfes.tali.R.id.confirm;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, i2);
            if (textView != null) {
                i2 = top.hbsfes.tali.R.id.idEditText1;
                AppCompatEditText appCompatEditText2 = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, i2);
                if (appCompatEditText2 != null) {
                    i2 = top.hbsfes.tali.R.id.toolbar;
                    Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, i2);
                    if (toolbar != null) {
                        return new ItemChildClickListener((LinearLayoutCompat) viewInflate, appCompatEditText, textView, appCompatEditText2);
                    }
                }
            }
        }
        // i2 holds the first ID not found; for example, if accountEditText and confirm are found
        // but idEditText1 is not, the message names idEditText1.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void observeData() {
        // Every stream is observed with this activity as lifecycle owner through
        // ObserverFunctionAdapter, and each observer below does nothing when the emitted value is
        // null.
        getSettingsViewModel().faceAuthData.observe(this, new ObserverFunctionAdapter(new FaceAuthObserver()));
        getSettingsViewModel().errorMessage.observe(this, new ObserverFunctionAdapter(new ErrorMessageObserver()));
        getSettingsViewModel().emptyResult.observe(this, new ObserverFunctionAdapter(new EmptyObserver()));
        getSettingsViewModel().toastMessage.observe(this, new ObserverFunctionAdapter(new ToastMessageObserver()));
        getSettingsViewModel().certification.observe(this, new ObserverFunctionAdapter(new CertificationObserver()));
        getSettingsViewModel().loadingMessage.observe(this, new ObserverFunctionAdapter(new LoadingObserver()));
    }

    /**
     * Receiving non-null face-auth data is what starts the face-verification SDK.
     */
    private final class FaceAuthObserver extends Lambda<Unit> implements Function1<FaceAuthData, Unit> {
        FaceAuthObserver() {
            super(1);
        }

        @Override
        public final Unit invoke(FaceAuthData faceAuthData) {
            onChanged(faceAuthData);
            return Unit.INSTANCE;
        }

        public final void onChanged(FaceAuthData faceAuthData) {
            if (faceAuthData != null) {
                RealNameAuthenticationActivity.this.openCloudFaceService(faceAuthData);
            }
        }
    }

    /**
     * Without a logged-in user it logs and returns without starting the SDK; with one,
     * checkNotNull throws NullPointerException if the login info or its user info is missing, so
     * the SDK is never given an absent user.
     */
    private void openCloudFaceService(FaceAuthData authData) {
        String str = this.logTag;
        Log.d(str, "openCloudFaceService");
        if (UserSession.Companion.getInstance().isLogin()) {
            LoginUserInfoBean bean = UserSession.Companion.getInstance().getLoginUserInfo();
            Intrinsics.checkNotNull(bean);
            UserInfoBean mUserBean = bean.getUserInfo();
            Intrinsics.checkNotNull(mUserBean);
            int userId = mUserBean.getUser_id();
            Bundle bundle = new Bundle();
            // The numeric user id is passed as a string (for example, 1024 becomes "1024"), and
            // the verification mode is fixed to GRADE.
            WbCloudFaceVerifySdk.InputData inputDataTemp = new WbCloudFaceVerifySdk.InputData(authData.getFaceId(), authData.getOrderNo(), authData.getAppId(), authData.getVersion(), authData.getNonce(), String.valueOf(userId), authData.getSign(), FaceVerifyStatus.Mode.GRADE, authData.getLicense());
            Log.e(str, "inputData:" + inputDataTemp);
            // The remaining options select the Chinese UI, turn off video upload, voice prompts
            // and SDK logging, and set the comparison type to "idCard".
            bundle.putSerializable("inputData", inputDataTemp);
            bundle.putString("WBFaceVerifyLanguage", "WBFaceVerifyLanguage_zh_cn");
            bundle.putBoolean("videoUpload", false);
            bundle.putBoolean("playVoice", false);
            bundle.putString("compareType", "idCard");
            bundle.putBoolean("isEnableLog", false);
            Log.d(this.logTag, "WbCloudFaceVerifySdk initSdk");
            // isAdv chooses initAdvSdk with FaceLoginListener, otherwise initSdk with
            // FaceLoginListener2; both listeners receive this activity and the same auth data.
            if (authData.isAdv()) {
                WbCloudFaceVerifySdk.getInstance().initAdvSdk(this, bundle, new FaceLoginListener(this, authData));
            } else {
                WbCloudFaceVerifySdk.getInstance().initSdk(this, bundle, new FaceLoginListener2(this, authData));
            }
        }
    }

    private final class ErrorMessageObserver extends Lambda<Unit> implements Function1<String, Unit> {
        ErrorMessageObserver() {
            super(1);
        }

        @Override
        public final Unit invoke(String str) {
            onChanged(str);
            return Unit.INSTANCE;
        }

        /**
         * The error text is shown as a toast, and the loading dialog is hidden so the form becomes
         * usable again.
         */
        public final void onChanged(String str) {
            if (str != null) {
                ToastHelper.show(str);
                LoadingViewKt.toggleVisibility(RealNameAuthenticationActivity.this.getLoadingDialog(), false);
            }
        }
    }

    private final class EmptyObserver extends Lambda<Unit> implements Function1<Empty, Unit> {
        EmptyObserver() {
            super(1);
        }

        @Override
        public final Unit invoke(Empty empty) {
            onChanged(empty);
            return Unit.INSTANCE;
        }

        /**
         * The view model launches SettingsRefreshBlock on itself through ViewModelLauncher,
         * passing itself and a null second argument.
         */
        public final void onChanged(Empty empty) {
            if (empty != null) {
                SettingsViewModel model = RealNameAuthenticationActivity.this.getSettingsViewModel();
                ViewModelLauncher.launch(model, new SettingsRefreshBlock(model, null));
            }
        }
    }

    private final class ToastMessageObserver extends Lambda<Unit> implements Function1<String, Unit> {
        ToastMessageObserver() {
            super(1);
        }

        @Override
        public final Unit invoke(String str) {
            onChanged(str);
            return Unit.INSTANCE;
        }

        /**
         * Handled the same way as errorMessage: toast, then hide the loading dialog.
         */
        public final void onChanged(String str) {
            if (str != null) {
                ToastHelper.show(str);
                LoadingViewKt.toggleVisibility(RealNameAuthenticationActivity.this.getLoadingDialog(), false);
            }
        }
    }

    private final class CertificationObserver extends Lambda<Unit> implements Function1<UserCertification, Unit> {
        CertificationObserver() {
            super(1);
        }

        @Override
        public final Unit invoke(UserCertification userCertification) {
            onChanged(userCertification);
            return Unit.INSTANCE;
        }

        /**
         * On success it closes the dialog, updates the session, notifies EventBus subscribers,
         * shows the result screen and finishes this one, in that order.
         */
        public final void onChanged(UserCertification userCertification) {
            if (userCertification != null) {
                LoadingViewKt.toggleVisibility(RealNameAuthenticationActivity.this.getLoadingDialog(), false);
                LoginUserInfoBean bean = UserSession.Companion.getInstance().getLoginUserInfo();
                // The verified flag is set only when both the login info and its user info exist;
                // unlike openCloudFaceService, a missing user is tolerated here.
                UserInfoBean mUserBean = bean != null ? bean.getUserInfo() : null;
                if (mUserBean != null) {
                    mUserBean.setIdentity_verified(1);
                }
                // Posted on the default EventBus with type 1 and the certification itself.
                org.greenrobot.eventbus.EventBus.getDefault().post(new MineEvent(1, userCertification));
                ARouter.getInstance();
                // The certification is serialized with MainKt.toJson under "extraCommon", the key
                // RealNameActivity's loader parses; calling finish afterwards removes this form
                // from the back stack.
                ARouter.getInstance().build("/module_mine/RealNameActivity").withString("extraCommon", MainKt.toJson(userCertification)).navigation(RealNameAuthenticationActivity.this);
                RealNameAuthenticationActivity.this.finish();
            }
        }
    }

    private final class LoadingObserver extends Lambda<Unit> implements Function1<String, Unit> {
        LoadingObserver() {
            super(1);
        }

        @Override
        public final Unit invoke(String str) {
            onChanged(str);
            return Unit.INSTANCE;
        }

        /**
         * A loading message only hides the dialog; its text is not shown.
         */
        public final void onChanged(String str) {
            if (str != null) {
                LoadingViewKt.toggleVisibility(RealNameAuthenticationActivity.this.getLoadingDialog(), false);
            }
        }
    }

    @Override
    public final void onInitComplete() {
    }

    /**
     * Only the producers are stored here, so building the delegate in the constructor reads
     * nothing from the not-yet-attached activity.
     */
    public RealNameAuthenticationActivity() {
        DefaultViewModelFactoryGetter defaultViewModelFactoryGetter = new DefaultViewModelFactoryGetter(this);
        this.viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreGetter(this), defaultViewModelFactoryGetter, new CreationExtrasGetter(this));
    }

    /**
     * All observers call this, so they share one view model instance, kept in the activity's
     * ViewModelStore across configuration changes.
     */
    public final SettingsViewModel getSettingsViewModel() {
        return (SettingsViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Returns the activity's default factory when ViewModelLazy invokes it during first
     * resolution.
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
     * Returns the activity's ViewModelStore when ViewModelLazy invokes it, which happens only
     * after attachment.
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
     * Returns the activity's default CreationExtras, including intent extras, for the factory.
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
