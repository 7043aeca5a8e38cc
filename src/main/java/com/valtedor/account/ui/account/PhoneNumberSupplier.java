/*
 * Singleton Function0 that returns the signed-in user's phone number from UserSession, or an empty
 * string when there is no user or no number. ChangeMobileActivity's constructor passes it to
 * LazyKt.lazy.
 */
package com.valtedor.account.ui.account;

import com.star.cosmo.common.bean.LoginUserInfoBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import userdata.UserSession;

public final class PhoneNumberSupplier extends Lambda implements Function0 {
    public static final PhoneNumberSupplier INSTANCE = new PhoneNumberSupplier();

    public PhoneNumberSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        LoginUserInfoBean bean = UserSession.Companion.getInstance().getUserInfo();
        String phone = bean != null ? bean.getPhone() : null;
        return phone == null ? "" : phone;
    }
}
