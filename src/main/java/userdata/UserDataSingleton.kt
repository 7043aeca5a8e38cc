/*
 * Holds the sticker set that StickerLoader reads and fills.
 */
package userdata

import com.star.cosmo.common.bean.Stickers

/** Data of the signed-in user kept for the whole process: the sticker set once loaded. */
class UserDataSingleton {

    /**
     * Volatile, so a set stored on a loader thread is seen by readers on other threads.
     */
    @Volatile
    var stickers: Stickers? = null

    companion object {
        @JvmField
        var instance: UserDataSingleton? = null
    }
}
