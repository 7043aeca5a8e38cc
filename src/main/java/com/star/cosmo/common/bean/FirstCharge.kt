/*
 * The answer is a bare JSON array, so the class is the list itself.
 */
package com.star.cosmo.common.bean

/** The first-charge packs on offer (the server sends a JSON array). */
class FirstCharge : ArrayList<FirstCharge.FirstChargeItem>() {

    data class FirstChargeItem(
        val first_recharge_id: Int = 0,
        val recharge_amount: Int = 0
    )
}
