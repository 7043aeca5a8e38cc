package com.star.cosmo.common.bean

/** Settings of the outside services, loaded at start. */
data class ThirdPartyConfig(val im: Im)
