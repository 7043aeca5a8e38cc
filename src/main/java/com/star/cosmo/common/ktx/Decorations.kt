/*
 * Loads decoration media into views. Images go through Coil. SVGA files are parsed from a URL and
 * played, optionally with the nickname and avatar filled in. VAP files play straight from a local
 * file, or are downloaded once to the cache and then played. Every loader returns early on a null
 * or empty path, and every failure leaves the view as it was.
 */
package com.star.cosmo.common.ktx

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextPaint
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.star.cosmo.common.view.svga.SvgaManager
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

/*
 * Loading the pictures and animations of decorations: images through Coil, SVGA animations through
 * the SVGA parser into an SVGAImageView, VAP animations (downloaded to the cache first) into an
 * AnimView.
 */

/** Loads an image address into the view. */
fun ImageView.loadImage(url: String?) {
    // Enqueued, so the image arrives later on Coil's schedule.
    context.imageLoader.enqueue(ImageRequest.Builder(context).data(url).target(this).build())
}

/** Plays the SVGA animation at the address in the view, once parsed. */
fun loadSvga(path: String?, view: SVGAImageView) {
    if (path.isNullOrEmpty()) return
    SvgaManager.instance.register(view)
    // Parsing is asynchronous; onError does nothing, so a failed address leaves the view as it
    // was.
    SVGAParser.shareParser().decodeFromURL(path, object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            view.setVideoItem(videoItem)
            view.startAnimation()
        }

        override fun onError() {
        }
    })
}

/** Plays an SVGA animation that shows the user's nickname ("nickname") and avatar ("avatar"). */
fun loadSvgaWithEntity(path: String?, nickName: String, avatar: String, view: SVGAImageView) {
    if (path.isNullOrEmpty()) return
    SvgaManager.instance.register(view)
    val entity = SVGADynamicEntity()
    val paint = TextPaint()
    // The nickname is drawn white at 24 pixels.
    paint.textSize = 24f
    paint.color = 0xFFFFFFFF.toInt()
    entity.setDynamicText(nickName, paint, "nickname")
    val context = view.context
    // The avatar loads on its own schedule; only bitmap drawables are used, and any other drawable
    // leaves the avatar key unset.
    context.imageLoader.enqueue(ImageRequest.Builder(context).data(avatar).target { drawable ->
        val bitmap: Bitmap? = (drawable as? BitmapDrawable)?.bitmap
        if (bitmap != null) entity.setDynamicImage(bitmap, "avatar")
    }.build())
    SVGAParser.shareParser().decodeFromURL(path, object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            view.setVideoItem(videoItem, entity)
            view.startAnimation()
        }

        override fun onError() {
        }
    })
}

/** Plays the VAP animation at a file path or address (downloaded to the cache first) in the view. */
fun AnimView.loadVapAnimation(path: String?, listener: IAnimListener) {
    if (path.isNullOrEmpty()) return
    setAnimListener(listener)
    // An existing local file plays at once with no download.
    val local = File(path)
    if (local.isFile) {
        startPlay(local)
        return
    }
    // The name comes from the address's hashCode, so the same address maps to the same cache file
    // and later plays skip the download.
    val target = File(context.cacheDir, "vap/" + path.hashCode() + ".mp4")
    GlobalScope.launch(Dispatchers.Main) {
        val file = withContext(Dispatchers.IO) {
            runCatching {
                if (!target.isFile) {
                    target.parentFile?.mkdirs()
                    // The download goes to a .part file first, so a half-written file never passes
                    // the isFile test above as a finished cache entry.
                    val part = File(target.path + ".part")
                    URL(path).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                    // A failed rename throws, and runCatching turns that into null.
                    check(part.renameTo(target))
                }
                target
            }.getOrNull()
        }
        // On any download failure nothing plays.
        if (file != null) startPlay(file)
    }
}
