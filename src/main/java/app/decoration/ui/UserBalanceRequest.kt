package app.decoration.ui

import org.json.JSONObject

/** The box dialog's balance under the name BalanceCoroutine calls (the request is balancesRequest). */
suspend fun ApiServiceHolder.userBalance(params: JSONObject) = balancesRequest(this, params)
