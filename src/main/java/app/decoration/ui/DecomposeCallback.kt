package app.decoration.ui

/**
 * What the decompose dialog does with the number the user confirmed (BoxItemConfirmListener passes
 * a lambda that sends the break request); the dialog keeps it as a Function1.
 */
fun interface DecomposeCallback : (Int) -> Unit
