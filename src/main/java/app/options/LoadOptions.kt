/*
 * Option holder with one cache flag, true by default; create() returns the defaults.
 */
package app.options

/** How app.loader.ResourceLoader loads a file: [useCache] takes a file loaded before. */
class LoadOptions(val useCache: Boolean = true) {
    companion object {
        @JvmStatic
        fun create(): LoadOptions = LoadOptions()
    }
}
