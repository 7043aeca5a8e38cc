/*
 * Runs the V1 wallet screen. onCreate reads the operation type before the base's onCreate and
 * takes the base's loading dialog after it; loadData then requests the balance and the charge
 * options. A tap in the grid marks one option and keeps it in selectedCharge. The confirm button
 * needs that pick; it shows the loading dialog and hands the certification answer to
 * CertificationCallback, which holds this activity. onPaySuccess reloads the balance, and
 * getAmount prices the pick in fen.
 */
package com.star.cosmo.wallet.ui;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.ktx.LoadingWeakReference;
import com.star.cosmo.wallet.bean.Balance;
import com.star.cosmo.wallet.bean.ChargeList;

import app.ktx.ViewModelLauncher;
import app.wallet.CertificationCallback;
import app.wallet.ChargeListWork;
import app.wallet.NeedCertificationWork;
import app.wallet.QueryBalanceModelWork;
import app.wallet.WalletActivityHiltBase;
import app.wallet.WalletJobsKt;
import balance.BalanceStore;
import databinding.ActivityWalletBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import mf.CommonDialog;
import toast.ToastHelper;
import wallet.ui.ChargeListAdapter;

/**
 * The legacy wallet screen (V1), opened for one operation (extra "type": 0 withdraws, any other value
 * recharges) over the Alipay charge options: the available diamonds, the options, and the button
 * that asks whether the real-name check comes first (CertificationCallback: the real-name prompt, or
 * the order confirmation whose confirm, app.account.ui.ClickDispatcher 6, withdraws or makes the
 * Alipay order of the picked option). A paid order (PayResultRunnable) reloads the balance.
 */
@Route(path = "/module_wallet/WalletActivity")
public class WalletActivity extends WalletActivityHiltBase<ActivityWalletBinding, WalletViewModel> {
    public static final String EXTRA_TYPE = "type";
    /** The request code a screen opening the wallet for a result uses. */
    public static final int REQUEST_CODE = 1001;
    /** The charge options of the legacy wallet are the Alipay ones (type 2). */
    public static final int CHARGE_TYPE = 2;

    /**
     * Resolved only on the first getViewModel call; later calls return the same WalletViewModel.
     */
    public final Lazy viewModel;
    public int type;
    /** The loading dialog under the name the certification callback reads (the base's, from onCreate). */
    public LoadingWeakReference loadingDialog;
    /** The real-name prompt the certification callback shows (go to real-name or cancel). */
    public CommonDialog dialog;
    /** The picked charge option, null until one is picked. */
    public ChargeList.Charge selectedCharge;

    public WalletActivity() {
        ComponentActivity activity = this;
        // The three providers hand the lazy this activity's ViewModel store, default factory and
        // creation extras, the same sources the viewModels() delegate uses.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(WalletViewModel.class), new ViewModelStoreProvider(activity), new DefaultViewModelFactoryProvider(activity), new CreationExtrasProvider(activity));
    }

    public final WalletViewModel getViewModel() {
        return (WalletViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so type is already set whatever the base's onCreate calls. A
        // missing extra gives 1, which is recharge mode.
        type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        super.onCreate(savedInstanceState);
        loadingDialog = getLoadingDialog();
    }

    @Override
    public ActivityWalletBinding inflateBinding() {
        return ActivityWalletBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewBound(ActivityWalletBinding binding) {
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Only 0 means withdraw; every other value shows the recharge texts.
        binding.title.setText(type == 0 ? "提现" : "充值");
        binding.confirm.setText(type == 0 ? "立即提现" : "立即充值");
        binding.confirm.setOnClickListener(this::confirm);
    }

    @Override
    public void loadData() {
        loadBalance();
        loadCharges();
    }

    /** The available diamonds (diamonds less the frozen ones), kept in BalanceStore as V2 does. */
    public final void loadBalance() {
        WalletViewModel model = getViewModel();
        LiveRequestCallback<Balance> callback = new LiveRequestCallback<Balance>(this) {
            @Override
            public void onSuccessful(BaseResponse<Balance> response) {
                Balance data = response.getData();
                // A failed or empty answer leaves the store and the label as they were, without a
                // toast.
                if (response.getCode() != 200 || data == null) {
                    return;
                }
                BalanceStore store = BalanceStore.instance;
                // The store gets diamond minus freezeDiamond through its delegate, and the label
                // reads it back. For example, diamond 500 with freezeDiamond 120 stores and shows
                // 380.
                store.availableDiamondDelegate.b(store, BalanceStore.delegatedProperties[0], data.getDiamond() - data.getFreezeDiamond());
                getBinding().balance.setText(String.valueOf(store.getAvailableDiamond()));
            }
        };
        ViewModelLauncher.launch(model, new QueryBalanceModelWork(model, callback, null));
    }

    /** The Alipay charge options in a grid; a tap picks one. */
    public final void loadCharges() {
        // Cleared before the request, so a pick from an earlier list cannot outlive a reload and
        // confirm will ask for a new one.
        selectedCharge = null;
        WalletViewModel model = getViewModel();
        LiveRequestCallback<ChargeList> callback = new LiveRequestCallback<ChargeList>(this) {
            @Override
            public void onSuccessful(BaseResponse<ChargeList> response) {
                // Only the code is checked; when data is null, setList is given null.
                if (response.getCode() != 200) {
                    ToastHelper.show(response.getMsg());
                    return;
                }
                ChargeListAdapter adapter = new ChargeListAdapter();
                ChargeList data = response.getData();
                adapter.setList(data != null ? data.getList() : null);
                adapter.setOnItemClickListener((baseAdapter, view, position) -> {
                    // Every option is unmarked and only the tapped position is marked, so exactly
                    // one shows as picked. The whole grid is redrawn to show the change.
                    for (int i = 0; i < baseAdapter.getData().size(); i++) {
                        ((ChargeList.Charge) baseAdapter.getData().get(i)).setSelect(i == position);
                    }
                    selectedCharge = (ChargeList.Charge) baseAdapter.getItem(position);
                    adapter.notifyDataSetChanged();
                });
                // Each successful load sets a new adapter and a new three-column layout manager.
                getBinding().rvList.setLayoutManager(new GridLayoutManager(WalletActivity.this, 3));
                getBinding().rvList.setAdapter(adapter);
            }
        };
        ViewModelLauncher.launch(model, new ChargeListWork(model, CHARGE_TYPE, callback, null));
    }

    /** The button: an option must be picked; then the server says whether the real-name check comes first. */
    private void confirm(View view) {
        if (selectedCharge == null) {
            ToastHelper.show(type == 0 ? "请选择提现金额" : "请选择充值金额");
            return;
        }
        // The loading dialog stays up while the certification request runs; CertificationCallback
        // gets this activity and so reaches its public fields.
        LoadingViewKt.toggleVisibility(getLoadingDialog(), true);
        WalletViewModel model = getViewModel();
        WalletJobsKt.launchWallet(model, new NeedCertificationWork(model.repository), new CertificationCallback(this));
    }

    /** Alipay answered paid (PayResultRunnable): the balance is loaded again. */
    public void onPaySuccess() {
        loadBalance();
    }

    /** The price of the picked charge option, in fen (0 when none is picked). */
    public int getAmount() {
        // Converts yuan to fen with rounding: 6.5 gives 650. Rounding rather than truncating keeps
        // a float product that lands just under a whole number from losing a fen.
        return selectedCharge == null ? 0 : Math.round(selectedCharge.getCurrency_num() * 100);
    }
}
