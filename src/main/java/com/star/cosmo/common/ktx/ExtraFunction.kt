/*
 * Helpers shared by several screens: they turn server flags and relation ids into display values,
 * check a password against the login rule, read a seat's decoration map out of JSON, and turn a
 * storage path into a full address using the server's configured address.
 */
package com.star.cosmo.common.ktx

import webconfig.ServerUrl

/** A server flag as a switch state: 1 is on. */
fun toBoolean(flag: Int): Boolean = flag == 1

/** The login password rule: 8 to 16 characters, only letters and digits, with a lower-case letter, an upper-case letter and a digit. */
fun isValidPassword(password: String): Boolean =
    Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[A-Za-z\\d]{8,16}$").matches(password)

/**
 * A seat's custom info entry [key] (a JSON object of decoration type to goods id, "UserMall") as a
 * map; empty when the entry is missing or not such an object.
 */
fun HashMap<String, String>.convertMap(key: String): Map<Int, Long> {
    val json = this[key]
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val obj = com.google.gson.JsonParser.parseString(json).asJsonObject
        // Keys that are not integers are dropped, so {"3":1001,"x":5} gives {3=1001}. A value that
        // is not a number throws, and so does text that is not a JSON object; both end in the
        // empty map below.
        obj.entrySet().mapNotNull { (k, v) -> k.toIntOrNull()?.let { it to v.asLong } }.toMap()
    } catch (e: RuntimeException) {
        emptyMap()
    }
}

/** Whether this is a debuggable (test environment) build: [isDebug] read as a value. */
val isDebug: Boolean
    get() = isDebugEnv()

/**
 * The address to load a resource from: a full address stays as it is, a path of the server's
 * storage is put after the server's address.
 */
fun String.urlToCdn(): String {
    if (isEmpty() || startsWith("http://") || startsWith("https://")) {
        return this
    }
    // Trimming both sides joins the two parts with exactly one '/', whether the base ends in '/'
    // or the path starts with one.
    val base = ServerUrl.serverUrl.value.toString().trimEnd('/')
    return base + "/" + trimStart('/')
}

/** The name of a relation of the server's relation ids (1 CP, 2 闺蜜, 3 兄弟); an unknown id is a CP. */
fun typeRelationConvert(relationId: Int): String = when (relationId) {
    2 -> "闺蜜"
    3 -> "兄弟"
    else -> "CP"
}

/** Shows a relation (a name of [typeRelationConvert]) on a relation avatar. */
fun setRelationView(view: com.star.cosmo.common.view.RelationAvatarView, relation: String) = view.setRelationName(relation)
