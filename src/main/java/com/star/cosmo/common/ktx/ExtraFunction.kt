package com.star.cosmo.common.ktx

/** A server flag as a switch state: 1 is on. */
fun toBoolean(flag: Int): Boolean = flag == 1

/** The login password rule: 8 to 16 characters, only letters and digits, with a lower-case letter, an upper-case letter and a digit. */
fun isValidPassword(password: String): Boolean =
    Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[A-Za-z\\d]{8,16}$").matches(password)

/**
 * The address a stored file (animation, picture, video) is loaded from. Uploads keep their full
 * address (the storage serves them), so the address is used as it is.
 */
fun String.urlToCdn(): String = this
