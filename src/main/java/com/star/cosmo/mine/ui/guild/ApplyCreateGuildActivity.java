package com.star.cosmo.mine.ui.guild;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import binding.MineActivityApplyCreateGuildBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;

import app.ui.common.DanmuClickListener;

import app.guild.requests.CreateGuildClickListener;
import guilds.GuildBaseActivity;

import java.util.ArrayList;

import mm.a0_2;
import mm.l_2;
import mm.m_2;

import app.home.ChangeObserver;

import toast.ToastHelper;

import top.hbsfes.tali.R;

import userdata.UserSession;

import ext.ViewExtensions;

/**
 * Router path string. Callers navigate by this exact value, so renaming it breaks the navigation
 * lookup.
 */
@Route(path = "/module_mine/ApplyCreateGuildActivity")
public final class ApplyCreateGuildActivity extends GuildBaseActivity {

    /**
     * Created lazily from this activity's store, factory and extras, so it outlives configuration
     * changes and is shared within the activity.
     */
    public final ViewModelLazy viewModel;

    @Override
    public final void observeViewModel() {
        ViewModelLazy viewModel = this.viewModel;
        LiveData dismissResult = ((GuildViewModel) viewModel.getValue()).dismissResult;
        final class OnApplySuccess extends m_2 implements lm.l_2 {
            @Override
            public final Object invoke(Object o) {
                // Any non-null result counts as success: the loading dialog is dismissed, a toast
                // is shown and the screen closes.
                if (o != null) {
                    ApplyCreateGuildActivity activity = ApplyCreateGuildActivity.this;
                    activity.getLoadingDialog().dismiss();
                    ToastHelper.showToast("申请成功");
                    activity.finish();
                }
                return yl.n_2.a;
            }

            public OnApplySuccess() {
                super(1);
            }
        }
        dismissResult.e(this, new ChangeObserver(2, new OnApplySuccess()));
        LiveData messageText = ((GuildViewModel) viewModel.getValue()).messageText;
        final class OnApplyError extends m_2 implements lm.l_2 {
            @Override
            public final Object invoke(Object o) {
                // A non-null message is treated as an error to display. The loading dialog is
                // dismissed but the screen stays open so the user can retry.
                if (o != null) {
                    String str = (String) o;
                    ApplyCreateGuildActivity.this.getLoadingDialog().dismiss();
                    ToastHelper.showToast(str);
                }
                return yl.n_2.a;
            }

            public OnApplyError() {
                super(1);
            }
        }
        messageText.e(this, new ChangeObserver(2, new OnApplyError()));
    }

    /**
     * Each required view is looked up in order, and i tracks the current id so the exception names
     * the first one missing. typeEditText must exist but is not kept in the binding.
     */
    @Override
    public final g2.a_2 createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.mine_activity_apply_create_guild, null, false);
        int i = R.id.accountEditText;
        AppCompatEditText appcompatEditText = (AppCompatEditText) o0.b_2.d(R.id.accountEditText, inflate);
        if (appcompatEditText != null) {
            i = R.id.contactEditText;
            AppCompatEditText appcompatEditText2 = (AppCompatEditText) o0.b_2.d(R.id.contactEditText, inflate);
            if (appcompatEditText2 != null) {
                i = R.id.nameEditText;
                AppCompatEditText appcompatEditText3 = (AppCompatEditText) o0.b_2.d(R.id.nameEditText, inflate);
                if (appcompatEditText3 != null) {
                    i = R.id.numberEditText;
                    AppCompatEditText appcompatEditText4 = (AppCompatEditText) o0.b_2.d(R.id.numberEditText, inflate);
                    if (appcompatEditText4 != null) {
                        i = R.id.submit;
                        TextView textView = (TextView) o0.b_2.d(R.id.submit, inflate);
                        if (textView != null) {
                            i = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) o0.b_2.d(R.id.toolbar, inflate);
                            if (toolbar != null) {
                                i = R.id.typeEditText;
                                if (((AppCompatEditText) o0.b_2.d(R.id.typeEditText, inflate)) != null) {
                                    return new MineActivityApplyCreateGuildBinding((LinearLayoutCompat) inflate, appcompatEditText, appcompatEditText2, appcompatEditText3, appcompatEditText4, textView, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initView(g2.a_2 binding) {
        l_2.f((MineActivityApplyCreateGuildBinding) binding, "<this>");
        com.gyf.immersionbar.l_2 q = com.gyf.immersionbar.l_2.q(this);
        q.b(R.color.common_white);
        q.e(true);
        q.m(true);
        // The status bar settings take effect only when this final apply call runs.
        q.g();
        Toolbar toolbar = ((MineActivityApplyCreateGuildBinding) getBinding()).toolbar;
        l_2.e(toolbar, "mBinding.toolbar");
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.m(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.n(true);
        }
        toolbar.setNavigationOnClickListener(new DanmuClickListener(this, 1));
        TextView textView = ((MineActivityApplyCreateGuildBinding) getBinding()).submit;
        l_2.e(textView, "mBinding.submit");
        // The throttled listener guards against repeated submissions from fast taps.
        ViewExtensions.setThrottledClickListener(textView, new CreateGuildClickListener(this));
        LoginUserInfoBean loginUserInfo = UserSession.Companion.getInstance().getLoginUserInfo();
        UserInfoBean userInfo = loginUserInfo != null ? loginUserInfo.getUserInfo() : null;
        // Pre-fill the account with the signed-in user's number and lock it.
        if (userInfo != null) {
            int user_number = userInfo.getUser_number();
            ((MineActivityApplyCreateGuildBinding) getBinding()).accountEditText.setText(String.valueOf(user_number));
            ((MineActivityApplyCreateGuildBinding) getBinding()).accountEditText.setEnabled(false);
        }
    }

    @Override
    public final void initListener() {}

    public ApplyCreateGuildActivity() {
        ViewModelFactoryGetter factoryGetter = new ViewModelFactoryGetter(this);
        viewModel = new ViewModelLazy<>(a0_2.a(GuildViewModel.class), new ViewModelStoreGetter(this), factoryGetter,
                new CreationExtrasGetter(this));
        // The list is created and discarded. It has no effect.
        new ArrayList<>();
    }
}
