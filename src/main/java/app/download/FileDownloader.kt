/*
 * Adapts ResourceLoader's callback to the app's DownloadCallback: the loaded file and its path go
 * to onSuccess, and the loader's error goes to onError. One shared instance is created lazily.
 */
package app.download

import app.loader.ResourceLoader
import app.options.LoadOptions
import java.io.File

/**
 * Downloads a file (an animation) into the download folder (app.util.StorageUtils), through the
 * app's loader (app.loader.ResourceLoader), which takes a file loaded before from there; the
 * callback hears on the main thread.
 */
class FileDownloader private constructor() {

    interface DownloadCallback {
        fun onSuccess(file: File?, filePath: String?)

        fun onError(throwable: Throwable?)
    }

    fun download(url: String, dir: File, callback: DownloadCallback) {
        ResourceLoader.getInstance().load(url, LoadOptions.create(), object : ResourceLoader.Callback {
            override fun onSuccess(file: File) {
                // The path handed on is file.path, the path the loader's File was built with.
                callback.onSuccess(file, file.path)
            }

            override fun onError(error: Throwable) {
                callback.onError(error)
            }
        })
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls get the same
         * instance.
         */
        private val shared by lazy { FileDownloader() }

        @JvmStatic
        fun getInstance(): FileDownloader = shared
    }
}
