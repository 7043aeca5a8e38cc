/*
 * Clickable span for the logoff policy link. A click opens the web activity through ARouter with
 * the logoff policy address in its url extra. Drawing colours the text red and removes the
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
public final class LogoffPolicySpan extends ClickableSpan {
    public final LogoffAccountActivity activity;

    public LogoffPolicySpan(LogoffAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(@NonNull View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        LogoffAccountActivity activity = this.activity;
        // The activity is the navigation context, so the web page opens on top of the logoff
        // screen.
        ARouter.getInstance().build("/module_web/WebActivity").withString("url", H5Routes.LOGOFF_POLICY_URL).navigation(activity);
    }

    @Override
    public final void updateDrawState(@NotNull TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The super call sets the default link paint; the two lines after it replace its colour
        // and underline.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#FF0000"));
        ds.setUnderlineText(false);
    }
}
