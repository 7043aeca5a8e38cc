/*
 * Returns the anim folder in the app cache directory, creating it on each call; mkdirs' result is
 * ignored, as it is false once the folder exists.
 */
package app.util

import app.base.BaseApplication
import java.io.File

/** Where the app keeps the files it downloads (animations): the cache folder app.loader.ResourceLoader fills. */
object StorageUtils {
    @JvmStatic
    fun getDownloadDir(): File {
        val dir = File(BaseApplication.AppHolder.context.cacheDir, "anim")
        dir.mkdirs()
        return dir
    }
}
