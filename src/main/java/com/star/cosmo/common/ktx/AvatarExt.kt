package com.star.cosmo.common.ktx

import android.widget.ImageView

/** [loadAvatar] called on the image view: the message rows use this form. */
@JvmName("loadAvatarInto")
fun ImageView.loadAvatar(url: String?) = loadAvatar(this, url)
