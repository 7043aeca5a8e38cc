/*
 * Runs the wallet recharge screen: it builds its view binding by hand, wires the toolbar, the two
 * payment tabs and the buttons once the binding is ready, and fills in the balance and the
 * recharge options from two requests sent through WalletViewModel. loadData starts both requests,
 * and each callback writes straight into the bound views. The balance is also written into the
 * shared BalanceStore instance, which initData reads to show a cached value. selectedTab and
 * selectedCharge hold the current tab and list choice. The view model is resolved lazily, so the
 * activity's store is not touched while the activity is being constructed.
 */
package com.star.cosmo.wallet.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.wallet.bean.Balance;
import com.star.cosmo.wallet.bean.ChargeList;

import wallet.ui.ChargeListAdapter;

import balance.BalanceStore;


import databinding.ActivityWalletV2Binding;
import databinding.ViewUtils;

import mf.CommonDialog;

import ext.ViewExtensions;

import app.ktx.ViewModelLauncher;

import kotlin.jvm.internal.Reflection;

import toast.ToastHelper;

import top.hbsfes.tali.R;

import app.util.DimensionUtils;
import util.LayoutUtils;

import app.wallet.ChargeItemClickListener;
import app.wallet.ChargeListWork;
import app.wallet.OpenBillPageAction;
import app.wallet.OpenWebPageAction;
import app.wallet.QueryBalanceModelWork;
import wallet.RechargeAction;
import app.wallet.SwitchTabOneAction;
import app.wallet.SwitchTabZeroAction;
import app.wallet.ToggleCheckAction;
import app.wallet.WalletActivityV2HiltBase;

/**
 * Registered under this route path so the screen can be opened by path rather than by class.
 */
@Route(path = "/module_wallet/WalletActivityV2")
public class WalletActivityV2 extends WalletActivityV2HiltBase {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Last index passed to selectTab; onViewBound starts it at 1.
     */
    public int selectedTab;
    public CommonDialog presenter;
    public boolean isLoading;
    /**
     * Resolves WalletViewModel on the first getValue call, using the three providers built in the
     * constructor, and returns the same instance after that.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Cleared to null at the start of every loadCharges call.
     */
    public ChargeList.Charge selectedCharge;

    public WalletActivityV2() {
        ComponentActivity componentActivity = this;
        // Each provider keeps this activity and asks it for the store, factory and creation extras
        // only when the view model is first requested, because ComponentActivity's store is not
        // available before the activity is attached.
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(WalletViewModel.class), new ViewModelStoreProvider(componentActivity), new DefaultViewModelFactoryProvider(componentActivity), new CreationExtrasProvider(componentActivity));
    }

    public final WalletViewModel getViewModel() {
        return (WalletViewModel) viewModelLazy.getValue();
    }

    /**
     * Queries the balance through the view model and shows diamond minus freezeDiamond as the
     * available amount.
     */
    public final void loadBalance() {
        WalletViewModel model = getViewModel();
        LiveRequestCallback<Balance> callback = new LiveRequestCallback<Balance>(this) {
            @Override
            public final void onSuccessful(BaseResponse<Balance> response) {
                // Any code other than 200 is ignored, leaving both the store and the balance text
                // as they were.
                if (response.getCode() != 200) {
                    return;
                }
                Balance data = response.getData();
                // A 200 response without data also changes nothing.
                if (data == null) return;
                BalanceStore balanceModel = BalanceStore.instance;

                Balance balance = response.getData();
                int diamond = balance.getDiamond();
                balance = response.getData();
                // For example, diamond 500 and freezeDiamond 120 store 380; if freezeDiamond is
                // larger than diamond, the stored value is negative.
                int available = diamond - balance.getFreezeDiamond();
                kotlin.reflect.KProperty<Object> property = BalanceStore.delegatedProperties[0];
                // The text set below is read back from the store rather than taken from available,
                // so it shows whatever the store now reports.
                Integer value = available;
                // stores the value through the store's delegated property
                balanceModel.availableDiamondDelegate.b(balanceModel, property, value);
                ((ActivityWalletV2Binding) WalletActivityV2.this.getBinding()).balance.setText(String.valueOf(balanceModel.getAvailableDiamond()));
            }
        };
        // Starts the request; its result reaches onSuccessful above, which is where the store and
        // the view are updated.
        ViewModelLauncher.launch(model, new QueryBalanceModelWork(model, callback, null));
    }

    /**
     * Highlights one of the two payment containers and resets the other; 0 selects
     * alipayContainer, and every other value, not only 1, selects wechatContainer.
     */
    public final void selectTab(int tabIndex) {
        this.selectedTab = tabIndex;

        // Holds whichever container lost the selection, so its background is reset once after the
        // branch.
        View otherContainer;
        if (tabIndex == 0) {
            ((ActivityWalletV2Binding) (getBinding())).alipayContainer.setBackgroundResource(R.drawable.common_select_line_a488fc_8_radius);
            ((ActivityWalletV2Binding) (getBinding())).tvAlipayContainer.setTextColor(-4467969);
            ((ActivityWalletV2Binding) (getBinding())).tvWechatContainer.setTextColor(-1);
            otherContainer = ((ActivityWalletV2Binding) (getBinding())).wechatContainer;
        } else {

            ((ActivityWalletV2Binding) (getBinding())).wechatContainer.setBackgroundResource(R.drawable.common_select_line_a488fc_8_radius);
            ((ActivityWalletV2Binding) (getBinding())).tvWechatContainer.setTextColor(-4467969);
            ((ActivityWalletV2Binding) (getBinding())).tvAlipayContainer.setTextColor(-1);
            otherContainer = ((ActivityWalletV2Binding) (getBinding())).alipayContainer;
        }

        // For selectTab(1): wechatContainer gets the selected outline and highlight text color,
        // tvAlipayContainer's text takes the plain color, and alipayContainer receives this plain
        // rounded background.
        otherContainer.setBackgroundResource(R.drawable.common_shape_bg_272a30_radius_8);
    }

    @Override
    public final void onViewBound(androidx.viewbinding.ViewBinding viewBinding) {
        // Views are read both through this parameter and through getBinding.
        ActivityWalletV2Binding binding = (ActivityWalletV2Binding) viewBinding;
        Toolbar toolbar = ((ActivityWalletV2Binding) getBinding()).toolbar;
        // An empty title keeps the toolbar blank even though showing the title is enabled below.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The toolbar has to be installed as the action bar before getSupportActionBar can turn on
        // the up arrow for it.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowTitleEnabled(true);
        }
        // The up arrow acts like the system back key.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // A toolbar without a navigation icon returns null here, so in that case the tint is
        // skipped.
        final Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setTint(-1);
        }

        final TextView billTv = ((ActivityWalletV2Binding) (getBinding())).billTv;
        ViewExtensions.setOnClick(billTv, new OpenBillPageAction(this));

        // statusBarDarkFont(false) asks for light status bar content; nothing is applied until
        // init runs.
        final ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();

        final LinearLayoutCompat privacyContainer = ((ActivityWalletV2Binding) (getBinding())).privacyContainer;
        // The click actions below are each built with this activity, so they can act on its fields
        // and views.
        ViewExtensions.setOnClick(privacyContainer, new ToggleCheckAction(this));

        final TextView rechargeProtocal = ((ActivityWalletV2Binding) (getBinding())).rechargeProtocal;
        ViewExtensions.setOnClick(rechargeProtocal, new OpenWebPageAction(this));

        final LinearLayoutCompat alipayContainer = ((ActivityWalletV2Binding) (getBinding())).alipayContainer;
        // Both tab containers get click actions; selectTab is the method that moves the highlight
        // and updates selectedTab.
        ViewExtensions.setOnClick(alipayContainer, new SwitchTabZeroAction(this));

        final LinearLayoutCompat wechatContainer = ((ActivityWalletV2Binding) (getBinding())).wechatContainer;
        ViewExtensions.setOnClick(wechatContainer, new SwitchTabOneAction(this));

        // Tab 1 is preselected on every bind, so the screen first shows wechatContainer
        // highlighted and selectedTab set to 1.
        this.selectTab(1);

        final View wechatView = ((ActivityWalletV2Binding) (getBinding())).wechatContainer;
        // wechatContainer is made visible after the selection, whatever visibility the layout gave
        // it.
        wechatView.setVisibility(View.VISIBLE);

        final AppCompatButton rightNowRecharge = ((ActivityWalletV2Binding) (getBinding())).rightNowRecharge;
        ViewExtensions.setOnClick(rightNowRecharge, new RechargeAction(this));

        // Both views are given the same height, computed by DimensionUtils from 100.0f.
        LayoutUtils.setHeight(DimensionUtils.dp(100.0f), binding.billTv);
        LayoutUtils.setHeight(DimensionUtils.dp(100.0f), binding.privacySelectorImageView);
    }

    @Override
    public final androidx.viewbinding.ViewBinding inflateBinding() {
        // Inflates the layout without a parent and checks each required child in a fixed order
        // before building ActivityWalletV2Binding from the views it found.
        View inflate = getLayoutInflater().inflate(R.layout.wallet_activity_wallet_v2, null, false);
        // i always holds the ID being looked up, so if a lookup fails, the exception at the end
        // names exactly that view.
        int i = R.id.alipayContainer;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.alipayContainer);
        if (linearLayoutCompat != null) {
            i = R.id.balance;
            AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.balance);
            if (appCompatTextView != null) {
                i = R.id.balanceLabel;
                // balanceLabel, balanceTitleLabel and privacyTextView are only checked for
                // presence; they are not passed to the binding.
                if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.balanceLabel) != null) {
                    i = R.id.balanceTitleLabel;
                    if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.balanceTitleLabel) != null) {
                        i = R.id.billTv;
                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.billTv);
                        if (textView != null) {
                            i = R.id.privacyContainer;
                            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.privacyContainer);
                            if (linearLayoutCompat2 != null) {
                                i = R.id.privacySelectorImageView;
                                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.privacySelectorImageView);
                                if (imageView != null) {
                                    i = R.id.privacyTextView;
                                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.privacyTextView) != null) {
                                        i = R.id.rechargeProtocal;
                                        TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rechargeProtocal);
                                        if (textView3 != null) {
                                            i = R.id.rightNowRecharge;
                                            AppCompatButton appCompatButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rightNowRecharge);
                                            if (appCompatButton != null) {
                                                i = R.id.rv_list;
                                                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rv_list);
                                                if (recyclerView != null) {
                                                    i = R.id.toolbar;
                                                    Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                                    if (toolbar != null) {
                                                        i = R.id.tv_alipayContainer;
                                                        TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_alipayContainer);
                                                        if (textView4 != null) {
                                                            i = R.id.tv_wechatContainer;
                                                            TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_wechatContainer);
                                                            if (textView5 != null) {
                                                                i = R.id.walletPanel;
                                                                View walletPanel = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.walletPanel);
                                                                if (walletPanel != null) {
                                                                    // setupPanel runs as soon as walletPanel is found,
                                                                    // before wechatContainer is checked, so it has
                                                                    // already run even if that last lookup fails.
                                                                    ViewUtils.setupPanel(walletPanel);
                                                                    i = R.id.wechatContainer;
                                                                    LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.wechatContainer);
                                                                    if (linearLayoutCompat3 != null) {
                                                                        // The root view itself is cast to
                                                                        // LinearLayoutCompat, so the layout's root must be
                                                                        // one.
                                                                        return new ActivityWalletV2Binding((LinearLayoutCompat) inflate, linearLayoutCompat, appCompatTextView, textView, linearLayoutCompat2, imageView, textView3, appCompatButton, recyclerView, toolbar, textView4, textView5, linearLayoutCompat3);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into the resource
        // name, so a missing toolbar, for example, reports the toolbar ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initData() {
        // Shows the balance BalanceStore already holds before any request returns; a stored value
        // of zero or less leaves the balance text as the layout set it.
        BalanceStore balanceStore = BalanceStore.instance;
        if (balanceStore.getAvailableDiamond() > 0) {
            TextView balanceView = ((ActivityWalletV2Binding) (getBinding())).balance;
            balanceView.setText(String.valueOf(balanceStore.getAvailableDiamond()));
        }
    }

    /**
     * Left empty; setup happens in onViewBound, initData and loadData.
     */
    @Override
    public final void onPageReady() {
    }

    @Override
    public final void loadData() {
        // Both requests start without waiting for each other and finish independently, each
        // updating only its own views; charge options are requested with type 1.
        loadBalance();
        loadCharges(1);
    }

    public final void loadCharges(int type) {
        // Cleared before the request is sent, so no item from the previous list stays selected
        // while the new one loads.
        selectedCharge = null;
        WalletViewModel model = getViewModel();
        LiveRequestCallback<ChargeList> callback = new LiveRequestCallback<ChargeList>(this) {
            @Override
            public final void onSuccessful(BaseResponse<ChargeList> response) {
                if (response.getCode() == 200) {
                    WalletActivityV2 activity = WalletActivityV2.this;
                    ((ActivityWalletV2Binding) activity.getBinding()).rvList.setLayoutManager(new GridLayoutManager(activity, 3));
                    RecyclerView recyclerView = ((ActivityWalletV2Binding) activity.getBinding()).rvList;
                    ChargeListAdapter adapter = new ChargeListAdapter();
                    ChargeList data = response.getData();
                    // Missing data gives the adapter a null list instead of skipping setList.
                    adapter.setList(data != null ? data.getList() : null);
                    // The click listener is handed both this activity and this adapter instance.
                    adapter.setOnItemClickListener(new ChargeItemClickListener(activity, adapter));

                    recyclerView.setAdapter(adapter);
                } else {
                    // A non-200 response keeps the current list and only shows the server's
                    // message as a toast.
                    ToastHelper.show(response.getMsg());

                }
            }
        };
        // type is passed through unchanged to the request; the result reaches onSuccessful above.
        ViewModelLauncher.launch(model, new ChargeListWork(model, type, callback, null));
    }
}
