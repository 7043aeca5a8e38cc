/*
 * The announcement list; id, title and content default when absent.
 */
package com.star.cosmo.common.bean

/** The announcements shown to the user. */
data class Announcements(val list: List<Announcement> = emptyList()) {

    data class Announcement(val id: Int = 0, val title: String? = null, val content: String? = null)
}
