/*
 * Gives Kotlin callers getter-named functions over BaseResponse's code, data and msg, each
 * returning the property unchanged.
 */
package app.decoration.ui

import com.star.cosmo.common.bean.BaseResponse

// The Java-style getters of the answer envelope, as the Kotlin box purchase (startOpenBox) reads
// them: the code, the data and the message.

internal fun BaseResponse<*>.getCode(): Int = code

internal fun <T> BaseResponse<T>.getData(): T? = data

internal fun BaseResponse<*>.getMsg(): String? = msg
