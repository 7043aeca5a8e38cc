/*
 * Runs the sign-in screen. setupView reads the stored privacy flag, puts two forms in a ViewPager2
 * that cannot be swiped and is driven by the tab texts, and opens the consent dialog while the
 * flag is false. Each FormHolder checks privacyAccepted before calling SmsViewModel, which answers
 * through the LiveData observers set in observeViewModel. A login answer reaches onLoggedIn, which
 * saves the session, posts LoginEvent, routes to MAIN_PATH and finishes. An error answer hides the
 * loading dialog and shows a toast.
 */
package com.valtedor.account.ui.account;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.event.LoginEvent;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.tencent.mmkv.MMKV;
import com.valtedor.account.ui.verify.SmsViewModel;

import org.greenrobot.eventbus.EventBus;

import app.account.databinding.LoginBinding;
import app.account.ui.LoginBaseActivity;
import app.account.ui.LoginPageLeftTabListener;
import app.account.ui.LoginPageRightTabListener;
import app.account.ui.LoginSubmitListener;
import app.account.ui.ValueChangeObserver;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import toast.ToastHelper;
import top.hbsfes.tali.R;
import userdata.UserSession;

/**
 * The login screen: two tabs over a pager, sign-in with the phone and login password (left) or
 * with the phone and an SMS code (right). Nothing is sent before the privacy agreement is
 * accepted; a successful sign-in stores the session and opens the main screen.
 */
@Route(path = LoginActivity.PATH)
public final class LoginActivity extends LoginBaseActivity {
    public static final String PATH = "/module_account/LoginActivity";
    /**
     * Route opened after a successful sign-in.
     */
    public static final String MAIN_PATH = "/module_main/MainActivity";
    public static final int DEFAULT_PAGE = 0;
    /** Opens the SMS page first when true in the starting intent. */
    public static final String EXTRA_SMS_PAGE = "sms_page";

    /**
     * Loaded from MMKV in setupView. sendCode, smsLogin, the privacy text click and
     * FormHolder.bind all read it.
     */
    public boolean privacyAccepted;
    /**
     * The SmsViewModel is created on the first getValue() call and kept in this activity's
     * ViewModelStore, so every form and observer shares one instance.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SmsViewModel.class),
            new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));
    public TabAdapter tabAdapter;

    /** Runs once the user has agreed to the privacy terms. */
    public static void onPrivacyAgreed() {
        Log.d("LoginActivity", "privacy agreed");
    }

    @Override
    public ViewBinding inflateBinding() {
        return LoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupView(ViewBinding viewBinding) {
        LoginBinding binding = (LoginBinding) viewBinding;
        // The default false means a missing key, as on a first launch, counts as not accepted and
        // opens the dialog below.
        MMKV config = MMKV.mmkvWithID("mmkv.config");
        privacyAccepted = config.getBoolean("mmkv.privacy", false);
        tabAdapter = new TabAdapter();
        binding.viewPager.setAdapter(tabAdapter);
        // With swiping off, the page changes only through the two tab listeners.
        binding.viewPager.setUserInputEnabled(false);
        binding.leftTabText.setOnClickListener(new LoginPageLeftTabListener(binding.viewPager, tabAdapter, this));
        binding.rightTabText.setOnClickListener(new LoginPageRightTabListener(binding.viewPager, tabAdapter, this));
        // The click is posted to the root, so it runs after setupView returns and the pager
        // already has its adapter and tab listeners.
        if (getIntent().getBooleanExtra(EXTRA_SMS_PAGE, false)) {
            binding.getRoot().post(() -> binding.rightTabText.performClick());
        }
        if (!privacyAccepted) {
            showPrivacyDialog();
        }
    }

    public void showPrivacyDialog() {
        new PrivacyDialog(this, new PrivacyChoiceListener(this, tabAdapter)).show();
    }

    @Override
    public void observeViewModel() {
        // The observers are tied to this activity's lifecycle, so an answer that arrives while the
        // activity is stopped is delivered when it starts again.
        SmsViewModel model = (SmsViewModel) viewModel.getValue();
        model.loginData.observe(this, new ValueChangeObserver(value -> {
            if (value != null) {
                onLoggedIn((LoginUserInfoBean) value);
            }
            return Unit.INSTANCE;
        }));
        // Only errors hide the loading dialog here. codeSent below does not, because sendCode
        // never shows it.
        model.errorMessage.observe(this, new ValueChangeObserver(value -> {
            if (value != null) {
                LoadingViewKt.toggleVisibility(getLoadingDialog(), false);
                ToastHelper.show((String) value);
            }
            return Unit.INSTANCE;
        }));
        model.codeSent.observe(this, new ValueChangeObserver(value -> {
            if (value != null) {
                ToastHelper.show((String) value);
            }
            return Unit.INSTANCE;
        }));
    }

    /** Keeps the session, tells IM and TRTC to sign in, and opens the main screen. */
    private void onLoggedIn(LoginUserInfoBean bean) {
        // The loading dialog is hidden and the session saved before LoginEvent goes out. finish()
        // comes after the route call, so the login screen leaves the back stack once the main
        // screen is opened.
        LoadingViewKt.toggleVisibility(getLoadingDialog(), false);
        UserSession.Companion.getInstance().saveLoginUserInfo(bean);
        EventBus.getDefault().post(new LoginEvent());
        ARouter.getInstance().build(MAIN_PATH).navigation(this);
        finish();
    }

    /**
     * Left empty, since setupView and observeViewModel already wire the listeners and the data.
     */
    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
    }

    /** The sign-in forms: page 0 (password) and page 1 (SMS code). */
    public final class TabAdapter extends RecyclerView.Adapter<FormHolder> {
        /**
         * Using the position as the view type gives each page its own layout and holder.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @NonNull
        @Override
        public FormHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 0 inflates the password form. Any other type, here only 1, inflates the SMS
            // form.
            int layout = viewType == 0 ? R.layout.login_page_password : R.layout.login_page_sms;
            return new FormHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false), viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull FormHolder holder, int position) {
            // bind() only refreshes the privacy text, so it runs again whenever the adapter
            // rebinds a page.
            holder.bind();
        }

        @Override
        public int getItemCount() {
            // There are always exactly two pages.
            return 2;
        }
    }

    /** One sign-in form: the phone and the password (page 0) or the SMS code (page 1). */
    public final class FormHolder extends RecyclerView.ViewHolder {
        public AppCompatEditText accountEditText;
        public AppCompatEditText passwordEditText;
        public final TextView privacyText;

        /**
         * page selects the listeners. Page 0 hands this holder to LoginSubmitListener; any other
         * page wires the send-code text and the SMS sign-in.
         */
        public FormHolder(View itemView, int page) {
            super(itemView);
            // Both layouts need these ids. On the SMS page, passwordEditText holds the code.
            accountEditText = itemView.findViewById(R.id.accountEditText);
            passwordEditText = itemView.findViewById(R.id.passwordEditText);
            privacyText = itemView.findViewById(R.id.privacyText);
            // While the flag is false, each tap builds and shows a new consent dialog. Once the
            // flag is true, the tap does nothing.
            privacyText.setOnClickListener(v -> {
                if (!privacyAccepted) {
                    showPrivacyDialog();
                }
            });
            View loginButton = itemView.findViewById(R.id.loginButton);
            if (page == 0) {
                loginButton.setOnClickListener(new LoginSubmitListener(LoginActivity.this, this));
            } else {
                itemView.findViewById(R.id.sendCodeText).setOnClickListener(v -> sendCode());
                loginButton.setOnClickListener(v -> smsLogin());
            }
        }

        /**
         * The text and the selected state follow privacyAccepted only as it was at the last bind.
         */
        void bind() {
            privacyText.setSelected(privacyAccepted);
            privacyText.setText(privacyAccepted ? R.string.account_privacy_agreed : R.string.account_privacy_pending);
        }

        private void sendCode() {
            // Without accepted terms nothing is sent, and a toast is shown instead.
            if (!privacyAccepted) {
                ToastHelper.show("请先设置隐私协议！");
                return;
            }
            // The phone is passed on as typed, with no check here.
            String phone = String.valueOf(accountEditText.getText());
            ((SmsViewModel) viewModel.getValue()).sendLoginCode(phone);
        }

        private void smsLogin() {
            if (!privacyAccepted) {
                ToastHelper.show("请先设置隐私协议！");
                return;
            }
            String phone = String.valueOf(accountEditText.getText());
            String code = String.valueOf(passwordEditText.getText());
            // Only codes shorter than 6 characters stop here. "12345" shows the toast and returns,
            // while "123456" goes on.
            if (code.length() < 6) {
                ToastHelper.show("验证码必须为6位");
                return;
            }
            // The loading dialog stays up until loginData or errorMessage answers.
            getLoadingDialog().show();
            ((SmsViewModel) viewModel.getValue()).smsLogin(phone, code);
        }
    }
}
