/*
 * Text helpers for display: they mask a phone number, check for digits, shorten rank values and
 * build thumbnail addresses by adding image-processing query parameters.
 */
package com.star.cosmo.common.ktx

/** "13812345678" as "138*****678"; shorter text is returned as it is. */
fun desensitizePhoneNumber(phone: String): String =
    if (phone.length < 7) phone else phone.substring(0, 3) + "*****" + phone.substring(phone.length - 3)

/** Whether the text is made of digits only (and not empty). */
fun isAllDigits(text: String): Boolean = text.isNotEmpty() && text.all { it in '0'..'9' }

/**
 * The thumbnail address of an avatar for the rank rows: a GIF stays as it is (so it still moves),
 * other images ask the image store for a 100px thumbnail; no avatar gives "".
 */
fun avatarGifOrJpgThumbnail(url: String?): String = when {
    url.isNullOrEmpty() -> ""
    // The extension test ignores any query, so "a.GIF?x=1" counts as a GIF. An address that
    // already has a query is left as it is rather than given a second '?'.
    url.substringBefore('?').endsWith(".gif", ignoreCase = true) -> url
    url.contains('?') -> url
    else -> "$url?imageMogr2/thumbnail/100x100"
}

/** A rank value for display: below 1000 as it is, from 1000 in thousands with one decimal ("1.3k"). */
fun format2KNumber(value: Long): String =
    if (value < 1000) value.toString()
    else String.format(java.util.Locale.US, "%.1fk", value / 1000.0).replace(".0k", "k")

/** The image at this address scaled down on the image server to [dp] (in px) wide. */
private fun String.imageThumbnail(dp: Int): String {
    // Text that does not start with "http", such as a local path or "", is left untouched.
    if (!startsWith("http")) return this
    // The width is in pixels at the system density: 100dp at density 3 adds
    // "?imageMogr2/thumbnail/300x", or the same with "&" after an existing query.
    val px = (dp * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
    return this + (if (contains('?')) "&" else "?") + "imageMogr2/thumbnail/${px}x"
}

/** The avatar's thumbnail for a 100dp view (seats). */
fun String.imageThumbnail100dp(): String = imageThumbnail(100)

/** The avatar's thumbnail for a 20dp view (title bar). */
fun String.imageThumbnail20dp(): String = imageThumbnail(20)
