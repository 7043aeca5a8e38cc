package com.star.cosmo.common.ktx

import android.content.res.Resources

/** Density-independent pixels to pixels. */
fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
