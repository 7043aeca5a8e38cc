/*
 * A frame that stacks a round avatar at the top and a small white relation name at the bottom,
 * both centred horizontally; their contents are changed after construction through setters.
 */
package com.star.cosmo.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.star.cosmo.common.ktx.loadAvatar
import de.hdodenhof.circleimageview.CircleImageView

/**
 * A user's round avatar with the name of a relation (CP, 闺蜜, 兄弟) under it, as the relation
 * dialog and the room's relation rows show it; the relation is set with
 * ExtraFunctionKt.setRelationView(view, typeRelationConvert(relationId)).
 */
class RelationAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val avatar = CircleImageView(context)

    /** The relation's name under the avatar. */
    val view: TextView = TextView(context)

    init {
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(avatar, LayoutParams(size, size, Gravity.CENTER_HORIZONTAL or Gravity.TOP))
        view.setTextColor(Color.WHITE)
        view.textSize = 10f
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM))
    }

    /**
     * The picture loads through the shared avatar loader, with the default avatar shown while
     * loading and on error.
     */
    fun setAvatarImg(url: String) = avatar.loadAvatar(url)

    /** The ring round the avatar; colour 0 shows none. */
    fun setStrokeColor(color: Int) {
        avatar.borderColor = color
        // Colour 0 removes the ring by setting its width to 0; any other colour draws it 2dp wide,
        // which is 6px at density 3.
        avatar.borderWidth = if (color == 0) 0 else (2 * resources.displayMetrics.density).toInt()
    }

    /** The avatar's width and height, in pixels. */
    fun setAvatarViewSize(size: Int) {
        // The existing layout params are reused, so the avatar keeps its top-centre gravity at the
        // new size.
        val params = avatar.layoutParams
        params.width = size
        params.height = size
        avatar.layoutParams = params
    }

    fun setRelationName(name: String) {
        view.text = name
    }
}
