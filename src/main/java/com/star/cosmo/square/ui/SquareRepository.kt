package com.star.cosmo.square.ui

/** The square repository under the name the thumbs-up request uses: the one class SquareViewModel2. */
typealias SquareRepository = app.square.coroutines.SquareViewModel2
