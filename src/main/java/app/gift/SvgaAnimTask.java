package app.gift;

import android.view.View;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qgame.animplayer.AnimView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import task.AnimTask;

/**
 * A full-screen gift effect: the SVGA file at url plays once in the SVGA view, then the view hides,
 * the queue goes on and onDone gets the url (also when the file can't be read).
 */
public final class SvgaAnimTask extends AnimTask {
    public final String url;
    private final SVGAImageView svgaView;
    private final AnimView animView;
    private final Function1<Object, Unit> onDone;
    private boolean finished;

    @SuppressWarnings("unchecked")
    public SvgaAnimTask(String url, SVGAImageView svgaView, AnimView animView, Function1 onDone) {
        this.url = url;
        this.svgaView = svgaView;
        this.animView = animView;
        this.onDone = onDone;
    }

    @Override
    public void doTask(String taskGroup) {
        super.doTask(taskGroup);
        animView.setVisibility(View.GONE);
        SVGAParser.shareParser().decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                svgaView.setVisibility(View.VISIBLE);
                svgaView.setLoops(1);
                svgaView.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        finishTask(taskGroup);
                    }
                });
                svgaView.setVideoItem(videoItem);
                svgaView.startAnimation();
            }

            @Override
            public void onError() {
                finishTask(taskGroup);
            }
        });
    }

    @Override
    public void finishTask(String taskGroup) {
        if (finished) {
            return;
        }
        finished = true;
        svgaView.setVisibility(View.GONE);
        super.finishTask(taskGroup);
        if (onDone != null) {
            onDone.invoke(url);
        }
    }
}
