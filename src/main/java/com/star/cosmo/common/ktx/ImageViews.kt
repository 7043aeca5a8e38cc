/*
 * Loads a user's avatar into an image view through Coil's image loader for the view's context; the
 * request runs asynchronously and sets the image on the view when it arrives.
 */
package com.star.cosmo.common.ktx

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import top.hbsfes.tali.R

/** Loads a user's avatar, with the default avatar while loading and on failure. */
fun loadAvatar(view: ImageView, url: String?) {
    Coil.imageLoader(view.context).enqueue(
        ImageRequest.Builder(view.context).data(url).target(view)
            .placeholder(R.mipmap.common_default_avatar).error(R.mipmap.common_default_avatar).build()
    )
}
