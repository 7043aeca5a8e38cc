/*
 * Builds message and wallet API clients outside injection by asking the application's Hilt entry
 * point for the shared Retrofit. Both services come from that one Retrofit, so they share its base
 * URL and client setup. The constructor only uses the context to reach the application context and
 * does not store it, so passing an activity does not keep that activity alive.
 */
package com.star.cosmo.message.data.bean

import android.content.Context
import app.network.NetworkEntryPoint
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.wallet.bean.Balance
import dagger.hilt.android.EntryPointAccessors
import message.MessageApiService
import wallet.WalletApiService

/**
 * The requests of the message dialogs that are not injected (the danmu input): the message and
 * wallet services made from the app's shared Retrofit, reached through the application's entry point.
 */
class MessageCommonRepository(context: Context) {

    private val retrofit = EntryPointAccessors
        .fromApplication(context.applicationContext, NetworkEntryPoint::class.java).getRetrofit()

    val api: MessageApiService = retrofit.create(MessageApiService::class.java)

    private val walletApi: WalletApiService = retrofit.create(WalletApiService::class.java)

    /** The signed-in user's diamond balance. */
    suspend fun balance(): BaseResponse<Balance> = walletApi.queryBalance()
}
