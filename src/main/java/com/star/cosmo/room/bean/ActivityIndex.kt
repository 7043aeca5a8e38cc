/*
 * Holds an activity record as immutable nested data classes, so each level gets value equality,
 * hashCode, toString and copy. An ActivityIndex owns one PointIncome, which wraps one Param, plus
 * a list of Rule entries, and every property is non-nullable.
 */
package com.star.cosmo.room.bean

data class ActivityIndex(
    val desc: String,
    val id: Int,
    val link_activity: Int,
    val name: String,
    val point_income: PointIncome,
    val rule_list: List<Rule>
) {
    /**
     * Pairs a type string with a single Param, and equality compares both.
     */
    data class PointIncome(
        val param: Param,
        val type: String
    ) {
        /**
         * Flat record of one goods item. Its times and flags are plain Ints, so their units and
         * allowed values are not checked here.
         */
        data class Param(
            val act_id: Int,
            val animation_path: String,
            val can_buy: Int,
            val create_time: Int,
            val days: Int,
            val delisting_time: Int,
            val duration: Int,
            val end_time: Int,
            val gain_type: Int,
            val goods_bg_big: String,
            val goods_bg_small: String,
            val goods_image: String,
            val goods_name: String,
            val goods_notes: String,
            val goods_type: Int,
            val id: Int,
            val income: Int,
            val is_top: Int,
            val listing_admin_id: Int,
            val listing_time: Int,
            val modify_admin_id: Int,
            val modify_time: Int,
            val mp4_path: String,
            val noble_level: Int,
            val non_reason: String,
            val play_type: Int,
            val price: Int,
            val show_special: Int,
            val start_time: Int,
            val status: Int
        )
    }

    /**
     * One rule entry. Its activity_id is stored apart from the enclosing ActivityIndex id and is
     * not checked against it.
     */
    data class Rule(
        val activity_id: Int,
        val desc: String,
        val gift_detail: String,
        val gift_type: Int,
        val id: Int,
        val name: String,
        val point: Int
    )
}
