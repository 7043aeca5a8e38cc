package toast

/** Shows this text as a short toast (nothing for null or empty text). */
fun String?.toast() = ToastHelper.show(this)
