/*
 * A clickable span for the first link in the logoff agreement text: a tap routes through ARouter
 * to the web screen with the user agreement address, starting it from the held activity.
 */
package account;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import webconfig.H5Routes;

/**
 * The first link of the logoff agreement text: opens the user agreement in WebActivity.
 */
public final class LogoffFirstSpan extends ClickableSpan {
    public final Activity activity;

    public LogoffFirstSpan(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        ARouter.getInstance().build("/module_web/WebActivity").withString("url", H5Routes.userAgreementUrl).navigation(activity);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Keeps the link colour set by super but drops the underline.
        ds.setUnderlineText(false);
    }
}
