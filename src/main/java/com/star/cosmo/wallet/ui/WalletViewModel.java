/*
 * Turns the wallet's money actions into WalletOrderWork jobs that launchWallet runs on this
 * ViewModel, with the outcome handed to the caller's callback. withdraw and recharge differ only
 * in the boolean the job gets, and submit is recharge for a picked charge option.
 */
package com.star.cosmo.wallet.ui;

import app.wallet.WalletJobsKt;
import app.wallet.WalletOrderWork;
import app.wallet.WalletRepository;
import com.star.cosmo.wallet.bean.ChargeList;
import com.star.cosmo.common.ktx.LiveRequestCallback;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class WalletViewModel extends BaseViewModel {
    public final WalletRepository repository;

    public WalletViewModel(WalletRepository repository) {
        super();
        this.repository = repository;
    }

    /** Withdraws amount yuan; the answer (or the failure) goes to the callback. */
    public final void withdraw(int amount, String password, LiveRequestCallback<String> callback) {
        // true marks the job as a withdrawal; recharge passes false with the same other arguments.
        WalletJobsKt.launchWallet(this, new WalletOrderWork(repository, true, amount, password), callback);
    }

    /** Makes an Alipay order for the picked charge option (its price in yuan); the order string goes to the callback. */
    public final void submit(String password, ChargeList.Charge item, LiveRequestCallback<String> callback) {
        // The float price is cast to whole yuan, so an option of 30.0 sends 30.
        recharge((int) item.getCurrency_num(), password, callback);
    }

    /** Makes an Alipay order for the charge option of amount yuan; the order string goes to the callback. */
    public final void recharge(int amount, String password, LiveRequestCallback<String> callback) {
        WalletJobsKt.launchWallet(this, new WalletOrderWork(repository, false, amount, password), callback);
    }
}
