// Stand-in for com.opensource.svgaplayer.SVGADynamicEntity (the SVGA player, not served here): the
// texts and images swapped into an animation's named slots.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class SVGADynamicEntity {
    private final Map<String, String> texts = new HashMap<>();
    private final Map<String, Bitmap> images = new HashMap<>();

    public void setDynamicText(String text, android.text.TextPaint paint, String forKey) {
        // The paint is ignored here; the SVGA player keeps it to draw the text.
        texts.put(forKey, text);
    }

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        images.put(forKey, bitmap);
    }

    public Map<String, String> getDynamicTexts() {
        return texts;
    }

    public Map<String, Bitmap> getDynamicImages() {
        return images;
    }
}
