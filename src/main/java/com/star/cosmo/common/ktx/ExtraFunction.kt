package com.star.cosmo.common.ktx

/** The login password rule: 8 to 16 characters, only letters and digits, with a lower-case letter, an upper-case letter and a digit. */
fun isValidPassword(password: String): Boolean =
    Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[A-Za-z\\d]{8,16}$").matches(password)
