/*
 * Clickable text span on the logoff screen. A click routes through ARouter to the web activity,
 * with the logoff agreement address as its url extra. Drawing paints the span red with no
 * underline.
 */
package app.account.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valtedor.account.ui.account.LogoffAccountActivity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import webconfig.H5Routes;

// 点击后在 WebActivity 中打开链接
public final class LogoffAgreementSpan extends ClickableSpan {
    public final LogoffAccountActivity activity;

    public LogoffAgreementSpan(LogoffAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(@NonNull View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        LogoffAccountActivity activity = this.activity;
        // Navigating with the activity as context starts WebActivity from that screen.
        ARouter.getInstance().build("/module_web/WebActivity").withString("url", H5Routes.LOGOFF_AGREEMENT_URL).navigation(activity);
    }

    @Override
    public final void updateDrawState(@NotNull TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The base drawing runs first, then the colour and underline are overridden, so the red,
        // plain look replaces the default link style.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#FF0000"));
        ds.setUnderlineText(false);
    }
}
