// Stand-in for com.tencent.qgame.animplayer.AnimView (Tencent's VAP alpha-video player, not served
// here): a view that "plays" a video file without decoding it: startPlay checks the file, then on
// the main thread tells the listener the config, the start, each frame (AnimConfig.totalFrames at
// AnimConfig.fps), and after `loop` rounds the completion and the teardown. A missing or empty
// file ends in onFailed.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class AnimView extends FrameLayout {
    /** errorType of onFailed for a file that can't be read. */
    public static final int ERROR_TYPE_FILE = 10007;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IAnimListener listener;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private int loop = 1;
    private boolean running;
    private AnimConfig config;
    private int frame;
    private int roundsDone;
    private final Runnable frameRunnable = this::renderFrame;

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IAnimListener listener) {
        this.listener = listener;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public boolean isRunning() {
        return running;
    }

    public void startPlay(File file) {
        handler.removeCallbacks(frameRunnable);
        running = true;
        handler.post(() -> begin(file));
    }

    private void begin(File file) {
        if (!running) {
            return;
        }
        if (file == null || !file.isFile() || !file.canRead() || file.length() == 0) {
            running = false;
            if (listener != null) {
                listener.onFailed(ERROR_TYPE_FILE, "can't read " + file);
            }
            return;
        }
        // The config comes from no file: width and height are this view's size and every other
        // field keeps AnimConfig's defaults, so each round is 20 frames at 20 fps, about one
        // second, whatever the video; VAP reads the config from the video and decodes and draws
        // its frames.
        config = new AnimConfig();
        config.width = getWidth();
        config.height = getHeight();
        if (listener != null && !listener.onVideoConfigReady(config)) {
            running = false;
            return;
        }
        frame = 0;
        roundsDone = 0;
        if (listener != null) {
            listener.onVideoStart();
        }
        renderFrame();
    }

    private void renderFrame() {
        if (!running) {
            return;
        }
        if (listener != null) {
            listener.onVideoRender(frame, config);
        }
        frame++;
        if (frame >= config.totalFrames) {
            frame = 0;
            roundsDone++;
            if (roundsDone >= Math.max(1, loop)) {
                running = false;
                if (listener != null) {
                    listener.onVideoComplete();
                    listener.onVideoDestroy();
                }
                return;
            }
        }
        handler.postDelayed(frameRunnable, 1000L / Math.max(1, config.fps));
    }

    public void stopPlay() {
        handler.removeCallbacks(frameRunnable);
        if (running) {
            running = false;
            if (listener != null) {
                listener.onVideoDestroy();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPlay();
    }
}
