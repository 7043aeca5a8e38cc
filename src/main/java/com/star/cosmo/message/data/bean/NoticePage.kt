package com.star.cosmo.message.data.bean

import com.star.cosmo.common.bean.NoticeBean

/** A page of the notices list; [isEnd] is true on the last page. */
data class NoticePage(val list: List<NoticeBean>? = null, val isEnd: Boolean = true)
