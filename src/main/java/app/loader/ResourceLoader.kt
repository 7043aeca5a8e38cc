package app.loader

import android.os.Handler
import android.os.Looper
import app.options.LoadOptions
import com.blankj.utilcode.util.Utils
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.Executors

/**
 * Loads an animation file (mp4) by its address into the app's cache: a file loaded before is
 * taken from the cache, else it is downloaded; the callback hears on the main thread.
 */
class ResourceLoader private constructor() {

    interface Callback {
        fun onSuccess(file: File)

        fun onError(error: Throwable)
    }

    private val client = OkHttpClient()
    private val executor = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    /** The cache file of an address. */
    fun cacheFile(url: String): File {
        val dir = File(Utils.getApp().cacheDir, "anim")
        dir.mkdirs()
        val name = url.substringAfterLast('/').substringBefore('?')
        return File(dir, Integer.toHexString(url.hashCode()) + "_" + name)
    }

    fun load(url: String, options: LoadOptions, callback: Callback) {
        val file = cacheFile(url)
        if (options.useCache && file.isFile && file.length() > 0) {
            main.post { callback.onSuccess(file) }
            return
        }
        executor.execute {
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        throw java.io.IOException("HTTP " + response.code + " " + url)
                    }
                    val part = File(file.path + ".part")
                    part.outputStream().use { body.byteStream().copyTo(it) }
                    part.renameTo(file)
                }
                main.post { callback.onSuccess(file) }
            } catch (e: Exception) {
                main.post { callback.onError(e) }
            }
        }
    }

    companion object {
        private val shared by lazy { ResourceLoader() }

        @JvmStatic
        fun getInstance(): ResourceLoader = shared
    }
}
