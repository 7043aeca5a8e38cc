/*
 * Gson models of the wallet's server answers. Every constructor parameter has a default, so Kotlin
 * also generates a no-argument constructor, and a key the JSON leaves out keeps its zero, empty or
 * false value. @SerializedName maps the snake_case keys where the Kotlin name differs.
 */
package com.star.cosmo.wallet.bean

import com.google.gson.annotations.SerializedName

/** The diamond balance (v1/wallet/queryBalance); the available figure is diamond - freezeDiamond. */
data class Balance(
    val diamond: Int = 0,
    @SerializedName("freeze_diamond") val freezeDiamond: Int = 0,
    val coin: Int = 0
)

/** The charge options of a payment method (v1/wallet/chargeList). */
data class ChargeList(val list: List<Charge> = emptyList()) {

    /** One option: diamond_num diamonds for currency_num yuan; select marks the picked one. */
    data class Charge(
        val id: Int = 0,
        val diamond_num: Int = 0,
        val currency_num: Float = 0f,
        var select: Boolean = false
    ) {
        /**
         * select sits in the primary constructor, so it takes part in equals and hashCode, and
         * marking an option changes how it compares. Java code reaches the flag through setSelect
         * and this isSelect.
         */
        fun isSelect(): Boolean = select
    }
}

/** Whether the user must pass the real-name check before a recharge (v1/wallet/needCertification). */
data class NeedCertification(val is_need_certification: Boolean = false, val msg: String = "")

/** The WeChat Pay app-pay data of a recharge order (v1/wallet/createOrder). */
data class WeChatPayData(
    val appId: String? = null,
    val mchId: String = "",
    val timestamp: String = "",
    val paySign: String = "",
    val prepayId: String = "",
    val nonceStr: String = "",
    val order_no: String = ""
)

/** The WeChat H5 pay page of a recharge order (v1/wallet/createOrder with client_type). */
data class WePay(val h5_url: String = "", val order_no: String = "")

/** One line of the bill list: genre 1 income, other genres spending; createTime in seconds. */
data class Bill(
    val genre: Int = 0,
    val diamond: Long = 0,
    val notes: String? = null,
    @SerializedName("trade_code_desc") val tradeCodeDesc: String? = null,
    @SerializedName("create_time") val createTime: Long = 0,
    var isEnd: Boolean = false
)

/** A page of the bill list (v1/wallet/queryBill). */
data class BillsData(val list: List<Bill> = emptyList(), val total: Int = 0, val page: Int = 0)
