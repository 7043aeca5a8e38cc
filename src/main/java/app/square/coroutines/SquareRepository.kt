package app.square.coroutines

/** The square repository under the name the request blocks use: the one class SquareViewModel2. */
typealias SquareRepository = SquareViewModel2
