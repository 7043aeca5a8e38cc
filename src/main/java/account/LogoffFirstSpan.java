package account;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valtedor.account.ui.account.LogoffAccountActivity;

import webconfig.H5Routes;

/**
 * The first link of the logoff agreement text: opens the user agreement in WebActivity.
 */
public final class LogoffFirstSpan extends ClickableSpan {
    public final LogoffAccountActivity activity;

    public LogoffFirstSpan(LogoffAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        ARouter.getInstance().build("/module_web/WebActivity").withString("url", H5Routes.userAgreementUrl).navigation(activity);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
