package com.star.cosmo.common.ktx

/** A release of the app as the version check returns it (all empty: no release). */
data class Version(
    val versionName: String,
    val downloadUrl: String,
    val content: String,
    val versionCode: Int,
    val title: String,
    val isForce: Int,
    val platform: Int,
    val createdAt: String
)

/** Whether a newer release than the running one exists. */
data class AppUpdateInfo(val version: Version?, val hasUpdate: Boolean)
