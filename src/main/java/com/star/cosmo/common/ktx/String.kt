package com.star.cosmo.common.ktx

/** "13812345678" as "138*****678"; shorter text is returned as it is. */
fun desensitizePhoneNumber(phone: String): String =
    if (phone.length < 7) phone else phone.substring(0, 3) + "*****" + phone.substring(phone.length - 3)

/** Whether the text is made of digits only (and not empty). */
fun isAllDigits(text: String): Boolean = text.isNotEmpty() && text.all { it in '0'..'9' }
