package com.star.cosmo.common.ktx

/** "13812345678" as "138*****678"; shorter text is returned as it is. */
fun desensitizePhoneNumber(phone: String): String =
    if (phone.length < 7) phone else phone.substring(0, 3) + "*****" + phone.substring(phone.length - 3)

/** Whether the text is made of digits only (and not empty). */
fun isAllDigits(text: String): Boolean = text.isNotEmpty() && text.all { it in '0'..'9' }

/** The image at this address scaled down on the image server to [dp] (in px) wide. */
private fun String.imageThumbnail(dp: Int): String {
    if (!startsWith("http")) return this
    val px = (dp * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
    return this + (if (contains('?')) "&" else "?") + "imageMogr2/thumbnail/${px}x"
}

/** The avatar's thumbnail for a 100dp view (seats). */
fun String.imageThumbnail100dp(): String = imageThumbnail(100)

/** The avatar's thumbnail for a 20dp view (title bar). */
fun String.imageThumbnail20dp(): String = imageThumbnail(20)
