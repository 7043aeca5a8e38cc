/*
 * Builds one relation avatar for a horizontal row, sized and spaced in dp converted with the
 * context's density.
 */
package com.star.cosmo.common.ktx

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.star.cosmo.common.view.RelationAvatarView

/**
 * A relation avatar for a row of relations: the other user's [avatar] with the [relation]'s name
 * (a name of [typeRelationConvert]), tagged with the user's id; all but the [last] keep a gap after them.
 */
fun generateRelationView(last: Boolean, relation: String, avatar: String, userId: Int, context: Context): View {
    val view = RelationAvatarView(context)
    view.setAvatarImg(avatar)
    setRelationView(view, relation)
    view.tag = userId
    // The avatar is a 56dp square with an 8dp end margin. The conversion truncates, so at density
    // 2.75 the size is 154px.
    val size = (56 * context.resources.displayMetrics.density).toInt()
    val params = LinearLayout.LayoutParams(size, size)
    if (!last) {
        params.marginEnd = (8 * context.resources.displayMetrics.density).toInt()
    }
    view.layoutParams = params
    return view
}
