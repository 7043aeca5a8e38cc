/*
 * Shared JSON and text helpers: one Gson instance serves every toJson call, and birthday reads a
 * date from the digits of a text.
 */
package com.star.cosmo.common.ktx

import com.google.gson.Gson

private val gson = Gson()

/** The object as JSON text. */
fun Any?.toJson(): String = gson.toJson(this)

/** The texts joined with ",": an album's image urls as the profile stores them. */
fun concatByComma(list: List<*>): String = list.joinToString(",")

/** A birthday as (year, month, day): "2000-03-05" or "0305" (year 0). */
fun birthday(text: String): Triple<Int, Int, Int> {
    // Non-digits are dropped first, so "2000-03-05" becomes "20000305" and gives (2000, 3, 5). A
    // digit count other than 4 or at least 8 gives (0, 1, 1).
    val digits = text.filter { it.isDigit() }
    return when {
        digits.length >= 8 -> Triple(digits.substring(0, 4).toInt(), digits.substring(4, 6).toInt(), digits.substring(6, 8).toInt())
        digits.length == 4 -> Triple(0, digits.substring(0, 2).toInt(), digits.substring(2, 4).toInt())
        else -> Triple(0, 1, 1)
    }
}
