/*
 * Shows a full-screen SVGA animation whose address comes from the launching intent. onCreate makes
 * the image view the whole content and sizes the shared parser to the screen. It then starts
 * decoding from the URL, with a callback bound to this activity. The address is read lazily
 * through svgaUrl on first use. A click handler is attached to the same view after decoding
 * starts.
 */
package com.star.cosmo.common.ui;

import kotlin.LazyKt;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.opensource.svgaplayer.SVGAImageView;
import com.star.cosmo.common.ktx.ExtraFunctionKt;

import com.blankj.utilcode.util.ScreenUtils;

import java.net.MalformedURLException;
import java.net.URL;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.common.async.ClickHandler;
import app.common.async.HiltActivityBase;
import app.common.async.SvgaLoadCallback;

import com.opensource.svgaplayer.SVGAParser;

import kotlin.Lazy;

@Route(path = "/module_common/SvgaAnimationActivity")
public final class CommonSvgaActivity extends HiltActivityBase {

    public static final int $stable;

    public static final int INITIAL_VALUE = 0;

    static {
        $stable = 0;
    }

    /**
     * Evaluated once, on the first getValue in onCreate, so the intent is read after the activity
     * has it; yields null when the extra is absent.
     */
    public final Lazy svgaUrl = LazyKt.lazy(new SvgaUrlSupplier());

    public SVGAImageView svgaImageView;

    // Reads the animation address passed in the launching intent
    final class SvgaUrlSupplier extends Lambda implements Function0 {
        public SvgaUrlSupplier() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return CommonSvgaActivity.this.getIntent().getStringExtra("extraSvgaUrl");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SVGAImageView sVGAImageView = new SVGAImageView(this, null, 0);
        this.svgaImageView = sVGAImageView;
        setContentView(sVGAImageView);
        try {
            // The parser is a shared instance, so the frame size set here stays on it for later
            // users too.
            SVGAParser svgaParser = SVGAParser.Companion.shareParser();
            int screenWidth = ScreenUtils.getScreenWidth();
            int screenHeight = ScreenUtils.getScreenHeight();
            svgaParser.setFrameSize(screenWidth, screenHeight);
            String value = (String) svgaUrl.getValue();
            // A missing extra becomes an empty string so urlToCdn always gets a non-null argument;
            // an address the URL constructor rejects lands in the catch below, which only prints
            // the trace and leaves the view blank.
            URL url = new URL(ExtraFunctionKt.urlToCdn(value != null ? value : ""));
            svgaParser.decodeFromURL(url, new SvgaLoadCallback(this), null);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The listener is attached even when building the URL failed, so the view still reacts to
        // taps.
        View view = this.svgaImageView;
        if (view != null) {
            view.setOnClickListener(new ClickHandler(this, 0));
        }
    }
}
