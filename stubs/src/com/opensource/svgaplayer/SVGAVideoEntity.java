// Stand-in for com.opensource.svgaplayer.SVGAVideoEntity (the SVGA player, not served here): a
// parsed animation. Nothing is drawn here: it keeps the source's bytes and plays for frames /
// FPS seconds (one second unless set).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final byte[] data;
    /**
     * Fixed at 20 here; the library reads FPS and frames from the file.
     */
    private int fps = 20;
    private int frames = 20;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    /** Sets the length of the animation. */
    public void setTiming(int fps, int frames) {
        this.fps = Math.max(1, fps);
        this.frames = Math.max(1, frames);
    }
}
