/*
 * A clickable span for the second link in the logoff agreement text: a tap routes through ARouter
 * to the web screen with the logoff agreement address, starting it from the held activity.
 */
package account;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import webconfig.H5Routes;

/**
 * The second link of the logoff agreement text: opens the logoff agreement in WebActivity.
 */
public final class LogoffSecondSpan extends ClickableSpan {
    public final Activity activity;

    public LogoffSecondSpan(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        ARouter.getInstance().build("/module_web/WebActivity").withString("url", H5Routes.LOGOFF_AGREEMENT_URL).navigation(activity);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The colour comes from super; only the underline is removed.
        ds.setUnderlineText(false);
    }
}
