/*
 * Declares a router-registered provider with one call that delivers its string result to a
 * callback.
 */
package com.star.cosmo.common.router;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface AWalletService extends IProvider {
    void requestWallet(Function1<? super String, Unit> callback);
}
