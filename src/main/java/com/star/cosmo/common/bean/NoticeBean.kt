/*
 * A notice wraps one item; a missing item leaves noticeItem null.
 */
package com.star.cosmo.common.bean

/**
 * A notice of the notices list (order notices): [noticeItem] carries when it was made (seconds) and
 * the object it is about.
 */
data class NoticeBean(val noticeItem: NoticeItem? = null) {
    data class NoticeItem(val createTime: Long = 0, val attachObject: Any? = null)
}
