package com.star.cosmo.common.ktx

/** A server flag as a switch state: 1 is on. */
fun toBoolean(flag: Int): Boolean = flag == 1

/** The login password rule: 8 to 16 characters, only letters and digits, with a lower-case letter, an upper-case letter and a digit. */
fun isValidPassword(password: String): Boolean =
    Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[A-Za-z\\d]{8,16}$").matches(password)

/** The name of a relation of the server's relation ids (1 CP, 2 闺蜜, 3 兄弟); an unknown id is a CP. */
fun typeRelationConvert(relationId: Int): String = when (relationId) {
    2 -> "闺蜜"
    3 -> "兄弟"
    else -> "CP"
}

/** Shows a relation (a name of [typeRelationConvert]) on a relation avatar. */
fun setRelationView(view: com.star.cosmo.common.view.RelationAvatarView, relation: String) = view.setRelationName(relation)
