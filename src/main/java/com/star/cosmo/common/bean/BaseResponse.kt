package com.star.cosmo.common.bean

/**
 * The envelope every API answer comes in: [code] 200 means success, [msg] is the server's text and
 * [data] the payload (absent on most failures). [page] and [total] are the paging figures that list
 * answers carry; other answers leave them 0.
 */
data class BaseResponse<out T>(
    val data: T? = null,
    val code: Int = 0,
    val msg: String = "",
    val page: Int = 0,
    val total: Int = 0
)
