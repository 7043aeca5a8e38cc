/*
 * Drives the account security settings screen. It inflates the layout into a RefreshListener
 * binding, fills the phone, certification and wallet-password rows, and wires each row to its own
 * click handler. Data comes from a SettingsViewModel obtained through ViewModelLazy: loadData
 * launches the certification and white-list loads, and observeData sends each LiveData result
 * through small Function1 observers that write back into the activity's fields and the binding.
 * The activity caches the latest UserCertification, which is also replaced when a MineEvent
 * carrying one arrives on the EventBus main thread. toRealName reads that cached value, so a
 * certification must have been received before it is called.
 */
package com.star.cosmo.mine.ui.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import text.Strings;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import router.ArouterRouter;

import bh.RefreshListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.common.view.SettingLayoutV2;
import com.star.cosmo.mine.bean.IsSetPassword;
import com.star.cosmo.mine.bean.IsWhiteList;
import com.star.cosmo.mine.bean.MineEvent;
import com.star.cosmo.mine.bean.UserCertification;

import androidx.viewbinding.ViewBinding;

import app.mine.settings.ChangeMobileDialogAction;
import app.mine.settings.FunctionObserver;
import app.mine.settings.LoadCertificationCoroutine;
import app.mine.settings.LoadWhiteListCoroutine;
import app.mine.settings.LogoffNavigator;
import app.mine.settings.RefreshSettingsCoroutine;
import app.mine.settings.SecureClickLambda;
import app.mine.settings.SecureHiltBase;
import app.mine.settings.SecureLoginPasswordNavigator;
import app.mine.settings.WalletPasswordNavigator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.ktx.ViewModelLauncher;

import mf.CommonDialog;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.ThreadMode;

import ext.ViewExtensions;

import userdata.UserSession;

import toast.ToastHelper;

import top.hbsfes.tali.R;

import state.TypeMarker;

import org.greenrobot.eventbus.Subscribe;

import kotlin.Unit;

@TypeMarker
@Route(path = "/module_mine/SecureActivity")
public final class SecureActivity extends SecureHiltBase {
    public static final int $stable = 0;
    /**
     * Resolved on the first getValue from the activity's ViewModelStore, default factory and
     * creation extras, which the three producers below supply. Later calls return the same
     * SettingsViewModel, so every getViewModel call in this class shares one instance and its
     * LiveData.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new StoreProducer(this), new FactoryProducer(this), new ExtrasProducer(this));
    /**
     * Cached certification, written by CertificationObserver and onEventUpdate and read by
     * toRealName; it stays null until one of the writers runs.
     */
    public UserCertification userCertification;
    /**
     * Set to true by CertificationErrorObserver and back to false when a certification arrives, so
     * it reflects whether the latest load failed.
     */
    public boolean certificationFailed;
    public CommonDialog dialog;
    /**
     * While true, the next certification delivered to CertificationObserver triggers toRealName
     * and then clears this flag, so the navigation happens once.
     */
    public boolean pendingRealName;

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) viewModelLazy.getValue();
    }

    /**
     * Picks the destination from the cached certification. A certified user opens RealNameActivity
     * with the certification passed as a JSON string extra; anyone else opens the authentication
     * screen. Calling this before a certification is cached dereferences the null field.
     */
    public final void toRealName() {
        if (userCertification.isCertified()) {
            ArouterRouter.build("/module_mine/RealNameActivity").withString("extraCommon", MainKt.toJson(userCertification)).navigation(this);
        } else {
            ArouterRouter.build("/module_mine/RealNameAuthenticationActivity").navigation(this);
        }
    }

    @Override
    public final void initViews(ViewBinding viewBinding) {
        RefreshListener binding = (RefreshListener) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "<this>");
        // The phone comes from the logged-in session, not from the view model. A missing session
        // and a missing phone both become the empty string.
        LoginUserInfoBean loginUserInfo = UserSession.Companion.getInstance().getLoginUserInfo();
        String str = null;
        if (loginUserInfo != null) {
            str = loginUserInfo.getPhone();
        }
        String phone = str == null ? "" : str;
        if (phone.length() == 0) {
            ((SettingLayoutV2) binding.securityPanel).setSubTitle2("未绑定");
        } else {
            String mobileNo = "";
            // Masks the middle digits. For 13812345678 the prefix is 138 and substring(8) is 678,
            // giving 138*****678. A non-empty number shorter than 11 characters leaves mobileNo
            // empty, so the subtitle is blank.
            if (phone.length() >= 11) {
                String prefix = phone.substring(0, 3);
                String substring = phone.substring(8);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                mobileNo = text.Strings.concat(prefix, "*****", substring);
            }
            ((SettingLayoutV2) binding.securityPanel).setSubTitle2(mobileNo);
        }
        // The three security rows each get their own navigator or dialog action. The third row can
        // later be hidden by WhiteListObserver, which removes access to its handler.
        ViewExtensions.setOnClick(binding.securityPanel.getPanel1(), new SecureLoginPasswordNavigator(this));
        ViewExtensions.setOnClick(binding.securityPanel.getPanel2(), new ChangeMobileDialogAction(this));
        ViewExtensions.setOnClick(binding.securityPanel.getPanel3(), new WalletPasswordNavigator(this));

        ViewExtensions.setOnClick(binding.bindInfoPanel.getPanel2(), new LogoffNavigator(this));
        ViewExtensions.setOnClick(binding.bindInfoPanel.getPanel1(), new SecureClickLambda(this));
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent. Each required child is looked up in turn, and i holds the id
        // being checked, so the exception names the first missing view.
        View inflate = getLayoutInflater().inflate(R.layout.mine_secure_activity, (ViewGroup) null, false);
        int i = R.id.bindInfoPanel;
        SettingLayoutV2 bindInfoPanel = (SettingLayoutV2) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.bindInfoPanel);
        if (bindInfoPanel != null) {
            i = R.id.securityPanel;
            SettingLayoutV2 securityPanel = (SettingLayoutV2) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.securityPanel);
            if (securityPanel != null) {
                i = R.id.title;
                TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.title);
                if (title != null) {
                    i = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.toolbar);
                    if (toolbar != null) {
                        // The title and toolbar must exist for the checks to pass, but the binding
                        // keeps only the root, bindInfoPanel and securityPanel.
                        return new RefreshListener((LinearLayoutCompat) inflate, bindInfoPanel, securityPanel);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void observeData() {
        // Success and error results for the certification arrive on separate LiveData. Both
        // observers hide the loading dialog, so whichever result comes in ends the loading state.
        LiveData certificationData = getViewModel().userCertification;
        certificationData.observe(this, new FunctionObserver(new CertificationObserver(this)));

        LiveData certificationErrorData = getViewModel().certificationError;
        certificationErrorData.observe(this, new FunctionObserver(new CertificationErrorObserver(this)));
        LiveData isSetPasswordData = getViewModel().isSetPassword;
        isSetPasswordData.observe(this, new LambdaObserver(new PasswordStateObserver(this)));
        LiveData isWhiteListData = getViewModel().isWhiteList;
        isWhiteListData.observe(this, new LambdaObserver(new WhiteListObserver(this)));
    }

    @Override
    public final void loadData() {
        // Both loads run as coroutines launched on the view model. Their results are not returned
        // here; they are delivered through the LiveData registered in observeData.
        SettingsViewModel certificationModel = getViewModel();
        ViewModelLauncher.launch(certificationModel, new LoadCertificationCoroutine(certificationModel, null));
        SettingsViewModel whiteListModel = getViewModel();
        ViewModelLauncher.launch(whiteListModel, new LoadWhiteListCoroutine(whiteListModel, null));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventUpdate(MineEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Events whose payload is not a UserCertification are ignored. Because instanceof already
        // excludes null, the cached value is non-null when the label is written.
        if (event.getAny() instanceof UserCertification) {
            userCertification = (UserCertification) event.getAny();
            UserCertification certification = userCertification;
            if (certification == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userCertification");
                throw null;
            }
            ((SettingLayoutV2) ((RefreshListener) getMBinding()).bindInfoPanel).setSubTitle3(certification.isCertified() ? "已实名" : "未实名");
        }
    }

    // Shows the loaded certification state and continues a pending real-name navigation.
    static final class CertificationObserver extends Lambda implements Function1 {
        final SecureActivity activity;

        CertificationObserver(SecureActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object o) {
            // Null emissions are skipped. Otherwise the observer clears the failure flag, caches
            // the certification and sets the third bind-info subtitle to the certified or
            // uncertified label.
            if (o != null) {
                UserCertification certification = (UserCertification) o;
                LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
                activity.certificationFailed = false;
                activity.userCertification = certification;
                ((RefreshListener) activity.getMBinding()).bindInfoPanel
                        .setSubTitle3(certification.isCertified() ? "已实名" : "未实名");
                // toRealName runs before the flag is cleared and reads the certification cached
                // just above.
                if (activity.pendingRealName) {
                    activity.toRealName();
                    activity.pendingRealName = false;
                }
            }
            return Unit.INSTANCE;
        }
    }

    static final class CertificationErrorObserver extends Lambda implements Function1 {
        final SecureActivity activity;

        CertificationErrorObserver(SecureActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object o) {
            // Null messages are ignored. A message hides loading, marks the failure and is shown
            // as an error toast, and the cached certification is left as it was.
            if (o != null) {
                String message = (String) o;
                LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
                activity.certificationFailed = true;
                ToastHelper.showError(message);
            }
            return Unit.INSTANCE;
        }
    }

    static final class PasswordStateObserver extends Lambda implements Function1 {
        final SecureActivity activity;

        PasswordStateObserver(SecureActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object o) {
            // The value is cast without a null check. When a password is set, the third security
            // subtitle is cleared; otherwise the subtitle keeps whatever text it already had, such
            // as the one WhiteListObserver writes.
            if (((IsSetPassword) o).is_set()) {
                ((RefreshListener) activity.getMBinding()).securityPanel.setSubTitle3("");
            }
            return Unit.INSTANCE;
        }
    }

    // Only white-listed users see the wallet password entry.
    static final class WhiteListObserver extends Lambda implements Function1 {
        final SecureActivity activity;

        WhiteListObserver(SecureActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object o) {
            IsWhiteList list = (IsWhiteList) o;
            SettingsViewModel model = activity.getViewModel();
            // Every white-list emission launches RefreshSettingsCoroutine with the argument 1
            // before the row is updated, whichever way the check goes.
            ViewModelLauncher.launch(model, new RefreshSettingsCoroutine(model, 1, null));
            // Allowed users get the third security row made visible, with the not-set subtitle and
            // the diamond-gift password title. For other users the row is hidden.
            if (list.is_can()) {
                ViewExtensions.setVisible(((RefreshListener) activity.getMBinding()).securityPanel.getPanel3(), true);
                ((RefreshListener) activity.getMBinding()).securityPanel.setSubTitle3("未设置");
                ((RefreshListener) activity.getMBinding()).securityPanel.setTitle3("设置赠送钻石密码");
            } else {
                ViewExtensions.setVisible(((RefreshListener) activity.getMBinding()).securityPanel.getPanel3(), false);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapts a Function1 to a LiveData Observer. equals compares the wrapped functions, and
     * hashCode uses the same function, so two wrappers around one function count as the same
     * observer.
     */
    public static final class LambdaObserver implements Observer, FunctionAdapter {
        public final Function1 function;

        public LambdaObserver(Function1 function) {
            this.function = function;
        }

        @Override
        public final Function1 getFunctionDelegate() {
            return function;
        }

        @Override
        public final boolean equals(Object o) {
            boolean equal;
            if (o instanceof Observer && o instanceof FunctionAdapter) {
                Function1 other = (Function1) ((FunctionAdapter) o).getFunctionDelegate();
                equal = Intrinsics.areEqual(function, other);
            } else {
                equal = false;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            return function.hashCode();
        }

        @Override
        public final void onChanged(Object o) {
            function.invoke(o);
        }
    }

    /**
     * This producer and the two below hand ViewModelLazy the activity's default factory, store and
     * creation extras. They are called only when the view model is first read.
     */
    public static final class FactoryProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public FactoryProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    public static final class StoreProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public StoreProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    public static final class ExtrasProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ExtrasProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }

}
