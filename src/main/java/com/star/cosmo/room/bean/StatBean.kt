package com.star.cosmo.room.bean

/** The data of a room endpoint's answer; no screen of the app reads its fields. */
class StatBean
