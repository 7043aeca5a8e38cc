/*
 * Turns a finished gift-animation download into playback. onSuccess hands the file to the shared
 * SVGA parser, sized to the screen, with a SvgaParseCallback for the same task, which takes over
 * from there. Each failure path here calls the task's complete(): a download error, a null file,
 * or any throw while setting up the decode.
 */
package app.gift;

import android.util.Log;

import display.ScreenSize;
import download.Downloader;

import java.io.File;
import java.io.FileInputStream;

public final class DownloadFileCallback extends Downloader.Callback {
    public final SvgaAnimTask task;

    public DownloadFileCallback(SvgaAnimTask task) {
        this.task = task;
    }

    @Override // download.Downloader.Callback
    public final void onError(Throwable error) {
        this.task.complete();
        String msg = error == null ? null : error.getMessage();
        Log.d("gift_task", "downloadFile -> onError " + msg);
    }

    @Override // download.Downloader.Callback
    public final void onSuccess(final File file, String info) {
        try {
            Log.d("gift_task", "onSuccess " + file + " " + info);
            if (file != null) {
                com.opensource.svgaplayer.SVGAParser parser = com.opensource.svgaplayer.SVGAParser.Companion.shareParser();
                // The frame size is set on the shared parser instance before every decode, so each
                // parse uses the current screen dimensions.
                parser.setFrameSize(ScreenSize.getWidth(), ScreenSize.getHeight());
                FileInputStream stream = new FileInputStream(file);
                String name = file.getName();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "file.name");
                parser.decodeFromInputStream(stream, name, new SvgaParseCallback(this.task, file), false, null, null);
            } else {
                this.task.complete();
            }
        } catch (Throwable throwable) {
            // complete() runs before the rethrow so the task is ended even though the exception
            // still escapes to the caller.
            this.task.complete();
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
