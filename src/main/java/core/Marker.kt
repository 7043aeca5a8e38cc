package core

/** Marks a class of the app's own coroutine and logging helpers; it declares nothing. */
interface Marker
