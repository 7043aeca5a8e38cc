/*
 * Callback receiving the Stickers.Sticker item that was clicked.
 */
package app.common.async;

import com.star.cosmo.common.bean.Stickers;

public interface OnStickerClickListener {
    void onItemClick(Stickers.Sticker item);
}
