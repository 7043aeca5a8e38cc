package com.star.cosmo.common.ktx

import com.google.gson.Gson

private val gson = Gson()

/** The object as JSON text. */
fun Any?.toJson(): String = gson.toJson(this)
