package com.star.cosmo.common.event

/** The user's boxes or keys changed (a draw, a purchase): the game dialogs reload their counts. */
class BoxKeyEvent
